/*
 * Maps rows of the app's SQLite databases to Java objects and back for subclasses. Rows are mapped
 * either through builder callbacks that turn string columns into records, or by reflection over
 * fields tagged with PersistenceColumn. Every database call first picks an SQLiteOpenHelper by
 * category: COMMON always uses the shared helper, and USER uses the helper for a given code or,
 * when that is null, the current user id. Readable and writable handles are wrapped with the read
 * and write halves of one static lock shared by all instances. Reads close their cursor after
 * building the list. Insert-or-update tries an update first and inserts only when no row changed.
 */
package cyvofen.service.common.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.sqlite.database.SQLiteWritableTable;
import cyvofen.service.common.thrift.XKBaseThriftSupport;

/**
 * SQLite操作辅助类
 * <p>
 * 此类加了读写锁
 */
public abstract class XKBaseSQLiteSupport {

	/**
	 * Static, so one lock pair guards every subclass instance. Readable wrappers get its read lock
	 * and writable wrappers its write lock.
	 */
	private static final ReadWriteLock READ_WRITE_LOCK = new ReentrantReadWriteLock();
	
	/**
	 * When non-null, both getWritableDatabase overloads return this wrapper instead of building a
	 * new one.
	 */
	private SQLiteWritableDatabase writableDatabase;
	
	/**
	 * Per-instance lock held across the update-then-insert pairs in insertOrUpdate. Two threads
	 * using the same instance therefore cannot both see zero updated rows and both insert.
	 * ReentrantLock lets a holding thread take it again.
	 */
	private Lock lock = new ReentrantLock();
	
	/**
	 * Builder for plain table queries. selectWithMap reads getTableName unless the builder is a
	 * ViewRecordBuilder.
	 */
	public static interface RecordBuilder <T> extends NewRecordBuilder<T> {
		
		String getTableName();
		
	}

	/**
	 * Turns one cursor row into a record. newRecordList reads the id column and the other named
	 * columns as strings and passes them here. A null return drops the row from the result.
	 */
	public static interface NewRecordBuilder <T> {

		String getIdColumnName();

		String[] getOtherColumnNames();

		T newRecord(String id, String... otherColumns);

	}
	
	/**
	 * When a builder implements this, selectWithMap queries getViewName and ignores getTableName.
	 */
	public static interface ViewRecordBuilder <T> extends RecordBuilder<T> {
		
		String getViewName();
		
	}
	
	/**
	 * Builder whose rows come from a raw SQL string instead of a table name. It is run only
	 * against the default database.
	 */
	public static interface SqlRecordBuilder <T> extends NewRecordBuilder<T> {
		
		String getSql();
		
	}
	
	/** 数据库索引分类 */
	public static enum DatabaseCategory {

		/** 通用数据库 */
		COMMON,

		/** 用户数据库 */
		USER,

	}

	/**
	 * Fixed at construction; decides in getSQLiteOpenHelper whether the code argument selects a
	 * per-user database at all.
	 */
	private final DatabaseCategory databaseCategory;

	public XKBaseSQLiteSupport(DatabaseCategory databaseCategory) {
		// A null category falls back to COMMON, so the field is never null and the switch below
		// always has a value.
		if (databaseCategory == null) {
			databaseCategory = DatabaseCategory.COMMON;
		}
		this.databaseCategory = databaseCategory;
	}

	/**
	 * 获取可读数据库
	 */
	protected SQLiteReadableDatabase getReadableDatabase() {
		// With null and category USER, getSQLiteOpenHelper substitutes the current user id, so
		// this equals getReadableDatabase(null).
		SQLiteOpenHelper sqliteOpenHelper = getSQLiteOpenHelper(null);
		SQLiteReadableDatabase readableDatabase = new SQLiteReadableDatabase(sqliteOpenHelper.getReadableDatabase(), READ_WRITE_LOCK.readLock());
		return readableDatabase;
	}
	
	/**
	 * 获取可读数据库-根据relativePhrCode
	 */
	protected SQLiteReadableDatabase getReadableDatabase(String relativePhrCode) {
		SQLiteOpenHelper sqliteOpenHelper = getSQLiteOpenHelper(relativePhrCode);
		SQLiteReadableDatabase readableDatabase = new SQLiteReadableDatabase(sqliteOpenHelper.getReadableDatabase(), READ_WRITE_LOCK.readLock());
		return readableDatabase;
	}
	
