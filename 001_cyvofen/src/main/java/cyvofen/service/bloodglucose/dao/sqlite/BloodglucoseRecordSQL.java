/*
 * Names the columns of the record table and builds its CREATE TABLE statement;
 * BloodglucoseRecordSQLite implements this interface so it can use the constants unqualified.
 */
package cyvofen.service.bloodglucose.dao.sqlite;

interface BloodglucoseRecordSQL {

    /**
     * Table name, which also serves as the tableName value in cloud_sync_operation lookups.
     */
    public static final String TABLE_NAME = "bloodglucoseRecordTable";
    public static final String USERID_FIELD = "XKUserId";
    /**
     * Record id column. Lookups and updates match rows on it, and the schema puts no uniqueness
     * rule on it.
     */
    public static final String BLOODGLUCOSE_ID_RECORD = "id";
    public static final String BLOODGLUCOSE_TASKID_RECORD = "taskId";
    public static final String BLOODGLUCOSE_DATE_RECORD = "date";
    public static final String BLOODGLUCOSE_PERIOD_RECORD = "period";
    public static final String BLOODGLUCOSE_BLOOD_RANGE_RECORD = "bloodRange";
    public static final String BLOODGLUCOSE_BLOOD_VALUE_RECORD = "bloodValue";
    public static final String BLOODGLUCOSE_SOURCE_TYPE_RECORD = "sourceType";
    public static final String BLOODGLUCOSE_REMARK_RECORD = "remark";
    public static final String BLOODGLUCOSE_DIABETIC_PATIENT_RECORD = "diabeticPatient";
    public static final String BLOODGLUCOSE_OPTTIME_RECORD = "optTime";
    public static final String BLOODGLUCOSE_EQUCODE_RECORD = "equCode";
    public static final String BLOODGLUCOSE_BLOODGLUCOSESTATECODE_RECORD = "bloodGlucoseStateCode";
    public static final String BLOODGLUCOSE_BLOODGLUCOSESTATENAME_RECORD = "bloodGlucoseStateName";
    public static final String BLOODGLUCOSE_TARGETID_RECORD = "targetId";
    public static final String BLOODGLUCOSE_RECORDSTATUS_RECORD = "recordStatus";

    /**
     * Every column is declared varchar, so numbers are stored as text and dates compare as
     * strings. IF NOT EXISTS leaves an existing table untouched, so columns added here reach only
     * newly created tables. The column order here differs from getOtherColumnNames, which sets the
     * order newRecord reads.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + USERID_FIELD
            + " varchar" + "," + BLOODGLUCOSE_ID_RECORD + " varchar" + "," + BLOODGLUCOSE_TASKID_RECORD + " varchar"
            + "," + BLOODGLUCOSE_DATE_RECORD + " varchar" + "," + BLOODGLUCOSE_PERIOD_RECORD + " varchar" + ","
            + BLOODGLUCOSE_BLOOD_RANGE_RECORD + " varchar" + "," + BLOODGLUCOSE_BLOOD_VALUE_RECORD + " varchar" + ","
            + BLOODGLUCOSE_SOURCE_TYPE_RECORD + " varchar" + "," + BLOODGLUCOSE_EQUCODE_RECORD + " varchar" + ","
            + BLOODGLUCOSE_REMARK_RECORD + " varchar" + "," + BLOODGLUCOSE_DIABETIC_PATIENT_RECORD + " varchar" + ","
            + BLOODGLUCOSE_BLOODGLUCOSESTATECODE_RECORD + " varchar" + "," + BLOODGLUCOSE_BLOODGLUCOSESTATENAME_RECORD
            + " varchar" + "," + BLOODGLUCOSE_TARGETID_RECORD + " varchar" + "," + BLOODGLUCOSE_RECORDSTATUS_RECORD
            + " varchar" + "," + BLOODGLUCOSE_OPTTIME_RECORD + " varchar" + ")";
}
