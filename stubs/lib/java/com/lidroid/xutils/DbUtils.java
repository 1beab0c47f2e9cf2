/*
 * Stand-in for xUtils 2 persistence (library not available here): stores entity objects in an
 * Android SQLite database, one table per entity class, created from the class on first use.
 * Every non-static, non-transient field of a simple type is a column named after the field; the
 * @Id field (else a field named "id") is the primary key, assigned by SQLite when an int or long
 * key is 0. Query values are bound as parameters.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DbUtils {

    public static class DaoConfig {
        private final Context context;
        private String dbName = "xUtils.db";

        public DaoConfig(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }
    }

    /** One instance per database file, shared by every create() with the same name. */
    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();
    private static final Map<Class<?>, Table> TABLES = new HashMap<Class<?>, Table>();

    private final Context context;
    private final String dbName;
    private final String path;
    private SQLiteDatabase database;
    private final Set<String> createdTables = new HashSet<String>();

    private DbUtils(DaoConfig config, String path) {
        this.context = config.getContext();
        this.dbName = config.getDbName();
        this.path = path;
    }

    public static synchronized DbUtils create(DaoConfig config) {
        String path = config.getContext().getDatabasePath(config.getDbName()).getAbsolutePath();
        DbUtils dbUtils = INSTANCES.get(path);
        if (dbUtils == null) {
            dbUtils = new DbUtils(config, path);
            INSTANCES.put(path, dbUtils);
        }
        return dbUtils;
    }

    public synchronized void save(Object entity) throws DbException {
        try {
            // This stub writes the generated key back into an int or long id field that was 0. The
            // xUtils save leaves that field untouched; saveBindingId is the xUtils call that sets
            // it.
            insert(entity, SQLiteDatabase.CONFLICT_ABORT);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Inserts an entity without a key; otherwise writes the row with its key, new or not. */
    public synchronized void saveOrUpdate(Object entity) throws DbException {
        try {
            insert(entity, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null) {
            return;
        }
        for (Object entity : entities) {
            saveOrUpdate(entity);
        }
    }

    /** Rewrites the row that has the entity's key. */
    public synchronized void update(Object entity) throws DbException {
        try {
            Table table = table(entity.getClass());
            ContentValues values = table.values(entity);
            values.remove(table.id.getName());
            db().update(table.name, values, quote(table.id.getName()) + " = ?",
                    new String[] { String.valueOf(table.id.get(entity)) });
        } catch (IllegalAccessException e) {
            throw new DbException(e);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder where) throws DbException {
        try {
            db().delete(table(entityType).name, where.getClause(), where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        try {
            db().delete(table(entityType).name, null, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** The first matching entity, or null. */
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        List<T> found = query(selector, "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /** The matching entities; an empty list when none match. */
    public synchronized <T> List<T> findAll(Selector selector) throws DbException {
        // When the entity's table does not exist, this creates it and returns an empty list,
        // unlike xUtils, which returns null in that case.
        return query(selector, null);
    }

    public synchronized void close() {
        if (database != null) {
            database.close();
            database = null;
        }
        createdTables.clear();
        synchronized (DbUtils.class) {
            INSTANCES.remove(path);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(Selector selector, String limit) throws DbException {
        List<T> result = new ArrayList<T>();
        Cursor cursor = null;
        try {
            Table table = table(selector.getEntityType());
            WhereBuilder where = selector.getWhere();
            cursor = db().query(table.name, null, where == null ? null : where.getClause(),
                    where == null ? null : where.getArgs(), null, null, selector.getOrderBy(), limit);
            while (cursor.moveToNext()) {
                result.add((T) table.read(cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new DbException(e);
        } catch (RuntimeException e) {
            throw new DbException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    private void insert(Object entity, int conflict) {
        try {
            Table table = table(entity.getClass());
            ContentValues values = table.values(entity);
            boolean generated = table.isAutoId() && isEmptyId(table.id.get(entity));
            if (generated) {
                values.remove(table.id.getName());
            }
            long rowId = db().insertWithOnConflict(table.name, null, values, conflict);
            if (rowId == -1) {
                throw new android.database.SQLException("insert into " + table.name + " failed");
            }
            if (generated) {
                if (table.id.getType() == int.class || table.id.getType() == Integer.class) {
                    table.id.set(entity, (int) rowId);
                } else {
                    table.id.set(entity, rowId);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmptyId(Object id) {
        return id == null || ((Number) id).longValue() == 0;
    }

    private SQLiteDatabase db() {
        if (database == null || !database.isOpen()) {
            database = context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        return database;
    }

    /** The entity's table, created in this database if it is not there yet. */
    private Table table(Class<?> entityType) {
        Table table;
        synchronized (TABLES) {
            table = TABLES.get(entityType);
            if (table == null) {
                table = new Table(entityType);
                TABLES.put(entityType, table);
            }
        }
        SQLiteDatabase db = db();
        if (createdTables.add(table.name)) {
            db.execSQL(table.createSql());
        }
        return table;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** How an entity class maps to a table. */
    private static class Table {
        final Class<?> type;
        final String name;
        final List<Field> columns = new ArrayList<Field>();
        Field id;

        Table(Class<?> type) {
            this.type = type;
            this.name = type.getName().replace('.', '_');
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields with the Java transient modifier are skipped here, unlike xUtils,
                    // which skips fields marked with its own @Transient annotation.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                            || field.isSynthetic() || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    columns.add(field);
                    if (field.isAnnotationPresent(Id.class)) {
                        id = field;
                    }
                }
            }
            if (id == null) {
                for (Field field : columns) {
                    if (field.getName().equals("id") || field.getName().equals("_id")) {
                        id = field;
                    }
                }
            }
            if (id == null) {
                throw new IllegalArgumentException(type.getName() + " has no id field");
            }
        }

        boolean isAutoId() {
            Class<?> t = id.getType();
            return t == int.class || t == Integer.class || t == long.class || t == Long.class;
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(name)).append(" (");
            sql.append(quote(id.getName())).append(' ').append(sqlType(id.getType()))
                    .append(isAutoId() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            for (Field field : columns) {
                if (field != id) {
                    sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
                }
            }
            return sql.append(')').toString();
        }

        ContentValues values(Object entity) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            for (Field field : columns) {
                Object value = field.get(entity);
                String key = field.getName();
                if (value == null) {
                    values.putNull(key);
                } else if (value instanceof String) {
                    values.put(key, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(key, ((Boolean) value) ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(key, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(key, ((Number) value).longValue());
                } else if (value instanceof byte[]) {
                    values.put(key, (byte[]) value);
                }
            }
            return values;
        }

        Object read(Cursor cursor) throws ReflectiveOperationException {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object entity = constructor.newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(entity, cursor.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(entity, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(entity, cursor.getLong(index));
                } else if (t == short.class || t == Short.class) {
                    field.set(entity, cursor.getShort(index));
                } else if (t == byte.class || t == Byte.class) {
                    field.set(entity, (byte) cursor.getInt(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(entity, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    field.set(entity, cursor.getFloat(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(entity, cursor.getDouble(index));
                } else if (t == byte[].class) {
                    field.set(entity, cursor.getBlob(index));
                }
            }
            return entity;
        }

        /** The SQLite type of a field type, or null when such a field is not stored. */
        static String sqlType(Class<?> t) {
            if (t == String.class) {
                return "TEXT";
            }
            if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class
                    || t == boolean.class || t == Boolean.class) {
                return "INTEGER";
            }
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
                return "REAL";
            }
            if (t == byte[].class) {
                return "BLOB";
            }
            // Date fields get no type here and so are not stored, unlike xUtils, whose column
            // converters store a Date as its time in milliseconds.
            return null;
        }
    }
}
