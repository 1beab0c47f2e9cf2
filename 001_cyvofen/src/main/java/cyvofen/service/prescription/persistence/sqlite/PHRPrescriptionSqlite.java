/*
 * Keeps prescriptions in the table XKPrescriptionTable of the user database, plus two side tables:
 * a community completion rate per prescription and an execution rate per user and prescription
 * type. Each method builds a where clause from the column-name constants and passes it, with bound
 * arguments, an order and an offset,count limit, to helpers inherited from
 * XKRelativeSQLiteSupport. All columns are text, so flags match the strings 'true' and 'false' and
 * dates compare as strings. Several reads also cut rows off at a date seven days after now.
 */
package cyvofen.service.prescription.persistence.sqlite;

import android.database.Cursor;
import cyvofen.service.common.sqlite.SQLiteReadableDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.common.sqlite.XKRelativeSQLiteSupport;
import cyvofen.service.prescription.PHRPrescriptionObject;
import cyvofen.service.prescription.PHRPrescriptionType;
import cyvofen.service.prescription.PrescriptionCompleteDbObject;
import cyvofen.service.prescription.PrescriptionCompleteWcObject;
import cyvofen.service.prescription.persistence.PHRPrescriptionDAO;

/**
 * 处方持久化类
 */
public class PHRPrescriptionSqlite extends XKRelativeSQLiteSupport implements PHRPrescriptionDAO {
    /**
     * Besides naming the table, this is passed as both name arguments of the sync-time helpers
     * below.
     */
    public static final String TABLE_NAME = "XKPrescriptionTable";//处方表
    /**
     * The create statement lacks prescriptionSource and significance; this statement and the next
     * add those columns one at a time to a table that already exists.
     */
    public static final String ALTER_PRESCRIPTION_TABLE_ADD_PRESCRIPTION_SOURCE = "ALTER TABLE " + TABLE_NAME
            + " ADD COLUMN " + PHRPrescriptionSqlite.PRESCRIPTION_SOURCE + " varchar ";
    public static final String ALTER_PRESCRIPTION_TABLE_ADD_SIGNIFICANCE = "ALTER TABLE " + TABLE_NAME
            + " ADD COLUMN " + PHRPrescriptionSqlite.SIGNIFICANCE + " varchar ";//处方意义

    /**
     * Every column is varchar and none is a key, so the schema alone allows two rows with one
     * prescriptionId; the single-row saves match on that column instead.
     */
    public static final String CREATE_PRESCRIPTION_TABLE = "CREATE TABLE " + TABLE_NAME
            + "(" + PHRPrescriptionSqlite.PRESCRIPTION_ID + " varchar,"
            + PHRPrescriptionSqlite.SOURCE_ID + " varchar,"
            + PHRPrescriptionSqlite.PRESCRIPTION_NAME + " varchar,"
            + PHRPrescriptionSqlite.TYPE + " varchar,"
            + PHRPrescriptionSqlite.SUB_TYPE + " varchar,"
            + PHRPrescriptionSqlite.START_DATE + " varchar,"
            + PHRPrescriptionSqlite.END_DATE + " varchar,"
            + PHRPrescriptionSqlite.CONSULTANT_ID + " varchar,"
            + PHRPrescriptionSqlite.CONSULTANT_NAME + " varchar,"
            + PHRPrescriptionSqlite.CREATE_TIME + " varchar,"
            + PHRPrescriptionSqlite.INTRO + " varchar,"
            + PHRPrescriptionSqlite.REMARK + " varchar,"
            + PHRPrescriptionSqlite.UPDATE_TIME + " varchar,"
            + PHRPrescriptionSqlite.IS_DELETE + " varchar,"
            + PHRPrescriptionSqlite.NEW_COMING + " varchar,"
            + PHRPrescriptionSqlite.PRESCRIPTIOND_ETAIL + " varchar)";
    //创建处方社区完成情况表
    public static final String PRESCRIPTION_WCSITUATION_TABLE =

