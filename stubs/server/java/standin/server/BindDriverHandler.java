/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.BindDriverService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the server stand-in (not the real server): "bind-driver-service", the ECG devices bound
 * to a person (Store.drivers). Its calls carry no sign-in.
 */
final class BindDriverHandler implements BindDriverService.Iface {

	private final Store store;

	BindDriverHandler(Store store) {
		this.store = store;
	}

	/** The devices bound to the person. */
	@Override
	public List<DriversEntityDTO> getDriverByPhrcode(String phrcode) {
		List<DriversEntityDTO> found = new ArrayList<DriversEntityDTO>();
		for (DriversEntityDTO driver : store.drivers) {
			if (driver.getPhrcode().equals(phrcode)) {
				found.add(driver);
			}
		}
		return found;
	}

	/** The device of the IMEI, when it is bound with that communication code (any code when none is given). */
	@Override
	public DriversEntityDTO getDriverByImei(String commCode, String imei) throws BizException {
		DriversEntityDTO driver = find(imei);
		if (driver == null || (commCode != null && !commCode.equals(driver.getCommCode()))) {
			throw new BizException(Store.PARAMETER_ERROR, "设备未绑定: " + imei);
		}
		return driver;
	}

	/** Binds the device of the JSON DriversEntityDTO to its known person, replacing an earlier binding of the IMEI. */
	@Override
	public String bindDriver(String json) throws BizException {
		DriversEntityDTO driver;
		try {
			driver = new Gson().fromJson(json, DriversEntityDTO.class);
		} catch (JsonParseException e) {
			throw new BizException(Store.PARAMETER_ERROR, "设备信息格式错误");
		}
		if (driver == null || driver.getImei() == null || driver.getImei().isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "设备IMEI不能为空");
		}
		store.account(driver.getPhrcode());
		store.drivers.remove(find(driver.getImei()));
		store.drivers.add(driver);
		return "设备" + driver.getImei() + "已绑定到" + driver.getPhrcode();
	}

	private DriversEntityDTO find(String imei) {
		for (DriversEntityDTO driver : store.drivers) {
			if (driver.getImei().equals(imei)) {
				return driver;
			}
		}
		return null;
	}
}