	/**
	 * Chooses the helper from the category. For USER, a null code falls back to
	 * XKBaseThriftSupport.getUserId(), for example null becomes the logged-in user's id. For
	 * COMMON, the code is ignored and the application's helper for null is used.
	 */
	private SQLiteOpenHelper getSQLiteOpenHelper(String relativePhrCode) {
		SQLiteOpenHelper sqliteOpenHelper;
		switch (this.databaseCategory) {
		case USER:
			String userId = relativePhrCode;
			if(userId == null){
				userId = XKBaseThriftSupport.getUserId();
			}
			sqliteOpenHelper = XKBaseApplication.getInstance().getSQLiteOpenHelper(userId);
			break;
		case COMMON:
		default:
			sqliteOpenHelper = XKBaseApplication.getInstance().getSQLiteOpenHelper(null);
			break;
		}
		return sqliteOpenHelper;
	}

	/**
	 * 获取可读数据库
	 */
	protected SQLiteReadableDatabase getRDB() {
		return getReadableDatabase();
	}

	/**
	 * 获取可读写数据库
	 */
	protected SQLiteWritableDatabase getWritableDatabase() {
		// A new wrapper around the helper's writable database is built on each call while the
		// field is null. Every wrapper shares the same static write lock.
		SQLiteWritableDatabase database;
		if (writableDatabase == null) {
			SQLiteOpenHelper sqliteOpenHelper = getSQLiteOpenHelper(null);
			database = new SQLiteWritableDatabase(sqliteOpenHelper.getWritableDatabase(), READ_WRITE_LOCK.writeLock());
		} else {
			database = writableDatabase;
		}
		return database;
	}
	
	/**
	 * 获取可读写数据库 -根据relativePhrCode
	 */
	protected SQLiteWritableDatabase getWritableDatabase(String relativePhrCode) {
		// Same as the no-argument overload, but the code picks which per-user database is opened
		// when the category is USER.
		SQLiteWritableDatabase database;
		if (writableDatabase == null) {
			SQLiteOpenHelper sqliteOpenHelper = getSQLiteOpenHelper(relativePhrCode);
			database = new SQLiteWritableDatabase(sqliteOpenHelper.getWritableDatabase(), READ_WRITE_LOCK.writeLock());
		} else {
			database = writableDatabase;
		}
		return database;
	}

	/**
	 * 获取可读写数据库
	 */
	protected SQLiteWritableTable getWDB() {
		return getWritableDatabase();
	}
	
	/**
	 * Convenience overloads forward here with a null map. A null code falls back to the current
	 * user for USER databases.
	 */
	protected <T> List<T> select(String relativePhrCode, RecordBuilder<T> recordBuilder, String selection, String[] args, String orderBy) {
		return selectWithMap(relativePhrCode, recordBuilder, null, selection, args, orderBy);
	}

	protected <T> List<T> select(RecordBuilder<T> recordBuilder, String selection, String[] args, String orderBy) {
		return selectWithMap(null, recordBuilder, null, selection, args, orderBy);
	}

	protected <T> List<T> selectWithMap(RecordBuilder<T> recordBuilder, Map<String, T> m, String selection, String[] args, String orderBy) {
		return selectWithMap(null, recordBuilder, m, selection, args, orderBy);
	}
	
	protected <T> List<T> selectWithMap(RecordBuilder<T> recordBuilder, Map<String, T> m, String selection, String[] args, String orderBy, int startIndex, int length) {
		return selectWithMap(null, recordBuilder, m, selection, args, orderBy, startIndex, length);
	}

	/**
	 * Selects all columns with the given WHERE text, arguments and ORDER BY, then hands the cursor
	 * to newRecordList. That method closes the cursor and fills m, keyed by id, when m is not
	 * null.
	 */
	protected <T> List<T> selectWithMap(String relativePhrCode, RecordBuilder<T> recordBuilder, Map<String, T> m, String selection, String[] args, String orderBy) {
		String tableName;
		if(recordBuilder instanceof ViewRecordBuilder<?>){
			tableName = ((ViewRecordBuilder<?>)recordBuilder).getViewName();
		}else{
			tableName = recordBuilder.getTableName();
		}
		SQLiteReadableDatabase readableDatabase = getReadableDatabase(relativePhrCode);
		Cursor c = readableDatabase.query(tableName, null, selection, args, null, null, orderBy);
		return newRecordList(recordBuilder, m, c);
	}

	/**
	 * Builds the SQLite LIMIT text as "offset,count". For example, startIndex 20 and length 10
	 * give "20,10", which skips 20 rows and returns up to 10.
	 */
	protected <T> List<T> selectWithMap(String relativePhrCode, RecordBuilder<T> recordBuilder, Map<String, T> m, String selection, String[] args, String orderBy, int startIndex, int length) {
		String tableName;
		if(recordBuilder instanceof ViewRecordBuilder<?>){
			tableName = ((ViewRecordBuilder<?>)recordBuilder).getViewName();
		}else{
			tableName = recordBuilder.getTableName();
		}
		Cursor c = getReadableDatabase(relativePhrCode).query(tableName, null, selection, args, null, null, orderBy, startIndex + "," + length);
		return newRecordList(recordBuilder, m, c);
	}

