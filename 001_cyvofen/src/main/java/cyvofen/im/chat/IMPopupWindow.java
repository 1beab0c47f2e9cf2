package cyvofen.im.chat;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup that opens above its anchor and closes when touched outside.
 */
public class IMPopupWindow extends PopupWindow {

	public IMPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height, true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}

	/**
	 * Shows the popup with its bottom edge at the anchor's top, moved right by xOffset.
	 */
	public void showAsDropUp(View anchor, int xOffset) {
		View content = getContentView();
		content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		showAsDropDown(anchor, xOffset, -(anchor.getHeight() + content.getMeasuredHeight()));
	}
}
