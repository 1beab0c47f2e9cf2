/*
 * Fetches a prescription's execution figures over Thrift. getPrescriptionExecSituation passes the
 * prescription id and the UPDATE_PRESCRIPTION_ONEDAY mark to invoke, and run turns that mark into
 * a PrescriptionExecSituationService call on the given protocol. The result is a map of maps of
 * Double values, passed back uncast-checked. A BizException is logged and the method then returns
 * null.
 */
package cyvofen.service.prescription.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.prescription.PrescriptionExecSituationService;

import java.util.Map;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.prescription.rpc.HSPPrescriptionRPC;

public class HSPPrescriptionThrift extends XKHSPThriftSupport implements
		HSPPrescriptionRPC {

	/**
	 * The mark that selects the only branch in run; any other mark makes run return null.
	 */
	private static final int UPDATE_PRESCRIPTION_ONEDAY = 1;
	private static final String PRESCRIPTION_EXECSITUATION_SERVICE_URL = "/rpc/thrift/prescription-exec-situation-service.copa";

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object o = null;
		PrescriptionExecSituationService.Client peServiceClient = new PrescriptionExecSituationService.Client(
				protocol);
		switch (markId) {
		case UPDATE_PRESCRIPTION_ONEDAY:

			// args[0] must be the prescription id as a String, or the cast throws
			// ClassCastException.
			o = peServiceClient.getPrescriptionExecSituation(commArgs,(String) args[0]);
			break;
		default:
			break;
		}
		return o;
	}

	@Override
	public Map<String, Map<String, Double>> getPrescriptionExecSituation(String prescriptionId) {
		Map<String, Map<String, Double>> e = null;
		try {
			e = (Map<String, Map<String, Double>>) invoke(PRESCRIPTION_EXECSITUATION_SERVICE_URL, true,
					UPDATE_PRESCRIPTION_ONEDAY, "updateOneDay", prescriptionId);
		} catch (BizException e1) {
			Log.e("updateOneDay", e1.getMessage());
		}
		// Null when invoke threw a BizException or the service returned nothing.
		return e;
	}

}
