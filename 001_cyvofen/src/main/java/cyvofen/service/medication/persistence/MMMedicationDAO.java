package cyvofen.service.medication.persistence;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.medication.MMMedicationYearAndWeekObject;
import cyvofen.service.medication.persistence.sqlite.MMMedicationSQLite;

/**
 * 用药DAO接口
 * 
 */
@DaoSqlite(support=MMMedicationSQLite.class)
public interface MMMedicationDAO extends XKRelativeDAO {
	/**
	 * Returns a list rather than one record because the table puts no unique constraint on
	 * medicationId, so several rows can share an id. An id with no rows gives no records. Updates
	 * and sync deletions keyed by the same id act on every matching row. The grouped getMedication
	 * queries below return maps keyed by year and week, newest first.
	 */
	List<MMMedicationObject> getMedicationRecordById(String id);
	/**
	 * 用药数据查询
	 * @param dataStartIndex
	 * @param dataNum
	 * @return
	 */
	
	Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(int dataStartIndex, int dataNum);
	
	/**
	 * 根据日期查询
	 * @param medicationDate
	 * @param time
	 * @param prandialStatus
	 * @return
	 */
    List<MMMedicationObject> getMedication(String medicationDate, String time, MMMedicationPeriod prandialStatus);
	
	/**
	 * 用药数据插入
	 * @param objectList
	 * @param bool
	 */
	void addMedication(List<MMMedicationObject> objectList, boolean bool);

	/**
	 * 用药数据更新
	 * @param obj
	 */
	void updateMedication(MMMedicationObject obj);
	
	/**
	 * 用药数据查询
	 * @param dataStartIndex
	 * @param dataNum
	 * @return
	 */
	
	Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(String userID, int dataStartIndex, int dataNum);
	
	/**
	 * 用药 数据插入
	 * @param objectList
	 * @param bool
	 */
	void addMedication(String userID, List<MMMedicationObject> objectList, boolean bool);
	
	/**
	 * 用药数据查询
	 * @param msarchrgs
	 * @return 按年和周分组的用药记录
	 */
	public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> getMedication(String userID,SearchArgs msarchrgs);
	
	/**
	 * 获取按用药时间排序的最后一条用药记录
	 * @param userID
	 * @return
	 */
	MMMedicationObject getMMMedicationRecordsByLastTime(String userID);
	
	/**
	 * 删除某条用药记录的同步操作
	 * @param id 用药记录ID
	 */
	void deleteSynchorizedMedication(String id);
	
    /**
     * 获取需要同步的用药信息
     * @return
     */
    List<MMMedicationObject> getSyncMedication();
}
