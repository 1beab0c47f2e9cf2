/*
 * Turns calls on annotated mapper interfaces into SQLite work by acting as the InvocationHandler
 * of a dynamic proxy. invoke takes the method's first annotation whose type has an entry in the
 * static MAP and hands it to that BaseMapper. SQL-string mappers bind #{...} placeholders from
 * @Param arguments and run the statements in one transaction. Value mappers turn
 * @PersistenceColumn fields of record objects into ContentValues for insert, update or delete, and
 * select mappers turn cursor rows back into an object, array or list. Sync variants, and writes
 * carrying @SyncValueExpression, also write a cloud_sync_operation row in the same transaction.
 * The database helper comes from a thread-local code that setThreadRelativePhrCode sets and each
 * helper lookup clears.
 */
package cyvofen.service.common.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.annotation.Delete;
import cyvofen.service.common.sqlite.annotation.DeleteContentValues;
import cyvofen.service.common.sqlite.annotation.DeleteProvider;
import cyvofen.service.common.sqlite.annotation.Insert;
import cyvofen.service.common.sqlite.annotation.InsertContentValues;
import cyvofen.service.common.sqlite.annotation.InsertProvider;
import cyvofen.service.common.sqlite.annotation.Param;
import cyvofen.service.common.sqlite.annotation.Params;
import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;
import cyvofen.service.common.sqlite.annotation.Provider;
import cyvofen.service.common.sqlite.annotation.Select;
import cyvofen.service.common.sqlite.annotation.SelectProvider;
import cyvofen.service.common.sqlite.annotation.SyncDeleteContentValues;
import cyvofen.service.common.sqlite.annotation.SyncInsertContentValues;
import cyvofen.service.common.sqlite.annotation.SyncUpdateContentValues;
import cyvofen.service.common.sqlite.annotation.SyncValueExpression;
import cyvofen.service.common.sqlite.annotation.Update;
import cyvofen.service.common.sqlite.annotation.UpdateContentValues;
import cyvofen.service.common.sqlite.annotation.UpdateProvider;

/**
 * 实现自定义的SQLite Mapper SQLite.<br/>
 */
public class MapperHandler implements InvocationHandler {
    /**
     * Maps an annotation interface to the mapper that handles it. It is filled once by the static
     * initializer below and only read afterwards by invoke. Annotations with no entry, such as
     * Params, PersistenceTable or SyncValueExpression, only change how a handled annotation
     * behaves.
     */
    protected static final Map<Class<?>, BaseMapper<?>> MAP = new HashMap<Class<?>, MapperHandler.BaseMapper<?>>();
    /**
     * Holds the code passed to getSQLiteOpenHelper for the next database lookup on this thread.
     * getSQLiteHelper resets it to null as soon as it reads it.
     */
    protected static final ThreadLocal<String> relativePhrCodeThreadLocal = new ThreadLocal<String>();

