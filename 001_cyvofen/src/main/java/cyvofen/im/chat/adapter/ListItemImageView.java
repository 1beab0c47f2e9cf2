/*
 * An ImageView with no behaviour of its own.
 */
package cyvofen.im.chat.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of a chat list row.
 */
public class ListItemImageView extends ImageView {

	/**
	 * The three constructors pass straight to the platform ones, so the view can be made in code
	 * or inflated from layout XML.
	 */
	public ListItemImageView(Context context) {
		super(context);
	}

	public ListItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ListItemImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
