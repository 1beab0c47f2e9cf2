/*
 * Moves blood pressure records between the app's local types and a remote Thrift blood pressure
 * service, in both directions. Each public method builds Thrift request objects from the local BGP
 * types and calls the inherited invoke with the service path and a numeric mark id. run receives
 * that mark id and a protocol, picks the matching service call, and hands back its raw result. The
 * public method then maps that result back to local types and wraps it as a success or failure
 * result. Private enum mappers translate each enum constant to the same-named constant on the
 * other side.
 */
package cyvofen.service.bloodpressure.rpc.thrift;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.BloodPressureObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.BloodPressureService;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.DetectScenes;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.HypertensivePatient;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.UpdateBloodPressureResult;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodpressure.ValueStateCode;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.PaginationParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.QueryParams;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.QueryTimeType;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SortType;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.common.SourceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPDetectScenes;
import cyvofen.service.bloodpressure.BGPHypertensivePatient;
import cyvofen.service.bloodpressure.BGPPaginationParams;
import cyvofen.service.bloodpressure.BGPQueryParams;
import cyvofen.service.bloodpressure.BGPQueryTimeType;
import cyvofen.service.bloodpressure.BGPSortType;
import cyvofen.service.bloodpressure.BGPSourceType;
import cyvofen.service.bloodpressure.BGPValueStateCode;
import cyvofen.service.bloodpressure.rpc.BloodpressureRecordRPC;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;

/**
 * Implements the record RPC interface on top of the inherited Thrift support. It keeps no per-call
 * state of its own, so the only shared data are the static constants below.
 */
public class BloodPressureRecordThrift extends XKHSPThriftSupport implements BloodpressureRecordRPC {

	/**
	 * Service path passed to every invoke call in this class, so both the update and the commit go
	 * to the same remote service.
	 */
	private static final String BLOODPRESSURE_RECORD_SERVICE_URL = "/rpc/thrift/blood-pressure-service.copa";
	/**
	 * Mark ids shared by the public methods and run. Each id picks one branch of the switch in
	 * run, and a new call needs its own id and case.
	 */
	private static final int UPDATE_BLOODPRESSURE_RECORD = 1;
	private static final int COMMIT_BLOODPRESSURE_RECORD = 2;
	
	/**
	 * Reads args by position and casts each one, so callers must pass them in the order each case
	 * expects or the cast fails with ClassCastException. Any mark id without a case leaves
	 * returnObject null.
	 */
	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object returnObject = null;

