/*
 * Holds the settings for one action button (its type, a resource id, its text and a click
 * listener) as a plain value object. The type, resource id and listener setters return this so
 * calls can be chained; setButtonText returns nothing and cannot join a chain.
 */
package cyvofen.frame;

import android.view.View;

public class ActionButton {

	private ActionButtonType type;

	private int resId;
	
	private String buttonText;

	private View.OnClickListener onClickListener;

	public ActionButtonType getType() {
		return type;
	}

	public ActionButton setType(ActionButtonType type) {
		this.type = type;
		return this;
	}

	public int getResId() {
		return resId;
	}

	public ActionButton setResId(int resId) {
		this.resId = resId;
		return this;
	}

	public View.OnClickListener getOnClickListener() {
		return onClickListener;
	}

	public ActionButton setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
		return this;
	}

	public String getButtonText() {
		return buttonText;
	}

	public void setButtonText(String buttonText) {
		this.buttonText = buttonText;
	}
	
}
