/*
 * Contract for a writable table: choose the table, switch sync-operation tracking on or off, and
 * run batches of Insert, Update or Delete builders, passed as varargs or lists, each returning a
 * boolean.
 */
package cyvofen.service.common.sqlite.database;

import java.util.List;

public interface SQLiteWritableTable {

    public void delSyncOperation(String... syncKeys);

    public void clearSyncOperation();

    public SQLiteWritableTable withSyncOperation(boolean withSyncOperation);

    public SQLiteWritableTable forTable(String tableName);

    public boolean insert(Insert... insert);

    public boolean insert(List<Insert> insertList);

    public boolean delete(Delete... delete);

    public boolean delete(List<Delete> deleteList);

    public boolean update(Update... update);

    public boolean update(List<Update> updateList);
}
