/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.sportrecord.SportRecordService;

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "sport-record-service". Keeps each patient's
 * committed sport records ({@link RecordBook}) and lists those changed after the given time.
 */
final class SportRecordHandler implements SportRecordService.Iface {

	private final RecordBook<SportRecordObject> records;

	SportRecordHandler(Store store) {
		records = new RecordBook<SportRecordObject>(store, "SR", SportRecordObject::getId, SportRecordObject::setId, null);
	}

	@Override
	public SportRecordResult updateSportRecordList(CommArgs commArgs, String lastTime, String relativePhrCode)
			throws AuthException, BizException {
		SportRecordResult result = new SportRecordResult();
		result.setRecordObjectList(records.changedSince(records.owner(commArgs, relativePhrCode), lastTime, false));
		result.setOptTime(records.now());
		return result;
	}

	@Override
	public CloudCommitResult commitSportRecordList(CommArgs commArgs, String lastTime, List<SportRecordObject> recordList)
			throws AuthException, BizException {
		return records.commit(commArgs, recordList);
	}
}
