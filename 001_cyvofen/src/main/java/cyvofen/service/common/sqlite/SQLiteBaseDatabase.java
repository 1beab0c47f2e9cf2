/*
 * Base for wrappers around an Android SQLiteDatabase. Its setters return the concrete subtype, so
 * calls chain without casts. Transaction calls pass straight to the wrapped database.
 */
package cyvofen.service.common.sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * 数据库包装类的基类：持有被包装的数据库以及链式调用设置的表名和同步标记
 */
public abstract class SQLiteBaseDatabase<T extends SQLiteBaseDatabase<T>> {

	protected final SQLiteDatabase sqliteDatabase;

	/** 读写时是否加锁 */
	protected final boolean withLock;

	protected String tableName;

	protected boolean withSyncOperation;

	SQLiteBaseDatabase(SQLiteDatabase sqliteDatabase, boolean withLock) {
		this.sqliteDatabase = sqliteDatabase;
		this.withLock = withLock;
	}

	@SuppressWarnings("unchecked")
	public T forTable(String tableName) {
		// Stores the table on this instance, so a shared wrapper keeps whichever table was set
		// last.
		this.tableName = tableName;
		// The unchecked cast holds because each subclass binds T to itself, as
		// SQLiteReadableDatabase does.
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T withSyncOperation(boolean withSyncOperation) {
		this.withSyncOperation = withSyncOperation;
		return (T) this;
	}

	/**
	 * Takes no lock even when withLock is set. Each beginTransaction needs an endTransaction, and
	 * the work commits only if setTransactionSuccessful was called in between.
	 */
	public void beginTransaction() {
		sqliteDatabase.beginTransaction();
	}

	public void setTransactionSuccessful() {
		sqliteDatabase.setTransactionSuccessful();
	}

	public void endTransaction() {
		sqliteDatabase.endTransaction();
	}
}
