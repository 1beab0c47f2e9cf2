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

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "pre-schedule-service" (the schedules an app
 * made of a patient's prescriptions) and "pre-exec-record-service" (the executions of the tasks).
 * Each keeps what the patient's app commits under server ids and lists what changed after a time.
 */
final class PlanSyncHandlers {

	private PlanSyncHandlers() {
	}

	/** A handler of the plans: the accounts and the plans it serves. */
	static class Base {
		final Store store;
		final PlanStore plans;

		Base(Store store, PlanStore plans) {
			this.store = store;
			this.plans = plans;
		}

		/** The patient of phrCode (the caller when empty), if the caller may see it. */
		String patient(CommArgs commArgs, String phrCode) throws AuthException, BizException {
			Store.Account caller = store.caller(commArgs);
			String patientId = phrCode == null || phrCode.isEmpty() ? caller.id : store.account(phrCode).id;
			Store.checkAccess(caller, patientId);
			return patientId;
		}
	}

	static final class Schedules extends Base implements PreScheduleService.Iface {
		Schedules(Store store, PlanStore plans) {
			super(store, plans);
		}

		@Override
		public UpdatePreScheduleResult updateRecordList(CommArgs commArgs, String updateTime, String phrCode)
				throws AuthException, BizException {
			List<PreScheduleObject> changed = plans.schedules.changedAfter(patient(commArgs, phrCode), updateTime);
			return new UpdatePreScheduleResult(plans.now(), changed);
		}

		@Override
		public CommitPreScheduleResult commitRecordList(CommArgs commArgs, String updateTime, List<PreScheduleObject> recordList)
				throws AuthException, BizException {
			return plans.schedules.commit(store.caller(commArgs).id, recordList, CommitPreScheduleResult::new);
		}
	}

	static final class Executions extends Base implements PreExecRecordService.Iface {
		Executions(Store store, PlanStore plans) {
			super(store, plans);
		}

		@Override
		public CommitPreExecRecordResult commitRecordList(CommArgs commArgs, String lastTime, List<PreExecRecordObject> recordList)
				throws AuthException, BizException {
			return plans.executions.commit(store.caller(commArgs).id, recordList, CommitPreExecRecordResult::new);
		}

		@Override
		public UpdatePreExecRecordResult updateRecordList(CommArgs commArgs, String lastTime, String relativePhrCode)
				throws AuthException, BizException {
			List<PreExecRecordObject> changed = plans.executions.changedAfter(patient(commArgs, relativePhrCode), lastTime);
			return new UpdatePreExecRecordResult(plans.now(), changed);
		}
	}
}
