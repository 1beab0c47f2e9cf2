/*
 * Declares the task service used by the rest of the app. It offers lookups of tasks by date, time
 * range, prescription id, week or today. It offers writes that save, modify, postpone, delete,
 * repair or change the status of tasks. It also has matchers that check a recorded diet, blood
 * pressure, blood glucose, sport, medication or inspection entry against existing tasks and return
 * a boolean. The implementation is named by the ServiceSupport annotation rather than in code
 * here. Several of the today lookups take a PHRTaskFilter, a single-method callback the caller
 * supplies.
 */
package cyvofen.service.task;

import java.util.Date;
import java.util.List;
import java.util.Map;

import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.common.service.ServiceSupport;
import cyvofen.service.common.service.XKRelativeService;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.task.support.PHRTaskSuport;

/**
 * Names PHRTaskSuport as the support class for this interface, which itself contains declarations
 * only.
 */
@ServiceSupport(support = PHRTaskSuport.class)
public interface PHRTaskService extends XKRelativeService {

	/**
	 * 任务filter的实现
	 */
	public static interface PHRTaskFilter {
		/**
		 * Receives one task and returns a boolean; the today lookups below take an instance as
		 * their filter argument.
		 */
		public boolean filter(PHRTaskObject task);
	}

	/**
	 * 根据日期查询任务
	 * 
	 * @param date
	 *            日期
	 */
	List<PHRTaskObject> getTaskByDate(String date);

	/**
	 * 根据日期和时间范围查询任务
	 */
	List<PHRTaskObject> getTaskByDate(String date, Date start, Date end);

	/**
	 * 保存任务列表
	 * 
	 * @param typeList
	 *            任务列表
	 */
	void saveTasks(List<PHRTaskObject> typeList);

	/**
	 * 保存或修改任务
	 * 
	 * @param task
	 *            任务
	 */
	void saveOrModifyTask(PHRTaskObject task);

	/**
	 * 改变任务状态(任务完成，任务放弃)
	 * 
	 * @param executionId
	 * @param status
	 */
	void changeTaskStatus(String executionId, PHRTaskStatus status,
			boolean reachTarget);

	/**
	 * 根据处方Id查询结果
	 * 
	 * @param prescriptionId
	 */
	List<PHRTaskObject> getTaskByPrescriptionId(String prescriptionId);

	/**
	 * 根据处方Id，和日期查询
	 * 
	 * @param prescriptionId
	 */
	Map<String, List<PHRTaskObject>> getTaskByPrescriptionId(String prescriptionId, String[] dates);

	/**
	 * 获取任务
	 */
	List<PHRWeekTask> getTask(PHRPrescriptionType type, int start,
			int handleStatus);

	/**
	 * Overload taking a start date string plus handle-status and filter codes and returning
	 * PHRWeekTask lists like getTask; it shares its name with the two lookups above but none of
	 * their parameter types.
	 */
	List<PHRWeekTask> getTaskByPrescriptionId(String strStartDate,
			int handleStatus, int filter);

	/**
	 * 获取任务
	 * 
	 * @param start
	 * @param end
	 */
	Map<String, Map<Integer, List<PHRPrescriptionDetail>>> getBloodpressureTaskByWeek(
			String start, String end);

	/**
	 * Same shape as getBloodpressureTaskByWeek, except that a prescription type is passed and the
	 * inner map is keyed by PHRRemindPeriod instead of Integer.
	 */
	Map<String, Map<PHRRemindPeriod, List<PHRPrescriptionDetail>>> getTaskByWeek(
			PHRPrescriptionType type, String start, String end);

	/**
	 * 根据周起始日期查询饮食history
	 * 
	 * @param startDate
	 * @param endDate
	 */
	Map<String, PHRTaskStatus> getDietHisTaskCurrentMonth(String startDate,
			String endDate);

	/**
	 * 匹配饮食任务
	 * 
	 * @param dietRecordObject
	 */
	boolean matchTaskWithDietRecord(DMDietRecordObject dietRecordObject);

	/**
	 * 匹配血压任务
	 * 
	 * @param bloodpressureRecord
	 */
	boolean matchTaskWithBloodPressureRecord(
			BGPBloodPressureObject bloodpressureRecord);

	/**
	 * 匹配血糖任务
	 * 
	 * @param bloodglucoseRecord
	 */
	boolean matchTaskWithBloodGlucoseRecord(
			BGMBloodGlucoseObject bloodglucoseRecord);

	/**
	 * 匹配运动任务
	 * 
	 * @param doSportsRecord
	 */
	boolean matchTaskWithSportRecord(SMSportObject doSportsRecord);

	/**
	 * 匹配用药任务
	 * 
	 * @param medicationRecord
	 */
	boolean matchTaskWithMedicationRecord(MMMedicationObject medicationRecord);

	/**
	 * 匹配检验任务
	 * 
	 * @param inspectionRecord
	 */
	boolean matchTaskWithInspectionRecord(PictureRecordObject inspectionRecord);

	/**
	 * 刷新任务列表
	 */
	public void refreshTaskList();

	/**
	 * 查询今日的全部非检验任务（包括已经完成的）与changeTaskStatus相关联 filter 过滤条
	 */
	public List<PHRTaskObject> getWeekTaskToday(PHRTaskFilter filter);

	/**
	 * 查询今日（每天）的全部非检验任务（包括已经完成的）与changeTaskStatus相关联 filter 过滤条
	 */
	public List<PHRTaskObject> getAllDayTaskToday(PHRTaskFilter filter);

	/**
	 * 查询今日的全部任务（包括已经完成的）与changeTaskStatus相关联 filter 过滤条
	 */
	public List<PHRTaskObject> getTaskToday(PHRTaskFilter filter);

	/**
	 * 查询今日未完成的任务filter 过滤条
	 */
	public List<PHRTaskObject> getTaskTodayFilter(PHRTaskFilter filter);

	/**
	 * 查询近7日的全部类型任务
	 * 
	 * @param today
	 */
	List<PHRTaskObject> getTasksByNearly7DaysOfAllType(Date today);

	/**
	 * Takes a whole task object, whereas deleteTask below takes only the task id string.
	 */
	public boolean hasTask(PHRTaskObject task2);

	public void deleteTask(String taskId);

	/**
	 * 该任务是否能推迟
	 * 
	 * @param task
	 */
	boolean isPostponeAble(PHRTaskObject task);

	/**
	 * 推迟任务
	 * 
	 * @param task
	 * @param date
	 */
	void postponeTask(PHRTaskObject task, Date date);
	
	
	/**
	 * Receives the object id and the table name as plain strings, with no typed entity.
	 */
	void repairTask(String objectId, String tableName);
}