	/**
	 * Looks up column indexes once, then calls newRecord for each row. Records that are not null
	 * go into the list and, when m is given, into m under their id. A later row with the same id
	 * replaces the earlier map entry, but both stay in the list.
	 */
	private <T> List<T> newRecordList(NewRecordBuilder<T> recordBuilder, Map<String, T> m, Cursor c) {
		final String idColumnName = recordBuilder.getIdColumnName();
		final String[] otherColumnNames = recordBuilder.getOtherColumnNames();

		final int idx = c.getColumnIndex(idColumnName);
		final int[] otherIdxs = new int[otherColumnNames.length];
		for (int i = 0; i < otherColumnNames.length; i++) {
			otherIdxs[i] = c.getColumnIndex(otherColumnNames[i]);
		}

		final List<T> l = new ArrayList<T>();
		// One array is refilled for every row and passed to newRecord. A builder must copy any
		// element it keeps, or later rows overwrite it.
		final String[] otherColumns = new String[otherColumnNames.length];
		try {
		while (c.moveToNext()) {
			final String id = c.getString(idx);
			for (int i = 0; i < otherIdxs.length; i++) {
				otherColumns[i] = c.getString(otherIdxs[i]);
			}

			final T t = recordBuilder.newRecord(id, otherColumns);
			if (t != null) {
				l.add(t);
				if(m != null) {
					m.put(id, t);
				}
			}
		}
		} finally {
			// The cursor is closed here once the rows are read or reading fails.
			if(c != null && !c.isClosed()){
				// The close sits in finally, so a throwing newRecord still releases the cursor
				// before the exception leaves.
				c.close();
			}
		}
		return l;
	}
	
	protected <T> List<T> select(SqlRecordBuilder<T> sqlRecordBuilder, String[] selectionArgs) {
		return selectWithMap(sqlRecordBuilder, null, selectionArgs);
	}
	
	protected <T> List<T> selectWithMap(SqlRecordBuilder<T> sqlRecordBuilder, Map<String, T> m, String[] selectionArgs) {
		String sql = sqlRecordBuilder.getSql();
		// Always reads the default database, since no code is passed, and closes the cursor
		// through newRecordList.
		Cursor c = getReadableDatabase().rawQuery(sql, selectionArgs);
		return newRecordList(sqlRecordBuilder, m, c);
	}

	/**
	 * 以Java字段为样本查询整个表数据返回一个列表
	 * 
	 * @param pojoClass
	 *            实体类
	 * @param tableName
	 *            表名
	 * @param selection
	 *            where字段约束
	 * @param args
	 *            where字段数据
	 * @param orderBy
	 *            排序
	 * @return 单表所有数据加载成一个实体列表对象
	 */
	protected <T> List<T> select(Class<T> pojoClass, String tableName, String idColumnName, String selection, String[] args, String orderBy) {
		// Forwards with no map and no limit to the reflection-based selectWithMap.
		return selectWithMap(pojoClass, null, tableName, idColumnName, selection, args, orderBy, null);
	}

	/**
	 * 以Java字段为样本查询有分页查询的整个表数据返回一个列表
	 * 
	 * @param relativePhrCode 关注人phrCode
	 * @param pojoClass
	 *            实体类
	 * @param tableName
	 *            表名
	 * @param idColumnName
	 *            id字段名
	 *  @param selection
	 *            where字段约束
	 * @param args
	 *            where字段数据
	 * @param orderBy
	 *            排序
	 * @param limit
	 *            分页限制
	 * @return 单表所有数据加载成一个实体列表对象
	 */
	protected <T> List<T> select(String relativePhrCode, Class<T> pojoClass, String tableName
			, String idColumnName
			, String selection, String[] args
			, String orderBy , String limit) {
		// Passes the code through so a USER-category subclass can read another person's database.
		return selectWithMap(relativePhrCode, pojoClass, null, tableName
				, idColumnName
				, selection, args, orderBy , limit);
	}
	
	/**
	 * 以Java字段为样本查询整个表数据返回一个列表
	 * 
	 * @param pojoClass
	 *            实体类
	 * @param tableName
	 *            表名
	 * @param selection
	 *            where字段约束
	 * @param args
	 *            where字段数据
	 * @param orderBy
	 *            排序
	 * @return 单表所有数据加载成一个实体列表对象
	 */
	protected <T> List<T> selectWithMap(Class<T> pojoClass, Map<String, T> m, String tableName, String idColumnName, String selection, String[] args, String orderBy) {
		return selectWithMap(pojoClass, m, tableName, idColumnName, selection, args, orderBy, null);
	}
	
