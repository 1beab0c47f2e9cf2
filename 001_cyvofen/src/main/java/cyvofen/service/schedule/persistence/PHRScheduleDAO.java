/*
 * Declares the schedule storage that PHRScheduleSqlite implements through @DaoSqlite. Writes come
 * in two kinds: the saveScheduleWithSyncOperation variants also record a sync operation, while
 * saveSchedules only stores rows. getSyncObjects reads the schedules waiting to be submitted, and
 * deleteOperations clears the operations of those that were submitted, so the two calls pair up
 * around each commit. The other members are lookups by id, prescription, day, type or week, and
 * deletions.
 */
package cyvofen.service.schedule.persistence;

import java.util.Date;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.persistence.sqlite.PHRScheduleSqlite;

/**
 * 日程数据访问接口（表SCHEDULE，读视图SCHEDULE_VIEW）
 */
@DaoSqlite(support = PHRScheduleSqlite.class)
public interface PHRScheduleDAO extends XKRelativeDAO {

	/** 替换处方的日程并记录同步操作 */
	void saveScheduleWithSyncOperation(String prescriptionId, List<PHRScheduleObject> schedules, boolean decomposition);

	/**
	 * Single-schedule form of the save that also records a sync operation.
	 */
	void saveScheduleWithSyncOperation(PHRScheduleObject schedule);

	/** 保存日程（不记录同步操作） */
	void saveSchedules(List<PHRScheduleObject> schedules);

	PHRScheduleObject getScheduleByScheduleId(String scheduleId);

	List<PHRScheduleObject> getScheduleByPrescriptionId(String prescriptionId);

	void modifySchedule(PHRScheduleObject scheduleNow);

	void deleteSchedule(String scheduleId);

	void deleteScheduleWithPrescriptionId(String prescriptionId);

	/** 待提交的日程 */
	List<PHRScheduleObject> getSyncObjects();

	/** 某天有效的日程 */
	List<PHRScheduleObject> getFeatureSchedule(String startTime);

	/**
	 * Same day query, narrowed to one prescription.
	 */
	List<PHRScheduleObject> getFeatureSchedule(String startTime, String prescriptionId);

	List<PHRScheduleObject> getScheduleByType(String startDate, PHRPrescriptionType type);

	void setSchedule(PHRScheduleObject schedule);

	void deleteScheduleWhenReset(String scheduleId);

	int getByDateBetweenPrescriptionIdNum(String startTime, String endTime, String prescriptionId);

	/** 清除已提交日程的同步操作 */
	void deleteOperations(String... scheduleIds);

	List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] dateArray);

	/**
	 * Same week query, narrowed to one prescription type.
	 */
	List<PHRScheduleObject> getPHRScheduleObjectForWeek(String[] dateArray, PHRPrescriptionType type);

	int getBeginToNowWeekNum(String nowDateStr);

	int getBeginToNowWeekNumForType(String nowDateStr, PHRPrescriptionType type);

	/**
	 * Week query for one prescription, returned as one flat list.
	 */
	List<PHRScheduleObject> getPHRScheduleObjectForWeekByPrescriptionId(String[] dateArray, String prescriptionId);

	/**
	 * Takes the same inputs as the previous query but returns the schedules split into lists under
	 * string keys instead of one list.
	 */
	Map<String, List<PHRScheduleObject>> getPHRScheduleObjectForDateByPrescriptionId(String[] dateArray, String prescriptionId);

	List<PHRScheduleObject> getSchedulesByNearly7DaysOfAllType(Date dateTime);
}