            "create table PrescriptionWCSituationTable(userId varchar,prescriptionId varchar,completeRate varchar)" ;

    //创建处方执行情况表
    public static final String PRESCRIPTION_DBSITUATION_TABLE =

            "create table PrescriptionDBSituationTable(userId varchar,prescriptionType varchar,completeRate varchar)" ;

    public static final String CREATE_TIME = "createTime"; //创建时间
    public static final String CONSULTANT_ID = "consultantId"; //创建者ID
    public static final String CONSULTANT_NAME = "consultantName"; //创建者姓名
    public static final String END_DATE = "endDate"; //处方结束日期
    public static final String INTRO = "intro"; //处方简介
    /**
     * Only rows holding exactly the text 'false' pass the deletion filters below; a null here
     * leaves the row out of them.
     */
    public static final String IS_DELETE = "isDelete"; //处方是否被删除的标志
    /**
     * SELECT_NEW matches the text 'true' and SELECT_HAS_READ matches 'false', so any other value
     * falls in neither set.
     */
    public static final String NEW_COMING = "newComing"; //是否为未读的新处方
    public static final String PRESCRIPTION_ID = "prescriptionId"; //ID
    public static final String PRESCRIPTION_NAME = "prescriptionName"; //处方名称
    public static final String PRESCRIPTION_SOURCE = "prescriptionSource"; //处方来源
    public static final String REMARK = "remark"; //处方标注
    public static final String SOURCE_ID = "sourceId"; //处方来源ID
    public static final String START_DATE = "startDate"; //处方开始日期
    public static final String SUB_TYPE = "subType"; //处方子类
    public static final String TYPE = "type"; //处方类型
    public static final String UPDATE_TIME = "updateTime"; //更新时间
    public static final String PRESCRIPTIOND_ETAIL = "prescriptionDetail"; //处方详情
    //处方意义
    public static final String SIGNIFICANCE = "significance";

    private static final String SELECT_NEW = NEW_COMING + " = 'true' AND " + IS_DELETE
            + " = 'false' ";
    private static final String SELECT_HAS_READ = NEW_COMING + " = 'false' AND " + IS_DELETE
            + " = 'false' ";
    private static final String SELECT_NEW_WITH_TYPE = TYPE + "= ? AND " + NEW_COMING + " = 'true' AND " + IS_DELETE
            + " = 'false' ";
    private static final String SELECT_TYPE = TYPE + " = ?";

    public PHRPrescriptionSqlite() {
        super(XKBaseSQLiteSupport.DatabaseCategory.USER);
    }

    @Override
    public void savePrescriptionInfo(List<PHRPrescriptionObject> prescriptions) {
        insertObjects(TABLE_NAME, prescriptions);
    }

    @Override
    public int savePrescriptionInfo(PHRPrescriptionObject prescription) {
        // Updates the row whose prescriptionId equals the object's, or inserts one when none
        // matches, and returns the changed-record count.
        return insertOrUpdate(TABLE_NAME, prescription, PRESCRIPTION_ID);
    }

