/*
 * Storage contract for chat messages and recent conversations, implemented by CMChatSQLite as the
 * DaoSqlite annotation names. Outgoing messages carry a send status: pending ones (-1) come from
 * getLocalSaveMessages, and clearMessageNotSend marks any still pending as failed so they can be
 * resent. Paged reads take CMChatQueryParams, and saveLastChatList replaces the local recent
 * conversations with the server's.
 */
package cyvofen.service.chat.persistence;

import java.util.List;

import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMChatQueryParams;
import cyvofen.service.chat.CMLastChatListObject;
import cyvofen.service.chat.CMLastChatQueryObject;
import cyvofen.service.chat.persistence.sqlite.CMChatSQLite;
import cyvofen.service.common.sqlite.DaoSqlite;

/**
 * 聊天消息（chat_message）和最近会话（last_chat_list）的本地存储
 */
@DaoSqlite(support = CMChatSQLite.class)
public interface CMChatDAO {

	/**
	 * 保存消息；已有同一服务器消息的不再保存
	 */
	void insertMessage(CMChatObject chatObject);

	/** 待发送（msgSuccessStatus为-1）的消息 */
	List<CMChatObject> getLocalSaveMessages();

	void updateMessage(CMChatObject chatObject);

	/** 对方发来的、服务器id在minId到maxId之间的消息设为已读 */
	void updateMessageReadStatus(String sendId, int minId, int maxId);

	void updateMessageReadDetailStatus(int serverMessageId, String sendId);

	List<CMChatObject> getUnreadChatMessage();

	/** 由新到旧的一页，至少包含对方所有未读消息 */
	List<CMChatObject> getIncludeUnReadRecords(CMChatQueryParams queryParams);

	/** 由新到旧的一页 */
	List<CMChatObject> getPastMessageRecords(CMChatQueryParams queryParams);

	/** 与对方最小的服务器消息id，没有时为0 */
	int getMinMessageId(String anotherPhrCode);

	CMChatObject getChatObjectByLocalId(String localMessageId);

	/** 发送中断（仍为-1）的消息设为发送失败，可重发 */
	void clearMessageNotSend();

	List<CMLastChatQueryObject> getConsultLastChatList(int pageIndex, int pageSize);

	List<CMLastChatQueryObject> getPatientLastChatList();

	/** 以服务器的最近会话替换本地的 */
	void saveLastChatList(List<CMLastChatListObject> lastChatList);

	void updateChatUnReadCount(String sendId);

	/**
	 * terminalType as in CMSessionService: 0 counts on the doctor side, 1 on the patient side.
	 */
	int getLastChatUnreadCount(int terminalType);

	CMChatObject getLastLocalMessage(String anotherPhrCode);

	List<CMChatObject> getLocalFriendsSaveMessages(String anotherPhrCode);
}
