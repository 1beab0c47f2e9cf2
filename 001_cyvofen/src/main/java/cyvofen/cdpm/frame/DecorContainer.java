/*
 * Frame that slides its content sideways to reveal a navigation view behind it. A drag that starts
 * near the left screen edge is intercepted and moves the content by changing its RelativeLayout
 * margins. On release it animates open or closed through a self-reposting Runnable, and touches
 * are ignored while onAnimation is set. setNavigation supplies the view that is shown and hidden.
 */
package cyvofen.cdpm.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class DecorContainer extends FrameLayout {
	private View navigation;
	private float left;
	private boolean isBeingDragged;
	private boolean menuVisible;
	private boolean onAnimation;

	
	/**
	 * Initializers run during construction, where getResources() is already available, and convert
	 * fixed dp thresholds to pixels.
	 */
	private final float density = getResources().getDisplayMetrics().density;
	private final float fifteenDip = 15F * density;
	private final float thirtyDip = 30F * density;
	private final float threeHundredDip = 300F * density;
	private final float sixtyDip = 60F * density;

	public DecorContainer(Context context) {
		super(context);
	}

	public DecorContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DecorContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (onAnimation) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (menuVisible) {
				isBeingDragged = false;
				setMenuVisible(false);
				return true;
			}
			if (ev.getRawX() < fifteenDip && ev.getRawY() > sixtyDip) {
				isBeingDragged = true;
			} else {
				isBeingDragged = false;
			}
		}
		return isBeingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (onAnimation) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			return isBeingDragged;
		case MotionEvent.ACTION_MOVE:
			showNavigation();
			// The content follows at half the finger's x: a finger at 400px sets a margin of
			// 200px. Values of 300dp or more are not applied, so the frame stops at its last
			// position below that.
			left = event.getRawX() / 2;
			if (left < threeHundredDip) {
				layoutContainer(left);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Releasing beyond 30dp opens the menu and anything less closes it. left keeps its
			// value from the last move.
			setMenuVisible(left > thirtyDip);
			isBeingDragged = false;
			return true;
		default:
			return false;
		}
	}

	public void setNavigation(View navigation) {
		this.navigation = navigation;
	}

	public void setMenuVisible(boolean visible) {
		menuVisible = visible;
		startAnimation();
	}
	
	public boolean isMenuVisible(){
		return menuVisible;
	}

	private void startAnimation() {
		onAnimation = true;
		// Each frame moves 60dp from the current getLeft(), captured when the frame is scheduled.
		final float leftAnimation = menuVisible ? (getLeft() + sixtyDip) : (getLeft() - sixtyDip);
		// Reposts itself every 3 ms until it reaches 300dp when opening or 0 when closing, then
		// clamps there and clears onAnimation so touches are handled again.
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (menuVisible) {
					showNavigation();
					if (leftAnimation < threeHundredDip) {
						layoutContainer(leftAnimation);
						startAnimation();
					} else {
						layoutContainer(threeHundredDip);
						onAnimation = false;
						return;
					}
				} else {
					if (leftAnimation > 0) {
						layoutContainer(leftAnimation);
						startAnimation();
					} else {
						hideNavigation();
						layoutContainer(0);
						onAnimation = false;
						return;
					}
				}
			}
		}, 3L);
	}

	private void showNavigation() {
		if (navigation != null) {
			navigation.setVisibility(View.VISIBLE);
		}
	}

	private void hideNavigation() {
		if (navigation != null) {
			navigation.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * The parent must use RelativeLayout params, or this cast fails. The negative right margin
	 * shifts the content by the same amount as the left margin, so its width stays the same.
	 */
	private void layoutContainer(float left) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.leftMargin = (int) left;
		params.rightMargin = -(int) left;
		setLayoutParams(params);
	}
	
}
