/*
 * Row of the xUtils login table, mapped through the library's Id and Column annotations with the
 * int id as key. It keeps the login account and its password, the flags for saving the password
 * and for auto-login, the nickname, the account state and the user's phrcode.
 */
package cyvofen.service.login_user_info;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

/**
 * 登录用户信息（xUtils 数据库 LoginUserInfoTable）
 */
public class LoginUserInfo {

	@Id
	private int id;
	@Column
	private String username; // 登录帐号
	@Column
	private String password; // 登录密码
	@Column
	private boolean passwordSaved; // 是否保存密码
	@Column
	private String nickName; // 昵称
	@Column
	private boolean autoLogin; // 是否自动登录
	/**
	 * A String, not a boolean, so checks must compare against "1" and "0" as text with equals.
	 */
	@Column
	private String accountStatus; // "1"已登录 "0"已注销
	@Column
	private String phrcode; // 用户id
	/**
	 * Milliseconds held as a String; parse with Long.parseLong before comparing. As text, "999"
	 * sorts after "1000" even though it is the smaller number.
	 */
	@Column
	private String updateTime; // 上次登录成功的时间（毫秒）

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPasswordSaved(boolean passwordSaved) {
		this.passwordSaved = passwordSaved;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getPhrcode() {
		return phrcode;
	}

	public void setPhrcode(String phrcode) {
		this.phrcode = phrcode;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
