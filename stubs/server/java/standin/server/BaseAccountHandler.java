/* Server stand-in (stubs/server): a small replacement for the platform server, which cannot be had here. */
package standin.server;

import com.cyvofen.channel.base.rpc.thrift.account.AccountInfo;
import com.cyvofen.channel.base.rpc.thrift.account.AccountService;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

/**
 * Part of the server stand-in (not the real server): "account-service" of the base channel, where a
 * user registers, gets and checks a verification code, uploads an avatar, and where an account is
 * checked before it is added as a family member. No text message is sent: a code is only kept
 * (Store.verifyCodes) until it is checked.
 */
final class BaseAccountHandler implements AccountService.Iface {

	/** URL path under which the uploaded avatars are served ("/avatar/<userId>.<ext>"). */
	static final String AVATAR_PATH = "/avatar/";

	private final Store store;
	private final SecureRandom random = new SecureRandom();
	private String base = "";

	BaseAccountHandler(Store store) {
		this.store = store;
	}

	/** Scheme, host and port at which the avatars are served. */
	void setBase(String base) {
		this.base = base;
	}

	/**
	 * Makes a patient account that signs in with its user name (the mobile number when no name is
	 * given) and password. A name, mobile number or e-mail that an account has already is refused.
	 */
	@Override
	public AccountInfo registerAccount(CommArgs commArgs, String email, String mobileNum, String password, String userName,
			String localCode, String verifyCode) throws BizException {
		String login = userName == null || userName.isEmpty() ? mobileNum : userName;
		if (login == null || login.isEmpty() || password == null || password.isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "用户名和密码不能为空");
		}
		for (String name : new String[] { login, mobileNum, email }) {
			if (name != null && !name.isEmpty() && store.findByAccount(name) != null) {
				throw new BizException(Store.PARAMETER_ERROR, "账号已存在: " + name);
			}
		}
		Store.Account a = store.addPatient(login, password, userName);
		a.mobile = mobileNum;
		a.email = email;
		return info(a);
	}

	/** Makes a new six-digit code for the number, replacing one sent before. */
	@Override
	public void sendVerifyCode(CommArgs commArgs, String localCode, String mobileNum) throws BizException {
		if (mobileNum == null || mobileNum.isEmpty()) {
			throw new BizException(Store.PARAMETER_ERROR, "手机号不能为空");
		}
		store.verifyCodes.put(localCode + " " + mobileNum, String.format("%06d", random.nextInt(1000000)));
	}

	/** Accepts the code last sent to the number once; any other code is refused. */
	@Override
	public void validateVerifyCode(CommArgs commArgs, String localCode, String mobileNum, String verifyCode)
			throws BizException {
		String key = localCode + " " + mobileNum;
		String sent = store.verifyCodes.get(key);
		if (sent == null) {
			throw new BizException(Store.PARAMETER_ERROR, "请先获取验证码");
		}
		if (!sent.equals(verifyCode)) {
			throw new BizException(Store.PARAMETER_ERROR, "验证码错误");
		}
		store.verifyCodes.remove(key);
	}

	/** Keeps the caller's own picture and makes it the figure of the caller's profile; answers its address. */
	@Override
	public String saveAvatar(CommArgs commArgs, String userId, String ext, ByteBuffer data) throws AuthException, BizException {
		Store.Account caller = store.caller(commArgs);
		if (!caller.id.equals(userId)) {
			throw new BizException(Store.PARAMETER_ERROR, "只能修改自己的头像");
		}
		byte[] bytes = new byte[data.remaining()];
		data.get(bytes);
		store.avatars.put(userId, bytes);
		String url = base + AVATAR_PATH + userId + "." + ext;
		caller.profile = Store.profile(caller).setFigureUrl(url);
		return url;
	}

	/** The account of the login name, mobile number or e-mail when the password is its own. */
	@Override
	public AccountInfo validateAccount(CommArgs commArgs, String account, String password) throws AuthException, BizException {
		store.caller(commArgs);
		Store.Account a = account == null ? null : store.findByAccount(account);
		if (a == null || !a.password.equals(password)) {
			throw new BizException(Store.PARAMETER_ERROR, "账号或密码错误");
		}
		return info(a);
	}

	private static AccountInfo info(Store.Account a) {
		return new AccountInfo(a.id, a.email, a.mobile, Store.profile(a).getFigureUrl(), a.login);
	}

	/** The uploaded picture of "<userId>.<ext>" (the name under AVATAR_PATH), or null for a user without one. */
	byte[] avatar(String name) {
		int dot = name.lastIndexOf('.');
		return store.avatars.get(dot < 0 ? name : name.substring(0, dot));
	}
}
