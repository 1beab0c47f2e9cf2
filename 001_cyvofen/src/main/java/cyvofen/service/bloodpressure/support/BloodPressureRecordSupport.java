/*
 * Keeps blood pressure readings in a local DAO and exchanges them with the server through
 * BloodpressureRecordRPC. Local adds and updates are saved first and then pushed with asyncCommit.
 * onCommit sends the pending records and clears the ones the server accepted. onUpdate first
 * refreshes hypertension info and goals, then pulls changed records and classifies each one
 * through disposeBloodPressureObject before storing it. The queryParams and pagaParams fields are
 * shared by both paths, so the fallback pull in onCommit reuses whatever onUpdate last set on
 * them.
 */
package cyvofen.service.bloodpressure.support;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPBloodPressureService;
import cyvofen.service.bloodpressure.BGPHypertensivePatient;
import cyvofen.service.bloodpressure.BGPPaginationParams;
import cyvofen.service.bloodpressure.BGPQueryParams;
import cyvofen.service.bloodpressure.BGPQueryTimeType;
import cyvofen.service.bloodpressure.BGPSortType;
import cyvofen.service.bloodpressure.BGPYearAndWeekObject;
import cyvofen.service.bloodpressure.persistence.BloodPressureRecordDao;
import cyvofen.service.bloodpressure.rpc.BloodpressureRecordRPC;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.pi.BloodPressureState;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionGoalService;
import cyvofen.service.pi.PIHypertensionInfoObject;
import cyvofen.service.pi.PIHypertensionService;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.persistence.PHRTaskDAO;

public class BloodPressureRecordSupport extends XKRelativeSupport implements BGPBloodPressureService {

	/**
	 * Hands this instance to XKBaseApplication.initService along with XKSynchronizeSupport.class;
	 * none of the annotated fields below is assigned anywhere in this class.
	 */
	public BloodPressureRecordSupport() {
		XKBaseApplication.initService(this, XKSynchronizeSupport.class, null);
	}

	@DaoInject
	private BloodPressureRecordDao bloodpressureRecordDAO;

	/**
	 * rpc接口
	 */
	@RpcInject
	private BloodpressureRecordRPC bloodpressureRecordRPC;

	@ServiceInject
	private PIHypertensionGoalService mPIHypertensionGoalService;

	@ServiceInject
	private PIHypertensionService mPIHypertensionService;

	@ServiceInject
	private PHRTaskService taskService;

	/**
	 * PHR任务事件表dao
	 */
	@DaoInject
	private PHRTaskDAO taskDAO;

	/**
	 * 获取最新的血压实体
	 */
	@Override
	public BGPBloodPressureObject getBPMRecordsByByLastTime(String userId) {
		return bloodpressureRecordDAO.getBPMRecordsByByLastTime(userId);
	}

	/**
	 * 根据时间段查询血压
	 */
	@Override
	public List<BGPBloodPressureObject> getBPMRecordsByDate(String userId, String startTime,
			String endTime) {
		return bloodpressureRecordDAO.getBPMRecordsByDate(userId, startTime, endTime);
	}

	/**
	 * 根据周查询血压
	 */
	@Override
	public List<BGPBloodPressureObject> getBPMRecordsByWeek(int year, int week) {
		return bloodpressureRecordDAO.getBPMRecordsByWeek(year, week);
	}

