package cyvofen.im.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The chat screen's root: tells from its height changes whether the soft keyboard is shown (it
 * shrinks) or hidden (it grows back).
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

	private static final int KEYBOARD_STATE_SHOW = -3;
	private static final int KEYBOARD_STATE_HIDE = -2;

	public interface IOnKeyboardStateChangedListener {
		void onKeyboardStateChanged(int state);
	}

	private IOnKeyboardStateChangedListener listener;
	private int currentState = KEYBOARD_STATE_HIDE;

	public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
		this.listener = listener;
	}

	public int getCurrentState() {
		return currentState;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A first layout (old height 0) and width changes are no keyboard change.
		if (oldh == 0 || w != oldw || h == oldh) {
			return;
		}
		currentState = h < oldh ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE;
		if (listener != null) {
			listener.onKeyboardStateChanged(currentState);
		}
	}
}
