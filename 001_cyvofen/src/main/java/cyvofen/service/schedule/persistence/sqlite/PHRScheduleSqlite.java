/*
 * Stores prescription schedules in the SCHEDULE table and reads them back through SCHEDULE_VIEW,
 * which joins each row to the prescription table and takes the validity window from the
 * prescription's start and end dates. Writes always target the table, some through the base
 * class's sync-operation helpers, while every read goes through the view, so both CREATE_TABLE and
 * CREATE_VIEW must be run before reading. Reads either go through the base select with this class
 * as the ViewRecordBuilder, where newRecord rebuilds objects from column strings, or through raw
 * cursors that build objects directly. Date queries turn a date into a week-day name and filter on
 * WEEK_DAY plus the validity window.
 */
package cyvofen.service.schedule.persistence.sqlite;

import android.annotation.SuppressLint;
import android.database.Cursor;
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
import cyvofen.service.common.enums.XKWeek;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.prescription.persistence.sqlite.PHRPrescriptionSqlite;
import cyvofen.service.schedule.PHRScheduleObject;
import cyvofen.service.schedule.persistence.PHRScheduleDAO;

/**
 * Acts both as the schedule DAO and as the record builder the base class calls for its own rows,
 * so getOtherColumnNames and newRecord must stay in step.
 */
