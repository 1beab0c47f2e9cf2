/*
 * Implements login, logout, registration, phone verification and avatar upload against two remote
 * services, auth and account. Each public method packs its arguments and calls the inherited
 * invoke with a service path, a mark id and a label; run switches on the same ids to build an
 * AuthServicehc or AccountService client and returns the raw Thrift reply. The public methods turn
 * that reply, or a BizException, into XKAccountObject or XKAccountReturnResult. getServer gives
 * one server for all ids, and the base class's token is set on third-party login and cleared on
 * logout.
 */
package cyvofen.service.account.rpc.thrift;

import android.util.Log;

import com.cyvofen.channel.base.rpc.thrift.account.AccountInfo;
import com.cyvofen.channel.base.rpc.thrift.account.AccountService;
import com.cyvofen.channel.base.rpc.thrift.auth.LoginResult;
import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;
import com.cyvofen.channel.common.rpc.thrift.message.AuthException;
import com.cyvofen.channel.common.rpc.thrift.message.BizException;
import com.cyvofen.channel.common.rpc.thrift.message.CommArgs;
import com.cyvofen.channel.person.rpc.thrift.auth.AuthServicehc;
import com.cyvofen.channel.person.rpc.thrift.auth.LoginResulthc;

import java.nio.ByteBuffer;
import java.util.Locale;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransportException;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.XKAccountStatus;
import cyvofen.service.account.openplatform.XKAccountOpenIDType;
import cyvofen.service.account.rpc.XKAccountRPC;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.thrift.HCBaseThriftSupport;

/**
 * 账户。
 */
public class XKAccountThrift extends HCBaseThriftSupport implements XKAccountRPC {

	/**
	 * Paths of the auth and account services; the server they sit on comes from getServer.
	 */
	private static final String AUTH_SERVICE_URL = "/hcservice/rpc/thrift/auth-servicehc.copa";

	private static final String ACCOUNT_SERVICE_URL = "/rpc/thrift/account-service.copa";

	/**
	 * Mark ids tying each public method to a case in run; ids without a case fall to the default
	 * and return null.
	 */
	private static final int LOGIN = 1;
	private static final int REGISTER = 2;
	private static final int LOGOUT = 3;
	private static final int THRIFT_PARTY_LOGIN = 4;
	private static final int SEND_VERIFICATION_CODE = 5;
	private static final int VALIDATE_VERIFICATION_CODE = 6;
	private static final int SAVE_USER_IMAGE = 9;

	@Override
	public Object run(int markId, TProtocol protocol, CommArgs comArgs, Object... params) throws TTransportException, AuthException, BizException, TException {
		Object result = null;
		switch (markId) {
		case LOGIN: {
			//login 1
			String username_login = (String) params[0];
			String password_login = (String) params[1];
			AuthServicehc.Client loginClient = new AuthServicehc.Client(protocol);
			// The fourth argument is always null; the LoginResulthc reply becomes result for login
			// to unpack.
			result = loginClient.login(comArgs, username_login, password_login, null);
			break;
		}
		case REGISTER: {
			//register 2
			String username_register = (String) params[0];
			String password_register = (String) params[1];
			String mobile_register = (String) params[2];
			String email_register = (String) params[3];
			AccountService.Client registerClient = new AccountService.Client(protocol);
			// The service takes email, mobile, password, username, the reverse of the params
			// order, then two nulls.
			result = registerClient.registerAccount(comArgs, email_register, mobile_register, password_register, username_register, null, null);
			break;
		}
		case LOGOUT:{
			//logout 3
			AuthServicehc.Client logoutClient = new AuthServicehc.Client(protocol);
			logoutClient.logout(comArgs,null);
			break;
		}
		case SEND_VERIFICATION_CODE: {
			//sendVerifyCode 5
			String local_code = (String) params[0];
			String mobile_number = (String) params[1];
			AccountService.Client sendVerificationCodeClient = new AccountService.Client(protocol);
			// The verification calls return nothing; success is signalled only by not throwing.
			sendVerificationCodeClient.sendVerifyCode(comArgs, local_code, mobile_number);
			break;
		}
		case VALIDATE_VERIFICATION_CODE: {
			//validateVerifyCode 6
			String validate_local_code = (String) params[0];
			String validate_mobile_number = (String) params[1];
			String validate_verify_code = (String) params[2];
			AccountService.Client validateVerificationCodeClient = new AccountService.Client(protocol);
			validateVerificationCodeClient.validateVerifyCode(comArgs, validate_local_code, validate_mobile_number, validate_verify_code);
			break;
		}
		case SAVE_USER_IMAGE:{
			//saveAvatar 9
			String userId = (String) params[0];
			byte[] userImageArray = (byte[]) params[1];
			AccountService.Client registerClient = new AccountService.Client(protocol);
			// ByteBuffer.wrap shares the caller's array rather than copying it, and the format is
			// always sent as png, whatever the bytes hold.
			registerClient.saveAvatar(comArgs, userId,"png", ByteBuffer.wrap(userImageArray));
			break;
		}
		default:
			break;
		}
		return result;
	}

