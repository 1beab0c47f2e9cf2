/*
 * Bean that serves both as the result of a login and as the account row saved in the user table.
 * The outcome fields succeed, errorMsg and errorCode sit beside the stored identity,
 * password-saving flag, login status and open-platform type. A new instance reads as not
 * succeeded, with passwordSaved false, errorCode 0 and every reference null.
 */
package cyvofen.service.account;

import cyvofen.service.account.openplatform.XKAccountOpenIDType;

/**
 * 账户对象：登录结果及本地保存的账户（表 user）
 */
public class XKAccountObject {

	private String id;
	private String username;
	private String password;
	private String nickName;
	private String loginTime;
	private boolean passwordSaved;
	/**
	 * Stored by constant name in the user table, per XKAccountStatus, so renaming a constant
	 * changes what is written.
	 */
	private XKAccountStatus accountStatus;
	private XKAccountOpenIDType openIdType;
	/**
	 * Stays false until set, so an object that was never filled in reads as a failed login.
	 */
	private boolean succeed;
	private String errorMsg;
	private int errorCode;
	private String casTgt;

	public String getId() {
		return id;
	}

	public void setId(String id) {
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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public boolean isPasswordSaved() {
		return passwordSaved;
	}

	public void setPasswordSaved(boolean passwordSaved) {
		this.passwordSaved = passwordSaved;
	}

	public XKAccountStatus getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(XKAccountStatus accountStatus) {
		this.accountStatus = accountStatus;
	}

	public XKAccountOpenIDType getOpenIdType() {
		return openIdType;
	}

	public void setOpenIdType(XKAccountOpenIDType openIdType) {
		this.openIdType = openIdType;
	}

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public void setCasTgt(String casTgt) {
		this.casTgt = casTgt;
	}
}
