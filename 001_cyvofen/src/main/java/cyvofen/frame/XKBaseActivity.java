/*
 * Base FragmentActivity that, after each setContentView overload, passes itself,
 * XKBaseActivity.class and its service list to XKBaseApplication.init and installSyncListener,
 * then hands the same list to unstallSyncListener in onDestroy. It also reports resume and pause
 * to the Umeng analytics agent. Because that work runs right after super.setContentView, the
 * content view already exists when XKBaseApplication receives the activity.
 */
package cyvofen.frame;

import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import cyvofen.service.common.service.XKBaseServiceSupport;

public class XKBaseActivity extends FragmentActivity implements XKBaseApplication.Finder {
	/**
	 * One Handler shared by every subclass; it is created when the class loads, so it binds to the
	 * looper of the thread that loads it.
	 */
	protected final static Handler HANDLER = new Handler();
	/**
	 * The same list instance goes to XKBaseApplication on every setContentView and again on
	 * destroy, so it must not be replaced.
	 */
	private final List<XKBaseServiceSupport> serviceList = new ArrayList<XKBaseServiceSupport>();

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		XKBaseApplication.init(this, XKBaseActivity.class, serviceList);
		XKBaseApplication.installSyncListener(this, serviceList);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		XKBaseApplication.init(this, XKBaseActivity.class, serviceList);
		XKBaseApplication.installSyncListener(this, serviceList);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		XKBaseApplication.init(this, XKBaseActivity.class, serviceList);
		XKBaseApplication.installSyncListener(this, serviceList);
	}

	public void setContentView(int layoutResID, int windowFeature) {
		super.setContentView(layoutResID);
		XKBaseApplication.init(this, XKBaseActivity.class, serviceList);
		XKBaseApplication.installSyncListener(this, serviceList);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		XKBaseApplication.unstallSyncListener(this, serviceList);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计SDK
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计SDK
		MobclickAgent.onPause(this);
	}
}
