/*
 * Declares the remote driver calls behind BindDriverService, without callbacks. @RpcThrift names
 * BindDriverThrift as the Thrift implementation.
 */
package cyvofen.service.driver.rpc;

import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;

import java.util.List;

import cyvofen.service.common.thrift.RpcThrift;
import cyvofen.service.driver.thrift.BindDriverThrift;

@RpcThrift(support = BindDriverThrift.class)
public interface BindDriverRPC {

    /**
     * 获取绑定司机
     * @return
     */
    public abstract List<DriversEntityDTO> getDriverByPhrcode(String phrcode);
    public abstract DriversEntityDTO getDriverByImei(String imei,String commCode);
    /**
     * Takes the driver entity as one string rather than a DriversEntityDTO, and returns the
     * server's string reply.
     */
    public abstract String bindDriver(String driversEntityDTO);
}