	/**
	 * 获取血压记录
	 */
	@Override
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
			int getDataForStartIndex, int getDataForEveryCount) {
		return bloodpressureRecordDAO.getBloodpressureRecordInfo(
				getDataForStartIndex, getDataForEveryCount);
	}

	/**
	 * 添加血压记录
	 */
	@Override
	public void addBloodpressureRecordInfo(String userId,
			List<BGPBloodPressureObject> bloodpressureList,
			OnFinishSavingListener onFinishSavingListener) {
		// Readings entered locally pass true here, while records pulled from the server pass
		// false. The listener fires after the local save but before the server commit starts.
		bloodpressureRecordDAO.addBloodPressureInfo(userId, bloodpressureList, true);
		// The tasks are the signed-in user's own (a null userId); a relative's readings finish none.
		if (userId == null) {
			for (BGPBloodPressureObject bloodPressure : bloodpressureList) {
				taskService.matchTaskWithBloodPressureRecord(bloodPressure);
			}
		}
		if (onFinishSavingListener != null) {
			onFinishSavingListener.onFinishSaving();
		}
		this.asyncCommit();
	}

	/**
	 * 更新血压记录
	 */
	@Override
	public void updateBloodpressureRecordInfo(
			BGPBloodPressureObject bloodpressureRecord) {
		bloodpressureRecordDAO.updateBloodPressureRecordInfo(bloodpressureRecord);
		this.asyncCommit();
	}

	/**
	 * 获取上次同步时间
	 */
	private String getLastSyncTime() {
		return bloodpressureRecordDAO.getLastSyncTime();
	}

	/**
	 * 数据汇总交互
	 */
	BGPQueryParams queryParams = new BGPQueryParams();
	BGPPaginationParams pagaParams = new BGPPaginationParams();

	@Override
	protected JsonObject onCommit() {
		// The pending list is read once and then used both for sending and for deciding deletions,
		// so a record saved after this read stays pending for a later commit.
		List<BGPBloodPressureObject> list = bloodpressureRecordDAO.getSyncBloodPressureRecord();
		XKCommitResult commitResult = bloodpressureRecordRPC
				.commitBloodpressureRecordList(getLastSyncTime(), list);
		// With no result, nothing local changes and every record stays pending for the next
		// attempt.
		if (commitResult == null) {
			return null;
		}
		if (commitResult.isSucceed()) {
			if (commitResult.getCommitTime() != null) {
				bloodpressureRecordDAO.setLastSyncTime(commitResult.getCommitTime());
			}
			// A record leaves the sync queue only if its id is missing from the error set. For
			// example, committing ids a, b and c with error set {b} deletes the entries for a and
			// c, and b stays pending.
			for (BGPBloodPressureObject bpo : list) {
				String id = bpo.getEntityId();
				if (commitResult.getErrorIdSet() != null
						&& commitResult.getErrorIdSet().contains(id)) {
					continue;
				}
				bloodpressureRecordDAO.deleteSynchorizedBPRecord(id);
			}
			// The keys of the modified-id map are passed to the task DAO so that matching task
			// records get flagged for update.
			if (commitResult.getModifiedIdMap() != null) {
				for (String bloodPressureId : commitResult.getModifiedIdMap()
						.keySet()) {
					taskDAO.setUpdateForPHRRecord(bloodPressureId);
				}
			}
		} else {
			// Pulls up to 1000 records with an empty user id, evaluates and stores them, then
			// commits once more. A failure of that second commit ends this attempt.
			if (isRecommitting()) {
				return null;
			}
			pagaParams.setCount(1000);
			XKUpdateResult<BGPBloodPressureObject> updateResult = bloodpressureRecordRPC
					.updateBloodpressureRecordList(queryParams, pagaParams, "");
			if (updateResult == null || !updateResult.isSucceed()) {
				return null;
			} else {
				bloodpressureRecordDAO.setLastSyncTime(updateResult.getUpdateTime());
				// A null phrCode classifies each pulled record against the signed-in user's own
				// hypertension info and goal.
				for (BGPBloodPressureObject bpo : updateResult.getRecordList()) {
					disposeBloodPressureObject(null, bpo);
				}
				bloodpressureRecordDAO.addBloodPressureInfo(null, updateResult.getRecordList(), false);
				commitOnceMore();
			}
		}
		return null;
	}

	@Override
	public int getBGPRecordCount() {
		return bloodpressureRecordDAO.getBGPRecordCount();
	}

	@Override
	public BGPBloodPressureObject getRecordById(String recordId) {
		return bloodpressureRecordDAO.getRecordById(recordId);
	}

	/**
	 * 通用的血压评估方法
	 */

	public String evaluate(double sbp, double dbp, PIHypertensionGoalObject ret) {
		// 设有控制目标
		if (ret != null && ret.isControlTargetSet()) {
			if (ret.isInside(sbp, dbp)) {
				return "达标";
			} else {
				return "不达标";
			}
		} else if (sbp < 90) {
			return "低血压";
			// 未设置控制目标
		} else if (sbp >= 180 || dbp >= 110) {
			return "极高";
		} else if (sbp >= 160 || dbp >= 100) {
			return "非常高";
		} else if (sbp >= 140 || dbp >= 90) {
			return "高";
		} else if (sbp >= 120 || dbp >= 80) {
			return "警告";
		} else {
			return "正常";
		}

	}

	@SuppressLint("SimpleDateFormat")
	private long getEnteringTime(String time) {
		// Collection times must follow "yyyy-MM-dd HH:mm". A string that fails to parse falls back
		// to the current time, so the goal lookup then uses the goal in effect now.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date = null;
		try {
			date = format1.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
			date = new Date();
		}
		return date.getTime();
	}

	@Override
	public boolean hasSyncRecord() {
		List<BGPBloodPressureObject> list = bloodpressureRecordDAO.getSyncBloodPressureRecord();
		return list != null && !list.isEmpty();
	}

	@Override
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
			String userId, SearchArgs searchArgs) {
		// 数据同步
		this.onUpdate(userId);
		return bloodpressureRecordDAO.getBloodpressureRecordInfo(userId, searchArgs);
	}

	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		// 更新完成数据更新完成以后再进行数据矫正
		mPIHypertensionGoalService.update(relativePhrCode);
		mPIHypertensionService.update(relativePhrCode);

		// Asks for records changed since this relative code's own last sync time, ordered by
		// operation time descending, at most 1000 per call.
		queryParams.setStartTime(bloodpressureRecordDAO.getLastSyncTime(relativePhrCode));
		queryParams.setQueryTimeType(BGPQueryTimeType.OPT_TIME);
		queryParams.setSortType(BGPSortType.DESC);
		pagaParams.setCount(1000);
		XKUpdateResult<BGPBloodPressureObject> updateResult = bloodpressureRecordRPC
				.updateBloodpressureRecordList(queryParams, pagaParams, relativePhrCode);
		if (updateResult == null || !updateResult.isSucceed()) {
			return null;
		} else {
			// The new sync time is saved before the pulled records are classified and stored.
			bloodpressureRecordDAO.setLastSyncTime(relativePhrCode, updateResult.getUpdateTime());
			List<BGPBloodPressureObject> bpList = updateResult.getRecordList();
			for(int i = 0; i < bpList.size(); i++){
				disposeBloodPressureObject(relativePhrCode, bpList.get(i));
			}
			bloodpressureRecordDAO.addBloodPressureInfo(relativePhrCode, bpList, false);
			return null;
		}
	}

	@Override
	public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
			String phrCode, int getDataForStartIndex, int getDataForEveryCount) {
		// 数据同步
		this.onUpdate(phrCode);
		return bloodpressureRecordDAO.getBloodpressureRecordInfo(
				phrCode, getDataForStartIndex, getDataForEveryCount);
	}

	/**
	 * 血压血糖合并，调用
	 * @param phrCode
	 * @param startIndex
	 * @param dataNumEveryTime
     */
	@Override
	public List<BGPBloodPressureObject> getBPRecordList(String phrCode, int startIndex, int dataNumEveryTime) {
		return bloodpressureRecordDAO.getBPRecordList(phrCode, startIndex, dataNumEveryTime);
	}

	@Override
	public void disposeBloodPressureObject(String phrCode, BGPBloodPressureObject bloodPressureObject) {
		// The collection time is passed as a millisecond string so the goal lookup can find the
		// goal in effect when the reading was taken.
		long enteringTime = getEnteringTime(bloodPressureObject.getCollectionTime());

		String time = String.valueOf(enteringTime);
		PIHypertensionInfoObject ret;
		PIHypertensionGoalObject goal;
		if (phrCode != null) {
			ret = mPIHypertensionService.getHypertensionInfoObject(phrCode);
			goal = mPIHypertensionGoalService.getPIHypertensionGoalObject(phrCode, time);
		} else {
			ret = mPIHypertensionService.getHypertensionInfoObject();
			goal = mPIHypertensionGoalService.getPIHypertensionGoalObject(time);
		}
		// The reading is marked HEALTH when there is no hypertension info or its state is
		// LEVEL_NO; any other state marks it ILL.
		if (ret == null || BloodPressureState.LEVEL_NO.equals(ret.getBloodPressureState())) {
			bloodPressureObject
					.setHyperPatient(BGPHypertensivePatient.HEALTH);
		} else {
			bloodPressureObject
					.setHyperPatient(BGPHypertensivePatient.ILL);
		}
		String valueRange = evaluate(bloodPressureObject.getSBPValue(), bloodPressureObject.getDBPValue(), goal);
		bloodPressureObject.setValueRange(valueRange);
		// Only "达标" and "正常" clear the exception flag, so "警告" counts as an exception. For
		// example, 125/75 with no goal evaluates to "警告" and sets the flag to true.
		if ("达标".equals(valueRange) || "正常".equals(valueRange)) {
			bloodPressureObject.setException(false);
		} else {
			bloodPressureObject.setException(true);
		}
		// When no goal is found, the record keeps whatever target id it already carried.
		if (goal != null) {
			bloodPressureObject.setTargetId(goal.getTargetId());
		}
	}
}
