package cyvofen.service.task.persistence;

import java.util.Date;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.common.sqlite.XKRelativeDAO;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskStatus;
import cyvofen.service.task.persistence.sqlite.PHRTaskSqlite;

/**
 * 康复任务数据访问接口
 */
@DaoSqlite(support = PHRTaskSqlite.class)
public interface PHRTaskDAO extends XKRelativeDAO {

    /**
     * 保存康复任务及其同步操作，并将保存后的康复任务ID写回传入的对象
     *
     * @param object 康复任务对象
     */
    void saveTaskWithOperation(PHRTaskObject object);

    /**
     * 获取同步创建康复任务
     *
     * @return
     */
    List<PHRTaskObject> getSyncObjects();

    /**
     * 更新康复任务及其同步操作
     *
     * @param object
     */
    void modifyTask(PHRTaskObject object);

    /**
     * 根据日期获取对应的康复任务
     *
     * @param date
     * @return
     */
    List<PHRTaskObject> getTask(String date);

    /**
     * 根据处方ID和日期获取对应的康复任务
     *
     * @param prescriptionId
     * @param date
     * @return PHRTaskObject列表
     */
    List<PHRTaskObject> getTask(String prescriptionId, String date);

    /**
     * 根据处方Id获取处方对应的康复任务
     *
     * @param prescriptionId
     * @return
     */
    List<PHRTaskObject> getTaskByPrescriptionId(String prescriptionId);

    /**
     * Tasks of one prescription from beginDateTime through endDateTime. Any task on the same day
     * as endDateTime is also returned, where the day is the text of endDateTime before its first
     * space.
     */
    List<PHRTaskObject> getTask(String prescriptionId, String beginDateTime, String endDateTime);

    /**
     * 根据处方Id和特定日期查询康复任务
     *
     * @param date
     * @param prescriptionId
     * @return
     */
    List<PHRTaskObject> getTaskByPrescriptionIdAndTime(String date, String prescriptionId);

    /**
     * 修改康复任务的状态
     *
     * @param phrrecordId
     * @param status
     * @param reachTarget
     */
    void changeTaskStatus(String phrrecordId, PHRTaskStatus status, boolean reachTarget);

    /**
     * 拖延康复任务, 第一次拖延时插入数据, 在之后的拖延中更新原有的记录
     *
     * @param taskObj
     */
    void postponeTask(PHRTaskObject taskObj, Date date);

    /**
     * 当同一任务第二次或以上拖延时，更改数据
     *
     * @param taskObj
     * @param date
     */
    void modifyPostponeTask(PHRTaskObject taskObj, Date date);

    /**
     * 根据任务Id，获取康复任务对象
     *
     * @param taskId
     * @return
     */
    PHRTaskObject getTaskByTaskId(String taskId);

    /**
     * Inserts the rows through insertObjects, not through the sync-recording path that
     * saveTaskWithOperation uses.
     */
    void saveTask(List<PHRTaskObject> objects);

    /**
     * Marks every task row with this schedule ID as updated. Does nothing when no row matches.
     */
    void setUpdateForSchedule(String scheduleId);

    /**
     * Marks every task row with this PHRRECORD_ID as updated. Does nothing when no row matches.
     */
    void setUpdateForPHRRecord(String phrRecordId);

    /**
     * Deletes every row whose EXECUTION_ID equals taskId.
     */
    void deleteTask(String taskId);

    /**
     * 根据类型查询本周的康复任务数据
     *
     * @param type
     * @param yearWeek
     * @return
     */
    List<PHRTaskObject> getWeekTaskByType(PHRPrescriptionType type, int yearWeek);

    /**
     * 根据处方Id查询相应的本周的康复任务数据
     *
     * @param prescriptionId
     * @param yearWeek
     * @return
     */
    List<PHRTaskObject> getWeekTaskByPrescriptionId(String prescriptionId, int yearWeek);

    /**
     * 获取最大任务时间
     *
     * @return
     */
    String getRemindTime();

    /**
     * 获取原定于此日期且已拖延的任务的日计划id
     *
     * @param originalDate
     * @return
     */
    List<String> getPostponeTaskByOriginalDate(String originalDate);

    /**
     * 获取顺延至此日期的任务，key为日计划id，value为原定日期
     *
     * @param specificDate
     * @return
     */
    Map<String, String> getPostponeTaskByDelayedDate(String specificDate);

    /**
     * Prescription ID of the task whose PHRRECORD_ID is dietRecordId. Returns null when the ID is
     * null, when not exactly one row matches, or when the prescription ID is null or empty.
     */
    String getDietPrescriptionId(String dietRecordId);

    /**
     * 获取七天内所有的康复任务数据
     * @param dateYesterday
     * @return
     */
    List<PHRTaskObject> getTasksByNearly7DaysOfAllType(Date dateYesterday);

    /**
     * 清除全部任务的同步操作
     */
    void clearOperations();

    /**
     * 清除已提交任务的同步操作
     */
    void deleteOperations(String... ids);
}
