/*
 * Names the columns of the medication record table and builds the CREATE TABLE statement from
 * those same constants, so a column renamed here changes both the schema and every query that uses
 * the constant. Every column is declared varchar and no primary key is declared.
 */
package cyvofen.service.medication.persistence.sqlite;

interface MMMedicationSQL {

	  public static final String TABLE_NAME= "medicationRecordInfoTable";
      public static final String MEDICATION_ID_FIELD = "medicationId";
      public static final String PRESCRIPTION_ID_FIELD = "prescriptionId";
      public static final String MEDICAL_ID_FIELD = "medicalId";
      public static final String MEDICAL_GENERIC_NAME_FIELD = "medicalGenericName";
  	  public static final String MEDICAL_TRADE_NAME_FIELD = "medicalTradeName";
  	  public static final String MEDICAL_MANUFACTURER_FIELD = "medicalManufacturer";
  	  /**
  	   * Plan time is stored as text: queries sort and range-filter it as strings, and the year is
  	   * parsed from the characters before its first '-'.
  	   */
  	  public static final String MEDICATION_PLANTIME_FIELD = "planTime";
  	  public static final String MEDICATION_DOSAGE = "dosage";
  	  public static final String MEDICATION_UNIT = "unit";
      /**
       * Holds the name of an MMMedicationPeriod constant, because reads convert it back with
       * MMMedicationPeriod.valueOf.
       */
      public static final String MEDICATION_PRANDIAL_STATUS_FIELD = "prandialStatus";
      public static final String MEDICATION_TIME_FIELD = "medicationTime";
      public static final String MEDICATION_OPERATION_TIME_FIELD = "operationTime";
      public static final String MEDICATION_REMARK_FIELD = "remark";
      
      /**
       * 用药数据建表语句
       */
      public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
      " ("+ MEDICATION_ID_FIELD+" varchar,"+ PRESCRIPTION_ID_FIELD+" varchar,"+ MEDICAL_ID_FIELD+" varchar,"
      + MEDICAL_GENERIC_NAME_FIELD +" varchar,"+ MEDICAL_TRADE_NAME_FIELD + " varchar," 
      + MEDICAL_MANUFACTURER_FIELD + " varchar,"
      + MEDICATION_PLANTIME_FIELD + " varchar,"
      + MEDICATION_DOSAGE + " varchar," + MEDICATION_UNIT +" varchar,"
      +  MEDICATION_PRANDIAL_STATUS_FIELD + " varchar," + MEDICATION_TIME_FIELD + " varchar," 
      + MEDICATION_OPERATION_TIME_FIELD + " varchar," + MEDICATION_REMARK_FIELD + " varchar)";
}
