/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.dietrecord.DietRecordService;

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "diet-record-service". Keeps each patient's
 * committed diet records ({@link RecordBook}) and lists those changed after the given time.
 */
final class DietRecordHandler implements DietRecordService.Iface {

	private final RecordBook<DietRecordObject> records;

	DietRecordHandler(Store store) {
		records = new RecordBook<DietRecordObject>(store, "DR", DietRecordObject::getId, DietRecordObject::setId, null);
	}

	@Override
	public CloudCommitResult commitDietRecordList(CommArgs commArgs, String lastUpdateTime, List<DietRecordObject> recordList)
			throws AuthException, BizException {
		return records.commit(commArgs, recordList);
	}

	@Override
	public DietRecordResult updateDietRecordList(CommArgs commArgs, String lastTime, String relativePhrCode)
			throws AuthException, BizException {
		DietRecordResult result = new DietRecordResult();
		result.setDietRecordObjectList(records.changedSince(records.owner(commArgs, relativePhrCode), lastTime, false));
		result.setOptTime(records.now());
		return result;
	}
}
