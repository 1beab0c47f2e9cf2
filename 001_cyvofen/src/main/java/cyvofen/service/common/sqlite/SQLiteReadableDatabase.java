/*
 * Read-only wrapper that runs queries while holding a lock its creator passes in. It releases the
 * lock before it returns the cursor.
 */
package cyvofen.service.common.sqlite;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.locks.Lock;

/**
 * 只读数据库：查询时持有共享的读锁
 */
public class SQLiteReadableDatabase extends SQLiteBaseDatabase<SQLiteReadableDatabase> {

	private final Lock readLock;

	SQLiteReadableDatabase(SQLiteDatabase sqliteDatabase, Lock readLock) {
		super(sqliteDatabase, true);
		this.readLock = readLock;
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy) {
		// A null limit means no LIMIT clause.
		return query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
			String groupBy, String having, String orderBy, String limit) {
		readLock.lock();
		try {
			Cursor cursor = sqliteDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
			if (cursor != null) {
				// getCount makes the cursor run its query and fill its first window while the lock
				// is held. Without this call the query would run later, on first access, outside
				// the lock.
				cursor.getCount();
			}
			return cursor;
		} finally {
			readLock.unlock();
		}
	}

	public Cursor rawQuery(String sql, String[] selectionArgs) {
		readLock.lock();
		try {
			Cursor cursor = sqliteDatabase.rawQuery(sql, selectionArgs);
			if (cursor != null) {
				cursor.getCount();
			}
			return cursor;
		} finally {
			readLock.unlock();
		}
	}

	/**
	 * Closes the wrapped database without taking the lock.
	 */
	public void close() {
		sqliteDatabase.close();
	}
}
