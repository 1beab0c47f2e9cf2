/*
 * Stores rehabilitation tasks in an SQLite table and keeps postponement records in a separate
 * taskDelayTable. Task rows are written through the inherited sync-aware insert and update
 * helpers, so each save or change is also queued as a sync operation; getSyncObjects,
 * deleteOperations and clearOperations read and clear that queue. Reads go through select, with
 * this class acting as the RecordBuilder: getOtherColumnNames fixes the column order that
 * newRecord reads by index. Postponing a task first checks taskDelayTable by schedule id, then
 * inserts a new record or updates the existing one.
 */
package cyvofen.service.task.persistence.sqlite;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskStatus;
import cyvofen.service.task.PHRTaskType;
import cyvofen.service.task.persistence.PHRTaskDAO;

/**
 * Implements RecordBuilder so that select(this, ...) and selectOnlySyncOperation(this, ...) can
 * turn rows into PHRTaskObject instances through newRecord.
 */
public class PHRTaskSqlite extends XKRelativeSQLiteSupport implements
        PHRTaskDAO,
        XKBaseSQLiteSupport.RecordBuilder<PHRTaskObject>,
        PHRTaskDelaySQL {

    /**
     * The table name is also passed twice as the key when reading and writing the last sync time.
     */
    public static final String TABLE_NAME = "TASK_TABLE";
    //康复任务Id
    public static final String EXECUTION_ID = "EXECUTION_ID";
    //处方Id
    public static final String PRESCRIPTION_ID = "PRESCRIPTION_ID";
    //处方日计划Id
    public static final String SCHEDULE_ID = "SCHEDULE_ID";
    //处方类型
    public static final String PRESCRIPTION_TYPE = "PRESCRIPTION_TYPE";
    //提醒时间
    public static final String REMIND_TIME = "REMIND_TIME";
    //康复操作Id
    public static final String PHRRECORD_ID = "PHRRECORD_ID";
    //药物、饮食、运动3种康复任务类型的枚举（不区分每天和每周）
    public static final String TASK_TYPE = "TASK_TYPE";
    //康复任务周期————每天或每周？
    public static final String TASK_PERIOD = "TASK_PERIOD";
    //康复任务处理完成时间
    public static final String HANDLE_TIME = "HANDLE_TIME";
    //对康复任务内容的简要说明
    public static final String INTRO = "INTRO";
    /**
     * Holds a PHRTaskStatus constant name, which newRecord turns back into the enum with valueOf.
     */
    public static final String STATUS = "STATUS";
    /**
     * Stored as text and read back with Boolean.valueOf, so any value other than "true" (ignoring
     * case) loads as false.
     */
    public static final String IS_REACHTARGET = "IS_REACHTARGET";
    //康复任务的备注（可能为空，执行康复任务时维护）
    public static final String REMARK = "REMARK";
    //达到的康复值
    public static final String COMPLETE_VALUE = "COMPLETE_VALUE";
    //康复任务的具体内容
    public static final String DETAIL = "DETAIL";
    /**
     * Read back as a boolean; it decides whether copyTaskObject keeps the caller's object,
     * including its detail.
     */
    public static final String REPLACE_TASK = "REPLACE_TASK";
    /**
     * 康复任务所在的年内的周数，yearweek（年-周）的方式显示
     */
    public static final String WEEK_INDEX = "WEEK_INDEX";

    /**
     * No primary key or unique constraint is declared, so the schema itself allows duplicate
     * EXECUTION_ID values; lookups that expect one row return null when they find more than one.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + EXECUTION_ID + " varchar,"
            + PRESCRIPTION_ID + " varchar,"
            + SCHEDULE_ID + " varchar,"
            + PRESCRIPTION_TYPE + " varchar,"
            + REMIND_TIME + " varchar,"
            + PHRRECORD_ID + " varchar,"
            + TASK_TYPE + " varchar,"
            + TASK_PERIOD + " varchar,"
            + HANDLE_TIME + " varchar,"
            + INTRO + " varchar,"
            + STATUS + " varchar,"
            + IS_REACHTARGET + " varchar,"
            + REMARK + " varchar,"
            + WEEK_INDEX + " integer,"
            + COMPLETE_VALUE + " integer,"
            + DETAIL + " varchar,"
            + REPLACE_TASK + " varchar)";

    private static final String SELECT_WITH_EXECUTION_ID = "EXECUTION_ID=? ";
    /**
     * SQLite date() reduces REMIND_TIME to YYYY-MM-DD, so the argument must be a bare day in that
     * form for the comparison to match.
     */
    private static final String SELECT_WITH_USER_DATE = "date(REMIND_TIME)=?";
    /**
     * The fourth argument is the day part of the end bound, so the whole end day is included: with
     * an end of 08:00, a task at 21:00 on that same day still matches.
     */
    private static final String SELECT_WITH_USER_PRESCRIPTION_ID_DATE = "PRESCRIPTION_ID=? AND REMIND_TIME>= ? AND (REMIND_TIME<= ? OR date(REMIND_TIME)=?)";
    private static final String WHERE_PID_COUNT_NUM = "PRESCRIPTION_ID =? AND WEEK_INDEX=?";
    private static final String WHERE_PRESCRIPTION_ID = "PRESCRIPTION_ID=? ";
    private static final String WHERE_PRESCRIPTION_ID_AND_TIME = "PRESCRIPTION_ID=? AND date(REMIND_TIME)=?";
    /**
     * The bound type name has no wildcard, so LIKE acts as an equality test here, case-insensitive
     * for ASCII.
     */
    private static final String WHERE_TYPE_COUNT_NUM = "PRESCRIPTION_TYPE like ? AND WEEK_INDEX=?";
    /**
     * Sport queries match both the plain and the professional sport type in the same week.
     */
    private static final String WHERE_TYPE_COUNT_NUM_SPORT = "(PRESCRIPTION_TYPE = ? OR PRESCRIPTION_TYPE = ?) AND WEEK_INDEX=?";
    private static final String WHERE_USERID_ID_PHRRECORD_ID = "PHRRECORD_ID=? ";

    public PHRTaskSqlite() {
        // Tasks live in the per-user database category.
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    @Override
    public void saveTaskWithOperation(PHRTaskObject object) {
        // For non-replace tasks the handle-time stamp below changes only the copy, and the
        // caller's object is left as it was.
        PHRTaskObject ojb = copyTaskObject(object);
        // The handle time is filled from DateTimeHelper.minus.fdt() only when it is empty and the
        // task is not ignored, so an existing handle time is never overwritten.
        if (TextUtils.isEmpty(ojb.getHandleTime()) && ojb.getStatus() != PHRTaskStatus.INGORE) {
            ojb.setHandleTime(DateTimeHelper.minus.fdt());
        }
        insertWithSyncOperation(TABLE_NAME, ojb, EXECUTION_ID);
        // The insert assigns the id to the object that was written, which is a copy for
        // non-replace tasks, so the id is copied back to the caller here.
        object.setTaskId(ojb.getTaskId());
    }

    @Override
    public void modifyTask(PHRTaskObject object) {
        PHRTaskObject ojb = copyTaskObject(object);
        if (TextUtils.isEmpty(ojb.getHandleTime()) && ojb.getStatus() != PHRTaskStatus.INGORE) {
            ojb.setHandleTime(DateTimeHelper.minus.fdt());
        }
        // Unlike saveTask, this update also records a sync operation keyed by EXECUTION_ID.
        updateWithSyncOperation(TABLE_NAME, ojb, EXECUTION_ID);
    }

    /**
     * 替换任务直接返回原对象；否则复制任务属性，其详情为空
     *
     * @param object 康复任务对象
     * @return 康复任务对象或其副本
     * @see #saveTaskWithOperation(PHRTaskObject)
     */
    private PHRTaskObject copyTaskObject(PHRTaskObject object) {
        PHRTaskObject ojb;
        // A replace task is returned as-is, so later changes such as the handle-time stamp apply
        // directly to the caller's object.
        if (object.isReplaceTask()) {
            ojb = object;
        } else {
            ojb = new PHRTaskObject();
            ojb.setTaskId(object.getTaskId());
            ojb.setCompleteValue(object.getCompleteValue());
            ojb.setDate(object.getDate());
            // Non-replace tasks are written without their prescription detail.
            ojb.setDetail(null);
            ojb.setHandleTime(object.getHandleTime());
            ojb.setIntro(object.getIntro());
            ojb.setPhrRecordId(object.getPhrRecordId());
            ojb.setPrescriptionId(object.getPrescriptionId());
            ojb.setReachTarget(object.isReachTarget());
            ojb.setRemark(object.getRemark());
            ojb.setRemindTime(object.getRemindTime());
            ojb.setReplaceTask(false);
            ojb.setScheduleId(object.getScheduleId());
            ojb.setStatus(object.getStatus());
            ojb.setTaskId(object.getTaskId());
            ojb.setTaskPeriod(object.getTaskPeriod());
            ojb.setTaskType(object.getTaskType());
            ojb.setType(object.getType());
        }
        return ojb;
    }

    @Override
    public void saveTask(List<PHRTaskObject> objects) {
        // Plain bulk insert: no copying, no handle-time stamp and no sync operation is recorded.
        insertObjects(TABLE_NAME, objects);
    }

    @Override
    public void changeTaskStatus(String phrrecordId, PHRTaskStatus status,
                                 boolean reachTaget) {
        // The task is found by PHRRECORD_ID; when no row or more than one row matches, nothing is
        // changed.
        PHRTaskObject object = this.getTaskByRecordId(phrrecordId);
        if (object != null) {
            object.setStatus(status);
            object.setReachTarget(reachTaget);

            if (TextUtils.isEmpty(object.getHandleTime()) &&
                    object.getStatus() != PHRTaskStatus.INGORE) {
                object.setHandleTime(DateTimeHelper.minus.fdt());
            }

            // The whole reloaded row is written back with a sync operation, so only status, target
            // flag and possibly handle time differ from what was stored.
            updateWithSyncOperation(TABLE_NAME, object, EXECUTION_ID);
        }
    }

    @Override
    public void postponeTask(PHRTaskObject taskObj, Date date) {
        // Any existing taskDelayTable row for the schedule id, whatever its isTaskDelayed value,
        // sends this call to the update path.
        if (hasIdentifiedPostponeTask(taskObj)) {
            modifyPostponeTask(taskObj, date);
        } else {
            //拖延信息存入任务拖延表
            Calendar mCalendar = Calendar.getInstance();
            try {
                // If parsing fails, the calendar keeps the current time from getInstance, and that
                // time plus nothing is written as the delayed date.
                mCalendar.setTime(DateTimeHelper.minus.fdt(taskObj.getRemindTime()));
                // Adding to DAY_OF_MONTH rolls over month ends: a task on the 31st moves to the
                // 1st of the next month.
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            ContentValues values = new ContentValues();
            values.put("scheduleId", taskObj.getScheduleId());
            // The flag is stored as the text "true", which the two postponement queries match by
            // binding the same string.
            values.put("isTaskDelayed", Boolean.TRUE.toString());
            // Keeps the original remind time; getPostponeTaskByDelayedDate returns it as the map
            // value.
            values.put("remindeDate", taskObj.getRemindTime());
            values.put("delayedRemindDate", DateTimeHelper.minus.fdt(mCalendar.getTime()));
            insert("taskDelayTable", values);
        }
    }

    @Override
    public void modifyPostponeTask(PHRTaskObject taskObj, Date date) {
        ContentValues values = new ContentValues();
        // Only scheduleId and delayedRemindDate are put, so the remindeDate and isTaskDelayed
        // values from the first insert are not part of this update.
        values.put("scheduleId", taskObj.getScheduleId());
        Calendar mCalendar = Calendar.getInstance();
        try {
            // The new delayed date is one day after the task's current remind time, not after the
            // previous delayed date.
            mCalendar.setTime(DateTimeHelper.minus.fdt(taskObj.getRemindTime()));
            mCalendar.add(Calendar.DAY_OF_MONTH, 1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        values.put("delayedRemindDate", DateTimeHelper.minus.fdt(mCalendar.getTime()));
        // The scheduleId column is named as the match key for the update.
        update("taskDelayTable", values, new String[]{"scheduleId"});
    }

    @Override
    public PHRTaskObject getTaskByTaskId(String taskId) {
        List<PHRTaskObject> list = select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, SELECT_WITH_EXECUTION_ID, new String[]{taskId}, null);
        // Returns null when no row or more than one row has this id.
        return list.size() == 1 ? list.get(0) : null;
    }

    @Override
    public List<PHRTaskObject> getTaskByPrescriptionId(String prescriptionId) {
        // Newest remind time first.
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, WHERE_PRESCRIPTION_ID, new String[]{prescriptionId}, REMIND_TIME + " DESC");
    }

    @Override
    public List<PHRTaskObject> getTaskByPrescriptionIdAndTime(String date, String prescriptionId) {
        // The parameters come in as (date, prescriptionId) but are bound in the order of the where
        // clause, with the prescription id first.
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, WHERE_PRESCRIPTION_ID_AND_TIME, new String[]{prescriptionId, date}, REMIND_TIME + " DESC");
    }

    @Override
    public void setUpdateForSchedule(String scheduleId) {
        // Uses the RecordBuilder form of select, then flags each matching row through its entity
        // id.
        List<PHRTaskObject> list = select(this, SCHEDULE_ID + "=?", new String[]{scheduleId}, null);
        for (PHRTaskObject object : list) {
            setUpdateStatus(TABLE_NAME, object.getEntityId());
        }
    }

    @Override
    public void setUpdateForPHRRecord(String phrRecordId) {
        List<PHRTaskObject> list = select(this, PHRRECORD_ID + "=?", new String[]{phrRecordId}, null);
        for (PHRTaskObject object : list) {
            setUpdateStatus(TABLE_NAME, object.getEntityId());
        }
    }

    @Override
    public void deleteTask(String taskId) {
        // Deletes by EXECUTION_ID without recording a sync operation.
        delete(TABLE_NAME, SELECT_WITH_EXECUTION_ID, taskId);
    }

    @Override
    public List<PHRTaskObject> getWeekTaskByType(PHRPrescriptionType type, int yearWeek) {
        List<PHRTaskObject> listTaskObjects;
        if (type == PHRPrescriptionType.SPORT) {
            listTaskObjects =
                    select(PHRTaskObject.class
                            , TABLE_NAME
                            , EXECUTION_ID
                            , WHERE_TYPE_COUNT_NUM_SPORT
                            , new String[]{type.toString(), PHRPrescriptionType.SPORT_PERFESSIONAL.toString(), String.valueOf(yearWeek)}
                            , REMIND_TIME + " DESC"
                            , null);
        } else {
            listTaskObjects =
                    select(PHRTaskObject.class
                            , TABLE_NAME
                            , EXECUTION_ID
                            , WHERE_TYPE_COUNT_NUM
                            , new String[]{type.toString(), String.valueOf(yearWeek)}
                            , REMIND_TIME + " DESC"
                            , null);
        }
        return listTaskObjects;
    }

    @Override
    public List<PHRTaskObject> getWeekTaskByPrescriptionId(String prescriptionId, int yearWeek) {
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, WHERE_PID_COUNT_NUM, new String[]{prescriptionId, String.valueOf(yearWeek)}, REMIND_TIME + " DESC", null);
    }

    @Override
    public String getLastSyncTime(String relativePhrCode) {
        // Sync time is tracked per relative PHR code under this table's name.
        return getLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME);
    }

    @Override
    public void setLastSyncTime(String relativePhrCode, String lastTime) {
        Log.e("PHRTaskSqlite","设置任务更新时间"+lastTime);
        setLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME, lastTime);
    }

    private PHRTaskObject getTaskByRecordId(String recordId) {
        if (recordId != null) {
            // A null record id returns null without querying; duplicate matches also give null.
            List<PHRTaskObject> list = select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, WHERE_USERID_ID_PHRRECORD_ID, new String[]{recordId}, null);
            if (list.size() == 1) {
                return list.get(0);
            }
        }
        return null;
    }

    @Override
    public List<PHRTaskObject> getSyncObjects() {
        // Returns only the task rows that still have pending sync operations.
        return selectOnlySyncOperation(this, null, null, null);
    }

    @Override
    public List<PHRTaskObject> getTask(String date) {
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, SELECT_WITH_USER_DATE, new String[]{date}, REMIND_TIME + " DESC");
    }

    @Override
    public List<PHRTaskObject> getTask(String prescriptionId, String date) {
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, WHERE_PRESCRIPTION_ID_AND_TIME, new String[]{prescriptionId, date}, REMIND_TIME + " DESC");
    }

    @Override
    public List<PHRTaskObject> getTask(String prescriptionId, String beginDateTime, String endDateTime) {
        String[] args = new String[4];
        args[0] = prescriptionId;
        args[1] = beginDateTime;
        args[2] = endDateTime;
        // Takes the text before the first space, so "yyyy-MM-dd HH:mm:ss" gives "yyyy-MM-dd"; an
        // end bound without a space is used whole.
        args[3] = endDateTime.split(" ")[0];
        return select(PHRTaskObject.class, TABLE_NAME, EXECUTION_ID, SELECT_WITH_USER_PRESCRIPTION_ID_DATE, args, REMIND_TIME + " DESC");
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getIdColumnName() {
        return EXECUTION_ID;
    }

    @Override
    public void clearOperations() {
        clearOperations(TABLE_NAME);
    }

    @Override
    public void deleteOperations(String... ids) {
        deleteOperations(TABLE_NAME, ids);
    }

    @Override
    public String[] getOtherColumnNames() {
        // The order here fixes the columnValues indices in newRecord (0 = PRESCRIPTION_ID through
        // 14 = REPLACE_TASK), so both must change together; WEEK_INDEX is left out and is never
        // loaded into objects.
        return new String[]{
                PRESCRIPTION_ID,
                SCHEDULE_ID,
                PRESCRIPTION_TYPE,
                REMIND_TIME,
                PHRRECORD_ID,
                TASK_TYPE,
                TASK_PERIOD,
                HANDLE_TIME,
                INTRO,
                STATUS,
                IS_REACHTARGET,
                REMARK,
                COMPLETE_VALUE,
                DETAIL,
                REPLACE_TASK
        };
    }

    @Override
    public PHRTaskObject newRecord(String id, String... columnValues) {
        PHRTaskObject object = new PHRTaskObject();
        object.setTaskId(id);
        object.setPrescriptionId(columnValues[0]);
        object.setScheduleId(columnValues[1]);
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null; the same holds for task type and status.
        object.setType(PHRPrescriptionType.valueOf(columnValues[2]));
        object.setRemindTime(columnValues[3]);
        object.setPhrRecordId(columnValues[4]);
        object.setTaskType(PHRTaskType.valueOf(columnValues[5]));
        // The task period is optional; a null column leaves it unset.
        if (columnValues[6] != null) {
            object.setTaskPeriod(PHRRemindPeriod.valueOf(columnValues[6]));
        }
        object.setHandleTime(columnValues[7]);
        object.setIntro(columnValues[8]);
        object.setStatus(PHRTaskStatus.valueOf(columnValues[9]));
        object.setReachTarget(Boolean.valueOf(columnValues[10]));
        object.setRemark(columnValues[11]);
        // COMPLETE_VALUE must hold an integer string, otherwise Integer.valueOf throws
        // NumberFormatException.
        object.setCompleteValue(Integer.valueOf(columnValues[12]));
        String detail = columnValues[13];
        // Detail is stored as JSON and parsed with Gson only when the column is non-empty.
        if (!detail.isEmpty()) {
            Gson gson = new Gson();
            object.setDetail(gson.fromJson(detail, PHRPrescriptionDetail.class));
        }
        object.setReplaceTask(Boolean.valueOf(columnValues[14]));
        return object;
    }

    @Override
    public String getRemindTime() {
        SQLiteReadableDatabase db = getReadableDatabase();
        // MAX on text compares strings, which matches chronological order only when every
        // REMIND_TIME uses the same fixed-width format; on an empty table the single result row
        // holds NULL and null is returned.
        Cursor c = db.rawQuery("SELECT MAX(REMIND_TIME) AS time FROM TASK_TABLE", null);
        c.moveToNext();
        String time = c.getString(c.getColumnIndex("time"));
        c.close();
        return time;
    }

    @Override
    public List<String> getPostponeTaskByOriginalDate(String date) {
        List<String> postponeTaskIdList = new ArrayList<String>();
        String QUERY_POSTPONE_TASK = "SELECT * FROM taskDelayTable"
                + " WHERE isTaskDelayed=? AND remindeDate LIKE ?";
        SQLiteReadableDatabase db = getReadableDatabase();
        // The trailing % makes this a prefix match, so a bare day matches every time on that day.
        Cursor c = db.rawQuery(QUERY_POSTPONE_TASK, new String[]{Boolean.TRUE.toString(), date + "%"});
        while (c.moveToNext()) {
            // Rows without a schedule id are skipped.
            if (c.getString(c.getColumnIndex("scheduleId")) != null) {
                postponeTaskIdList.add(c.getString(c.getColumnIndex("scheduleId")));
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return postponeTaskIdList;
    }

    @SuppressWarnings("resource")
    @Override
    public Map<String, String> getPostponeTaskByDelayedDate(String date) {

        Map<String, String> map = new HashMap<String, String>();
        String QUERY_POSTPONE_TASK = "SELECT * FROM taskDelayTable"
                + " WHERE isTaskDelayed=? AND delayedRemindDate LIKE ?";
        SQLiteReadableDatabase db = getReadableDatabase();
        // The match is on the delayed date, and the map value is the original remind date.
        Cursor c = db.rawQuery(QUERY_POSTPONE_TASK, new String[]{Boolean.TRUE.toString(), date + "%"});
        while (c.moveToNext()) {
            if (c.getString(c.getColumnIndex("scheduleId")) != null
                    && c.getString(c.getColumnIndex("remindeDate")) != null) {
                // If several rows share a schedule id, the last one read replaces earlier entries
                // in the map.
                map.put(
                        c.getString(c.getColumnIndex("scheduleId")),
                        c.getString(c.getColumnIndex("remindeDate")));
            }
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }

        return map;
    }

    private boolean hasIdentifiedPostponeTask(PHRTaskObject taskObj) {
        String QUERY_TASK_HAVE_DELAYED = "SELECT * FROM taskDelayTable"
                + " WHERE scheduleId=?";
        SQLiteReadableDatabase db = getReadableDatabase();
        Cursor c = db.rawQuery(QUERY_TASK_HAVE_DELAYED, new String[]{
                taskObj.getScheduleId()
        });
        // Any matching row counts, so one existing record is enough to send the call to the update
        // path.
        int count = c.getCount();
        if (c != null && !c.isClosed()) {
            c.close();
        }
        if (count == 0) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String getDietPrescriptionId(String dietRecordId) {
        // Looks the task up by PHRRECORD_ID without checking the task type, and returns null when
        // the record is missing or its prescription id is null or empty.
        PHRTaskObject recordObject = this.getTaskByRecordId(dietRecordId);
        if (recordObject != null && recordObject.getPrescriptionId() != null && !recordObject.getPrescriptionId().isEmpty()) {
            return recordObject.getPrescriptionId();
        }
        return null;
    }

    /**
     * 获取7天内所有的康复任务，包括饮食，运动，药物
     *
     * @param dateYesterday
     * @return
     */
    @SuppressLint("SimpleDateFormat")
    @Override
    public List<PHRTaskObject> getTasksByNearly7DaysOfAllType(Date dateYesterday) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateYesterday);
        // The lower bound keeps the time of day: with 10:00 passed in, the window starts at 10:00
        // seven days earlier, so tasks earlier that morning are left out.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        String date7DaysAgo = simpleDateFormat.format(calendar.getTime());
        // Both bounds are inclusive string comparisons, which work only when REMIND_TIME uses the
        // same yyyy-MM-dd HH:mm:ss format.
        String selection = "REMIND_TIME <= ? and REMIND_TIME >=  ?";
        String[] selectionArgs = new String[2];
        // The first argument is the upper bound and the second the lower bound, matching the order
        // of the placeholders.
        selectionArgs[0] = simpleDateFormat.format(dateYesterday);
        selectionArgs[1] = date7DaysAgo;
        List<PHRTaskObject> listTaskObjects =
                select(PHRTaskObject.class
                        , TABLE_NAME
                        , EXECUTION_ID
                        , selection
                        , selectionArgs
                        , null);
        return listTaskObjects;
    }
}
