/*
 * Gives every subclassed screen a custom title bar, a network warning strip and shared background
 * helpers. onCreate computes pixel sizes and registers a receiver for connectivity and clock
 * changes. onPostCreate places a strip at the top of the content area that opens wireless settings
 * when tapped, and the receiver hides or shows that strip and notifies registered listeners.
 * onDestroy unregisters the receiver. The custom-title setContentView overloads install the title
 * bar and look up its views, which setTitle, the action menu and the touch handler rely on. A
 * static five-thread pool, handler and timestamp are shared by all instances.
 */
package cyvofen.cdpm.frame;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cyvofen.cdpm.service.R;
import cyvofen.frame.ActionButton;
import cyvofen.frame.ActionButtonType;
import cyvofen.frame.XKBaseActivity;
import cyvofen.service.common.ConnectionDetector;

/**
 * 自定义Activity，统一控制标题栏、监控网络等功能
 */
public abstract class XKActivity extends XKBaseActivity {

	/**
	 * Shared by every instance of every subclass; once five tasks are running, further tasks wait
	 * in the pool's queue.
	 */
	private static final ExecutorService executor = Executors
			.newFixedThreadPool(5);
	/**
	 * A Handler made with no arguments binds to the looper of the thread that initializes this
	 * class, so it posts to the main thread only if the class is first loaded there.
	 */
	private static final Handler uiThreadHandler = new Handler();
	/**
	 * Static, so a title-bar back in one activity also blocks title touches in the next one for
	 * 500 ms.
	 */
	private static long LASTTITLEBACKTIME = 0;
	/**
	 * Pixel sizes for 10 and 30 dp; at density 1.5 they become 15 and 45 px.
	 */
	private int $10dip;
	private int $30dip;
	private LinearLayout actionbarLeftLayout;
	private LinearLayout actionbarLinearLayout;
	private View customActionbar;
	private View actionbarLeftArrow;
	private TextView titleTextView;
	private TextView centerTitleTextView;
	/**
	 * Created lazily by getNetworkListener, so the add, remove and fire paths never see null.
	 */
	private List<OnNetworkConnectedListener> networkListeners;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		float scale = getResources().getDisplayMetrics().density;
		$10dip = (int) (10 * scale);
		$30dip = (int) (30 * scale);
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mFilter.addAction(Intent.ACTION_TIME_CHANGED);
		// The receiver writes topFloatLayout, which is only created in onPostCreate; this
		// registration is paired with the unregister in onDestroy.
		registerReceiver(receiver, mFilter);

	}

	private RelativeLayout topFloatLayout;

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// 取得内容根布局，用于贴上顶部的网络提示条
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView()
				.findViewById(android.R.id.content);
		// 根据LayoutInflater对你定义的ReLayout布局进行解析
		topFloatLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.cyvofen_acitvity_top_float, null);

		topFloatLayout.findViewById(R.id.cm_chat_top_float_text)
				.setOnClickListener(new View.OnClickListener() {

					@SuppressLint("InlinedApi")
					@Override
					public void onClick(View arg0) {
						Intent checkInternetIntent = new Intent();
						// API levels above 10 open the generic wireless settings action; older
						// ones target the settings app's wireless screen by explicit component
						// with a VIEW action.
						if (android.os.Build.VERSION.SDK_INT > 10) {
							checkInternetIntent = new Intent(
									android.provider.Settings.ACTION_WIRELESS_SETTINGS);
						} else {
							ComponentName cm = new ComponentName(
									"com.android.settings",
									"com.android.settings.WirelessSettings");
							checkInternetIntent.setComponent(cm);
							checkInternetIntent
									.setAction("android.intent.action.VIEW");
						}
						startActivityForResult(checkInternetIntent, 0);
					}
				});
		ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, $30dip);
		// The strip is full width and 30 dp tall, laid over the activity's content frame; it
		// starts visible and is hidden only if a connection already exists.
		decorView.addView(topFloatLayout, layoutParams);
		// 如果有网络，隐藏
		if (ConnectionDetector.isConnectingToInternet(this)) {
			topFloatLayout.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		unregisterReceiver(receiver);
	}

	private List<OnNetworkConnectedListener> getNetworkListener() {
		if (networkListeners == null) {
			networkListeners = new ArrayList<OnNetworkConnectedListener>();
		}
		return networkListeners;
	}

	/**
	 * Listeners run in registration order on the main thread, where the receiver is called; they
	 * must not add or remove listeners during the callback, since the list is iterated directly.
	 */
	private void fireNetworkListener() {
		List<OnNetworkConnectedListener> listeners = getNetworkListener();
		if (!listeners.isEmpty()) {
			for (OnNetworkConnectedListener listener : listeners) {
				listener.onNetworkConnected();
			}
		}
	}

	protected void clearNetworkListeners() {
		getNetworkListener().clear();
	}

	public void addNetworkListener(OnNetworkConnectedListener networkListener) {
		getNetworkListener().add(networkListener);
	}

	public void removeNetworkListener(OnNetworkConnectedListener networkListener) {
		getNetworkListener().remove(networkListener);
	}

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				// 如果有连接状态变化
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo mNetworkInfo = cm.getActiveNetworkInfo();
				// Any non-null active network counts as connected. The strip is hidden and
				// listeners fire on every such broadcast, not only on a change from offline.
				if (mNetworkInfo != null) {
					topFloatLayout.setVisibility(View.GONE);
					fireNetworkListener();
				} else {
					topFloatLayout.setVisibility(View.VISIBLE);
				}
			} else if (Intent.ACTION_TIME_CHANGED.equals(action)) {
				// Restamping on a clock change keeps the 500 ms check relative to the new clock; a
				// clock set back would otherwise leave the difference negative and block title
				// touches until it caught up.
				LASTTITLEBACKTIME = System.currentTimeMillis();
			}
		}
	};

	public interface OnNetworkConnectedListener {
		void onNetworkConnected();
	};

	/**
	 * 重写使用自定义titlebar
	 */

	@Override
	public void setContentView(int layoutResID) {
		// The custom-title feature has to be requested before super.setContentView adds content,
		// or the framework rejects it. setCustomActionBar then needs that content to be in place.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.setContentView(layoutResID);
		setCustomActionBar();
	}

	/**
	 * 重写使用自定义titlebar
	 */

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.setContentView(view, params);
		setCustomActionBar();
	}

	/**
	 * 重写使用自定义titlebar
	 */

	@Override
	public void setContentView(View view) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.setContentView(view);
		setCustomActionBar();
	}

	/**
	 * 使用指定的窗口特性设置布局，不使用自定义titlebar
	 */
	@Override
	public void setContentView(int layoutResID, int windowFeatureID) {
		// This overload skips setCustomActionBar, so titleTextView and the other bar fields stay
		// null; setTitle, setCenterTitle, the left-arrow and action menu methods need one of the
		// other overloads to have run first.
		requestWindowFeature(windowFeatureID);
		super.setContentView(layoutResID);
	}

	@Override
	public void setTitle(CharSequence tltle) {
		titleTextView.setText(tltle);
	}

	@Override
	public void setTitle(int titleId) {
		setTitle(getResources().getString(titleId));
	}

	public void setCenterTitle(CharSequence tltle) {
		centerTitleTextView.setVisibility(View.VISIBLE);
		centerTitleTextView.setText(tltle);
	}

	public void setCenterTitle(int titleId) {
		centerTitleTextView.setVisibility(View.VISIBLE);
		setCenterTitle(getResources().getString(titleId));
	}

	private boolean titleClickable = true;

	public boolean isTitleClickable() {
		return titleClickable;
	}

	public void setTitleClickable(boolean titleClickable) {
		this.titleClickable = titleClickable;
	}

	private void setCustomActionBar() {
		// Places the title layout in the custom-title slot, and all of the views looked up next
		// live in it.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.cyvofen_activity_actionbar);
		customActionbar = findViewById(R.id.custom_title);
		titleTextView = (TextView) findViewById(R.id.cdpm_xkactivity_actionbar_title);
		centerTitleTextView = (TextView) findViewById(R.id.cdpm_xkactivity_actionbar_title_center);
		actionbarLeftArrow = findViewById(R.id.actionbar_left_arrow);
		actionbarLeftLayout = (LinearLayout) findViewById(R.id.cdpm_xkactivity_actionbar_left_layout);
		actionbarLinearLayout = (LinearLayout) findViewById(R.id.cdpm_xkactivity_actionbar_layout);
		// Starts with an empty action menu, so only buttons added through addActionMenuButton
		// appear there.
		actionbarLinearLayout.removeAllViews();
		customActionbar.setOnTouchListener(titleOnTouchListener);
	}

	public void setLeftArrowVisibility(int visibility) {
		actionbarLeftArrow.setVisibility(visibility);
	}

	public LinearLayout getActionbarLeftLayout() {
		return actionbarLeftLayout;
	}

	public void titleBack() {
		onBackPressed();
	}

	private View.OnTouchListener titleOnTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Touches are not consumed within 500 ms of the last title back. Otherwise the event
			// is consumed even when the title is not clickable. Only the left half counts: on a
			// 720 px bar, x must lie strictly between 0 and 360 and y within the height. DOWN
			// shows the pressed look; UP restores it, stamps the time and goes back. A touch
			// outside that area restores the normal look and is not consumed.
			boolean result = false;
			if (v.getId() == R.id.custom_title
					&& System.currentTimeMillis() - LASTTITLEBACKTIME > 500) {
				result = true;
				if (XKActivity.this.isTitleClickable()) {
					if (event.getX() > 0
							&& event.getX() < v.getWidth() / 2
							&& event.getY() > 0
							&& event.getY() < v.getHeight()) {
						switch (event.getAction()) {
						case MotionEvent.ACTION_DOWN:
							pressCustomActionBar();
							break;
						case MotionEvent.ACTION_MOVE:
							break;
						case MotionEvent.ACTION_UP:
							releaseCustomActionBar();
							LASTTITLEBACKTIME = System.currentTimeMillis();
							titleBack();
							break;
						default:
							result = false;
							break;
						}
					} else {
						releaseCustomActionBar();
						result = false;
					}
				}
			}
			return result;
		}
	};

	public ExecutorService getExecutor() {
		return executor;
	}

	public static Handler getUithreadhandler() {
		return uiThreadHandler;
	}

	private void pressCustomActionBar() {
		titleTextView.setShadowLayer(2.5f, -1.5f, -1.5f, getResources()
				.getColor(R.color.actionbarTextShadow));
		customActionbar.setBackgroundResource(R.drawable.common_actionbar_pressed);
	}

	private void releaseCustomActionBar() {
		titleTextView.setShadowLayer(1.5f, 1.0f, 1.0f, getResources()
				.getColor(R.color.actionbarTextShadow));
		customActionbar.setBackgroundResource(R.drawable.common_actionbar_normal);
	}

	public void clearActionMenu() {
		actionbarLinearLayout.removeAllViews();
	}

	public View addActionMenuButton(ActionButton actionMenu) {
		// Each call first appends a 2 px divider, then a view chosen by the button type, with the
		// shared button background and the button's click listener. An unmatched type still leaves
		// the divider and returns null.
		View result = null;
		View vieW = new View(getApplicationContext());
		vieW.setBackgroundResource(R.drawable.common_actionbar_dividing);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
		actionbarLinearLayout.addView(vieW, params);

		params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		if (actionMenu.getType() == ActionButtonType.ICON) {
			ImageView menuView = new ImageView(this);
			result = menuView;
			menuView.setBackgroundResource(R.drawable.common_actionbutton_bg);
			menuView.setImageResource(actionMenu.getResId());
			menuView.setOnClickListener(actionMenu.getOnClickListener());
			actionbarLinearLayout.addView(menuView, params);
		} else if (actionMenu.getType() == ActionButtonType.STRING) {
			Button menuView = new Button(this);
			result = menuView;
			menuView.setBackgroundResource(R.drawable.common_actionbutton_bg);
			menuView.setTextColor(Color.rgb(255, 255, 255));
			menuView.setTextSize(20);
			menuView.setText(getResources().getString(actionMenu.getResId()));
			menuView.setPadding($10dip, 0, $10dip, 0);
			menuView.setOnClickListener(actionMenu.getOnClickListener());
			actionbarLinearLayout.addView(menuView, params);
		} else if (actionMenu.getType() == ActionButtonType.ICON_STRING) {
			LinearLayout layout = new LinearLayout(this);
			result = layout;
			layout.setBackgroundResource(R.drawable.common_actionbutton_bg);
			layout.setPadding($10dip, 0, $10dip, 0);
			layout.setOnClickListener(actionMenu.getOnClickListener());
			layout.setGravity(Gravity.CENTER);

			TextView menuText = new TextView(this);
			// Every ICON_STRING button's text view gets this same fixed id, and its resId is used
			// as the background, with the text taken from getButtonText.
			menuText.setId(100000000);
			menuText.setBackgroundResource(actionMenu.getResId());
			menuText.setTextColor(Color.rgb(255, 255, 255));
			menuText.setTextSize(20);
			menuText.setText(actionMenu.getButtonText());

			ViewGroup.LayoutParams textParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			layout.addView(menuText, textParams);
			actionbarLinearLayout.addView(layout, params);
		}

		return result;
	}

	public void setcustomTitleVisibility(int visibility) {
		customActionbar.setVisibility(visibility);
	}

}
