/*
 * Adds login handling to the Thrift base. Any invoke result that is a LoginResulthc with user info
 * stores the user and token shared by every Thrift support. Subclasses can also set both from a
 * LoginResult or clear them.
 */
package cyvofen.service.common.thrift;

import com.cyvofen.channel.base.rpc.thrift.auth.LoginResult;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.person.rpc.thrift.auth.LoginResulthc;

/**
 * HC服务Thrift调用的基类：登录成功后记住当前用户和令牌
 */
public abstract class HCBaseThriftSupport extends XKBaseThriftSupport {

	/**
	 * 用户名密码登录返回LoginResulthc时，同样记住登录用户
	 */
	@Override
	protected Object invoke(String urlPath, boolean needAuth, int markId, String tag, Object... args)
			throws BizException {
		Object result = super.invoke(urlPath, needAuth, markId, tag, args);
		// A login result without authUserInfo leaves the stored user and token unchanged.
		if (result instanceof LoginResulthc && ((LoginResulthc) result).authUserInfo != null) {
			LoginResulthc loginResult = (LoginResulthc) result;
			setLoginUser(loginResult.authUserInfo.userId, loginResult.token);
		}
		return result;
	}

	protected void setToken(LoginResult loginResult) {
		// Requires authUserInfo to be non-null, because it is dereferenced with no check.
		setLoginUser(loginResult.authUserInfo.userId, loginResult.token);
	}

	protected void clearToken() {
		setLoginUser(null, null);
	}
}
