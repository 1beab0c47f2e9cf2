/*
 * Moves blood glucose records between the local model and a remote Thrift blood glucose service:
 * one public call pulls new and changed records down, the other pushes local records up. Each
 * public method builds Thrift arguments and calls the inherited invoke with the service path, a
 * mark constant and those arguments. run switches on the same mark constants to open a
 * BloodGlucoseService client and make the matching remote call. Replies are copied into the local
 * result types, and records pass through convertToLocal or convertToThrift, which use a set of
 * one-to-one enum mappers. A remote BizException becomes an unsuccessful result carrying its
 * message instead of propagating.
 */
package cyvofen.service.bloodglucose.rpc.thrift;

import com.cyvofen.channel.common.rpc.thrift.cloud.CloudCommitResult;
import com.cyvofen.channel.common.rpc.thrift.cloud.CloudSyncOperation;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.BloodGlucoseObject;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.BloodGlucoseService;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.DiabeticPatient;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.GlucoseEventTypeCode;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.RrecordStatus;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.SampleType;
import com.cyvofen.hsplatform.rpc.thrift.dailycheckup.bloodglucose.UpdateBloodGlucoseResult;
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

import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.bloodglucose.BGMDiabeticPatient;
import cyvofen.service.bloodglucose.BGMPaginationParams;
import cyvofen.service.bloodglucose.BGMQueryParams;
import cyvofen.service.bloodglucose.BGMQueryTimeType;
import cyvofen.service.bloodglucose.BGMSampleType;
import cyvofen.service.bloodglucose.BGMSortType;
import cyvofen.service.bloodglucose.BGMSourceType;
import cyvofen.service.bloodglucose.BMRrecordStatus;
import cyvofen.service.bloodglucose.rpc.BloodglucoseRecordRPC;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKHSPThriftSupport;
import cyvofen.service.common.thrift.XKUpdateResult;

