package cyvofen.service.common.thrift;

import com.cyvofen.channel.base.rpc.thrift.auth.LoginResult;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.person.rpc.thrift.auth.LoginResulthc;

/**
 * HC服务Thrift调用的基类：登录成功后记住当前用户
 */
public abstract class HCBaseThriftSupport extends XKBaseThriftSupport {

	/**
	 * 用户名密码登录返回LoginResulthc时，同样记住登录用户
	 */
	@Override
	protected Object invoke(String urlPath, boolean needAuth, int markId, String tag, Object... args)
			throws BizException {
		Object result = super.invoke(urlPath, needAuth, markId, tag, args);
		if (result instanceof LoginResulthc && ((LoginResulthc) result).authUserInfo != null) {
			setUserId(((LoginResulthc) result).authUserInfo.userId);
		}
		return result;
	}

	protected void setToken(LoginResult loginResult) {
		setUserId(loginResult.authUserInfo.userId);
	}

	protected void clearToken() {
		setUserId(null);
	}
}
