/*
 * Stores blood glucose records in a SQLite table through the XKRelativeSQLiteSupport base, whose
 * select and insert methods run the statements; this class supplies the table name, the column
 * list and newRecord to turn row values back into objects. Each grouped read works in three steps:
 * it fetches a list, marks every record synchronized or not from its rows in cloud_sync_operation,
 * then groups the records into a TreeMap keyed by year and week, newest first. Writes go either
 * straight into the table or through the base class's sync-operation variants, and
 * getSyncBloodGlucoseRecord and deleteSynchorizedBGRecord read and clear that pending work.
 */
package cyvofen.service.bloodglucose.dao.sqlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvofen.service.bloodglucose.BGMBloodGlucoseObject;
import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.bloodglucose.BGMDiabeticPatient;
import cyvofen.service.bloodglucose.BGMSourceType;
import cyvofen.service.bloodglucose.BGMYearAndWeekObject;
import cyvofen.service.bloodglucose.BMRrecordStatus;
import cyvofen.service.bloodglucose.dao.BloodglucoseRecordDao;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;

/**
 * As RecordBuilder and SqlRecordBuilder, this object is handed to the base class's select calls as
 * the row mapper, so getIdColumnName, getOtherColumnNames and newRecord must agree on column
 * order.
 */
public class BloodglucoseRecordSQLite extends XKRelativeSQLiteSupport implements BloodglucoseRecordDao,
        BloodglucoseRecordSQL, XKBaseSQLiteSupport.RecordBuilder<BGMBloodGlucoseObject>,
        XKBaseSQLiteSupport.SqlRecordBuilder<BGMBloodGlucoseObject> {

    /**
     * Where clause with a single placeholder, bound to the record id.
     */
    private static final String SELECT_WITH_ID = BLOODGLUCOSE_ID_RECORD + " =? ";

    public BloodglucoseRecordSQLite() {
        // Chooses the USER database category of XKBaseSQLiteSupport for the reads and writes of
        // this table.
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getSql() {
        return null;
    }

    /**
     * 根据记录id查询血糖记录
     * 
     * @param recordId
     * @return
     */
    @Override
    public BGMBloodGlucoseObject getRecordById(String recordId) {
        // Matching rows come back as a list. Only the first is returned, and null stands for both
        // a null and an empty result.
        List<BGMBloodGlucoseObject> bloodGlucoseObjects = select(BGMBloodGlucoseObject.class, TABLE_NAME,
                BLOODGLUCOSE_ID_RECORD, SELECT_WITH_ID, new String[] { recordId }, null);
        return bloodGlucoseObjects == null || bloodGlucoseObjects.size() == 0 ? null : bloodGlucoseObjects.get(0);
    }

    /**
     * 由数据库列值构建血糖记录
     * 
     * @param id 记录id
     * @param columnValues 其他列的值
     * @return
     */
    @Override
    public BGMBloodGlucoseObject newRecord(String id, String... columnValues) {
        // columnValues follows getOtherColumnNames, not the CREATE_TABLE order, so index 2 is the
        // value and index 3 the range. Enum and number columns are converted only when non-null,
        // and valueOf throws IllegalArgumentException or NumberFormatException on text that is not
        // a constant name or a number.
        BGMBloodGlucoseObject bgmObj = new BGMBloodGlucoseObject();
        bgmObj.setBloodglucoserecordId(id);
        bgmObj.setCollectionTime(columnValues[0]);
        if (null != columnValues[1]) {
            bgmObj.setBloodsugarPeriod(BGMBloodSugarPeriod.valueOf(columnValues[1]));
        }
        if (null != columnValues[2]) {
            bgmObj.setGlucoseValues(Double.valueOf(columnValues[2]));
        }
        bgmObj.setValueRange(columnValues[3]);
        if (null != columnValues[4]) {
            bgmObj.setSourceTypeCode(BGMSourceType.valueOf(columnValues[4]));
        }
        bgmObj.setRemark(columnValues[5]);
        bgmObj.setOptTime(columnValues[6]);
        bgmObj.setEquCode(columnValues[7]);

        if (null != columnValues[8]) {
            bgmObj.setDiabeticPatient(BGMDiabeticPatient.valueOf(columnValues[8]));
        }
        bgmObj.setBloodGlucoseStateCode(columnValues[9]);
        bgmObj.setBloodGlucoseStateName(columnValues[10]);
        // targetId has no null guard, and Long.parseLong throws NumberFormatException when the
        // column is null or not a whole number, so every row needs a numeric targetId.
        bgmObj.setTargetId(Long.parseLong(columnValues[11]));

        if (null != columnValues[12]) {
            bgmObj.setRecordStatus(BMRrecordStatus.valueOf(columnValues[12]));
        }
        return bgmObj;
    }

    /**
     * 本地数据库的血糖记录数
     * 
     * @return
     */
    @Override
    public int getBGMRecordCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            SQLiteReadableDatabase db = getReadableDatabase();
            // Counts every row in the table with no where clause. COUNT(*) always yields exactly
            // one row, so moveToNext needs no check.
            cursor = db.rawQuery("SELECT COUNT(*) AS count FROM bloodglucoseRecordTable", null);
            cursor.moveToNext();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        } catch (Exception e) {
            return count;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public String getIdColumnName() {
        return BLOODGLUCOSE_ID_RECORD;
    }

    @Override
    public String[] getOtherColumnNames() {
        return new String[] { BLOODGLUCOSE_DATE_RECORD, BLOODGLUCOSE_PERIOD_RECORD,
                BLOODGLUCOSE_BLOOD_VALUE_RECORD, BLOODGLUCOSE_BLOOD_RANGE_RECORD, BLOODGLUCOSE_SOURCE_TYPE_RECORD,
                BLOODGLUCOSE_REMARK_RECORD, BLOODGLUCOSE_OPTTIME_RECORD, BLOODGLUCOSE_EQUCODE_RECORD,
                BLOODGLUCOSE_DIABETIC_PATIENT_RECORD, BLOODGLUCOSE_BLOODGLUCOSESTATECODE_RECORD,
                BLOODGLUCOSE_BLOODGLUCOSESTATENAME_RECORD, BLOODGLUCOSE_TARGETID_RECORD,
                BLOODGLUCOSE_RECORDSTATUS_RECORD };
    }

    /**
     * 将血糖记录存到本地数据库
     * 
     * @param userId 用户id
     * @param bgList 血糖信息
     * @param update 是否要同步到服务器
     */
    @Override
    public void addBloodGlucoseInfo(String userId, List<BGMBloodGlucoseObject> bgList, boolean update) {
        // A null or empty list returns at once. Otherwise every record is stored under the same
        // userId, through insertWithSyncOperation when update is true and through insertObject
        // when it is false.
        if ((bgList == null) || (bgList.isEmpty())) {
            return;
        }
        for (BGMBloodGlucoseObject bgObj : bgList) {
            if (update) {
                insertWithSyncOperation(userId, TABLE_NAME, bgObj, null); // 同步到服务器
            } else {
                insertObject(userId, bgObj); // 不同步到服务器
            }

        }
    }

    @Override
    public String getLastSyncTime(String rpc) {
        // The table name fills both table arguments of the base method, so the sync time is kept
        // per rpc for this table.
        return getLastSyncTime(rpc, TABLE_NAME, TABLE_NAME);
    }

    @Override
    public void setLastSyncTime(String rpc, String lastSyncTime) {
        setLastSyncTime(rpc, TABLE_NAME, TABLE_NAME, lastSyncTime);
    }

    /**
     * 分页查询
     * 
     * @param startIndex 起始位置
     * @param pageSize 查询条数
     * @return
     */
    @Override
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(int startIndex,
            int pageSize) {

        // A negative offset or size returns null rather than an empty map, so callers must check
        // for null; a pageSize of zero passes through.
        if (startIndex < 0 || pageSize < 0) {
            return null;
        }

        // Rows come newest first, starting at offset startIndex and capped at pageSize; null takes
        // the place of the key that the keyed overload passes.
        List<BGMBloodGlucoseObject> bgList = getBGRecordList(null, startIndex, pageSize);

        SQLiteReadableDatabase db = getReadableDatabase();
        Cursor cur = null;
        try {
            for (BGMBloodGlucoseObject bgObj : bgList) {
                // One query runs per record. INSERT, DELETE or UPDATE marks the record
                // unsynchronized, and any other type marks it synchronized. With several rows the
                // last one decides, and with none the flag keeps whatever value the object already
                // had.
                cur = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[] { bgObj.getBloodglucoserecordId(), TABLE_NAME });
                while (cur.moveToNext()) {
                    String operationType = cur
                            .getString(cur.getColumnIndex("operationType"));
                    if (operationType.equals(XKSyncOperation.INSERT.name())
                            || operationType.equals(XKSyncOperation.DELETE.name())
                            || operationType.equals(XKSyncOperation.UPDATE.name())) {
                        bgObj.setSynchronized(false);
                    } else {
                        bgObj.setSynchronized(true);
                    }
                }
                // Closing each cursor before the next query keeps only one open at a time. The
                // finally block covers a cursor left open when an exception stops the loop.
                if (cur != null) {
                    cur.close();
                }
            }
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }

        // Sorts keys newest first, by year descending and then by week descending. For (year Y,
        // week 5) against (year Y, week 9) it returns 1, so week 9 comes first. It returns 0 only
        // when year and week are both equal, which is how containsKey finds an existing group.
        Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> taskMap = new TreeMap<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>>(
                new Comparator<BGMYearAndWeekObject>() {
                    @Override
                    public int compare(BGMYearAndWeekObject arg0, BGMYearAndWeekObject arg1) {
                        if (arg0.getYear() == arg1.getYear()) {
                            return arg0.getWeekOfYear() == arg1.getWeekOfYear() ? 0 : arg0.getWeekOfYear() <= arg1
                                    .getWeekOfYear() ? 1 : -1;
                        }

                        return arg0.getYear() <= arg1.getYear() ? 1 : -1;
                    }
                });

        // The year is the text before the first '-' in collectionTime, so that string must begin
        // with digits followed by '-'; the week comes from the record itself. A collectionTime
        // with no '-' makes substring throw StringIndexOutOfBoundsException.
        for (BGMBloodGlucoseObject bgObj : bgList) {
            BGMYearAndWeekObject temObj = new BGMYearAndWeekObject();
            temObj.setWeekOfYear(bgObj.getWeekOfYear());
            temObj.setYear(Integer.valueOf(bgObj.getCollectionTime()
                    .substring(0, bgObj.getCollectionTime().indexOf("-"))));

            // Records join their group in query order, so each week's list stays newest first.
            if (taskMap.containsKey(temObj)) {

                List<BGMBloodGlucoseObject> temTasks = taskMap.get(temObj);
                temTasks.add(bgObj);

            } else {

                List<BGMBloodGlucoseObject> temTasks = new ArrayList<BGMBloodGlucoseObject>();
                temTasks.add(bgObj);

                taskMap.put(temObj, temTasks);
            }
        }

        return taskMap;

    }

    private List<BGMBloodGlucoseObject> getBGRecordList(String userId, int startIndex, int pageSize) {
        // The last argument is a SQLite LIMIT offset,count string, so startIndex 20 and pageSize
        // 10 give "20,10", which is rows 21 to 30 of the date-descending order. Both branches
        // return bgList, which may be null or empty.
        List<BGMBloodGlucoseObject> bgList = select(userId, BGMBloodGlucoseObject.class, TABLE_NAME, null, null, null,
                " DATE DESC", startIndex + "," + pageSize);
        if (bgList == null || bgList.isEmpty()) {
            return bgList;
        }
        return bgList;
    }

    @Override
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(String key, int startIndex,
            int pageSize) {
        // Same flow as the unkeyed overload, except that key is used both for the row query and
        // for choosing the readable database that holds the sync operations.
        if (startIndex < 0 || pageSize < 0) {
            return null;
        }
        List<BGMBloodGlucoseObject> bgList = getBGRecordList(key, startIndex, pageSize);
        SQLiteReadableDatabase db = getReadableDatabase(key);
        Cursor cur = null;
        try {
            // Same synchronized-flag rule as the first overload: the last matching operation row
            // decides, and no row leaves the flag unchanged.
            for (BGMBloodGlucoseObject bgObj : bgList) {
                cur = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[] { bgObj.getBloodglucoserecordId(), TABLE_NAME });
                while (cur.moveToNext()) {
                    String operationType = cur
                            .getString(cur.getColumnIndex("operationType"));
                    if (operationType.equals(XKSyncOperation.INSERT.name())
                            || operationType.equals(XKSyncOperation.DELETE.name())
                            || operationType.equals(XKSyncOperation.UPDATE.name())) {
                        bgObj.setSynchronized(false);
                    } else {
                        bgObj.setSynchronized(true);
                    }
                }
                if (cur != null) {
                    cur.close();
                }
            }
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        // Same newest-first year and week order as the first overload; keep the three comparators
        // identical so that all grouped results sort the same way.
        Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> taskMap = new TreeMap<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>>(
                new Comparator<BGMYearAndWeekObject>() {
                    @Override
                    public int compare(BGMYearAndWeekObject arg0, BGMYearAndWeekObject arg1) {
                        if (arg0.getYear() == arg1.getYear()) {
                            return arg0.getWeekOfYear() == arg1.getWeekOfYear() ? 0 : arg0.getWeekOfYear() <= arg1
                                    .getWeekOfYear() ? 1 : -1;
                        }

                        return arg0.getYear() <= arg1.getYear() ? 1 : -1;
                    }
                });
        for (BGMBloodGlucoseObject bgObj : bgList) {
            BGMYearAndWeekObject temObj = new BGMYearAndWeekObject();
            temObj.setWeekOfYear(bgObj.getWeekOfYear());
            temObj.setYear(Integer.valueOf(bgObj.getCollectionTime()
                    .substring(0, bgObj.getCollectionTime().indexOf("-"))));
            if (taskMap.containsKey(temObj)) {
                List<BGMBloodGlucoseObject> temTasks = taskMap.get(temObj);
                temTasks.add(bgObj);
            } else {
                List<BGMBloodGlucoseObject> temTasks = new ArrayList<BGMBloodGlucoseObject>();
                temTasks.add(bgObj);
                taskMap.put(temObj, temTasks);
            }
        }
        return taskMap;
    }

    private List<BGMBloodGlucoseObject> getBGRecordList(String userId, SearchArgs searchArgs) {
        // Both bounds are inclusive and are compared as text against the stored date strings, so
        // the search arguments must use the same format. There is no limit, and results come
        // newest first.
        List<BGMBloodGlucoseObject> bgList = select(userId, BGMBloodGlucoseObject.class, TABLE_NAME, null, BLOODGLUCOSE_DATE_RECORD
                + ">=? AND " + BLOODGLUCOSE_DATE_RECORD + "<=?", new String[] { searchArgs.getStartTimefdt(),
                searchArgs.getEndTimefdt() }, " " + BLOODGLUCOSE_DATE_RECORD + " DESC", null);
        if (bgList == null || bgList.isEmpty()) {
            return bgList;
        }
        return bgList;
    }

    @Override
    public BGMBloodGlucoseObject getBPMRecordsByByLastTime(String userId) {
        // Sorted by date ascending with every row loaded, so the last element is the latest
        // record; the result is null when nothing matches.
        List<BGMBloodGlucoseObject> bgList = select(userId, BGMBloodGlucoseObject.class, TABLE_NAME, null, null, null,
                BLOODGLUCOSE_DATE_RECORD, null);
        if (bgList == null || bgList.size() == 0) {
            return null;
        }
        return bgList.get(bgList.size() - 1);
    }

    /**
     * 查询指定周的血糖数据
     * 
     * @param year 年份
     * @param week 周
     * @return 该周的血糖数据
     */
    @Override
    public List<BGMBloodGlucoseObject> getBGMRecordsByWeek(int year, int week) {
        // DateTimeHelper supplies the week's first and last day strings, which bound an inclusive
        // BETWEEN on the date text; this class is passed as the row builder.
        String begin = DateTimeHelper.minus.getFirstDayOfCurrentWeek(year, week);
        String end = DateTimeHelper.minus.getLastDayOfCurrentWeek(year, week);
        List<BGMBloodGlucoseObject> bgList = select(this, BLOODGLUCOSE_DATE_RECORD + " BETWEEN ? AND ?",
                new String[] { begin, end }, null);
        return bgList;
    }

    @Override
    public Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> getBloodglucoseRecordInfo(String key,
            SearchArgs searchArgs) {
        // Unlike the paged overloads, there is no argument check here. searchArgs must not be
        // null, because its start and end times are read at once.
        List<BGMBloodGlucoseObject> bgList = getBGRecordList(key, searchArgs);
        SQLiteReadableDatabase db = getReadableDatabase(key);
        Cursor cur = null;

        try {
            // Sync flags are set with the same last-row-decides rule, then the records are grouped
            // by year and week exactly as in the paged versions.
            for (BGMBloodGlucoseObject bgObj : bgList) {
                cur = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[] { bgObj.getBloodglucoserecordId(), TABLE_NAME });
                while (cur.moveToNext()) {
                    String operationType = cur
                            .getString(cur.getColumnIndex("operationType"));
                    if (operationType.equals(XKSyncOperation.INSERT.name())
                            || operationType.equals(XKSyncOperation.DELETE.name())
                            || operationType.equals(XKSyncOperation.UPDATE.name())) {
                        bgObj.setSynchronized(false);
                    } else {
                        bgObj.setSynchronized(true);
                    }
                }
                if (cur != null) {
                    cur.close();
                }
            }
        } finally {
            if (cur != null && !cur.isClosed()) {
                cur.close();
            }
        }
        Map<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>> taskMap = new TreeMap<BGMYearAndWeekObject, List<BGMBloodGlucoseObject>>(
                new Comparator<BGMYearAndWeekObject>() {
                    @Override
                    public int compare(BGMYearAndWeekObject arg0, BGMYearAndWeekObject arg1) {
                        if (arg0.getYear() == arg1.getYear()) {
                            return arg0.getWeekOfYear() == arg1.getWeekOfYear() ? 0 : arg0.getWeekOfYear() <= arg1
                                    .getWeekOfYear() ? 1 : -1;
                        }
                        return arg0.getYear() <= arg1.getYear() ? 1 : -1;
                    }
                });
        for (BGMBloodGlucoseObject bgObj : bgList) {
            BGMYearAndWeekObject temObj = new BGMYearAndWeekObject();
            temObj.setWeekOfYear(bgObj.getWeekOfYear());
            temObj.setYear(Integer.valueOf(bgObj.getCollectionTime()
                    .substring(0, bgObj.getCollectionTime().indexOf("-"))));
            if (taskMap.containsKey(temObj)) {
                List<BGMBloodGlucoseObject> temTasks = taskMap.get(temObj);
                temTasks.add(bgObj);
            } else {
                List<BGMBloodGlucoseObject> temTasks = new ArrayList<BGMBloodGlucoseObject>();
                temTasks.add(bgObj);
                taskMap.put(temObj, temTasks);
            }
        }
        return taskMap;
    }

    /**
     * 获取本地需要同步到服务器的数据
     * 
     * @return
     */
    @Override
    public List<BGMBloodGlucoseObject> getSyncBloodGlucoseRecord() {
        // Passes this class as the row builder and null for every other argument to the base
        // class's sync-only select.
        return selectOnlySyncOperation(this, null, null, null);
    }

    /**
     * 更新血糖记录
     * 
     * @param bloodGlucoseObject
     */
    @Override
    public void updateBloodGlucoseRecordInfo(BGMBloodGlucoseObject bloodGlucoseObject) {
        // The row is matched by its id, and the change is queued for the next commit.
        updateWithSyncOperation(TABLE_NAME, bloodGlucoseObject, BLOODGLUCOSE_ID_RECORD);
    }

    /**
     * 删除本地同步标志
     * 
     * @param id 记录id
     */
    @Override
    public void deleteSynchorizedBGRecord(String id) {
        deleteOperations(TABLE_NAME, id);
    }

}
