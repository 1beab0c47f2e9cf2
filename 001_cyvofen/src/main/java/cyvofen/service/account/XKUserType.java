package cyvofen.service.account;

/**
 * 重新登录时的用户类型
 */
public enum XKUserType {
	// 普通用户
	USER,
	// 医生
	CAREGIVER;
}
