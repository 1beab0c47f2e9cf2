/*
 * Base for entities that carry a pending sync operation and its time. Each entity maps its local
 * id from getEntityId to a server id, kept in a separate SQLite database, terminal.server.id.db,
 * in table map with columns tId and sId. init must run first, because the static helper it creates
 * is shared by every entity. setServerId writes the mapping, and getServerId, getServerIdAsInt and
 * getEntityServerId read it back, falling back to the local id.
 */
package cyvofen.service.common.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.Serializable;

/**
 * 同步实体基类
 *
 */
public abstract class XKSyncEntity implements Serializable {

    private static final long serialVersionUID = 6381284978171501241L;

    /**
     * Null until init runs: getServerId then throws NullPointerException, and setServerId
     * throws a RuntimeException.
     */
    private static SQLiteOpenHelper ID_OPEN_HELPER;

    private XKSyncOperation syncOperation;

    private String operationTime;

    //实体在本地的唯一标识，用于映射服务端id
    public abstract String getEntityId();

    public static void init(Context ctx) {
        // Each call replaces the helper. onCreate runs only when the database file is first
        // created, and with version 1 and an empty onUpgrade the schema stays as created.
        ID_OPEN_HELPER = new SQLiteOpenHelper(ctx, "terminal.server.id.db", null, 1) {

            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS map (tId varchar, sId varchar)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    public final void setServerId(String serverId) {
        String entityId = getEntityId();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("sId", serverId);
            String whereClause = "tId=?";
            String[] whereArgs = new String[] { entityId };
            // Updates first and inserts with tId only when no row matched; any failure is
            // rethrown to the caller.
            int i = ID_OPEN_HELPER.getWritableDatabase().update("map", contentValues, whereClause, whereArgs);
            if (i == 0) {
                contentValues.put("tId", entityId);
                ID_OPEN_HELPER.getWritableDatabase().insert("map", null, contentValues);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public final void setServerId(int serverId) {
        setServerId(String.valueOf(serverId));
    }

    protected final String getServerId(String entityId) {
        String id = entityId;
        // A null id returns null without touching the database.
        if (id == null) return null;
        String serverId = null;
        Cursor cursor = null;
        try {
            cursor =
                    ID_OPEN_HELPER.getReadableDatabase().query("map", null, "tId=?",
                            new String[] { id }, null, null, null);
            // Only the first matching row is read if several rows share the same tId.
            if (cursor.moveToNext()) serverId = cursor.getString(cursor.getColumnIndex("sId"));
        } finally {
            if (cursor != null) cursor.close();
        }
        // fall back to the terminal id when no server id is mapped
        if (serverId != null) id = serverId;
        // Example: tId "42" mapped to sId "9001" returns "9001", while an unmapped "42" returns
        // "42".
        return id;
    }

    protected final int getServerIdAsInt(String entityId) {
        int num = 0;
        try {
            // Returns 0 when the id, mapped or not, is not a decimal integer; a null entityId also
            // ends here, because Integer.parseInt(null) throws NumberFormatException.
            num = Integer.parseInt(getServerId(entityId));
        } catch (NumberFormatException e) {}
        return num;
    }

    public final String getEntityServerId() {
        return getServerId(getEntityId());
    }

    public XKSyncOperation getSyncOperation() {
        return syncOperation;
    }

    public boolean needSyncToServer() {
        // False both when no operation was set and when it is NONE.
        return syncOperation != null && syncOperation != XKSyncOperation.NONE;
    }

    public void setSyncOperation(XKSyncOperation syncOperation) {
        this.syncOperation = syncOperation;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

}
