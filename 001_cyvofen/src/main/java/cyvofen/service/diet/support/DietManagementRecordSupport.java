/*
 * Serves diet record reads from the local DAO and keeps local records in step with the server
 * through the update and commit hooks. New records are saved, matched to tasks and reported to the
 * listener, and then an asynchronous commit starts. onUpdate pulls server records since the sync
 * time stored for a phr code. onCommit pushes pending records, clears the ones without errors and
 * flags tasks for the ids the server changed. When a push fails, it pulls first and then calls
 * commitOnceMore. The sync time kept in the DAO links these steps, and each successful pull or
 * commit moves it forward.
 */
package cyvofen.service.diet.support;

import android.util.Log;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.OnFinishSavingListener;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.service.XKSynchronizeSupport;
import cyvofen.service.common.thrift.XKCommitResult;
import cyvofen.service.common.thrift.XKUpdateResult;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.diet.DMDietRecordService;
import cyvofen.service.diet.DMDietYearAndWeekObject;
import cyvofen.service.diet.DMTaskObject;
import cyvofen.service.diet.persistence.DietManagementRecordDAO;
import cyvofen.service.diet.rpc.DietManagementRecordRPC;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.persistence.PHRPrescriptionDAO;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.persistence.PHRTaskDAO;

/**
 * 饮食管理–饮食记录管理。
 */
