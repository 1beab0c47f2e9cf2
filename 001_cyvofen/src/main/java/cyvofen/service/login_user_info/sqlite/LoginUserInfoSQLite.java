/*
 * Keeps login records in a local SQLite database through xUtils DbUtils, marking the logged-in
 * record with accountStatus "1". Saving first looks for a row with the same username and copies
 * its id, so saveOrUpdate updates that row instead of inserting another. A record saved with
 * status "1" first makes loginOut set the current "1" row to "0". Reading returns the first "1"
 * row. Database errors are printed and swallowed, so callers see no exception.
 */
package cyvofen.service.login_user_info.sqlite;

import android.content.Context;
import android.util.Log;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import cyvofen.service.login_user_info.LoginUserInfo;
import cyvofen.service.login_user_info.LoginUserInfoService;

public class LoginUserInfoSQLite implements LoginUserInfoService{
	private DbUtils loginUserInfoDbUtils;
	public LoginUserInfoSQLite (Context context) {
		DbUtils.DaoConfig daoConfig = new DbUtils.DaoConfig(context);
		// The interface's TABLE_NAME constant is used here as the database file name.
		daoConfig.setDbName(TABLE_NAME);
		loginUserInfoDbUtils = DbUtils.create(daoConfig);
	}

	@Override
	public void setOrUpdateLoginUserInfoToDB(LoginUserInfo loginUserInfo) {
		try {
			LoginUserInfo loginUserInfoSQLite = loginUserInfoDbUtils
					.findFirst(Selector.from(LoginUserInfo.class)
							.where("username", "=",
									loginUserInfo.getUsername()));
			// Reusing the stored id makes saveOrUpdate overwrite this username's existing row;
			// without it a second row with the same username would be added.
			if (loginUserInfoSQLite != null) {
				loginUserInfo.setId(loginUserInfoSQLite.getId());
			}
			// 新登录的帐号是唯一的已登录帐号
			if ("1".equals(loginUserInfo.getAccountStatus())) loginOut();
			// Runs after loginOut. If this username's stored row was already "1", loginOut sets it
			// to "0" and this write puts "1" back.
			loginUserInfoDbUtils.saveOrUpdate(loginUserInfo);
		} catch (DbException e) {
			Log.e(LoginUserInfoSQLite.class.getName(), "保存登陆信息到数据库失败");
			e.printStackTrace();
		}
		// Logged even when the save above failed with a DbException.
		Log.i("LoginUserInfoSQLite", "登录信息保存完成");
	};

	@Override
	public LoginUserInfo getLoginUserInfoListWithLogined() {
		try {
			List<LoginUserInfo> userList = loginUserInfoDbUtils
					.findAll(Selector.from(LoginUserInfo.class));
			// This first query over all rows only feeds the count in the log; the result comes
			// from the filtered query below.
			if (userList != null && userList.size() != 0){
				Log.i("所有登陆用户保存信息有", String.valueOf(userList.size())+"条");
			}
			userList = loginUserInfoDbUtils.findAll(Selector.from(LoginUserInfo.class)
					.where("accountStatus", "=", "1"));
			if (userList != null && userList.size() != 0){
				Log.i("查询出的登陆用户保存信息有", String.valueOf(userList.size())+"条");
				// Null is returned for no match or a DbException.
				return userList.get(0);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void loginOut() {
		try {
			LoginUserInfo loginUserInfo = loginUserInfoDbUtils
					.findFirst(Selector.from(LoginUserInfo.class)
							.where("accountStatus", "=", "1"));
			// 没有已登陆的帐号时无需注销
			if (loginUserInfo == null) {
				return;
			}
			// Only the first row found with "1" is demoted; any other rows with "1" keep it.
			loginUserInfo.setAccountStatus("0");
			loginUserInfoDbUtils.update(loginUserInfo);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}
}
