/*
 * Declares a key-to-boolean store: a setter, and a getter that returns the caller's default for a
 * key that was never saved.
 */
package cyvofen.service.setting.persistence;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.setting.persistence.sqlite.XKSettingSQLite;

/**
 * 开关值存储（表 notification_reminder_table）
 */
@DaoSqlite(support = XKSettingSQLite.class)
public interface XKSettingDao {

	public void setEnabled(String key, boolean enabled);

	/**
	 * 没有保存过时返回默认值
	 */
	public boolean isEnabled(String key, boolean defaultValue);
}
