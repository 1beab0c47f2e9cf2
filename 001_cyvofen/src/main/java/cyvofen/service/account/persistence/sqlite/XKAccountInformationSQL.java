/*
 * Names the account_information table and its columns, with the statements that create it and
 * later add the member card column.
 */
package cyvofen.service.account.persistence.sqlite;

public interface XKAccountInformationSQL {
	/**
	 * 表明
	 */
	String ACCOUNT_INFOMATION_TABLE = "account_information";

	/**
	 * 用户id字段
	 */
	String ACCOUNT_ID_FIELD = "id";

	/**
	 * 图片保存路径字段
	 */
	String ACCOUNT_FIGURE_URL_FIELD = "figureUrl";

	/**
	 * 用户姓名字段
	 */
	String ACCOUNT_USER_NAME_FIELD = "userName";

	/**
	 * 性别字段
	 */
	String ACCOUNT_GENDER_FIELD = "gender";
	
	/**
	 * 出生日期字段
	 */
	String ACCOUNT_BIRTHDAY_FIELD = "birthday";
	
	/**
	 * 手机号码字段
	 */
	String ACCOUNT_PHONE_FIELD = "phone";

	/**
	 * 电话号码字段
	 */
	String ACCOUNT_TELPHONE_FIELD = "telphone";
	
	/**
	 * QQ号码字段
	 */
	String ACCOUNT_QQ_FIELD = "qq";
	
	/**
	 * 实际姓名字段
	 */
	String ACCOUNT_PERSON_NAME_FIELD = "personName";
	
	
	/**
	 * 邮箱字段
	 */
	String ACCOUNT_EMAIL_FIELD = "email";
	
	
	/**
	 * Creation and update times are stored as text, like every other column here.
	 */
	String ACCOUNT_CREATE_TIME="createTime";
	
	String ACCOUNT_UPDATE_TIME="updateTime";
	
	/**
	 * memberCard is not in the create statement; the column exists only after
	 * ALTER_ACCOUNT_INFOMATION_SQL runs, and both the builder and the save method use it.
	 */
	String ACCOUNT_MEMBER_CARD="memberCard";

	/**
	 * 创建个人基本信息表
	 */
	String CREATE_ACCOUNT_INFOMATION_TABLE_SQL="CREATE TABLE IF NOT EXISTS "
			+ ACCOUNT_INFOMATION_TABLE
			+ "("
			+ ACCOUNT_ID_FIELD
			+ " varchar,"
			+ ACCOUNT_FIGURE_URL_FIELD + " varchar,"
			+ ACCOUNT_USER_NAME_FIELD + " varchar,"
			+ ACCOUNT_GENDER_FIELD + " varchar,"
			+ ACCOUNT_BIRTHDAY_FIELD + " varchar,"
			+ ACCOUNT_PHONE_FIELD + " varchar,"
			+ ACCOUNT_TELPHONE_FIELD + " varchar,"
			+ ACCOUNT_QQ_FIELD + " varchar,"
			+ ACCOUNT_PERSON_NAME_FIELD + " varchar,"
			+ ACCOUNT_EMAIL_FIELD + " varchar,"
			+ ACCOUNT_CREATE_TIME + " varchar,"
			+ ACCOUNT_UPDATE_TIME + " varchar"
			+ ")";
	
	/**
	 * SQLite rejects ADD COLUMN for a column that already exists, so this statement can succeed
	 * only once per table.
	 */
	String ALTER_ACCOUNT_INFOMATION_SQL = "ALTER TABLE "+ACCOUNT_INFOMATION_TABLE+" ADD COLUMN "+ACCOUNT_MEMBER_CARD+" varchar(64)";

}
