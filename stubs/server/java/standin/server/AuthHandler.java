/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.auth.AuthServicehc;
import com.cyvofen.channel.person.rpc.thrift.auth.AuthUserInfohc;
import com.cyvofen.channel.person.rpc.thrift.auth.LoginResultExtInfo;
import com.cyvofen.channel.person.rpc.thrift.auth.LoginResulthc;

import java.util.UUID;

/**
 * Part of the server stand-in (not the real server): sign-in of "auth-servicehc" against the
 * accounts of the store.
 */
final class AuthHandler implements AuthServicehc.Iface {

	private final Store store;

	AuthHandler(Store store) {
		this.store = store;
	}

	/**
	 * Checks the login name and password; answers with the account's id and name and a new CAS
	 * ticket, which is also the session token. The account's type is told by its id (caregivers
	 * "D…", patients "P…").
	 */
	@Override
	public LoginResulthc login(CommArgs commArgs, String username, String password, String extInfo) throws BizException {
		Store.Account a = store.findByLogin(username);
		if (a == null) {
			throw new BizException(Store.PARAMETER_ERROR, "账号不存在");
		}
		if (!a.password.equals(password)) {
			throw new BizException(Store.PARAMETER_ERROR, "密码错误");
		}
		String ticket = "TGT-" + UUID.randomUUID();
		return new LoginResulthc(new AuthUserInfohc(a.id, a.name), new LoginResultExtInfo(ticket)).setToken(ticket);
	}

	/** Sessions are not kept (calls are told apart by their user id), so only the caller is checked. */
	@Override
	public void logout(CommArgs commArgs, String token) throws AuthException {
		store.caller(commArgs);
	}
}
