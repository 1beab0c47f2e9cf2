/*
 * Callback interface that BindDriverSupport calls with each lookup result, after the RPC returns
 * and before the result goes back to the caller.
 */
package cyvofen.service.driver;

import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;

import java.util.List;

public interface DriverInterface {

    /**
     * 获取绑定司机过后执行
     * 
     * @param driversEntityDTO
     */
    void getDriverByImeiAfter(DriversEntityDTO driversEntityDTO);

    /**
     * 获取绑定司机过后执行
     */
    void getDriverByPhrcodeAfter(List<DriversEntityDTO> driversEntityDTOs);
}
