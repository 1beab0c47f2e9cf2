/*
 * Saves and reads personal profile rows in the user-category database through the base support
 * class, writing with insertOrUpdate keyed on id and reading back through
 * AccountInformationBuilder.
 */
package cyvofen.service.account.persistence.sqlite;

import android.content.ContentValues;

import java.util.List;

import cyvofen.service.account.XKAccountInformationObject;
import cyvofen.service.account.persistence.XKAccountInformationDAO;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

/**
 * 个人账户基本信息操作工具类
 * @包名 cyvofen.service.account.persistence.sqlite   
 */
public class XKAccountInformationSQLite extends XKBaseSQLiteSupport implements
		XKAccountInformationSQL, XKAccountInformationDAO {
	
	public XKAccountInformationSQLite() {
		super(XKBaseSQLiteSupport.DatabaseCategory.USER);
	}

	public void saveAccountBasicInfo(XKAccountInformationObject xkAccountInformationObj){
		// Passes a null yhbm to the two-argument form.
		this.saveAccountBasicInfo(null,xkAccountInformationObj);
	}

	@Override
	public void saveAccountBasicInfo(String yhbm,
			XKAccountInformationObject xkAccountInformationObj) {
		ContentValues values = new ContentValues();
		values.put(XKAccountInformationSQL.ACCOUNT_ID_FIELD,
				xkAccountInformationObj.getUserId());
		values.put(XKAccountInformationSQL.ACCOUNT_FIGURE_URL_FIELD,
				xkAccountInformationObj.getFigureUrl());
		values.put(XKAccountInformationSQL.ACCOUNT_USER_NAME_FIELD,
				xkAccountInformationObj.getUserName());
		// Stores the gender's numeric value, which the builder parses back with Integer.parseInt.
		values.put(XKAccountInformationSQL.ACCOUNT_GENDER_FIELD,xkAccountInformationObj.getGender().getValue());
		values.put(XKAccountInformationSQL.ACCOUNT_BIRTHDAY_FIELD,xkAccountInformationObj.getBirthday());
		values.put(XKAccountInformationSQL.ACCOUNT_PHONE_FIELD,xkAccountInformationObj.getMobileNum());
		values.put(XKAccountInformationSQL.ACCOUNT_TELPHONE_FIELD,xkAccountInformationObj.getTelephone());
		values.put(XKAccountInformationSQL.ACCOUNT_QQ_FIELD,xkAccountInformationObj.getQq());
		values.put(XKAccountInformationSQL.ACCOUNT_PERSON_NAME_FIELD,xkAccountInformationObj.getPersonName());
		values.put(XKAccountInformationSQL.ACCOUNT_EMAIL_FIELD,xkAccountInformationObj.getEmail());
		// Keeps an existing creation time, otherwise stamps the current time; the update time
		// below is always now.
		values.put(XKAccountInformationSQL.ACCOUNT_CREATE_TIME,xkAccountInformationObj.getCreateTime()==null?DateTimeHelper.slash.fdt():xkAccountInformationObj.getCreateTime());
		values.put(XKAccountInformationSQL.ACCOUNT_UPDATE_TIME,DateTimeHelper.slash.fdt());
		values.put(XKAccountInformationSQL.ACCOUNT_MEMBER_CARD,xkAccountInformationObj.getMemberCard());
		// yhbm goes to the base class as its own argument; the id column is the key column list
		// passed along.
		insertOrUpdate(yhbm,ACCOUNT_INFOMATION_TABLE, values, new String[] { ACCOUNT_ID_FIELD });
	}

	@Override
	public XKAccountInformationObject getAccountBasicInfoById() {
		// No filter: all rows are read sorted by id descending as text and the first is returned,
		// or null when there are none. Example: ids 9 and 10 return 9, since the string 9 sorts
		// after 10.
		List<XKAccountInformationObject> list = select(new AccountInformationBuilder(), null,null, "id DESC");
		return list.isEmpty()?null:list.get(0);
	}

	@Override
	public XKAccountInformationObject getAccountBasicInfoById(String yhbm) {
		// Same first-row rule; yhbm is only handed to the base select and does not filter by id
		// here.
		List<XKAccountInformationObject> list = select(yhbm,new AccountInformationBuilder(), null,null, "id DESC");
		return list.isEmpty()?null:list.get(0);
	}

	
}
