/*
 * Feedback bean pairing the message text with its type string; both are null until set and are not
 * checked.
 */
package cyvofen.service.advice;

/**
 * 意见反馈内容（对应服务端 Advice 的 msg 与 type）
 */
public class XKAdviceObject {

	private String msg;
	private String type;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