	/**
	 * 以Java字段为样本查询整个表数据返回一个列表-为了分页查询
	 * 
	 * @param pojoClass
	 *            实体类
	 * @param tableName
	 *            表名
	 * @param selection
	 *            where字段约束
	 * @param args
	 *            where字段数据
	 * @param orderBy
	 *            排序
	 * @param limit
	 *            分页限制，如“2,20”：跳过前2条，查询20条数据
	 * @return 单表所有数据加载成一个实体列表对象
	 */
	protected <T> List<T> select(Class<T> pojoClass, String tableName, String idColumnName, String selection, String[] args, String orderBy , String limit) {
		return selectWithMap(pojoClass, null, tableName, idColumnName, selection, args, orderBy,limit);
	}
	
	/**
	 * 以Java字段为样本查询整个表数据返回一个列表-为了分页查询
	 * 
	 * @param pojoClass
	 *            实体类
	 * @param tableName
	 *            表名
	 * @param selection
	 *            where字段约束
	 * @param args
	 *            where字段数据
	 * @param orderBy
	 *            排序
	 * @param limit
	 *            分页限制
	 */
	protected <T> List<T> selectWithMap(Class<T> pojoClass, Map<String, T> m, String tableName, String idColumnName, String selection, String[] args, String orderBy, String limit) {
		// Reads the default database, meaning the current user for USER. Rows are mapped onto new
		// instances of pojoClass by reflection.
		SQLiteReadableDatabase readableDatabase = getReadableDatabase();
		Cursor c = readableDatabase.query(tableName, null, selection, args, null, null, orderBy , limit);

		final Field[] pojoFields = pojoClass.getDeclaredFields();

		// idx stays -1 when no id column is named. Rows then carry a null id, which is also the
		// key used in m.
		int idx = -1;
		if (idColumnName != null) {
			idx = c.getColumnIndex(idColumnName);
		}
		// Entries for fields without PersistenceColumn stay 0. They are skipped later by the
		// second annotation check, not by this index. Annotated fields whose column is absent get
		// -1 from getColumnIndex.
		final int[] filedIdxs = new int[pojoFields.length];
		for (int i = 0; i < pojoFields.length; i++) {
			pojoFields[i].setAccessible(true);

			PersistenceColumn col = pojoFields[i].getAnnotation(PersistenceColumn.class);
			if (col != null) {
				String name = col.name();
				// An empty name in the annotation means the column is named after the Java field,
				// for example a field phone maps to column phone.
				if (name.isEmpty()) {
					name = pojoFields[i].getName();
				}
				filedIdxs[i] = c.getColumnIndex(name);
			}
		}

		final List<T> l = new ArrayList<T>();
		Gson gson = new Gson();
		while (c.moveToNext()) {
			String id = null;
			if (idx >= 0) {
				id = c.getString(idx);
			}

			T t = null;
			try {
				// pojoClass needs an accessible no-argument constructor; otherwise the exception
				// is logged and this row is dropped.
				t = pojoClass.newInstance();

				for (int i = 0; i < pojoFields.length; i++) {
					if (filedIdxs[i] >= 0) {
						PersistenceColumn col = pojoFields[i].getAnnotation(PersistenceColumn.class);
						if (col != null) {
							Class<?> t0 = pojoFields[i].getType(); // 得到字段类型
							Object value;
							// Conversion order matters: a gsonType is checked first, then
							// isToJson, then the field type. A List field marked with a gsonType
							// is parsed as JSON with that type's getType rather than falling
							// through.
							if (col.gsonType() != PersistenceColumn.NoGsonType.class) {
								String jsonStr = c.getString(filedIdxs[i]);
								value = gson.fromJson(jsonStr, col.gsonType().newInstance().getType());
							} else if (col.isToJson()) {
								String jsonStr = c.getString(filedIdxs[i]);
								value = gson.fromJson(jsonStr, t0);
							} else if (int.class.equals(t0) || Integer.class.equals(t0)) {
								value = c.getInt(filedIdxs[i]);
							} else if (double.class.equals(t0) || Double.class.equals(t0)) {
								value = c.getDouble(filedIdxs[i]);
							} else if (float.class.equals(t0) || Float.class.equals(t0)) {
								value = c.getFloat(filedIdxs[i]);
							} else if (long.class.equals(t0) || Long.class.equals(t0)) {
								value = c.getLong(filedIdxs[i]);
							} else if (short.class.equals(t0) || Short.class.equals(t0)) {
								value = c.getShort(filedIdxs[i]);
							} else if (boolean.class.equals(t0) || Boolean.class.equals(t0)) {
								// Booleans are stored as text by toContentValues. Boolean.valueOf
								// gives true only for "true" in any case, so null or any other
								// text reads as false.
								value = Boolean.valueOf(c.getString(filedIdxs[i]));
							} else if (String.class.equals(t0)) {
								value = c.getString(filedIdxs[i]);
							} else if (t0.isEnum()) {
								String text = c.getString(filedIdxs[i]);
								// A null enum column leaves the field at its default. A name that
								// matches no constant makes valueOf throw, which drops the whole
								// row.
								if (text != null) {
									value = t0.getMethod("valueOf", String.class).invoke(null, text);
								} else {
									continue;
								}
							} else if (byte[].class.equals(t0)) {
								value = c.getBlob(filedIdxs[i]);
							} else {
								// Field types not listed above are left at their default value
								// rather than failing the row.
								continue;
							}

							pojoFields[i].set(t, value);
						}
					}
				}
				
			} catch (Exception e) {
				// Any reflection, JSON or cursor error in a row is logged and that row is left out
				// of the result. Later rows are still read.
				Log.e("selectWithMap", e.getMessage(), e);
				t = null;
			}

			if (t != null) {
				l.add(t);
				if(m != null) {
					m.put(id, t);
				}
			}
		}
		// The cursor is closed only after the loop finishes. The per-row try does not cover errors
		// thrown outside it.
		if(c != null && !c.isClosed()){
			c.close();
		}
		return l;
	}
	
