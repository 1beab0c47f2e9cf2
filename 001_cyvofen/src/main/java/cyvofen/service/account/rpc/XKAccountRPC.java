/*
 * Declares the account calls a client makes against the remote services: password or open-platform
 * login, logout, registration, avatar upload, and the send-then-validate flow for phone
 * verification codes, each taking a local code and phone number. The annotation names
 * XKAccountThrift as the implementation.
 */
package cyvofen.service.account.rpc;

import com.cyvofen.channel.base.rpc.thrift.auth.OpenAccountInfo;

import cyvofen.service.account.XKAccountObject;
import cyvofen.service.account.XKAccountReturnResult;
import cyvofen.service.account.rpc.thrift.XKAccountThrift;
import cyvofen.service.common.thrift.RpcThrift;

@RpcThrift(support = XKAccountThrift.class)
public interface XKAccountRPC {

	XKAccountObject login(String name, String password, boolean isRememberPassWord);

	XKAccountObject loginWithThird(OpenAccountInfo openAccountInfo);

	void logout();

	XKAccountReturnResult register(String username, String password, String mobileNumber, String email);

	void saveUserImageToServer(String userId, byte[] imgContent);

	XKAccountReturnResult sendVerifyCode(String localCode, String phoneNum);

	XKAccountReturnResult validateVerifyCode(String localCode, String phoneNum, String verifyCode);
}
