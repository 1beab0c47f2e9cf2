/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.BloodGlucoseObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.BloodGlucoseService;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.UpdateBloodGlucoseResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.PaginationParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.QueryParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SortType;

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "blood-glucose-service". Keeps each patient's
 * committed glucose readings ({@link RecordBook}) and lists those changed after the query's start
 * time, a page at a time.
 */
final class BloodGlucoseHandler implements BloodGlucoseService.Iface {

	private final RecordBook<BloodGlucoseObject> records;

	BloodGlucoseHandler(Store store) {
		records = new RecordBook<BloodGlucoseObject>(store, "BG", BloodGlucoseObject::getRecordId, BloodGlucoseObject::setRecordId,
				BloodGlucoseObject::getCloudSyncOperation);
	}

	@Override
	public UpdateBloodGlucoseResult updateBloodGlucoseList(CommArgs commArgs, QueryParams queryParams, PaginationParams paginationParams,
			String relativePhrCode) throws AuthException, BizException {
		List<BloodGlucoseObject> changed = records.changedSince(records.owner(commArgs, relativePhrCode), queryParams.getStartTime(),
				queryParams.getSortType() == SortType.DESC);
		UpdateBloodGlucoseResult result = new UpdateBloodGlucoseResult();
		result.setRecordList(Store.page(changed, paginationParams.getStartIndex(), paginationParams.getCount()));
		result.setLastTime(records.now());
		result.setTotalSize(changed.size());
		return result;
	}

	@Override
	public CloudCommitResult commitBloodGlucoseList(CommArgs commArgs, List<BloodGlucoseObject> recordList, String lastTime)
			throws AuthException, BizException {
		return records.commit(commArgs, recordList);
	}
}
