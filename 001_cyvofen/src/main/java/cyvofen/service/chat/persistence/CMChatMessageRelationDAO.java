/*
 * Storage contract for per-contact message summaries, implemented by CMChatMessageRelationSQLite.
 * It tracks the highest server message id fetched from each contact and whether the server has run
 * out of earlier messages, which updateHasMoreMessage records.
 */
package cyvofen.service.chat.persistence;

import java.util.List;

import cyvofen.service.chat.CMChatMessageMaxIdRelation;
import cyvofen.service.chat.persistence.sqlite.CMChatMessageRelationSQLite;
import cyvofen.service.common.sqlite.DaoSqlite;

/**
 * 与各对方的消息摘要（message_maxId_relation）
 */
@DaoSqlite(support = CMChatMessageRelationSQLite.class)
public interface CMChatMessageRelationDAO {

	List<CMChatMessageMaxIdRelation> getAllChatMessageRelation();

	/** 记下最大消息id；hasMoreMessage为0时不改已记的值 */
	void insertOrUpdateMessageRelation(CMChatMessageMaxIdRelation relation);

	/** 与对方已取得的最大服务器消息id，没有时为Integer.MAX_VALUE */
	int getMaxMessageId(String anotherPhrCode);

	/** 服务器上是否已无更早的消息 */
	boolean hasMoreMessage(String anotherPhrCode);

	/** 记下服务器上已无更早的消息 */
	void updateHasMoreMessage(String anotherPhrCode);
}
