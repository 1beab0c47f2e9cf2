/*
 * Keeps each draft as a string entry in the application's private SharedPreferences file "draft".
 * The file is looked up again on every call. Each key holds at most one draft, and a later
 * setDraft overwrites the earlier one.
 */
package cyvofen.service.persistence.support;

import android.content.Context;
import android.content.SharedPreferences;

import cyvofen.frame.XKBaseApplication;
import cyvofen.service.common.service.XKBaseServiceSupport;
import cyvofen.service.persistence.XKPersistenceService;

/**
 * 草稿存在应用的SharedPreferences "draft"中
 */
public class XKPersistenceSupport extends XKBaseServiceSupport implements XKPersistenceService {

	private SharedPreferences drafts() {
		return XKBaseApplication.getInstance().getSharedPreferences("draft", Context.MODE_PRIVATE);
	}

	@Override
	public String getDraft(String key) {
		// The default of null makes a missing key come back as null.
		return drafts().getString(key, null);
	}

	@Override
	public void setDraft(String key, String text) {
		SharedPreferences.Editor editor = drafts().edit();
		if (text == null) {
			editor.remove(key);
		} else {
			editor.putString(key, text);
		}
		// commit writes synchronously and blocks the calling thread until the file is saved; its
		// boolean result is not checked.
		editor.commit();
	}
}
