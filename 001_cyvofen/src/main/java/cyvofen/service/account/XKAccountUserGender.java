/*
 * Gender constants carrying the numeric code stored for them: FEMALE 0, MALE 1.
 */
package cyvofen.service.account;

/**
 * 用户性别：0女 1男（account_information 表中保存其数值）
 */
public enum XKAccountUserGender {
	FEMALE(0),
	MALE(1);

	private final int value;

	private XKAccountUserGender(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Inverse of getValue; any other code, e.g. 2 or -1, returns null instead of throwing.
	 */
	public static XKAccountUserGender findByValue(int value) {
		switch (value) {
		case 0:
			return FEMALE;
		case 1:
			return MALE;
		default:
			return null;
		}
	}
}
