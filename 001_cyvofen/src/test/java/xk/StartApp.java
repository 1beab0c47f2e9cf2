package xk;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

/**
 * The start command of the program (not a test; its name keeps it out of the test run):
 * `mvn -o -q test -Dtest=StartApp` starts the server stand-in on 127.0.0.1, points the app at it
 * with server.url, starts the app under Robolectric from its launcher and prints what the first
 * screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Rule
	public StandInServer server = new StandInServer();

	@Test
	public void start() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
		System.out.println("Screen: " + screen.getName());
		print(activity.getWindow().getDecorView(), "");
	}

	/** Prints the visible texts, hints and check boxes of the screen, one view a line. */
	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() == null ? "" : "(" + text.getHint() + ")";
			String check = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "";
			System.out.println(indent + view.getClass().getSimpleName() + ": " + check + shown);
		} else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
			System.out.println(indent + view.getClass().getSimpleName() + ": "
					+ view.getResources().getResourceEntryName(view.getId()));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
