/*
 * Plain holder for the outcome of committing one chat message. It holds the success flag, the
 * error code and message, and the binary url, max message id and send time the commit returns.
 * Nothing here validates or links the fields.
 */
package cyvofen.service.chat.rpc;

/**
 * 消息提交结果。字段名即提交后JSON的键（聊天界面读isSuccess和errCode）
 */
public class CMChatCommitResult {

	private boolean isSuccess;

	private int errCode;

	/**
	 * There is no getter, so this value leaves the object only through its field, under the key
	 * errMessage.
	 */
	private String errMessage;

	private String binaryUrl;

	private int maxMessageId;

	private String sendTime;

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public String getBinaryUrl() {
		return binaryUrl;
	}

	public void setBinaryUrl(String binaryUrl) {
		this.binaryUrl = binaryUrl;
	}

	public int getMaxMessageId() {
		return maxMessageId;
	}

	public void setMaxMessageId(int maxMessageId) {
		this.maxMessageId = maxMessageId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}
}
