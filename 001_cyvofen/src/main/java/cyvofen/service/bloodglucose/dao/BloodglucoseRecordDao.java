/*
 * Declares the storage operations for blood glucose records, and the DaoSqlite annotation names
 * BloodglucoseRecordSQLite as their implementation. Records are saved with or without a pending
 * sync entry, then read back singly, counted, or grouped into maps keyed by year and week, and
 * their sync entries can be listed and cleared.
 */
package cyvofen.service.bloodglucose.dao;

import java.util.List;
import java.util.Map;

import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMYearAndWeekObject;
import cyvofen.service.bloodglucose.dao.sqlite.BloodglucoseRecordSQLite;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;

@DaoSqlite(support = BloodglucoseRecordSQLite.class)
public interface BloodglucoseRecordDao extends XKRelativeDAO {
    
    /**
     * 根据记录id查询血糖记录
     * 
     * @param recordId
     * @return
     */
    public BGMBloodGlucoseObject getRecordById(String recordId);

    /**
     * 本地数据库的血糖记录数
     * 
     * @return
     */
    public int getBGMRecordCount();

    /**
     * 将血糖记录存到本地数据库
     * 
     * @param userId 用户id
     * @param bgList 血糖信息
     * @param update 是否要同步到服务器
     */
    public void addBloodGlucoseInfo(String userId, List<BGMBloodGlucoseObject> bgList, boolean update);

    /**
     * 分页查询
     * 
     * @param startIndex 起始位置
     * @param pageSize 查询条数
     * @return
     */
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(int startIndex,
            int pageSize);

    /**
     * Same grouping as the overload above, but key is handed to the implementation's row query and
     * to its database lookup.
     */
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(String key, int startIndex,
            int pageSize);

    /**
     * Returns the record with the latest date, or null when none is stored.
     */
    public BGMBloodGlucoseObject getBPMRecordsByByLastTime(String userId);

    /**
     * Returns the records dated from the first to the last day of the given week, with both ends
     * included.
     */
    public List<BGMBloodGlucoseObject> getBGMRecordsByWeek(int year, int week);

    /**
     * Groups by year and week the records whose date lies within the search arguments' start and
     * end times.
     */
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(String key,
            SearchArgs searchArgs);
    
    /**
     * 更新血糖记录
     *
     * @param bloodGlucoseObject
     */
    public void updateBloodGlucoseRecordInfo(BGMBloodGlucoseObject bloodGlucoseObject);

    /**
     * 获取本地需要同步到服务器的数据
     * 
     * @return
     */
    public List<BGMBloodGlucoseObject> getSyncBloodGlucoseRecord();

    /**
     * 删除本地同步标志
     * 
     * @param syncId 记录id
     */
    public void deleteSynchorizedBGRecord(String syncId);

}
