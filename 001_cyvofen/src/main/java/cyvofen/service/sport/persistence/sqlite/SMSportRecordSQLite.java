/*
 * Stores sport records for the user database and for a related person's database, and turns rows
 * back into SMSportObject instances. There are two mappers: newRecord fills an object from
 * positional values in the order of getOtherColumnNames, and cursorToSMSportObject reads columns
 * by name. The three getSportRecordInfo overloads share one pipeline. They load records newest
 * first, by page or by time range, and set each record's synchronized flag from its
 * cloud_sync_operation rows. They then group the records into a TreeMap keyed by year and week,
 * newest week first, and store each week's calorie total rounded to two decimals on its key.
 * Writes delegate to base-class insert and update helpers.
 */
package cyvofen.service.sport.persistence.sqlite;

import android.database.Cursor;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;
import cyvofen.service.prescription.PHRPrescriptionSubType;
import cyvofen.service.sport.SMSportCategory;
import cyvofen.service.sport.SMSportFeel;
import cyvofen.service.sport.SMSportObject;
import cyvofen.service.sport.SMSportYearAndWeekObject;
import cyvofen.service.sport.SMSubSportDetail;
import cyvofen.service.sport.persistence.SMSportRecordDAO;

/**
 * SMSportRecordDAO的SQLite实现类
 *
 */
