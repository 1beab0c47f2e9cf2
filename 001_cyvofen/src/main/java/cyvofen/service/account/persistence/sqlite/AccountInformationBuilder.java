/*
 * Turns a row of the account_information table into an XKAccountInformationObject for the base
 * SQLite support's select. It supplies the table name, the id column and the other columns, then
 * receives the values back in that same order.
 */
package cyvofen.service.account.persistence.sqlite;

import android.util.Log;

import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.XKAccountUserGender;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

/**
 * 个人账户基本信息表映射
 * 
 * @包名 cyvofen.service.account.persistence.sqlite
 */
public class AccountInformationBuilder implements XKBaseSQLiteSupport.RecordBuilder<XKAccountInformationObject>,XKAccountInformationSQL {

	@Override
	public String getTableName() {
		return ACCOUNT_INFOMATION_TABLE;
	}

	@Override
	public String getIdColumnName() {
		return ACCOUNT_ID_FIELD;
	}

	@Override
	public String[] getOtherColumnNames() {
		// Order matters: newRecord reads values by position, so figureUrl is index 0 and
		// memberCard index 11.
		return new String[] { ACCOUNT_FIGURE_URL_FIELD,ACCOUNT_USER_NAME_FIELD, ACCOUNT_GENDER_FIELD,ACCOUNT_BIRTHDAY_FIELD,ACCOUNT_PHONE_FIELD, ACCOUNT_TELPHONE_FIELD,ACCOUNT_QQ_FIELD,ACCOUNT_PERSON_NAME_FIELD,ACCOUNT_EMAIL_FIELD,ACCOUNT_CREATE_TIME,ACCOUNT_UPDATE_TIME,ACCOUNT_MEMBER_CARD };
	}

	@Override
	public XKAccountInformationObject newRecord(String id,String... columnValues) {
		// Requires at least twelve values; a shorter array throws here, outside the try below.
		return newRecord(id, columnValues[0], columnValues[1], columnValues[2],
				columnValues[3], columnValues[4], columnValues[5], columnValues[6],
				columnValues[7], columnValues[8], columnValues[9], columnValues[10],columnValues[11]);
	}

	protected XKAccountInformationObject newRecord(String id,String figureUrl, String userName, String gender,
			String birthday, String mobile, String telphone,String qq, String personName, String email,
			String createTime,String updateTime,String memberCard) {
		XKAccountInformationObject obj = null;
		try {
			obj = new XKAccountInformationObject();
			obj.setUserId(id);
			obj.setFigureUrl(figureUrl);
			obj.setUserName(userName);
			// Gender is stored as its numeric value, so text like "1" becomes findByValue(1); a
			// null or non-numeric gender makes parseInt throw.
			obj.setGender(XKAccountUserGender.findByValue(Integer.parseInt(gender)));
			obj.setBirthday(birthday);
			obj.setMobileNum(mobile);
			obj.setTelephone(telphone);
			obj.setQq(qq);
			obj.setPersonName(personName);
			obj.setEmail(email);
			obj.setCreateTime(createTime);
			obj.setUpdateTime(updateTime);
			obj.setMemberCard(memberCard);
		} catch (Exception e) {
			Log.e("AccountInformationBuilder", "newInstance.error", e);
			// Any failure is logged and yields null instead of a partly filled object.
			obj = null;
		}
		return obj;
	}

}
