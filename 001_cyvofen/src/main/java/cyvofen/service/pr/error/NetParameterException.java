/*
 * Checked exception carrying only a message; callers must catch it or declare it.
 */
package cyvofen.service.pr.error;

/**
 * 图片记录上传的参数异常（服务器拒绝参数，或本地记录、图片不完整）
 */
public class NetParameterException extends Exception {

	private static final long serialVersionUID = 1L;

	public NetParameterException(String message) {
		super(message);
	}
}
