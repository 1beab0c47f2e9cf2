/*
 * Declares diet-record storage, with its SQLite implementation named in the DaoSqlite annotation.
 * Calls without a relative argument work on the default store and page over diet tasks. The
 * relative overloads add records for a given person, or read that person's records by page or by
 * test-time range. Paged and ranged reads return lists grouped under year-and-week keys.
 */
package cyvofen.service.diet.persistence;

import java.util.List;
import java.util.Map;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.diet.DMDietYearAndWeekObject;
import cyvofen.service.diet.DMTaskObject;
import cyvofen.service.diet.persistence.sqlite.DietManagementRecordSQLite;

/**
 * 饮食记录信息管理接口类
 */
@DaoSqlite(support = DietManagementRecordSQLite.class)
public interface DietManagementRecordDAO extends XKRelativeDAO {
	
	/**
	 * 保存饮食记录
	 * @param dietList
	 * @param isNeedSync
	 */
	public abstract void addDietRecordInfo(
			List<DMDietRecordObject> dietList, boolean isNeedSync);
	
	/**
	 * 获取饮食记录数据
	 */
	public abstract Map<DMDietYearAndWeekObject, List<DMTaskObject>> getDietRecordInfo(int offset, int count);
	
	/**
	 * 更新饮食记录信息
	 */
	public abstract void updateDietRecordInfo(DMDietRecordObject dietRecord);
	
	/*-------------------for relative-------------------*/
	
	/**
	 * 按用户保存饮食记录
	 */
	public abstract void addDietRecordInfo(String relative, List<DMDietRecordObject> dietList, boolean isNeedSync);

	/**
	 * 按用户分页获取饮食记录
	 */
	public abstract Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(String relative, int offset, int count);

	/**
	 * 按用户及时间范围获取饮食记录
	 */
	public abstract Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(String relative, SearchArgs searchArgs);
	/**
	 * 获取最后一次记录
	 */
	public abstract DMDietRecordObject getDietRecordsByByLastTime(String personPhrCode);
	/*----------for data sync-----------*/

	public List<DMDietRecordObject> getSyncDietRecord();

	/**
	 * Looks records up by their id column and returns a list rather than a single record.
	 */
	public List<DMDietRecordObject> getDietRecordById(String id);
	
	/**
	 * Implemented by passing the diet table name and this id to deleteOperations.
	 */
	public abstract void deleteSynchorizedDietRecord(String id);
}