public class SMSportRecordSQLite extends XKRelativeSQLiteSupport implements
        SMSportRecordDAO,
        SMSportRecordSQL,
        XKBaseSQLiteSupport.RecordBuilder<SMSportObject>,
        XKBaseSQLiteSupport.SqlRecordBuilder<SMSportObject> {

    public SMSportRecordSQLite() {
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    @Override
    public String getSql() {
        return null;
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public String getIdColumnName() {
        return SPORT_ID_FIELD;
    }

    /**
     * newRecord reads columnValues by position, so this array's order must stay in step with its
     * indexes 0 to 12; adding or reordering a column here means renumbering newRecord too.
     */
    @Override
    public String[] getOtherColumnNames() {
        return new String[]{
                SPORT_PHR_CODE_FIELD,
                SPORT_ITEM_CODE_1_FIELD,
                SPORT_ITEM_NAME_1_FIELD,
                SPORT_ITEM_CODE_2_FIELD,
                SPORT_ITEM_NAME_2_FIELD,
                SPORT_PRESCRIPTION_SUB_TYPE_FIELD,
                SPORT_TYPE_FIELD,
                SPORT_FEEL_FIELD,
                SPORT_TEST_TIME_FIELD,
                SPORT_DETAIL_FIELD,
                SPORT_REMARK_FIELD,
                SPORT_OPT_TIME_FIELD,
                SPORT_CALORIE_FIELD
        };
    }

    /**
     * Index 0 is personPhrCode and index 12 is calorie, following getOtherColumnNames. The id
     * arrives separately.
     */
    @Override
    public SMSportObject newRecord(String id, String... columnValues) {
        SMSportObject sportObj = new SMSportObject();
        sportObj.setId(id);
        sportObj.setPersonPhrCode(columnValues[0]);
        sportObj.setItemCode1(columnValues[1]);
        sportObj.setItemName1(columnValues[2]);
        sportObj.setItemCode2(columnValues[3]);
        sportObj.setItemName2(columnValues[4]);
        // Null columns leave the matching property unset. A non-null value must exactly match an
        // enum constant name, or valueOf throws IllegalArgumentException; the same rule holds for
        // type and feel below.
        if (columnValues[5] != null) {
            sportObj.setPrescriptionSubType(PHRPrescriptionSubType.valueOf(columnValues[5]));
        }
        if (columnValues[6] != null) {
            sportObj.setType(SMSportCategory.valueOf(columnValues[6]));
        }
        if (columnValues[7] != null) {
            sportObj.setFeel(SMSportFeel.valueOf(columnValues[7]));
        }
        sportObj.setTestTime(columnValues[8]);
        if (columnValues[9] != null) {
            // The detail column holds a JSON text of SMSubSportDetail. A null parse result leaves
            // detail unset instead of overwriting it with null.
            SMSubSportDetail sportDetail =
                    new Gson().fromJson(columnValues[9], SMSubSportDetail.class);
            if (sportDetail != null) {
                sportObj.setDetail(sportDetail);
            }
        }
        sportObj.setRemark(columnValues[10]);
        sportObj.setOptTime(columnValues[11]);
        // Calorie is stored as text, so non-numeric text here throws NumberFormatException.
        if (columnValues[12] != null) {
            sportObj.setCalorie(Double.valueOf(columnValues[12]));
        }
        return sportObj;
    }

    /**
     * getTableName() returns TABLE_NAME, so the second and third arguments are the same table
     * name.
     */
    @Override
    public String getLastSyncTime(String relativePhrCode) {
        return getLastSyncTime(relativePhrCode,
                TABLE_NAME,
                getTableName());
    }

    @Override
    public void setLastSyncTime(String relativePhrCode, String lastTime) {
        setLastSyncTime(relativePhrCode, TABLE_NAME, getTableName(), lastTime);
    }

    /**
     * Passes this object as the record builder with no further arguments.
     */
    @Override
    public List<SMSportObject> getSyncSportRecord() {
        return selectOnlySyncOperation(this, null, null, null);
    }

    @Override
    public void updateSportRecordInfo(SMSportObject sportRecord) {
        // Rows are matched on the id column. Since id is not unique, every row with that id is
        // targeted. The change is queued for the next commit.
        updateWithSyncOperation(TABLE_NAME, sportRecord, SPORT_ID_FIELD);
    }

    /**
     * A null or empty list does nothing. Otherwise each element is inserted on its own, and
     * withSyncOption picks insertWithSyncOperation or plain insert for every element of the call.
     */
    @Override
    public void addSportRecordInfo(List<SMSportObject> sportList, boolean withSyncOption) {
        if (sportList != null && !sportList.isEmpty()) {
            for (SMSportObject sportObj : sportList) {
                if (withSyncOption) {
                    insertWithSyncOperation(getTableName(), sportObj, null);
                } else {
                    insert(sportObj);
                }
            }
        }
    }

    /**
     * 增加运动记录记录信息
     */
    @Override
    public void addSportRecordInfo(String relativePhrCode, List<SMSportObject> sportList, boolean withSyncOption) {
        // Same as the overload above, but each call passes relativePhrCode so the rows go to that
        // person's database.
        if (sportList != null && !sportList.isEmpty()) {
            for (SMSportObject sportObj : sportList) {
                if (withSyncOption) {
                    insertWithSyncOperation(relativePhrCode, getTableName(), sportObj, null);
                } else {
                    insertObject(relativePhrCode, sportObj);
                }
            }
        }
    }

    @Override
    public void deleteSynchorizedSportRecord(String id) {
        deleteOperations(getTableName(), id);
    }

    /**
     * 获取运动记录信息
     * 按照时间降序，startIndex偏移量，dataNumEveryTime数据数量
     */
    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(int startIndex, int dataNumEveryTime) {
        // A negative offset or page size returns null rather than an empty map, so callers must
        // check for null. A page size of 0 yields an empty map.
        if (startIndex >= 0 && dataNumEveryTime >= 0) {
            // A null phrCode is passed down to getSportRecordList.
            List<SMSportObject> sportRecordList = getSportRecordList(null, startIndex, dataNumEveryTime);

            Cursor c = null;
            SQLiteReadableDatabase readableDatabase =
                    getReadableDatabase();
            try {
                // Looks up each record's pending rows in cloud_sync_operation by record id and
                // this table's name. Each returned row overwrites the flag, so the last row read
                // decides it, and a record with no rows keeps whatever flag it already had.
                for (SMSportObject obj : sportRecordList) {
                    c = readableDatabase.rawQuery("SELECT operationType " +
                                    "FROM cloud_sync_operation " +
                                    "WHERE recordId=? " +
                                    "AND tableName=?",
                            new String[]{
                                    obj.getId(),
                                    TABLE_NAME
                            });
                    while (c.moveToNext()) {
                        String synchronizedType = c.getString(c.getColumnIndex("operationType"));
                        // An operation type of INSERT, DELETE or UPDATE marks the record as not
                        // synchronized; any other type marks it synchronized.
                        if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                                && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                                && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                            obj.setSynchronized(true);
                        } else {
                            obj.setSynchronized(false);
                        }
                    }
                    // Each record's cursor is closed before the next query replaces c. Otherwise
                    // only the last cursor would be reachable for closing.
                    if (c != null) {
                        c.close();
                    }
                }
            } finally {
                // Covers a cursor left open when an exception stops the loop before its per-record
                // close.
                if (c != null && !c.isClosed()) {
                    c.close();
                }
            }

            // The comparator sorts keys in descending order. It returns 1 when o1's year is
            // earlier, or when the year matches and o1's week is earlier. It returns 0 for the
            // same year and week, and -1 otherwise.
            Map<SMSportYearAndWeekObject, List<SMSportObject>> taskMap
                    = new TreeMap<SMSportYearAndWeekObject, List<SMSportObject>>(
                    new Comparator<SMSportYearAndWeekObject>() {
                        @Override
                        public int compare(SMSportYearAndWeekObject o1, SMSportYearAndWeekObject o2) {
                            // Example: in the same year, comparing week 3 with week 7 gives 3 <=
                            // 7, so i = 1 and week 7 sorts ahead of week 3.
                            int i = -1;
                            if (o1.getYear() == o2.getYear()) {
                                if (o1.getWeekOfYear() == o2.getWeekOfYear()) {
                                    i = 0;
                                } else if (o1.getWeekOfYear() <= o2.getWeekOfYear()) {
                                    i = 1;
                                }
                            } else if (o1.getYear() <= o2.getYear()) {
                                i = 1;
                            }
                            return i;
                        }
                    });

            // 将同一周的运动记录放到同一个list中
            for (SMSportObject obj : sportRecordList) {
                // A fresh key is built for each record. TreeMap finds an existing entry through
                // the comparator, which looks only at year and week, so an equal year and week
                // matches the stored key.
                SMSportYearAndWeekObject yearAndWeek = new SMSportYearAndWeekObject();
                yearAndWeek.setWeekOfYear(obj.getWeekOfYear());
                // The year is the text before the first "-" of testTime. A testTime with no "-"
                // gives substring(0, -1), which throws StringIndexOutOfBoundsException, and a
                // non-numeric prefix throws NumberFormatException.
                yearAndWeek.setYear(Integer.valueOf(obj.getTestTime()
                        .substring(0, obj.getTestTime().indexOf("-"))));

                if (taskMap.containsKey(yearAndWeek)) {
                    taskMap.get(yearAndWeek).add(obj);
                    // 计算消耗热量总数
                    if (obj.getCalorie() != 0) {
                        // This total lands on the temporary key, not the key already stored in the
                        // map; the stored key's total is set in the rounding loop below.
                        yearAndWeek.setTotalCalorie(yearAndWeek.getTotalCalorie() + obj.getCalorie());
                    }
                } else {
                    List<SMSportObject> l = new ArrayList<SMSportObject>();
                    l.add(obj);
                    // 存入热量总数
                    if (obj.getCalorie() != 0.0) {
                        yearAndWeek.setTotalCalorie(obj.getCalorie());
                    }
                    taskMap.put(yearAndWeek, l);
                }
            }
            //四舍五入保留两位小数点
            for (Map.Entry<SMSportYearAndWeekObject, List<SMSportObject>> entry : taskMap
                    .entrySet()) {
                // Recomputes every week's total from its list and sets the key's total after each
                // addition. The key therefore ends with the full unrounded sum, rounded half-up to
                // two places. Zero calories are skipped, which leaves the sum unchanged.
                double calorie = 0;
                for (SMSportObject obj : entry.getValue()) {
                    if (obj.getCalorie() != 0) {
                        calorie += obj.getCalorie();
                    }
                    BigDecimal bg = new BigDecimal(calorie);
                    // Example: records of 10.126 and 5.2 sum to about 15.326, and setScale(2,
                    // HALF_UP) stores 15.33 on the key.
                    double tmp = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    entry.getKey().setTotalCalorie(tmp);
                }
            }
            return taskMap;
        }
        // Reached only when startIndex or dataNumEveryTime is negative.
        return null;
    }

    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(String phrCode,
                                                                                 int startIndex, int dataNumEveryTime) {
        // Same steps as the overload above, but both the record query and the sync lookup use
        // phrCode's database.
        if (startIndex >= 0 && dataNumEveryTime >= 0) {
            List<SMSportObject> sportRecordList
                    = getSportRecordList(phrCode, startIndex, dataNumEveryTime);

            Cursor c = null;
            // The sync lookup reads the same database the records came from, so
            // cloud_sync_operation is checked where the records live.
            SQLiteReadableDatabase readableDatabase = getReadableDatabase(phrCode);
            try {
                for (SMSportObject obj : sportRecordList) {
                    c = readableDatabase.rawQuery("SELECT operationType " +
                                    "FROM cloud_sync_operation " +
                                    "WHERE recordId=? " +
                                    "AND tableName=?",
                            new String[]{
                                    obj.getId(),
                                    TABLE_NAME
                            });
                    while (c.moveToNext()) {
                        String synchronizedType = c.getString(c.getColumnIndex("operationType"));
                        if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                                && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                                && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                            obj.setSynchronized(true);
                        } else {
                            obj.setSynchronized(false);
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

            Map<SMSportYearAndWeekObject, List<SMSportObject>> taskMap
                    = new TreeMap<SMSportYearAndWeekObject, List<SMSportObject>>(
                    new Comparator<SMSportYearAndWeekObject>() {
                        @Override
                        public int compare(SMSportYearAndWeekObject o1, SMSportYearAndWeekObject o2) {
                            int i = -1;
                            if (o1.getYear() == o2.getYear()) {
                                if (o1.getWeekOfYear() == o2.getWeekOfYear()) {
                                    i = 0;
                                } else if (o1.getWeekOfYear() <= o2.getWeekOfYear()) {
                                    i = 1;
                                }
                            } else if (o1.getYear() <= o2.getYear()) {
                                i = 1;
                            }
                            return i;
                        }
                    });

            // 将同一周的运动记录放到同一个list中
            for (SMSportObject obj : sportRecordList) {
                SMSportYearAndWeekObject yearAndWeek = new SMSportYearAndWeekObject();
                yearAndWeek.setWeekOfYear(obj.getWeekOfYear());
                yearAndWeek.setYear(Integer.valueOf(obj.getTestTime()
                        .substring(0, obj.getTestTime().indexOf("-"))));

                if (taskMap.containsKey(yearAndWeek)) {
                    taskMap.get(yearAndWeek).add(obj);
                    // 计算消耗热量总数
                    if (obj.getCalorie() != 0) {
                        yearAndWeek.setTotalCalorie(yearAndWeek.getTotalCalorie() + obj.getCalorie());
                    }
                } else {
                    List<SMSportObject> l = new ArrayList<SMSportObject>();
                    l.add(obj);
                    // 存入热量总数
                    if (obj.getCalorie() != 0.0) {
                        yearAndWeek.setTotalCalorie(obj.getCalorie());
                    }
                    taskMap.put(yearAndWeek, l);
                }
            }
            //四舍五入保留两位小数点
            for (Map.Entry<SMSportYearAndWeekObject, List<SMSportObject>> entry : taskMap
                    .entrySet()) {
                double calorie = 0;
                for (SMSportObject obj : entry.getValue()) {
                    if (obj.getCalorie() != 0) {
                        calorie += obj.getCalorie();
                    }
                    BigDecimal bg = new BigDecimal(calorie);
                    double tmp = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    entry.getKey().setTotalCalorie(tmp);
                }
            }
            return taskMap;
        }
        return null;
    }

    /**
     * 按照一段时间范围 获取运动记录
     */
    @Override
    public Map<SMSportYearAndWeekObject, List<SMSportObject>> getSportRecordInfo(
            String phrCode,
            SearchArgs searchArgs) {
        // Unlike the paged overloads, there is no argument check and no null return. An empty
        // range gives an empty map, and the sync-flag, grouping and rounding steps match the
        // overloads above.
        List<SMSportObject> sportRecordList
                = getSportRecordList(phrCode, searchArgs);

        Cursor c = null;
        SQLiteReadableDatabase readableDatabase = getReadableDatabase(phrCode);
        try {
            for (SMSportObject obj : sportRecordList) {
                c = readableDatabase.rawQuery("SELECT operationType " +
                                "FROM cloud_sync_operation " +
                                "WHERE recordId=? " +
                                "AND tableName=?",
                        new String[]{
                                obj.getId(),
                                TABLE_NAME
                        });
                while (c.moveToNext()) {
                    String synchronizedType = c.getString(c.getColumnIndex("operationType"));
                    if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                            && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                            && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                        obj.setSynchronized(true);
                    } else {
                        obj.setSynchronized(false);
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

        Map<SMSportYearAndWeekObject, List<SMSportObject>> taskMap
                = new TreeMap<SMSportYearAndWeekObject, List<SMSportObject>>(
                new Comparator<SMSportYearAndWeekObject>() {
                    @Override
                    public int compare(SMSportYearAndWeekObject o1, SMSportYearAndWeekObject o2) {
                        int i = -1;
                        if (o1.getYear() == o2.getYear()) {
                            if (o1.getWeekOfYear() == o2.getWeekOfYear()) {
                                i = 0;
                            } else if (o1.getWeekOfYear() <= o2.getWeekOfYear()) {
                                i = 1;
                            }
                        } else if (o1.getYear() <= o2.getYear()) {
                            i = 1;
                        }
                        return i;
                    }
                });

        // 将同一周的运动记录放到同一个list中
        for (SMSportObject obj : sportRecordList) {
            SMSportYearAndWeekObject yearAndWeek = new SMSportYearAndWeekObject();
            yearAndWeek.setWeekOfYear(obj.getWeekOfYear());
            yearAndWeek.setYear(Integer.valueOf(obj.getTestTime()
                    .substring(0, obj.getTestTime().indexOf("-"))));

            if (taskMap.containsKey(yearAndWeek)) {
                taskMap.get(yearAndWeek).add(obj);
                // 计算消耗热量总数
                if (obj.getCalorie() != 0) {
                    yearAndWeek.setTotalCalorie(yearAndWeek.getTotalCalorie() + obj.getCalorie());
                }
            } else {
                List<SMSportObject> l = new ArrayList<SMSportObject>();
                l.add(obj);
                // 存入热量总数
                if (obj.getCalorie() != 0.0) {
                    yearAndWeek.setTotalCalorie(obj.getCalorie());
                }
                taskMap.put(yearAndWeek, l);
            }
        }
        //四舍五入保留两位小数点
        for (Map.Entry<SMSportYearAndWeekObject, List<SMSportObject>> entry : taskMap
                .entrySet()) {
            double calorie = 0;
            for (SMSportObject obj : entry.getValue()) {
                if (obj.getCalorie() != 0) {
                    calorie += obj.getCalorie();
                }
                BigDecimal bg = new BigDecimal(calorie);
                double tmp = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                entry.getKey().setTotalCalorie(tmp);
            }
        }
        return taskMap;
    }

    private List<SMSportObject> getSportRecordList(String relativePhrCode, SearchArgs searchArgs) {
        List<SMSportObject> sportRecordList = new ArrayList<SMSportObject>();

        SQLiteReadableDatabase readableDatabase = getReadableDatabase(relativePhrCode);
        // testTime is compared as text, both bounds inclusive, so the start and end strings must
        // use a format whose text order matches time order.
        String sql = "SELECT * " +
                "FROM " + TABLE_NAME + " " +
                "WHERE " + SPORT_TEST_TIME_FIELD + ">=? " +
                "AND " + SPORT_TEST_TIME_FIELD + "<=? " +
                "ORDER BY " + SPORT_TEST_TIME_FIELD + " DESC";

        Cursor c = readableDatabase.rawQuery(sql,
                new String[]{searchArgs.getStartTimefdt(), searchArgs.getEndTimefdt()});

        while (c.moveToNext()) {
            SMSportObject obj = cursorToSMSportObject(c);
            sportRecordList.add(obj);
        }
        // The cursor is closed only when the loop finishes normally; an exception while mapping a
        // row skips this close.
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return sportRecordList;
    }

    private List<SMSportObject> getSportRecordList(String relativePhrCode, int startIndex, int dataNumEveryTime) {
        List<SMSportObject> sportRecordList = new ArrayList<SMSportObject>();

        SQLiteReadableDatabase readableDatabase = getReadableDatabase(relativePhrCode);

        // The outer ORDER BY with LIMIT and OFFSET sets the page. Example: startIndex 20 and
        // dataNumEveryTime 10 return the 21st to 30th newest records by testTime.
        String sql = "SELECT * "
                + "FROM ("
                + "SELECT * "
                + "FROM " + TABLE_NAME + " "
                + "ORDER BY " + SPORT_TEST_TIME_FIELD + " DESC"
                + ") "
                + "ORDER BY " + SPORT_TEST_TIME_FIELD + " DESC "
                + "LIMIT ? "
                + "OFFSET ?";


        // The bind order must match the placeholders: the page size fills LIMIT first, then the
        // offset fills OFFSET.
        Cursor c = readableDatabase.rawQuery(sql,
                new String[]{String.valueOf(dataNumEveryTime),
                        String.valueOf(startIndex)});

        while (c.moveToNext()) {
            SMSportObject obj = cursorToSMSportObject(c);
            sportRecordList.add(obj);
        }
        if (c != null && !c.isClosed()) {
            c.close();
        }
        return sportRecordList;
    }

    /**
     * 游标转SMSportObject
     */
    private SMSportObject cursorToSMSportObject(Cursor c) {
        // Columns are found by name, so the column order of SELECT * does not matter, unlike
        // newRecord's positional mapping.
        SMSportObject obj = new SMSportObject();
        obj.setId(c.getString(c.getColumnIndex(SPORT_ID_FIELD)));
        obj.setPersonPhrCode(c.getString(c.getColumnIndex(SPORT_PHR_CODE_FIELD)));

        obj.setItemCode1(c.getString(c.getColumnIndex(SPORT_ITEM_CODE_1_FIELD)));
        obj.setItemCode2(c.getString(c.getColumnIndex(SPORT_ITEM_CODE_2_FIELD)));
        obj.setItemName1(c.getString(c.getColumnIndex(SPORT_ITEM_NAME_1_FIELD)));
        obj.setItemName2(c.getString(c.getColumnIndex(SPORT_ITEM_NAME_2_FIELD)));

        obj.setRemark(c.getString(c.getColumnIndex(SPORT_REMARK_FIELD)));
        obj.setTestTime(c.getString(c.getColumnIndex(SPORT_TEST_TIME_FIELD)));
        obj.setOptTime(c.getString(c.getColumnIndex(SPORT_OPT_TIME_FIELD)));

        // A stored type, feel or prescription sub-type name must match an enum constant exactly,
        // or valueOf throws IllegalArgumentException; null columns leave the property unset.
        String type = c.getString(c.getColumnIndex(SPORT_TYPE_FIELD));
        if (type != null) {
            obj.setType(SMSportCategory.valueOf(type));
        }
        String sportDetail = c.getString(c.getColumnIndex(SPORT_DETAIL_FIELD));
        if (sportDetail != null) {
            SMSubSportDetail smSubSportDetail =
                    new Gson().fromJson(sportDetail, SMSubSportDetail.class);
            if (smSubSportDetail != null) {
                obj.setDetail(smSubSportDetail);
            }
        }
        String feel = c.getString(c.getColumnIndex(SPORT_FEEL_FIELD));
        if (feel != null) {
            obj.setFeel(SMSportFeel.valueOf(feel));
        }
        String prescriptionSubType
                = c.getString(c.getColumnIndex(SPORT_PRESCRIPTION_SUB_TYPE_FIELD));
        if (prescriptionSubType != null) {
            obj.setPrescriptionSubType(PHRPrescriptionSubType.valueOf(prescriptionSubType));
        }
        //消耗热量
        String calorie = c.getString(c.getColumnIndex(SPORT_CALORIE_FIELD));
        // Non-numeric calorie text throws NumberFormatException; null leaves calorie unset.
        if (calorie != null) {
            obj.setCalorie(Double.valueOf(calorie));
        }
        return obj;
    }

    @Override
    public SMSportObject getSMSportObjectByByLastTime(String userId) {
        // Reads userId's database through the generic select, passing SPORT_TEST_TIME_FIELD as the
        // ordering column and no filter.
        List<SMSportObject> list = select(
                userId,
                SMSportObject.class,
                SMSportRecordSQL.TABLE_NAME,
                null,
                null,
                null,
                SMSportRecordSQL.SPORT_TEST_TIME_FIELD,
                null);

        // The last element of the ordered list is returned; a null or empty result returns null.
        if (list != null && list.size() != 0) {
            return list.get(list.size() - 1);
        } else {
            return null;
        }
    }

    @Override
    public SMSportObject getSportObjectById(String id) {
        // Because id is not unique in the table, this query can match several rows.
        List<SMSportObject> prescriptionId
                = select(SMSportObject.class,
                SMSportRecordSQL.TABLE_NAME,
                SMSportRecordSQL.SPORT_ID_FIELD,
                SMSportRecordSQL.SPORT_ID_FIELD
                        + "=? ",
                new String[]{id},
                null,
                null);
        // Only the first match is returned; no match returns null.
        return (prescriptionId != null && !prescriptionId.isEmpty()) ? prescriptionId.get(0) : null;
    }

}
