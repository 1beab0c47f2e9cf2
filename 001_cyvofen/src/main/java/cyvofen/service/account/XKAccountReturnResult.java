/*
 * Result of an account operation such as registration: succeed marks success and errorMsg carries
 * the error text; a new instance is false with a null message.
 */
package cyvofen.service.account;

/**
 * 账户操作（注册、验证码、资料修改）的返回结果
 */
public class XKAccountReturnResult {

	private boolean succeed;
	private String errorMsg;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
