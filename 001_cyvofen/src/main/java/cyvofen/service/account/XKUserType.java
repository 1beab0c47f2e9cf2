package cyvofen.service.account;

/**
 * 重新登录时的用户类型（对应服务端 UserType）
 */
public enum XKUserType {
	// 患者
	PATIENT,
	// 医生
	CAREGIVER;
}