public class PHRScheduleSqlite extends XKRelativeSQLiteSupport
		implements PHRScheduleDAO,XKBaseSQLiteSupport.ViewRecordBuilder<PHRScheduleObject> {
	/**	日程ID*/
	public static final String SCHEDULE_ID			= "SCHEDULE_ID";
	/**	处方ID*/
	public static final String PRESCRIPTION_ID		= "PRESCRIPTION_ID";
	/**	处方类型*/
	public static final String PRESCRIPTION_TYPE	= "PRESCRIPTION_TYPE";
	/**	提醒频次*/
	public static final String REMIND_PERIOD		= "REMIND_PERIOD";
	/**	提醒时间*/
	public static final String REMIND_TIME			= "REMIND_TIME";
	/**	开始时间*/
	public static final String VALID_BEGIN_TIME		= "VALID_BEGIN_TIME";
	/**	结束时间*/
	public static final String VALID_END_TIME		= "VALID_END_TIME";
	/**  星期几*/
	public static final String WEEK_DAY				= "WEEK_DAY";
	/**  处方详情*/
	public static final String PRESCRIPTION_DETAIL	= "PRESCRIPTION_DETAIL";
	/**  表名*/
	public static final String TABLE_NAME			= "SCHEDULE";
	// ----------处方表-----------
	/**	处方开始时间标识*/
	public static final String P_START_DATE			= "startDate";
	/**	处方结束时间标识*/
	public static final String P_END_DATE			= "endDate";
	/**	处方ID标识*/
	public static final String P_PRESCRIPTION_ID	= "prescriptionId";
	/**	处方表标识*/
	public static final String P_TABLE_NAME			= "XKPrescriptionTable";
	
	/**  视图名*/
	public static final String VIEW_NAME			= "SCHEDULE_VIEW";
	
	/** 创建表*/
	public static final String CREATE_TABLE =
			"CREATE TABLE "
			+ TABLE_NAME
			+ "("
			+ SCHEDULE_ID				+ " varchar,"
			+ PRESCRIPTION_ID			+ " varchar,"
			+ PRESCRIPTION_TYPE			+ " varchar,"
			+ REMIND_PERIOD				+ " varchar,"
			+ REMIND_TIME				+ " varchar,"
			+ VALID_BEGIN_TIME			+ " varchar,"
			+ VALID_END_TIME			+ " varchar,"
			+ WEEK_DAY					+ " varchar,"
			+ PRESCRIPTION_DETAIL		+ " varchar"
			+ ")";

	/**
	 * VALID_BEGIN_TIME and VALID_END_TIME in the view come from the prescription's startDate and
	 * endDate, not from the schedule's own columns. Because this is an inner join, a schedule with
	 * no matching prescription row is invisible to every read in this class.
	 */
	public static final String CREATE_VIEW =
			"CREATE VIEW "+ VIEW_NAME	+" AS SELECT s."+SCHEDULE_ID+",s."+PRESCRIPTION_ID+",s."+PRESCRIPTION_TYPE+",s."+REMIND_PERIOD+",s."+REMIND_TIME
			+",p."+P_START_DATE+" AS "+VALID_BEGIN_TIME+",p."+P_END_DATE+" AS "+VALID_END_TIME+",s."+WEEK_DAY+",s."+PRESCRIPTION_DETAIL
			+" "+"FROM "+TABLE_NAME+" s JOIN "+P_TABLE_NAME+" p ON s."+PRESCRIPTION_ID+" = p."+P_PRESCRIPTION_ID;
	
	/** 处方详情*/
	@PersistenceColumn(name=PRESCRIPTION_DETAIL,isToJson=true)
	private PHRPrescriptionDetail prescriptionDetail;

	/**
	 * 构造函数
	 */
	public PHRScheduleSqlite(){
		// Binds this DAO to the user category of databases held by the base class.
		super(DatabaseCategory.USER);
	}

	/**
	 * @param prescriptionId 处方Id
	 * @param schedules 日程列表
	 * @param decomposition  true 时总是保存，否则仅在与已有日程数量不一致时保存
	 * 
	 */
	@Override
	public void  saveScheduleWithSyncOperation(String prescriptionId,List<PHRScheduleObject> schedules, boolean decomposition) {
		// The count is read through the view, so schedules whose prescription is missing from the
		// prescription table count as zero. For example, with 3 stored and 3 passed and
		// decomposition false, nothing is inserted. With 3 stored and 4 passed, all 4 are
		// inserted.
		List<PHRScheduleObject> list=getScheduleByPrescriptionId(prescriptionId);
		if(decomposition || list.size()!=schedules.size()){
			insertWithSyncOperation(TABLE_NAME,schedules);
		}
	}
	@Override
	public void  saveScheduleWithSyncOperation(PHRScheduleObject schedule) {
		// SCHEDULE_ID is passed as the identifying column for the sync record of this single
		// insert.
		insertWithSyncOperation(TABLE_NAME, schedule,SCHEDULE_ID);
	}
	/**
	 * @param schedules 日程列表
	 */
	@Override
	public void  saveSchedules(List<PHRScheduleObject> schedules) {
		insertObjects(TABLE_NAME,schedules);
	}

	/**
	 * @param scheduleId  主键
	 * @return 日程信息	PHRScheduleObject
	 */
	@Override
	public PHRScheduleObject getScheduleByScheduleId(String scheduleId) {
		List<PHRScheduleObject> scheduleList = select(PHRScheduleObject.class,VIEW_NAME, SCHEDULE_ID, SELECT_WITH_SCHEDULE_ID,new String[]{scheduleId}, null);
		// Zero matches and duplicate ids both give null, so a caller cannot tell a missing
		// schedule from a duplicated one.
		return scheduleList.size() == 1 ? scheduleList.get(0) : null;
	}

	/**
	 * @param prescriptionId 处方Id
	 * @return 日程列表	List<PHRScheduleObject>
	 */
	@Override
	public List<PHRScheduleObject>  getScheduleByPrescriptionId(String prescriptionId) {
		return select(PHRScheduleObject.class,VIEW_NAME, SCHEDULE_ID, SELECT_WITH_PRESCRIPTION_ID, new String[]{prescriptionId}, null);
	}

	/**
	 * SELECT where clause
	 */
	private static final String SELECT_WITH_SCHEDULE_ID = SCHEDULE_ID + "=? ";
	private static final String SELECT_WITH_PRESCRIPTION_ID = PRESCRIPTION_ID + "=? ";

	/**
	 * @param scheduleNow 日程信息
	 */
	@Override
	public void  modifySchedule(PHRScheduleObject scheduleNow) {
		PHRPrescriptionType type = scheduleNow.getPrescriptionType();
		// isValid holds only for blood pressure and blood sugar schedules. The two following flags
		// test that no reminder period is set and that the reminder time is null or empty.
		boolean isValid = type == PHRPrescriptionType.BLOODPRESSURE || type ==  PHRPrescriptionType.BLOODSUGAR;
		boolean isInvalid = scheduleNow.getRemindPeriod() == null;
		boolean isInvalidate = scheduleNow.getRemindTime() == null || scheduleNow.getRemindTime().isEmpty();
		// Only a blood pressure or blood sugar schedule with no period and no time is updated
		// without a sync operation. For example, a BLOODSUGAR row with a null period and an empty
		// time takes the plain update, while the same row with a time set is synced.
		if(isValid && isInvalid && isInvalidate){
			update(TABLE_NAME,scheduleNow, SCHEDULE_ID);
		}else{
			updateWithSyncOperation(TABLE_NAME,scheduleNow, SCHEDULE_ID);
		}
	}

	/**
	 * @param scheduleId 日程主键
	 */
	@Override
	public void deleteSchedule(String scheduleId) {
		// Deletes from the table directly and bypasses the sync helpers, unlike the save methods.
		delete(TABLE_NAME, SELECT_WITH_SCHEDULE_ID, scheduleId);
	}

	/**
	 * @param prescriptionId 处方Id
	 */
	@Override
	public void deleteScheduleWithPrescriptionId(String prescriptionId) {
		delete(TABLE_NAME, SELECT_WITH_PRESCRIPTION_ID, prescriptionId);
	}

	@Override
	public String getLastSyncTime(String relativePhrCode) {
		// The table name is passed for both name arguments, so the sync timestamp is keyed by the
		// relative's code plus SCHEDULE.
		return getLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME);
	}

	@Override
	public void setLastSyncTime(String relativePhrCode, String lastTime) {
		// Logs at error level on every call, whatever the value.
		Log.e("PHRScheduleSqlite","设置时间表更新时间"+ lastTime);
		setLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME, lastTime);
	}

	/**
	 * sync object
	 */
	@Override
	public List<PHRScheduleObject> getSyncObjects() {
		// Passes this object as the builder, so pending rows come back through newRecord.
		return this.selectOnlySyncOperation(this,null,null,null);
	}

	@Override
	public String getViewName() {
		return VIEW_NAME;
	}

	@Override
	public String getTableName() {
		return TABLE_NAME;
	}

	@Override
	public String getIdColumnName() {
		return SCHEDULE_ID;
	}
	@Override
	public String[] getOtherColumnNames() {
		// The order here fixes the order of the columns handed to newRecord. It must match the
		// index sequence there exactly.
		return new String[]{PRESCRIPTION_ID,PRESCRIPTION_TYPE,REMIND_PERIOD,
				REMIND_TIME,VALID_BEGIN_TIME,VALID_END_TIME,WEEK_DAY,PRESCRIPTION_DETAIL};
	}

	@Override
	public PHRScheduleObject newRecord(String id, String... columns) {
		// Each column is taken by a post-incremented index, so the eight values are read in the
		// getOtherColumnNames order.
		int index=0;
		String prescriptionId = columns[index++];
		String prescriptionType = columns[index++];
		String remindPeriod = columns[index++];
		String remindTime =columns[index++];
		String validBeginTime =  columns[index++];
		String validEndTime = columns[index++];
		String weekDay = columns[index++];
		String prescriptionDetail = columns[index++];
		return this.newRecord(id, prescriptionId,prescriptionType,remindPeriod,remindTime,
				validBeginTime,validEndTime,weekDay,prescriptionDetail);
	}

	private PHRScheduleObject newRecord(String scheduleId,
			String prescriptionId, String prescriptionType,
			String remindPeriod, String remindTime, String validBeginTime,
			String validEndTime, String weekDay, String prescriptionDetail) {
		PHRScheduleObject schedule = new PHRScheduleObject();
		schedule.setScheduleId(scheduleId);
		schedule.setPrescriptionId(prescriptionId);
		// Unlike the remind period, the type and week day are converted with no null check, so
		// rows read this way need both columns filled.
		schedule.setPrescriptionType(PHRPrescriptionType.valueOf(prescriptionType));
		if(remindPeriod != null){
			schedule.setRemindPeriod(PHRRemindPeriod.valueOf(remindPeriod));
		}
		schedule.setRemindTime(remindTime);
		schedule.setValidBeginTime(validBeginTime);
		schedule.setValidEndTime(validEndTime);
		schedule.setWeekDay(XKWeek.valueOf(weekDay));
		// A null detail column gives Gson a null string, which yields a null detail.
		schedule.setPrescriptionDetail(new Gson().fromJson(prescriptionDetail, PHRPrescriptionDetail.class));
		return schedule;
	}
	/**
	 * 获取某日的日程
	 */
	@Override
	public List<PHRScheduleObject> getFeatureSchedule(String startTime) {
		Calendar calendar = Calendar.getInstance();
		try {
			// If startTime cannot be parsed, the method returns null rather than an empty list.
			calendar.setTime(DateTimeHelper.minus.fd(startTime));
		} catch (ParseException e) {
			return null;
		}
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Its XKWeek name is what
		// is compared against the stored WEEK_DAY text.
		String today = XKWeek.createXKWeek(dayOfWeek).toString();
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();
		// Placeholders bind in this order: week day, then startTime three times for the window,
		// where an open-ended prescription with a null end also matches, then startTime once more
		// for the task subquery. The weekAgoDate value is concatenated into the SQL text rather
		// than bound. The subquery drops any prescription that has an INSPECTION task in
		// TASK_TABLE whose reminder date differs from startTime. All comparisons are on text, so
		// stored times must sort lexically.
		final String QUERY_SQL=
				"SELECT * FROM "
				+ VIEW_NAME
				+ " WHERE "
				+ WEEK_DAY +"=? AND " + VALID_BEGIN_TIME + " <="+ PHRPrescriptionSqlite.weekAgoDate()
				+" AND "
				+ "(? >= " + VALID_BEGIN_TIME + " AND ? <=" + VALID_END_TIME + " OR ?>=" + VALID_BEGIN_TIME + " AND " + VALID_END_TIME +" is NULL)"
				+" AND " + PRESCRIPTION_ID + " NOT IN(SELECT PRESCRIPTION_ID FROM TASK_TABLE"
						+" WHERE PRESCRIPTION_TYPE='INSPECTION'" 
						+" AND DATE(REMIND_TIME)!=?)";
		Cursor c=getReadableDatabase().rawQuery(QUERY_SQL, new String[]{today,startTime,startTime,startTime,startTime});
		while(c.moveToNext()){

			PHRScheduleObject obj = new PHRScheduleObject();
			obj.setPrescriptionId(c.getString(c.getColumnIndex(PRESCRIPTION_ID)));
			String type = c.getString(c.getColumnIndex(PRESCRIPTION_TYPE));
			// Type, period, week day and detail are each set only when the column is non-null. An
			// empty detail string is also skipped, so those fields stay unset instead of failing.
			if(type != null){
				obj.setPrescriptionType(PHRPrescriptionType.valueOf(type));
			}
			String period = c.getString(c.getColumnIndex(REMIND_PERIOD));
			if(period != null){
				obj.setRemindPeriod(PHRRemindPeriod.valueOf(period));
			}
			obj.setRemindTime(c.getString(c.getColumnIndex(REMIND_TIME)));
			obj.setScheduleId(c.getString(c.getColumnIndex(SCHEDULE_ID)));
			obj.setValidBeginTime(c.getString(c.getColumnIndex(VALID_BEGIN_TIME)));
			obj.setValidEndTime(c.getString(c.getColumnIndex(VALID_END_TIME)));
			String weekDay = c.getString(c.getColumnIndex(WEEK_DAY));
			if(weekDay != null){
				obj.setWeekDay(XKWeek.valueOf(weekDay));
			}
			String pDetail = c.getString(c.getColumnIndex(PRESCRIPTION_DETAIL));
			if(pDetail != null && !pDetail.equals("")){
				PHRPrescriptionDetail data=new Gson().fromJson(pDetail, PHRPrescriptionDetail.class);
				obj.setPrescriptionDetail(data);
			}
			scheduleList.add(obj);
		}
		// The cursor is closed only after the loop has finished; the list is returned even if it
		// is empty.
		if(c!=null && !c.isClosed()){
			c.close();
		}
		return scheduleList;
	}
	
	/**
	 * 获取某日的日程
	 */
	@Override
	public List<PHRScheduleObject> getFeatureSchedule(String startTime,String prescriptionId) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(DateTimeHelper.minus.fd(startTime));
		} catch (ParseException e) {
			return null;
		}
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		String today = XKWeek.createXKWeek(dayOfWeek).toString();
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();
		// This is the same filter as the single-argument version plus PRESCRIPTION_ID=?, so
		// prescriptionId binds fifth, between the window arguments and the task-subquery date.
		final String QUERY_SQL=
				"SELECT * FROM "
				+ VIEW_NAME
				+ " WHERE "
				+ WEEK_DAY +"=? AND " + VALID_BEGIN_TIME + " <="+ PHRPrescriptionSqlite.weekAgoDate()
				+" AND "
				+ "(? >= " + VALID_BEGIN_TIME + " AND ? <=" + VALID_END_TIME + " OR ?>=" + VALID_BEGIN_TIME + " AND " + VALID_END_TIME +" is NULL) "
				+" AND" +" " + PRESCRIPTION_ID + "=? AND " + PRESCRIPTION_ID + " NOT IN(SELECT PRESCRIPTION_ID FROM TASK_TABLE"
						+" WHERE PRESCRIPTION_TYPE='INSPECTION'" 
						+" AND DATE(REMIND_TIME)!=?)";
		Cursor c=getReadableDatabase().rawQuery(QUERY_SQL, new String[]{today,startTime,startTime,startTime, prescriptionId, startTime});
		while(c.moveToNext()){

			PHRScheduleObject obj = new PHRScheduleObject();
			obj.setPrescriptionId(c.getString(c.getColumnIndex(PRESCRIPTION_ID)));
			String type = c.getString(c.getColumnIndex(PRESCRIPTION_TYPE));
			if(type != null){
				obj.setPrescriptionType(PHRPrescriptionType.valueOf(type));
			}
			String period = c.getString(c.getColumnIndex(REMIND_PERIOD));
			if(period != null){
				obj.setRemindPeriod(PHRRemindPeriod.valueOf(period));
			}
			obj.setRemindTime(c.getString(c.getColumnIndex(REMIND_TIME)));
			obj.setScheduleId(c.getString(c.getColumnIndex(SCHEDULE_ID)));
			obj.setValidBeginTime(c.getString(c.getColumnIndex(VALID_BEGIN_TIME)));
			obj.setValidEndTime(c.getString(c.getColumnIndex(VALID_END_TIME)));
			String weekDay = c.getString(c.getColumnIndex(WEEK_DAY));
			if(weekDay != null){
				obj.setWeekDay(XKWeek.valueOf(weekDay));
			}
			String pDetail = c.getString(c.getColumnIndex(PRESCRIPTION_DETAIL));
			if(pDetail != null && !pDetail.equals("")){
				PHRPrescriptionDetail data=new Gson().fromJson(pDetail, PHRPrescriptionDetail.class);
				obj.setPrescriptionDetail(data);
			}
			scheduleList.add(obj);
		}
		if(c!=null && !c.isClosed()){
			c.close();
		}
		return scheduleList;
	}
	
	/**
	 * 根据日程类型查询
	 */
	@Override
	public List<PHRScheduleObject> getScheduleByType(String startDate,PHRPrescriptionType type) {
		Calendar calendar = Calendar.getInstance();
		try {
			// A startDate that cannot be parsed returns null before any query runs.
			calendar.setTime(DateTimeHelper.minus.fd(startDate));
		} catch (ParseException e) {
			return null;
		}
		// This uses the same week-day and window filter as getFeatureSchedule, with a type filter
		// in place of the TASK_TABLE exclusion. The type must be non-null, because it is turned
		// into text for the second placeholder.
		String SELECT_WITH_TYPE = WEEK_DAY +"=? AND "
				+ PRESCRIPTION_TYPE + " = ? AND " 
				+ VALID_BEGIN_TIME + " <="+ PHRPrescriptionSqlite.weekAgoDate() 
				+" AND " + "(? >= " + VALID_BEGIN_TIME + " AND ? <=" + VALID_END_TIME + " "
				+ "OR ?>=" + VALID_BEGIN_TIME + " AND " + VALID_END_TIME +" is NULL)" ;
		
		int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
		String today = XKWeek.createXKWeek(dayOfWeek).toString();

		// REMIND_TIME is handed to select as its last argument, where the other id and
		// prescription lookups pass null.
		return select(PHRScheduleObject.class,VIEW_NAME, SCHEDULE_ID, SELECT_WITH_TYPE, new String[]{today,type.toString(),startDate,startDate,startDate}, REMIND_TIME);
	}
	/**
	 * 先删除旧日程再保存
	 */
	@Override
	public void setSchedule(PHRScheduleObject schedule) {
		// A null schedule is ignored. A schedule with no id is only inserted, while one with an id
		// has its old row removed first, so the insert replaces it rather than duplicating it.
		if(schedule != null){
			if(schedule.getScheduleId() != null){
				deleteSchedule(schedule.getScheduleId());
			}
			saveScheduleWithSyncOperation(schedule);
		}
	}
	
	/**
	 * 删除一个日程
	 */
	@Override
	public void deleteScheduleWhenReset(String scheduleId) {
		// Removes the row only when both the remind period and the remind time are null or empty.
		// A schedule that still has either setting is left in place.
		delete(TABLE_NAME,SCHEDULE_ID + "=? AND (" + REMIND_PERIOD + " IS NULL OR " + REMIND_PERIOD + " = '') AND ("+ REMIND_TIME + " IS NULL OR " + REMIND_TIME + " = '')", new String[]{scheduleId});
	}
	/**
   	 * 查询某处方在一段时间内开始且设置了提醒的日程数量
   	 * @param startTime 开始时间
   	 * @param endTime 结束时间
   	 * @param prescriptionId 处方Id
   	 * @return 日程数量
   	 */
	@Override
	public int getByDateBetweenPrescriptionIdNum(String startTime,String endTime,String prescriptionId) {
		
		// Both date bounds are inclusive and compared as text. Rows with neither a period nor a
		// time are not counted. COUNT always yields exactly one row, so the single moveToNext
		// below lands on it.
		String sql = "SELECT COUNT(0) AS count from SCHEDULE_VIEW where PRESCRIPTION_ID = ? AND VALID_BEGIN_TIME >= ? AND VALID_BEGIN_TIME <= ? AND NOT ((REMIND_PERIOD IS NULL OR REMIND_PERIOD = '') AND (REMIND_TIME IS NULL OR REMIND_TIME = ''))";
		Cursor c = getReadableDatabase().rawQuery(sql, new String[]{prescriptionId,startTime,endTime});
		c.moveToNext();
		int num = c.getInt(c.getColumnIndex("count"));
		c.close();
		return num;
	}
	
	/**
	 * 根据主键删除数据
	 * @param scheduleIds string array
	 */
	@Override
	public void deleteOperations(String... scheduleIds) {
		// Delegates to the base class with this table's name.
		deleteOperations(TABLE_NAME, scheduleIds);
	}
	
	/**
	 * 查询一周体育处方任务列表
	 */
	@Override
	@SuppressLint("SimpleDateFormat") 
	public List<PHRScheduleObject> getPHRScheduleObjectForWeek(
			String[] dateArray) {
		// A null or empty array returns null, not an empty list.
		if (dateArray == null || dateArray.length == 0) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String nowStr = sdfSimpleDateFormat.format(calendar.getTime());
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();

		for (String dateStr : dateArray) {
			
			// Each entry must have the form date:weekNumber with the date as yyyy-MM-dd. An entry
			// without a colon fails on the index 1 lookup.
			String date = dateStr.split("[:]")[0];
			String week = dateStr.split("[:]")[1];
			try {
				calendar.setTime(sdfSimpleDateFormat.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// beforeDate is the day before the entry's date. The window therefore matches
			// prescriptions that begin by that date's midnight and end no earlier than 23:59:59 of
			// the previous day, or that have no end.
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			String beforeDate = sdfSimpleDateFormat.format(calendar.getTime());

			// Only the two sport types are selected. Each entry queries its own week day, so
			// giving one entry per weekday keeps a schedule from being added twice.
			for (PHRScheduleObject schedule : select(PHRScheduleObject.class,VIEW_NAME, SCHEDULE_ID, "(PRESCRIPTION_TYPE = ? OR PRESCRIPTION_TYPE = ?)" + " AND "
					            + "((VALID_BEGIN_TIME <= ? AND VALID_END_TIME >= ? ) OR (VALID_BEGIN_TIME <= ? AND VALID_END_TIME IS NULL ))"+ " AND " 
								+ WEEK_DAY + " =?",
					new String[] { PHRPrescriptionType.SPORT.toString(),
							PHRPrescriptionType.SPORT_PERFESSIONAL.toString(),
							date + " 00:00:00", beforeDate + " 23:59:59",
							date + " 00:00:00",
							XKWeek.createXKWeek(Integer.valueOf(week)).toString() }, null)) {
				// The difference is the begin day minus today in whole days, and a schedule
				// starting seven or more days after today is logged and skipped. For example, a
				// begin of today+7 gives 7 and is dropped, while today+6 gives 6 and is kept.
				// SimpleDateFormat parses the leading yyyy-MM-dd and ignores any time after it.
				if (7 <= getDateDifference(nowStr,schedule.getValidBeginTime())) {
					Log.e("相差---------------->",getDateDifference(nowStr,schedule.getValidBeginTime())+ "天");
				} else {
					scheduleList.add(schedule);
				}
			}
		}

		return scheduleList;
	}
	
	/**
	 * 按照处方类型查询一周任务列表
	 */
	@Override
	@SuppressLint("SimpleDateFormat") 
	public List<PHRScheduleObject> getPHRScheduleObjectForWeek(
			String[] dateArray, PHRPrescriptionType type) {
		if (dateArray == null || dateArray.length == 0) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String nowStr = sdfSimpleDateFormat.format(calendar.getTime());
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();

		for (String dateStr : dateArray) {
			
			String date = dateStr.split("[:]")[0];
			String week = dateStr.split("[:]")[1];
			try {
				calendar.setTime(sdfSimpleDateFormat.parse(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			String beforeDate = sdfSimpleDateFormat.format(calendar.getTime());

			// This is the same per-entry window as the sport version, but it is restricted to the
			// given type and also requires that a remind period or a remind time is set.
			for (PHRScheduleObject schedule : select(PHRScheduleObject.class, VIEW_NAME, SCHEDULE_ID, PRESCRIPTION_TYPE + " = ? "+ " AND "
					             + "NOT ((REMIND_PERIOD IS NULL OR REMIND_PERIOD = '') AND (REMIND_TIME IS NULL OR REMIND_TIME = ''))" + "AND "
		                         + "((VALID_BEGIN_TIME <= ? AND VALID_END_TIME >= ? ) OR (VALID_BEGIN_TIME <= ? AND VALID_END_TIME IS NULL ))"+ " AND " 
							     + WEEK_DAY + " =?",
					new String[] { type.toString(),
							date + " 00:00:00", beforeDate + " 23:59:59",
							date + " 00:00:00",
							XKWeek.createXKWeek(Integer.valueOf(week)).toString() }, null)) {
				if (7 <= getDateDifference(nowStr,schedule.getValidBeginTime())) {
					Log.e("相差---------------->",getDateDifference(nowStr,schedule.getValidBeginTime())+ "天");
				} else {
					scheduleList.add(schedule);
				}
			}
		}

		return scheduleList;
	}
	
	/**
	 * 获得起始时间至当前时间所有运动处方包含的周数 (不足一周按一周算)
	 */
	@Override
	@SuppressLint("SimpleDateFormat") 
	public int getBeginToNowWeekNum(String nowDateStr){
		
		// Finds the earliest begin time across both sport types, using text ordering, and takes
		// only the first row.
		String sql = "SELECT "
				+ VALID_BEGIN_TIME + " FROM " + VIEW_NAME
				+ " WHERE " + PRESCRIPTION_TYPE + " = ? OR "
				+ PRESCRIPTION_TYPE + " = ? ORDER BY " + VALID_BEGIN_TIME + " LIMIT 0,1 ";
		String beginTime;
		Cursor c = getReadableDatabase().rawQuery(sql, new String[]{ PHRPrescriptionType.SPORT.toString(),PHRPrescriptionType.SPORT_PERFESSIONAL.toString()});
		// When no sport row exists, moveToFirst fails and the following getString throws. The
		// catch turns that into a result of 0 weeks, and the finally block closes the cursor in
		// every case.
		c.moveToFirst();
		try {
			beginTime = c.getString(c.getColumnIndex(VALID_BEGIN_TIME));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			c.close();
		}
		Log.e("beginTime------------->", beginTime);
		SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		int dayCount = 0;
		try {
			dayCount = getDateDifference(sdfSimpleDateFormat.parse(beginTime), sdfSimpleDateFormat.parse(nowDateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// This rounds up to whole weeks. For example, 10 days gives 10/7+1 = 2, 14 days gives
		// exactly 2, and 0 days, which also covers a failed parse, gives 0.
		if(dayCount%7 != 0 ){
			return dayCount/7+1;
		}
		
		return dayCount/7 ;
	}
	
	/**
	 * 获得起始时间至当前时间指定类型处方包含的周数 (不足一周按一周算)
	 */
	@Override
	@SuppressLint("SimpleDateFormat")
	public int getBeginToNowWeekNumForType(String nowDateStr, PHRPrescriptionType type){
		
		String sql = "SELECT "
				+ VALID_BEGIN_TIME + " FROM " + VIEW_NAME
				+ " WHERE (" + PRESCRIPTION_TYPE + " = ? OR "
				+ PRESCRIPTION_TYPE + " = ?) ORDER BY " + VALID_BEGIN_TIME + " LIMIT 0,1 ";
		String beginTime;
		// The one type is bound to both placeholders, so only rows of that type match.
		Cursor c = getReadableDatabase().rawQuery(sql, new String[]{ type.toString(),type.toString()});
		c.moveToFirst();
		try {
			beginTime = c.getString(c.getColumnIndex(VALID_BEGIN_TIME));
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			c.close();
		}
		Log.e("beginTime------------->", beginTime);
		SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		int dayCount = 0;
		try {
			dayCount = getDateDifference(sdfSimpleDateFormat.parse(beginTime), sdfSimpleDateFormat.parse(nowDateStr));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(dayCount%7 != 0 ){
			return dayCount/7+1;
		}
		
		return dayCount/7 ;
	}
	
	/**
	 * 获取日期差
	 */
	private int getDateDifference(Date beginDate,Date endDate){
		// Integer division truncates toward zero. For example, a 36-hour gap counts as 1 day.
		long dayCount = (endDate.getTime() - beginDate.getTime())/(60*60*24*1000);
		return (int)dayCount;//返回相差天数
	}
	
	/**
	 * 获取日期差
	 */
	@SuppressLint("SimpleDateFormat")
	private int getDateDifference(String beginDateStr,String endDateStr){
		SimpleDateFormat sdfSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		long dayCount = 0;
		try {
			// If either string fails to parse, the difference stays 0, which callers treat as the
			// same day.
			dayCount = (sdfSimpleDateFormat.parse(endDateStr).getTime() - sdfSimpleDateFormat.parse(beginDateStr).getTime())/(60*60*24*1000);
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		
		return (int)dayCount;//返回相差天数
	}
	
	/**
	 * 根据处方查询一周任务列表
	 */
	@Override
	public List<PHRScheduleObject> getPHRScheduleObjectForWeekByPrescriptionId(String[] dateArray, String prescriptionId){
		if (dateArray == null || dateArray.length == 0) {
			return null;
		}
		Calendar calendar = Calendar.getInstance();
		List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();

		for (String dateStr : dateArray) {
			
			String date = dateStr.split("[:]")[0];
			String week = dateStr.split("[:]")[1];
			try {
				// Dates are parsed and formatted with DateTimeHelper.minus here, not with the
				// local yyyy-MM-dd format used by the weekly methods. There is also no seven-day
				// cutoff on the results.
				calendar.setTime(DateTimeHelper.minus.fd(date));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			calendar.add(Calendar.DAY_OF_MONTH, -1);
			
			String beforeDate = DateTimeHelper.minus.fd(calendar.getTime());

			List<PHRScheduleObject> tempScheduleList = select(PHRScheduleObject.class, VIEW_NAME, SCHEDULE_ID, 
					        "((VALID_BEGIN_TIME <= ? AND VALID_END_TIME >= ? ) OR (VALID_BEGIN_TIME <= ? AND VALID_END_TIME IS NULL ))"+ " AND " 
						    + WEEK_DAY + " = ?" + " AND " 
							+ PRESCRIPTION_ID +" = ? " + " AND "
	               		    + "NOT ((REMIND_PERIOD IS NULL OR REMIND_PERIOD = '') AND (REMIND_TIME IS NULL OR REMIND_TIME = '')" + " AND" 
	                        + " (" + PRESCRIPTION_TYPE + " = ? OR " + PRESCRIPTION_TYPE + " = ? " 
	               			+ "))",
					new String[] {      date + " 00:00:00", beforeDate + " 23:59:59",
							date + " 00:00:00",
							XKWeek.createXKWeek(Integer.valueOf(week)).toString(), 
							prescriptionId, 
							PHRPrescriptionType.BLOODSUGAR.toString(),
							PHRPrescriptionType.BLOODPRESSURE.toString()}, null);
			// Results are appended in dateArray order, with no deduplication across entries.
			for(PHRScheduleObject tempSchedule:tempScheduleList){
				scheduleList.add(tempSchedule);
			}
		}

		return scheduleList;
	}
	
	/**
	 * 根据处方ID、当周具体日期查询当天任务列表
	 */
	@Override
	public Map<String, List<PHRScheduleObject>> getPHRScheduleObjectForDateByPrescriptionId(
			String[] dateArray, String prescriptionId) {
		
		Map<String, List<PHRScheduleObject>> scheduleMap = new HashMap<String, List<PHRScheduleObject>>();
		
		// Null or empty input returns null, even though the map is already built.
		if (dateArray == null || dateArray.length == 0) {
			return null;
		}
		
		for (String dateStr : dateArray) {
			
			// Only the date part of each entry is used. The week day comes from the date itself,
			// so any week number after the colon is ignored here.
			String date = dateStr.split("[:]")[0];
			
			Calendar calendar = Calendar.getInstance();
			try {
				calendar.setTime(DateTimeHelper.minus.fd(date));
			} catch (ParseException e) {
				// A single date that cannot be parsed discards the results of every earlier entry
				// and returns null.
				return null;
			}
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			String today = XKWeek.createXKWeek(dayOfWeek).toString();
			List<PHRScheduleObject> scheduleList = new ArrayList<PHRScheduleObject>();
			final String QUERY_SQL=
					"SELECT * FROM "
					+ VIEW_NAME + " WHERE "
					+ PRESCRIPTION_ID +"=? AND "
					+ WEEK_DAY +"=? AND " 
					+ VALID_BEGIN_TIME + " <="+ PHRPrescriptionSqlite.weekAgoDate() + " AND " 
					+ "(? >= " + VALID_BEGIN_TIME + " AND ? <=" + VALID_END_TIME + " "
					+ "OR ?>=" + VALID_BEGIN_TIME + " AND " + VALID_END_TIME +" is NULL)"
					+" AND "+ PRESCRIPTION_ID + " NOT IN(SELECT PRESCRIPTION_ID FROM TASK_TABLE"
							+" WHERE PRESCRIPTION_TYPE='INSPECTION'" 
							+" AND DATE(REMIND_TIME)!=?)";
			// Placeholders bind as prescriptionId, week day, the date three times for the window,
			// and the date again for the TASK_TABLE exclusion.
			Cursor c=getReadableDatabase().rawQuery(QUERY_SQL, new String[]{prescriptionId, today,date,date,date,date});
			while(c.moveToNext()){

				PHRScheduleObject obj = new PHRScheduleObject();
				obj.setPrescriptionId(c.getString(c.getColumnIndex(PRESCRIPTION_ID)));
				String type = c.getString(c.getColumnIndex(PRESCRIPTION_TYPE));
				if(type != null){
					obj.setPrescriptionType(PHRPrescriptionType.valueOf(type));
				}
				String period = c.getString(c.getColumnIndex(REMIND_PERIOD));
				if(period != null){
					obj.setRemindPeriod(PHRRemindPeriod.valueOf(period));
				}
				obj.setRemindTime(c.getString(c.getColumnIndex(REMIND_TIME)));
				obj.setScheduleId(c.getString(c.getColumnIndex(SCHEDULE_ID)));
				obj.setValidBeginTime(c.getString(c.getColumnIndex(VALID_BEGIN_TIME)));
				obj.setValidEndTime(c.getString(c.getColumnIndex(VALID_END_TIME)));
				String weekDay = c.getString(c.getColumnIndex(WEEK_DAY));
				if(weekDay != null){
					obj.setWeekDay(XKWeek.valueOf(weekDay));
				}
				String pDetail = c.getString(c.getColumnIndex(PRESCRIPTION_DETAIL));
				if(pDetail != null && !pDetail.equals("")){
					PHRPrescriptionDetail data = new Gson().fromJson(pDetail, PHRPrescriptionDetail.class);
					obj.setPrescriptionDetail(data);
				}
				scheduleList.add(obj);
			}
			if(c!=null && !c.isClosed()){
				c.close();
			}
			
			// Each entry is keyed by its date string, even when its list is empty. A repeated date
			// overwrites the earlier list, and the HashMap keeps no order.
			scheduleMap.put(date, scheduleList);
		}
		
		

		return scheduleMap;
	}

	/**
	 * 查询指定日期前七天内的所有日程
	 */
	@Override
	@SuppressLint("SimpleDateFormat") 
	public List<PHRScheduleObject> getSchedulesByNearly7DaysOfAllType(Date dateTime){
		// There is no week-day or type filter. Arguments bind in order: dateTime, seven days back,
		// and dateTime again. A row matches when it began at or before dateTime and ends at or
		// after seven days back, or when it began by then and has no end.
		String selection = "(VALID_BEGIN_TIME <= ? AND VALID_END_TIME >= ? ) OR (VALID_BEGIN_TIME <= ? AND VALID_END_TIME IS NULL )";
		// The format includes the time of day, so both bounds keep dateTime's hours, minutes and
		// seconds.
		SimpleDateFormat sdfFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(dateTime);
		calendar.add(Calendar.DATE, -7);
		String before7Day = sdfFormat.format(calendar.getTime());
		// yesterday holds dateTime itself, not the day before, and it is used for both begin-time
		// bounds.
		String yesterday = sdfFormat.format(dateTime);
		String[] selectionArgs = {yesterday, before7Day, yesterday};
		List<PHRScheduleObject> listTaskObjects = select(PHRScheduleObject.class, VIEW_NAME, SCHEDULE_ID, selection, selectionArgs, null);
		return listTaskObjects;
	}
}
