/*
 * Robolectric tests build Screen, a subclass of XKActivity, through its full setup and check what
 * the base class did to it: the annotated fields filled once setContentView has run, the title and
 * action-bar buttons, a tap on the title that finishes the screen, and the no-network banner
 * driven by connectivity broadcasts. The static helpers idle and touch are imported by the other
 * screen tests in this package.
 */
package cyvofen.cdpm.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cyvofen.frame.ActionButton;
import cyvofen.frame.ActionButtonType;
import cyvofen.frame.InjectSystemService;
import cyvofen.frame.ServiceInject;
import cyvofen.frame.StringInject;
import cyvofen.frame.ViewInject;
import cyvofen.service.setting.XKSettingService;
import xk.ecgtelemonitor.R;

/**
 * The framework's base screen as an app screen uses it: its layout set in onCreate, fields
 * injected, a title, action buttons and the no-network banner.
 */
@RunWith(RobolectricTestRunner.class)
public class XKActivityTest {

	public static class Screen extends XKActivity {
		@ViewInject
		TextView dialog_title;
		@StringInject(R.string.app_name)
		String appName;
		@InjectSystemService(Context.AUDIO_SERVICE)
		AudioManager audioManager;
		/**
		 * No service name is given here, and the test expects a ConnectivityManager in this field.
		 */
		@InjectSystemService
		Object connectivity;
		@ServiceInject
		XKSettingService settingService;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.knowledge_dialog);
		}
	}

	/** Runs what the screens posted to the main thread. */
	public static void idle() {
		// Robolectric's main looper holds posted work until idle runs it. Tests call this after
		// layout changes and broadcasts so that view changes posted in response are in place
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void fieldsAreInjectedWhenTheLayoutIsSet() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		assertSame(screen.findViewById(R.id.dialog_title), screen.dialog_title);
		assertEquals(screen.getString(R.string.app_name), screen.appName);
		assertSame(screen.getSystemService(Context.AUDIO_SERVICE), screen.audioManager);
		assertTrue(screen.connectivity instanceof ConnectivityManager);
		assertNotNull(screen.settingService);
	}

	@Test
	public void titleActionButtonsAndBackByTheTitlesLeftHalf() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		screen.setTitle("心电记录");
		assertEquals("心电记录", text(screen, R.id.cdpm_xkactivity_actionbar_title));

		final List<String> clicks = new ArrayList<String>();
		View icon = screen.addActionMenuButton(new ActionButton().setType(ActionButtonType.ICON)
				.setResId(R.drawable.synchronization).setOnClickListener(v -> clicks.add("icon")));
		View word = screen.addActionMenuButton(new ActionButton().setType(ActionButtonType.STRING)
				.setResId(R.string.app_name).setOnClickListener(v -> clicks.add("word")));
		ActionButton counted = new ActionButton().setType(ActionButtonType.ICON_STRING)
				.setResId(R.drawable.zoom_activity_top_confirm_button)
				.setOnClickListener(v -> clicks.add("counted"));
		counted.setButtonText("(2)");
		View iconWord = screen.addActionMenuButton(counted);
		assertTrue(icon instanceof ImageView);
		assertEquals(screen.getString(R.string.app_name), ((TextView) word).getText().toString());
		// The text view found under this id inside the ICON_STRING button carries the value given
		// to setButtonText, not the resource text.
		assertEquals("(2)", ((TextView) iconWord.findViewById(100000000)).getText().toString());
		ViewGroup bar = (ViewGroup) screen.findViewById(R.id.cdpm_xkactivity_actionbar_layout);
		// each button follows a divider
		assertEquals(6, bar.getChildCount());
		// The clicks come in a different order from the order the buttons were added, so the
		// recorded list shows each listener is bound to its own button and not to a position.
		word.performClick();
		iconWord.performClick();
		icon.performClick();
		assertEquals("[word, counted, icon]", clicks.toString());

		View title = screen.findViewById(R.id.custom_title);
		// The title has no width until the posted layout pass runs, and the touch positions below
		// are computed from that width.
		idle();
		assertTrue(title.getWidth() > 0);
		// A tap at three quarters of the width, for example x=300 on a 400-pixel title, lies in
		// the right half and must leave the screen open. The tap at x=10 below lies in the left
		// half and finishes it.
		touch(title, MotionEvent.ACTION_DOWN, title.getWidth() * 3 / 4, 10);
		touch(title, MotionEvent.ACTION_UP, title.getWidth() * 3 / 4, 10);
		assertFalse(screen.isFinishing());
		touch(title, MotionEvent.ACTION_DOWN, 10, 10);
		touch(title, MotionEvent.ACTION_UP, 10, 10);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void bannerShowsWhenTheConnectionGoesAndOpensTheWirelessSettings() {
		Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
		View bannerText = screen.findViewById(R.id.cm_chat_top_float_text);
		View banner = (View) bannerText.getParent();
		assertEquals(View.GONE, banner.getVisibility());

		ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// Clearing the active network and then broadcasting CONNECTIVITY_ACTION simulates losing
		// the connection. The original NetworkInfo is kept so the reconnect can restore it.
		shadowOf(cm).setActiveNetworkInfo(null);
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());

		// The banner text starts the wireless settings for a result, which the shadow records as
		// the next started activity.
		bannerText.performClick();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS,
				shadowOf(screen).getNextStartedActivityForResult().intent.getAction());

		final boolean[] told = { false };
		// A listener added while the banner is showing must still be called when the reconnect
		// broadcast arrives.
		screen.addNetworkListener(() -> told[0] = true);
		shadowOf(cm).setActiveNetworkInfo(network);
		screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(told[0]);
	}

	/**
	 * Casts the found view to TextView, so the id must name a TextView in the current layout.
	 */
	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** A finger at (x, y) of the view's own coordinates, and of the screen's for a top-level view. */
	public static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// The same uptime serves as both down time and event time. The pooled event is recycled
		// once dispatch returns.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
