package cyvofen.im.chat.pulldown;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import cyvofen.cdpm.service.R;

/**
 * Holds a list and loads older data when it is pulled down at its top: a loading view shows above
 * the list while the refresh listener loads, until the list's adapter reports new data. Once the
 * top is closed (no older data), pulling loads nothing.
 */
public class IMPullDownView extends LinearLayout {

	private GestureDetector gestureDetector;
	private View topView;
	private boolean closeTopRefresh;
	private boolean hasBottomViewWithoutScroll;
	private OnRefreshAdapterDataListener refreshListener;
	private OnListViewTopListener topListener;
	private OnListViewBottomListener bottomListener;
	private ListAdapter observedAdapter;

	private final DataSetObserver loadedObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			hideTopView();
		}
	};

	public IMPullDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * Listens for drags: a downward drag while the list is at its top starts a load.
	 */
	public void setGestureDetector() {
		gestureDetector = new GestureDetector(getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
							float distanceY) {
						if (distanceY < 0 && topListener != null && topListener.getIsListViewToTop()) {
							startTopScroll();
						}
						return false;
					}
				});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Adds the loading view above the list (hidden until a load starts).
	 */
	public void setTopViewInitialize(boolean initialize) {
		if (initialize && topView == null) {
			topView = LayoutInflater.from(getContext()).inflate(R.layout.im_chat_list_loading_view,
					this, false);
			topView.setVisibility(GONE);
			addView(topView, 0);
		}
	}

	/**
	 * True when there is nothing older to load: pulling no longer loads.
	 */
	public void setIsCloseTopAllowRefersh(boolean close) {
		closeTopRefresh = close;
		if (close) {
			hideTopView();
		}
	}

	public void setHasbottomViewWithoutscroll(boolean hasBottomView) {
		hasBottomViewWithoutScroll = hasBottomView;
	}

	/**
	 * Starts loading older data, unless the top is closed or a load is running.
	 */
	public void startTopScroll() {
		if (closeTopRefresh || refreshListener == null
				|| (topView != null && topView.getVisibility() == VISIBLE)) {
			return;
		}
		observeListAdapter();
		if (topView != null) {
			topView.setVisibility(VISIBLE);
		}
		refreshListener.refreshData();
	}

	public int getTopViewHeight() {
		return topView == null || topView.getVisibility() != VISIBLE ? 0 : topView.getHeight();
	}

	public void setOnRefreshAdapterDataListener(OnRefreshAdapterDataListener listener) {
		refreshListener = listener;
	}

	public void setOnListViewTopListener(OnListViewTopListener listener) {
		topListener = listener;
	}

	public void setOnListViewBottomListener(OnListViewBottomListener listener) {
		bottomListener = listener;
	}

	private void observeListAdapter() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i) instanceof ListView) {
				ListAdapter adapter = ((ListView) getChildAt(i)).getAdapter();
				if (adapter != null && adapter != observedAdapter) {
					adapter.registerDataSetObserver(loadedObserver);
					observedAdapter = adapter;
				}
			}
		}
	}

	private void hideTopView() {
		if (topView != null) {
			topView.setVisibility(GONE);
		}
	}
}
