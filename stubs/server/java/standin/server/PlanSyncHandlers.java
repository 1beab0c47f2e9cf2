/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.CommitPreExecRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.PreExecRecordService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.UpdatePreExecRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.CommitPreScheduleResult;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleObject;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.PreScheduleService;
import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preschedule.UpdatePreScheduleResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the server stand-in (not the real server): "pre-schedule-service" (the schedules an app
 * made of a patient's prescriptions) and "pre-exec-record-service" (the executions of the tasks).
 * Each keeps what the patient's app commits under server ids and lists what changed after a time.
 */
final class PlanSyncHandlers {

	private PlanSyncHandlers() {
	}

	/** The patient of phrCode (the caller when empty), if the caller may see it. */
	static String patient(Store store, CommArgs commArgs, String phrCode) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		String patientId = phrCode == null || phrCode.isEmpty() ? caller.id : store.account(phrCode).id;
		Store.checkAccess(caller, patientId);
		return patientId;
	}

	static final class Schedules implements PreScheduleService.Iface {
		private final Store store;
		private final PlanStore plans;

		Schedules(Store store, PlanStore plans) {
			this.store = store;
			this.plans = plans;
		}

		@Override
		public UpdatePreScheduleResult updateRecordList(CommArgs commArgs, String updateTime, String phrCode)
				throws AuthException, BizException {
			List<PreScheduleObject> changed = plans.schedules.changedAfter(patient(store, commArgs, phrCode), updateTime);
			return new UpdatePreScheduleResult(plans.now(), changed);
		}

		@Override
		public CommitPreScheduleResult commitRecordList(CommArgs commArgs, String updateTime, List<PreScheduleObject> recordList)
				throws AuthException, BizException {
			Map<String, String> modified = new HashMap<String, String>();
			Set<String> errors = new HashSet<String>();
			String time = plans.schedules.commit(store.caller(commArgs).id, recordList, PreScheduleObject::getPrescriptionId,
					modified, errors);
			return new CommitPreScheduleResult(time, modified, errors);
		}
	}

	static final class Executions implements PreExecRecordService.Iface {
		private final Store store;
		private final PlanStore plans;

		Executions(Store store, PlanStore plans) {
			this.store = store;
			this.plans = plans;
		}

		@Override
		public CommitPreExecRecordResult commitRecordList(CommArgs commArgs, String lastTime, List<PreExecRecordObject> recordList)
				throws AuthException, BizException {
			Map<String, String> modified = new HashMap<String, String>();
			Set<String> errors = new HashSet<String>();
			String time = plans.executions.commit(store.caller(commArgs).id, recordList, PreExecRecordObject::getPrescriptionId,
					modified, errors);
			return new CommitPreExecRecordResult(time, modified, errors);
		}

		@Override
		public UpdatePreExecRecordResult updateRecordList(CommArgs commArgs, String lastTime, String relativePhrCode)
				throws AuthException, BizException {
			List<PreExecRecordObject> changed = plans.executions.changedAfter(patient(store, commArgs, relativePhrCode), lastTime);
			return new UpdatePreExecRecordResult(plans.now(), changed);
		}
	}
}
