/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.MedicationObject;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.MedicationService;
import com.cyvofen.hsplatform.rpc.thrift.medicine.medication.UpdateMedicationResult;

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "medication-service". Keeps each patient's
 * committed medication intakes ({@link RecordBook}) and lists those changed after the given time.
 */
final class MedicationHandler implements MedicationService.Iface {

	private final RecordBook<MedicationObject> records;

	MedicationHandler(Store store) {
		records = new RecordBook<MedicationObject>(store, "MD", MedicationObject::getMedicationId, MedicationObject::setMedicationId,
				MedicationObject::getOperation);
	}

	@Override
	public UpdateMedicationResult updateMedicationList(CommArgs commArgs, String lastUpdateTime, String phrId)
			throws AuthException, BizException {
		UpdateMedicationResult result = new UpdateMedicationResult();
		result.setMedicationList(records.changedSince(records.owner(commArgs, phrId), lastUpdateTime, false));
		result.setUpdateTime(records.now());
		return result;
	}

	@Override
	public CloudCommitResult commitMedicationList(CommArgs commArgs, String lastCommitTime, List<MedicationObject> recordList)
			throws AuthException, BizException {
		return records.commit(commArgs, recordList);
	}
}
