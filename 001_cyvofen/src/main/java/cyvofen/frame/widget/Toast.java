/*
 * Static helpers around the platform toast.
 */
package cyvofen.frame.widget;

import android.content.Context;

/**
 * 提示信息
 */
public class Toast {

	public static void showToast(Context context, String text) {
		// Uses the short display duration.
		showToast(context, text, false);
	}

	/**
	 * @param longTime true时显示较长时间
	 */
	public static void showToast(Context context, String text, boolean longTime) {
		// The toast is built and shown at once, and no handle is kept or returned.
		android.widget.Toast.makeText(context, text,
				longTime ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
	}
}
