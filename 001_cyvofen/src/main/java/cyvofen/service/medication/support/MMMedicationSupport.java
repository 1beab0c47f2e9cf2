/*
 * Keeps medication records in a local store and keeps them in step with the server through
 * medicationDAO and medicationRPC. Local adds and updates write to the DAO and then call
 * asyncCommit, and onCommit sends the pending rows, deletes those the server accepted and flags
 * tasks for records the server changed. When the server rejects a commit, onCommit first downloads
 * newer records and then calls commitOnceMore. onUpdate downloads records changed since a
 * per-relative sync time, and the relative-scoped getMedication overloads call it before every
 * read, so they make a network call.
 */
package cyvofen.service.medication.support;

import com.google.gson.JsonObject;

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
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationService;
import cyvofen.service.medication.MMMedicationYearAndWeekObject;
import cyvofen.service.medication.persistence.MMMedicationDAO;
import cyvofen.service.medication.rpc.MMMedicationRPC;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.persistence.PHRTaskDAO;

/**
 *
 * 用药记录实现类 
 * 
 *
 */
public class MMMedicationSupport extends XKRelativeSupport implements MMMedicationService {

	@DaoInject
	private MMMedicationDAO medicationDAO;
	@RpcInject
	private MMMedicationRPC medicationRPC;
	@DaoInject
	private PHRTaskDAO taskDAO;

	@ServiceInject
	private PHRTaskService taskService;

	public MMMedicationSupport() {
		XKBaseApplication.initService(this, XKSynchronizeSupport.class, null);
	}

	@Override
	public List<MMMedicationObject> getMedicationRecordById(String recordId) {
		return medicationDAO.getMedicationRecordById(recordId);
	}

	/**
	 * 获取本地用药记录 
	 */
	@Override
	public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(int startIndex, int dataNumEveryTime) {
		Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> medicationMap = medicationDAO.getMedication(startIndex, dataNumEveryTime);
		return medicationMap;
	}

	/**
	 * 添加用药记录 
	 */
	@Override
	public void addMedication(List<MMMedicationObject> medicationList,OnFinishSavingListener listener) {
		// Local adds pass true, while records downloaded from the server in onUpdate and onCommit
		// are stored with false.
		medicationDAO.addMedication(medicationList,true);
		// Every saved record is matched against tasks before the listener fires, so the listener
		// sees matching already done.
		for (MMMedicationObject medication : medicationList) {
			taskService.matchTaskWithMedicationRecord(medication);
		}
		if (listener!=null) {
			listener.onFinishSaving();
		}
		// The commit starts after the listener, so onFinishSaving reports the local save, not the
		// server sync.
		asyncCommit();
	}

	@Override
	public void updateMedication(MMMedicationObject mo) {
		medicationDAO.updateMedication(mo);
		asyncCommit();
	} 

	private String getLastSyncTime(){
		return medicationDAO.getLastSyncTime();
	}

	/**
	 * 从服务器获取上次同步时间以后的用药记录 
	 */
	@Override
	protected JsonObject onUpdate(String relativePhrCode){
		// This sync time is per relative code, unlike the single value from getLastSyncTime() that
		// onCommit uses.
		String lastSyncTime = medicationDAO.getLastSyncTime(relativePhrCode);
		XKUpdateResult<MMMedicationObject> result = medicationRPC.updateMedicationList(lastSyncTime, relativePhrCode);
		if(result != null && result.isSucceed()) {
			// The new sync time is stored before the downloaded records are added; a null or
			// failed result changes nothing.
			medicationDAO.setLastSyncTime(relativePhrCode, result.getUpdateTime());
			medicationDAO.addMedication(relativePhrCode,result.getRecordList(),false);
		}
		return null;
	}

	/**
	 * 提交未同步的用药记录 
	 */
	
	@Override
	protected JsonObject onCommit() {
		// The pending rows are sent together with the global last sync time.
		List<MMMedicationObject> dataList = medicationDAO.getSyncMedication();
		XKCommitResult result = medicationRPC.commitMedicationList(getLastSyncTime(),dataList);
		if(result != null){
			if(result.isSucceed()){// 成功，返回 commitTime，和错误的 id 列表
				if(result.getCommitTime() != null) {
					medicationDAO.setLastSyncTime(result.getCommitTime());
				}
				for(MMMedicationObject mo : dataList){
					String id = mo.getEntityId();
					// With ids a, b, c and an error set of {b}, rows a and c are deleted and b
					// stays pending for the next commit; a null error set deletes every sent row.
					if(result.getErrorIdSet() == null || !result.getErrorIdSet().contains(id)){
						medicationDAO.deleteSynchorizedMedication(id);
					}
				}
				if(result.getModifiedIdMap() != null) {
					// Only the keys of the modified-id map are used; each one marks the task
					// linked to that record for update.
					for(String medicationRecordId : result.getModifiedIdMap().keySet()) {
						taskDAO.setUpdateForPHRRecord(medicationRecordId);
					}
				}
			} else { 
				// 提交失败时先下载更新，再重新提交
				XKUpdateResult<MMMedicationObject> updateResult = medicationRPC.updateMedicationList(getLastSyncTime(), "");
				if(updateResult != null && updateResult.isSucceed()){
					medicationDAO.setLastSyncTime(updateResult.getUpdateTime());
					medicationDAO.addMedication(updateResult.getRecordList(), false);
					commitOnceMore();
				}
			}
		}
		return null;
	}

	/**
	 * 更新并获取用药记录 
	 */
	@Override
	public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(
			String phrCode, int startIndex, int dataNumEveryTime) {
		// The result of onUpdate is ignored, so the local read runs even when the download failed.
		onUpdate(phrCode);
		return medicationDAO.getMedication(phrCode,startIndex,dataNumEveryTime);
	}

	/**
	 * 是否有同步数据 
	 */
	@Override
	public boolean hasSyncRecord() {
		List<MMMedicationObject> results = medicationDAO.getSyncMedication();
		// Returns true only when the DAO gives a non-null, non-empty list of pending rows.
		return null != results && !results.isEmpty();
	}

	@Override
	public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(
			String phrCode, SearchArgs searchArgs) {
		onUpdate(phrCode);
		return medicationDAO.getMedication(phrCode,searchArgs);
	}

	@Override
	public MMMedicationObject getMMMedicationRecordsByLastTime(String relativePhrCode) {
		return medicationDAO.getMMMedicationRecordsByLastTime(relativePhrCode);
	}
}
