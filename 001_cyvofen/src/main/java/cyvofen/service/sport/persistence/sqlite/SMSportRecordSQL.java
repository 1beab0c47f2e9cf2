/*
 * Holds the table name, the column names and the CREATE TABLE statement for the sport record
 * table, which SMSportRecordSQLite uses when it builds and reads its rows.
 */
package cyvofen.service.sport.persistence.sqlite;

/**
 * @Description: 运动记录表
 * @see SMSportRecordSQLite
 */
interface SMSportRecordSQL {

	String TABLE_NAME = "sportRecordInfoTable";

	/**
	 * No primary key or UNIQUE constraint is declared on this column, so the table does not stop
	 * several rows from sharing one id.
	 */
	String SPORT_ID_FIELD = "id";

	String SPORT_PHR_CODE_FIELD = "personPhrCode";
	String SPORT_ITEM_CODE_1_FIELD = "ItemCode1";
	String SPORT_ITEM_NAME_1_FIELD = "ItemName1";
	String SPORT_ITEM_CODE_2_FIELD = "ItemCode2";
	String SPORT_ITEM_NAME_2_FIELD = "ItemName2";
	String SPORT_PRESCRIPTION_SUB_TYPE_FIELD = "prescriptionSubType";
	String SPORT_TYPE_FIELD = "type";
	String SPORT_FEEL_FIELD = "feel";
	String SPORT_TEST_TIME_FIELD = "testTime";
	String SPORT_DETAIL_FIELD = "detail";
	String SPORT_REMARK_FIELD = "remark";
	String SPORT_OPT_TIME_FIELD = "optTime";
	String SPORT_CALORIE_FIELD = "calorie";

	/**
	 * Every column, calorie included, is stored as varchar, so readers must parse numbers and enum
	 * names back from text; IF NOT EXISTS makes it harmless to run this statement again on an
	 * existing table.
	 */
	String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
			+ SPORT_ID_FIELD + " varchar,"
			+ SPORT_PHR_CODE_FIELD + " varchar,"
			+ SPORT_ITEM_CODE_1_FIELD + " varchar,"
			+ SPORT_ITEM_NAME_1_FIELD + " varchar,"
			+ SPORT_ITEM_CODE_2_FIELD + " varchar,"
			+ SPORT_ITEM_NAME_2_FIELD + " varchar,"
			+ SPORT_PRESCRIPTION_SUB_TYPE_FIELD + " varchar,"
			+ SPORT_TYPE_FIELD + " varchar,"
			+ SPORT_FEEL_FIELD + " varchar,"
			+ SPORT_TEST_TIME_FIELD + " varchar,"
			+ SPORT_DETAIL_FIELD + " varchar,"
			+ SPORT_REMARK_FIELD + " varchar,"
			+ SPORT_OPT_TIME_FIELD + " varchar,"
			+ SPORT_CALORIE_FIELD + " varchar)";

}