    static {
        // Runs the literal statements in value() in order, with parameters bound from the @Param
        // names. The whole array shares one transaction in executeWritableSqls.
        MAP.put(Insert.class, new SyncMapper<Insert>() {
            @Override
            public Object invoke(Insert insert, Method method, Object[] args) throws Throwable {
                String[] sqls = insert.value();
                Map<String, Object> paramMap = parseParamMap(method, args);
                executeWritableSqls(insert, method, sqls, paramMap, args);
                return null;
            }
        });
        // Provider variants get their statements from a provider class's method instead of the
        // annotation's text. They still bind #{...} placeholders afterwards, against the same
        // paramMap.
        MAP.put(InsertProvider.class, new SyncMapper<InsertProvider>() {
            @Override
            public Object invoke(InsertProvider insertProvider, Method method, Object[] args) throws Throwable {
                Map<String, Object> paramMap = parseParamMap(method, args);
                String[] sqls = provideSqls(method, insertProvider.type(), insertProvider.value(), paramMap, args);
                executeWritableSqls(insertProvider, method, sqls, paramMap, args);
                return null;
            }
        });
        MAP.put(Update.class, new SyncMapper<Update>() {
            @Override
            public Object invoke(Update update, Method method, Object[] args) throws Throwable {
                String[] sqls = update.value();
                Map<String, Object> paramMap = parseParamMap(method, args);
                executeWritableSqls(update, method, sqls, paramMap, args);
                return null;
            }
        });
        MAP.put(UpdateProvider.class, new SyncMapper<UpdateProvider>() {
            @Override
            public Object invoke(UpdateProvider updateProvider, Method method, Object[] args) throws Throwable {
                Map<String, Object> paramMap = parseParamMap(method, args);
                String[] sqls = provideSqls(method, updateProvider.type(), updateProvider.value(), paramMap, args);
                executeWritableSqls(updateProvider, method, sqls, paramMap, args);
                return null;
            }
        });
        MAP.put(Delete.class, new SyncMapper<Delete>() {
            @Override
            public Object invoke(Delete delete, Method method, Object[] args) throws Throwable {
                String[] sqls = delete.value();
                Map<String, Object> paramMap = parseParamMap(method, args);
                executeWritableSqls(delete, method, sqls, paramMap, args);
                return null;
            }
        });
        MAP.put(DeleteProvider.class, new SyncMapper<DeleteProvider>() {
            @Override
            public Object invoke(DeleteProvider deleteProvider, Method method, Object[] args) throws Throwable {
                Map<String, Object> paramMap = parseParamMap(method, args);
                String[] sqls = provideSqls(method, deleteProvider.type(), deleteProvider.value(), paramMap, args);
                executeWritableSqls(deleteProvider, method, sqls, paramMap, args);
                return null;
            }
        });
        // Passing null for both the where clause and the id list makes fillContentValues put every
        // non-null column, id columns included, into the values. No where clause is built.
        MAP.put(InsertContentValues.class, new ValuesMapper<InsertContentValues>() {
            @Override
            public Object invoke(InsertContentValues annotation, Method method, Object[] args) throws Throwable {
                executeContentValues(method, args, null, null);
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.insert(table, null, values);
            }
        });
        // An empty builder plus an id list makes fillContentValues move the
        // @PersistenceColumn(isId) fields into a "col=?" where clause and leave them out of the
        // values. Non-null non-id fields become the SET values. Null fields are not written, so
        // update never sets a column to null.
        MAP.put(UpdateContentValues.class, new ValuesMapper<UpdateContentValues>() {
            @Override
            public Object invoke(UpdateContentValues annotation, Method method, Object[] args) throws Throwable {
                StringBuilder whereClause = new StringBuilder();
                List<Field> idFieldList = new ArrayList<Field>();
                executeContentValues(method, args, whereClause, idFieldList);
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.update(table, values, whereClause, whereArgs);
            }
        });
        // Builds the same id where clause as the update mapper. The values filled alongside it are
        // ignored by delete.
        MAP.put(DeleteContentValues.class, new ValuesMapper<DeleteContentValues>() {
            @Override
            public Object invoke(DeleteContentValues annotation, Method method, Object[] args) throws Throwable {
                StringBuilder whereClause = new StringBuilder();
                List<Field> idFieldList = new ArrayList<Field>();
                executeContentValues(method, args, whereClause, idFieldList);
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.delete(table, whereClause, whereArgs);
            }
        });
        // Binds the single SQL string and converts the rows to the method's declared return type
        // (see executeSelect).
        MAP.put(Select.class, new BaseMapper<Select>() {
            @Override
            public Object invoke(Select select, Method method, Object[] args) throws Throwable {
                String sql = select.value();
                Map<String, Object> paramMap = parseParamMap(method, args);
                return executeSelect(method, sql, paramMap, args);
            }
        });
        // Only the first statement of the provider's result is run; any further entries of a
        // returned String[] are ignored for selects.
        MAP.put(SelectProvider.class, new BaseMapper<SelectProvider>() {
            @Override
            public Object invoke(SelectProvider selectProvider, Method method, Object[] args) throws Throwable {
                Map<String, Object> paramMap = parseParamMap(method, args);
                return executeSelect(method,
                        provideSqls(method, selectProvider.type(), selectProvider.value(), paramMap, args)[0],
                        paramMap, args);
            }
        });
        // Gives a where builder of null but a non-null id list. Id fields are therefore written as
        // ordinary insert values and are also collected into idList, which executeSync uses as the
        // record id of the sync row.
        MAP.put(SyncInsertContentValues.class, new ValuesMapper<SyncInsertContentValues>() {
            @Override
            public Object invoke(SyncInsertContentValues annotation, Method method, Object[] args) throws Throwable {
                executeContentValues(method, args, null, new ArrayList<Field>());
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.insert(table, null, values);
            }

            // Runs after the insert, inside the same transaction, for every record of the call.
            @Override
            protected void executeSync(SQLiteDatabase wdb, Object record, String table, List<String> idList) {
                saveOrUpdate(wdb, XKSyncOperation.INSERT, record, table, idList);
            }
        });
        MAP.put(SyncUpdateContentValues.class, new ValuesMapper<SyncUpdateContentValues>() {
            @Override
            public Object invoke(SyncUpdateContentValues annotation, Method method, Object[] args) throws Throwable {
                StringBuilder whereClause = new StringBuilder();
                List<Field> idFieldList = new ArrayList<Field>();
                executeContentValues(method, args, whereClause, idFieldList);
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.update(table, values, whereClause, whereArgs);
            }

            @Override
            protected void executeSync(SQLiteDatabase wdb, Object record, String table, List<String> idList) {
                saveOrUpdate(wdb, XKSyncOperation.UPDATE, record, table, idList);
            }
        });
        MAP.put(SyncDeleteContentValues.class, new ValuesMapper<SyncDeleteContentValues>() {
            @Override
            public Object invoke(SyncDeleteContentValues annotation, Method method, Object[] args) throws Throwable {
                StringBuilder whereClause = new StringBuilder();
                List<Field> idFieldList = new ArrayList<Field>();
                executeContentValues(method, args, whereClause, idFieldList);
                return null;
            }

            @Override
            protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                    String[] whereArgs) {
                wdb.delete(table, whereClause, whereArgs);
            }

            @Override
            protected void executeSync(SQLiteDatabase wdb, Object record, String table, List<String> idList) {
                saveOrUpdate(wdb, XKSyncOperation.DELETE, record, table, idList);
            }
        });
    }

    /**
     * Sets the code read by the next getSQLiteHelper call on this thread only. Call it right
     * before the mapper call it is meant for, since any earlier mapper call on the thread consumes
     * and clears it.
     */
    public static void setThreadRelativePhrCode(String relativePhrCode) {
        relativePhrCodeThreadLocal.set(relativePhrCode);
    }

    /**
     * Entry point for every call on the proxy. Annotation instances are proxies themselves, so the
     * annotation interface is found among getClass().getInterfaces() and used as the MAP key. The
     * first annotation, in getAnnotations() order, with a registered mapper handles the call. A
     * method with no such annotation returns null.
     */
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        for (Annotation annotation : method.getAnnotations()) {
            for (Class<?> interfaceClass : annotation.getClass().getInterfaces()) {
                BaseMapper<?> baseMapper = MAP.get(interfaceClass);
                if (baseMapper != null) {
                    return baseMapper.invokeMethod(annotation, method, args);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static abstract class BaseMapper<A extends Annotation> {
        /**
         * A single Gson instance is shared by every mapper for the JSON columns of selects.
         */
        protected static final Gson gson = new Gson();

        /**
         * Casts the annotation to the type A that this mapper was registered for in MAP. invoke
         * only passes annotations whose interface is that key, so the cast matches.
         */
        protected Object invokeMethod(Annotation annotation, Method method, Object[] args) throws Throwable {
            Object result = invoke((A) annotation, method, args);
            return result;
        }

        protected abstract Object invoke(A annotation, Method method, Object[] args) throws Throwable;

        protected Map<String, Field> parsePersistenceColumn(Class<?> recordClass, List<Field> idFieldList) {
            Map<String, Field> map = new HashMap<String, Field>();
            // The subclass is scanned first and superclasses afterwards. When two fields share a
            // column name, the later put from the superclass wins.
            for (Class<?> clazz = recordClass; !Object.class.equals(clazz); clazz = clazz.getSuperclass()) {
                for (Field field : clazz.getDeclaredFields()) {
                    // Made accessible so fillContentValues can read private fields with field.get.
                    field.setAccessible(true);
                    for (Annotation annotation : field.getAnnotations()) {
                        if (annotation instanceof PersistenceColumn) {
                            PersistenceColumn persistenceColumn = (PersistenceColumn) annotation;
                            String columnName = persistenceColumn.name();
                            // An empty or blank name falls back to the Java field name, so
                            // @PersistenceColumn on field "age" maps column "age".
                            if (columnName == null || columnName.trim().isEmpty()) {
                                columnName = field.getName();
                            }
                            map.put(columnName, field);
                            if (persistenceColumn.isId() && idFieldList != null) {
                                idFieldList.add(field);
                            }
                        }
                    }
                }
            }
            return map;
        }

        /**
         * Refills values, the where clause and idList for one record and returns the where
         * arguments. The same containers are reused for every record of a batch, so they are reset
         * first.
         */
        protected String[] fillContentValues(Object record, Map<String, Field> columnMap, ContentValues values,
                StringBuilder whereClauseBuilder, List<Field> idFieldList, List<String> idList)
                throws IllegalAccessException {
            if (values != null) {
                values.clear();
            }
            List<String> whereArgList = null;
            if (whereClauseBuilder != null) {
                whereClauseBuilder.setLength(0);
                whereArgList = new ArrayList<String>();
            }
            // Sets the first idFieldList.size() slots of idList to null, appending slots when the
            // list is shorter. An id left null for this record therefore never keeps the previous
            // record's value.
            if (idFieldList != null && idList != null) {
                for (int size = idFieldList.size(), i = 0; i < size; i++) {
                    if (i < idList.size()) {
                        idList.set(i, null);
                    } else {
                        idList.add(null);
                    }
                }
            }
            for (Map.Entry<String, Field> entry : columnMap.entrySet()) {
                String columnName = entry.getKey();
                Field field = entry.getValue();
                Object value = field.get(record);
                // When id fields and a where clause are given, id fields only go into the where
                // clause and never into the values. Without a where clause, as for inserts, every
                // non-null column is written. Every value is stored as its toString() text.
                if (value != null && values != null
                        && (whereClauseBuilder == null || idFieldList == null || !idFieldList.contains(field))) {
                    values.put(columnName, value.toString());
                }
                // Example: id fields a=5 and b=null give the where clause "a=? AND b IS NULL" with
                // arguments ["5"]. The order of the terms follows the HashMap iteration, but each
                // argument is added together with its own "?", so they stay aligned.
                if (idFieldList != null && idFieldList.contains(field)) {
                    if (whereClauseBuilder != null && whereArgList != null) {
                        if (whereClauseBuilder.length() > 0) {
                            whereClauseBuilder.append(" AND ");
                        }
                        whereClauseBuilder.append(columnName);
                        if (value == null) {
                            whereClauseBuilder.append(" IS NULL");
                        } else {
                            whereClauseBuilder.append("=?");
                            whereArgList.add(value.toString());
                        }
                    }
                    if (idList != null && value != null) {
                        // idFieldList has been sorted by field name in executeContentValues, so
                        // idList holds the id values in that name order whatever order the map
                        // yields them in.
                        int index = idFieldList.indexOf(field);
                        idList.set(index, value.toString());
                    }
                }
            }
            // Returns null when nothing was bound, for example when there is no where builder or
            // every id value is null. The database calls then get null arguments.
            return whereArgList == null || whereArgList.isEmpty() ? null : whereArgList.toArray(new String[whereArgList
                    .size()]);
        }

        /**
         * Chooses the element type from the declared return type. For an array such as User[] it
         * is the component type, for a Collection such as List<User> it is the first class type
         * argument, and otherwise it is the return type itself. The rows are read by the overload
         * below and then reshaped.
         */
        protected Object executeSelect(Method method, String sql, Map<String, Object> paramMap, Object[] args)
                throws NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
            Class<?> returnType = method.getReturnType();
            Class<?> returnObjectType;
            if (returnType.isArray()) {
                returnObjectType = returnType.getComponentType();
            } else if (Collection.class.isAssignableFrom(returnType)) {
                returnObjectType = getGenericType(method.getGenericReturnType());
            } else {
                returnObjectType = returnType;
            }
            ArrayList<?> list = executeSelect(method, sql, paramMap, returnObjectType, args);
            Object o = list;
            if (returnType.isArray()) {
                Object values = Array.newInstance(returnObjectType, list.size());
                // The typed array from Array.newInstance is used so the result really has the
                // declared array type, e.g. User[] rather than Object[].
                o = list.toArray((Object[]) values);
            } else if (!Collection.class.isAssignableFrom(returnType)) {
                // A single-object return gets the first row, or null when the query returned no
                // rows. Any further rows are dropped. For Collection returns the ArrayList itself
                // is returned, so the declared type must accept an ArrayList.
                o = list.isEmpty() ? null : list.get(0);
            }
            return o;
        }

        /**
         * Binds the SQL, runs it on the readable database and builds one returnObjectType instance
         * per cursor row. Column positions are looked up once before the row loop.
         */
        protected ArrayList<?> executeSelect(Method method, String sql, Map<String, Object> paramMap,
                Class<?> returnObjectType, Object[] args) throws NoSuchFieldException, IllegalAccessException {
            List<String> selectionArgList = new ArrayList<String>();
            String s = parseSqlStatement(method, sql, paramMap, selectionArgList, args);
            String[] selectionArgs = selectionArgList.toArray(new String[selectionArgList.size()]);
            Cursor cursor = getSQLiteHelper().getReadableDatabase().rawQuery(s, selectionArgs);
            // Only fields declared directly on the return class are mapped. Fields inherited from
            // a superclass are not filled here, unlike parsePersistenceColumn, which walks
            // superclasses.
            Field[] fields = returnObjectType.getDeclaredFields();
            int[] columnIndices = new int[fields.length];
            int i;
            for (i = 0; i < fields.length; i++) {
                fields[i].setAccessible(true);
                PersistenceColumn persistenceColumn = fields[i].getAnnotation(PersistenceColumn.class);
                if (persistenceColumn != null) {
                    String columnName = persistenceColumn.name();
                    if (columnName.isEmpty()) {
                        columnName = fields[i].getName();
                    }
                    // getColumnIndex gives -1 for a column missing from the result, and such
                    // fields are skipped in the row loop. Unannotated fields keep index 0 but are
                    // skipped by the annotation check.
                    columnIndices[i] = cursor.getColumnIndex(columnName);
                }
            }
            try {
                ArrayList<Object> returnList = new ArrayList<Object>();
                while (cursor.moveToNext()) {
                    try {
                        // Needs an accessible no-argument constructor. If construction or any
                        // conversion below throws, the catch drops the whole row.
                        Object record = returnObjectType.newInstance();
                        for (i = 0; i < fields.length; i++) {
                            if (columnIndices[i] >= 0) {
                                PersistenceColumn persistenceColumn = fields[i].getAnnotation(PersistenceColumn.class);
                                if (persistenceColumn != null) {
                                    Class<?> fieldType = fields[i].getType();
                                    Object o;
                                    // A gsonType other than the NoGsonType marker is instantiated,
                                    // and its getType() supplies the full, possibly generic,
                                    // target type for Gson. isToJson alone decodes into the raw
                                    // field type.
                                    if (persistenceColumn.gsonType() != PersistenceColumn.NoGsonType.class) {
                                        String json = cursor.getString(columnIndices[i]);
                                        o = gson.fromJson(json, persistenceColumn.gsonType().newInstance().getType());
                                    } else if (persistenceColumn.isToJson()) {
                                        String json = cursor.getString(columnIndices[i]);
                                        o = gson.fromJson(json, fieldType);
                                    } else if (int.class.equals(fieldType) || Integer.class.equals(fieldType)) {
                                        o = cursor.getInt(columnIndices[i]);
                                    } else if (double.class.equals(fieldType) || Double.class.equals(fieldType)) {
                                        o = cursor.getDouble(columnIndices[i]);
                                    } else if (float.class.equals(fieldType) || Float.class.equals(fieldType)) {
                                        o = cursor.getFloat(columnIndices[i]);
                                    } else if (long.class.equals(fieldType) || Long.class.equals(fieldType)) {
                                        o = cursor.getLong(columnIndices[i]);
                                    } else if (short.class.equals(fieldType) || Short.class.equals(fieldType)) {
                                        o = cursor.getShort(columnIndices[i]);
                                    } else if (boolean.class.equals(fieldType) || Boolean.class.equals(fieldType)) {
                                        // Booleans are read as text: "true" in any case gives
                                        // true, while "1", "false" or a null column give false.
                                        o = Boolean.valueOf(cursor.getString(columnIndices[i]));
                                    } else if (String.class.equals(fieldType)) {
                                        o = cursor.getString(columnIndices[i]);
                                    } else if (fieldType.isEnum()) {
                                        String stringValue = cursor.getString(columnIndices[i]);
                                        if (stringValue == null) {
                                            // A null enum column leaves the field at its default
                                            // value instead of failing in valueOf.
                                            continue;
                                        }
                                        // valueOf needs the stored text to be an exact constant
                                        // name. An unknown name throws and the row is dropped by
                                        // the catch below.
                                        o = fieldType.getMethod("valueOf", new Class<?>[] { String.class })
                                                .invoke(null, new Object[] { stringValue });
                                    } else {
                                        // Field types not handled above, other than byte[], are
                                        // skipped and keep their default value.
                                        if (!byte[].class.equals(fieldType)) {
                                            continue;
                                        }
                                        o = cursor.getBlob(columnIndices[i]);
                                    }
                                    fields[i].set(record, o);
                                }
                            }
                        }
                        returnList.add(record);
                    } catch (Exception e) {
                        // Errors are logged per row and reading continues. The caller therefore
                        // gets only the rows that converted fully, with no exception.
                        Log.e("selectWithMap", e.getMessage(), e);
                    }
                }
                return returnList;
            } finally {
                // The cursor is closed after all rows are read, whether the loop ends normally or
                // throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        /**
         * Replaces each #{key} placeholder with '?' and collects the bound values in order.
         */
        protected String parseSqlStatement(Method method, String sql, Map<String, Object> paramMap,
                List<String> selectionArgList, Object[] args) throws NoSuchFieldException, IllegalArgumentException,
                IllegalAccessException {
            // Clears the argument list first, because executeWritableSqls reuses one list across
            // statements.
            selectionArgList.clear();
            StringBuilder sb = new StringBuilder();
            int last = 0;
            int end;
            // Example: "SELECT * FROM t WHERE id=#{user.id} AND n=#{name}" becomes "SELECT * FROM
            // t WHERE id=? AND n=?" with arguments [value of user.id, value of name], in textual
            // order. Each "#{" needs a later "}". Otherwise indexOf returns -1 and substring
            // throws.
            for (int i = sql.indexOf("#{"); i >= 0; i = sql.indexOf("#{", last)) {
                sb.append(sql.subSequence(last, i)).append('?');
                end = sql.indexOf("}", i);
                String key = sql.substring(i + 2, end);
                last = end + 1;
                Object value = parseValue(paramMap, key);
                // Every argument is bound as a string, and a null value is bound as the empty
                // string, not as SQL NULL.
                selectionArgList.add(value == null ? "" : value.toString());
            }
            sb.append(sql.substring(last));
            return sb.toString();
        }

        protected Object parseValue(Map<String, Object> paramMap, String key) throws NoSuchFieldException,
                IllegalAccessException {
            String[] keys = key.split("\\.");
            Object value = paramMap.get(keys[0]);
            return parseValue(value, keys, 1);
        }

        /**
         * Walks one field per step. A null at any step makes the whole result null, and running
         * out of names returns the current object.
         */
        protected Object parseValue(Object value, String[] fieldNames, int index) throws NoSuchFieldException,
                IllegalArgumentException, IllegalAccessException {
            Object o;
            if (value == null) {
                o = null;
            } else if (index >= fieldNames.length) {
                o = value;
            } else {
                // getDeclaredField looks only at the runtime class itself, so a field inherited
                // from a superclass throws NoSuchFieldException.
                Field field = value.getClass().getDeclaredField(fieldNames[index]);
                field.setAccessible(true);
                o = parseValue(field.get(value), fieldNames, index + 1);
            }
            return o;
        }

        /**
         * Builds the name-to-argument map used by every #{...} lookup. Arguments without a name
         * are not reachable from SQL, and a repeated name keeps the later argument.
         */
        protected Map<String, Object> parseParamMap(Method method, Object[] args) {
            Map<String, Object> map = new HashMap<String, Object>();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            Params params = method.getAnnotation(Params.class);
            // @Params on the method names arguments by position, but only when it has exactly one
            // entry per argument. With any other count the code falls back to @Param on each
            // parameter.
            if (params != null && params.value().length == args.length) {
                Param[] ps = params.value();
                for (int i = 0; i < ps.length; ++i) {
                    if (ps[i] != null) {
                        String paramName = ps[i].value();
                        map.put(paramName, args[i]);
                    }
                }
            } else {
                for (int i = 0; i < parameterAnnotations.length; i++) {
                    Annotation[] annotations = parameterAnnotations[i];
                    for (Annotation annotation : annotations) {
                        if (annotation instanceof Param) {
                            String paramName = ((Param) annotation).value();
                            map.put(paramName, args[i]);
                        }
                    }
                }
            }
            return map;
        }

        /**
         * Calls a provider method to produce SQL and always returns it as an array. A new provider
         * instance is created for every call, so the provider class needs a no-argument
         * constructor.
         */
        protected String[] provideSqls(Method method, Class<?> providerClass, String providerMethodName,
                Map<String, Object> paramMap, Object[] args) throws IllegalArgumentException, IllegalAccessException,
                InvocationTargetException, InstantiationException, NoSuchMethodException {
            Object result;
            // A null type falls back to @Provider on the declaring mapper interface. That
            // annotation must then be present, or getAnnotation returns null and .value() throws.
            if (providerClass == null) {
                providerClass = method.getDeclaringClass().getAnnotation(Provider.class).value();
            }
            try {
                // Lookup order is: a method with the same parameter types, called with the raw
                // arguments; then one taking a Map, called with the @Param map; then one with no
                // parameters.
                Method providerMethod = providerClass.getDeclaredMethod(providerMethodName, method.getParameterTypes());
                result = providerMethod.invoke(providerClass.newInstance(), args);
            } catch (NoSuchMethodException e) {
                try {
                    Method providerMethod = providerClass.getDeclaredMethod(providerMethodName, Map.class);
                    result = providerMethod.invoke(providerClass.newInstance(), paramMap);
                } catch (NoSuchMethodException e1) {
                    Method providerMethod = providerClass.getDeclaredMethod(providerMethodName);
                    result = providerMethod.invoke(providerClass.newInstance());
                }
            }
            // A String[] result is used as is. Any other result becomes a single statement through
            // toString(), and a null result throws here.
            if (result instanceof String[]) {
                result = (String[]) result;
            } else {
                result = new String[] { result.toString() };
            }
            return (String[]) result;
        }

        /**
         * Returns the first type argument that is a plain class, e.g. User for List<User>. A
         * wildcard or type variable such as List<? extends User> or List<T> gives null.
         */
        protected Class<?> getGenericType(Type type) {
            if (type instanceof ParameterizedType) {
                ParameterizedType paramType = (ParameterizedType) type;
                Type[] actualTypes = paramType.getActualTypeArguments();
                for (Type aType : actualTypes) {
                    if (aType instanceof Class) {
                        return (Class<?>) aType;
                    }
                }
            }
            return null;
        }

        /**
         * Reads and clears the thread-local code in one step, so a code set by
         * setThreadRelativePhrCode applies to exactly one lookup. For example, after setting "X",
         * the first mapper call uses "X" and the next one passes null.
         */
        protected SQLiteOpenHelper getSQLiteHelper() {
            String relativePhrCode = relativePhrCodeThreadLocal.get();
            relativePhrCodeThreadLocal.set(null);
            return XKBaseApplication.getInstance().getSQLiteOpenHelper(relativePhrCode);
        }
    }

    /**
     * Base for mappers that write whole record objects. Subclasses choose the database call in
     * execute and may add a sync entry in executeSync.
     */
    @SuppressWarnings("unchecked")
    protected static abstract class ValuesMapper<A extends Annotation> extends BaseMapper<A> {
        /**
         * Receives the values, where clause and arguments prepared by fillContentValues for one
         * record.
         */
        protected abstract void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                String[] whereArgs);

        protected void executeContentValues(Method method, Object[] args, StringBuilder whereClause,
                List<Field> idFieldList) throws IllegalAccessException {
            Object[] records;
            Class<?> updateObjectType = method.getParameterTypes()[0];
            if (updateObjectType.isArray()) {
                updateObjectType = updateObjectType.getComponentType();
                records = (Object[]) args[0];
            } else {
                records = new Object[] { args[0] };
            }
            // The table comes from the record class, not from the mapper interface or method.
            String tableName = updateObjectType.getAnnotation(PersistenceTable.class).value();
            SQLiteDatabase wdb = getSQLiteHelper().getWritableDatabase();
            try {
                Map<String, Field> columnMap = parsePersistenceColumn(updateObjectType, idFieldList);
                if (idFieldList != null) {
                    // Sorts the id fields by name so composite ids have a fixed order, e.g. fields
                    // "b" and "a" give idList [a, b] and the sync id "a|b".
                    Collections.sort(idFieldList, new Comparator<Field>() {
                        @Override
                        public int compare(Field lhs, Field rhs) {
                            String ln = lhs == null ? null : lhs.getName();
                            String rn = rhs == null ? null : rhs.getName();
                            return ln == null ? (rn == null ? 0 : -1) : ln.compareTo(rn);
                        }
                    });
                }
                ContentValues values = new ContentValues();
                List<String> idList = new ArrayList<String>();
                // The transaction is opened before any record is written. setTransactionSuccessful
                // is reached only if every record succeeds, and endTransaction in finally then
                // commits or rolls back.
                wdb.beginTransaction();
                for (Object record : records) {
                    String[] whereArgs = fillContentValues(record, columnMap, values, whereClause, idFieldList, idList);
                    execute(wdb, tableName, values, whereClause == null ? null : whereClause.toString(), whereArgs);
                    // Runs after the record's own write, with idList freshly refilled by
                    // fillContentValues for this record.
                    executeSync(wdb, record, tableName, idList);
                }
                wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
            }
        }

        /**
         * Does nothing by default. The Sync* value mappers override it to record a sync entry.
         */
        protected void executeSync(SQLiteDatabase wdb, Object record, String table, List<String> idList) {
        }

        /**
         * Records a sync entry only for XKSyncEntity records that have id fields. Other records
         * are written without one.
         */
        protected void saveOrUpdate(SQLiteDatabase db, XKSyncOperation syncOperation, Object record, String tableName,
                List<String> idList) {
            if (record instanceof XKSyncEntity && idList != null && !idList.isEmpty()) {
                String recordId;
                if (idList.size() == 1) {
                    recordId = idList.get(0);
                } else {
                    // Composite ids are joined with "|", e.g. ids ["5", "7"] give "5|7". A null id
                    // is appended as the text "null".
                    StringBuilder sb = new StringBuilder();
                    for (String id : idList) {
                        if (sb.length() > 0) {
                            sb.append("|");
                        }
                        sb.append(id);
                    }
                    recordId = sb.toString();
                }
                saveOrUpdate(db, syncOperation, tableName, recordId);
            }
        }

        // The sync row goes to the database and transaction of the data write.
        protected void saveOrUpdate(SQLiteDatabase db, XKSyncOperation syncOperation, String tableName, String recordId) {
            // Looks up a pending entry keyed by table and record id and merges the new operation
            // into it.
            Cursor cursor = null;
            try {
                String[] selectionArgs = new String[] { tableName, recordId };
                cursor = db.query("cloud_sync_operation", null,
                        "tableName=? AND recordId=?",
                        selectionArgs, null, null, null);
                // With no entry yet, the operation is inserted as is. The cursor is closed before
                // the write.
                if (!cursor.moveToNext()) {
                    cursor.close();
                    db.insert("cloud_sync_operation", null,
                            newContentValues(tableName, recordId, syncOperation));
                } else if (syncOperation == XKSyncOperation.DELETE) {
                    XKSyncOperation recordOperation = XKSyncOperation.valueOf(cursor.getString(cursor
                            .getColumnIndex("operationType")));
                    cursor.close();
                    // A delete after a pending INSERT removes the entry, so neither operation
                    // remains queued.
                    if (recordOperation == XKSyncOperation.INSERT) {
                        db.delete("cloud_sync_operation",
                                "tableName=? AND recordId=?", selectionArgs);
                    } else if (recordOperation == XKSyncOperation.UPDATE) {
                        // A delete after a pending UPDATE turns the entry into DELETE and
                        // refreshes its time. The key columns are removed from the values because
                        // they are already matched by the where clause.
                        ContentValues values = newContentValues(tableName, recordId, syncOperation);
                        values.remove("tableName");
                        values.remove("recordId");
                        db.update("cloud_sync_operation", values,
                                "tableName=? AND recordId=?", selectionArgs);
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        /**
         * Builds a full entry row: the key columns, the operation name as text, and the time value
         * produced by DateTimeHelper.minus.fdt().
         */
        private ContentValues newContentValues(String tableName, String recordId, XKSyncOperation syncOperation) {
            ContentValues values = new ContentValues();
            values.put("tableName", tableName);
            values.put("recordId", recordId);
            values.put("operationType", syncOperation.toString());
            values.put("opeartionTime",
                    DateTimeHelper.minus.fdt());
            return values;
        }
    }

    /**
     * Base for mappers that run SQL text rather than record objects. They reuse ValuesMapper's
     * sync bookkeeping through saveOrUpdate.
     */
    @SuppressWarnings("unchecked")
    protected static abstract class SyncMapper<A extends Annotation> extends ValuesMapper<A> {
        /**
         * Does nothing. SQL-text mappers write through executeWritableSqls, not through
         * executeContentValues.
         */
        @Override
        protected void execute(SQLiteDatabase wdb, String table, ContentValues values, String whereClause,
                String[] whereArgs) {
        }

        protected void executeWritableSqls(A annotation, Method method, String[] sqls, Map<String, Object> paramMap,
                Object[] args) throws IllegalArgumentException, NoSuchFieldException, IllegalAccessException {
            List<String> selectionArgList = new ArrayList<String>();
            SQLiteDatabase wdb = getSQLiteHelper().getWritableDatabase();
            try {
                wdb.beginTransaction();
                for (String sql : sqls) {
                    sql = parseSqlStatement(method, sql, paramMap, selectionArgList, args);
                    String[] bindArgs = selectionArgList.toArray(new String[selectionArgList.size()]);
                    wdb.execSQL(sql, bindArgs);
                    SyncValueExpression syncValueExpression = method.getAnnotation(SyncValueExpression.class);
                    if (syncValueExpression != null) {
                        // The expression is a dotted @Param path resolved like a #{...}
                        // placeholder, e.g. "record.id". Its text becomes the record id of the
                        // sync entry.
                        Object value = parseValue(paramMap, syncValueExpression.value());
                        if (value != null) {
                            String tableName = parseTableName(method);
                            XKSyncOperation syncOperation = parseSyncOperation(annotation);
                            saveOrUpdate(wdb, syncOperation, tableName, value.toString());
                        }
                    }
                }
                wdb.setTransactionSuccessful();
            } finally {
                wdb.endTransaction();
            }
        }

        private String parseTableName(Method method) {
            PersistenceTable persistenceTable = method.getAnnotation(PersistenceTable.class);
            if (persistenceTable == null) {
                persistenceTable = method.getDeclaringClass().getAnnotation(PersistenceTable.class);
            }
            String tableName = persistenceTable.value();
            return tableName;
        }

        /**
         * Takes the first six letters of the upper-cased annotation name as the operation: Insert
         * gives INSERT, UpdateProvider gives UPDATEPROVIDER and then UPDATE, and DeleteProvider
         * gives DELETE.
         */
        private XKSyncOperation parseSyncOperation(A annotation) {
            return XKSyncOperation.valueOf(annotation.annotationType().getSimpleName().toUpperCase(Locale.ENGLISH)
                    .substring(0, 6));
        }
    }
}