    @Override
    public List<PHRPrescriptionObject> getPrescriptionInfo(PHRPrescriptionType prescriptionType,
                                                           int startCount, int num) {


        List<PHRPrescriptionObject> prescriptions = null;
        // The sport type also pulls in SPORT_PERFESSIONAL rows, so one page mixes both kinds.
        if (PHRPrescriptionType.SPORT == prescriptionType) {
            // The start date must be at or before the cutoff seven days ahead and, through
            // whereWeekAgoDate, also strictly before it, so rows starting on that exact day drop
            // out; deleted rows are skipped. The limit is offset,count: startCount 20 and num 10
            // give rows 21 to 30 in descending start order.
            prescriptions = select(PHRPrescriptionObject.class,
                    TABLE_NAME,
                    PRESCRIPTION_ID,
                    "( " + TYPE + " = ? OR " + TYPE + " = ?) AND " + START_DATE
                            + " <=" + weekAgoDate() + " AND " + IS_DELETE
                            + " = 'false' " + whereWeekAgoDate(),
                    new String[]{PHRPrescriptionType.SPORT.toString(),
                            PHRPrescriptionType.SPORT_PERFESSIONAL
                                    .toString()}, START_DATE + " desc ",
                    startCount + "," + num);
        } else {
            prescriptions = select(PHRPrescriptionObject.class,
                    TABLE_NAME,
                    PRESCRIPTION_ID,
                    TYPE + " = ? AND " + START_DATE
                            + " <=" + weekAgoDate() + " AND " + IS_DELETE
                            + " = 'false' " + whereWeekAgoDate(),
                    new String[]{prescriptionType.toString()},
                    START_DATE + " desc ", startCount + "," + num);
        }
        // The query picks the page in descending start-date order; only then is it re-sorted by
        // the natural order of PHRPrescriptionObject, so the order within a page can differ from
        // the one used to choose it.
        Collections.sort(prescriptions);
        return prescriptions;
    }

    @Override
    public List<PHRPrescriptionObject> getPrescriptionInfo(PHRPrescriptionType prescriptionType) {
        // Unlike the paged overload, this applies no date, deletion or read filter, no order and
        // no limit, and SPORT does not pull in the professional type.
        List<PHRPrescriptionObject> prescriptions = select(PHRPrescriptionObject.class,
                TABLE_NAME,
                PRESCRIPTION_ID,
                TYPE + " = ? ",
                new String[]{prescriptionType.toString()},
                null,
                null);
        return prescriptions;
    }

