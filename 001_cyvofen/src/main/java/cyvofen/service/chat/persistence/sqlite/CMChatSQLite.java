/*
 * Stores chat messages and the last-chat summary list in the user database, and reads the two
 * conversation views. Message reads share one newest-first order. Raw counts and aggregates go
 * through count, and summary rows go through lastChats, which maps view columns by name. Pending
 * messages carry msg_success_status -1 until they are sent or marked failed.
 */
package cyvofen.service.chat.persistence.sqlite;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import cyvofen.service.chat.CMChatObject;
import cyvofen.service.chat.CMChatQueryParams;
import cyvofen.service.chat.CMLastChatListObject;
import cyvofen.service.chat.CMLastChatQueryObject;
import cyvofen.service.chat.CMMessageType;
import cyvofen.service.chat.persistence.CMChatDAO;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

/**
 * 当前用户库中的chat_message、last_chat_list及两个会话视图。记录由新到旧：发送时间、服务器id、写入顺序
 */
public class CMChatSQLite extends XKBaseSQLiteSupport implements CMChatDAO {

	private static final String TABLE = "chat_message";
	private static final String LAST_CHAT_TABLE = "last_chat_list";
	private static final String ID = "local_messageId";
	/**
	 * Ties on send_time fall back to the server id and then to rowid, so messages that share a
	 * timestamp still have a fixed order.
	 */
	private static final String NEWEST_FIRST = "send_time DESC, server_messageId DESC, rowid DESC";
	/** 对方发来的未读消息 */
	private static final String UNREAD = "chat_user_type='SENDER' AND message_status=0";
	/** 终端类型（0医生端，1患者端）对应的对方名单 */
	private static final String[] PEERS_OF_TERMINAL = { "SELECT patientId FROM patient_information",
			"SELECT doctorId FROM XKConsultantTable" };

	public CMChatSQLite() {
		super(DatabaseCategory.USER);
	}

	private List<CMChatObject> messages(String selection, String[] args, String limit) {
		// limit is passed through as SQL LIMIT text: either "n" or "offset,count".
		return select(CMChatObject.class, TABLE, ID, selection, args, NEWEST_FIRST, limit);
	}

