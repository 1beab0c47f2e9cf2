/*
 * Keeps sport records in a local DAO and syncs them with the server through sportRecordRPC, using
 * stored last-sync times as the watermark. onUpdate pulls records newer than the stored time for
 * one relative's PHR code. onCommit pushes locally pending records, removes the accepted ones, and
 * marks tasks for ids the server modified. When the server rejects a commit, it pulls server
 * changes and commits once more. Public writes save locally and then call asyncCommit, and the
 * reads that take a phrCode first run onUpdate in the calling thread.
 */
package cyvofen.service.sport.support;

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
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.SMSportRecordService;
import cyvofen.service.sport.SMSportYearAndWeekObject;
import cyvofen.service.sport.persistence.SMSportRecordDAO;
import cyvofen.service.sport.rpc.SMSportRecordRPC;
import cyvofen.service.task.PHRTaskService;
import cyvofen.service.task.persistence.PHRTaskDAO;

public class SMSportRecordSupport extends XKRelativeSupport implements SMSportRecordService{

    @DaoInject
    private SMSportRecordDAO sportRecordDAO;
    
    @RpcInject
    private SMSportRecordRPC sportRecordRPC;
    
    @DaoInject
    private PHRTaskDAO taskDAO;

    @ServiceInject
    private PHRTaskService taskService;

    public SMSportRecordSupport() {
        XKBaseApplication.initService(this, XKSynchronizeSupport.class, null);
    }
    
    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // The sync time is looked up per relativePhrCode, so each relative's records advance their
        // own watermark.
        String lastTime = sportRecordDAO.getLastSyncTime(relativePhrCode);
        XKUpdateResult<SMSportObject> result = sportRecordRPC.updateSportRecordList(lastTime, relativePhrCode);
        if (result != null && result.isSucceed()) {
            // The watermark moves only on success; after a null or failed result, the same
            // lastTime is sent again on the next update.
            sportRecordDAO.setLastSyncTime(relativePhrCode, result.getUpdateTime());
            sportRecordDAO.addSportRecordInfo(relativePhrCode, result.getRecordList(), false);
        }
        return null;
    }
    
    @Override
    protected JsonObject onCommit() {
        // Pending local records are sent together with the overall last sync time, not a
        // per-relative one.
        List<SMSportObject> sportList = sportRecordDAO.getSyncSportRecord();
        XKCommitResult commitResult = sportRecordRPC.commitSportRecordList(
                getLastSyncTime(), sportList);
        if (commitResult != null) {
            if (commitResult.isSucceed()) {
                // A null commit time keeps the previous watermark.
                if (commitResult.getCommitTime() != null) {
                    sportRecordDAO.setLastSyncTime(commitResult.getCommitTime());
                }
                // Every record that was sent is passed to deleteSynchorizedSportRecord unless its
                // id is in the error set; errored records stay pending for the next commit.
                for (SMSportObject sro : sportList) {
                    String id = sro.getEntityId();
                    // A null error set means no record is skipped.
                    if (commitResult.getErrorIdSet() != null && commitResult.getErrorIdSet().contains(id)) {
                        continue;
                    }
                    sportRecordDAO.deleteSynchorizedSportRecord(id);
                }
                if(commitResult.getModifiedIdMap() != null){
                    // Only the keys of the modified-id map are used, each marking a task record
                    // for update; the map's values are ignored.
                    for (String sportRecordId : commitResult.getModifiedIdMap().keySet()) {
                        taskDAO.setUpdateForPHRRecord(sportRecordId);
                    }
                }    
            } else {
                // On a rejected commit, this pulls server changes since the last sync and then
                // commits again once. A rejected retry is left for the next commit.
                if (isRecommitting()) {
                    // When this commit is already the retry, the method returns without pulling
                    // again, which limits it to a single retry.
                    return null;
                }
                // Unlike onUpdate, this pull uses the overall last sync time and the DAO overloads
                // that take no PHR code.
                XKUpdateResult<SMSportObject> result = sportRecordRPC.updateSportRecordList(
                        getLastSyncTime(), "");
                if (result != null && result.isSucceed()) {
                    sportRecordDAO.setLastSyncTime(result.getUpdateTime());
                    sportRecordDAO.addSportRecordInfo(result.getRecordList(), false);
                    // 更新成功后重新提交
                    commitOnceMore();
                }
            }
        }
        // Every path returns null, so callers get no JSON from a commit.
        return null;
    }

    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(int startIndex,
                                                                                 int dataNumEveryTime) {
        return sportRecordDAO.getSportRecordInfo(startIndex, dataNumEveryTime);
    }

    @Override
    public void addSportRecordInfo(List<SMSportObject> sportList, OnFinishSavingListener listener) {
        // Records are saved with the flag true, unlike the false used for records pulled from the
        // server; sportList must be non-null for the loop that follows.
        sportRecordDAO.addSportRecordInfo(sportList, true);
        for (SMSportObject sport : sportList) {
            taskService.matchTaskWithSportRecord(sport);
        }
        if (listener != null) {
            // The listener fires after the local save and task matching, but before asyncCommit,
            // so it does not wait for the server.
            listener.onFinishSaving();
        }
        asyncCommit();
    }

    @Override
    public void updateSportRecordInfo(SMSportObject sportRecord) {
        sportRecordDAO.updateSportRecordInfo(sportRecord);
        // The change is written locally first, and asyncCommit then pushes it like any other
        // pending record.
        asyncCommit();
    }

    private String getLastSyncTime() {
        return sportRecordDAO.getLastSyncTime();
    }

    @Override
    public SMSportObject getSportObjectById(String recordId) {
        return sportRecordDAO.getSportObjectById(recordId);
    }

    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String phrCode,
                                                                                 int startIndex,
                                                                                 int dataNumEveryTime) {
        // The pull runs in the calling thread before the local read, so the returned page already
        // includes whatever it fetched.
        onUpdate(phrCode);
        return sportRecordDAO.getSportRecordInfo(phrCode, startIndex, dataNumEveryTime);
    }

    @Override
    public boolean hasSyncRecord() {
        List<SMSportObject> sportList = sportRecordDAO.getSyncSportRecord();
        // Returns true only when the DAO reports at least one record still waiting to be
        // committed.
        return sportList != null && !sportList.isEmpty();
    }

    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String phrCode,
                                                                                 SearchArgs searchArgs) {
        // Follows the same pull-then-read order as the paged overload above.
        onUpdate(phrCode);
        return sportRecordDAO.getSportRecordInfo(phrCode, searchArgs);
    }

    @Override
    public SMSportObject getSMSportObjectByByLastTime(String userId) {
        return sportRecordDAO.getSMSportObjectByByLastTime(userId);
    }

}