public class BloodglucoseRecordThrift extends XKHSPThriftSupport implements
		BloodglucoseRecordRPC {

	//血糖服务
	protected static final String BLOODGLUCOSE_RECORD_SERVICE_URL = "/rpc/thrift/blood-glucose-service.copa";
	
	//mark
	private static final int UPDATE_BLOODGLUCOSE_RECORD = 1;
	/**
	 * Each public method passes its own mark to invoke, and run has one case per mark, so a new
	 * remote call needs a new distinct value here and a matching case in run.
	 */
	private static final int COMMIT_BLOODGLUCOSE_RECORD = 2;
			
	/**
	 * A fresh BloodGlucoseService client is built over the given protocol on every call, and args
	 * are cast by position. The order must match what the public methods pass to invoke: query,
	 * pagination and relativePhrCode for an update; lastTime then the record list for a commit. An
	 * unknown mark reaches default and returns null.
	 */
	@Override
	protected Object run(int markId, TProtocol protocol, CommArgs commArgs,
			Object... args) throws TTransportException, AuthException,
			BizException, TException {
		Object result = null;
		switch (markId) {
		case UPDATE_BLOODGLUCOSE_RECORD:
			QueryParams queryParams = (QueryParams) args[0];
			PaginationParams pagaParams = (PaginationParams) args[1];
			String relativePhrCode = (String) args[2];
			BloodGlucoseService.Client bloodglucoseRecordServiceClient = new BloodGlucoseService.Client(
					protocol);
			result = bloodglucoseRecordServiceClient.updateBloodGlucoseList(
					commArgs, queryParams, pagaParams, relativePhrCode);
			break;
		case COMMIT_BLOODGLUCOSE_RECORD:
			
			// lastTime comes first in args but is passed last to commitBloodGlucoseList.
			String lastTime = (String) args[0];
			List<BloodGlucoseObject> remoteList = (List<BloodGlucoseObject>) args[1];
			
			BloodGlucoseService.Client bloodglucoseRecordClient = new BloodGlucoseService.Client(
					protocol);
			result = bloodglucoseRecordClient.commitBloodGlucoseList(commArgs,
					remoteList,lastTime);
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * 查询新增及修改的血糖数据
	 */
	@Override
	public XKUpdateResult<BGMBloodGlucoseObject> updateBloodglucoseRecordList(
			BGMQueryParams queryParams, BGMPaginationParams pagaParams, String relativePhrCode) {
		
		// This one object is returned on every path; if the service returns null or a null record
		// list, none of its fields are set here.
		XKUpdateResult<BGMBloodGlucoseObject> updateResult = new XKUpdateResult<BGMBloodGlucoseObject>();
		
		try {
			// Only query fields that are present are copied, so absent ones stay unset on the
			// Thrift object; the two time filters are also skipped when empty.
			QueryParams queryParam = new QueryParams();
			if(queryParams.getStartTime() != null && !"".equals(queryParams.getStartTime())){
				queryParam.setStartTime(queryParams.getStartTime());
			}
			if(queryParams.getEndTime() != null && !"".equals(queryParams.getEndTime())){
				queryParam.setEndTime(queryParams.getEndTime());
			}
			// The null checks before each enum mapping matter, because switching on a null enum
			// throws NullPointerException inside convert6 and convert7.
			if(queryParams.getQueryTimeType() != null && !"".equals(queryParams.getQueryTimeType())){
				queryParam.setQueryTimeType(convert6(queryParams.getQueryTimeType()));
			}
			if(queryParams.getSortType() != null && !"".equals(queryParams.getSortType())){
				queryParam.setSortType(convert7(queryParams.getSortType()));
			}
			if(!"".equals(queryParams.isFetchDel())){
				queryParam.setFetchDel(queryParams.isFetchDel());
			}
			
			PaginationParams pagaParam = new PaginationParams();
			pagaParam.setStartIndex(pagaParams.getStartIndex());
			// The page size is fixed at 50 whatever count the caller set; only the start index
			// comes from pagaParams. A caller reading every page would advance startIndex by 50:
			// 0, 50, 100.
			pagaParam.setCount(50);
			
			// The three Thrift arguments are passed in the order run reads them back from args.
			UpdateBloodGlucoseResult remoteResult = (UpdateBloodGlucoseResult) invoke(
					BLOODGLUCOSE_RECORD_SERVICE_URL, true,
					UPDATE_BLOODGLUCOSE_RECORD, "updateBloodglucoseRecordList",
					queryParam,pagaParam,relativePhrCode);
			
			// The result is marked successful only when the reply and its record list are both
			// non-null. The server's last time then becomes the update time and its total size the
			// total count.
			if (remoteResult != null && remoteResult.getRecordList() != null) {
				updateResult.setUpdateTime(remoteResult.getLastTime());
				if (remoteResult.getRecordList() != null && !"".equals(remoteResult.getRecordList())) {
					updateResult.setRecordList(convertToLocal(remoteResult.getRecordList()));
				}
				updateResult.setTotalCount(remoteResult.getTotalSize());
				updateResult.setSucceed(true);
			}
		} catch (BizException e) {
			updateResult.setSucceed(false);
			updateResult.setMessage(e.getMessage());
		}
		return updateResult;
	}

	@Override
	public XKCommitResult commitBloodglucoseRecordList(String lastTime,
			List<BGMBloodGlucoseObject> bloodglucoseRecordList) {
		
		XKCommitResult commitResult = new XKCommitResult();
		
		try {
			// The arguments are wrapped in an explicit array and reach run as lastTime, then the
			// converted Thrift list.
			CloudCommitResult cloudResult = (CloudCommitResult) invoke(
					BLOODGLUCOSE_RECORD_SERVICE_URL, true,
					COMMIT_BLOODGLUCOSE_RECORD, "BGMCommitResult",
					new Object[] { lastTime, convertToThrift(bloodglucoseRecordList) });
			// A null reply makes the method return null rather than a result object, so callers
			// must check for null as well as the succeed flag.
			if (cloudResult == null) {
				commitResult = null;
			} else {
				commitResult.setCommitTime(cloudResult.getCommitTime());
				commitResult.setModifiedIdMap(cloudResult.getModifiedIdMap());
				commitResult.setErrorIdSet(cloudResult.getErrorIdSet());
				// The caller's own list objects are passed to the inherited setServerId together
				// with the modified id map from the server.
				setServerId(bloodglucoseRecordList,
						cloudResult.getModifiedIdMap());
				commitResult.setSucceed(true);
			}
		} catch (BizException e) {
			// On a BizException the freshly created result is returned unsuccessful with the
			// message; the commit time and id maps stay unset.
			commitResult.setSucceed(false);
			commitResult.setMessage(e.getMessage());
		}
		return commitResult;
	}
	
	/**
	 * 本地对象转换成远端对象
	 * @param localList
	 * @return remote
	 */
	private List<BloodGlucoseObject> convertToThrift(List<BGMBloodGlucoseObject> localList){
		
		// Builds one remote object per local object, in the same order; an empty input gives an
		// empty list, and a null list throws NullPointerException in the loop.
		List<BloodGlucoseObject> remote = new ArrayList<BloodGlucoseObject>();

		for(BGMBloodGlucoseObject local : localList){
			
			BloodGlucoseObject remoteObj = new BloodGlucoseObject();
			
			// The local entity server id becomes the remote record id. convertToLocal maps the
			// record id back into bloodglucoserecordId instead, so the two directions use
			// different local fields.
			remoteObj.setRecordId(local.getEntityServerId());
			remoteObj.setGlucoseValues(local.getGlucoseValues());
			
			// Optional enum fields are mapped only when present and otherwise left unset on the
			// remote object.
			if(local.getBloodsugarPeriod() != null && !"".equals(local.getBloodsugarPeriod())){
				remoteObj.setGlucoseEventTypeCode(convert8(local.getBloodsugarPeriod()));
			}
			if(local.getSyncOperation() != null && !"".equals(local.getSyncOperation())){
				remoteObj.setCloudSyncOperation(convert9(local.getSyncOperation()));
			}
			remoteObj.setCaregiverCode(local.getCaregiverCode());
			remoteObj.setCollectionTime(local.getCollectionTime());
			if(local.getDiabeticPatient() != null && !"".equals(local.getDiabeticPatient())){
				remoteObj.setDiabeticPatient(convert10(local.getDiabeticPatient()));
			}
			remoteObj.setEquCode(local.getEquCode());
			remoteObj.setMeasureTime(local.getMeasureTime());
			remoteObj.setOptTime(local.getOptTime());
			remoteObj.setRemark(local.getRemark());
			// Every uploaded record is sent with sample type CAPILLARY, whatever the local sample
			// type is.
			remoteObj.setSampleType(SampleType.CAPILLARY);
			remoteObj.setSourceOrg(local.getSourceOrg());
			if(local.getSourceTypeCode() != null && !"".equals(local.getSourceTypeCode())){
				remoteObj.setSourceTypeCode(convert12(local.getSourceTypeCode()));
			}
			if(local.getRecordStatus() != null && !"".equals(local.getRecordStatus())){
				remoteObj.setRecordStatus(convertRecordStatus(local.getRecordStatus()));
			}
			remoteObj.setBloodGlucoseStateName(local.getBloodGlucoseStateName());
			remoteObj.setBloodGlucoseStateCode(local.getBloodGlucoseStateCode());
			// targetId is sent as its String.valueOf form.
			remoteObj.setTargetId(String.valueOf(local.getTargetId()));
			
			remote.add(remoteObj);
		}
		return remote;
	}
	
	/**
	 * 血糖记录状态
	 * @param recordStatus
	 */
	private RrecordStatus convertRecordStatus(BMRrecordStatus recordStatus){
		
		// Maps each of the five statuses to the remote constant of the same name; any other value
		// leaves null.
		RrecordStatus status = null;
		
		switch (recordStatus) {
		case TARGET_NOT_SET:
			status = RrecordStatus.TARGET_NOT_SET;
			break;
		case TARGET_NORMAL:
			status = RrecordStatus.TARGET_NORMAL;
			break;
		case HYPOGLYCEMIA:
			status = RrecordStatus.HYPOGLYCEMIA;
			break;
		case TARGET_DOWN:
			status = RrecordStatus.TARGET_DOWN;
			break;
		case TARGET_UP:
			status = RrecordStatus.TARGET_UP;
			break;
		default:
			break;
		}
		return status;
	}
	
	/**
	 * 远端对象转换成本地对象
	 * @param remoteList
	 * @return local
	 */
	private List<BGMBloodGlucoseObject> convertToLocal(List<BloodGlucoseObject> remoteList){
		
		// Builds one local object per remote object, in order. It copies fewer fields than
		// convertToThrift sends: the blood glucose state name and code and the target id are not
		// set here.
		List<BGMBloodGlucoseObject> local = new ArrayList<BGMBloodGlucoseObject>();
		
		for(BloodGlucoseObject remoteObj : remoteList){
			
			BGMBloodGlucoseObject localObj = new BGMBloodGlucoseObject();
			
			localObj.setBloodglucoserecordId(remoteObj.getRecordId());
			// Each optional remote enum is mapped only when present; otherwise the local field
			// keeps its default.
			if(remoteObj.getGlucoseEventTypeCode() != null && !"".equals(remoteObj.getGlucoseEventTypeCode())){
				localObj.setBloodsugarPeriod(convert(remoteObj.getGlucoseEventTypeCode()));
			}
			localObj.setCaregiverCode(remoteObj.getCaregiverCode());
			if(remoteObj.getCloudSyncOperation() != null && !"".equals(remoteObj.getCloudSyncOperation())){
				localObj.setSyncOperation(convert1(remoteObj.getCloudSyncOperation()));
			}
			localObj.setCollectionTime(remoteObj.getCollectionTime());
			if(remoteObj.getDiabeticPatient() != null && !"".equals(remoteObj.getDiabeticPatient())){
				localObj.setDiabeticPatient(convert2(remoteObj.getDiabeticPatient()));
			}
			localObj.setEquCode(remoteObj.getEquCode());
			localObj.setGlucoseValues(remoteObj.getGlucoseValues());
			localObj.setMeasureTime(remoteObj.getMeasureTime());
			localObj.setOptTime(remoteObj.getOptTime());
			localObj.setRemark(remoteObj.getRemark());
			 // Unlike the upload path, the sample type is read from the server and mapped through
			 // convert3.
			 if(remoteObj.getSampleType() != null && !"".equals(remoteObj.getSampleType())){
			    localObj.setSampleType(convert3(remoteObj.getSampleType()));
			}
			localObj.setSourceOrg(remoteObj.getSourceOrg());
			if(remoteObj.getSourceTypeCode() != null && !"".equals(remoteObj.getSourceTypeCode())){
				localObj.setSourceTypeCode(convert4(remoteObj.getSourceTypeCode()));
			}
			if(remoteObj.getRecordStatus() != null && !"".equals(remoteObj.getRecordStatus())){
				localObj.setRecordStatus(convertRecordStatus1(remoteObj.getRecordStatus()));
			}
			
			local.add(localObj);
		}
		return local;
	}
	

	/**
	 * 血糖记录状态
	 * @param recordStatus
	 */
	private BMRrecordStatus convertRecordStatus1(RrecordStatus recordStatus){
		
		// Mirrors convertRecordStatus in the remote-to-local direction for the same five statuses;
		// anything else gives null.
		BMRrecordStatus status = null;
		
		switch (recordStatus) {
		case TARGET_NOT_SET:
			status = BMRrecordStatus.TARGET_NOT_SET;
			break;
		case TARGET_NORMAL:
			status = BMRrecordStatus.TARGET_NORMAL;
			break;
		case HYPOGLYCEMIA:
			status = BMRrecordStatus.HYPOGLYCEMIA;
			break;
		case TARGET_DOWN:
			status = BMRrecordStatus.TARGET_DOWN;
			break;
		case TARGET_UP:
			status = BMRrecordStatus.TARGET_UP;
			break;
		default:
			break;
		}
		return status;
	}
	
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private SortType convert7(BGMSortType local){
		// Maps ASC and DESC to the remote sort constants; any other value gives null.
		SortType remote = null;
		
		switch (local) {
		case ASC:
			remote = SortType.ASC;
			break;
		case DESC:
			remote = SortType.DESC;
			break;
		default:
			break;
		}
		return remote;
	}
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private QueryTimeType convert6(BGMQueryTimeType local){
		// Maps the three query time types (collection, operation and measure time) to their remote
		// constants; any other value gives null.
		QueryTimeType remote = null;
		
		switch (local) {
		case COLLECTION_TIME:
			remote = QueryTimeType.COLLECTION_TIME;
			break;
		case OPT_TIME:
			remote = QueryTimeType.OPT_TIME;
			break;
		case MEASURE_TIME:
			remote = QueryTimeType.MEASURE_TIME;
			break;
		default:
			break;
		}
		return remote;
	}
	
	/**
	 * 枚举类型转换
	 * @param remote
	 * @return local
	 */
	private BGMBloodSugarPeriod convert(GlucoseEventTypeCode remote){
		// Eight of the nine periods share their names; the remote AT_NIGHT maps to the local
		// NIGHT. For example, a server record tagged AT_NIGHT is stored locally as NIGHT.
		BGMBloodSugarPeriod local = null;
		
		switch (remote) {
		case BEFORE_BREAKFAST:
			local = BGMBloodSugarPeriod.BEFORE_BREAKFAST;
			break;
		case AFTER_BREAKFAST:
			local = BGMBloodSugarPeriod.AFTER_BREAKFAST;
			break;
		case BEFORE_LUNCH:
			local = BGMBloodSugarPeriod.BEFORE_LUNCH;
			break;
		case AFTER_LUNCH:
			local = BGMBloodSugarPeriod.AFTER_LUNCH;
			break;
		case BEFORE_DINNER:
			local = BGMBloodSugarPeriod.BEFORE_DINNER;
			break;
		case AFTER_DINNER:
			local = BGMBloodSugarPeriod.AFTER_DINNER;
			break;
		case BEFORE_SLEEP:
			local = BGMBloodSugarPeriod.BEFORE_SLEEP;
			break;
		case AT_NIGHT:
			local = BGMBloodSugarPeriod.NIGHT;
			break;
		case RANDOM:
			local = BGMBloodSugarPeriod.RANDOM;
			break;
		default:
			break;
		}
		
		return local;
	}
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private GlucoseEventTypeCode convert8(BGMBloodSugarPeriod local){
		// Inverse of convert: the local NIGHT becomes the remote AT_NIGHT, and the other eight
		// keep their names.
		GlucoseEventTypeCode remote = null;
		
		switch (local) {
		case BEFORE_BREAKFAST:
			remote = GlucoseEventTypeCode.BEFORE_BREAKFAST;
			break;
		case AFTER_BREAKFAST:
			remote = GlucoseEventTypeCode.AFTER_BREAKFAST;
			break;
		case BEFORE_LUNCH:
			remote = GlucoseEventTypeCode.BEFORE_LUNCH;
			break;
		case AFTER_LUNCH:
			remote = GlucoseEventTypeCode.AFTER_LUNCH;
			break;
		case BEFORE_DINNER:
			remote = GlucoseEventTypeCode.BEFORE_DINNER;
			break;
		case AFTER_DINNER:
			remote = GlucoseEventTypeCode.AFTER_DINNER;
			break;
		case BEFORE_SLEEP:
			remote = GlucoseEventTypeCode.BEFORE_SLEEP;
			break;
		case NIGHT:
			remote = GlucoseEventTypeCode.AT_NIGHT;
			break;
		case RANDOM:
			remote = GlucoseEventTypeCode.RANDOM;
			break;
		default:
			break;
		}
		
		return remote;
	}
	
	/**
	 * 枚举类型转换
	 * @param remote
	 * @return local
	 */
	private XKSyncOperation convert1(CloudSyncOperation remote){
		// Maps the four remote sync operations, NONE, INSERT, UPDATE and DELETE, to the local
		// ones; anything else gives null.
		XKSyncOperation local = null;
		
		switch (remote) {
		case NONE:
			local = XKSyncOperation.NONE;
			break;
		case INSERT:
			local = XKSyncOperation.INSERT;
			break;
		case UPDATE:
			local = XKSyncOperation.UPDATE;
			break;
		case DELETE:
			local = XKSyncOperation.DELETE;
			break;
		default:
			break;
		}
		return local;
	}

	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private CloudSyncOperation convert9(XKSyncOperation local){
		// Inverse of convert1 for the same four sync operations, used when records are uploaded.
		CloudSyncOperation remote = null;
		
		switch (local) {
		case NONE:
			remote = CloudSyncOperation.NONE;
			break;
		case INSERT:
			remote = CloudSyncOperation.INSERT;
			break;
		case UPDATE:
			remote = CloudSyncOperation.UPDATE;
			break;
		case DELETE:
			remote = CloudSyncOperation.DELETE;
			break;
		default:
			break;
		}
		return remote;
	}
	
	/**
	 * 枚举类型转换
	 * @param remote
	 * @return local
	 */
	private BGMDiabeticPatient convert2(DiabeticPatient remote){
		// Maps the three remote patient categories, SICK, HEALTH and OTHER, to the local ones;
		// anything else gives null.
		BGMDiabeticPatient local = null;
		
		switch (remote) {
		case SICK:
			local = BGMDiabeticPatient.SICK;
			break;
		case HEALTH:
			local = BGMDiabeticPatient.HEALTH;
			break;
	    case OTHER:
			local = BGMDiabeticPatient.OTHER;
			break;
		default:
			break;
		}
		return local;
	}
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private DiabeticPatient convert10(BGMDiabeticPatient local){
		// Local-to-remote counterpart of convert2 for the same three patient categories.
		DiabeticPatient remote = null;
		
		switch (local) {
		case SICK:
			remote = DiabeticPatient.SICK;
			break;
		case HEALTH:
			remote = DiabeticPatient.HEALTH;
			break;
		case OTHER:
			remote = DiabeticPatient.OTHER;
		default:
			break;
		}
		return remote;
	}
	
	/**
	 * 枚举类型转换
	 * @param remote
	 * @return local
	 */
	private BGMSampleType convert3(SampleType remote){
		// Maps the three remote sample types, CAPILLARY, PLASMA and BLOOD, to the local ones;
		// anything else gives null.
		BGMSampleType local = null;
		
		switch (remote) {
		case CAPILLARY:
			local = BGMSampleType.CAPILLARY;
			break;
		case PLASMA:
			local = BGMSampleType.PLASMA;
			break;
		case BLOOD:
			local = BGMSampleType.BLOOD;
		default:
			break;
		}
		return local;
	}
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private SampleType convert11(BGMSampleType local){
		// Local-to-remote counterpart of convert3 for the three sample types.
		SampleType remote = null;
		
		switch (local) {
		case CAPILLARY:
			remote = SampleType.CAPILLARY;
			break;
		case PLASMA:
			remote = SampleType.PLASMA;
			break;
		case BLOOD:
			remote = SampleType.BLOOD;
			break;
		default:
			break;
		}
		return remote;
	}
	
	
	/**
	 * 枚举类型转换
	 * @param remote
	 * @return local
	 */
	private BGMSourceType convert4(SourceType remote){
		// Maps the five remote source types, MANUAL, HOSPITAL, INSTRUMENT, CONSULTANTS_MANUAL and
		// OTHER, to the local ones; anything else gives null.
		BGMSourceType local = null;
		
		switch (remote) {
		case MANUAL:
			local = BGMSourceType.MANUAL;
			break;
		case HOSPITAL:
			local = BGMSourceType.HOSPITAL;
			break;
	    case INSTRUMENT:
			local = BGMSourceType.INSTRUMENT;
			break;
	    case CONSULTANTS_MANUAL:
			local = BGMSourceType.CONSULTANTS_MANUAL;
			break;
	    case OTHER:
	    	local = BGMSourceType.OTHER;
			break;
		default:
			break;
		}
		return local;
	}
	
	/**
	 * 枚举类型转换
	 * @param local
	 * @return remote
	 */
	private SourceType convert12(BGMSourceType local){
		// Local-to-remote counterpart of convert4 for the same five source types, used when
		// records are uploaded.
		SourceType remote = null;
		
		switch (local) {
		case MANUAL:
			remote = SourceType.MANUAL;
			break;
		case HOSPITAL:
			remote = SourceType.HOSPITAL;
			break;
		case INSTRUMENT:
			remote = SourceType.INSTRUMENT;
			break;
		case CONSULTANTS_MANUAL:
			remote = SourceType.CONSULTANTS_MANUAL;
			break;
		case OTHER:
			remote = SourceType.OTHER;
			break;
		default:
			break;
		}
		return remote;
	}
}