	@Override
	public void saveUserImageToServer(String userId, byte[] imgContent) {
		try {
			invoke(ACCOUNT_SERVICE_URL, true, SAVE_USER_IMAGE , "saveUserImageToServer", new Object[]{userId, imgContent});
		} catch (BizException e) {
			Log.e("saveUserImageToServer", "saveUserImageToServer.error", e);
		}
	}

	@Override
	public XKAccountObject login(String username, String password, boolean passwordSaved) {
		XKAccountObject xkAccountObj = new XKAccountObject();
		try {
			LoginResulthc result = (LoginResulthc) invoke(AUTH_SERVICE_URL, false, LOGIN, "login", new Object[] { username, password });
			if (result == null) {
				xkAccountObj = null;
			} else {
				xkAccountObj.setId(result.authUserInfo.userId);
				xkAccountObj.setUsername(username);
				xkAccountObj.setPassword(password);
				xkAccountObj.setPasswordSaved(passwordSaved);
				xkAccountObj.setNickName(result.authUserInfo.getUserName());
				xkAccountObj.setLoginTime(DateTimeHelper.slash.fdt());
				xkAccountObj.setAccountStatus(XKAccountStatus.ALREADY_LOGIN);
				xkAccountObj.setOpenIdType(XKAccountOpenIDType.NORMAL);
				xkAccountObj.setSucceed(true);
				xkAccountObj.setCasTgt(result.loginResultExtInfo.casTgt);

			}
		} catch (BizException e) {
			xkAccountObj.setSucceed(false);
			xkAccountObj.setErrorMsg(e.getMessage());
			xkAccountObj.setErrorCode(e.getCode());
		}

		return xkAccountObj;
	}

	@Override
	public XKAccountReturnResult register(String username, String password, String mobileNumber, String email) {
		XKAccountReturnResult xkAccountReturnResult = new XKAccountReturnResult();
		try {
			AccountInfo info = (AccountInfo) invoke(ACCOUNT_SERVICE_URL, false, REGISTER, "register", new Object[] { username, password, mobileNumber, email });
			if (info == null) {
				xkAccountReturnResult = null;
			}else{
				xkAccountReturnResult.setSucceed(true);
			}
		} catch (BizException e) {
			xkAccountReturnResult.setSucceed(false);
			xkAccountReturnResult.setErrorMsg(e.getMessage());
		}
		return xkAccountReturnResult;
	}

	@Override
	public void logout() {
		try {
			invoke(AUTH_SERVICE_URL,true,LOGOUT,"logout");
		} catch (BizException e) {
			Log.e("logout","BizException", e);
		}
		clearToken();
	}

	@Override
	public XKAccountObject loginWithThird(OpenAccountInfo openAccountInfo) {
		XKAccountObject xkAccountObj = new XKAccountObject();
		try {
			LoginResult result = (LoginResult) invoke(AUTH_SERVICE_URL, false, THRIFT_PARTY_LOGIN, "loginWithOpendID", openAccountInfo);
			if (result == null) {
				xkAccountObj = null;
			} else {
				setToken(result);
				xkAccountObj.setId(result.authUserInfo.userId);
				xkAccountObj.setUsername(result.authUserInfo.getUserName());
				xkAccountObj.setLoginTime(DateTimeHelper.slash.fdt());
				xkAccountObj.setAccountStatus(XKAccountStatus.ALREADY_LOGIN);
				xkAccountObj.setOpenIdType(XKAccountOpenIDType.valueOf(openAccountInfo.getOpenIDType().name().toUpperCase(Locale.getDefault())));
				xkAccountObj.setSucceed(true);
			}
		} catch (BizException e) {
			xkAccountObj.setSucceed(false);
			xkAccountObj = null;
		}
		return xkAccountObj;
	}

	@Override
	public XKAccountReturnResult sendVerifyCode(String localCode, String mobileNumber) {
		XKAccountReturnResult xkAccountReturnResult = new XKAccountReturnResult();
		try {
			invoke(ACCOUNT_SERVICE_URL, false, SEND_VERIFICATION_CODE, "sendVerifyCode", new Object[] { localCode, mobileNumber });
			xkAccountReturnResult.setSucceed(true);
		} catch (BizException e) {
			xkAccountReturnResult.setSucceed(false);
			xkAccountReturnResult.setErrorMsg(e.getMessage());
		}
		return xkAccountReturnResult;
	}

	@Override
	public XKAccountReturnResult validateVerifyCode(String localCode, String mobileNumber, String verifyCode) {
		XKAccountReturnResult xkAccountReturnResult = new XKAccountReturnResult();
		try {
			invoke(ACCOUNT_SERVICE_URL, false, VALIDATE_VERIFICATION_CODE, "validateVerifyCode", new Object[] { localCode, mobileNumber, verifyCode });
			xkAccountReturnResult.setSucceed(true);
		} catch (BizException e) {
			xkAccountReturnResult.setSucceed(false);
			xkAccountReturnResult.setErrorMsg(e.getMessage());
		}
		return xkAccountReturnResult;
	}

	@Override
	protected String getServer(int markId) {
		return XKBaseApplication.getInstance().getAppConfigServerURL();
	}
}
