package cyvofen.service.setting.persistence.sqlite;

import android.database.Cursor;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.setting.persistence.XKSettingDao;

/**
 * 设定值存于通用数据库的 notification_reminder_table(key, value)，value 为 "true"/"false"
 */
public class XKSettingSQLite extends XKBaseSQLiteSupport implements XKSettingDao {

	public XKSettingSQLite() {
		super(DatabaseCategory.COMMON);
	}

	@Override
	public void setEnabled(String key, boolean enabled) {
		getWritableDatabase().execSQL("DELETE FROM notification_reminder_table WHERE key=?", new String[] { key });
		getWritableDatabase().execSQL("INSERT INTO notification_reminder_table(key, value) VALUES(?, ?)",
				new String[] { key, String.valueOf(enabled) });
	}

	@Override
	public boolean isEnabled(String key, boolean defaults) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM notification_reminder_table WHERE key=?",
				new String[] { key });
		try {
			return cursor.moveToFirst() ? Boolean.valueOf(cursor.getString(0)) : defaults;
		} finally {
			cursor.close();
		}
	}
}
