package cyvofen.service.sport.persistence;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.SMSportYearAndWeekObject;
import cyvofen.service.sport.persistence.sqlite.SMSportRecordSQLite;

/**
 * Backed by SMSportRecordSQLite, named in the annotation. With isReplace true, both add overloads
 * replace the stored data instead of adding to it; one of them also takes the owning person's
 * code. The week queries return results keyed by SMSportYearAndWeekObject. Per its comment,
 * deleteSynchorizedSportRecord removes a record by id once syncing has finished.
 */
@DaoSqlite(support = SMSportRecordSQLite.class)
public interface SMSportRecordDAO extends XKRelativeDAO {


	/**
	 * 保存运动数据
	 * @param sportList
	 * 			要保存的运动
	 * @param isReplace
	 * 			true:替换原来的数据
	 */
	public void addSportRecordInfo(List<SMSportObject> sportList, boolean isReplace);
	
	/**
	 * 保存运动数据
	 * @param personPhrCode
	 * 			这些运动所属的病人
	 * @param sportList
	 * 			要保存的运动
	 * @param isReplace
	 * 			true:替换原来的数据
	 */
	public void addSportRecordInfo(String personPhrCode, List<SMSportObject> sportList, boolean isReplace);
	
	/**
	 * 修改运动记录
	 * @param sport
	 */
	public void updateSportRecordInfo(SMSportObject sport);
	
	/**
	 * 得到已经同步的运动数据
	 * @return
	 */
	public List<SMSportObject> getSyncSportRecord();
	
	/**
	 * 同步完成后删除数据
	 * @param id
	 */
	public void deleteSynchorizedSportRecord(String id);
	
	
	/**
	 * 得到某年的某一周的运动记录
	 * @param year
	 * @param week
	 * @return 
	 */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(int year, int week);
	
	
	/**
	 * 得到某个病人得到某年的某一周的运动记录
	 * @param personPhrCode
	 * @param year
	 * @param week
	 * @return
	 */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String personPhrCode, int year, int week);
	
	/**
	 * 读取运动记录
	 * @param personPhrCode
	 * @param args 时间段参数
	 * @return
	 */
	public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String personPhrCode, SearchArgs args);
	
	/**
	 * 根据运动记录id返回运动记录实体
	 * @param id
	 * @return
	 */
	public SMSportObject getSportObjectById(String id);
	
	
	/**
	 * 根据之前的最后时间,返回数据
	 * @param lastTime
	 * @return
	 */
	public SMSportObject getSMSportObjectByByLastTime(String lastTime);
}
