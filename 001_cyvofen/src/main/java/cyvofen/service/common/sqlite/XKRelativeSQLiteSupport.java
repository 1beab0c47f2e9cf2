/*
 * Routes the no-argument last-sync-time getter and setter to the inherited keyed overloads, always
 * passing a null key.
 */
package cyvofen.service.common.sqlite;

/**
 * 关联记录的DAO基类<br>
 * 不使用按自己区分的lastSyncTime，读写时统一以null作为键
 */
public abstract class XKRelativeSQLiteSupport extends XKSyncSQLiteSupport implements XKRelativeDAO {

    public XKRelativeSQLiteSupport(XKBaseSQLiteSupport.DatabaseCategory dbCategory) {
        super(dbCategory);
    }

    @Override
    public String getLastSyncTime() {
        return getLastSyncTime(null);
    }

    @Override
    public void setLastSyncTime(String time) {
        setLastSyncTime(null, time);
    }
}