	/**
	 * Returns the first column of the first row, or 0 when the query returns no row.
	 */
	private int count(String sql, String... args) {
		Cursor c = getReadableDatabase().rawQuery(sql, args);
		try {
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	@Override
	public void insertMessage(CMChatObject chatObject) {
		// Skips a message whose positive server id is already stored for the same peer. Messages
		// with server id 0 or less are always inserted, so several local drafts can coexist.
		if (chatObject.getServerMessageId() > 0 && count("SELECT COUNT(*) FROM " + TABLE
				+ " WHERE server_messageId=? AND sender_receiver_id=?",
				String.valueOf(chatObject.getServerMessageId()), chatObject.getSenderReceiverId()) > 0) {
			return;
		}
		insert(chatObject);
	}

	@Override
	public List<CMChatObject> getLocalSaveMessages() {
		// 按写入顺序发送
		return select(CMChatObject.class, TABLE, ID, "msg_success_status=-1", null, "rowid", null);
	}

	@Override
	public void updateMessage(CMChatObject chatObject) {
		update(chatObject, ID);
	}

	@Override
	public void updateMessageReadStatus(String sendId, int minId, int maxId) {
		// BETWEEN is inclusive, so with minId 5 and maxId 8 the unread incoming messages with ids
		// 5, 6, 7 and 8 are marked read. All of them get the same read_time.
		getWritableDatabase().execSQL("UPDATE " + TABLE + " SET message_status=1, read_time=? WHERE " + UNREAD
				+ " AND sender_receiver_id=? AND server_messageId BETWEEN ? AND ?",
				new Object[] { DateTimeHelper.minus.fdt(new Date()), sendId, minId, maxId });
	}

	@Override
	public void updateMessageReadDetailStatus(int serverMessageId, String sendId) {
		getWritableDatabase().execSQL("UPDATE " + TABLE
				+ " SET media_read_status=?, media_read_time=? WHERE server_messageId=? AND sender_receiver_id=?",
				new Object[] { CMChatObject.MEDIA_STATUS_READ, DateTimeHelper.minus.fdt(new Date()), serverMessageId, sendId });
	}

	@Override
	public List<CMChatObject> getUnreadChatMessage() {
		return messages(UNREAD, null, null);
	}

	@Override
	public List<CMChatObject> getIncludeUnReadRecords(CMChatQueryParams queryParams) {
		String peer = queryParams.getAnotherPhrCode();
		List<CMChatObject> all = messages("sender_receiver_id=?", new String[] { peer }, null);
		// 到最早一条未读消息为止的条数
		int untilOldestUnread = 0;
		for (int i = 0; i < all.size(); i++) {
			CMChatObject c = all.get(i);
			if (c.getChatUserType() == CMChatObject.CMChatUserType.SENDER && c.getMessageStatus() == CMChatObject.STATUS_RECEIVED) {
				untilOldestUnread = i + 1;
			}
		}
		// The page grows so it reaches the oldest unread message. Example: pageSize 20, pageIndex
		// 0, oldest unread at position 29 gives untilOldestUnread 30, so 30 rows are fetched. With
		// pageIndex 40 the difference is negative and pageSize is used.
		int size = Math.max(queryParams.getPageSize(), untilOldestUnread - queryParams.getPageIndex());
		// pageIndex is a row offset in the LIMIT clause, not a page number.
		return messages("sender_receiver_id=?", new String[] { peer }, queryParams.getPageIndex() + "," + size);
	}

	@Override
	public List<CMChatObject> getPastMessageRecords(CMChatQueryParams queryParams) {
		return messages("sender_receiver_id=?", new String[] { queryParams.getAnotherPhrCode() },
				queryParams.getPageIndex() + "," + queryParams.getPageSize());
	}

	@Override
	public int getMinMessageId(String anotherPhrCode) {
		// Messages without a positive server id are left out of the minimum.
		return count("SELECT MIN(server_messageId) FROM " + TABLE + " WHERE sender_receiver_id=? AND server_messageId>0",
				anotherPhrCode);
	}

	@Override
	public CMChatObject getChatObjectByLocalId(String localMessageId) {
		List<CMChatObject> list = messages(ID + "=?", new String[] { localMessageId }, null);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public void clearMessageNotSend() {
		// Every message still pending (-1) becomes a send failure.
		getWritableDatabase().execSQL("UPDATE " + TABLE + " SET msg_success_status=? WHERE msg_success_status=-1",
				new Object[] { CMChatObject.STATUS_SEND_FAILURE });
	}

	@Override
	public List<CMLastChatQueryObject> getConsultLastChatList(int pageIndex, int pageSize) {
		return lastChats("SELECT *, doctorName AS personName FROM consult_last_chat_view LIMIT ?,?",
				String.valueOf(pageIndex), String.valueOf(pageSize));
	}

	@Override
	public List<CMLastChatQueryObject> getPatientLastChatList() {
		return lastChats("SELECT *, patientName AS personName FROM patient_last_chat_view");
	}

	/**
	 * Columns are found by name because the two views differ. Only a view with caregiverType also
	 * fills consultantType and sex. A message_type that names no CMMessageType constant makes
	 * valueOf throw.
	 */
	private List<CMLastChatQueryObject> lastChats(String sql, String... args) {
		List<CMLastChatQueryObject> list = new ArrayList<CMLastChatQueryObject>();
		Cursor c = getReadableDatabase().rawQuery(sql, args);
		try {
			while (c.moveToNext()) {
				CMLastChatQueryObject o = new CMLastChatQueryObject();
				o.setLastContent(c.getString(c.getColumnIndex("message_content")));
				String type = c.getString(c.getColumnIndex("message_type"));
				o.setMessageType(type == null ? null : CMMessageType.valueOf(type));
				o.setMessageSuccessStatus(c.getInt(c.getColumnIndex("msg_success_status")));
				o.setOptTime(c.getString(c.getColumnIndex("opt_time")));
				o.setUnreadNumber(c.getInt(c.getColumnIndex("unread_number")));
				o.setMaxMessageId(c.getInt(c.getColumnIndex("max_messageid")));
				o.setSendId(c.getString(c.getColumnIndex("send_id")));
				o.setUpdateTime(c.getString(c.getColumnIndex("update_time")));
				o.setPersonName(c.getString(c.getColumnIndex("personName")));
				o.setFigureUrl(c.getString(c.getColumnIndex("figureUrl")));
				int i = c.getColumnIndex("caregiverType");
				if (i >= 0) {
					o.setConsultantType(c.getString(i));
					o.setSex(c.getString(c.getColumnIndex("sex")));
				}
				list.add(o);
			}
		} finally {
			c.close();
		}
		return list;
	}

	@Override
	public void saveLastChatList(final List<CMLastChatListObject> lastChatList) {
		// Replaces the whole table in one transaction: the delete and every insert commit
		// together. Each row gets a new random UUID as its id.
		runInTransaction(new Runnable() {
			@Override
			public void run() {
				delete(LAST_CHAT_TABLE, null);
				for (CMLastChatListObject o : lastChatList) {
					getWritableDatabase().execSQL("INSERT INTO " + LAST_CHAT_TABLE
							+ "(id,send_id,unread_number,max_messageid,update_time) VALUES(?,?,?,?,?)",
							new Object[] { randomUUID(), o.getSendId(), o.getUnreadNumber(), o.getMaxMessageId(),
									o.getUpdateTime() });
				}
			}
		});
	}

	@Override
	public void updateChatUnReadCount(String sendId) {
		getWritableDatabase().execSQL("UPDATE " + LAST_CHAT_TABLE + " SET unread_number=0 WHERE send_id=?",
				new Object[] { sendId });
	}

	@Override
	public int getLastChatUnreadCount(int terminalType) {
		// terminalType indexes PEERS_OF_TERMINAL, so only 0 and 1 are valid.
		return count("SELECT SUM(unread_number) FROM " + LAST_CHAT_TABLE + " WHERE send_id IN ("
				+ PEERS_OF_TERMINAL[terminalType] + ")");
	}

	@Override
	public CMChatObject getLastLocalMessage(String anotherPhrCode) {
		// LIMIT 1 with the newest-first order returns the latest message for the peer.
		List<CMChatObject> list = messages("sender_receiver_id=?", new String[] { anotherPhrCode }, "1");
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<CMChatObject> getLocalFriendsSaveMessages(String anotherPhrCode) {
		// Unlike getLocalSaveMessages, this list is newest-first and limited to one peer.
		return messages("sender_receiver_id=? AND msg_success_status=-1", new String[] { anotherPhrCode }, null);
	}
}
