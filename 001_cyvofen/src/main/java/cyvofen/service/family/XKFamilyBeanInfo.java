/*
 * Mutable bean describing a care relation to add: the target userId, a nickname, and two name
 * codes, one for each direction of the relation. The codes are opaque strings and are not turned
 * into display names here. All fields start null.
 */
package cyvofen.service.family;

/**
 * 要添加的关怀人：账号、昵称及双方称呼代码
 */
public class XKFamilyBeanInfo {

	private String userId;
	/**
	 * The accessors keep this spelling, so callers use getNikeName and setNikeName.
	 */
	private String nikeName;
	private String callNameCode;
	private String relationCallNameCode;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNikeName() {
		return nikeName;
	}

	public void setNikeName(String nikeName) {
		this.nikeName = nikeName;
	}

	/** 我叫TA的称呼代码 */
	public String getCallNameCode() {
		return callNameCode;
	}

	public void setCallNameCode(String callNameCode) {
		this.callNameCode = callNameCode;
	}

	/** TA叫我的称呼代码 */
	public String getRelationCallNameCode() {
		return relationCallNameCode;
	}

	public void setRelationCallNameCode(String relationCallNameCode) {
		this.relationCallNameCode = relationCallNameCode;
	}
}
