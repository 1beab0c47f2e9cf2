package cyvofen.service.account.openplatform;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

/**
 * 腾讯QQ开放平台账户：取得第三方登录所需的开放账户信息
 */
public interface XKTencentAccountService {

	public OpenAccountInfo getOpenAccountInfo();
}