	/**
	 * 以Java字段为样本查询整个表数据返回一个列表-为了分页查询
	 * @param relativePhrCode 关注人phrCode */
	protected <T> List<T> selectWithMap(String relativePhrCode, Class<T> pojoClass, Map<String, T> m, String tableName
			, String idColumnName
			, String selection, String[] args
			, String orderBy, String limit) {
		// Same mapping as the overload above, but the code selects which database is read when the
		// category is USER.
		Cursor c = getReadableDatabase(relativePhrCode).query(tableName, null, selection, args, null, null, orderBy , limit);

		final Field[] pojoFields = pojoClass.getDeclaredFields();

		int idx = -1;
		if (idColumnName != null) {
			idx = c.getColumnIndex(idColumnName);
		}
		final int[] filedIdxs = new int[pojoFields.length];
		for (int i = 0; i < pojoFields.length; i++) {
			pojoFields[i].setAccessible(true);

			PersistenceColumn col = pojoFields[i].getAnnotation(PersistenceColumn.class);
			if (col != null) {
				String name = col.name();
				if (name.isEmpty()) {
					name = pojoFields[i].getName();
				}
				filedIdxs[i] = c.getColumnIndex(name);
			}
		}

		final List<T> l = new ArrayList<T>();
		Gson gson = new Gson();
		while (c.moveToNext()) {
			String id = null;
			if (idx >= 0) {
				id = c.getString(idx);
			}

			T t = null;
			try {
				t = pojoClass.newInstance();

				for (int i = 0; i < pojoFields.length; i++) {
					if (filedIdxs[i] >= 0) {
						PersistenceColumn col = pojoFields[i].getAnnotation(PersistenceColumn.class);
						if (col != null) {
							Class<?> t0 = pojoFields[i].getType(); // 得到字段类型
							Object value;
							if (col.gsonType() != PersistenceColumn.NoGsonType.class) {
								String jsonStr = c.getString(filedIdxs[i]);
								value = gson.fromJson(jsonStr, col.gsonType().newInstance().getType());
							} else if (col.isToJson()) {
								String jsonStr = c.getString(filedIdxs[i]);
								value = gson.fromJson(jsonStr, t0);
							} else if (int.class.equals(t0) || Integer.class.equals(t0)) {
								value = c.getInt(filedIdxs[i]);
							} else if (double.class.equals(t0) || Double.class.equals(t0)) {
								value = c.getDouble(filedIdxs[i]);
							} else if (float.class.equals(t0) || Float.class.equals(t0)) {
								value = c.getFloat(filedIdxs[i]);
							} else if (long.class.equals(t0) || Long.class.equals(t0)) {
								value = c.getLong(filedIdxs[i]);
							} else if (short.class.equals(t0) || Short.class.equals(t0)) {
								value = c.getShort(filedIdxs[i]);
							} else if (boolean.class.equals(t0) || Boolean.class.equals(t0)) {
								value = Boolean.valueOf(c.getString(filedIdxs[i]));
							} else if (String.class.equals(t0)) {
								value = c.getString(filedIdxs[i]);
							} else if (t0.isEnum()) {
								String text = c.getString(filedIdxs[i]);
								if (text != null) {
									value = t0.getMethod("valueOf", String.class).invoke(null, text);
								} else {
									continue;
								}
							} else if (byte[].class.equals(t0)) {
								value = c.getBlob(filedIdxs[i]);
							} else {
								continue;
							}

							pojoFields[i].set(t, value);
						}
					}
				}
				
			} catch (Exception e) {
				// The exception is logged and the loop goes on to the next row.
				Log.e("selectWithMap", e.getMessage(), e);
			}

			if (t != null) {
				l.add(t);
				if(m != null) {
					m.put(id, t);
				}
			}
		}
		if(c != null && !c.isClosed()){
			c.close();
		}
		return l;
	}

