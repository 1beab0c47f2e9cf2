package cyvofen.service.account.openplatform;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

/**
 * 新浪微博开放平台账号
 */
public interface XKSinaAccountService {
	/**
	 * The open-platform account to log in with, or null when none is available.
	 */
	OpenAccountInfo getOpenAccountInfo();
}
