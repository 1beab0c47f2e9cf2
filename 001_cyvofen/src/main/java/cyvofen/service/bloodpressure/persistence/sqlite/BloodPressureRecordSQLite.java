/*
 * Reads and writes blood-pressure readings in the "bloodpressureRecordTable" SQLite table through
 * the XKRelativeSQLiteSupport base class, which opens either the default user database or the one
 * for a given relativePhrCode. Rows become BGPBloodPressureObject instances in one of two ways:
 * the generic select helpers call newRecord with values in getOtherColumnNames order, while
 * raw-query paths use currorToBPObject. The three getBloodpressureRecordInfo overloads load a page
 * or date range newest first, flag each record by looking up its pending operation in
 * cloud_sync_operation, and then group the records into a TreeMap keyed by year and week, newest
 * week first. Inserts, updates, last-sync-time bookkeeping and cleanup of sync operations are
 * passed on to the base-class helpers.
 */
package cyvofen.service.bloodpressure.persistence.sqlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import cyvofen.service.bloodpressure.BGPBloodPressureObject;
import cyvofen.service.bloodpressure.BGPHypertensivePatient;
import cyvofen.service.bloodpressure.BGPSourceType;
import cyvofen.service.bloodpressure.BGPYearAndWeekObject;
import cyvofen.service.bloodpressure.persistence.BloodPressureRecordDao;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.common.sqlite.XKSyncOperation;

