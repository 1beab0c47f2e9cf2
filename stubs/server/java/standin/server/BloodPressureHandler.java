/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.BloodPressureObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.BloodPressureService;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.UpdateBloodPressureResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.PaginationParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.QueryParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SortType;

import java.util.List;

/**
 * Part of the server stand-in (not the real server): "blood-pressure-service". Keeps each patient's
 * committed blood pressure readings ({@link RecordBook}) and lists those changed after the query's start
 * time, a page at a time.
 */
final class BloodPressureHandler implements BloodPressureService.Iface {

	private final RecordBook<BloodPressureObject> records;

	BloodPressureHandler(Store store) {
		records = new RecordBook<BloodPressureObject>(store, "BP", BloodPressureObject::getRecordId, BloodPressureObject::setRecordId,
				BloodPressureObject::getCloudSyncOperation);
	}

	@Override
	public UpdateBloodPressureResult updateBloodPressureList(CommArgs commArgs, QueryParams queryParams, PaginationParams paginationParams,
			String relativePhrCode) throws AuthException, BizException {
		List<BloodPressureObject> changed = records.changedSince(records.owner(commArgs, relativePhrCode), queryParams.getStartTime(),
				queryParams.getSortType() == SortType.DESC);
		UpdateBloodPressureResult result = new UpdateBloodPressureResult();
		result.setRecordList(Store.page(changed, paginationParams.getStartIndex(), paginationParams.getCount()));
		result.setLastTime(records.now());
		result.setTotalSize(changed.size());
		return result;
	}

	@Override
	public CloudCommitResult commitBloodPressureList(CommArgs commArgs, List<BloodPressureObject> recordList, String lastTime)
			throws AuthException, BizException {
		return records.commit(commArgs, recordList);
	}
}
