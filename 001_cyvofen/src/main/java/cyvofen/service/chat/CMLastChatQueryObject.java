/*
 * Bean for one row of the conversation list, combining the other party's profile fields with the
 * last message and unread count. OptTimeComparator orders rows by optTime, newest first.
 */
package cyvofen.service.chat;

import java.util.Comparator;

/**
 * 会话列表的一行：对方及其最后一条消息、未读条数
 */
public class CMLastChatQueryObject {

	private String sendId;

	private String personName;

	private String consultantType;

	private String figureUrl;

	private String sex;

	private String lastContent;

	private CMMessageType messageType;

	private int messageSuccessStatus;

	private int maxMessageId;

	private int unreadNumber;

	/**
	 * optTime drives sorting; updateTime is stored alongside but not compared.
	 */
	private String optTime;

	private String updateTime;

	/**
	 * 按操作时间由新到旧排序，没有操作时间的排在最后
	 */
	public static class OptTimeComparator implements Comparator<CMLastChatQueryObject> {

		@Override
		public int compare(CMLastChatQueryObject lhs, CMLastChatQueryObject rhs) {
			// A null optTime becomes the empty string, which compares below any other text, so
			// after the reversal such rows come last.
			String l = lhs.optTime == null ? "" : lhs.optTime;
			String r = rhs.optTime == null ? "" : rhs.optTime;
			// Arguments are swapped for descending order; the comparison is by characters, so it
			// follows time only when every optTime has the same fixed layout: "10:05" sorts before
			// "09:30", but "9:30" would sort before "10:05".
			return r.compareTo(l);
		}
	}

	public String getSendId() {
		return sendId;
	}

	public void setSendId(String sendId) {
		this.sendId = sendId;
	}

	public String getPersonName() {
		return personName;
	}

	public void setPersonName(String personName) {
		this.personName = personName;
	}

	public void setConsultantType(String consultantType) {
		this.consultantType = consultantType;
	}

	public void setFigureUrl(String figureUrl) {
		this.figureUrl = figureUrl;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getLastContent() {
		return lastContent;
	}

	public void setLastContent(String lastContent) {
		this.lastContent = lastContent;
	}

	public void setMessageType(CMMessageType messageType) {
		this.messageType = messageType;
	}

	public void setMessageSuccessStatus(int messageSuccessStatus) {
		this.messageSuccessStatus = messageSuccessStatus;
	}

	public int getMaxMessageId() {
		return maxMessageId;
	}

	public void setMaxMessageId(int maxMessageId) {
		this.maxMessageId = maxMessageId;
	}

	public int getUnreadNumber() {
		return unreadNumber;
	}

	public void setUnreadNumber(int unreadNumber) {
		this.unreadNumber = unreadNumber;
	}

	public void setOptTime(String optTime) {
		this.optTime = optTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
