/*
 * Thrift client side of the driver-binding calls. Each public method passes the service path, an
 * operation code and its arguments to the inherited invoke. run maps that code to the matching
 * BindDriverService.Client call on the protocol it is given. getServer picks the host from a mark
 * id. Caught exceptions are printed, and the method then returns null.
 */
package cyvofen.service.driver.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.BindDriverService;
import com.cyvofen.phr.rpc.thrift.dailycheckup.binddriver.DriversEntityDTO;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.HCBaseThriftSupport;
import cyvofen.service.driver.rpc.BindDriverRPC;

public class BindDriverThrift extends HCBaseThriftSupport implements BindDriverRPC {

	private static final String TAG = "BindDriverThrift  ";

	/**
	 * Operation codes that run dispatches on; they must stay distinct because the switch has one
	 * case per value.
	 */
	private static final int GET_DRIVER_BY_PHRCODE = 1;
	private static final int GET_DRIVER_BY_IMEI = 2;
	private static final int BIND_DRIVER = 0;

	private static final String BIND_DRIVER_MARK_ID_URL = "/familyexpress/rpc/thrift/bind-driver-service.copa";

	@Override
	protected String getServer(int markID) {
	    Log.e(TAG, "markId is " + markID);
		return markID == 2 ? "http://ti2.example" : markID == 3 ? "http://10.10.15.75:8080" : "http://203.0.113.10:59090";
	}

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs args,
			Object... param) throws TTransportException, AuthException,
                    BizException, TException {
		// A new Client is built on the caller's protocol for every call; an unknown markId returns
		// null.
		switch (markId) {
		case GET_DRIVER_BY_PHRCODE:
		    Log.e(TAG, "GET_DRIVER_BY_PHRCODE --> begin");
			BindDriverService.Client networkClient = new BindDriverService.Client(
					protocol);
			return networkClient.getDriverByPhrcode((String) param[0]);
		case GET_DRIVER_BY_IMEI:
			BindDriverService.Client getDriverByImeiClient = new BindDriverService.Client(
					protocol);
			try {
				// The arguments reach the client in reverse order: param[1], which is commCode
				// from getDriverByImei, goes first, then param[0], the imei.
				return getDriverByImeiClient.getDriverByImei((String) param[1],
						(String) param[0]);
			} catch (TProtocolException e) {
				// Protocol and transport errors are logged under the operation name and rethrown
				// unchanged.
				Log.e("GET_DRIVER_BY_IMEI",e.getMessage());
				throw e;
			} catch (TTransportException e) {
				Log.e("GET_DRIVER_BY_IMEI",e.getMessage());
				throw e;
			}
		case BIND_DRIVER:
			BindDriverService.Client bindDeriverClient = new BindDriverService.Client(protocol);
			return bindDeriverClient.bindDriver((String) param[0]);
		default:
			break;
		}
		return null;
	}

	@Override
	public List<DriversEntityDTO> getDriverByPhrcode(String phrcode) {
		List<DriversEntityDTO> result = null;
		try {
			// Any exception is caught here, not just BizException, so callers get null both on
			// failure and when the server returns null.
			result = (List<DriversEntityDTO>) invoke(BIND_DRIVER_MARK_ID_URL,
					true, GET_DRIVER_BY_PHRCODE, "getDriverByPhrcode",
					new Object[] { phrcode });
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.e(TAG, "GET_DRIVER_BY_PHRCODE --> end");
		return result;
	}

	@Override
	public DriversEntityDTO getDriverByImei(String imei, String commCode) {
		DriversEntityDTO result = null;
		try {
			result = (DriversEntityDTO) invoke(BIND_DRIVER_MARK_ID_URL, true,
					GET_DRIVER_BY_IMEI, "getDriverByImei", new Object[] { imei,
							commCode });
		} catch (BizException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * bind driver
	 */
	@Override
	public String bindDriver(String driversEntityDTO) {
		String result = null;
		try {
			result = (String) invoke(BIND_DRIVER_MARK_ID_URL, true, BIND_DRIVER, "bindDriver", new Object[] {driversEntityDTO});
		} catch (BizException e) {
			e.printStackTrace();
		}
		return result;
	}

}
