/*
 * Plain bean with five String fields for the cared-for user's account: id, email, mobile number,
 * figure URL and name. Every field starts null and is set individually with no checks, so any of
 * them may be missing when read.
 */
package cyvofen.service.family;

/**
 * 被关怀人的账号信息（对应服务端 AccountInfo）
 */
public class XKAccountInfo {

	private String userId;
	private String email;
	private String mobileNum;
	private String figureUrl;
	private String userName;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobileNum() {
		return mobileNum;
	}

	public void setMobileNum(String mobileNum) {
		this.mobileNum = mobileNum;
	}

	public String getFigureUrl() {
		return figureUrl;
	}

	public void setFigureUrl(String figureUrl) {
		this.figureUrl = figureUrl;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
