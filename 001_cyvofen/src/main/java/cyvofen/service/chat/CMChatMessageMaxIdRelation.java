/*
 * Plain bean for one contact's row in message_maxId_relation, read and written through
 * CMChatMessageRelationDAO.
 */
package cyvofen.service.chat;

/**
 * 与对方的消息摘要（message_maxId_relation）：已取得的最大服务器消息id，
 * 以及服务器上是否已无更早的消息（hasMoreMessage为1）
 */
public class CMChatMessageMaxIdRelation {

	private String anotherPhrCode;

	private int maxMessageId;

	/**
	 * An int to match the column: 1 means the server holds nothing earlier, and
	 * insertOrUpdateMessageRelation keeps the stored max id when this is 0.
	 */
	private int hasMoreMessage;

	public String getAnotherPhrCode() {
		return anotherPhrCode;
	}

	public void setAnotherPhrCode(String anotherPhrCode) {
		this.anotherPhrCode = anotherPhrCode;
	}

	public int getMaxMessageId() {
		return maxMessageId;
	}

	public void setMaxMessageId(int maxMessageId) {
		this.maxMessageId = maxMessageId;
	}

	public int getHasMoreMessage() {
		return hasMoreMessage;
	}

	public void setHasMoreMessage(int hasMoreMessage) {
		this.hasMoreMessage = hasMoreMessage;
	}
}
