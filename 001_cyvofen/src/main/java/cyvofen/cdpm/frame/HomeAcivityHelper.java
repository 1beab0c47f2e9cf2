/*
 * Rebuilds an activity's window so its content can slide aside over a navigation panel.
 * onPostCreate moves the window's first decor child into the DecorContainer of an inflated frame
 * layout and links the navigation layout to it. The other methods delegate to these views, so they
 * need onPostCreate to have run first.
 */
package cyvofen.cdpm.frame;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cyvofen.cdpm.service.R;

public class HomeAcivityHelper {
	private RelativeLayout frameView;
	private DecorContainer decorContainer;
	private FrameLayout navigationLayout;

	@SuppressWarnings("ResourceType")
	public void onPostCreate(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		View firstView = decorView.getChildAt(0);
		// The content is detached first because a view can have only one parent, and addView on
		// decorContainer would fail otherwise.
		decorView.removeView(firstView);
		frameView = (RelativeLayout) View.inflate(activity, R.layout.cyvofen_activity_frame, null);
		decorView.addView(frameView);
		decorContainer = (DecorContainer) frameView.findViewById(R.id.decorContainer);
		decorContainer.addView(firstView);
		// Consuming every touch that reaches the content root keeps it from falling through to
		// DecorContainer's own touch handler. Edge drags still begin through its intercept.
		firstView.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		navigationLayout = (FrameLayout) frameView.findViewById(R.id.navigationLayout);
		// Top padding keeps the navigation content below the status bar.
		navigationLayout.setPadding(0, getStatusHeight(activity), 0, 0);
		decorContainer.setNavigation(navigationLayout);
	}

	public void setNavigator(View navigator) {
		navigationLayout.removeAllViews();
		navigationLayout.addView(navigator);
	}

	public void setMenuVisible(boolean visible) {
		decorContainer.setMenuVisible(visible);
	}
	
	public boolean isMenuVisible(){
		return decorContainer.isMenuVisible();
	}
	
	/**
	 * Uses the top of the visible window frame. When that is 0, it reads the platform's internal
	 * status_bar_height dimension by reflection, and it returns 0 if that also fails.
	 */
	public static int getStatusHeight(Activity a) {
		int result=0;
		Rect localRect = new Rect();
		a.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
		result = localRect.top;
		if (result == 0) {
			try {
				Class<?> localClass = Class.forName("com.android.internal.R$dimen");
				Object localObject = localClass.newInstance();
				int statusBarHeightId = Integer.parseInt(localClass.getField("status_bar_height")
						.get(localObject).toString());
				result = a.getResources().getDimensionPixelSize(statusBarHeightId);
			} catch (Exception e) {
				Log.e("getStatusHeight", "class.error", e) ;
			}
		}
		return result;
	}
}
