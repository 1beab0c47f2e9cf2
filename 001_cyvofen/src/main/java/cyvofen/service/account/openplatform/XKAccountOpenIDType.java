package cyvofen.service.account.openplatform;

public enum XKAccountOpenIDType {
	// 新浪微博
	SINA,
	// QQ
	QQ,
	// 普通登陆
	NORMAL;
}
