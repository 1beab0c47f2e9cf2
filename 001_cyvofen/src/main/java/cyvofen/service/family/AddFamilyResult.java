/*
 * Mutable result of adding a care relation. succeed defaults to false and code to 0, so a result
 * never filled in reads as a failure with code 0.
 */
package cyvofen.service.family;

/**
 * 添加关怀人的结果，失败时带服务端的错误码和信息
 */
public class AddFamilyResult {

	private boolean succeed;
	private int code;
	private String message;

	public boolean isSucceed() {
		return succeed;
	}

	public void setSucceed(boolean succeed) {
		this.succeed = succeed;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
