/*
 * Fetches, converts and updates a user's prescriptions over Thrift. The public methods pass a mark
 * constant and arguments to invoke, and run turns the mark into the matching PrescriptionService
 * client call; finishPrescription supplies its own Invoker instead. updateRecordList converts each
 * service PrescriptionObject into a PHRPrescriptionObject and wraps the list in an XKUpdateResult
 * with the server's update time. BizException is caught in every public method; other exceptions
 * propagate.
 */
package cyvofen.service.prescription.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionSubType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionType;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.UpdatePrescriptionResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.PHRPrescriptionDetailUtil;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionSubType;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.rpc.PHRPrescriptionRPC;

public class PHRPrescriptionThrift extends XKHSPThriftSupport implements
		PHRPrescriptionRPC {

	/**
	 * Marks handled by run; FINISH_PRESCRIPTION has no case there, so reaching run with it returns
	 * null.
	 */
	private static final int UPDATE_PRESCRIPTION = 1;
	private static final int COMMIT_HASREAD = 2;
	private static final int FINISH_PRESCRIPTION = 3;
	private static final String PRESCRIPTION_SERVICE_URL = "/rpc/thrift/prescription-service.copa";

	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object o = null;
		PrescriptionService.Client prescriptionServiceClient = new PrescriptionService.Client(
				protocol);
		switch (markId) {
		case UPDATE_PRESCRIPTION:

			// args[0] is the last update time and args[1] the relative PHR code, in the order
			// updateRecordList passes them.
			o = prescriptionServiceClient.updateRecordList(commArgs,
					(String) args[0], (String) args[1]);
			break;

		case COMMIT_HASREAD:

			// args[0] must be the list of prescription ids given to commitHasReadPrescriptions.
			o = prescriptionServiceClient.commitHasReadList(commArgs,
					(List<String>) args[0]);
			break;

		default:
			break;
		}
		return o;
	}

	public void updatePrescriptionOnDay() {
	}

	@SuppressWarnings("unchecked")
	@Override
	public XKUpdateResult<PHRPrescriptionObject> updateRecordList(
			String lastTime, String relativePhrCode) {
		// Returned on success and on BizException; the two null-result checks below return null
		// instead, so callers must test for null as well as for succeed.
		XKUpdateResult<PHRPrescriptionObject> updatePrescriptionResult = new XKUpdateResult<PHRPrescriptionObject>();
		UpdatePrescriptionResult prescriptionResult = null;
		Iterator<PrescriptionObject> iterator = null;
		try {
			prescriptionResult = (UpdatePrescriptionResult) invoke(
					PRESCRIPTION_SERVICE_URL, true, UPDATE_PRESCRIPTION,
					"updateRecordList", lastTime, relativePhrCode);
			if (prescriptionResult == null) {
				Log.e("updateRecordList", "prescriptionResult is null");
				return null;
			}
			// An empty update time is rejected like a missing one, since it would be stored as the
			// next lastTime.
			if (prescriptionResult.getUpdateTime() == null
					|| prescriptionResult.getUpdateTime().isEmpty()) {
				Log.e("updateRecordList", "getUpdateTime is null");
				return null;
			}

			updatePrescriptionResult.setUpdateTime(prescriptionResult
					.getUpdateTime());
			// Success is set before the list is read, so a result with no prescription list still
			// counts as succeeded.
			updatePrescriptionResult.setSucceed(true);

			List<PHRPrescriptionObject> pres = new ArrayList<PHRPrescriptionObject>();
			iterator = prescriptionResult.getPrescriptionListIterator();
			// without a prescription list the result carries no record list
			if (iterator == null) {
				return updatePrescriptionResult;
			}
			for (; iterator.hasNext();) {
				PrescriptionObject pre = iterator.next();
				// Null entries are skipped rather than converted, so the record list can be
				// shorter than the server list.
				if (pre == null) {
					continue;
				}
				PHRPrescriptionObject PHRPrescriptionObject = new PHRPrescriptionObject();
				PHRPrescriptionObject.setConsultantId(pre.getConsultantId());
				PHRPrescriptionObject.setConsultantName(pre.getConsultantName());
				PHRPrescriptionObject.setCreateTime(pre.getCreateTime());
				PHRPrescriptionObject.setDelete(pre.isDelete);
				// An end date equal to the epoch day "1970-01-01" is stored as null, the same as a
				// missing end date.
				if (pre.getEndDate() == null
						|| "1970-01-01".equals(pre.getEndDate())) {
					PHRPrescriptionObject.setEndDate(null);
				} else {
					PHRPrescriptionObject.setEndDate(pre.getEndDate());
				}
				PHRPrescriptionObject.setIntro(pre.getIntro());
				PHRPrescriptionObject.setPrescriptionId(pre
						.getPrescriptionId());
				PHRPrescriptionObject.setPrescriptionName(pre
						.getPrescriptionName());
				PHRPrescriptionObject.setRemark(pre
						.getRemark());
				PHRPrescriptionObject.setStartDate(pre.getStartDate());
				// The subtype is mapped by constant name, so both enums must share names; a null
				// subtype throws NullPointerException and an unmatched name throws
				// IllegalArgumentException.
				PHRPrescriptionObject.setSubType(PHRPrescriptionSubType
						.valueOf(pre.getSubType().toString()));
				// Must run before the detail conversion below, which reads the type it sets.
				setPrescriptionType(pre, PHRPrescriptionObject);
				PHRPrescriptionObject.setUpdateTime(pre.getUpdateTime());
				// The flag is inverted: an unread prescription is marked as newly coming.
				PHRPrescriptionObject.setNewComing(!pre.isIsHasRead());
				PHRPrescriptionObject.setSourceId(pre.getSourceId());
				PHRPrescriptionObject.setSignificance(pre
						.getSignificance());
				PHRPrescriptionObject.setPrescriptionSource(pre.getPrescriptionSource());
				// The detail is converted according to the PHR type set by setPrescriptionType, so
				// a type left unset reaches the converter as whatever getType returns.
				PHRPrescriptionObject
						.setPrescriptionDetail(PHRPrescriptionDetailUtil.convert(
								pre.getPrescriptionDetail(),
								PHRPrescriptionObject.getType()));

				pres.add(PHRPrescriptionObject);
			}
			updatePrescriptionResult.setRecordList(pres);
		} catch (BizException e) {
			// Only a BizException yields a failed result with its message; a runtime exception
			// inside the loop escapes and discards the partial list.
			updatePrescriptionResult.setSucceed(false);
			updatePrescriptionResult.setMessage(e.getMessage());
		}
		return updatePrescriptionResult;
	}

	/**
	 * SPORT prescriptions are split by subtype: SPORT_PROFESSION becomes SPORT_PERFESSIONAL and
	 * SOPRT_CHRONIC becomes SPORT, while any other subtype leaves the type unchanged. Every other
	 * type is mapped by constant name, so for example a service type named X needs a
	 * PHRPrescriptionType named X, or valueOf throws IllegalArgumentException; a null type throws
	 * NullPointerException.
	 */
	private void setPrescriptionType(PrescriptionObject pre,
			PHRPrescriptionObject PHRPrescriptionObject) {
		if(pre.getType()==PrescriptionType.SPORT ){
			if (pre.getSubType()==PrescriptionSubType.SPORT_PROFESSION) {
				PHRPrescriptionObject.setType(PHRPrescriptionType.SPORT_PERFESSIONAL);
			}else if (pre.getSubType()==PrescriptionSubType.SOPRT_CHRONIC) {
				PHRPrescriptionObject.setType(PHRPrescriptionType.SPORT);
			}
		}else {
			PHRPrescriptionObject.setType(PHRPrescriptionType
					.valueOf(pre.getType().toString()));
		}
		
	}

	@Override
	public void commitHasReadPrescriptions(List<String> prescriptionIdList) {
		try {
			// The service's reply is ignored; a BizException is only logged, so the caller cannot
			// tell whether the mark was stored.
			invoke(PRESCRIPTION_SERVICE_URL, true, COMMIT_HASREAD,
					"commitHasRead", prescriptionIdList);
		} catch (BizException e) {
			Log.e("commitHasRead", e.getMessage());
		}
	}

	@Override
	public String finishPrescription(final String prescriptionId) {
		String e = null;
		try {
			// Uses its own Invoker instead of the markId switch in run; a BizException is
			// logged and the method returns null.
			e = invoke(PRESCRIPTION_SERVICE_URL, true, FINISH_PRESCRIPTION,
					"updateRecordList", new XKBaseThriftSupport.Invoker<String>() {

						@Override
						public String run(int markId, TProtocol protocol,
								CommArgs commArgs) throws TTransportException,
								AuthException, BizException, TException {
							PrescriptionService.Client prescriptionServiceClient = new PrescriptionService.Client(
									protocol);
							// prescriptionId is captured from the enclosing method, which is why
							// the parameter is final.
							return prescriptionServiceClient.finishPrescription(
									commArgs, prescriptionId);
						}
					});
		} catch (BizException e1) {
			Log.e("finishPrescription", String.valueOf(e1.getMessage()));
		}
		return e;
	}

}
