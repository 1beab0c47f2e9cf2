/*
 * Reads and writes diet records in dietRecordInfoTable of the USER database and groups the results
 * into maps keyed by year and week, newest first. One paged read joins diet tasks from TASK_TABLE
 * and SCHEDULE to their records. The others read one person's records alone, by page or by
 * test-time range. Each result then gets its synchronized flag from matching cloud_sync_operation
 * rows before grouping. Inserts, updates and sync bookkeeping go through inherited helpers, which
 * call newRecord back as the record builder in getOtherColumnNames order.
 */
package cyvofen.service.diet.persistence.sqlite;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.diet.DMDietRecordObject;
import cyvofen.service.diet.DMDietTaskStatus;
import cyvofen.service.diet.DMDietYearAndWeekObject;
import cyvofen.service.diet.DMOptionType;
import cyvofen.service.diet.DMTaskObject;
import cyvofen.service.diet.persistence.DietManagementRecordDAO;
import cyvofen.service.prescription.PHRPrescriptionDetail;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PHRRemindPeriod;
import cyvofen.service.task.PHRTaskObject;
import cyvofen.service.task.PHRTaskStatus;
import cyvofen.service.task.PHRTaskType;

/**
 * 饮食记录持久化接口类的SQLite实现类
 */
public class DietManagementRecordSQLite extends XKRelativeSQLiteSupport implements
		DietManagementRecordDAO, DietManagementRecordSQL,
		XKBaseSQLiteSupport.RecordBuilder<DMDietRecordObject>,
		XKBaseSQLiteSupport.SqlRecordBuilder<DMDietRecordObject> {

	/**
	 * Binds this store to the USER database category through the parent constructor.
	 */
	public DietManagementRecordSQLite() {
		super(XKBaseSQLiteSupport.DatabaseCategory.USER);
	}

	@Override
	public String getSql() {
		return null;
	}

	@Override
	public String getTableName() {
		return "dietRecordInfoTable";
	}

	@Override
	public String getIdColumnName() {
		return "id";
	}

	/**
	 * Order matters: newRecord reads data[0..9] by these same positions, so data[3] is optionType
	 * and data[9] is monitorProject. Reordering or adding a name needs the matching change there.
	 */
	@Override
	public String[] getOtherColumnNames() {
		return new String[] { "personPhrCode", "code", "dietName", "optionType",
				"value", "result", "testTime", "remark", "optTime",
				"monitorProject" };
	}

	@Override
	public DMDietRecordObject newRecord(String id,
			String... data) {
		DMDietRecordObject dietObj = new DMDietRecordObject();
		dietObj.setId(id);
		dietObj.setPersonPhrCode(data[0]);
		dietObj.setCode(data[1]);
		dietObj.setName(data[2]);
		// optionType must hold the exact name of a DMOptionType constant; valueOf throws on any
		// other text or on null.
		dietObj
				.setOptionType(DMOptionType
						.valueOf(data[3]));
		// value and result are set only when present, so a null column leaves whatever the new
		// object already holds.
		if (data[4] != null)
			dietObj.setValue(data[4]);
		if (data[5] != null)
			dietObj.setResult(data[5]);
		dietObj.setTestTime(data[6]);
		dietObj.setRemark(data[7]);
		dietObj.setOptTime(data[8]);
		dietObj.setMonitorProject(data[9]);

		return dietObj;
	}

	@Override
	public List<DMDietRecordObject> getDietRecordById(String id) {
		// Filters on id=? and builds each matching row through newRecord.
		return select(this, "id=?", new String[] { id }, null);
	}

	/**
	 * Returns null when offset or count is negative. Otherwise it loads one page of diet tasks,
	 * sets the sync flag on those that have a record, and groups them by the year and week of each
	 * task's remind time.
	 */
	@Override
	public Map<DMDietYearAndWeekObject, List<DMTaskObject>>
			getDietRecordInfo(int offset, int count) {
		Map<DMDietYearAndWeekObject, List<DMTaskObject>> taskMap = null;

		if (offset < 0 || count < 0) {
			return taskMap;
		}

		// A null relative is passed, since this variant has no person argument.
		List<DMTaskObject> dietTaskList = getDietRecordList(null, offset,
				count);

		SQLiteReadableDatabase mDb = null;
		Cursor c = null;
		try {
			mDb = getReadableDatabase();
			for (DMTaskObject obj : dietTaskList) {
				// Tasks with no joined diet record carry no diet object, so no sync flag is set
				// for them.
				if (obj.getDietObject() != null) {
					DMDietRecordObject dietRecord = obj.getDietObject();

					// Each record gets its own cursor, closed at the end of the iteration; the
					// finally block closes one left open if a query or read throws.
					c = mDb
							.rawQuery(
									"SELECT operationType FROM " + "cloud_sync_operation" + " WHERE " + "recordId=? AND tableName=?",
									new String[] { dietRecord.getId(),
											"dietRecordInfoTable" });
					// Every matching row overwrites the flag, so the last row decides. INSERT,
					// DELETE or UPDATE mark the record unsynchronized, any other type marks it
					// synchronized, and no row leaves the flag untouched.
					while (c.moveToNext()) {
						String synchronizedType = c.getString(c
								.getColumnIndex("operationType"));
						if (synchronizedType.equals(XKSyncOperation.INSERT
								.name())
								|| synchronizedType
										.equals(XKSyncOperation.DELETE.name())
								|| synchronizedType
										.equals(XKSyncOperation.UPDATE.name())) {
							dietRecord.setSynchronized(false);
						} else {
							dietRecord.setSynchronized(true);
						}
					}
					if (c != null) {
						c.close();
					}

				}
			}
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		// Sorts keys newest first: a later year comes before an earlier one, and within a year a
		// higher week comes first. Equal year and week compare as 0 and share one key. Example:
		// weeks 5 and 7 of one year compare as 1, which places week 7 ahead.
		taskMap = new TreeMap<DMDietYearAndWeekObject, List<DMTaskObject>>(
				new Comparator<DMDietYearAndWeekObject>() {
					@Override
					public int compare(
							DMDietYearAndWeekObject obj1,
							DMDietYearAndWeekObject obj2) {
						int flag = -1;
						if (obj1.getYear() == obj2.getYear()) {
							if (obj1.getWeekOfYear() == obj2.getWeekOfYear()) {
								flag = 0;
							} else if (obj1.getWeekOfYear() <= obj2
									.getWeekOfYear()) {
								flag = 1;
							}
						} else if (obj1.getYear() <= obj2.getYear()) {
							flag = 1;
						}

						return flag;
					}
				});

		for (DMTaskObject obj : dietTaskList) {
			DMDietYearAndWeekObject yearAndWeek = new DMDietYearAndWeekObject();
			// The week comes from DateTimeHelper on the remind time and the year from the text
			// before its first '-'. The remind time must therefore contain a '-' after a number,
			// or substring or Integer.valueOf throws.
			yearAndWeek.setWeekOfYear(DateTimeHelper
					.getDateWeekIndex(obj.getTaskObject().getRemindTime()));
			yearAndWeek.setYear(Integer.valueOf(obj.getTaskObject()
					.getRemindTime().substring(0,
							obj.getTaskObject().getRemindTime().indexOf("-"))));
			// containsKey and get use the comparator, so tasks of the same year and week join one
			// list in page order.
			if (taskMap.containsKey(yearAndWeek)) {
				List<DMTaskObject> l = taskMap.get(yearAndWeek);
				l.add(obj);
			} else {
				List<DMTaskObject> l = new ArrayList<DMTaskObject>();
				l.add(obj);
				taskMap.put(yearAndWeek, l);
			}
		}

		return taskMap;
	}

	/**
	 * 分页查询
	 * 
	 * @param offset
	 * @param count
	 */
	private List<DMTaskObject> getDietRecordList(String relative,
			int offset, int count) {
		// Maps each joined row to a task object and attaches a diet object only when the row's id
		// column is non-null, that is, when the left join found a record.
		List<DMTaskObject> dietTaskList = new ArrayList<DMTaskObject>();

		Cursor c = queryDietRecordList(relative, offset, count);

		while (c.moveToNext()) {
			DMTaskObject mDMTaskObject = new DMTaskObject();
			PHRTaskObject mPHRTaskObject = new PHRTaskObject();
			mPHRTaskObject.setTaskId(c.getString(c
					.getColumnIndex("EXECUTION_ID")));
			mPHRTaskObject.setPrescriptionId(c.getString(c
					.getColumnIndex("PRESCRIPTION_ID")));
			mPHRTaskObject.setScheduleId(c.getString(c
					.getColumnIndex("SCHEDULE_ID")));
			// Type, task type and period are fixed for every row and are not read from the cursor.
			mPHRTaskObject.setType(PHRPrescriptionType.DIET);
			mPHRTaskObject.setRemindTime(c.getString(c
					.getColumnIndex("REMIND_TIME")));
			mPHRTaskObject.setPhrRecordId(c.getString(c
					.getColumnIndex("PHRRECORD_ID")));
			mPHRTaskObject.setTaskType(PHRTaskType.DAY);
			mPHRTaskObject.setTaskPeriod(PHRRemindPeriod.BEFORE_BEDTIME);
			mPHRTaskObject.setHandleTime(c.getString(c
					.getColumnIndex("HANDLE_TIME")));
			mPHRTaskObject.setIntro(c.getString(c.getColumnIndex("INTRO")));
			// STATUS must name a PHRTaskStatus constant; valueOf throws on null or other text.
			mPHRTaskObject.setStatus(PHRTaskStatus.valueOf(c.getString(c
					.getColumnIndex("STATUS"))));
			// Boolean.valueOf gives true only for text equal to "true", ignoring case; null or any
			// other text gives false.
			mPHRTaskObject.setReachTarget(Boolean.valueOf(c.getString(c
					.getColumnIndex("IS_REACHTARGET"))));
			mPHRTaskObject.setRemark(c.getString(c.getColumnIndex("REMARK")));
			mPHRTaskObject.setCompleteValue(c.getInt(c
					.getColumnIndex("COMPLETE_VALUE")));
			// The JSON detail is parsed with Gson only when present; a null column leaves the task
			// without detail.
			String detail = c.getString(c.getColumnIndex("PRESCRIPTION_DETAIL"));
			if (detail != null) {
				PHRPrescriptionDetail phrDetail = new Gson().fromJson(detail,
						PHRPrescriptionDetail.class);
				mPHRTaskObject.setDetail(phrDetail);
			}
			mPHRTaskObject.setReplaceTask(Boolean.valueOf(c.getString(c
					.getColumnIndex("REPLACE_TASK"))));

			mDMTaskObject.setTaskObject(mPHRTaskObject);

			if (c.getString(c.getColumnIndex("id")) != null) {
				DMDietRecordObject obj = new DMDietRecordObject();
				obj.setId(c.getString(c.getColumnIndex("id")));
				obj.setPersonPhrCode(c.getString(c
						.getColumnIndex("personPhrCode")));
				obj.setCode(c.getString(c.getColumnIndex("code")));
				obj.setName(c.getString(c.getColumnIndex("dietName")));
				obj.setOptionType(DMOptionType.valueOf(c
						.getString(c.getColumnIndex("optionType"))));

				String value = c.getString(c.getColumnIndex("value"));
				if (value != null)
					obj.setValue(value);
				String result = c.getString(c.getColumnIndex("result"));
				if (result != null)
					obj.setResult(result);

				
				obj.setTestTime(c.getString(c.getColumnIndex("testTime")));
				obj.setOptTime(c.getString(c.getColumnIndex("optTime")));
				obj.setMonitorProject(c.getString(c.getColumnIndex("monitorProject")));
				
				// The same JSON is parsed again to copy goal values, option and goal option into
				// the diet record, each only when non-null.
				detail = c.getString(c.getColumnIndex("PRESCRIPTION_DETAIL"));
				if (detail != null) {
					PHRPrescriptionDetail phrDetail = new Gson().fromJson(
							detail, PHRPrescriptionDetail.class);
					if (phrDetail != null && phrDetail.getDietDetail() != null) {
						if (phrDetail.getDietDetail().getGoalValue() != null) {
							obj.setRangeValueList(phrDetail.getDietDetail()
									.getGoalValue());
						}
						if (phrDetail.getDietDetail().getOption() != null) {
							obj.setOption(phrDetail.getDietDetail().getOption());
						}
						if (phrDetail.getDietDetail().getGoalOption() != null) {
							obj.setGoalOption(phrDetail.getDietDetail()
									.getGoalOption());
						}
					}
				}

				// STATUS is read a second time for the diet status, so its text must also name a
				// DMDietTaskStatus constant.
				String dietTaskStatus = c.getString(c.getColumnIndex("STATUS"));
				if (dietTaskStatus != null) {
					obj.setDietTaskStatus(DMDietTaskStatus
							.valueOf(dietTaskStatus));
				}

				mDMTaskObject.setDietObject(obj);
			}

			dietTaskList.add(mDMTaskObject);
		}
		if (c != null && !c.isClosed()) {
			c.close();
		}
		return dietTaskList;
	}

	/**
	 * 根据传入的参数查询
	 * 
	 * @param offset
	 * @param count
	 */
	private Cursor queryDietRecordList(String relative, int offset, int count) {
		// Pages over diet tasks from the database chosen by relative, latest remind time first.
		// The left join keeps tasks without a diet record, while the inner join with SCHEDULE
		// drops tasks whose SCHEDULE_ID has no schedule row. Example: offset 20 and count 10 bind
		// LIMIT 10 OFFSET 20 and return rows 21 to 30.
		SQLiteReadableDatabase mDb = getReadableDatabase(relative);
		Cursor c = mDb
				.rawQuery(
						"SELECT * FROM (select * from TASK_TABLE AS t "+
								"left join " +
								"dietRecordInfoTable" +
								" as d "+
								"on t.PHRRECORD_ID = d.id "+
								"join  "+"SCHEDULE as s on "+
								"s.SCHEDULE_ID=t.SCHEDULE_ID  where t.PRESCRIPTION_TYPE='DIET' "+
								") ORDER BY REMIND_TIME DESC LIMIT ? OFFSET ?",
								new String[] { String.valueOf(count),
										String.valueOf(offset) });

		// The caller owns the returned cursor and must close it, as getDietRecordList does after
		// its loop.
		return c;
	}

	/**
	 * Reads one page of a person's records from dietRecordInfoTable in that person's database,
	 * latest testTime first, without any task join.
	 */
	private List<DMDietRecordObject> getPatientDietRecordList(
			String personPhrCode, int offset, int count) {
		List<DMDietRecordObject> dietRecordList = new ArrayList<DMDietRecordObject>();
		Cursor c = null;

		c = getReadableDatabase(personPhrCode)
				.rawQuery(
						"SELECT * FROM " + "dietRecordInfoTable" + " ORDER BY testTime DESC LIMIT ? OFFSET ?",
						new String[] { String.valueOf(count),
								String.valueOf(offset) });

		while (c.moveToNext()) {
			DMDietRecordObject obj = cusorToDMDietObject(c);
			dietRecordList.add(obj);
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return dietRecordList;
	}
	
	
	private List<DMDietRecordObject> getPatientDietRecordList(
			String personPhrCode, SearchArgs searchArgs) {
		List<DMDietRecordObject> dietRecordList = new ArrayList<DMDietRecordObject>();
		Cursor c = null;

		// Both bounds are inclusive, so a record whose testTime equals the start or end time is
		// returned.
		c = getReadableDatabase(personPhrCode)
		.rawQuery(
				"SELECT * FROM " + "dietRecordInfoTable" + " WHERE testTime>=? AND testTime<=? ORDER BY testTime DESC",
				new String[] { searchArgs.getStartTimefdt(),
						 searchArgs.getEndTimefdt()});

		while (c.moveToNext()) {
			DMDietRecordObject obj = cusorToDMDietObject(c);
			dietRecordList.add(obj);
		}

		if (c != null && !c.isClosed()) {
			c.close();
		}

		return dietRecordList;
	}
	
	/**
	 * Maps the current cursor row to a record by column name and also reads remark. optionType
	 * must name a DMOptionType constant.
	 */
	private DMDietRecordObject cusorToDMDietObject(
			Cursor c) {
		DMDietRecordObject obj = new DMDietRecordObject();
		obj.setId(c.getString(c
				.getColumnIndex("id")));
		obj.setPersonPhrCode(c.getString(c
				.getColumnIndex("personPhrCode")));
		obj.setCode(c.getString(c.getColumnIndex("code")));
		obj.setName(c.getString(c.getColumnIndex("dietName")));
		obj.setOptionType(DMOptionType.valueOf(c
				.getString(c.getColumnIndex("optionType"))));

		String value = c.getString(c.getColumnIndex("value"));
		if (value != null)
			obj.setValue(value);
		String result = c.getString(c.getColumnIndex("result"));
		if (result != null)
			obj.setResult(result);

		obj.setTestTime(c.getString(c.getColumnIndex("testTime")));
		obj.setRemark(c.getString(c.getColumnIndex("remark")));
		obj.setOptTime(c.getString(c
				.getColumnIndex("optTime")));
		obj.setMonitorProject(c.getString(c
				.getColumnIndex("monitorProject")));

		return obj;
	}

	/**
	 * A null or empty list does nothing. Otherwise each record is inserted on its own, through
	 * insertWithSyncOperation when isNeedSync is true and through plain insert when it is false.
	 */
	@Override
	public void addDietRecordInfo(
			List<DMDietRecordObject> dietList, boolean isNeedSync) {
		if (dietList == null || dietList.size() == 0) {
			return;
		}

		for (DMDietRecordObject dietObj : dietList) {
			if (isNeedSync) {
				insertWithSyncOperation("dietRecordInfoTable", dietObj, null);
			} else {
				insert(dietObj);
			}
		}
	}

	@Override
	public void updateDietRecordInfo(DMDietRecordObject dietRecord) {
		// Updates the row matched on its id column through the sync-aware update helper.
		updateWithSyncOperation("dietRecordInfoTable", dietRecord, "id");

	}

	/*----------for data sync-----------*/

	@Override
	public String getLastSyncTime(String relative) {
		// The table name is passed for both of the helper's name arguments, as in setLastSyncTime.
		return getLastSyncTime(relative, "dietRecordInfoTable",
				"dietRecordInfoTable");
	}

	@Override
	public void setLastSyncTime(String relative, String time) {
		setLastSyncTime(relative, "dietRecordInfoTable",
				"dietRecordInfoTable", time);

	}

	@Override
	public List<DMDietRecordObject> getSyncDietRecord() {
		// Passes this as the record builder with no selection, arguments or ordering, so
		// selectOnlySyncOperation alone decides which rows come back.
		return selectOnlySyncOperation(this, null, null, null);
	}

	@Override
	public void deleteSynchorizedDietRecord(String id) {
		// Hands the table name and the record id to deleteOperations.
		deleteOperations("dietRecordInfoTable", id);
	}

	/**
	 * Returns null for a negative offset or count. Otherwise it pages over the person's own
	 * records by testTime, sets each sync flag from cloud_sync_operation in the same database, and
	 * groups the records newest week first.
	 */
	@Override
	public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(
			String relative, int offset, int count) {
		Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> taskMap = null;

		if (offset < 0 || count < 0) {
			return taskMap;
		}

		List<DMDietRecordObject> dietRecordList = getPatientDietRecordList(
				relative, offset, count);

		SQLiteReadableDatabase mDb = null;
		Cursor c = null;
		try {
			mDb = getReadableDatabase(relative);
			for (DMDietRecordObject obj : dietRecordList) {

					// One cursor per record, closed each iteration; the last row found decides the
					// flag, and no row leaves it unset.
					c = mDb
							.rawQuery(
									"SELECT operationType FROM " + "cloud_sync_operation" + " WHERE " + "recordId=? AND tableName=?",
									new String[] { obj.getId(),
											"dietRecordInfoTable" });
					while (c.moveToNext()) {
						String synchronizedType = c.getString(c
								.getColumnIndex("operationType"));
						if (synchronizedType.equals(XKSyncOperation.INSERT
								.name())
								|| synchronizedType
										.equals(XKSyncOperation.DELETE.name())
								|| synchronizedType
										.equals(XKSyncOperation.UPDATE.name())) {
							obj.setSynchronized(false);
						} else {
							obj.setSynchronized(true);
						}
					}
					if (c != null) {
						c.close();
					}

			}
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}
		}

		taskMap = new TreeMap<DMDietYearAndWeekObject, List<DMDietRecordObject>>(
				new Comparator<DMDietYearAndWeekObject>() {
					@Override
					public int compare(
							DMDietYearAndWeekObject obj1,
							DMDietYearAndWeekObject obj2) {
						int flag = -1;
						if (obj1.getYear() == obj2.getYear()) {
							if (obj1.getWeekOfYear() == obj2.getWeekOfYear()) {
								flag = 0;
							} else if (obj1.getWeekOfYear() <= obj2
									.getWeekOfYear()) {
								flag = 1;
							}
						} else if (obj1.getYear() <= obj2.getYear()) {
							flag = 1;
						}

						return flag;
					}
				});

		for (DMDietRecordObject obj : dietRecordList) {
			DMDietYearAndWeekObject yearAndWeek = new DMDietYearAndWeekObject();
			// The week comes from the record's own getWeekOfYear, while the year is the text of
			// testTime before its first '-'. testTime must therefore contain a '-'.
			yearAndWeek.setWeekOfYear(obj.getWeekOfYear());
			yearAndWeek.setYear(Integer.valueOf(obj.getTestTime().substring(0,obj.getTestTime().indexOf("-"))));
			if (taskMap.containsKey(yearAndWeek)) {
				List<DMDietRecordObject> l = taskMap.get(yearAndWeek);
				l.add(obj);
			} else {
				List<DMDietRecordObject> l = new ArrayList<DMDietRecordObject>();
				l.add(obj);
				taskMap.put(yearAndWeek, l);
			}
		}

		return taskMap;
	}

	@Override
	public void addDietRecordInfo(
			String relative,
			List<DMDietRecordObject> dietList,
			boolean isNeedSync) {
		if (dietList == null || dietList.size() == 0) {
			return;
		}

		// Inserts go into the database chosen by relative, through insertWithSyncOperation when
		// isNeedSync is true and insertObject otherwise.
		for (DMDietRecordObject dietObj : dietList) {
			if (isNeedSync) {
				insertWithSyncOperation(relative, "dietRecordInfoTable",
						dietObj, null);
			} else {
				insertObject(relative, dietObj);
			}
		}

	}

	/**
	 * Range variant with no offset or count check. It reads records between the search start and
	 * end times, flags them from cloud_sync_operation and groups them newest week first. The
	 * returned map is never null, so an empty range gives an empty map.
	 */
	@Override
	public Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> getDietRecordInfo(
			String relative,
			SearchArgs searchArgs
			) {
		
		List<DMDietRecordObject> dietRecordList = getPatientDietRecordList(
				relative, searchArgs);

		SQLiteReadableDatabase mDb = null;
		Cursor c = null;
		try {
			mDb = getReadableDatabase(relative);
			for (DMDietRecordObject obj : dietRecordList) {

					c = mDb
							.rawQuery(
									"SELECT operationType FROM " + "cloud_sync_operation" + " WHERE "
											+ "recordId=? AND tableName=?",
									new String[] { obj.getId(),
											"dietRecordInfoTable" });
					while (c.moveToNext()) {
						String synchronizedType = c.getString(c
								.getColumnIndex("operationType"));
						if (synchronizedType.equals(XKSyncOperation.INSERT
								.name())
								|| synchronizedType
										.equals(XKSyncOperation.DELETE.name())
								|| synchronizedType
										.equals(XKSyncOperation.UPDATE.name())) {
							obj.setSynchronized(false);
						} else {
							obj.setSynchronized(true);
						}
					}
					if (c != null) {
						c.close();
					}

			}
		} finally {
			if (c != null && !c.isClosed()) {
				c.close();
			}

		}

		// Same newest-first ordering as the other two groupings, so equal year and week share one
		// list.
		Map<DMDietYearAndWeekObject, List<DMDietRecordObject>> taskMap = new TreeMap<DMDietYearAndWeekObject, List<DMDietRecordObject>>(
				new Comparator<DMDietYearAndWeekObject>() {
					@Override
					public int compare(
							DMDietYearAndWeekObject obj1,
							DMDietYearAndWeekObject obj2) {
						int flag = -1;
						if (obj1.getYear() == obj2.getYear()) {
							if (obj1.getWeekOfYear() == obj2.getWeekOfYear()) {
								flag = 0;
							} else if (obj1.getWeekOfYear() <= obj2
									.getWeekOfYear()) {
								flag = 1;
							}
						} else if (obj1.getYear() <= obj2.getYear()) {
							flag = 1;
						}

						return flag;
					}
				});

		// Year and week are derived as in the paged variant, from testTime and the record's week.
		for (DMDietRecordObject obj : dietRecordList) {
			DMDietYearAndWeekObject yearAndWeek = new DMDietYearAndWeekObject();
			yearAndWeek.setWeekOfYear(obj.getWeekOfYear());
			yearAndWeek.setYear(Integer.valueOf(obj.getTestTime().substring(0,
					obj.getTestTime().indexOf("-"))));
			if (taskMap.containsKey(yearAndWeek)) {
				List<DMDietRecordObject> l = taskMap.get(yearAndWeek);
				l.add(obj);
			} else {
				List<DMDietRecordObject> l = new ArrayList<DMDietRecordObject>();
				l.add(obj);
				taskMap.put(yearAndWeek, l);
			}
		}

		return taskMap;
	}
	/**
	 * 获取按测试时间排序的最后一条记录
	 */
	@Override
	public DMDietRecordObject getDietRecordsByByLastTime(String personPhrCode){
		// Passes "testTime" to select for the person's diet table and returns the final element of
		// the list; a null or empty list gives null.
		List<DMDietRecordObject> list = select(personPhrCode, DMDietRecordObject.class,
				"dietRecordInfoTable", null, null, null, "testTime", null);
		return (list != null && list.size() != 0) ? list.get(list.size() - 1)
				: null;
	}
}
