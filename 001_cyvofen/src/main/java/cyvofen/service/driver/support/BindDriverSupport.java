/*
 * Implements BindDriverService by passing each call to an injected BindDriverRPC. Each lookup
 * hands the RPC result to the caller's DriverInterface on the calling thread, then returns that
 * same object. bindDriver passes its string through unchanged.
 */
package cyvofen.service.driver.support;

import com.google.gson.JsonObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;

import java.util.List;

import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.driver.BindDriverService;
import cyvofen.service.driver.DriverInterface;
import cyvofen.service.driver.rpc.BindDriverRPC;

public class BindDriverSupport extends XKRelativeSupport implements BindDriverService {

    @RpcInject
    private BindDriverRPC bindDriverRPC;

    /**
     * The update and commit hooks from XKRelativeSupport do nothing here and return null.
     */
    @Override
    protected JsonObject onUpdate(String s) {
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        return null;
    }

    @Override
    public List<DriversEntityDTO> getDriverByPhrcode(String phrcode, DriverInterface driverInterface) {
        List<DriversEntityDTO> driversEntityDTOs = bindDriverRPC.getDriverByPhrcode(phrcode);
        // Runs before the return, with the same list reference. The list is null when
        // BindDriverThrift caught an error, and driverInterface must not be null.
        driverInterface.getDriverByPhrcodeAfter(driversEntityDTOs);
        return driversEntityDTOs;
    }
    @Override
    public DriversEntityDTO getDriverByImei(String imei, String commCode, DriverInterface driverInterface) {
        DriversEntityDTO driversEntityDTO = bindDriverRPC.getDriverByImei(imei,commCode);
        driverInterface.getDriverByImeiAfter(driversEntityDTO);
        return driversEntityDTO;
    }

    @Override
    public String bindDriver(String driversEntityDTO) {
        return bindDriverRPC.bindDriver(driversEntityDTO);
    }
}
