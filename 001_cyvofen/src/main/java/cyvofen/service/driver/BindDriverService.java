/*
 * Declares the driver-binding service: two lookups that hand their result to a DriverInterface
 * callback before returning it, and a bind call that takes a string. @ServiceSupport names
 * BindDriverSupport as the implementation.
 */
package cyvofen.service.driver;

import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;

import java.util.List;

import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.driver.support.BindDriverSupport;

@ServiceSupport(support = BindDriverSupport.class)
public interface BindDriverService extends XKRelativeService{
	public List<DriversEntityDTO> getDriverByPhrcode(String phrcode,DriverInterface driverInterface);
	public DriversEntityDTO getDriverByImei(String imei,String commCode,DriverInterface driverInterface);
	public String bindDriver(String driversEntityDTO);
}
