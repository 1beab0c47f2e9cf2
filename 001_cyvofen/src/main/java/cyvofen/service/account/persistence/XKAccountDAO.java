/*
 * Declares storage for login records: save one, list the logged-in ones, change one account's
 * status.
 */
package cyvofen.service.account.persistence;

import java.util.List;

import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountStatus;
import cyvofen.service.account.persistence.sqlite.XKAccountSQLite;
import cyvofen.service.common.sqlite.DaoSqlite;

/**
 * XKAccountSQLite is named here as the SQLite class behind this interface.
 */
@DaoSqlite(support = XKAccountSQLite.class)
public interface XKAccountDAO {

	/**
	 * 保存用户信息
	 * 
	 * @param xkAccountObj
	 * @包名 cyvofen.service.account.persistence
	 */
	public void saveUserInfo(XKAccountObject xkAccountObj);

	/**
	 * 查询已登录用户列表
	 * @包名 cyvofen.service.account.persistence   
	 */
	public List<XKAccountObject> getAccountList();
	
	/**
	 * The SQLite form sets the status on every row with the given id.
	 */
	public void modifyAccountStatus(String id, XKAccountStatus accountStatus);

}
