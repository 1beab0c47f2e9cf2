/*
 * Reads and writes picture records (table pic_record_info) and the picture detail rows that belong
 * to them (table pic_record_detail, linked by pic_record_id). List queries map each cursor row
 * into a PictureRecordObject and then run a second query per record to attach its detail list.
 * Most operations have an overload taking relativePhrCode, which passes that code to the inherited
 * database helpers. Writes either go through insertWithSyncOperation or through plain insert
 * calls, usually inside runInTransaction. getSyncPictureRecord works the other way round: it
 * collects detail rows first, groups them by record id, then loads only the records those groups
 * point to.
 */
package cyvofen.service.pr.dao.sqlite;

import android.database.Cursor;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.service.SearchArgs;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.pr.PictureDetailObject;
import cyvofen.service.pr.PictureRecordObject;
import cyvofen.service.pr.PictureRecordType;
import cyvofen.service.pr.dao.PictureRecordDao;

/**
 * 图片记录
 *
 */
public class PictureRecordSQLite extends XKRelativeSQLiteSupport implements PictureRecordDao, PictureRecordSQL {
    /**
     * Hands the USER database category to the parent support class; every helper call below
     * without a relativePhrCode argument relies on that parent setup.
     */
    public PictureRecordSQLite() {
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    /**
     * Always returns null whatever code is passed, so callers must cope with a null sync time.
     */
    @Override
    public String getLastSyncTime(String personPhrCode) {
        return null;
    }

    /**
     * Stores nothing; both arguments are ignored.
     */
    @Override
    public void setLastSyncTime(String personPhrCode, String lastSync) {

    }

    /**
     * Paged, newest-first list of one record type: LIMIT ?,? treats startLimit as the offset and
     * dataNum as the row count. For example, startLimit 20 and dataNum 10 return the 21st to 30th
     * records ordered by record_time, with opt_time breaking ties. A ParseException from the date
     * columns propagates to the caller, and the finally block still closes the cursor.
     */
    @Override
    public List<PictureRecordObject> getPictureRecords(int startLimit, int dataNum, PictureRecordType mPictureRecordType)
            throws ParseException {
        List<PictureRecordObject> picRecordList = new ArrayList<PictureRecordObject>();
        Cursor c = this.getReadableDatabase()
                .rawQuery("SELECT * FROM pic_record_info WHERE record_type =? ORDER BY record_time DESC , opt_time DESC  LIMIT ? , ?",
                        new String[]{mPictureRecordType.name(),
                        String.valueOf(startLimit), String.valueOf(dataNum)});
        try {
        while (c.moveToNext()) {
            PictureRecordObject obj = new PictureRecordObject();
            obj.setPicRecordId(c.getString(c.getColumnIndex("pic_record_id")));
            // PictureRecordType.valueOf throws IllegalArgumentException if the stored record_type
            // is not an enum constant name.
            obj.setRecordType(PictureRecordType.valueOf(c.getString(c.getColumnIndex("record_type"))));
            obj.setRecordTime(c.getString(c.getColumnIndex("record_time")));
            obj.setRemark(c.getString(c.getColumnIndex("remark")));
            obj.setCaregiverCode(c.getString(c.getColumnIndex("caregiver_code")));
            obj.setPersonPhrCode(c.getString(c.getColumnIndex("person_phr_code")));
            // opt_time and create_time are stored as text and turned into epoch milliseconds
            // through DateTimeHelper.minus.fdt; record_time is passed on as the raw column string.
            obj.setOptTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("opt_time"))).getTime());
            obj.setTaskId(c.getString(c.getColumnIndex("task_id")));
            obj.setDietPoint(c.getString(c.getColumnIndex("diet_point")));
            obj.setCreateTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("create_time"))).getTime());
            obj.setOther(c.getString(c.getColumnIndex("other")));
            // Runs one extra pic_record_detail query per record row, against the same default
            // database as the record query.
            obj.setPictureDetailObjects(getPictureListByRecordId(c.getString(c.getColumnIndex("pic_record_id"))));
            picRecordList.add(obj);
        }
        } finally {
            if (c != null && !c.isClosed()) {

                c.close();
            }
        }
        return picRecordList;
    }

    /**
     * Same paging and ordering as the overload above, but both the record query and each
     * per-record detail query use the database selected by relativePhrCode.
     */
    @Override
    public List<PictureRecordObject> getPictureRecords(int startLimit, int count, String relativePhrCode, PictureRecordType mPictureRecordType) throws
            ParseException {
        List<PictureRecordObject> picRecordList = new ArrayList<PictureRecordObject>();
        Cursor c = this.getReadableDatabase(relativePhrCode)
                .rawQuery("SELECT * FROM pic_record_info WHERE record_type =? ORDER BY record_time DESC  , opt_time DESC   LIMIT ? , ?",
                        new String[]{mPictureRecordType.name(),
                        String.valueOf(startLimit), String.valueOf(count)});
        try {
        while (c.moveToNext()) {
            PictureRecordObject obj = new PictureRecordObject();
            obj.setPicRecordId(c.getString(c.getColumnIndex("pic_record_id")));
            obj.setRecordType(PictureRecordType.valueOf(c.getString(c.getColumnIndex("record_type"))));
            obj.setRecordTime(c.getString(c.getColumnIndex("record_time")));
            obj.setRemark(c.getString(c.getColumnIndex("remark")));
            obj.setCaregiverCode(c.getString(c.getColumnIndex("caregiver_code")));
            obj.setPersonPhrCode(c.getString(c.getColumnIndex("person_phr_code")));
            obj.setOptTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("opt_time"))).getTime());
            obj.setTaskId(c.getString(c.getColumnIndex("task_id")));
            obj.setDietPoint(c.getString(c.getColumnIndex("diet_point")));
            obj.setCreateTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("create_time"))).getTime());
            obj.setOther(c.getString(c.getColumnIndex("other")));
            obj.setPictureDetailObjects(getPictureListByRecordId(obj.getPicRecordId(), relativePhrCode));
            picRecordList.add(obj);
        }
        } finally {
            if (c != null && !c.isClosed()) {

                c.close();
            }
        }
        return picRecordList;
    }

    /**
     * Counts rows of one type; any exception is swallowed and yields 0, so a failure cannot be
     * told apart from an empty table.
     */
    @Override
    public int getPictureRecordCount(PictureRecordType type) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = this.getReadableDatabase().rawQuery("SELECT COUNT(*) AS count FROM pic_record_info WHERE record_type = ? ",
                    new String[]{type.name()});
            // The result of moveToNext is not checked because COUNT(*) always produces exactly one
            // row.
            cursor.moveToNext();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Same as the previous count, read through the database selected by relativePhrCode.
     */
    @Override
    public int getPictureRecordCount(String relativePhrCode, PictureRecordType type) {
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = this.getReadableDatabase(relativePhrCode).rawQuery("SELECT COUNT(*) AS count FROM pic_record_info WHERE record_type = ? ",
                    new String[]{type.name()});
            cursor.moveToNext();
            count = cursor.getInt(cursor.getColumnIndex("count"));
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Looks up a single record by id and returns null when no row matches; only the first row is
     * read.
     */
    @Override
    public PictureRecordObject getRecordById(String id) throws ParseException {
        PictureRecordObject picRecord = null;
        Cursor c = this.getReadableDatabase().rawQuery("SELECT * FROM pic_record_info WHERE pic_record_id =? ",
                new String[]{id});
        try {
        // Unlike the list queries, no detail list is attached here, and date parse failures
        // propagate as ParseException.
        if (c.moveToNext()) {
            picRecord = new PictureRecordObject();
            picRecord.setPicRecordId(c.getString(c.getColumnIndex("pic_record_id")));
            picRecord.setRecordType(PictureRecordType.valueOf(c.getString(c.getColumnIndex("record_type"))));
            picRecord.setRecordTime(c.getString(c.getColumnIndex("record_time")));
            picRecord.setRemark(c.getString(c.getColumnIndex("remark")));
            picRecord.setCaregiverCode(c.getString(c.getColumnIndex("caregiver_code")));
            picRecord.setPersonPhrCode(c.getString(c.getColumnIndex("person_phr_code")));
            picRecord.setOptTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("opt_time"))).getTime());
            picRecord.setTaskId(c.getString(c.getColumnIndex("task_id")));
            picRecord.setDietPoint(c.getString(c.getColumnIndex("diet_point")));
            picRecord.setCreateTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("create_time"))).getTime());
            picRecord.setOther(c.getString(c.getColumnIndex("other")));
        }
        } finally {
            if (c != null && !c.isClosed()) {

                c.close();
            }
        }
        return picRecord;
    }

    /**
     * Detail rows of one record in the default database, fetched through the inherited select
     * helper with a pic_record_id filter and sort_order passed along.
     */
    @Override
    public List<PictureDetailObject> getPictureListByRecordId(String id) {
        return select(PictureDetailObject.class, "pic_record_detail", "pic_record_id", "pic_record_id =? ", new String[]{id}, "sort_order ", "");
    }

    @Override
    public List<PictureDetailObject> getPictureListByRecordId(String id, String relativePhrCode) {
        // Same detail lookup, run against the database selected by relativePhrCode.
        return select(relativePhrCode, PictureDetailObject.class, "pic_record_detail", "pic_record_id", "pic_record_id =? ", new String[]{id}, "sort_order ", "");
    }

    /**
     * Updates one detail row keyed by its pic_id and returns the helper's result.
     */
    @Override
    public int updatePictureDetail(PictureDetailObject mPictureDetailObject) {
        return update("pic_record_detail", mPictureDetailObject, "pic_id");
    }

    /**
     * The return value only reports whether the list was non-empty: three items give 1, an empty
     * list gives 0. The results of the individual update calls are ignored.
     */
    @Override
    public int updatePictureDetails(List<PictureDetailObject> mPictureDetailList) {
        int index = 0;
        for (PictureDetailObject pictureDetailObject : mPictureDetailList) {
            update("pic_record_detail", pictureDetailObject, "pic_id");
            index = 1;
        }
        return index;
    }

    /**
     * SQLite column names are case-insensitive, so PIC_ID matches the pic_id column.
     */
    @Override
    public void delectPictureDetail(PictureDetailObject mPictureDetailObject) {
        delete("pic_record_detail", " PIC_ID =? ", mPictureDetailObject.getPicId());
    }

    @Override
    public void delectPictureRecord(PictureRecordObject mPictureDetailObject) {
        delete("pic_record_info", " PIC_RECORD_ID =? ",
                mPictureDetailObject.getPicRecordId());
    }

    /**
     * Wraps the single detail in a one-element list because insertWithSyncOperation takes a list.
     */
    @Override
    public void addPictureDetail(PictureDetailObject mPictureDetailObject) {
        List<PictureDetailObject> pictureDetailObjectS = new ArrayList<PictureDetailObject>();
        pictureDetailObjectS.add(mPictureDetailObject);
        insertWithSyncOperation("pic_record_detail", pictureDetailObjectS);
    }

    /**
     * Chooses between three paths. With a non-null relativePhrCode, every detail is inserted for
     * that code in one runInTransaction call and isSync is ignored. Otherwise isSync picks
     * insertWithSyncOperation or plain inserts inside a transaction.
     */
    @Override
    public void addPictureDetails(final List<PictureDetailObject> mPictureDetailObjectList, final String relativePhrCode, final boolean isSync) {
        if (relativePhrCode != null) {
            runInTransaction(new Runnable() {
                @Override
                public void run() {
                    for (PictureDetailObject pictureDetailObject : mPictureDetailObjectList) {
                        insert(relativePhrCode, "pic_record_detail", pictureDetailObject);
                    }
                }
            });
            // Without this return, a relative insert would also fall through into one of the
            // default-database paths and write the details twice.
            return;
        }
        if (isSync) {
            insertWithSyncOperation("pic_record_detail", mPictureDetailObjectList);
        } else {
            runInTransaction(new Runnable() {
                @Override
                public void run() {
                    for (PictureDetailObject pictureDetailObject : mPictureDetailObjectList) {
                        insert("pic_record_detail", pictureDetailObject);
                    }
                }
            });
        }

    }

    /**
     * Single-item version of addPictureDetails with the same three-way choice. Here too isSync
     * only matters when relativePhrCode is null.
     */
    @Override
    public void addPictureDetail(final PictureDetailObject mPictureDetailObject, final String
            relativePhrCode, boolean isSync) {
        if (relativePhrCode != null) {
            runInTransaction(new Runnable() {
                @Override
                public void run() {
                    insert(relativePhrCode, "pic_record_detail", mPictureDetailObject);
                }
            });
            return;
        }
        if (isSync) {
            insertWithSyncOperation("pic_record_detail", Arrays.asList(mPictureDetailObject));
        } else {
            runInTransaction(new Runnable() {
                @Override
                public void run() {
                    insert("pic_record_detail", mPictureDetailObject);
                }
            });
        }
    }

    /**
     * Sync ids are kept per table and per record type, using the enum name as the key.
     */
    @Override
    public Integer getLastSyncId(String relativePhrCode, PictureRecordType type) {
        return getLastSyncId(relativePhrCode, "pic_record_info", type.name());
    }

    /**
     * Stores the sync id under the same table name and type name that getLastSyncId reads.
     */
    @Override
    public void setLastSyncIdByType(String relativePhrCode, PictureRecordType type, int lastSyncId) {
        setLastSyncId(relativePhrCode, "pic_record_info", type.name(), lastSyncId);
    }

    /**
     * With isSync set, the phrCode argument is not used. Otherwise the record is inserted for
     * phrCode without a transaction. In both cases its detail objects are not written here.
     */
    @Override
    public void addPictureRecord(PictureRecordObject mPictureRecordObject, String phrCode, boolean isSync) {
        if (isSync) {
            insertWithSyncOperation("pic_record_info", Arrays.asList(mPictureRecordObject));
        } else {
            insert(phrCode, "pic_record_info", mPictureRecordObject);
        }
    }

    /**
     * Collects detail rows through selectOnlySyncOperation and groups them by pic_record_id. It
     * then loads, through selectWithSyncOperation, the records with those ids and the requested
     * type, and attaches each group to its record. Returns an empty list when no details are
     * found.
     */
    @Override
    public List<PictureRecordObject> getSyncPictureRecord(PictureRecordType type) {

        // The builder gives the table, the id column and the other columns. newRecord receives
        // their values in the same order as getOtherColumnNames, so reordering either side breaks
        // the mapping.
        List<PictureDetailObject> detailList = selectOnlySyncOperation(new RecordBuilder<PictureDetailObject>() {
            @Override
            public String getTableName() {
                return "pic_record_detail";
            }

            @Override
            public String getIdColumnName() {
                return "pic_id";
            }

            @Override
            public String[] getOtherColumnNames() {
                return new String[] {
                        "pic_local",
                        "pic_url",
                        "pic_record_id",
                        "pic_size",
                        "pic_dimension",
                        "opt_time",
                        "create_time",
                        "person_phr_code",
                        "remark",
                        "other",
                        "sort_order"
                };
            }

            @Override
            public PictureDetailObject newRecord(String id, String... otherValues) {
                int index = 0;
                // Java evaluates arguments left to right, so otherValues[0] to [10] land on
                // pic_local through sort_order in that order. Fewer than 11 values throws
                // ArrayIndexOutOfBoundsException.
                return newRecord(id, otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++], otherValues[index++]);
            }

            private PictureDetailObject newRecord(String picId,
                                                  String pic_local,
                                                  String picUrl,
                                                  String picRecordId,
                                                  String picSize,
                                                  String picDimension,
                                                  String opttime,
                                                  String createTime,
                                                  String personPhrCode,
                                                  String remark,
                                                  String other,
                                                  String sort_order) {
                PictureDetailObject detailObject = new PictureDetailObject();
                detailObject.setPicId(picId);
                detailObject.setPicLocal(pic_local);
                detailObject.setPicUrl(picUrl);
                detailObject.setPicRecordId(picRecordId);
                detailObject.setPicSize(picSize);
                detailObject.setPicDimension(picDimension);
                detailObject.setOpttime(opttime);
                detailObject.setCreateTime(createTime);
                detailObject.setPersonPhrCode(personPhrCode);
                detailObject.setRemark(remark);
                detailObject.setOther(other);
                // parseInt throws NumberFormatException on a null or non-numeric sort_order, and
                // nothing in this builder catches it.
                detailObject.setSortOrder(Integer.parseInt(sort_order));
                return detailObject;
            }
        }, null, null, null);
        // Returning early also avoids building an IN clause with no placeholders.
        if (detailList == null || detailList.isEmpty()) {
            return new ArrayList<PictureRecordObject>();
        }

        // Groups details by record id; the first detail seen for an id creates its list, and later
        // ones append in query order.
        Map<String/*RecordId*/, List<PictureDetailObject>> recordIdMap = new HashMap<String, List<PictureDetailObject>>();
        for (PictureDetailObject detailObject : detailList) {
            String recordId = detailObject.getPicRecordId();
            List<PictureDetailObject> recordDetailList = recordIdMap.get(recordId);
            if (recordDetailList == null) {
                recordDetailList = new ArrayList<PictureDetailObject>();
                recordIdMap.put(recordId, recordDetailList);
            }
            recordDetailList.add(detailObject);
        }
        // record ids are bound as arguments, followed by the record type
        List<String> selectionArgs = new ArrayList<String>();
        // The same loop appends each placeholder and its argument, so keySet order keeps them
        // aligned. For ids a and b the clause is "pic_record_id IN (?,?) AND record_type =? " with
        // arguments [a, b, type.name()].
        StringBuilder selection = new StringBuilder("pic_record_id");
        selection.append(" IN (");
        for (String recordId : recordIdMap.keySet()) {
            selection.append("?,");
            selectionArgs.add(recordId);
        }
        // Drops the trailing comma; at least one "?," exists because the map is non-empty at this
        // point.
        selection.setLength(selection.length() - 1);
        selection.append(") AND ").append("record_type")
                .append(" =? ");
        selectionArgs.add(type.name());
        // Records of another type are filtered out by the selection, so their detail groups are
        // simply not returned.
        List<PictureRecordObject> recordList = selectWithSyncOperation(new RecordBuilder<PictureRecordObject>() {
            @Override
            public String getTableName() {
                return "pic_record_info";
            }

            @Override
            public String getIdColumnName() {
                return "pic_record_id";
            }

            @Override
            public String[] getOtherColumnNames() {
                return new String[] {
                    "record_type",
                    "record_time",
                    "remark",
                    "caregiver_code",
                    "person_phr_code",
                    "opt_time",
                    "task_id",
                    "diet_point",
                    "create_time",
                    "other",
                    "record_extend_info"
                };
            }

            @Override
            public PictureRecordObject newRecord(String id, String... otherValues) {
                PictureRecordObject mPictureRecordObject = new PictureRecordObject();
                mPictureRecordObject.setPicRecordId(id);
                // Any exception stops filling the remaining fields but still returns the record.
                // For example, a bad opt_time leaves task_id through record_extend_info unset.
                try {
                    int index = 0;
                    mPictureRecordObject.setRecordType(PictureRecordType.valueOf(otherValues[index++]));
                    mPictureRecordObject.setRecordTime(DateTimeHelper.minus.fdt(otherValues[index++]).getTime());
                    mPictureRecordObject.setRemark(otherValues[index++]);
                    mPictureRecordObject.setCaregiverCode(otherValues[index++]);
                    mPictureRecordObject.setPersonPhrCode(otherValues[index++]);
                    mPictureRecordObject.setOptTime(DateTimeHelper.minus.fdt(otherValues[index++]).getTime());
                    mPictureRecordObject.setTaskId(otherValues[index++]);
                    mPictureRecordObject.setDietPoint(otherValues[index++]);
                    mPictureRecordObject.setCreateTime(DateTimeHelper.minus.fdt(otherValues[index++]).getTime());
                    mPictureRecordObject.setOther(otherValues[index++]);
                    mPictureRecordObject.setRecordExtendInfo(otherValues[index++]);
                } catch (ParseException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return mPictureRecordObject;
            }
        }, selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()]), null);
        // Each returned id came from the map's keys through the IN clause, so the lookup finds
        // that record's detail group.
        for (PictureRecordObject recordObject : recordList) {
            String recordId = recordObject.getPicRecordId();
            List<PictureDetailObject> recordDetailList = recordIdMap.get(recordId);
            recordObject.setPictureDetailObjects(recordDetailList);
        }
        return recordList;
    }

    /**
     * Removes the stored operation entries for this record id in pic_record_info.
     */
    @Override
    public void delectSyncPictureRecord(String id) {
        deleteOperations("pic_record_info", id);
    }

    /**
     * Same as delectSyncPictureRecord, for the pic_record_detail table.
     */
    @Override
    public void delectSyncPictureDetail(String id) {

        deleteOperations("pic_record_detail", id);
    }

    /**
     * Returns the first detail with this pic_id, or null when none exists.
     */
    @Override
    public PictureDetailObject getPictureListByDetailId(String picId) {
        List<PictureDetailObject> pictureDetailObjectS = select(PictureDetailObject.class, "pic_record_detail", "pic_id", "pic_id =? ", new String[]{picId}, "", "");
        return pictureDetailObjectS == null || pictureDetailObjectS.size() == 0 ? null : pictureDetailObjectS.get(0);
    }

    /**
     * Two steps: find the detail by pic_id, then load its record through getRecordById. Any
     * failure, including IndexOutOfBoundsException from get(0) when no detail matches, or a
     * ParseException, returns null.
     */
    @Override
    public PictureRecordObject getPicRecordByPicId(String picId) {
        PictureRecordObject object = null;
        try {
            String picRecordId = select(PictureDetailObject.class, "pic_record_detail", "pic_id", "pic_id =? ", new String[]{picId}, "", "").get(0).getPicRecordId();
            object = getRecordById(picRecordId);
        } catch (Exception e) {
        }
        return object;
    }

    /**
     * Relative-database version of updatePictureDetail, keyed by pic_id.
     */
    @Override
    public int updatePictureDetail(PictureDetailObject mPictureDetailObject, String relativePhrCode) {
        return update(relativePhrCode, "pic_record_detail", mPictureDetailObject, "pic_id");
    }

    /**
     * As with the default overload, it returns 1 for a non-empty list and 0 for an empty one,
     * whatever each update did.
     */
    @Override
    public int updatePictureDetails(List<PictureDetailObject> mPictureDetailList, String relativePhrCode) {
        int index = 0;
        for (PictureDetailObject pictureDetailObject : mPictureDetailList) {
            update(relativePhrCode, "pic_record_detail", pictureDetailObject, "pic_id");
            index = 1;
        }
        return index;
    }

    /**
     * Reports whether a record with this id exists in the database for relativePhrCode; exceptions
     * are printed and give false.
     */
    @Override
    public boolean judgedThere(String recordId, String relativePhrCode) {
        Cursor cursor = null;
        boolean isExisting = false;
        try {
            cursor = this.getReadableDatabase(relativePhrCode).rawQuery("SELECT * FROM pic_record_info WHERE pic_record_id = ? ",
                    new String[]{recordId});
            isExisting = cursor.moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExisting;
    }

    /**
     * Returns every record of one type whose record_time lies between the search bounds, both ends
     * included. The comparison is on the stored text against getStartTimefdt and getEndTimefdt,
     * and there is no LIMIT.
     */
    @Override
    public List<PictureRecordObject> getPictureRecords(String relativeCode, PictureRecordType recordType, SearchArgs searchArgs) {
        List<PictureRecordObject> picRecordList = new ArrayList<PictureRecordObject>();
        Cursor c = this.getReadableDatabase(relativeCode).rawQuery("SELECT * FROM pic_record_info WHERE record_type =? AND record_time>=? AND record_time<=? ORDER BY record_time DESC  , opt_time DESC ", new String[]{recordType.name(), searchArgs.getStartTimefdt(), searchArgs.getEndTimefdt()});
        try {
        while (c.moveToNext()) {
            PictureRecordObject obj = new PictureRecordObject();
            obj.setPicRecordId(c.getString(c.getColumnIndex("pic_record_id")));
            obj.setRecordType(PictureRecordType.valueOf(c.getString(c.getColumnIndex("record_type"))));
            obj.setRecordTime(c.getString(c.getColumnIndex("record_time")));
            obj.setRemark(c.getString(c.getColumnIndex("remark")));
            obj.setCaregiverCode(c.getString(c.getColumnIndex("caregiver_code")));
            obj.setPersonPhrCode(c.getString(c.getColumnIndex("person_phr_code")));
            // Unlike the other list reads, a parse failure here is only printed and leaves
            // opt_time unset instead of aborting the whole query; create_time is handled the same
            // way.
            try {
                obj.setOptTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("opt_time"))).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                obj.setCreateTime(DateTimeHelper.minus.fdt(c.getString(c.getColumnIndex("create_time"))).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            obj.setTaskId(c.getString(c.getColumnIndex("task_id")));
            obj.setDietPoint(c.getString(c.getColumnIndex("diet_point")));
            obj.setOther(c.getString(c.getColumnIndex("other")));
            // Details come from the same relative database as the records.
            obj.setPictureDetailObjects(getPictureListByRecordId(obj.getPicRecordId(), relativeCode));
            picRecordList.add(obj);
        }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return picRecordList;
    }

    /**
     * Updates the record row keyed by pic_record_id in the default database; its detail rows are
     * left untouched.
     */
    @Override
    public int updatePictureRecord(PictureRecordObject object) {
        return update("pic_record_info", object, "pic_record_id");
    }
}
