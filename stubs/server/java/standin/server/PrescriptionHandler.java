/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.TaskStatus;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.PrescriptionService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.prescription.UpdatePrescriptionResult;
import com.cyvofen.hsplatform.rpc.thrift.prescription.PrescriptionExecSituationService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the server stand-in (not the real server): "prescription-service" and
 * "prescription-exec-situation-service". Lists a patient's prescriptions changed after a time,
 * keeps which ones the patient has read, finishes a prescription (its end date becomes today),
 * and works out completion rates from the task executions the app committed.
 */
final class PrescriptionHandler extends PlanSyncHandlers.Base implements PrescriptionService.Iface, PrescriptionExecSituationService.Iface {

	PrescriptionHandler(Store store, PlanStore plans) {
		super(store, plans);
	}

	@Override
	public UpdatePrescriptionResult updateRecordList(CommArgs commArgs, String lastTime, String relativePhrCode)
			throws AuthException, BizException {
		String patientId = patient(commArgs, relativePhrCode);
		List<PrescriptionObject> changed = new ArrayList<PrescriptionObject>();
		for (PlanStore.Entry<PrescriptionObject> e : plans.prescriptions.values()) {
			if (e.patientId.equals(patientId) && PlanStore.after(e.stamp, lastTime)) {
				changed.add(new PrescriptionObject(e.value));
			}
		}
		return new UpdatePrescriptionResult(plans.now(), changed);
	}

	@Override
	public boolean commitHasReadList(CommArgs commArgs, List<String> prescriptionIdList) throws AuthException, BizException {
		String patientId = store.caller(commArgs).id;
		boolean all = true;
		for (String id : prescriptionIdList) {
			PlanStore.Entry<PrescriptionObject> e = plans.prescription(patientId, id);
			if (e == null) {
				all = false;
			} else if (!e.value.isIsHasRead()) {
				e.value.setIsHasRead(true);
				plans.touch(e);
			}
		}
		return all;
	}

	/** Ends the caller's prescription today; returns that end date. */
	@Override
	public String finishPrescription(CommArgs commArgs, String prescriptionId) throws AuthException, BizException {
		PlanStore.Entry<PrescriptionObject> e = plans.prescription(store.caller(commArgs).id, prescriptionId);
		if (e == null) {
			throw new BizException(Store.PARAMETER_ERROR, "处方不存在: " + prescriptionId);
		}
		e.value.setEndDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
		plans.touch(e);
		return e.value.getEndDate();
	}

	/**
	 * Completion rates (finished / all task executions) of the patient (the argument is the
	 * patient's code, as the app sends it): "p_id" per prescription id, "p_type" per prescription
	 * type name.
	 */
	@Override
	public Map<String, Map<String, Double>> getPrescriptionExecSituation(CommArgs commArgs, String phrCode)
			throws AuthException, BizException {
		String patientId = patient(commArgs, phrCode);
		Map<String, int[]> byId = new HashMap<String, int[]>();
		Map<String, int[]> byType = new HashMap<String, int[]>();
		for (PlanStore.Entry<PreExecRecordObject> e : plans.executions.entries.values()) {
			if (e.patientId.equals(patientId) && !e.deleted) {
				boolean done = e.value.getStatus() == TaskStatus.FINISH;
				count(byId, e.value.getPrescriptionId(), done);
				count(byType, String.valueOf(e.value.getType()), done);
			}
		}
		Map<String, Map<String, Double>> result = new HashMap<String, Map<String, Double>>();
		result.put("p_id", rates(byId));
		result.put("p_type", rates(byType));
		return result;
	}

	private static void count(Map<String, int[]> counts, String key, boolean done) {
		int[] c = counts.get(key);
		if (c == null) {
			counts.put(key, c = new int[2]);
		}
		c[0] += done ? 1 : 0;
		c[1]++;
	}

	private static Map<String, Double> rates(Map<String, int[]> counts) {
		Map<String, Double> rates = new HashMap<String, Double>();
		for (Map.Entry<String, int[]> e : counts.entrySet()) {
			rates.put(e.getKey(), (double) e.getValue()[0] / e.getValue()[1]);
		}
		return rates;
	}
}
