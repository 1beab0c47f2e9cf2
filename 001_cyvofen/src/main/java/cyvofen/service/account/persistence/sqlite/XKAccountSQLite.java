/*
 * Keeps login records in the common database's user table. Saving replaces any row with the same
 * id, the list returns only rows marked as logged in, and status changes update rows by id. Saving
 * with a stored password also marks every other account as not logged in.
 */
package cyvofen.service.account.persistence.sqlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountStatus;
import cyvofen.service.account.openplatform.XKAccountOpenIDType;
import cyvofen.service.account.persistence.XKAccountDAO;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

/**
 * 用户登录（用户登录本地数据库）
 * @包名 cyvofen.service.account.persistence.sqlite   
 */
public class XKAccountSQLite extends XKBaseSQLiteSupport implements XKAccountDAO {
	
	/**
	 * Every column is text, with booleans and enums stored as strings; no key is declared, so
	 * saveUserInfo deletes by id before inserting.
	 */
	public static final String USER_INFO_SQL ="create table if not exists user(id varchar, username varchar, password varchar, nickName varchar, loginTime varchar, passwordSaved varchar, accountStatus varchar, openIdType varchar)";
	
	public XKAccountSQLite() {
		super(DatabaseCategory.COMMON);
	}

	@Override
	public void saveUserInfo(XKAccountObject xkAccountObj) {
		// Clears every row with this id so the insert below leaves one row for it.
		getWritableDatabase().execSQL("DELETE FROM user WHERE id IN (SELECT id FROM user WHERE id=?)",
				new String[] { xkAccountObj.getId() });
		
		// Without a saved password the password column is left out and stays null.
		if (!xkAccountObj.isPasswordSaved()) {
			getWritableDatabase().execSQL("INSERT INTO user(id, username, nickName, loginTime, passwordSaved, accountStatus, openIdType)" + 
					"VALUES(?, ?, ?, ?, ?, ?, ?)",
				new String[] { xkAccountObj.getId(), xkAccountObj.getUsername(), xkAccountObj.getNickName(),
						xkAccountObj.getLoginTime(), String.valueOf(xkAccountObj.isPasswordSaved()), 
						String.valueOf(xkAccountObj.getAccountStatus()),
						xkAccountObj.getOpenIdType().toString() });
		} else {
			getWritableDatabase().execSQL("INSERT INTO user(id, username, password, nickName, loginTime, passwordSaved, accountStatus, openIdType)" +
					"VALUES(?, ?, ?, ?, ?, ?, ?, ?)",
					new String[] { xkAccountObj.getId(), xkAccountObj.getUsername(), xkAccountObj.getPassword(),
							xkAccountObj.getNickName(),
							xkAccountObj.getLoginTime(), String.valueOf(xkAccountObj.isPasswordSaved()),
							String.valueOf(xkAccountObj.getAccountStatus()),
							xkAccountObj.getOpenIdType().toString() });
			// Runs only when the password is saved; every other row becomes NOT_YET_LOGIN and
			// drops out of getAccountList.
			getWritableDatabase().execSQL("UPDATE user SET accountStatus = 'NOT_YET_LOGIN' " + 
					" WHERE id<>? ",
					new String[] { xkAccountObj.getId() });
		}
	}

	@Override
	public List<XKAccountObject> getAccountList() {
		List<XKAccountObject> list = new ArrayList<XKAccountObject>();
		// Matches the enum name stored by saveUserInfo and modifyAccountStatus.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM user WHERE accountStatus=?", 
				new String[] { String.valueOf(XKAccountStatus.ALREADY_LOGIN)});
		while(cursor.moveToNext()) {
			XKAccountObject obj = new XKAccountObject();
			obj.setId(cursor.getString(cursor.getColumnIndex("id")));
			obj.setUsername(cursor.getString(cursor.getColumnIndex("username")));
			obj.setPassword(cursor.getString(cursor.getColumnIndex("password")));
			obj.setNickName(cursor.getString(cursor.getColumnIndex("nickName")));
			// valueOf expects the enum name written from toString; any other text throws
			// IllegalArgumentException.
			obj.setOpenIdType(XKAccountOpenIDType.valueOf(cursor.getString(cursor.getColumnIndex("openIdType"))));
			// Only the text true, in any letter case, restores true; a null column gives false.
			obj.setPasswordSaved(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("passwordSaved"))));
			// loginTime and accountStatus are not read back into the object.
			list.add(obj);
		}
		cursor.close();
		return list;
	}

	@Override
	public void modifyAccountStatus(String id, XKAccountStatus accountStatus) {
		getWritableDatabase().execSQL("UPDATE user SET accountStatus=? WHERE id=?", 
				new String[] {String.valueOf(accountStatus), id});
		
	}

	

}
