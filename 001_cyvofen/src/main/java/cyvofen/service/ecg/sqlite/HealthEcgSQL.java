/*
 * Holds shared string names for the ECG SQLite layer: four database names passed to DaoConfig,
 * plus column names used in where and orderBy clauses.
 */
package cyvofen.service.ecg.sqlite;

public class HealthEcgSQL {

    public final static String TABLE_NAME_FOR_DOCTOR = "HealthEcgForDoctorInfoTable";
    public final static String TABLE_NAME_FOR_PATIENT = "HealthEcgForPatientInfoTable";
    public final static String TABLE_NAME_SAVE_ECG_INFO = "SaveEcgInfoTable";
    public final static String TABLE_NAME_SAVE_ECG_DETAIL_INFO = "SaveEcgDetailInfoTable";
    /**
     * These column names are not final, so any code may reassign them.
     */
    public static String ECG_ID = "ecgID";
    public static String PAIENT_CODE = "paientCode";

    public static String MEASURE_TIME = "measureTime";
    public static String ELECTROCARDIOGRAM_URL = "electrocardiogramURL";
}
