/*
 * Chat message entity mapped to the "chat_message" table through column annotations, with the
 * local message id as both the table key and the sync entity id. Its int constants encode the
 * message, media, visibility, deletion and send states held in the int fields. compareTo orders
 * messages by send time with the newest first, and the nested comparator orders them by server
 * message id with the highest first.
 */
package cyvofen.service.chat;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Comparator;

import cyvofen.service.common.sqlite.XKSyncEntity;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * 聊天对象
 */
@PersistenceTable(value = "chat_message")
public class CMChatObject extends XKSyncEntity implements Serializable, Comparable<CMChatObject> {

    public static final int STATUS_RECEIVED = 0;//消息接收
    public static final int STATUS_READ = 1;//消息阅读
    public static final int STATUS_SEND = 2;//消息发送
    public static final int STATUS_SENDING = -1;//消息发送中

	public static final int MEDIA_STATUS_UNREAD = 0;//未阅读
	public static final int MEDIA_STATUS_READ = 1;//阅读

	/**
	 * Visibility maps true to 0 and false to 1, so code comparing messageVisible must use these
	 * constants rather than assume 1 means visible.
	 */
	public static final int STATUS_VISIBLE_TRUE = 0;
	public static final int STATUS_VISIBLE_FALSE = 1;

	/**
	 * Deletion uses the same mapping as visibility: 0 means deleted and 1 means not deleted.
	 */
	public static final int STATUS_DELETED_TRUE = 0;
	public static final int STATUS_DELETED_FALSE = 1;

	public static final int STATUS_SEND_SUCCESS = 0;//消息发送成功状态
	public static final int STATUS_SEND_FAILURE = 1;//消息发送失败状态

	//--处理加解密重复问题
	private int currentEncode = -1;

	/**
	 * Returns the raw int despite the "is" prefix; it is -1 until setCurrentEncode is called. The
	 * field has no PersistenceColumn annotation, unlike the message columns.
	 */
	public int isCurrentEncode() {
		return currentEncode;
	}

	public void setCurrentEncode(int currentEncode) {
		this.currentEncode = currentEncode;
	}

    /**
     * 序列化
     */
    private static final long serialVersionUID = 199177092380012385L;

    /**
     * 本地存储id
     */
    @PersistenceColumn(name = "local_messageId", isId = true)
    private String localMessageId;
    /**
     * 服务器存储id
     */
    @PersistenceColumn(name = "server_messageId")
    private int serverMessageId;

    /**
     * 消息类别
     */
    @PersistenceColumn(name = "message_category")
    private CMMessageCategory cmMessageCategory;
    /**
     * 本地媒体资源地址
     */
    @PersistenceColumn(name = "local_url")
    private String localUrl;
    /**
     * 远程媒体资源地址
     */
    @PersistenceColumn(name = "remote_url")
    private String serverUrl;
    /**
     * 消息内容
     */
    @PersistenceColumn(name = "message_content")
    private String messageContent;
    /**
     * 媒体资源时长
     */
    @PersistenceColumn(name = "media_duration")
    private int mediaDuration;
    /**
     * 媒体资源阅读状态
     */
    @PersistenceColumn(name = "media_read_status")
    private int mediaReadStatus;
    /**
     * 消息处理是否成功状态
     */
    @PersistenceColumn(name = "msg_success_status")
    private int msgSuccessStatus;
    /**
     * 消息删除状态
     */
    @PersistenceColumn(name = "msg_deleted_status")
    private int msgDeletedStatus;
    /**
     * 消息阅读状态
     */
    @PersistenceColumn(name = "message_status")
    private int messageStatus;
    /**
     * 发送时间
     */
    @PersistenceColumn(name = "send_time")
    private String sendTime;
    /**
     * 接收时间
     */
    @PersistenceColumn(name = "receive_time")
    private String receiveTime;
    /**
     * 文本消息阅读时间
     */
    @PersistenceColumn(name = "read_time")
    private String readTime;
    /**
     * 媒体资源消息阅读时间
     */
    @PersistenceColumn(name = "media_read_time")
    private String mediaReadTime;
    /**
     * 数据操作时间
     */
    @PersistenceColumn(name = "opt_time")
    private String optTime;
    /**
     * 可见状态
     */
    @PersistenceColumn(name = "message_visible")
    private int messageVisible;
    /**
     * 消息类型
     */
    @PersistenceColumn(name = "message_type")
    private CMMessageType messageType;
    /**
     * 消息格式
     */
    @PersistenceColumn(name = "message_format")
    private CMMessageFormat messageFormat;
    /**
     * 消息等级
     */
    @PersistenceColumn(name = "message_level")
    private CMMessageLevel messageLevel;
    /**
     * 对应的患者id
     */
    @PersistenceColumn(name = "sender_receiver_id")
    private String senderReceiverId;
    /**
     * 聊天用户类型
     */
    @PersistenceColumn(name = "chat_user_type")
    private CMChatUserType chatUserType;

	public String getLocalMessageId() {
		return localMessageId;
	}

