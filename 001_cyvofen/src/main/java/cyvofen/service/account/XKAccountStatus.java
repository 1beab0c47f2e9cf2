package cyvofen.service.account;

/**
 * 账户登录状态；名称即表 user 中 accountStatus 列的值
 */
public enum XKAccountStatus {
	// 已登录
	ALREADY_LOGIN,
	// 未登录
	NOT_YET_LOGIN;
}
