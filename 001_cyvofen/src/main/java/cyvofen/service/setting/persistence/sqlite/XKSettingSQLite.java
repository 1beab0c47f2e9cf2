/*
 * Keeps each boolean switch as one row of notification_reminder_table in the COMMON database. The
 * value is written as the text of String.valueOf and read back with Boolean.parseBoolean.
 */
package cyvofen.service.setting.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;

import cyvofen.service.common.sqlite.XKBaseSQLiteSupport;
import cyvofen.service.setting.persistence.XKSettingDao;

/**
 * 开关值：notification_reminder_table(key, value)，value 为 "true"/"false"
 */
public class XKSettingSQLite extends XKBaseSQLiteSupport implements XKSettingDao {

	private static final String TABLE = "notification_reminder_table";

	public XKSettingSQLite() {
		super(DatabaseCategory.COMMON);
	}

	@Override
	public void setEnabled(String key, boolean enabled) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", String.valueOf(enabled));
		// The "key" column is passed to insertOrUpdate as the column that identifies the row.
		insertOrUpdate(TABLE, values, "key");
	}

	@Override
	public boolean isEnabled(String key, boolean defaultValue) {
		Cursor cursor = getReadableDatabase().rawQuery("SELECT value FROM " + TABLE + " WHERE key=?", new String[] { key });
		try {
			// Only the first matching row is read. With no row the default is returned, and any
			// stored text other than "true" (case ignored) parses as false.
			return cursor.moveToFirst() ? Boolean.parseBoolean(cursor.getString(0)) : defaultValue;
		} finally {
			// Closed in finally so the cursor is released even when reading throws.
			cursor.close();
		}
	}
}
