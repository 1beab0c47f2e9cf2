/*
 * Keeps the diabetes glucose goals for a relative's record copied from the server into the local
 * personal-information store. onUpdate asks the server for goals newer than the last one stored
 * locally, stamps each with the current time and saves it. onCommit sends nothing, so goals only
 * flow from server to device. The two lookups read the stored goal for a start date and use the
 * current system time when no date is given.
 */
package cyvofen.service.pi.support;

import com.google.gson.JsonObject;
import com.cyvofen.hsplatform.rpc.thrift.common.DynamicSearch;
import com.cyvofen.hsplatform.rpc.thrift.common.ParamType;
import com.cyvofen.hsplatform.rpc.thrift.common.SearchDirection;

import java.util.List;

import cyvofen.frame.inject.DaoInject;
import cyvofen.frame.inject.RpcInject;
import cyvofen.service.common.service.XKRelativeSupport;
import cyvofen.service.pi.PIDiabetesGoalObject;
import cyvofen.service.pi.PIDiabetesGoalService;
import cyvofen.service.pi.Utils;
import cyvofen.service.pi.dao.PersonalInformationDao;
import cyvofen.service.pi.rpc.PIDiabetesRPC;

public class PIDiabetesGoalSupport extends XKRelativeSupport implements PIDiabetesGoalService {

    @DaoInject
    private PersonalInformationDao piDao;

    @RpcInject
    private PIDiabetesRPC diabetesRPC;

    @Override
    protected JsonObject onUpdate(String relativePhrCode) {
        // The whole pull is skipped when the store reports the goals as updated for today's date,
        // and no user id is checked on this path.
        if (!isUpdateDiabetesGoal()) {
            int startId = 0;
            // 获取本地最后一次同步服务端的血糖目标的targetId
            PIDiabetesGoalObject piDbGoalObject = getPIDiabetesGoalObject(relativePhrCode, null);
            if (piDbGoalObject != null && piDbGoalObject.getTargetId() != 0) {
                // targetId is converted through its decimal text, so a value outside int range
                // throws NumberFormatException here. No stored goal, or a targetId of 0, leaves
                // startId at 0 and fetches from the first id.
                startId = Integer.parseInt(String.valueOf(piDbGoalObject.getTargetId()));
            }
            DynamicSearch dynamicSearch = getDynamicSearch(startId);
            // 从服务端拉取血糖目标
            List<PIDiabetesGoalObject> diabetesGoalObjects = diabetesRPC.getPIDiabetesGoalList(
                    relativePhrCode, dynamicSearch);
            // A null or empty reply leaves the local store unchanged.
            if (diabetesGoalObjects != null && diabetesGoalObjects.size() > 0) {
                for (PIDiabetesGoalObject goalObject : diabetesGoalObjects) {
                    // 更新血糖目标更新时间
                    goalObject.setUpdateTime(System.currentTimeMillis());
                    piDao.setPIDiabetesGoalObject(relativePhrCode, goalObject);
                }
            }
        }
        return null;
    }

    @Override
    protected JsonObject onCommit() {
        return null;
    }

    @Override
    public PIDiabetesGoalObject getPIDiabetesGoalObject(String startDateCode) {
        // A null date means "as of now", and Utils.getSysTime() supplies that date code.
        if (startDateCode == null) {
            return piDao.getPIDiabetesGoalObject(Utils.getSysTime());
        }
        return piDao.getPIDiabetesGoalObject(startDateCode);
    }

    @Override
    public PIDiabetesGoalObject getPIDiabetesGoalObject(String relativePhrCode, String startDateCode) {
        if (startDateCode == null) {
            return piDao.getPIDiabetesGoalObject(relativePhrCode, Utils.getSysTime());
        }
        return piDao.getPIDiabetesGoalObject(relativePhrCode, startDateCode);
    }

    @Override
    public boolean isUpdateDiabetesGoal() {
        return piDao.isUpdateDiabetesGoal(Utils.getTodayTime());
    }

    /**
     * Builds an ID-keyed query for records whose id is strictly greater than id, capped at 1000
     * per call. For example, id 57 asks for ids from 58 on, and onUpdate makes only this one call,
     * so at most 1000 goals are taken per update.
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
