/*
 * Stores medication records in the user SQLite database and reads them back as MMMedicationObject
 * instances, either from raw cursors via cursorToMMMedicationObject or through the base class's
 * select, with this instance passed as the RecordBuilder. The three grouped getMedication queries
 * share one pipeline: fetch a list sorted by planTime descending, look up each record in
 * cloud_sync_operation to set its synchronized flag, then bucket the records into a TreeMap keyed
 * by year and week, newest first. Writes go to base-class insert and update helpers, which with
 * the sync option also record a sync operation for the row.
 */
package cyvofen.service.medication.persistence.sqlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.medication.MMMedicationObject;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.medication.MMMedicationYearAndWeekObject;
import cyvofen.service.medication.persistence.MMMedicationDAO;

public class MMMedicationSQLite extends XKRelativeSQLiteSupport implements MMMedicationDAO,
		MMMedicationSQL, XKBaseSQLiteSupport.RecordBuilder<MMMedicationObject> {

		/**
		 * Records live in the USER database category.
		 */
		public MMMedicationSQLite() {
			super(DatabaseCategory.USER);
		}

		@Override
		public List<MMMedicationObject> getMedicationRecordById(String id){
			// Matches on medicationId only, so the list holds every row that shares that id.
			String whereClue = MEDICATION_ID_FIELD + "=?";
			String[] selectionArgs = new String[] { id };
			List<MMMedicationObject> list = select(this, whereClue, selectionArgs, null);
			return list;
		}
		
		@Override
		public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> 
		getMedication(int dataStartIndex, int dataNum) {
			Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> taskMap = null;
			// A negative start index or count returns null, not an empty map.
			if(dataStartIndex >= 0 && dataNum >= 0) {
				// A null userId goes into getMedicationList and from there into
				// getReadableDatabase(null).
				List<MMMedicationObject> objectList = getMedicationList(null, dataStartIndex, dataNum);
				
				// 查出同步后的数据增加SYNC状态标志
				Cursor cursor = null;
				SQLiteReadableDatabase db = getReadableDatabase();
				try{
					for (MMMedicationObject obj : objectList) {
						// One extra query per record, keyed by the medication id and this table's
						// name.
						cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?", 
								new String[]{obj.getMedicationId(), TABLE_NAME});
						while (cursor.moveToNext()) {		//用药
							String synchronizedType = cursor.getString(cursor.getColumnIndex("operationType"));
							// A pending INSERT, DELETE or UPDATE operation marks the record
							// unsynchronized, and any other operation type marks it synchronized.
							// With several rows the last one read decides. With no rows the flag
							// is left untouched.
							if(synchronizedType.equals(XKSyncOperation.INSERT.name()) || 
									synchronizedType.equals(
											XKSyncOperation.DELETE.name()) || 
											synchronizedType.equals(
													XKSyncOperation.UPDATE.name()))				
								obj.setSynchronized(false);
							else obj.setSynchronized(true);
						}
						// Each cursor is closed inside the loop. The finally block only catches a
						// cursor left open when an exception leaves the loop early.
						if (cursor != null) {
							cursor.close();
						}	
					}
				}finally{
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
				
				// Sorts keys newest first. Example: year 10 week 3 against year 9 week 50: the
				// years differ and 10 > 9, so the result is -1 and year 10 comes first. Equal year
				// and week give 0, which is how the TreeMap treats two separately built keys as
				// one bucket, independent of equals or hashCode.
				taskMap = new TreeMap<MMMedicationYearAndWeekObject, List<MMMedicationObject>>(new Comparator<MMMedicationYearAndWeekObject>() {
					@Override
					public int compare(MMMedicationYearAndWeekObject item1,
							MMMedicationYearAndWeekObject item2) {
						int ret = -1;
						if (item1.getYear() == item2.getYear()) {
							if (item1.getWeekOfYear() == item2.getWeekOfYear()) {
								ret = 0;
							} else ret = (item1.getWeekOfYear() > item2.getWeekOfYear()) ? -1 : 1;
						} else {
							ret = (item1.getYear() > item2.getYear()) ? -1 : 1;
						}
						return ret;
					}
				});
				
				for (MMMedicationObject obj : objectList) {
					// The week comes from the object itself, while the year is parsed from
					// planTime. A planTime such as "YYYY-MM-DD..." yields YYYY. If there is no
					// '-', indexOf returns -1 and substring throws.
					MMMedicationYearAndWeekObject yearWeekObj = new MMMedicationYearAndWeekObject();
					yearWeekObj.setWeekOfYear(obj.getWeekOfYear());
					yearWeekObj.setYear(Integer.valueOf(obj.getPlanTime().substring(0, 
						      obj.getPlanTime().indexOf("-"))));
					
					// Records are appended in list order, so each week's list keeps the
					// planTime-descending order of the query.
					if (taskMap.containsKey(yearWeekObj)) {
						List<MMMedicationObject> objList = taskMap.get(yearWeekObj);
						objList.add(obj);
						
					} else {
						List<MMMedicationObject> objList = new ArrayList<MMMedicationObject>();
						objList.add(obj);
						taskMap.put(yearWeekObj, objList);
						
					}
				}
				
			}
			
			return taskMap;
		}

		@Override
		public List<MMMedicationObject> getMedication(String medicationDate,
				String time, MMMedicationPeriod prandialStatus) {
			return null;
		}
		
		/**
		 * Columns are looked up by name, so column order in the result does not matter. An unknown
		 * or null prandialStatus text makes valueOf throw.
		 */
		private MMMedicationObject cursorToMMMedicationObject(Cursor cursor) {
			MMMedicationObject obj = new MMMedicationObject();
			obj.setMedicationId(cursor.getString(cursor.getColumnIndex(MEDICATION_ID_FIELD)));
			obj.setPrescriptionId(cursor.getString(cursor.getColumnIndex(PRESCRIPTION_ID_FIELD)));
			obj.setMedicalId(cursor.getString(cursor.getColumnIndex(MEDICAL_ID_FIELD)));
			obj.setMedicalGenericName(cursor.getString(cursor.getColumnIndex(MEDICAL_GENERIC_NAME_FIELD)));
			obj.setMedicalTradeName(cursor.getString(cursor.getColumnIndex(MEDICAL_TRADE_NAME_FIELD)));
			obj.setMedicalManufacturer(cursor.getString(cursor.getColumnIndex(MEDICAL_MANUFACTURER_FIELD)));
			obj.setPlanTime(cursor.getString(cursor.getColumnIndex(MEDICATION_PLANTIME_FIELD)));
			obj.setDosage(cursor.getString(cursor.getColumnIndex(MEDICATION_DOSAGE)));
			obj.setUnit(cursor.getString(cursor.getColumnIndex(MEDICATION_UNIT)));
			obj.setPrandialStatus(MMMedicationPeriod.valueOf(cursor.getString(cursor.getColumnIndex(MEDICATION_PRANDIAL_STATUS_FIELD))));
			obj.setMedicationTime(cursor.getString(cursor.getColumnIndex(MEDICATION_TIME_FIELD)));
			obj.setOperationTime(cursor.getString(cursor.getColumnIndex(MEDICATION_OPERATION_TIME_FIELD)));
			obj.setRemark(cursor.getString(cursor.getColumnIndex(MEDICATION_REMARK_FIELD)));
			return obj;
		}
		@Override
		public void addMedication(List<MMMedicationObject> objectList,
				boolean bool) {
			// A null or empty list is a no-op. With bool true each insert also records a sync
			// operation, and with false it is a plain insert.
			if (objectList != null && !objectList.isEmpty()) {
				for (MMMedicationObject obj : objectList) {
					if (bool) {					//数据插入增加同步标识
						insertWithSyncOperation(TABLE_NAME, obj, null);
					} else {
						insert(obj);
					}	
				}
			}	
		}
		@Override
		public void updateMedication(MMMedicationObject obj) {
			// Updates the row matched by medicationId and records a sync operation for it.
			updateWithSyncOperation(TABLE_NAME, obj, MEDICATION_ID_FIELD);
		}
		@Override
		public String getLastSyncTime(String relativePhrCode) {
			// The table name fills both table-related arguments of the base lookup. The setter
			// below uses the same pair, so both must stay in step.
			return getLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME);
		}

		@Override
		public void setLastSyncTime(String relativePhrCode, String asTime) {
			setLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME, asTime);
		}		
		
		@Override
		public List<MMMedicationObject> getSyncMedication() {
			return selectOnlySyncOperation(this, null, null, null);
		}

		@Override
		public void deleteSynchorizedMedication(String id) {
			deleteOperations(TABLE_NAME, id);
		}
		@Override
		public String getTableName() {
			return TABLE_NAME;
		}

		@Override
		public String getIdColumnName(){
			return MEDICATION_ID_FIELD;
		}
		
		/**
		 * The order here must match the indexes 0 to 11 that newRecord reads from
		 * otherColumnValues. The id column is supplied separately.
		 */
		@Override
		public String[] getOtherColumnNames() {
			return new String[]{
					PRESCRIPTION_ID_FIELD,
					MEDICAL_ID_FIELD,
					MEDICAL_GENERIC_NAME_FIELD,
					MEDICAL_TRADE_NAME_FIELD,
					MEDICAL_MANUFACTURER_FIELD,
					MEDICATION_PLANTIME_FIELD,
					MEDICATION_DOSAGE,
					MEDICATION_UNIT,
					MEDICATION_PRANDIAL_STATUS_FIELD,
					MEDICATION_TIME_FIELD,
					MEDICATION_OPERATION_TIME_FIELD,
					MEDICATION_REMARK_FIELD
			};
		}
		
		/**
		 * Index 8 is prandialStatus and goes through valueOf, which throws if the stored name is
		 * not an MMMedicationPeriod constant.
		 */
		@Override
		public MMMedicationObject newRecord(String id, String... otherColumnValues) {
			MMMedicationObject obj = new MMMedicationObject();
			obj.setMedicationId(id);
			obj.setPrescriptionId(otherColumnValues[0]);
			obj.setMedicalId(otherColumnValues[1]);
			obj.setMedicalGenericName(otherColumnValues[2]);
			obj.setMedicalTradeName(otherColumnValues[3]);
			obj.setMedicalManufacturer(otherColumnValues[4]);
			obj.setPlanTime(otherColumnValues[5]);
			obj.setDosage(otherColumnValues[6]);
			obj.setUnit(otherColumnValues[7]);
			obj.setPrandialStatus(MMMedicationPeriod.valueOf(otherColumnValues[8]));
			obj.setMedicationTime(otherColumnValues[9]);
			obj.setOperationTime(otherColumnValues[10]);
			obj.setRemark(otherColumnValues[11]);
			return obj;
		}
		
		@Override
		public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> 
		getMedication(String userId, int dataStartIndex, int dataNum) {
			Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> taskMap = null;
			if(dataStartIndex >= 0 && dataNum >= 0) {
				List<MMMedicationObject> objectList = getMedicationList(userId, dataStartIndex, dataNum);
				
				// 查出同步后的数据增加SYNC状态标志
				Cursor cursor = null;
				// Uses the user-specific database for the sync lookup, the same one
				// getMedicationList reads.
				SQLiteReadableDatabase db = getReadableDatabase(userId);
				try{
					for (MMMedicationObject obj : objectList) {
						cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?", 
								new String[]{obj.getMedicationId(), TABLE_NAME});
						while (cursor.moveToNext()) {		//用药
							String synchronizedType = cursor.getString(cursor.getColumnIndex("operationType"));
							if(synchronizedType.equals(XKSyncOperation.INSERT.name()) || 
									synchronizedType.equals(
											XKSyncOperation.DELETE.name()) || 
											synchronizedType.equals(
													XKSyncOperation.UPDATE.name()))				
								obj.setSynchronized(false);
							else obj.setSynchronized(true);
						}
						if (cursor != null) {
							cursor.close();
						}	
					}
				}finally{
					if (cursor != null && !cursor.isClosed()) {
						cursor.close();
					}
				}
				
				taskMap = new TreeMap<MMMedicationYearAndWeekObject, List<MMMedicationObject>>(new Comparator<MMMedicationYearAndWeekObject>() {
					@Override
					public int compare(MMMedicationYearAndWeekObject item1,
							MMMedicationYearAndWeekObject item2) {
						// 由于TreeMap默认是升序排序，所以需要改为降序
						int ret = -1;
						if (item1.getYear() == item2.getYear()) {
							if (item1.getWeekOfYear() == item2.getWeekOfYear()) {
								ret = 0;
							} else ret = (item1.getWeekOfYear() > item2.getWeekOfYear()) ? -1 : 1;
						} else {
							ret = (item1.getYear() > item2.getYear()) ? -1 : 1;
						}
						return ret;
					}
				});
				
				for (MMMedicationObject obj : objectList) {
					MMMedicationYearAndWeekObject yearWeekObj = new MMMedicationYearAndWeekObject();
					yearWeekObj.setWeekOfYear(obj.getWeekOfYear());
					yearWeekObj.setYear(Integer.valueOf(obj.getPlanTime().substring(0, 
						      obj.getPlanTime().indexOf("-"))));
					
					if (taskMap.containsKey(yearWeekObj)) {
						List<MMMedicationObject> objList = taskMap.get(yearWeekObj);
						objList.add(obj);
						
					} else {
						List<MMMedicationObject> objList = new ArrayList<MMMedicationObject>();
						objList.add(obj);
						taskMap.put(yearWeekObj, objList);
						
					}
				}
				
			}
			
			return taskMap;
		}
		
		
		/**
		 * Returns an empty list when nothing matches. The caller has already rejected negative
		 * arguments.
		 */
		private List<MMMedicationObject> getMedicationList(String userId, int dataStartIndex, int dataNum) {
			List<MMMedicationObject> objectList = new ArrayList<MMMedicationObject>();
			SQLiteReadableDatabase db = getReadableDatabase(userId);
			// The subquery and the outer query both sort by planTime descending, and the outer
			// query pages with LIMIT/OFFSET. Since planTime is text, the order is string order.
			// Example: dataStartIndex 20 and dataNum 10 return the 21st to 30th newest rows.
			StringBuilder sql = new StringBuilder("SELECT * FROM (SELECT * FROM ");
			sql.append(TABLE_NAME).append(" ORDER BY ").append(MEDICATION_PLANTIME_FIELD)
			   .append(" DESC) ORDER BY ").append(MEDICATION_PLANTIME_FIELD).append(" DESC LIMIT ? OFFSET ?");
			
			// The argument order must follow the placeholders: the count for LIMIT first, then the
			// start index for OFFSET.
			String[] sqlArgs = new String[] {String.valueOf(dataNum), String.valueOf(dataStartIndex)};
			
			Cursor cursor = db.rawQuery(sql.toString(), sqlArgs);	
			for (; cursor.moveToNext();) {
				MMMedicationObject obj = cursorToMMMedicationObject(cursor);
				objectList.add(obj);
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return objectList;
		}

		@Override
		public void addMedication(String userID, List<MMMedicationObject> objectList,
				boolean bool) {
			if (objectList != null && !objectList.isEmpty()) {
				for (MMMedicationObject obj : objectList) {
					if (bool) {					//数据插入增加同步标识
						// Same rule as the list-only overload, but written to the given user's
						// database.
						insertWithSyncOperation(userID, TABLE_NAME, obj, null);
					} else {
						insertObject(userID, obj);
					}	
				}
			}	
		}

		@Override
		public Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> 
		getMedication(String userID,SearchArgs msarchrgs) {
			// Unlike the paged overload, there is no argument check here, and the result is never
			// null.
			List<MMMedicationObject> objectList = getMedicationList(userID, msarchrgs);
			
			// 查出同步后的数据增加SYNC状态标志
			Cursor cursor = null;
			SQLiteReadableDatabase db = getReadableDatabase(userID);
			try{
				for (MMMedicationObject obj : objectList) {
					cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?", 
							new String[]{obj.getMedicationId(), TABLE_NAME});
					while (cursor.moveToNext()) {		//用药
						String synchronizedType = cursor.getString(cursor.getColumnIndex("operationType"));
						if(synchronizedType.equals(XKSyncOperation.INSERT.name()) || 
								synchronizedType.equals(
										XKSyncOperation.DELETE.name()) || 
										synchronizedType.equals(
												XKSyncOperation.UPDATE.name()))				
							obj.setSynchronized(false);
						else obj.setSynchronized(true);
					}
					// Same sync-flag rule as the paged queries: the last cloud_sync_operation row
					// read decides, and no rows leaves the flag unset.
					if (cursor != null) {
						cursor.close();
					}	
				}
			}finally{
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
				}
			}
			
			Map<MMMedicationYearAndWeekObject, List<MMMedicationObject>> taskMap = 
					new TreeMap<MMMedicationYearAndWeekObject, List<MMMedicationObject>>(new Comparator<MMMedicationYearAndWeekObject>() {
				@Override
				public int compare(MMMedicationYearAndWeekObject item1,
						MMMedicationYearAndWeekObject item2) {
					// 由于TreeMap默认是升序排序，所以需要改为降序
					int ret = -1;
					if (item1.getYear() == item2.getYear()) {
						if (item1.getWeekOfYear() == item2.getWeekOfYear()) {
							ret = 0;
						} else ret = (item1.getWeekOfYear() > item2.getWeekOfYear()) ? -1 : 1;
					} else {
						ret = (item1.getYear() > item2.getYear()) ? -1 : 1;
					}
					return ret;
				}
			});
							
			for (MMMedicationObject obj : objectList) {
				MMMedicationYearAndWeekObject yearWeekObj = new MMMedicationYearAndWeekObject();
				yearWeekObj.setWeekOfYear(obj.getWeekOfYear());
				// Again requires planTime to start with digits followed by '-'.
				yearWeekObj.setYear(Integer.valueOf(obj.getPlanTime().substring(0, 
					      obj.getPlanTime().indexOf("-"))));
				
				if (taskMap.containsKey(yearWeekObj)) {
					List<MMMedicationObject> objList = taskMap.get(yearWeekObj);
					objList.add(obj);
				} 
				else {
					List<MMMedicationObject> objList = new ArrayList<MMMedicationObject>();
					objList.add(obj);
					taskMap.put(yearWeekObj, objList);
					
				}
			}
			return taskMap;
		}
		
		private List<MMMedicationObject> getMedicationList(String userId, SearchArgs msarchrgs) {
			List<MMMedicationObject> objectList = new ArrayList<MMMedicationObject>();
			SQLiteReadableDatabase db = getReadableDatabase(userId);
			StringBuilder sql = new StringBuilder("SELECT * FROM ");
			// Both bounds are inclusive and compared as strings. They only filter correctly when
			// the SearchArgs values use the same text format as planTime.
			sql.append(TABLE_NAME).append(" WHERE ").append(MEDICATION_PLANTIME_FIELD).
			    append(">=? AND ").append(MEDICATION_PLANTIME_FIELD).append("<=? ORDER BY ").
			    append(MEDICATION_PLANTIME_FIELD).append(" DESC");
			// Start time binds to the >= placeholder and end time to <=, in that order.
			String[] sqlArgs = new String[] {msarchrgs.getStartTimefdt(), msarchrgs.getEndTimefdt()};
			Cursor cursor = db.rawQuery(sql.toString(), sqlArgs);
			for (; cursor.moveToNext();) {
				MMMedicationObject obj = cursorToMMMedicationObject(cursor);
				objectList.add(obj);
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			return objectList;
		}

		@Override
		public MMMedicationObject getMMMedicationRecordsByLastTime(String userID) {
			MMMedicationObject blood = null;
			// Takes the last element of the base select's result. It returns null when that result
			// is null or empty.
			List<MMMedicationObject> records = select(userID,MMMedicationObject.class,TABLE_NAME,null,null,null,MEDICATION_TIME_FIELD,null);
			if(records!=null && records.size() != 0){
				blood = records.get(records.size()-1);
			}
			return blood;
		}
}