	/**
	 * ContentValues为数据参数插入单表数据
	 */
	protected long insert(String tableName, ContentValues values) {
		return insert(null, tableName, values);
	}
	
	protected long insert(String relativePhrCode, String tableName, ContentValues values) {
		// A null code routes to the current user's database for USER. The wrapper's insert result
		// is returned unchanged to the caller.
		SQLiteWritableDatabase writableDatabase = getWritableDatabase(relativePhrCode);
		return writableDatabase.insert(tableName, null, values);
	}

	/**
	 * Java实体为数据参数插入单表数据
	 */
	protected long insert(String tableName, Object record) {
		return insert(tableName, toContentValues(record));
	}

	/**
	 * Java实体为数据参数插入单表数据
	 */
	protected long insert(String relativePhrCode, String tableName, Object record) {
		return insert(relativePhrCode, tableName, toContentValues(record));
	}

	/**
	 * Java实体为数据参数插入单表数据-通过注解来获取表名
	 */
	protected long insert(Object record) {
		// Returns -1 without touching the database when the class lacks PersistenceTable.
		String tableName = getTableName(record);
		if (tableName == null) {
			return -1;
		}
		return insert(tableName, toContentValues(record));
	}
	
	/**
	 * Java实体为数据参数插入单表数据-通过注解来获取表名
	 */
	protected long insertObject(String relativePhrCode, Object record) {
		String tableName = getTableName(record);
		if (tableName == null) {
			return -1;
		}
		return insert(relativePhrCode, tableName, toContentValues(record));
	}

	/**
	 * Converts every PersistenceColumn field of the record into a column value, using the same
	 * type order as the select mapping. Booleans become "true" or "false" text and enums become
	 * their name(). Fields without the annotation, or with an unlisted type, are left out.
	 */
	private ContentValues toContentValues(Object record) {
		Class<?> pojoClass = record.getClass();
		Field[] fields = pojoClass.getDeclaredFields();
		ContentValues values = new ContentValues();

		for (Field field : fields) {
			field.setAccessible(true);

			Class<?> t0 = field.getType();

			PersistenceColumn col = field.getAnnotation(PersistenceColumn.class);
			if (col == null) {
				continue;
			}

			String name;
			// Unlike the select path, the name is trimmed before the emptiness check, so a blank
			// name also falls back to the field name.
			if (col.name().trim().isEmpty()) {
				name = field.getName();
			} else {
				name = col.name();
			}

			try {
				if (col.gsonType() != PersistenceColumn.NoGsonType.class) {
					Gson gson = new Gson();
					// The field is written with the gsonType's Type, so generic contents serialize
					// the same way the select path reads them back.
					String jsonStr = gson.toJson(field.get(record), col.gsonType().newInstance().getType());
					values.put(name, jsonStr);
				} else if (col.isToJson()) {
					Gson gson = new Gson();
					values.put(name, gson.toJson(field.get(record)));
				} else if (int.class.equals(t0) || Integer.class.equals(t0)) {
					values.put(name, (Integer) field.get(record));
				} else if (double.class.equals(t0) || Double.class.equals(t0)) {
					values.put(name, (Double) field.get(record));
				} else if (float.class.equals(t0) || Float.class.equals(t0)) {
					values.put(name, (Float) field.get(record));
				} else if (long.class.equals(t0) || Long.class.equals(t0)) {
					values.put(name, (Long) field.get(record));
				} else if (short.class.equals(t0) || Short.class.equals(t0)) {
					values.put(name, (Short) field.get(record));
				} else if (String.class.equals(t0)) {
					String str = (String) field.get(record);
					// A null id String gets a fresh 32-character UUID. It is also written back
					// into the record, so the caller and any later conversion of the same object
					// see the same id.
					if (col.isId() && str == null) { // id为null时，生成一个随机UUID作为id
						str = randomUUID();
						field.set(record, str);
					}
					values.put(name, str);
				} else if (boolean.class.equals(t0) || Boolean.class.equals(t0)) {
					// A null Boolean wrapper throws here. The catch below logs it, and only this
					// column is left out.
					String strBool = ((Boolean) field.get(record)).toString();
					//将布尔值转成字符串类型存入库中
					values.put(name, strBool);
				} else if (t0.isEnum()) {
					Object o = field.get(record);
					if (o != null) {
						// Enum.name() is called reflectively, giving the constant's declared name,
						// which valueOf reverses on read.
						String text = (String) Enum.class.getMethod("name").invoke(o);
						values.put(name, text);
					}
				} else if (byte[].class.equals(t0)) {
					values.put(name, (byte[]) field.get(record));
				} else {
					continue;
				}
			} catch (Exception e) {
				// Errors are caught per field, so one bad field does not stop the others from
				// being added.
				Log.e("toContentValues", e.getMessage(), e);
			}
		}

		return values;
	}

