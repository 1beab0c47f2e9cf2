/*
 * Stores a last-sync time string once overall and once per relative code.
 */
package cyvofen.service.common.sqlite;

/**
 * 可按关注人（亲属）区分最后同步时间的DAO
 */
public interface XKRelativeDAO {

	String getLastSyncTime();

	void setLastSyncTime(String time);

	String getLastSyncTime(String relativePhrCode);

	void setLastSyncTime(String relativePhrCode, String time);
}