public class DietManagementRecordSupport extends XKRelativeSupport implements
		DMDietRecordService {

	@RpcInject
	private DietManagementRecordRPC dietRecordRPC;

	@DaoInject
	private DietManagementRecordDAO dietRecordDAO;

	@DaoInject
	private PHRTaskDAO taskDAO;
	@DaoInject
	private PHRPrescriptionDAO prescriptionDAO;

	@ServiceInject
	private PHRTaskService taskService;

	public DietManagementRecordSupport() {
		XKBaseApplication.initService(this, XKSynchronizeSupport.class, null);
	}

	@Override
	public List<DMDietRecordObject> getDietRecordById(String dietRecordId) {
		return this.dietRecordDAO.getDietRecordById(dietRecordId);
	}

	/**
	 * 从饮食记录中分组查询所有日期
	 * @param startIndex 
	 * @param dataNumEveryTime
	 * @return Map<DMDietYearAndWeekObject,List<DMTaskObject>> 
	 */
	@Override
	public Map<DMDietYearAndWeekObject,List<DMTaskObject>> getDietRecordInfo(int startIndex, int dataNumEveryTime ) {
		Map<DMDietYearAndWeekObject,List<DMTaskObject>>  dmDietRecordInfo = dietRecordDAO.getDietRecordInfo(startIndex, dataNumEveryTime);
		return dmDietRecordInfo;
	}
	
	@Override
	public void addDietRecordInfo(List<DMDietRecordObject> dietList,
			OnFinishSavingListener listener) {
		// The flag is true only for records added through this method. Records pulled from the
		// server are stored with false.
		dietRecordDAO.addDietRecordInfo(dietList, true);
		// Each saved record is matched to a task before the listener is told. The commit starts
		// only after the listener returns.
		for (DMDietRecordObject diet : dietList) {
			taskService.matchTaskWithDietRecord(diet);
		}
		listener.onFinishSaving();
		asyncCommit();
	}

	@Override
	protected JsonObject onUpdate(String relativePhrCode) {
		// The sync time is looked up by phr code, so a relative's pull starts from the time stored
		// for that relative.
		String lastUpdateTime = dietRecordDAO.getLastSyncTime(relativePhrCode);
		XKUpdateResult<DMDietRecordObject> updateResult = dietRecordRPC
				.updateDietRecordList(lastUpdateTime, relativePhrCode);
		// A null or failed result leaves both the stored time and the records unchanged, so the
		// next pull asks for the same range again.
		if (updateResult != null && updateResult.isSucceed()) {
			dietRecordDAO.setLastSyncTime(relativePhrCode,
					updateResult.getUpdateTime());
			dietRecordDAO.addDietRecordInfo(relativePhrCode,
					updateResult.getRecordList(), false);
		}
		// Returns null on every path, as onCommit does.
		return null;
	}

	private String getLastSyncTime() {
		return dietRecordDAO.getLastSyncTime();
	}

	@Override
	protected JsonObject onCommit() {
		// The pending list is read once and reused below. The clearing loop therefore touches only
		// ids from this snapshot, not records added during the upload.
		List<DMDietRecordObject> list = dietRecordDAO.getSyncDietRecord();
		// The commit uses the sync time from the no-argument DAO getter, not any relative's time.
		XKCommitResult commitResult = dietRecordRPC.commitDietRecordList(
				getLastSyncTime(), list);
		// A null result skips all bookkeeping, so every record stays pending for a later commit.
		if (commitResult != null) {
			if (commitResult.isSucceed()) {
				// The sync time moves only when the server returns a commit time.
				if (commitResult.getCommitTime() != null) {
					dietRecordDAO.setLastSyncTime(commitResult
							.getCommitTime());
				}
				// Example: with pending ids a, b and c and an error set {b}, a and c go to
				// deleteSynchorizedDietRecord and b stays for the next commit. With a null error
				// set, all three go.
				for (DMDietRecordObject dro : list) {
					String id = dro.getEntityId();
					if (commitResult.getErrorIdSet() == null
							|| !commitResult.getErrorIdSet().contains(id)) {

						dietRecordDAO.deleteSynchorizedDietRecord(id);
					}
				}
				// Every key of the modified id map is passed to setUpdateForPHRRecord.
				if (commitResult.getModifiedIdMap() != null) {
					for (String dietRecordId : commitResult
							.getModifiedIdMap().keySet()) {
						taskDAO.setUpdateForPHRRecord(dietRecordId);
					}
				}
			} else {
				// 上传失败时先同步服务端数据，再重新上传
				XKUpdateResult<DMDietRecordObject> updateResult = dietRecordRPC
						.updateDietRecordList(getLastSyncTime(), "");
				// After a failed upload, the server data for the user's own records is pulled
				// (empty relative code) and stored, then the whole commit runs again once. The retry
				// happens only when that pull succeeds.
				if (updateResult != null && updateResult.isSucceed()) {
					// The time and the pulled records are stored before commitOnceMore. A commit
					// that reads getLastSyncTime then gets the newer time.
					dietRecordDAO.setLastSyncTime(updateResult
							.getUpdateTime());
					dietRecordDAO.addDietRecordInfo(
							updateResult.getRecordList(), false);


					commitOnceMore();
				}
			}

		}

		return null;
	}

	/**
	 * 根据是自己还是亲属,进行分组
	 * @param phrCode
	 *            根据是自己还是亲属,进行字段区分
	 * @param startIndex 
	 * @param dataNumEveryTime
	 * @return Map   日期分组之后得到的结果Map
	 */
	@Override
	public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(
			String phrCode, int startIndex, int dataNumEveryTime) {
		Map<DMDietYearAndWeekObject, List<DMDietRecordObject>>   dmDietRecordInfo = dietRecordDAO.getDietRecordInfo(
				phrCode, startIndex, dataNumEveryTime);
		return dmDietRecordInfo;
	}
	/**
	 * 从处方中取得营养素目标,填充到饮食记录列表中
	 * @param phrCode
	 * @param dmDietRecordInfo
	 */
	private void fillPriscriptionInfo(String phrCode,
			Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> dmDietRecordInfo) {

		// Indexes the diet prescriptions for phrCode by their diet detail code. A later
		// prescription with the same code replaces an earlier one in the map.
		List<PHRPrescriptionObject> prescriptionObjects = prescriptionDAO.getPrescriptionInfoOfAllByType(phrCode, PHRPrescriptionType.DIET);
		Map<String, PHRPrescriptionObject> dietObjectMap = new HashMap<String, PHRPrescriptionObject>();
		for (PHRPrescriptionObject prescriptionObject : prescriptionObjects) {
			dietObjectMap.put(prescriptionObject.getPrescriptionDetail().getDietDetail().getCode(),prescriptionObject);
		}
		
		// A record whose code has no prescription, or whose lookup chain holds a null, throws
		// NullPointerException. The exception is caught per record, so that record keeps its
		// current goal option and the loop moves on to the next one.
		for (List<DMDietRecordObject> list : dmDietRecordInfo.values()) {
			for (DMDietRecordObject o : list) {
				try {
					o.setGoalOption(dietObjectMap.get(o.getCode()).getPrescriptionDetail().getDietDetail().getGoalOption() );
				} catch (NullPointerException  e) {
					e.printStackTrace();
					Log.i("fillPriscriptionInfo", "正常跳过");
				} 
			}
		}
		
		
	}


	@Override
	public boolean hasSyncRecord() {
		// True only when the DAO returns a non-empty pending list; a null list counts as nothing
		// to sync.
		List<DMDietRecordObject> list = dietRecordDAO.getSyncDietRecord();
		return (list != null && !list.isEmpty());
	}

	/**
	 * 根据查询条件参数,是否指定 phrCode,查询符合条件的
	 *
	 *@param phrCode
	 *@param searchArgs
	 *@see cyvofen.service.diet.DMDietRecordService#getDietRecordInfo(java.lang.String, cyvofen.service.common.service.SearchArgs)
	 */
	@Override
	public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(
			String phrCode, SearchArgs searchArgs) {
			return dietRecordDAO.getDietRecordInfo(phrCode, searchArgs);
	}

	/**
	 * 查询数据中的最后一条记录
	 *
	 *@param userId
	 *@see cyvofen.service.diet.DMDietRecordService#getDietRecordsByByLastTime(java.lang.String)
	 */
	@Override
	public DMDietRecordObject getDietRecordsByByLastTime(String userId) {
		return dietRecordDAO.getDietRecordsByByLastTime(userId);
	}
}
