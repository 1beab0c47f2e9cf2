/*
 * Writes to an Android SQLiteDatabase and, alongside each entity insert, update or delete, keeps a
 * CloudSyncOperation log row per table and record id that describes what must later be synced. Raw
 * insert, update, delete and execSQL calls hold the shared writeLock when the inherited withLock
 * flag is set. The SQLiteWritableTable batch methods run every row change and its log change
 * inside one transaction through run, and report failure as false. They take the target table from
 * the inherited tableName when it is set, and otherwise from each request. modifySyncOperation
 * merges a new operation with any operation already logged for the same record.
 */
package cyvofen.service.common.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;

import cyvofen.service.common.DateTimeHelper;
import cyvofen.service.common.sqlite.database.Delete;
import cyvofen.service.common.sqlite.database.Insert;
import cyvofen.service.common.sqlite.database.SQLiteWritableTable;
import cyvofen.service.common.sqlite.database.Sync;
import cyvofen.service.common.sqlite.database.Update;

public class SQLiteWritableDatabase extends SQLiteBaseDatabase<SQLiteWritableDatabase> implements SQLiteWritableTable {

    /**
     * Record id of a special row that clearSyncOperation keeps while it removes the other log rows
     * of a table.
     */
    private static final String SYNC_TIME_SPECIAL_ID = "$$$SYNC$$$TIME$$$";

    /**
     * Log table holding one row per (tableName, recordId), with the pending operation, its time
     * and an optional sync key.
     */
    private static final String TABLE_NAME = "CloudSyncOperation";

    private static final String TABLE_NAME_FIELD = "tableName";

    private static final String RECORD_ID_FIELD = "recordId";

    private static final String OPERATION_TYPE_FIELD = "operationType";

    private static final String OPERATION_TIME_FIELD = "opeartionTime";

    private static final String SYNC_KEY_FIELD = "syncKey";

    // tableName=? AND recordId=?
    private static final String WHERE_CLAUSE = new StringBuilder().append(TABLE_NAME_FIELD).append("=? AND ")
            .append(RECORD_ID_FIELD)
            .append("=?")
            .toString();

    // tableName=? AND recordId NOT IN ('$$$SYNC$$$TIME$$$')
    private static final String CLEAR_CLAUSE = new StringBuilder().append(TABLE_NAME_FIELD).append("=? AND ")
            .append(RECORD_ID_FIELD)
            .append(" NOT IN ('").append(SYNC_TIME_SPECIAL_ID).append("')").toString();

    private Lock writeLock;

    /**
     * Work to run inside one transaction; it receives this database, so calls made through it
     * share that transaction.
     */
    public interface Transaction<R> {
        R run(SQLiteWritableDatabase db);
    }

    SQLiteWritableDatabase(SQLiteDatabase sqliteDatabase, Lock writeLock) {
        super(sqliteDatabase, false);

        this.writeLock = writeLock;
    }


    public long insert(String table, String nullColumnHack, ContentValues values) {
        // With withLock off, the call goes straight to SQLite; otherwise writeLock is held for
        // just this statement and released in finally, even when SQLite throws.
        if (!withLock) {
            return sqliteDatabase.insert(table, nullColumnHack, values);
        }
        try {
            writeLock.lock();
            return sqliteDatabase.insert(table, nullColumnHack, values);
        } finally {
            writeLock.unlock();
        }
    }

    public int update(String table, ContentValues values, String whereClause, String... whereArgs) {
        if (!withLock) {
            return sqliteDatabase.update(table, values, whereClause, whereArgs);
        }
        try {
            writeLock.lock();
            return sqliteDatabase.update(table, values, whereClause, whereArgs);
        } finally {
            writeLock.unlock();
        }
    }

    public int delete(String table, String whereClause, String... whereArgs) {
        if (!withLock) {
            return sqliteDatabase.delete(table, whereClause, whereArgs);
        }
        try {
            writeLock.lock();
            return sqliteDatabase.delete(table, whereClause, whereArgs);
        } finally {
            writeLock.unlock();
        }
    }