	/**
	 * ContentValues为数据参数，idColumnNames作为更新条件修改单表数据
	 */
	protected int update(String tableName, ContentValues values, String... idColumnNames) {
		return update(null, tableName, values, idColumnNames);
	}
	
	protected int update(String relativePhrCode, String tableName, ContentValues values, String... idColumnNames) {
		// Builds "a=? AND b=?" from the id columns. For ids {"id","type"}, both values are taken
		// from values as strings and removed, so the key columns are not themselves rewritten.
		StringBuilder where = new StringBuilder();
		String[] whereArgs = new String[idColumnNames.length];
		for (int i = 0; i < idColumnNames.length; i++) {
			if (i > 0) {
				where.append(" AND ");
			}
			where.append(idColumnNames[i]).append("=?");
			// getAsString returns null when the column is missing, which then goes into the WHERE
			// arguments.
			whereArgs[i] = values.getAsString(idColumnNames[i]);
			values.remove(idColumnNames[i]);
		}
		SQLiteWritableDatabase writableDatabase = getWritableDatabase(relativePhrCode);
		int r = writableDatabase.update(tableName, values, where.toString(), whereArgs);
		// The key columns are put back, now as strings, so the same ContentValues can still be
		// used for an insert after an update that matched nothing.
		for (int i = 0; i < idColumnNames.length; i++) {
			values.put(idColumnNames[i], whereArgs[i]);
		}
		return r;
	}

	/**
	 * Java实体为数据参数，idColumnNames作为更新条件修改单表数据
	 */
	protected int update(String tableName, Object record, String... idColumnNames) {
		// The record is converted here; a null String id is filled with a UUID before the WHERE
		// values are read.
		return update(tableName, toContentValues(record), idColumnNames);
	}

	/**
	 * Java实体为数据参数，idColumnNames作为更新条件修改单表数据
	 */
	protected int update(String relativePhrCode, String tableName, Object record, String... idColumnNames) {
		return update(relativePhrCode, tableName, toContentValues(record), idColumnNames);
	}

	/**
	 * Java实体为数据参数-通过注解来获取表名，idColumnNames作为更新条件修改单表数据
	 */
	protected int update(Object record, String... idColumnNames) {
		// Returns -1, which callers can tell apart from zero updated rows, when the class has no
		// PersistenceTable.
		String tableName = getTableName(record);
		if (tableName == null) {
			return -1;
		}
		return update(tableName, toContentValues(record), idColumnNames);
	}

