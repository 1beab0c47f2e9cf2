/*
 * Exercises the slide-out navigation on a test screen and the notification helper against the
 * settings service. The navigation test wraps the screen with HomeAcivityHelper and puts a menu
 * view in its navigation layout. It then drives an edge drag and a tap through touch on the decor
 * view, reading the open state from the container's left margin. The notification test injects
 * XKSettingService into a holder and checks what NotificationUtilManager posts under id 10000 as
 * the sound and notification switches are turned off.
 */
package cyvofen.cdpm.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cyvofen.cdpm.frame.XKActivityTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cyvofen.cdpm.frame.notification.NotificationUtilManager;
import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.setting.NotifyReminder;
import cyvofen.service.setting.XKSettingService;
import xk.ecgtelemonitor.R;

/**
 * The slide-out navigation around a screen, and the status-bar notifications as the settings
 * switches allow.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationAndNotificationTest {

	@Test
	public void theNavigationOpensByAnEdgeDragAndClosesByATap() {
		XKActivityTest.Screen screen = Robolectric.buildActivity(XKActivityTest.Screen.class).setup().get();
		HomeAcivityHelper helper = new HomeAcivityHelper();
		// After this the screen's content, custom title included, sits inside a DecorContainer
		// next to the navigation layout.
		helper.onPostCreate(screen);
		TextView menu = new TextView(screen);
		menu.setText("我的设置");
		helper.setNavigator(menu);
		// Advances the clock 500 ms so that posted work and animations finish.
		settle();
		View decor = screen.getWindow().getDecorView();
		DecorContainer container = (DecorContainer) decor.findViewById(R.id.decorContainer);
		View navigation = decor.findViewById(R.id.navigationLayout);
		assertTrue(container.getChildAt(0).findViewById(R.id.custom_title) != null);
		assertEquals(menu, ((android.view.ViewGroup) navigation).getChildAt(0));

		// The drag starts 5 px from the left edge; the assertions below show that it opens the
		// menu.
		touch(decor, MotionEvent.ACTION_DOWN, 5, 200);
		touch(decor, MotionEvent.ACTION_MOVE, 200, 200);
		touch(decor, MotionEvent.ACTION_UP, 200, 200);
		settle();
		assertTrue(helper.isMenuVisible());
		assertEquals(View.VISIBLE, navigation.getVisibility());
		// When open, the container is shifted 300 px to the right.
		assertEquals(300, leftMargin(container));

		// a tap on the strip of the screen left in view at the right
		touch(decor, MotionEvent.ACTION_DOWN, 310, 200);
		// x 310 is past the 300-px margin, on the strip of the container still visible, and a tap
		// there closes the menu.
		touch(decor, MotionEvent.ACTION_UP, 310, 200);
		settle();
		assertFalse(helper.isMenuVisible());
		assertEquals(View.INVISIBLE, navigation.getVisibility());
		assertEquals(0, leftMargin(container));
	}

	static class Settings {
		@ServiceInject
		XKSettingService settingService;
	}

	@Test
	public void aNotificationIsPostedOnlyWhileItsSwitchIsOn() {
		Context app = RuntimeEnvironment.getApplication();
		Settings settings = new Settings();
		XKBaseApplication.initService(settings);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		PendingIntent open = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
		Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

		NotificationUtilManager.ShowNotification(NotificationUtilManager.DOCTOR_MOBLE, open, avatar, "李明",
				"医生您好");
		// Both notifications use id 10000, so the second replaces the first and getNotification
		// returns the newest.
		Notification shown = shadowOf(manager).getNotification(10000);
		assertEquals(R.drawable.logo_doctor, shown.icon);
		assertEquals("医生您好", shown.tickerText.toString());
		assertEquals(open, shown.contentIntent);
		// With every switch on, the defaults include sound, vibration and lights.
		assertEquals(Notification.DEFAULT_ALL, shown.defaults);

		// With sound off only vibration is left in the defaults.
		settings.settingService.setEnabled(NotifyReminder.NOTIFICATION_SOUND, false);
		NotificationUtilManager.ShowNotification(NotificationUtilManager.PATIENT_MOBLE, open, avatar, "张医生",
				"请按时测量");
		shown = shadowOf(manager).getNotification(10000);
		assertEquals(R.drawable.logo_patient, shown.icon);
		assertEquals(Notification.DEFAULT_VIBRATE, shown.defaults);

		// Removes the earlier notification so that the count below reflects only the next call.
		NotificationUtilManager.cleanUpNotificationForAll();
		// With the notification switch off nothing is posted at all.
		settings.settingService.setEnabled(NotifyReminder.NOTIFICATION, false);
		NotificationUtilManager.ShowNotification(NotificationUtilManager.PATIENT_MOBLE, open, avatar, "张医生",
				"请按时测量");
		assertEquals(0, shadowOf(manager).size());
	}

	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/**
	 * The container's RelativeLayout left margin is the offset the navigation opens by.
	 */
	private static int leftMargin(View view) {
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin;
	}
}