    @Override
    public String getLastSyncTime(String relativePhrCode) {
        return getLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME);
    }

    @Override
    public void setLastSyncTime(String relativePhrCode, String lastTime) {
        Log.e("PHRPrescriptionSqlite", "设置处方更新时间" + lastTime);
        setLastSyncTime(relativePhrCode, TABLE_NAME, TABLE_NAME, lastTime);
    }

    @Override
    public void modifyPrescription(PHRPrescriptionObject prescription) {
        // The changed-row count from update is dropped, so a missing ID goes unreported.
        update(TABLE_NAME, prescription, PRESCRIPTION_ID);
    }

    @Override
    public int countNewPHRPrescriptionObjects(PHRPrescriptionType prescriptionType) {
        int count = 0;
        List<PHRPrescriptionObject> objectList;
        // A null type counts unread, undeleted rows of every type, and any other value counts only
        // that type. Both branches keep rows starting before the cutoff seven days ahead, and
        // count by loading the whole list and taking its size.
        if (prescriptionType == null) {
            objectList = select(PHRPrescriptionObject.class,
                    TABLE_NAME,
                    PRESCRIPTION_ID,
                    SELECT_NEW
                            + whereWeekAgoDate(), null, null);
            count = objectList.size();
        } else {
            objectList = select(PHRPrescriptionObject.class,
                    TABLE_NAME,
                    PRESCRIPTION_ID,
                    SELECT_NEW_WITH_TYPE + whereWeekAgoDate(), new String[]{prescriptionType.toString()}, null);
            count = objectList.size();
        }
        return count;
    }

    @Override
    public PHRPrescriptionObject getPrescription(String prescriptionId) {
        // The 0,1 limit returns at most one matching row; with no order given, which row comes
        // back when several share the ID is not fixed.
        List<PHRPrescriptionObject> prescriptionList = select(PHRPrescriptionObject.class,
                TABLE_NAME,
                PRESCRIPTION_ID,
                PRESCRIPTION_ID + " = ? ",
                new String[]{prescriptionId},
                null,
                "0,1");
        return prescriptionList != null && !prescriptionList.isEmpty() ? prescriptionList.get(0) : null;
    }


    /**
     * Returns a clause that begins with AND, so it must follow another condition. It compares
     * startDate as text with the date seven days after now, as formatted by
     * DateTimeHelper.minus.fd. Called on day D, it keeps rows whose start string sorts before the
     * one for D+7.
     */
    public static String whereWeekAgoDate() {
        Calendar weekAgo = Calendar.getInstance();
        // The calendar moves seven days forward, so the cutoff lies one week in the future.
        weekAgo.add(Calendar.DAY_OF_MONTH, 7);
        return "AND " + START_DATE + "<'" + DateTimeHelper.minus.fd(weekAgo.getTime()) + "'";
    }

    /**
     * Gives the same cutoff as whereWeekAgoDate, wrapped in single quotes so it can be spliced
     * into SQL as a text literal.
     */
    public static String weekAgoDate() {
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, 7);
        return (new StringBuffer()).append("'")
                .append(DateTimeHelper.minus.fd(weekAgo.getTime()))
                .append("'").toString();
    }

    @Override
    public String getPrescriptionStartDate(PHRPrescriptionType type) {
        // Null is returned when the type has no rows; deleted rows are not filtered out here.
        String startDate = null;
        List<PHRPrescriptionObject> prescriptionList = select(PHRPrescriptionObject.class,
                TABLE_NAME,
                PRESCRIPTION_ID,
                SELECT_TYPE,
                new String[]{type.toString()},
                START_DATE + " desc ",
                null);
        PHRPrescriptionObject prescriptionObjectEarly = null;
        if (prescriptionList != null && !prescriptionList.isEmpty()) {

            // Scans for the smallest getStart value instead of relying on the SQL order. Because
            // before is strict, the first row met wins on equal starts: starts on days 5, 3 and 3
            // in that row order return the first day-3 row.
            for (PHRPrescriptionObject prescriptionObject : prescriptionList) {
                if (prescriptionObjectEarly == null || prescriptionObject.getStart().before(prescriptionObjectEarly.getStart())) {
                    prescriptionObjectEarly = prescriptionObject;
                }
            }
            // Returns the stored start-date string, not the value from getStart.
            return prescriptionObjectEarly.getStartDate();
        }
        return startDate;
    }

    @Override
    public String getPrescriptionStartDate(String prescriptionId) {
        PHRPrescriptionObject prescriptionObject = getPrescription(prescriptionId);
        return prescriptionObject == null ? null : prescriptionObject.getStartDate();
    }

    @Override
    public List<String> prescriptionsHasRead() {
        List<String> prescriptionIds = new ArrayList<String>();
        String[] columns = new String[]{PRESCRIPTION_ID};
        // Queries the database directly rather than through select, reading only the
        // prescriptionId column of read, undeleted rows; a null cursor yields an empty list.
        SQLiteReadableDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME, columns, SELECT_HAS_READ, null, null, null, null);
        if (cursor != null) {
            int index = cursor.getColumnIndex(PRESCRIPTION_ID);
            while (cursor.moveToNext()) {
                String id = cursor.getString(index);
                prescriptionIds.add(id);
            }
            cursor.close();
        }
        return prescriptionIds;
    }

    /**
     * 获取当前有效的处方信息
     *
     * @param nowDate 当前时间
     * @return 处方列表
     */
    @Override
    public List<PHRPrescriptionObject> getPrescriptionInfoOfAll(String relativePhrCode, String nowDate) {
        // Keeps undeleted rows whose start is at or before nowDate and whose end is at or after it
        // or null, with nowDate bound to all three placeholders. For nowDate D, a row running D-2
        // to D stays, one ending D-1 drops, and an open-ended one starting D-5 stays.
        List<PHRPrescriptionObject> prescriptions = select(relativePhrCode,
                PHRPrescriptionObject.class,
                TABLE_NAME,
                PRESCRIPTION_ID,
                " (( " + START_DATE + " <= ? and " + END_DATE + " >= ? ) OR ( " + START_DATE + " <= ? and " + END_DATE
                                + " IS NULL )) and " + IS_DELETE + " = 'false'",
                new String[]{nowDate, nowDate, nowDate},
                START_DATE + " desc",
                null);
        return prescriptions;
    }

    /**
     * 根据type 获取所有的处方信息
     *
     * @return 处方列表
     */
    @Override
    public List<PHRPrescriptionObject> getPrescriptionInfoOfAllByType(
            String relativePhrCode, PHRPrescriptionType type) {
        // Every row of the type for relativePhrCode, deleted ones included, in no set order.
        List<PHRPrescriptionObject> prescriptions = select(relativePhrCode,
                PHRPrescriptionObject.class,
                TABLE_NAME,
                PRESCRIPTION_ID,
                TYPE + " = ? ",
                new String[]{type.toString()},
                null,
                null);
        return prescriptions;
    }

    public void savePrescriptionExecSituation() {
    }

    //存储处方社区完成情况
    @Override
    public int savePrescriptionWCSituationTable(PrescriptionCompleteWcObject prescription) {
       // PRESCRIPTION_ID is the text prescriptionId, one of this table's three columns, so a later
       // save for the same prescription targets the existing row.
       return insertOrUpdate("PrescriptionWCSituationTable" , prescription ,PRESCRIPTION_ID);
    }

    //存储处方执行情况
    @Override
    public int savePrescriptionDBSituationTable(PrescriptionCompleteDbObject prescription) {
        // Matches on the pair userId and prescriptionType, so each user and type keeps one row;
        // this table has no prescriptionId column.
        return insertOrUpdate("PrescriptionDBSituationTable"  , prescription, "userId" , "prescriptionType");
    }

    //获取处方社区完成情况
    @Override
    public PrescriptionCompleteWcObject getPrescriptionCompleteWcObject(String presctiptionId) {
        // Only the first matching row is used; a null or empty result becomes null.
        List<PrescriptionCompleteWcObject> prescriptions = select(

                PrescriptionCompleteWcObject.class,
                "PrescriptionWCSituationTable",
                PRESCRIPTION_ID,
                "prescriptionId=?",
                new String[]{presctiptionId},
                null);
        if (prescriptions==null||prescriptions.size()==0)
            return null;
        return prescriptions.get(0);
    }

    //获取处方执行情况
    @Override
    public PrescriptionCompleteDbObject getPrescriptionCompleteDbObject(String phrCode , PHRPrescriptionType prescriptionType){
        // The type is bound as its toString text and userId as phrCode, so stored prescriptionType
        // values must use that same spelling to match.
        List<PrescriptionCompleteDbObject> prescriptions = select(
                PrescriptionCompleteDbObject.class,
                "PrescriptionDBSituationTable",
                "userId",
                "userId=? and prescriptionType=?",
                new String[]{phrCode , prescriptionType.toString()},
                null);

        if (prescriptions==null||prescriptions.size()==0)
            return null;
        return prescriptions.get(0);
    }

    @Override
    public void savePrescriptionInfo(String relativePhrCode,
                                     List<PHRPrescriptionObject> list) {
        insertObjects(relativePhrCode,TABLE_NAME, list);
    }

    @Override
    public int savePrescriptionInfo(String relativePhrCode,
                                    PHRPrescriptionObject prescription) {
        return insertOrUpdate(relativePhrCode,TABLE_NAME, prescription, PRESCRIPTION_ID);
    }

    @Override
    public boolean finishPrescription(String prescriptionId, String finishTIme) {
        // Loading first lets an unknown ID return false without writing, and carries all other
        // fields unchanged into the update.
        PHRPrescriptionObject mPHRPrescriptionObject = this.getPrescription(prescriptionId);
        if (mPHRPrescriptionObject == null) {
            return false;
        }
        // Once nowDate passes finishTIme as text, getPrescriptionInfoOfAll stops returning this
        // prescription.
        mPHRPrescriptionObject.setEndDate(finishTIme);
        int i = this.update(TABLE_NAME, mPHRPrescriptionObject, PHRPrescriptionSqlite.PRESCRIPTION_ID);
        return i > 0;
    }


}
