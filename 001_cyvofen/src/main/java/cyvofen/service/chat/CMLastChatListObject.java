/*
 * Plain bean for one last_chat_list row; CMChatDAO.saveLastChatList writes a list of them over the
 * local table.
 */
package cyvofen.service.chat;

/**
 * 服务器的最近会话（last_chat_list）：对方、未读条数、最大消息id和最后聊天时间
 */
public class CMLastChatListObject {

	private String sendId;

	private int unreadNumber;

	private int maxMessageId;

	/**
	 * Kept as text, unparsed.
	 */
	private String updateTime;

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public int getUnreadNumber() {
		return unreadNumber;
	}

	public void setUnreadNumber(int unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public int getMaxMessageId() {
		return maxMessageId;
	}

	public void setMaxMessageId(int maxMessageId) {
		this.maxMessageId = maxMessageId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
