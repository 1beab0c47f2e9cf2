package cyvofen.service.bloodpressure.persistence;

import java.util.List;
import java.util.Map;

import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPYearAndWeekObject;
import cyvofen.service.bloodpressure.persistence.sqlite.BloodPressureRecordSQLite;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;

/**
 * 血压诊所数据库操作
 */
@DaoSqlite(support = BloodPressureRecordSQLite.class)
public interface BloodPressureRecordDao extends XKRelativeDAO {
   
    /**
     * 添加血压信息
     * 
     * @param list
     */
    public void addBloodPressureInfo(String userId, List<BGPBloodPressureObject> list, boolean batch);

    /**
     * 更新血压信息
     * 
     * @param record
     */
    public void updateBloodPressureRecordInfo(BGPBloodPressureObject record);

   
   /**
     * 获取血压信息
     * 
     * @param year
     * @param week
     */
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(int year, int week);
    
    /**
     * Same shape as the year/week overload above, but limited to one user; results are grouped
     * under BGPYearAndWeekObject keys.
     */
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(String userId, int year, int week);
    
 
    /**
     * BloodPressureRecord获取血压需要同步的数据的方法(未做同步的血压数据)
     * 
     * @return List<BGPBloodPressureObject>
     */
    public List<BGPBloodPressureObject> getSyncBloodPressureRecord();
    
    /**
     * 删除已经同步完的血压信息
     * 
     * @param userId
     */
    public void deleteSynchorizedBPRecord(String userId);
    
    /**
     * 获取单个血压信息
     * @param recordId
     */
    public BGPBloodPressureObject getRecordById(String recordId);
    
    /**
     * 组合查询血压数据
     * @param userId
     * @param searchArgs
     */
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(String userId, SearchArgs searchArgs);

    /**
     * 获取血压数据
     * 
     * @param startIndex
     * @param endIndex
     */
    public List<BGPBloodPressureObject> getBPRecordList(String userId, int startIndex, int endIndex);

    /**
     * 按照周次获取血压记录
     * @param weekYear 周次所属年份
     * @param week 周次
     */
    public List<BGPBloodPressureObject> getBPMRecordsByWeek(int weekYear, int week); 
   
    /**
     * 按照日期获取血压记录
     * @param startTime 开始日期 yyyy-MM-dd form
     * @param endTime end time yyyy-MM-dd form
     */
    public List<BGPBloodPressureObject> getBPMRecordsByDate(String userId, String startTime, String endTime); 
   
    /**
     * 按照上次血压测量时间的周次获取当前页
     */
    public BGPBloodPressureObject getBPMRecordsByByLastTime(String userId);
    
    /**
     * Takes no userId, unlike getBPRecordList or getBPMRecordsByDate, so any user filtering is
     * left to BloodPressureRecordSQLite.
     */
    public int getBGPRecordCount();
}