    public void execSQL(String sql) throws SQLException {
        if (!withLock) {
            sqliteDatabase.execSQL(sql);
            return;
        }
        try {
            writeLock.lock();
            sqliteDatabase.execSQL(sql);
        } finally {
            writeLock.unlock();
        }
    }

    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        if (!withLock) {
            sqliteDatabase.execSQL(sql, bindArgs);
            return;
        }
        try {
            writeLock.lock();
            sqliteDatabase.execSQL(sql, bindArgs);
        } finally {
            writeLock.unlock();
        }
    }


    /**
     * The transaction is marked successful only when t.run returns normally. If t.run throws, the
     * mark is skipped, so endTransaction rolls everything back and the exception propagates.
     */
    public <R> R run(Transaction<R> t) {
        try {
            sqliteDatabase.beginTransaction();
            R r = t.run(this);
            sqliteDatabase.setTransactionSuccessful();
            return r;
        } finally {
            sqliteDatabase.endTransaction();
        }
    }

    // cyvofen.service.common.sqlite.database.SQLiteWritableTable start ///////

    @Override
    public boolean insert(Insert... inserts) {
        return insert(Arrays.asList(inserts));
    }

    @Override
    public boolean insert(final List<Insert> insertList) {
        // Each row and its sync record share one transaction. Any exception, or a row that the
        // database refuses, rolls all of them back and gives false.
        try {
            return run(new Transaction<Boolean>() {
                @Override
                public Boolean run(SQLiteWritableDatabase db) {
                    for (Insert insert : insertList) {
                        ContentValues cv = insert.getContentValues();
                        String actualTbName = SQLiteWritableDatabase.this.tableName == null? insert.getTableName()
                                : SQLiteWritableDatabase.this.tableName;
                        // SQLiteDatabase.insert returns -1 on failure; throwing here is how that
                        // result reaches run and triggers the rollback.
                        if (SQLiteWritableDatabase.this.insert(actualTbName, null, cv) == -1) {
                            throw new SQLException("insert into " + actualTbName + " failed");
                        }
                        modifySyncOperation(insert, actualTbName, XKSyncOperation.INSERT);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean update(Update... updates) {
        return update(Arrays.asList(updates));
    }

    @Override
    public boolean update(final List<Update> updateList) {
        try {
            return run(new Transaction<Boolean>() {
                @Override
                public Boolean run(SQLiteWritableDatabase db) {
                    for (Update update : updateList) {
                        ContentValues cv = update.getContentValues();
                        String actualTbName = SQLiteWritableDatabase.this.tableName == null? update.getTableName()
                                : SQLiteWritableDatabase.this.tableName;
                        String whereClause = update.getWhereClause();
                        String[] whereArgs = update.getWhereArgs();
                        // The affected row count is ignored, so an update that matches no rows
                        // still logs an UPDATE for the record.
                        SQLiteWritableDatabase.this.update(actualTbName, cv, whereClause, whereArgs);
                        modifySyncOperation(update, actualTbName, XKSyncOperation.UPDATE);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
        }
        // Reached only when the transaction threw; the exception itself is discarded.
        return false;
    }

    @Override
    public boolean delete(Delete... deletes) {
        return delete(Arrays.asList(deletes));
    }

    @Override
    public boolean delete(final List<Delete> deleteList) {
        try {
            return run(new Transaction<Boolean>() {
                @Override
                public Boolean run(SQLiteWritableDatabase db) {
                    for (Delete delete : deleteList) {
                        delete.getContentValues();
                        String actualTbName = SQLiteWritableDatabase.this.tableName == null? delete.getTableName()
                                : SQLiteWritableDatabase.this.tableName;
                        String whereClause = delete.getWhereClause();
                        String[] whereArgs = delete.getWhereArgs();
                        // Deleted rows are not counted, so a delete that matched nothing still
                        // goes through modifySyncOperation.
                        SQLiteWritableDatabase.this.delete(actualTbName, whereClause, whereArgs);
                        modifySyncOperation(delete, actualTbName, XKSyncOperation.DELETE);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
        }
        return false;
    }

    //modify local operation table
    private void modifySyncOperation(Sync<?> sync, String tableName, XKSyncOperation sync_op){
        // Logging happens when either the database-wide flag or the request's own flag asks for
        // it.
        if(!withSyncOperation && !sync.isWithSyncOperation()){
            return;
        }
        boolean recordNotFound = false;
        boolean insertToUpdate = false;
        boolean updateToDel = false;
        String recordId = sync.getRecordId();
        Cursor cursor = null;
        try {
            // Queries sqliteDatabase directly rather than through the locked helpers, inside the
            // caller's transaction; only the first matching row is read.
            cursor = this.sqliteDatabase.query(TABLE_NAME, null, WHERE_CLAUSE, new String[] {tableName, recordId}, null, null, null);
            if(cursor.moveToNext()){
                // When a row already exists, INSERT and UPDATE leave it untouched. DELETE changes
                // it only when the logged operation is INSERT or UPDATE. Example: a logged INSERT
                // followed by an UPDATE stays INSERT, a logged UPDATE followed by a DELETE becomes
                // DELETE, and a logged INSERT followed by a DELETE removes the row.
                if(sync_op == XKSyncOperation.DELETE){
                    //a delete on a recorded operation only changes these two cases:
                    String operationType = cursor.getString(cursor.getColumnIndex(OPERATION_TYPE_FIELD));
                    // An operationType string that matches no XKSyncOperation constant makes
                    // valueOf throw IllegalArgumentException, which aborts the whole batch
                    // transaction.
                    XKSyncOperation syncOp = XKSyncOperation.valueOf(operationType);
                    if(syncOp == XKSyncOperation.INSERT){
                        // 1).insert--delete : delete this record from xksq operation table directly
                        insertToUpdate = true;
                    }else if(syncOp == XKSyncOperation.UPDATE){
                        // 2).update--delete : record modified operation from update to delete
                        updateToDel = true;
                    }
                }
            }else {
                recordNotFound = true;
            }
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }
        String syncKey = sync.getSyncKey();
        //no recorded operation yet: record it with the requested operation
        if(recordNotFound){
            // This applies to deletes as well: a delete on an unrecorded row is stored as DELETE.
            insert(TABLE_NAME, null, newContentValues(tableName, recordId, sync_op, syncKey));
        }else if(insertToUpdate){
            // A logged INSERT followed by a DELETE drops the row, so nothing about the record is
            // left to sync.
            delete(TABLE_NAME, WHERE_CLAUSE, tableName, recordId);
        }else if(updateToDel){
            ContentValues cv = newContentValues(tableName, recordId, XKSyncOperation.DELETE, syncKey);
            // remove tableName,recordId cause of them are used for where clause
            cv.remove(TABLE_NAME_FIELD);
            cv.remove(RECORD_ID_FIELD);
            // update contentValue , set operationType field to DELETE
            update(TABLE_NAME, cv, WHERE_CLAUSE, tableName, recordId);
        }
    }

    /**
     * Builds a full log row. The opeartionTime column is set from DateTimeHelper.minus.fdt() on
     * every call, and syncKey is put only when non-null, so an update with a null key leaves the
     * stored key unchanged.
     */
    private ContentValues newContentValues(String tableName, String recordId, XKSyncOperation sync_op, String sync_key ){
        ContentValues cv = new ContentValues();
        cv.put(TABLE_NAME_FIELD, tableName);
        cv.put(RECORD_ID_FIELD, recordId);
        cv.put(OPERATION_TYPE_FIELD, sync_op.name());
        cv.put(OPERATION_TIME_FIELD, DateTimeHelper.minus.fdt());
        if(sync_key != null){
            cv.put(SYNC_KEY_FIELD, sync_key);
        }
        return cv;
    }

    @Override
    public void clearSyncOperation() {
        if(tableName != null){
            // Removes every log row for this table except the SYNC_TIME_SPECIAL_ID row, and does
            // nothing when tableName is null.
            delete(TABLE_NAME, CLEAR_CLAUSE, tableName);
        }
    }

    @Override
    public void delSyncOperation(final String ...recordIds) {
        if(tableName != null){
            // All deletions share one transaction, so an exception from any of them rolls back the
            // rest and propagates to the caller, unlike the batch methods, which return false.
            this.run(new Transaction<Void>() {

                @Override
                public Void run(SQLiteWritableDatabase db) {
                    for(String recordId : recordIds){
                        delete(TABLE_NAME, WHERE_CLAUSE, tableName, recordId);
                    }
                    return null;
                }
            });
        }
    }
}
