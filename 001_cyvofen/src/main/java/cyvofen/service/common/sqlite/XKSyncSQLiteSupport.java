/*
 * Keeps a change log in the cloud_sync_operation table beside the app's data tables. Each write
 * helper changes a data row and, inside runInTransaction, logs an INSERT, UPDATE or DELETE entry
 * keyed by table name and record id through saveOrUpdate, which merges the new operation with any
 * entry already logged. The select helpers first load data rows through selectWithMap, then read
 * the matching log rows and copy each operation type and time onto the entities that recordMap
 * holds under their record id. The same table also stores per-user sync checkpoints: a last sync
 * time under the table name and a last sync id under the table name plus "_SYNC_ID", both kept in
 * the operationTime column with the user id as recordId.
 */
package cyvofen.service.common.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cyvofen.service.common.DateTimeHelper;

public class XKSyncSQLiteSupport extends XKBaseSQLiteSupport {

	static final String TABLE_NAME = "cloud_sync_operation";

	static final String TABLE_NAME_FIELD = "tableName";
	static final String RECORD_ID_FIELD = "recordId";
	static final String OPERATION_TYPE_FIELD = "operationType";
	/**
	 * Holds an operation timestamp for log rows, and for checkpoint rows the last sync time or the
	 * last sync id, all as text.
	 */
	static final String OPERATION_TIME_FIELD = "opeartionTime";

	/**
	 * All columns are varchar and there is no key or unique constraint, so one entry per
	 * (tableName, recordId) holds only because saveOrUpdate looks for an existing row before
	 * inserting.
	 */
	public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_NAME + "(" + TABLE_NAME_FIELD + " varchar,"
			+ RECORD_ID_FIELD + " varchar," + OPERATION_TYPE_FIELD
			+ " varchar," + OPERATION_TIME_FIELD + " varchar)";

	/**
	 * Identifies one log or checkpoint row; every per-record read, update and delete in this class
	 * goes through this pair.
	 */
	static final String WHERE_CLAUSE = TABLE_NAME_FIELD + "=? AND "
			+ RECORD_ID_FIELD + "=?";

	/**
	 * Matches each row of one table whose recordId differs from the second argument;
	 * clearOperations passes the table name for both.
	 */
	static final String CLEAR_CLAUSE = TABLE_NAME_FIELD + "=? AND "
			+ RECORD_ID_FIELD + "<>?";

	public XKSyncSQLiteSupport(DatabaseCategory databaseCategory) {
		super(databaseCategory);
	}

