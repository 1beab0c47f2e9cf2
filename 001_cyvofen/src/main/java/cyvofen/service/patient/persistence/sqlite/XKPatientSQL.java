/*
 * Names the patient table and its columns in one place, for the builder and the SQLite DAO that
 * implement this interface, and holds the statement that creates the table.
 */
package cyvofen.service.patient.persistence.sqlite;

public interface XKPatientSQL {
	
	public static final String PATIENT_INFO_TABLE = "patient_information";
	/**
	 * Every column is created as varchar, with no key or other constraint in the create statement.
	 */
	public static final String PATIENT_PRIMARY_ID = "id";
	public static final String PATIENT_ID_FIELD = "patientId";
	public static final String PATIENT_NAME_FIELD = "patientName";
	public static final String PATIENT_FIGUREURL_FIELD = "figureUrl";
	public static final String PATIENT_PINYIN_FIELD = "pinyin";
	
	// 创建患者表
	public static final String CREATE_PATIENT_INFO_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + PATIENT_INFO_TABLE
	+ "(" + PATIENT_PRIMARY_ID + " varchar,"
	+ PATIENT_ID_FIELD + " varchar,"
	+ PATIENT_NAME_FIELD + " varchar,"
	+ PATIENT_FIGUREURL_FIELD + " varchar,"
	+ PATIENT_PINYIN_FIELD + " varchar )";
}