public class BloodPressureRecordSQLite
        extends XKRelativeSQLiteSupport
        implements BloodPressureRecordDao, BloodPressureRecordSQL,
        XKBaseSQLiteSupport.RecordBuilder<BGPBloodPressureObject>, XKBaseSQLiteSupport.SqlRecordBuilder<BGPBloodPressureObject> {

    /**
     * Selection clause for a single record, bound to the record id by getRecordById.
     */
    private static final String SELECT_WITH_RECORDID = "id =? ";

    public BloodPressureRecordSQLite() {
        // Records live in the USER category database, so calls without a relativePhrCode use the
        // default user database.
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    @Override
    public BGPBloodPressureObject getBPMRecordsByByLastTime(String relativePhrCode) {
        // Rows come back sorted by "date" with no limit, so the whole table is read just to take
        // its last element.
        List<BGPBloodPressureObject> bgpBloodPressureObjects = select(relativePhrCode, BGPBloodPressureObject.class, "bloodpressureRecordTable", null, null, null, "date", null);
        if (bgpBloodPressureObjects == null || bgpBloodPressureObjects.size() == 0) {
            return null;
        } else {
            // The last element holds the greatest date string, which is the most recent reading.
            return bgpBloodPressureObjects.get(bgpBloodPressureObjects.size() - 1);
        }
    }

    @Override
    public List<BGPBloodPressureObject> getBPMRecordsByDate(String relativePhrCode, String startTime,
                                                            String endTime) {
        // Both ends are inclusive and compared as text, so day strings are padded into a full day:
        // a startTime X becomes "X 00:00" and an endTime Y becomes "Y 23:59".
        List<BGPBloodPressureObject> bgpBloodPressureObjects = select(relativePhrCode, BGPBloodPressureObject.class, "bloodpressureRecordTable", null, "date BETWEEN ? AND ? ",
                new String[]{startTime + " 00:00", endTime + " 23:59"}, "date", null);

        return bgpBloodPressureObjects;
    }

    @Override
    public List<BGPBloodPressureObject> getBPMRecordsByWeek(int year, int weekOfYear) {


        // The week's first and last day strings, which become the BETWEEN bounds below.
        String firstDayOfCurrentWeek = DateTimeHelper.minus.getFirstDayOfCurrentWeek(year, weekOfYear);
        String lastDayOfCurrentWeek = DateTimeHelper.minus.getLastDayOfCurrentWeek(year, weekOfYear);

        List<BGPBloodPressureObject> bgpBloodPressureObjects =
                select(this, "date BETWEEN ? AND ?", new String[]{firstDayOfCurrentWeek, lastDayOfCurrentWeek}, null);

        return bgpBloodPressureObjects;
    }

    @Override
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(
            int startIndex, int dataNumEveryTime) {

        // A negative offset or count returns null and not an empty map, so callers must handle
        // null.
        if (startIndex < 0 || dataNumEveryTime < 0) {
            return null;
        }

        // Passing null selects the default database; the page comes back newest first, which the
        // map below relies on to keep each week's list newest first.
        List<BGPBloodPressureObject> bpList = getBPRecordList(null, startIndex, dataNumEveryTime);

        Cursor cursor = null;
        try {
            SQLiteReadableDatabase db = getReadableDatabase();
            for (BGPBloodPressureObject bpObj : bpList) {

                // One query per record; a record with no row here never has setSynchronized
                // called, so it keeps the flag value it already had.
                cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[]{bpObj.getBloodpressurerecordId(), "bloodpressureRecordTable"});
                String synchronizedType = null;
                // If several operation rows exist for one record, the last row read decides the
                // flag.
                while (cursor.moveToNext()) {
                    synchronizedType = cursor.getString(cursor
                            .getColumnIndex("operationType"));
                    // A pending INSERT, DELETE or UPDATE marks the record as not yet synchronized;
                    // any other operation type marks it as synchronized.
                    if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                            && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                            && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                        bpObj.setSynchronized(true);
                    } else {
                        bpObj.setSynchronized(false);
                    }
                }
                // Each cursor is closed before the next query reuses the variable; the finally
                // block only covers a cursor left open when an exception interrupts the loop.
                if (null != cursor) {
                    cursor.close();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }


        Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> taskMap =
                new TreeMap<BGPYearAndWeekObject, List<BGPBloodPressureObject>>(new Comparator<BGPYearAndWeekObject>() {
                    @Override
                    public int compare(BGPYearAndWeekObject lhs, BGPYearAndWeekObject rhs) {

                        return (lhs.getYear() == rhs.getYear() ?
                                (lhs.getWeekOfYear() == rhs.getWeekOfYear() ?
                                        0 : (lhs.getWeekOfYear() > rhs.getWeekOfYear() ?
                                        -1 : 1))
                                : (lhs.getYear() > rhs.getYear() ? -1 : 1));
                    }
                });
        for (BGPBloodPressureObject bpObj : bpList) {
            BGPYearAndWeekObject bgpObj = new BGPYearAndWeekObject();
            bgpObj.setWeekOfYear(bpObj.getWeekOfYear());
            // The year is the text before the first "-" in collectionTime, so a value starting
            // "YYYY-" gives YYYY. A value with no "-" makes indexOf return -1, and substring then
            // throws StringIndexOutOfBoundsException.
            bgpObj.setYear(Integer.valueOf(bpObj.getCollectionTime().substring(0, bpObj.getCollectionTime().indexOf("-"))));
            // A new key object is built for every record, and the lookup succeeds because the
            // comparator treats equal year and week as the same key.
            if (taskMap.containsKey(bgpObj)) {
                List<BGPBloodPressureObject> list = taskMap.get(bgpObj);
                list.add(bpObj);
            } else {
                List<BGPBloodPressureObject> list = new ArrayList<BGPBloodPressureObject>();
                list.add(bpObj);
                taskMap.put(bgpObj, list);
            }
        }
        return taskMap;
    }

    @Override
    public List<BGPBloodPressureObject> getBPRecordList(
            String relativePhrCode, int startIndex, int dataNumEveryTime) {

        // Newest first, dataNumEveryTime records from startIndex (SQLite's "offset,count" limit).
        List<BGPBloodPressureObject> bloodPRecord = select(relativePhrCode, BGPBloodPressureObject.class, "bloodpressureRecordTable", null,
                null, null, "date DESC", startIndex + "," + dataNumEveryTime);
        return bloodPRecord;

    }

    /**
     * 获取血压记录的列表
     */
    private List<BGPBloodPressureObject> getBPRecordList(String relativePhrCode, SearchArgs searchArgs) {
        // Returns the records in the SearchArgs time window, inclusive at both ends and newest
        // first. The formatted start and end strings are compared with the stored date text.
        List<BGPBloodPressureObject> bloodPRecord = new ArrayList<BGPBloodPressureObject>();

        Cursor cursor = null;
        try {
            SQLiteReadableDatabase db = getReadableDatabase(relativePhrCode);
            cursor = db.rawQuery("SELECT * FROM bloodpressureRecordTable "
                            + "WHERE date>=? AND date<=? ORDER BY date DESC",
                    new String[]{searchArgs.getStartTimefdt(), searchArgs.getEndTimefdt()});
            while (cursor.moveToNext()) {
                // Each row is converted by currorToBPObject, not newRecord, so the fields that
                // helper leaves out stay unset here.
                BGPBloodPressureObject bpObj = currorToBPObject(cursor);
                bloodPRecord.add(bpObj);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return bloodPRecord;
    }

    /**
     * Maps the current cursor row by column name. Unlike newRecord it does not check for null: a
     * null highPressure, lowPressure, pulseRate or sourceType makes the parse or valueOf call
     * throw. It also never reads targetId, isException or hyperPatient.
     */
    private BGPBloodPressureObject currorToBPObject(Cursor c) {
        BGPBloodPressureObject bo = new BGPBloodPressureObject();
        bo.setBloodpressurerecordId(c.getString(c
                .getColumnIndex("id")));
        bo.setCollectionTime(c
                .getString(c.getColumnIndex("date")));
        bo.setSBPValue(Double.parseDouble(c.getString(c
                .getColumnIndex("highPressure"))));
        bo.setDBPValue(Double.parseDouble(c.getString(c
                .getColumnIndex("lowPressure"))));
        bo.setPulseRateValue(Double.parseDouble(c.getString(c
                .getColumnIndex("pulseRate"))));
        bo.setSourceType(BGPSourceType.valueOf(c.getString(c
                .getColumnIndex("sourceType"))));
        bo.setValueRange(c.getString(c.getColumnIndex("pressureEvaluation")));
        bo.setRemark(c.getString(c.getColumnIndex("remark")));
        bo.setOptTime(c.getString(c.getColumnIndex("optTime")));
        bo.setEquCode(c.getString(c.getColumnIndex("equCode")));
        return bo;
    }

    @Override
    public void addBloodPressureInfo(String lastSyncTime, List<BGPBloodPressureObject> bpList, boolean isSynchronized) {
        // A null or empty list is a no-op.
        if (null == bpList || bpList.isEmpty()) {
            return;
        }
        for (BGPBloodPressureObject bpObj : bpList) {
            // The flag only chooses the insert path: true inserts together with a sync operation
            // for this table, false goes through insertObject. Both paths pass lastSyncTime along.
            if (isSynchronized) {
                insertWithSyncOperation(lastSyncTime, "bloodpressureRecordTable",
                        bpObj, null);
            } else {
                insertObject(lastSyncTime, bpObj);
            }
        }
    }

    @Override
    public String getLastSyncTime(String relativePhrCode) {
        // The table name serves as both the key and the table argument of the base-class lookup.
        return getLastSyncTime(relativePhrCode, "bloodpressureRecordTable", "bloodpressureRecordTable");
    }

    @Override
    public void setLastSyncTime(String relativePhrCode, String lastSyncTime) {
        setLastSyncTime(relativePhrCode, "bloodpressureRecordTable", "bloodpressureRecordTable", lastSyncTime);
    }

    @Override
    public List<BGPBloodPressureObject> getSyncBloodPressureRecord() {
        // Uses this class as the RecordBuilder, with no selection, arguments or ordering.
        return selectOnlySyncOperation(this,null,null,null);
    }

    @Override
    public void deleteSynchorizedBPRecord(String recordId) {
        // Removes the sync operations of this table for the given record id.
        deleteOperations("bloodpressureRecordTable", recordId);
    }

    @Override
    public void updateBloodPressureRecordInfo(BGPBloodPressureObject record) {
        // Updates the row whose "id" matches the record's id and goes through the base class's
        // sync-operation path.
        updateWithSyncOperation("bloodpressureRecordTable", record, "id");
    }

    @Override
    public int getBGPRecordCount() {
        Cursor cursor = null;
        int count = 0;
        try {
            // Counts rows in the default user database only, not in a relative's database.
            SQLiteReadableDatabase db = getReadableDatabase();
            cursor = db.rawQuery("SELECT COUNT(*) AS count FROM bloodpressureRecordTable ", null);
            while (cursor.moveToNext()) {
                count = cursor.getInt(cursor.getColumnIndex("count"));
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public BGPBloodPressureObject getRecordById(String bloodpressurerecordId) {
        // The "id =?" clause matches at most the given id; only the first match is returned, or
        // null if nothing matches.
        List<BGPBloodPressureObject> bgpBloodPressureObjects = select(BGPBloodPressureObject.class,
                "bloodpressureRecordTable", "id", SELECT_WITH_RECORDID, new String[]{bloodpressurerecordId}, null);
        if (bgpBloodPressureObjects == null || bgpBloodPressureObjects.size() == 0) {
            return null;
        } else {
            return bgpBloodPressureObjects.get(0);
        }
    }

    @Override
    public String getIdColumnName() {
        // Primary-key column that the base-class helpers pass to newRecord as primaryKey.
        return "id";
    }

    @Override
    public String[] getOtherColumnNames() {
        // The order here is a contract with newRecord: element i of this array arrives as
        // columnValues[i]. Example: "targetId" is tenth, so newRecord reads it from
        // columnValues[9]. Adding or reordering a column means updating both methods.
        return new String[]{"date", "highPressure", "lowPressure", "pulseRate",
                "sourceType", "pressureEvaluation", "remark", "optTime", "equCode",
                "targetId", "isException", "hyperPatient"};
    }

    @Override
    public BGPBloodPressureObject newRecord(String primaryKey, String... columnValues) {
        BGPBloodPressureObject bgp = new BGPBloodPressureObject();
        bgp.setBloodpressurerecordId(primaryKey);
        bgp.setCollectionTime(columnValues[0]);
        // SBP, DBP, pulse and source type are set only when present, so a null column leaves that
        // field at its default instead of throwing.
        if (columnValues[1] != null)
            bgp.setSBPValue(Double.valueOf(columnValues[1]));
        if (columnValues[2] != null)
            bgp.setDBPValue(Double.valueOf(columnValues[2]));
        if (columnValues[3] != null)
            bgp.setPulseRateValue(Double.valueOf(columnValues[3]));
        if (columnValues[4] != null)
            bgp.setSourceType(BGPSourceType.valueOf(columnValues[4]));
        bgp.setValueRange(columnValues[5]);
        bgp.setRemark(columnValues[6]);
        bgp.setOptTime(columnValues[7]);
        bgp.setEquCode(columnValues[8]);
        // targetId has no null check; a null or non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        bgp.setTargetId(Long.parseLong(columnValues[9]));
        // Boolean.parseBoolean gives true only for "true" in any case; null or any other text
        // gives false.
        bgp.setException(Boolean.parseBoolean(columnValues[10]));
        if (columnValues[11] != null) {
            bgp.setHyperPatient(BGPHypertensivePatient.valueOf(columnValues[11]));
        }

        return bgp;

    }

    @Override
    public String getSql() {
        // No custom SQL is supplied to the SqlRecordBuilder contract.
        return null;
    }

    @Override
    public String getTableName() {
        // The one table all queries and sync operations in this class refer to.
        return "bloodpressureRecordTable";
    }

    @Override
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(String relativePhrCode,
                                                                                              int startIndex, int dataNumEveryTime) {
        // Works like the overload without a relative code, but both the page and the
        // sync-operation lookups use the database for relativePhrCode. Negative arguments return
        // null.
        if (startIndex < 0 || dataNumEveryTime < 0) {
            return null;
        }
        List<BGPBloodPressureObject> bpList = getBPRecordList(relativePhrCode, startIndex, dataNumEveryTime);
        Cursor cursor = null;
        try {
            SQLiteReadableDatabase db = getReadableDatabase(relativePhrCode);
            for (BGPBloodPressureObject bpObj : bpList) {
                // One sync-operation query per record; records with no row keep their existing
                // synchronized flag, and with several rows the last one read wins.
                cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[]{bpObj.getBloodpressurerecordId(), "bloodpressureRecordTable"});
                String synchronizedType = null;
                while (cursor.moveToNext()) {
                    synchronizedType = cursor.getString(cursor
                            .getColumnIndex("operationType"));
                    if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                            && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                            && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                        bpObj.setSynchronized(true);
                    } else {
                        bpObj.setSynchronized(false);
                    }
                }
                if (null != cursor) {
                    cursor.close();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Same ordering as the other overloads: year descending, then week descending.
        Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> taskMap =
                new TreeMap<BGPYearAndWeekObject, List<BGPBloodPressureObject>>(new Comparator<BGPYearAndWeekObject>() {
                    @Override
                    public int compare(BGPYearAndWeekObject lhs, BGPYearAndWeekObject rhs) {
                        return (lhs.getYear() == rhs.getYear() ?
                                (lhs.getWeekOfYear() == rhs.getWeekOfYear() ?
                                        0 : (lhs.getWeekOfYear() > rhs.getWeekOfYear() ?
                                        -1 : 1))
                                : (lhs.getYear() > rhs.getYear() ? -1 : 1));
                    }
                });
        for (BGPBloodPressureObject bpObj : bpList) {
            BGPYearAndWeekObject bgpObj = new BGPYearAndWeekObject();
            bgpObj.setWeekOfYear(bpObj.getWeekOfYear());
            // Year parsing depends on collectionTime containing "-", as in the other overloads.
            bgpObj.setYear(Integer.valueOf(bpObj.getCollectionTime().substring(0, bpObj.getCollectionTime().indexOf("-"))));
            if (taskMap.containsKey(bgpObj)) {
                List<BGPBloodPressureObject> list = taskMap.get(bgpObj);
                list.add(bpObj);
            } else {
                List<BGPBloodPressureObject> list = new ArrayList<BGPBloodPressureObject>();
                list.add(bpObj);
                taskMap.put(bgpObj, list);
            }
        }
        return taskMap;
    }

    @Override
    public Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> getBloodpressureRecordInfo(String relativePhrCode,
                                                                                              SearchArgs searchArgs) {
        // Unlike the paged overloads, no records gives an empty map and not null, because the map
        // is built before the empty check.
        List<BGPBloodPressureObject> bpList = getBPRecordList(relativePhrCode, searchArgs);
        Map<BGPYearAndWeekObject, List<BGPBloodPressureObject>> taskMap =
                new TreeMap<BGPYearAndWeekObject, List<BGPBloodPressureObject>>(new Comparator<BGPYearAndWeekObject>() {
                    @Override
                    public int compare(BGPYearAndWeekObject lhs, BGPYearAndWeekObject rhs) {
                        return (lhs.getYear() == rhs.getYear() ?
                                (lhs.getWeekOfYear() == rhs.getWeekOfYear() ?
                                        0 : (lhs.getWeekOfYear() > rhs.getWeekOfYear() ?
                                        -1 : 1))
                                : (lhs.getYear() > rhs.getYear() ? -1 : 1));
                    }
                });

        if (null == bpList || bpList.isEmpty()) {
            return taskMap;
        }
        Cursor cursor = null;
        try {
            // Uses the same relative database as the record query, so each record's sync status is
            // read from the store it came from.
            SQLiteReadableDatabase db = getReadableDatabase(relativePhrCode);
            for (BGPBloodPressureObject bpObj : bpList) {
                cursor = db.rawQuery("SELECT operationType FROM cloud_sync_operation WHERE recordId=? AND tableName=?",
                        new String[]{bpObj.getBloodpressurerecordId(), "bloodpressureRecordTable"});
                String synchronizedType = null;
                while (cursor.moveToNext()) {
                    synchronizedType = cursor.getString(cursor
                            .getColumnIndex("operationType"));
                    // A pending INSERT, DELETE or UPDATE means not synchronized; any other
                    // operation type means synchronized; no row leaves the flag as it was.
                    if (!synchronizedType.equals(XKSyncOperation.INSERT.name())
                            && !synchronizedType.equals(XKSyncOperation.DELETE.name())
                            && !synchronizedType.equals(XKSyncOperation.UPDATE.name())) {
                        bpObj.setSynchronized(true);
                    } else {
                        bpObj.setSynchronized(false);
                    }
                }
                if (null != cursor) {
                    cursor.close();
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // The records arrive newest first from the date-range query, so each week's list keeps
        // that order.
        for (BGPBloodPressureObject bpObj : bpList) {
            BGPYearAndWeekObject bgpObj = new BGPYearAndWeekObject();
            bgpObj.setWeekOfYear(bpObj.getWeekOfYear());
            bgpObj.setYear(Integer.valueOf(bpObj.getCollectionTime().substring(0, bpObj.getCollectionTime().indexOf("-"))));
            if (taskMap.containsKey(bgpObj)) {
                List<BGPBloodPressureObject> list = taskMap.get(bgpObj);
                list.add(bpObj);
            } else {
                List<BGPBloodPressureObject> list = new ArrayList<BGPBloodPressureObject>();
                list.add(bpObj);
                taskMap.put(bgpObj, list);
            }
        }
        return taskMap;
    }
}