	/**
	 * 获取最后同步时间
	 * 
	 * @param tableName
	 * @param userId
	 */
	protected String getLastSyncTime(String relativePhrCode, String tableName,
			String userId) {
		String lastSyncTime = null;
		Cursor cursor = null;
		try {
			cursor = queryOperationRecord(relativePhrCode, tableName, userId);
			// Several rows could share the key, since the table enforces no uniqueness; the first
			// row with a non-null time is used.
			while (cursor.moveToNext()) {
				if (cursor.getString(cursor
						.getColumnIndex(OPERATION_TIME_FIELD)) != null) {
					lastSyncTime = cursor.getString(cursor
							.getColumnIndex(OPERATION_TIME_FIELD));
					break;
				}
			}
			// With no stored time the epoch string is returned, so callers always get a usable
			// lower bound and never null.
			if (lastSyncTime == null) {
				return "1970-01-01 00:00:00";
			} else {
				return lastSyncTime;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	private Cursor queryOperationRecord(String relativePhrCode,
			String tableName, String userId) {
		String[] selectionArgs = { tableName, userId };
		// relativePhrCode picks which database is read; the first saveOrUpdate overload passes
		// null.
		SQLiteReadableDatabase db = getReadableDatabase(relativePhrCode);
		return db.query(TABLE_NAME, null, WHERE_CLAUSE, selectionArgs, null,
				null, null);
	}

	/**
	 * 设置最后同步时间
	 * 
	 * @param tableName
	 * @param userId
	 * @param lastTime
	 */
	protected void setLastSyncTime(String relativePhrCode, String tableName,
			String userId, String lastTime) {

		// userId goes into the recordId column, and the NONE type marks the row as a checkpoint
		// rather than a pending change; the time that newContentValues fills in is then
		// overwritten with lastTime.
		ContentValues newValues = newContentValues(tableName, userId,
				XKSyncOperation.NONE);
		newValues.put(OPERATION_TIME_FIELD, lastTime);
		// Passes the tableName and recordId column pair to insertOrUpdate, the same pair
		// saveOrUpdate hands to update as keyColumns.
		String[] nullColumnHack = { TABLE_NAME_FIELD, RECORD_ID_FIELD };
		this.insertOrUpdate(relativePhrCode, TABLE_NAME, newValues,
				nullColumnHack);
	}

	/**
	 * 获取最后同步id
	 * 
	 * @param tableName
	 * @param userId
	 */
	protected Integer getLastSyncId(String relativePhrCode, String tableName,
			final String userId) {
		Cursor cursor = null;
		try {
			// The suffix keeps the id checkpoint on a different key from the time checkpoint of
			// the same table and user. Only the first row is read, and parseInt on a null value
			// also throws, so that case ends in null too.
			cursor = queryOperationRecord(relativePhrCode, tableName
					+ "_SYNC_ID", userId);
			while (cursor.moveToNext()) {
				return Integer.parseInt(cursor.getString(cursor
						.getColumnIndex(OPERATION_TIME_FIELD)));
			}
		} catch (Exception e) {
			// an unreadable stored id counts as no id
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		// Reached when no row exists or the stored value could not be parsed.
		return null;
	}

	/**
	 * 设置最后同步id
	 * 
	 * @param tableName
	 * @param userId
	 * @param syncId
	 */
	protected void setLastSyncId(String relativePhrCode, String tableName,
			String userId, final int syncId) {

		ContentValues newValues = newContentValues(tableName + "_SYNC_ID",
				userId, XKSyncOperation.NONE);
		// The int is stored in a varchar column, which is why getLastSyncId parses it back from
		// text.
		newValues.put(OPERATION_TIME_FIELD, syncId);

		String[] nullColumnHack = { TABLE_NAME_FIELD, RECORD_ID_FIELD };
		this.insertOrUpdate(relativePhrCode, TABLE_NAME, newValues,
				nullColumnHack);
	}

	/**
	 * Rewrites one id value in any table and column, e.g. table "note", column "id", old "tmp1",
	 * new "42" runs UPDATE note SET id=? WHERE id=? with ["42", "tmp1"]. Table and column names
	 * are spliced into the SQL and only the values are bound; it uses getWritableDatabase() with
	 * no relativePhrCode and leaves the log table untouched.
	 */
	protected void renewRecordId(String tableName, String column,
			String oldRecordId, String newRecordId) {

		StringBuilder ondition = new StringBuilder();
		ondition.append("UPDATE ").append(tableName);
		ondition.append(" SET ").append(column).append("=?");
		ondition.append(" WHERE ").append(column).append("=?");
		this.getWritableDatabase().execSQL(ondition.toString(),
				new String[] { newRecordId, oldRecordId });

	}

	/**
	 * Both arguments are the table name, so every log row of that table is removed except one
	 * whose recordId equals the table name itself. Time checkpoints for that table go too, while
	 * _SYNC_ID rows sit under another tableName and stay.
	 */
	protected void clearOperations(String tableName) {

		delete(TABLE_NAME, CLEAR_CLAUSE, tableName, tableName);
	}

	/**
	 * Deletes one row key per user id; with no ids, nothing is deleted.
	 */
	protected void deleteOperations(String tableName, String... userIds) {
		for (String userId : userIds) {
			delete(TABLE_NAME, WHERE_CLAUSE, tableName, userId);
		}
	}

	/**
	 * Returns only records that have a log entry; recordMap starts empty for this call.
	 */
	protected <T extends XKSyncEntity> List<T> selectOnlySyncOperation(
			RecordBuilder<T> recordBuilder, String selection,
			String[] selectionArgs, String orderBy) {

		Map<String, T> recordMap = new HashMap<String, T>();
		return selectOnlySyncOperation(recordBuilder, recordMap, selection,
				selectionArgs, orderBy);
	}

	protected <T extends XKSyncEntity> List<T> selectOnlySyncOperation(
			RecordBuilder<T> recordBuilder, Map<String, T> recordMap,
			String selection, String[] selectionArgs, String orderBy) {

		StringBuilder ondition = new StringBuilder();
		if (selection != null) {
			// The caller's selection is wrapped in parentheses so that an OR inside it cannot
			// escape the AND with the log subquery.
			ondition.append('(').append(selection).append(") AND ");
		}
		// The table name is inlined as a quoted literal rather than bound, so selectionArgs still
		// match the caller's placeholders one to one.
		buildOnlySyncOperationSelection(ondition,
				recordBuilder.getIdColumnName(), recordBuilder.getTableName());

		List<T> uploadRecords = selectWithMap(recordBuilder, recordMap,
				ondition.toString(), selectionArgs, orderBy);

		// Reads every log row of the table; rows whose record id is not a key in recordMap are
		// skipped.
		querySyncOperation(recordBuilder, recordMap, TABLE_NAME_FIELD + "=?",
				recordBuilder.getTableName());

		return uploadRecords;
	}

	protected String buildOnlySyncOperationSelection(String idColumn,
			String tableName) {
		StringBuilder ondition = new StringBuilder();
		buildOnlySyncOperationSelection(ondition, idColumn, tableName);
		return ondition.toString();
	}

	private void buildOnlySyncOperationSelection(StringBuilder ondition,
			String idColumn, String tableName) {

		// E.g. idColumn "id" and table "note" give: id IN (SELECT recordId FROM
		// cloud_sync_operation WHERE tableName='note').
		ondition.append(idColumn).append(" IN (SELECT ");
		ondition.append(RECORD_ID_FIELD).append(" FROM ").append(TABLE_NAME);
		ondition.append(" WHERE ").append(TABLE_NAME_FIELD).append("='")
				.append(tableName).append("')");
	}

	/**
	 * Unlike selectOnlySyncOperation, records without a log entry are returned too;
	 * querySyncOperation sets sync fields only on records that have a log row.
	 */
	protected <T extends XKSyncEntity> List<T> selectWithSyncOperation(
			RecordBuilder<T> recordBuilder, String selection,
			String[] selectionArgs, String orderBy) {

		Map<String, T> recordMap = new HashMap<String, T>();

		return selectWithSyncOperation(recordBuilder, recordMap, selection,
				selectionArgs, orderBy);
	}

	protected <T extends XKSyncEntity> List<T> selectWithSyncOperation(
			RecordBuilder<T> recordBuilder, Map<String, T> recordMap,
			String selection, String[] selectionArgs, String orderBy,
			int start, int pageSize) {

		// Paging applies only to the data rows. The log subquery below covers every row matching
		// selection, and querySyncOperation skips log rows whose record is not in recordMap.
		List<T> uploadRecords = selectWithMap(recordBuilder, recordMap,
				selection, selectionArgs, orderBy, start, pageSize);

		StringBuilder ondition = new StringBuilder();

		ondition.append(TABLE_NAME_FIELD).append("='")
				.append(recordBuilder.getTableName()).append("'");
		ondition.append(" AND ").append(RECORD_ID_FIELD).append(" IN (");
		ondition.append("SELECT ").append(recordBuilder.getIdColumnName());
		ondition.append(" FROM ").append(recordBuilder.getTableName());
		// selectionArgs is passed unchanged to the log query, so it must fit the placeholders in
		// selection, the only place a ? appears in this statement.
		if (selection != null) {
			ondition.append(" WHERE ").append(selection);
		}
		ondition.append(')');

		querySyncOperation(recordBuilder, recordMap, ondition.toString(),
				selectionArgs);

		return uploadRecords;
	}

	protected <T extends XKSyncEntity> List<T> selectWithSyncOperation(
			RecordBuilder<T> recordBuilder, Map<String, T> recordMap,
			String selection, String[] selectionArgs, String orderBy) {

		// Same steps as the paged overload, without start and pageSize.
		List<T> uploadRecords = selectWithMap(recordBuilder, recordMap,
				selection, selectionArgs, orderBy);

		StringBuilder ondition = new StringBuilder();

		ondition.append(TABLE_NAME_FIELD).append("='")
				.append(recordBuilder.getTableName()).append("'");
		ondition.append(" AND ").append(RECORD_ID_FIELD).append(" IN (");
		ondition.append("SELECT ").append(recordBuilder.getIdColumnName());
		ondition.append(" FROM ").append(recordBuilder.getTableName());
		if (selection != null) {
			ondition.append(" WHERE ").append(selection);
		}
		ondition.append(')');

		querySyncOperation(recordBuilder, recordMap, ondition.toString(),
				selectionArgs);

		return uploadRecords;
	}

	private <T extends XKSyncEntity> void querySyncOperation(
			RecordBuilder<T> recordBuilder, Map<String, T> recordMap,
			String selection, String... selectionArgs) {
		Cursor cursor = null;
		try {
			// Reads from getReadableDatabase() with no relativePhrCode, whichever database a
			// caller loaded the records from.
			SQLiteReadableDatabase db = getReadableDatabase();
			cursor = db.query(TABLE_NAME, null, selection, selectionArgs, null,
					null, null);

			int recordIdIndex = cursor.getColumnIndexOrThrow(RECORD_ID_FIELD);
			int operationTypeIndex = cursor
					.getColumnIndexOrThrow(OPERATION_TYPE_FIELD);
			int operationTimeIndex = cursor
					.getColumnIndexOrThrow(OPERATION_TIME_FIELD);

			while (cursor.moveToNext()) {

				String recordId = cursor.getString(recordIdIndex);
				XKSyncEntity syncableEntity = recordMap.get(recordId);

				if (syncableEntity != null) {
					// The stored type text is turned back with valueOf, matching the toString()
					// written by newContentValues.
					syncableEntity.setSyncOperation(XKSyncOperation
							.valueOf(cursor.getString(operationTypeIndex)));
					syncableEntity.setOperationTime(cursor
							.getString(operationTimeIndex));
				}
			}
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
	}

	protected void insertOrUpdateWithSyncOperation(final String tableName,
			final XKSyncEntity entity, final String column) {
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				String recordId = entity.getEntityId();
				// Tries an update keyed by column first. Zero affected rows means the record is
				// new, so it is inserted and logged as INSERT; otherwise it is logged as UPDATE.
				if (update(tableName, entity, column) == 0) {
					insert(tableName, entity);
					saveOrUpdate(XKSyncOperation.INSERT, tableName, recordId);
				} else {
					saveOrUpdate(XKSyncOperation.UPDATE, tableName, recordId);
				}
			}
		});
	}

	protected void insertWithSyncOperation(final String tableName,
			final XKSyncEntity entity, final String column) {
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				insert(tableName, entity);
				String recordId = entity.getEntityId();
				saveOrUpdate(XKSyncOperation.INSERT, tableName, recordId);
			}
		});
	}

	/**
	 * Writes both the data row and its log entry to the relativePhrCode database, unlike the
	 * overloads without relativePhrCode.
	 */
	protected void insertWithSyncOperation(final String relativePhrCode,
			final String tableName, final XKSyncEntity entity, final String column) {
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				insert(relativePhrCode, tableName, entity);
				String recordId = entity.getEntityId();
				saveOrUpdate(relativePhrCode, XKSyncOperation.INSERT, tableName, recordId);
			}
		});
	}

	protected <T extends XKSyncEntity> void insertWithSyncOperation(
			final String tableName, final List<T> entityList) {

		runInTransaction(new Runnable() {

			@Override
			public void run() {
				// The whole list is written in one transaction, and each entity gets its own log
				// entry.
				for (XKSyncEntity syncableEntity : entityList) {
					insert(tableName, syncableEntity);
					String recordId = syncableEntity.getEntityId();
					saveOrUpdate(XKSyncOperation.INSERT, tableName, recordId);
				}
			}
		});
	}

	protected void insertWithSyncOperation(final String tableName,
			final ContentValues values, final String idField) {
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				insert(tableName, values);
				// The record id is read from values under idField, so values must include the id.
				String recordId = values.getAsString(idField);
				saveOrUpdate(XKSyncOperation.INSERT, tableName, recordId);
			}
		});
	}

	protected void updateWithSyncOperation(final String tableName,
			final XKSyncEntity entity, final String idField) {

		runInTransaction(new Runnable() {

			@Override
			public void run() {
				// saveOrUpdate runs whatever row count update reports.
				update(tableName, entity, idField);
				String recordId = entity.getEntityId();
				saveOrUpdate(XKSyncOperation.UPDATE, tableName, recordId);
			}
		});
	}
	/**
	 * 单纯设置更新
	 * @param tableName
	 * @param idField
	 */
	protected void setUpdateStatus(String tableName,String idField) {
		// idField is stored as recordId, so callers pass the record's id value here.
		saveOrUpdate(XKSyncOperation.UPDATE, tableName, idField);
	}

	protected void updateWithSyncOperation(final String tableName,
			final ContentValues values, final String idField) {

		runInTransaction(new Runnable() {

			@Override
			public void run() {
				// Only idField is given as the key column, so values must carry that id alongside
				// the changed columns.
				update(tableName, values, new String[] { idField });
				String recordId = values.getAsString(idField);
				saveOrUpdate(XKSyncOperation.UPDATE, tableName, recordId);
			}
		});
	}

	protected void tombstoneWithSyncOperation(final String tableName,
			final ContentValues values, final String idField) {

		runInTransaction(new Runnable() {
			@Override
			public void run() {
				// The row stays in the table with the changed values and is logged as UPDATE, not
				// DELETE, so saveOrUpdate merges it like any other edit.
				update(tableName, values, new String[] { idField });
				String recordId = values.getAsString(idField);
				saveOrUpdate(XKSyncOperation.UPDATE, tableName, recordId);
			}
		});
	}

	protected void deleteWithSyncOperation(final String tableName,
			final String whereClause, final String entityId,
			final String... whereArgs) {

		runInTransaction(new Runnable() {

			@Override
			public void run() {
				// entityId comes in separately because the deleted row can no longer supply it;
				// whereClause may match more rows, but only entityId is logged.
				delete(tableName, whereClause, whereArgs);
				saveOrUpdate(XKSyncOperation.DELETE, tableName, entityId);
			}
		});
	}

	/**
	 * Merges a new operation into the log of one record in the database that queryOperationRecord
	 * reads for a null relativePhrCode. With no entry, a row with the new type is inserted. An
	 * existing entry changes only on DELETE: a pending INSERT is removed, so an insert followed by
	 * a delete leaves no entry, and a pending UPDATE becomes DELETE with a new time. Every other
	 * pair stays as it is, e.g. INSERT then UPDATE remains INSERT, and repeated UPDATEs keep the
	 * first time.
	 */
	void saveOrUpdate(XKSyncOperation syncOperation, String tableName,
			String recordId) {

		Cursor cursor = null;
		try {

			cursor = queryOperationRecord(null, tableName, recordId);
			if (!cursor.moveToNext()) { // 如果找不到数据记录，则插入
				insert(TABLE_NAME, newContentValues(tableName, recordId,
						syncOperation));

			} else {
				if (syncOperation == XKSyncOperation.DELETE) {
					XKSyncOperation recordOperation = XKSyncOperation
							.valueOf(cursor.getString(cursor
									.getColumnIndex(OPERATION_TYPE_FIELD)));
					if (recordOperation == XKSyncOperation.INSERT) {
						delete(TABLE_NAME, WHERE_CLAUSE, tableName, recordId);
					} else if (recordOperation == XKSyncOperation.UPDATE) {
						ContentValues newValues = newContentValues(tableName,
								recordId, syncOperation);
						String[] keyColumns = { TABLE_NAME_FIELD, RECORD_ID_FIELD };
						update(TABLE_NAME, newValues, keyColumns);
					}
				}

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Same merge rules as the overload above, but every read and write goes to the relativePhrCode
	 * database.
	 */
	private void saveOrUpdate(String relativePhrCode,
			XKSyncOperation syncOperation, String tableName, String recordId) {

		Cursor cursor = null;
		try {

			cursor = queryOperationRecord(relativePhrCode, tableName, recordId);
			if (!cursor.moveToNext()) { // 如果找不到数据记录，则插入
				insert(relativePhrCode, TABLE_NAME, newContentValues(tableName,
						recordId, syncOperation));

			} else {
				if (syncOperation == XKSyncOperation.DELETE) {
					XKSyncOperation recordOperation = XKSyncOperation
							.valueOf(cursor.getString(cursor
									.getColumnIndex(OPERATION_TYPE_FIELD)));
					if (recordOperation == XKSyncOperation.INSERT) {

						deleteObject(relativePhrCode, TABLE_NAME, WHERE_CLAUSE,
								tableName, recordId);
					} else if (recordOperation == XKSyncOperation.UPDATE) {
						ContentValues newValues = newContentValues(tableName,
								recordId, syncOperation);
						String[] keyColumns = { TABLE_NAME_FIELD, RECORD_ID_FIELD };
						update(relativePhrCode, TABLE_NAME, newValues, keyColumns);
					}
				}

			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Builds a full log row: the time comes from DateTimeHelper.minus.fdt(), and the type is
	 * stored with toString() so readers can turn it back with valueOf.
	 */
	private ContentValues newContentValues(String tableName, String recordId,
			XKSyncOperation syncOperation) {
		ContentValues newValues = new ContentValues();
		newValues.put(TABLE_NAME_FIELD, tableName);
		newValues.put(RECORD_ID_FIELD, recordId);
		newValues.put(OPERATION_TYPE_FIELD, syncOperation.toString());
		newValues.put(OPERATION_TIME_FIELD, DateTimeHelper.minus.fdt());

		return newValues;
	}
}
