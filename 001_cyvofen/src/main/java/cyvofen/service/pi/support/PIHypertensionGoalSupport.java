/*
 * Keeps the blood-pressure goals for a relative's record copied from the server into the local
 * personal-information store. onUpdate needs a logged-in user id and runs only when the store says
 * the goals are not yet updated for today. It starts from the targetId of the latest locally
 * stored goal, requests up to 1000 newer goals, stamps each with the current time and saves it.
 * onCommit uploads nothing, so these goals only move from server to device. The lookups read the
 * stored goal for a start date and use the current system time when the date is null.
 */
package cyvofen.service.pi.support;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.ParamType;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;

import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.common.thrift.XKBaseThriftSupport;
import cyvofen.service.pi.PIHypertensionGoalObject;
import cyvofen.service.pi.PIHypertensionGoalService;
import cyvofen.service.pi.Utils;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIHypertensionRPC;

public class PIHypertensionGoalSupport extends XKRelativeSupport implements PIHypertensionGoalService {

    @DaoInject
    private PersonalInformationDao piDao;

    @RpcInject
    private PIHypertensionRPC hypertensionRPC;

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // With an empty user id there is nobody to fetch for, so the update ends before touching
        // the network or the store.
        if (TextUtils.isEmpty(XKBaseThriftSupport.getUserId()))
            return null;
        // The store decides, from today's date, whether the goals are already up to date; when it
        // answers true, nothing is pulled.
        if (!isUpdateHypertensionGoal()) {
            int startId = 0;
            // 获取本地最后一次同步服务端的血压目标的targetId
            PIHypertensionGoalObject piDbGoalObject = getPIHypertensionGoalObject(relativePhrCode, null);
            if (piDbGoalObject != null && piDbGoalObject.getTargetId() != 0) {
                // The targetId goes through its decimal text into an int, so a value beyond int
                // range throws NumberFormatException. No stored goal, or a targetId of 0, leaves
                // startId at 0 and asks for every goal from the first id.
                startId = Integer.parseInt(String.valueOf(piDbGoalObject.getTargetId()));
            }
            DynamicSearch dynamicSearch = getDynamicSearch(startId);
            // 从服务端拉取血压目标
            List<PIHypertensionGoalObject> hyGoalObjects = hypertensionRPC.getPIHypertensionGoalList(
                    relativePhrCode, dynamicSearch);
            // A null or empty list changes nothing locally.
            if (hyGoalObjects != null && hyGoalObjects.size() > 0) {
                for (PIHypertensionGoalObject goalObject : hyGoalObjects) {
                    // 更新血压目标更新时间
                    goalObject.setUpdateTime(System.currentTimeMillis());
                    piDao.setPIHypertensionGoalObject(relativePhrCode, goalObject);
                }
            }
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        // Goals are never sent back to the server from here, so any modified flag has no effect
        // for this record.
        return null;
    }

    @Override
    public PIHypertensionGoalObject getPIHypertensionGoalObject(String startDateCode) {
        // When the date is null, the current system time from Utils is used as the date code.
        if (startDateCode == null) {
            return piDao.getPIHypertensionGoalObject(Utils.getSysTime());
        }
        return piDao.getPIHypertensionGoalObject(startDateCode);
    }

    @Override
    public PIHypertensionGoalObject getPIHypertensionGoalObject(String relativePhrCode, String startDateCode) {
        if (startDateCode == null) {
            return piDao.getPIHypertensionGoalObject(relativePhrCode, Utils.getSysTime());
        }
        return piDao.getPIHypertensionGoalObject(relativePhrCode, startDateCode);
    }

    @Override
    public boolean isUpdateHypertensionGoal() {
        return piDao.isUpdateHypertensionGoal(Utils.getTodayTime());
    }

    /**
     * Query for ids strictly greater than id, at most 1000, keyed by ID. For example, id 120
     * requests 121 onward. Only one such page is fetched per onUpdate.
     */
    private DynamicSearch getDynamicSearch(int id) {
        DynamicSearch dynamicSearch = new DynamicSearch();
        dynamicSearch.setStartPoint(id);
        dynamicSearch.setQueryCount(1000);
        dynamicSearch.setDirection(SearchDirection.GREATER_THAN);
        dynamicSearch.setParamType(ParamType.ID);
        return dynamicSearch;
    }

}
