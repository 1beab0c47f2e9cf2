package cyvofen.service.setting.persistence;

import cyvofen.service.common.sqlite.DaoSqlite;
import cyvofen.service.setting.persistence.sqlite.XKSettingSQLite;

/**
 * 设定值（键 - 布尔值）的本地存储
 */
@DaoSqlite(support = XKSettingSQLite.class)
public interface XKSettingDao {

	public void setEnabled(String key, boolean enabled);

	/** 没有存储该键时返回defaults */
	public boolean isEnabled(String key, boolean defaults);
}
