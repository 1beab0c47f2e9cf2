/*
 * Checked exception holding an integer errorType. The constructor builds the message as "errorType
 * " plus the code, so code 1001 gives "errorType 1001".
 */
package cyvofen.service.pr.error;

/**
 * 图片记录上传的网络/数据异常；errorType 1000：服务器没有返回图片明细，1001：返回的明细不可用或重试后仍失败
 */
public class SetPRInfoNetNetException extends Exception {

	private static final long serialVersionUID = 1L;

	private int errorType;

	public SetPRInfoNetNetException(int errorType) {
		super("errorType " + errorType);
		this.errorType = errorType;
	}

	public int getErrorType() {
		return errorType;
	}

	/**
	 * Changing errorType here leaves the message built in the constructor unchanged.
	 */
	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}
}