	public void setLocalMessageId(String localMessageId) {
		this.localMessageId = localMessageId;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getMessageContent() {
		return messageContent;
	}

	public void setMessageContent(String messageContent) {
		this.messageContent = messageContent;
	}

	public int getMediaDuration() {
		return mediaDuration;
	}

	public void setMediaDuration(int mediaDuration) {
		this.mediaDuration = mediaDuration;
	}

	public int getMediaReadStatus() {
		return mediaReadStatus;
	}

	public void setMediaReadStatus(int mediaReadStatus) {
		this.mediaReadStatus = mediaReadStatus;
	}

	public int getMsgSuccessStatus() {
		return msgSuccessStatus;
	}

	public void setMsgSuccessStatus(int msgSuccessStatus) {
		this.msgSuccessStatus = msgSuccessStatus;
	}

	public int getMsgDeletedStatus() {
		return msgDeletedStatus;
	}

	public void setMsgDeletedStatus(int msgDeletedStatus) {
		this.msgDeletedStatus = msgDeletedStatus;
	}

	public int getMessageStatus() {
		return messageStatus;
	}

	public void setMessageStatus(int messageStatus) {
		this.messageStatus = messageStatus;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public String getReadTime() {
		return readTime;
	}

	public void setReadTime(String readTime) {
		this.readTime = readTime;
	}

	public String getMediaReadTime() {
		return mediaReadTime;
	}

	public void setMediaReadTime(String mediaReadTime) {
		this.mediaReadTime = mediaReadTime;
	}

	public String getOptTime() {
		return optTime;
	}

	public void setOptTime(String optTime) {
		this.optTime = optTime;
	}

	public int getMessageVisible() {
		return messageVisible;
	}

	public void setMessageVisible(int messageVisible) {
		this.messageVisible = messageVisible;
	}

	public CMMessageType getMessageType() {
		return messageType;
	}

	public void setMessageType(CMMessageType messageType) {
		this.messageType = messageType;
	}

	public CMMessageFormat getMessageFormat() {
		return messageFormat;
	}

	public void setMessageFormat(CMMessageFormat messageFormat) {
		this.messageFormat = messageFormat;
	}

	@Override
	public String getEntityId() {
		return localMessageId;
	}

	public CMMessageLevel getMessageLevel() {
		return messageLevel;
	}

	public void setMessageLevel(CMMessageLevel messageLevel) {
		this.messageLevel = messageLevel;
	}

	public String getSenderReceiverId() {
		return senderReceiverId;
	}

	public void setSenderReceiverId(String senderReceiverId) {
		this.senderReceiverId = senderReceiverId;
	}

	public CMChatUserType getChatUserType() {
		return chatUserType;
	}

	public void setChatUserType(CMChatUserType chatUserType) {
		this.chatUserType = chatUserType;
	}

	public int getServerMessageId() {
		return serverMessageId;
	}

	public void setServerMessageId(int serverMessageId) {
		this.serverMessageId = serverMessageId;
	}

	public CMMessageCategory getCmMessageCategory() {
		return cmMessageCategory;
	}

	public void setCmMessageCategory(CMMessageCategory cmMessageCategory) {
		this.cmMessageCategory = cmMessageCategory;
	}

	/**
	 * 获取复制的文本内容
	 */
	public String getCopyContent() {
		// Only TEXT and IMAGE produce content: IMAGE copies the local path rather than the remote
		// one, and every other type returns an empty string. messageType must not be null, because
		// switching on a null enum throws NullPointerException.
		String temp = "";
		switch (messageType) {
			case TEXT: {
				temp = getMessageContent();
				break;
			}
			case IMAGE: {
				temp = getLocalUrl();
				break;
			}
		}
		return temp;
	}

	/**
	 * 实现Comparable接口，排序使用
	 * @param another
	 * @return 排序结果
	 */
	public int compareTo(CMChatObject another) {
		// A null other returns 1, and an empty other returns 1 unless this time is also empty, so
		// this sorts after it.
		if (another == null || TextUtils.isEmpty(another.getSendTime())) {
			return (another != null && TextUtils.isEmpty(getSendTime())) ? 0 : 1;
		}
		// The other time is non-empty at this point, so an empty own time returns -1 and this
		// message sorts before it.
		if (TextUtils.isEmpty(getSendTime())) {
			return -1;
		}
		try {
			// Each time is reduced to its digits, so "yyyy-MM-dd HH:mm:ss" becomes the 14-digit
			// number yyyyMMddHHmmss. These numbers follow time order only when both strings use
			// the same layout. The later time returns -1, so newer messages come first.
			long timeThis = fdtToLong(getSendTime());
			long timeAnther = fdtToLong(another.getSendTime());
			if (timeThis > timeAnther) {
				return -1;
			} else if (timeThis < timeAnther) {
				return 1;
			} else {
				return 0;
			}
		}
		catch (Exception e) {
		}
		// Reached only when parsing a send time throws; such pairs compare as equal.
		return 0;
	}
	/**
	 * 根据Date格式时间戳转换成long型
	 * @param fdt
	 */
	private long fdtToLong(String fdt) {
		// Removes '-', ':' and spaces, then parses the rest as a long; any other character left in
		// the string makes Long.valueOf throw NumberFormatException.
		return Long.valueOf(fdt.replace("-", "").replace(":", "").replace(" ", ""));
	}

    /**
     * 聊天用户类型
     */
    public enum CMChatUserType{
        /**
         * 消息发送者
         */
        SENDER,
        /**
         * 消息接收者
         */
        RECEIVER,
        /**
         * 系统消息
         */
        SYSTEM
    }

    /**
     * Sorts by serverMessageId descending: with rhs 7 and lhs 5 the result is 2, which places lhs
     * after rhs.
     */
    public static class CMChatObjectComparator implements Comparator<CMChatObject> {

		@Override
		public int compare(CMChatObject lhs, CMChatObject rhs) {
			return rhs.getServerMessageId() - lhs.getServerMessageId();
		}

	}


}
