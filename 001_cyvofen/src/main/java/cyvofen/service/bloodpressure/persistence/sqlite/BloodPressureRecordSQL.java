/*
 * Keeps the table name, column names and CREATE TABLE statement for stored blood pressure records
 * as package-private interface constants. Because they are shared constants, the SQLite code in
 * this package uses one spelling for each column. The column names match those on
 * BGPBloodPressureObject, plus XKUserId and taskId, which that class has no field for. Every
 * column is declared varchar, which gives it TEXT affinity in SQLite, so numbers, booleans and
 * enums are stored as text.
 */
package cyvofen.service.bloodpressure.persistence.sqlite;

/**
 * 血压记录SQL语句维护
 * 
 */
interface BloodPressureRecordSQL {
    /**
     * Must equal the PersistenceTable value on BGPBloodPressureObject; renaming only one side
     * points the entity and these statements at different tables.
     */
    public static final String TABLE_NAME = "bloodpressureRecordTable";
    /**
     * Ties each row to a user. The record object has no such field, so DAO methods such as
     * addBloodPressureInfo take the userId as a separate argument.
     */
    public static final String USERID_FIELD = "XKUserId";

   
    public static final String BLOODPRESSURE_ID_RECORD = "id";
    /**
     * A column with no matching field in BGPBloodPressureObject.
     */
    public static final String BLOODPRESSURE_TASKID_RECORD = "taskId";
    /**
     * Pressures are stored as text, so ordering on this column compares strings; for example, "95"
     * sorts after "120".
     */
    public static final String BLOODPRESSURE_HIGH_PRESSURE_RECORD = "highPressure";
    public static final String BLOODPRESSURE_LOW_PRESSURE_RECORD = "lowPressure";
    public static final String BLOODPRESSURE_PULSE_RATE_RECORD = "pulseRate";
    public static final String BLOODPRESSURE_DATE_RECORD = "date";
    public static final String BLOODPRESSURE_EVALUATION_RECORD = "pressureEvaluation";
    public static final String BLOODPRESSURE_SOURCE_TYPE_RECORD = "sourceType";
    public static final String BLOODPRESSURE_EQUCODE_RECORD = "equCode";
    public static final String BLOODPRESSURE_HYPERPATIENT_RECORD = "hyperPatient";
    public static final String BLOODPRESSURE_REMARK_RECORD = "remark";
    public static final String BLOODPRESSURE_OPTTIME_RECORD = "optTime";
    /**
     * Declared varchar although the entity field is a long.
     */
    public static final String BLOODPRESSURE_TARGETID_RECORD = "targetId";
    public static final String BLOODPRESSURE_ISEXCEPTION_RECORD = "isException";
    

    /**
     * IF NOT EXISTS makes a repeat call a no-op, so a column added to this string never reaches an
     * existing table. No primary key or index is declared, so the id column is unique only if the
     * writing code keeps it so.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                                              + TABLE_NAME
                                              + " ("
                                              + USERID_FIELD
                                              + " varchar,"
                                              + BLOODPRESSURE_ID_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_TASKID_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_DATE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_HIGH_PRESSURE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_LOW_PRESSURE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_PULSE_RATE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_EVALUATION_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_SOURCE_TYPE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_EQUCODE_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_REMARK_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_OPTTIME_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_TARGETID_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_HYPERPATIENT_RECORD
                                              + " varchar,"
                                              + BLOODPRESSURE_ISEXCEPTION_RECORD
                                              + " varchar)";
    }