		switch (markId) {

		case UPDATE_BLOODPRESSURE_RECORD:
			// The order is query params, pagination, then the relative code, which matches the
			// trailing arguments of the invoke call in updateBloodpressureRecordList.
			QueryParams queryParams = (QueryParams) args[0];
			PaginationParams pagaParams = (PaginationParams) args[1];
			String relativePhrCode = (String) args[2];
			// A new client is built on each call around the protocol that is passed in, so no
			// client object is kept between calls.
			BloodPressureService.Client bloodpressureRecordServiceClient = new BloodPressureService.Client(
					protocol);
			returnObject = bloodpressureRecordServiceClient
					.updateBloodPressureList(commArgs, queryParams, pagaParams,
							relativePhrCode);
			break;
		case COMMIT_BLOODPRESSURE_RECORD:
			String lastTime = (String) args[0];
			// An unchecked generic cast: the element type is not checked here, only when the
			// elements are read as BloodPressureObject.
			List<BloodPressureObject> remoteList = (List<BloodPressureObject>) args[1];
			BloodPressureService.Client bloodpressureRecordServiceClient2 = new BloodPressureService.Client(
					protocol);
			// The service takes the list before lastTime, the reverse of the order in args.
			returnObject = bloodpressureRecordServiceClient2
					.commitBloodPressureList(commArgs, remoteList, lastTime);
			break;
		}
		return returnObject;
	}

	/**
	 * 更新血压
	 */
	@Override
	public XKUpdateResult<BGPBloodPressureObject> updateBloodpressureRecordList(
			BGPQueryParams queryParams, BGPPaginationParams pagaParams,
			String relativePhrCode) {
		// The result object is returned even when the remote side gives back nothing. Succeed is
		// set true only in the branch below.
		XKUpdateResult<BGPBloodPressureObject> updateResult = new XKUpdateResult<BGPBloodPressureObject>();
		try {
			// Only non-null fields are copied onto the Thrift query, so any field the caller left
			// unset stays unset in the request. Enum fields are translated through the mappers.
			QueryParams queryParam = new QueryParams();
			if (queryParams.getStartTime() != null
					&& !"".equals(queryParams.getStartTime())) {
				queryParam.setStartTime(queryParams.getStartTime());
			}
			if (queryParams.getEndTime() != null
					&& !"".equals(queryParams.getEndTime())) {
				queryParam.setEndTime(queryParams.getEndTime());
			}
			if (queryParams.getQueryTimeType() != null
					&& !"".equals(queryParams.getQueryTimeType())) {
				queryParam.setQueryTimeType(toRemoteQueryTimeType(queryParams
						.getQueryTimeType()));
			}
			if (queryParams.getSortType() != null
					&& !"".equals(queryParams.getSortType())) {
				queryParam.setSortType(toRemoteSortType(queryParams
						.getSortType()));
			}
			if (!"".equals(queryParams.isFetchDel())) {
				queryParam.setFetchDel(queryParams.isFetchDel());
			}
			// Pagination is copied without a null check, so a null pagaParams throws
			// NullPointerException before any remote call is made.
			PaginationParams pagaParam = new PaginationParams();
			pagaParam.setStartIndex(pagaParams.getStartIndex());
			pagaParam.setCount(pagaParams.getCount());
			// Mark id UPDATE_BLOODPRESSURE_RECORD routes to the updateBloodPressureList branch of
			// run, and the last three arguments become args[0..2] there.
			UpdateBloodPressureResult remoteResult = (UpdateBloodPressureResult) invoke(
					BLOODPRESSURE_RECORD_SERVICE_URL,
					true,
					UPDATE_BLOODPRESSURE_RECORD,
					"updateBloodpressureRecordList", queryParam, pagaParam,
					relativePhrCode);
			// A response whose record list is null is handled like a missing response. The caller
			// gets the fresh result with no update time, records, total or success flag.
			if (remoteResult != null&&remoteResult.getRecordList()!=null) {
				// The server's lastTime is passed to the caller as the update time of this fetch.
				updateResult.setUpdateTime(remoteResult.getLastTime());
				if(remoteResult.getRecordList()!=null&&!"".equals(remoteResult.getRecordList())){
					updateResult.setRecordList(convertToLocal(remoteResult
							.getRecordList()));
				}
				// The total comes from the server's totalSize, not from the length of the list
				// received. With paging, a page of 20 records may carry a larger total.
				updateResult.setTotalCount(remoteResult.getTotalSize());
				updateResult.setSucceed(true);
			}
		} catch (BizException e) {
			updateResult.setSucceed(false);
			updateResult.setMessage(e.getMessage());
		}
		return updateResult;
	}
	
	/**
	 * 提交血压
	 */
	@Override
	public XKCommitResult commitBloodpressureRecordList(
			String lastTime, List<BGPBloodPressureObject> bloodpressureRecordList) {
		XKCommitResult commitResult = new XKCommitResult();
		try {
			// The local list is converted before the call, so a null list fails in convertToThrift
			// before anything is sent. Mark id COMMIT_BLOODPRESSURE_RECORD routes to
			// commitBloodPressureList in run with lastTime as args[0] and the list as args[1].
			CloudCommitResult cloudResult = (CloudCommitResult) invoke(
					BLOODPRESSURE_RECORD_SERVICE_URL,
					true,
					COMMIT_BLOODPRESSURE_RECORD,
					"BGPCommitResult",
					lastTime,
					convertToThrift(bloodpressureRecordList));
			// A null response makes the method return null instead of a result object, so callers
			// must check for null as well as for succeed.
			if (cloudResult == null) {
				commitResult=null;
			} else {
				commitResult.setCommitTime(cloudResult.getCommitTime());
				// The commit time, the modified-id map and the error-id set are copied from the
				// server as they are.
				commitResult.setModifiedIdMap(cloudResult.getModifiedIdMap());
				commitResult.setErrorIdSet(cloudResult.getErrorIdSet());
				// The original local objects and the server's modified-id map are handed to the
				// inherited setServerId before success is flagged.
				setServerId(bloodpressureRecordList,cloudResult.getModifiedIdMap());
				commitResult.setSucceed(true);
			}
		} catch (BizException e) {
			commitResult.setSucceed(false);
			commitResult.setMessage(e.getMessage());
		}

		return commitResult;
	}
	
	/**
	 * Builds a new Thrift list in the same order as the input. The local entity server id is sent
	 * as the record id, and the plain numeric and string fields are copied one to one.
	 */
	private List<BloodPressureObject> convertToThrift(
			List<BGPBloodPressureObject> localList) {
		List<BloodPressureObject> remote = new ArrayList<BloodPressureObject>();
		for (BGPBloodPressureObject local : localList) {
			BloodPressureObject remoteObj = new BloodPressureObject();
			remoteObj.setRecordId(local.getEntityServerId());
			remoteObj.setSBPValue(local.getSBPValue());
			remoteObj.setDBPValue(local.getDBPValue());
			remoteObj.setAverageValue(local.getAverageValue());
			remoteObj.setPulseRateValue(local.getPulseRateValue());
			remoteObj.setCollectionTime(local.getCollectionTime());
			remoteObj.setRemark(local.getRemark());
			remoteObj.setOptTime(local.getOptTime());
			remoteObj.setEquCode(local.getEquCode());
			remoteObj.setSourceOrg(local.getSourceOrg());
			remoteObj.setMeasureTime(local.getMeasureTime());
			remoteObj.setCaregiverCode(local.getCaregiverCode());
			// Each enum field is translated only when it is present. The null test matters because
			// a switch on a null enum throws NullPointerException inside the mappers, and a
			// skipped field stays unset on the Thrift object.
			if (local.getValueStateCode() != null&&!"".equals(local.getValueStateCode())) {
				remoteObj
						.setValueStateCode(toRemoteValueStateCode(local
								.getValueStateCode()));
			}
			if (local.getSourceType() != null&&!"".equals(local.getSourceType())) {
				remoteObj.setSourceType(toRemoteSourceType(local.getSourceType()));
			}
			if (local.getDetectScenes() != null&&!"".equals(local.getDetectScenes())) {
				remoteObj.setDetectScenes(toRemoteDetectScenes(local.getDetectScenes()));
			}
			if (local.getHyperPatient() != null&&!"".equals(local.getHyperPatient())) {
				remoteObj.setHyperPatient(toRemoteHypertensivePatient(local.getHyperPatient()));
			}
			if(local.getSyncOperation() != null&&!"".equals(local.getSyncOperation())){
				remoteObj.setCloudSyncOperation(toRemoteSyncOperation(local.getSyncOperation()));
			}
			// The target id is sent as its string form, so a target id of 42 goes out as "42".
			remoteObj.setTarget_id(String.valueOf(local.getTargetId()));
			remoteObj.setIsException(local.isException());
			remote.add(remoteObj);
		}
		return remote;
	}

	/**
	 * Mirror of convertToThrift for incoming records. The remote record id lands in
	 * bloodpressurerecordId, and the target id and exception flag are not copied back onto local
	 * objects.
	 */
	private List<BGPBloodPressureObject> convertToLocal(
			List<BloodPressureObject> remoteList) {
		List<BGPBloodPressureObject> local = new ArrayList<BGPBloodPressureObject>();
		for (BloodPressureObject remoteObj : remoteList) {
			BGPBloodPressureObject localObj = new BGPBloodPressureObject();
			localObj.setBloodpressurerecordId(remoteObj.getRecordId());
			localObj.setSBPValue(remoteObj.getSBPValue());
			localObj.setDBPValue(remoteObj.getDBPValue());
			localObj.setAverageValue(remoteObj.getAverageValue());
			localObj.setPulseRateValue(remoteObj.getPulseRateValue());
			localObj.setCollectionTime(remoteObj.getCollectionTime());
			localObj.setRemark(remoteObj.getRemark());
			localObj.setOptTime(remoteObj.getOptTime());
			localObj.setEquCode(remoteObj.getEquCode());
			localObj.setSourceOrg(remoteObj.getSourceOrg());
			localObj.setMeasureTime(remoteObj.getMeasureTime());
			localObj.setCaregiverCode(remoteObj.getCaregiverCode());
			if (remoteObj.getValueStateCode() != null&&!"".equals(remoteObj.getValueStateCode())) {
				localObj
						.setValueStateCode(toLocalValueStateCode(remoteObj
								.getValueStateCode()));
			}
			if (remoteObj.getSourceType() != null&&!"".equals(remoteObj.getSourceType())) {
				localObj.setSourceType(toLocalSourceType(remoteObj.getSourceType()));
			}
			if (remoteObj.getDetectScenes() != null&&!"".equals(remoteObj.getDetectScenes())) {
				localObj.setDetectScenes(toLocalDetectScenes(remoteObj.getDetectScenes()));
			}
			if (remoteObj.getHyperPatient() != null&&!"".equals(remoteObj.getHyperPatient())) {
				localObj.setHyperPatient(toLocalHypertensivePatient(remoteObj.getHyperPatient()));
			}
			if(remoteObj.getCloudSyncOperation() != null&&!"".equals(remoteObj.getCloudSyncOperation())){
				localObj.setSyncOperation(toLocalSyncOperation(remoteObj.getCloudSyncOperation()));
			}
			local.add(localObj);
		}
		return local;
	}

	private cyvofen.service.common.sqlite.XKSyncOperation toLocalSyncOperation(CloudSyncOperation local) {
		// Maps each cloud sync operation to the local constant of the same name. A constant with
		// no case here comes back as null.
		cyvofen.service.common.sqlite.XKSyncOperation operation = null;
		switch (local) {
		case NONE:
			operation = cyvofen.service.common.sqlite.XKSyncOperation.NONE;break;
		case INSERT:
			operation = cyvofen.service.common.sqlite.XKSyncOperation.INSERT;break;
		case UPDATE:
			operation = cyvofen.service.common.sqlite.XKSyncOperation.UPDATE;break;
		case DELETE:
			operation = cyvofen.service.common.sqlite.XKSyncOperation.DELETE;break;
		}
		return operation;
	}

	private CloudSyncOperation toRemoteSyncOperation(
			XKSyncOperation local) {
		// Reverse of toLocalSyncOperation, used when local records are committed. An unmatched
		// constant gives null, which leaves the Thrift field unset.
		CloudSyncOperation operation = null;
		switch (local) {
		case NONE:
			operation = CloudSyncOperation.NONE;break;
		case INSERT:
			operation = CloudSyncOperation.INSERT;break;
		case UPDATE:
			operation = CloudSyncOperation.UPDATE;break;
		case DELETE:
			operation = CloudSyncOperation.DELETE;break;
		}
		return operation;
	}

	// 心血管高危病人
	private BGPHypertensivePatient toLocalHypertensivePatient(HypertensivePatient local) {
		// Converts the remote patient category to the local enum by name. Anything outside the
		// three cases returns null.
		BGPHypertensivePatient patient = null;
		switch (local) {
		case ILL:
			patient = BGPHypertensivePatient.ILL;break;
		case HEALTH:
			patient = BGPHypertensivePatient.HEALTH;break;
		case OTHER:
			patient = BGPHypertensivePatient.OTHER;break;
		}
		return patient;
	}

	// 心血管高危病人
	private HypertensivePatient toRemoteHypertensivePatient(
			BGPHypertensivePatient local) {
		// Local-to-remote patient category for outgoing records. It has the same three cases as
		// the inverse mapper, so the two stay symmetric.
		HypertensivePatient patient = null;
		switch (local) {
		case ILL:
			patient = HypertensivePatient.ILL;break;
		case HEALTH:
			patient = HypertensivePatient.HEALTH;break;
		case OTHER:
			patient = HypertensivePatient.OTHER;break;
		}
		return patient;
	}

	// 血压场景范围
	private DetectScenes toRemoteDetectScenes(BGPDetectScenes local) {
		// Local-to-remote detection scene. Only the three listed scenes are mapped, and any other
		// constant yields null.
		DetectScenes scenes = null;
		switch (local) {
		case HBPM:
			scenes = DetectScenes.HBPM;break;
		case OBPM:
			scenes = DetectScenes.OBPM;break;
		case ABPM:
			scenes = DetectScenes.ABPM;break;
		}
		return scenes;
	}

	// 血压场景范围
	private BGPDetectScenes toLocalDetectScenes(DetectScenes local) {
		// Remote-to-local detection scene, used for each incoming record whose scene is non-null.
		BGPDetectScenes scenes = null;
		switch (local) {
		case HBPM:
			scenes = BGPDetectScenes.HBPM;break;
		case OBPM:
			scenes = BGPDetectScenes.OBPM;break;
		case ABPM:
			scenes = BGPDetectScenes.ABPM;break;
		}
		return scenes;
	}

	/**
	 * 数据来源
	 * @param local
	 * @return
	 */
	private SourceType toRemoteSourceType(BGPSourceType local) {
		// Local-to-remote data source over five same-named constants. Adding a source on one side
		// needs a case in both this mapper and its inverse.
		SourceType type = null;
		switch (local) {
		case MANUAL:
			type = SourceType.MANUAL;break;
		case HOSPITAL:
			type = SourceType.HOSPITAL;break;
		case INSTRUMENT:
			type = SourceType.INSTRUMENT;break;
		case CONSULTANTS_MANUAL:
			type = SourceType.CONSULTANTS_MANUAL;break;
		case OTHER:
			type = SourceType.OTHER;break;
		}
		return type;
	}
	/**
	 * 数据来源
	 * @param local
	 * @return
	 */
	private BGPSourceType toLocalSourceType(SourceType local) {
		// Remote-to-local data source. It returns null for any constant without a case, which
		// leaves the local field null.
		BGPSourceType type = null;
		switch (local) {
		case MANUAL:
			type = BGPSourceType.MANUAL;break;
		case HOSPITAL:
			type = BGPSourceType.HOSPITAL;break;
		case INSTRUMENT:
			type = BGPSourceType.INSTRUMENT;break;
		case CONSULTANTS_MANUAL:
			type = BGPSourceType.CONSULTANTS_MANUAL;break;
		case OTHER:
			type = BGPSourceType.OTHER;break;
		}
		return type;
	}

	/**
	 * 数值状态
	 * @param local
	 * @return
	 */
	private ValueStateCode toRemoteValueStateCode(BGPValueStateCode local) {
		// Local-to-remote value state, covering six levels from hypotension up to the third
		// hypertension level, each mapped by name.
		ValueStateCode code = null;
		switch (local) {
		case HYPOTENSION:
			code = ValueStateCode.HYPOTENSION;break;
		case NORMAL:
			code = ValueStateCode.NORMAL;break;
		case HIGH_NORMAL:
			code = ValueStateCode.HIGH_NORMAL;break;
		case ONELEV_HYPER:
			code = ValueStateCode.ONELEV_HYPER;break;
		case TWOLEV_HYPER:
			code = ValueStateCode.TWOLEV_HYPER;break;
		case THREELEV_HYPER:
			code = ValueStateCode.THREELEV_HYPER;break;
		}
		return code;
	}

	/**
	 * 数值状态
	 * @param local
	 * @return
	 */
	private BGPValueStateCode toLocalValueStateCode(ValueStateCode local) {
		// Remote-to-local value state for incoming records. It keeps the same six cases as
		// toRemoteValueStateCode.
		BGPValueStateCode code = null;
		switch (local) {
		case HYPOTENSION:
			code = BGPValueStateCode.HYPOTENSION;break;
		case NORMAL:
			code = BGPValueStateCode.NORMAL;break;
		case HIGH_NORMAL:
			code = BGPValueStateCode.HIGH_NORMAL;break;
		case ONELEV_HYPER:
			code = BGPValueStateCode.ONELEV_HYPER;break;
		case TWOLEV_HYPER:
			code = BGPValueStateCode.TWOLEV_HYPER;break;
		case THREELEV_HYPER:
			code = BGPValueStateCode.THREELEV_HYPER;break;
		}
		return code;
	}
	/**
	 * 排序类型
	 * @param local
	 * @return
	 */
	private SortType toRemoteSortType(BGPSortType local) {
		// Sort order is only sent to the server and never read back, so there is no
		// local-direction mapper. Both constants map by name.
		SortType type = null;
		switch (local) {
		case ASC:
			type = SortType.ASC;break;
		case DESC:
			type = SortType.DESC;break;
		}
		return type;
	}
	/**
	 * 时间类型
	 * @param local
	 * @return
	 */
	private QueryTimeType toRemoteQueryTimeType(BGPQueryTimeType local) {
		// Chooses which timestamp the remote query filters on. This is a one-way mapper used only
		// when building the query in updateBloodpressureRecordList.
		QueryTimeType type = null;
		switch (local) {
		case COLLECTION_TIME:
			type = QueryTimeType.COLLECTION_TIME;break;
		case OPT_TIME:
			type = QueryTimeType.OPT_TIME;break;
		case MEASURE_TIME:
			type = QueryTimeType.MEASURE_TIME;break;
		}
		return type;
	}
}