	/**
	 * Java实体为数据参数-通过注解来获取表名，idColumnNames作为更新条件修改单表数据
	 */
	protected int updateObject(String relativePhrCode, Object record, String... idColumnNames) {
		String tableName = getTableName(record);
		if (tableName == null) {
			return -1;
		}
		return update(relativePhrCode, tableName, toContentValues(record), idColumnNames);
	}

	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作
	 */
	protected void insertOrUpdate(String tableName, ContentValues values, String... idColumnNames) {
		insertOrUpdate(null, tableName, values, idColumnNames);
	}
	
	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作
	 */
	protected void insertOrUpdate(String relativePhrCode, String tableName, ContentValues values, String... idColumnNames){
		try {
			// 加锁，这里我们是想在update时获取lock然后在insert释放锁
			lock.lock();
			// The id columns were restored by update, so the insert below still contains them. For
			// example, {id:"7", name:"a"} updates the row with id 7, or inserts it when no such
			// row exists.
			int i = update(relativePhrCode, tableName, values, idColumnNames);
			if (i == 0) {
				insert(relativePhrCode, tableName, values);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作，插入时返回0
	 */
	protected int insertOrUpdate(String tableName, Object record, String... idColumnNames) {
		try {
			// 加锁，这里我们是想在update时获取lock然后在insert释放锁
			lock.lock();
			// Update and insert each convert the record separately. A null UUID id set during the
			// update's conversion is reused by the insert, so both use the same id.
			int i = update(tableName, record, idColumnNames);
			if (i != 0) {
				// Returns the updated row count; 0 means an insert was attempted, and its result
				// is not returned.
				return i;
			}
			insert(tableName, record);
		} finally {
			lock.unlock();
		}
		return 0;
	}
	
	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作，插入时返回0
	 */
	protected int insertOrUpdate(String relativePhrCode, String tableName, Object record, String... idColumnNames) {
		try {
			// 加锁，这里我们是想在update时获取lock然后在insert释放锁
			lock.lock();
			int i = update(relativePhrCode, tableName, record, idColumnNames);
			if (i != 0) {
				return i;
			}
			insert(relativePhrCode, tableName, record);
		} finally {
			lock.unlock();
		}
		return 0;
	}

	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作
	 */
	protected void insertOrUpdateObject(String relativePhrCode, Object record, String... idColumnNames) {
		try {
			// 加锁，这里我们是想在update时获取lock然后在insert释放锁
			lock.lock();
			// The table name comes from the annotation. If it is missing, updateObject returns -1,
			// which is not 0, so no insert follows.
			int i = updateObject(relativePhrCode, record, idColumnNames);
			if (i == 0) {
				insertObject(relativePhrCode, record);
			}
		} finally {
			lock.unlock();
		}
	}

	/**
	 * 插入列对象数据
	 */
	protected <T extends XKSyncEntity> void insertObjects(final String tableName, final List<T> recordList) {
		// All inserts run in one transaction on the default database. Any exception from one
		// insert is caught by runInTransaction and stops the remaining records.
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				for (T record : recordList) {
					insert(tableName, record);
				}
			}
		});
	}
	
	/**
	 * 插入列对象数据
	 */
	protected <T extends XKSyncEntity> void insertObjects(final String relativePhrCode, final String tableName, final List<T> recordList) {
		// The transaction is opened on the database from getWritableDatabase(), while each insert
		// passes relativePhrCode to pick its own database.
		runInTransaction(new Runnable() {

			@Override
			public void run() {
				for (T record : recordList) {
					insert(relativePhrCode, tableName, record);
				}
			}
		});
	}

	/**
	 * 依据条件更新，假如更新语句影响行数为0就执行插入操作
	 */
	protected void insertOrUpdate(Object record, String... idColumnNames) {
		// Unlike the other insertOrUpdate overloads, this one does not take the instance lock
		// around the update and insert.
		int i = update(record, idColumnNames);
		if (i == 0) {
			insert(record);
		}
	}

	/**
	 * Reads PersistenceTable from the runtime class. An empty value means the simple class name,
	 * for example a class Contact maps to table Contact. With no annotation it returns null, which
	 * the insert and update callers turn into -1.
	 */
	protected String getTableName(Object record) {
		Class<?> pojoClass = record.getClass();
		PersistenceTable table = pojoClass.getAnnotation(PersistenceTable.class);
		if (table == null) {
			return null;
		}
		String name = table.value();
		if (name.isEmpty()) {
			name = pojoClass.getSimpleName();
		}
		return name;
	}

	/**
	 * 删除单表数据
	 */
	protected int delete(String tableName, String whereClause, String... whereArgs) {
		// Always deletes from the default database and returns the wrapper's count of removed
		// rows.
		return getWritableDatabase().delete(tableName, whereClause, whereArgs);
	}
	
	/**
	 * 删除单表数据-当删除对象分享的时候
	 */
	protected int deleteObject(String relativePhrCode, String tableName, String whereClause, String... whereArgs) {
		// The code chooses the database for USER; a null code gives the same result as delete.
		SQLiteWritableDatabase writableDatabase = getWritableDatabase(relativePhrCode);
		return writableDatabase.delete(tableName, whereClause, whereArgs);
	}

	/**
	 * 批量操作只开启一次事务
	 */
	protected void runInTransaction(Runnable runnable) {
		// setTransactionSuccessful is reached only when run returns without throwing. Exceptions
		// are logged and not rethrown, so callers cannot tell that the batch failed.
		// endTransaction is always called.
		SQLiteWritableDatabase database = getWritableDatabase();
		try {
			database.beginTransaction();
			runnable.run();
			database.setTransactionSuccessful();
		} catch (Exception e) {
			Log.e("XKBaseSQLiteSupport", "runInTransaction", e);
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * 生成去掉连字符的随机UUID
	 */
	protected String randomUUID() {
		String id = UUID.randomUUID().toString();
		// Removing the four hyphens leaves a 32-character hex id.
		id = id.replaceAll("\\-", "");
		return id;
	}

}
