/*
 * Reads and writes the message_maxId_relation rows of the user database, where each row holds a
 * peer code, the highest message id known for that peer and a hasMoreMessage flag. Every read goes
 * through relations, which builds objects from the cursor by column position. The per-peer lookups
 * take only the first matching row. Writes either insert or update a whole relation, or set the
 * flag on its own.
 */
package cyvofen.service.chat.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.chat.CMChatMessageMaxIdRelation;
import cyvofen.service.chat.persistence.CMChatMessageRelationDAO;
import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;

/**
 * 当前用户库中的message_maxId_relation，每个对方一行
 */
public class CMChatMessageRelationSQLite extends XKBaseSQLiteSupport implements CMChatMessageRelationDAO {

	private static final String TABLE = "message_maxId_relation";
	private static final String PEER = "anotherPhrCode";

	public CMChatMessageRelationSQLite() {
		super(DatabaseCategory.USER);
	}

	/**
	 * Columns are read by index, so the projection order (peer, maxMessageId, hasMoreMessage) must
	 * match the getString and getInt calls below. A null selection returns every row.
	 */
	private List<CMChatMessageMaxIdRelation> relations(String selection, String... args) {
		List<CMChatMessageMaxIdRelation> list = new ArrayList<CMChatMessageMaxIdRelation>();
		Cursor c = getReadableDatabase().query(TABLE, new String[] { PEER, "maxMessageId", "hasMoreMessage" },
				selection, args, null, null, null);
		try {
			while (c.moveToNext()) {
				CMChatMessageMaxIdRelation r = new CMChatMessageMaxIdRelation();
				r.setAnotherPhrCode(c.getString(0));
				r.setMaxMessageId(c.getInt(1));
				r.setHasMoreMessage(c.getInt(2));
				list.add(r);
			}
		} finally {
			c.close();
		}
		return list;
	}

	/**
	 * Returns null when the peer has no row. If several rows match, only the first one the cursor
	 * returns is used.
	 */
	private CMChatMessageMaxIdRelation relation(String anotherPhrCode) {
		List<CMChatMessageMaxIdRelation> list = relations(PEER + "=?", anotherPhrCode);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public List<CMChatMessageMaxIdRelation> getAllChatMessageRelation() {
		return relations(null);
	}

	@Override
	public void insertOrUpdateMessageRelation(CMChatMessageMaxIdRelation relation) {
		ContentValues values = new ContentValues();
		values.put(PEER, relation.getAnotherPhrCode());
		values.put("maxMessageId", relation.getMaxMessageId());
		// When the flag is 0 the values carry no hasMoreMessage at all, so this method never
		// writes 0 into that column.
		if (relation.getHasMoreMessage() != 0) {
			values.put("hasMoreMessage", relation.getHasMoreMessage());
		}
		insertOrUpdate(TABLE, values, PEER);
	}

	@Override
	public int getMaxMessageId(String anotherPhrCode) {
		CMChatMessageMaxIdRelation r = relation(anotherPhrCode);
		// A peer with no row yields Integer.MAX_VALUE, not 0. A stored row with maxMessageId 0
		// still returns 0.
		return r == null ? Integer.MAX_VALUE : r.getMaxMessageId();
	}

	@Override
	public boolean hasMoreMessage(String anotherPhrCode) {
		CMChatMessageMaxIdRelation r = relation(anotherPhrCode);
		// Only a row whose flag is exactly 1 gives true. A missing row or any other value gives
		// false.
		return r != null && r.getHasMoreMessage() == 1;
	}

	@Override
	public void updateHasMoreMessage(String anotherPhrCode) {
		// Only changes a row that already exists. A peer with no row gets no row here, so
		// hasMoreMessage stays false for it.
		getWritableDatabase().execSQL("UPDATE " + TABLE + " SET hasMoreMessage=1 WHERE " + PEER + "=?",
				new Object[] { anotherPhrCode });
	}
}
