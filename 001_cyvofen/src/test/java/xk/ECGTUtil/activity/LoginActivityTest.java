/*
 * Runs the login screen and the screens it opens under Robolectric, against a fresh StandInServer
 * for each test. A test builds an activity, fills and clicks its views, then calls waitUntil or
 * waitForStart to run the main looper until the app's background calls finish. When a start intent
 * appears, the test builds the next screen from it. waitForStart removes every intent it passes
 * from the application's started-activity queue, so the order of waits matters. Tests share static
 * app state: the patient store, which is reset before each test, and the camera frame, which is
 * cleared after each test.
 */
package xk.ECGTUtil.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cyvofen.cdpm.frame.XKApplication;
import cyvofen.service.register_patient.rpc.thrift.HealthRegisterPatientThrift;
import standin.server.StandInServer;
import xk.Measure.activity.BluetoothDeviceListControlActivity;
import xk.Patient.Activity.AddPatientActivity;
import xk.Two_dimensional_code.activity.MipcaActivityCapture;
import xk.Two_dimensional_code.camera.CameraManager;
import xk.ecgtelemonitor.R;
import xk.service.patient.PatientObject;
import xk.service.patient.persistence.sqlite.HealthPatientSQLite;
import xk.service.patient.support.HealthPatientSupport;

/**
 * The login screen and the screens it leads to, against the server stand-in
 * (stubs/server/accounts.properties: doctor D1001 "doctor"/"doctor123" with patient P2001 李明,
 * who signs in as "110101198001011234"/"011234").
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * The patient's login. The password the tests pair with it is its last six characters,
	 * "011234"; the same rule gives "064321" for the patient added in
	 * theDoctorAddsAPatientWithAnEighteenCharacterId.
	 */
	private static final String PATIENT = "110101198001011234";

	/**
	 * The rule is an instance field, and JUnit makes a new test instance per test. So before()
	 * starts a new server on a free port and rewrites config.properties for every test, and
	 * after() stops it.
	 */
	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * HealthPatientSupport keeps its store in a static field made with the first application of
	 * the process; each test has its own application, so the store is made anew for it.
	 */
	@Before
	public void newPatientStoreForThisApplication() throws Exception {
		// Reads the private static field by name. If the field is renamed, getDeclaredField throws
		// NoSuchFieldException and every test fails in setup.
		Field store = HealthPatientSupport.class.getDeclaredField("patientDao");
		store.setAccessible(true);
		// The target is null because the field is static; the new store is tied to this test's
		// application.
		store.set(null, new HealthPatientSQLite(RuntimeEnvironment.getApplication()));
	}

	@After
	public void takeAwayQrPicture() {
		// Clears the frame that showQrCode handed to CameraManager, so a later capture screen does
		// not decode it.
		CameraManager.show(null, 0, 0);
	}

	@Test
	public void aPatientLogsInAndReachesThePatientMainScreen() {
		LoginActivity login = loginWith(PATIENT, "011234", true);

		// The start intent is awaited first, then the login screen finishing; both happen after
		// the background login returns.
		Intent started = waitForStart(ECGTelemonitorFragmentForPatientActivity.class);
		waitUntil(login::isFinishing);
		assertEquals("LOGIN_ROLE_PATIENT", xk.ecg_telemonitor.ECGTApplication.getLOGIN_ROLE());
		// Building the screen from the captured intent gives it the same extras the app sent.
		Activity main = Robolectric.buildActivity(ECGTelemonitorFragmentForPatientActivity.class, started).setup().get();
		assertEquals("李明", title(main));
	}

	@Test
	public void aDoctorReachesTheDoctorMainScreenWithHisPatientsAndTheSearchNarrowsThem() {
		// Signs in outside the UI so the doctor can register a second patient through the app's
		// Thrift client.
		server.signIn("doctor", "doctor123");
		PatientObject second = new PatientObject();
		second.setName("陈静");
		second.setGender("女");
		second.setBrithday("1990-05-06");
		second.setIdentityCardNumber("110101199005064321");
		String secondId = new HealthRegisterPatientThrift().registerPatient(second);
		// Logs out again, so the login screen below starts with no signed-in user and does the
		// login itself.
		XKApplication.getLoginUserInfoService().loginOut();

		loginWith("doctor", "doctor123", true);
		Activity main = startDoctorMain();
		assertEquals("张伟", title(main));
		ListView patients = (ListView) main.findViewById(R.id.lvMeasurePatient);
		// Two rows: the patient from accounts.properties first, then the one registered above.
		assertEquals(2, patients.getAdapter().getCount());
		assertEquals("李明", rowText(patients, 0, R.id.tvPatientName));
		assertEquals("110101199005064321", rowText(patients, 1, R.id.tvIdentityCardNumber));

		EditText search = (EditText) main.findViewById(R.id.etSearch);
		search.setText("陈");
		assertEquals(1, patients.getAdapter().getCount());
		assertEquals("陈静", rowText(patients, 0, R.id.tvPatientName));
		// These eight digits appear only in the first patient's ID card number, so one row
		// remains.
		search.setText("19800101");
		assertEquals(1, patients.getAdapter().getCount());
		assertEquals("李明", rowText(patients, 0, R.id.tvPatientName));
		// Matches no patient: the list is hidden and the empty message is shown instead.
		search.setText("王");
		assertEquals(View.GONE, patients.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoPatientMessage).getVisibility());
		// An empty search restores the full list of two.
		search.setText("");
		assertEquals(View.VISIBLE, patients.getVisibility());
		assertEquals(2, patients.getAdapter().getCount());

		// A row opens the device list for that patient.
		patients.getAdapter().getView(1, null, patients).performClick();
		// The device list gets the tapped row's patient, which is the second one registered above.
		Intent devices = waitForStart(BluetoothDeviceListControlActivity.class);
		assertEquals(secondId, devices.getStringExtra("intent_patient_phrcode"));
	}

	@Test
	public void aWrongPasswordStaysOnTheLoginScreenWithTheServersMessage() {
		LoginActivity login = loginWith("doctor", "wrong", true);

		// The toast is awaited because the login call runs off the main thread.
		waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		// peekNextStartedActivity leaves the queue as it is; null means no screen was started.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
		assertNull(XKApplication.getLoginUserInfoService().getLoginUserInfoListWithLogined());
	}

	@Test
	public void anEmptyPasswordStaysOnTheLoginScreenWithoutCallingTheServer() {
		LoginActivity login = loginWith("doctor", "", true);

		// The empty check runs at once on the click, so no wait is needed before asserting.
		assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		// Either no dialog was ever made, or the latest one is not showing: no progress dialog for
		// a server call.
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void rememberedPasswordLogsInAutomaticallyOnTheNextStart() {
		loginWith(PATIENT, "011234", true);
		// This wait takes the first start out of the queue, so the wait at 266 can only match a
		// start by the new screen.
		waitForStart(ECGTelemonitorFragmentForPatientActivity.class);

		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals(PATIENT, ((EditText) next.findViewById(R.id.etAccountNumber)).getText().toString());
		waitForStart(ECGTelemonitorFragmentForPatientActivity.class);
		waitUntil(next::isFinishing);
	}

	@Test
	public void withoutRememberThePasswordTheNextStartWaitsOnTheLoginScreen() {
		loginWith(PATIENT, "011234", false);
		waitForStart(ECGTelemonitorFragmentForPatientActivity.class);

		LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// One idle lets any automatic login be posted; none is, and the account field stays empty.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) next.findViewById(R.id.etAccountNumber)).getText().toString());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
	}

	@Test
	public void anotherAccountLoggingInAfterAnUnrememberedOneIsTheUserOfTheScreens() {
		loginWith(PATIENT, "011234", false);
		waitForStart(ECGTelemonitorFragmentForPatientActivity.class);

		loginWith("doctor", "doctor123", true);
		Activity main = startDoctorMain();
		assertEquals("张伟", title(main));
		// Only the doctor's own patient is listed, so the screens use the doctor's account and not
		// the patient's earlier unremembered one.
		assertEquals(1, ((ListView) main.findViewById(R.id.lvMeasurePatient)).getAdapter().getCount());
	}

	@Test
	public void theDoctorAddsAPatientWithAnEighteenCharacterId() {
		loginWith("doctor", "doctor123", true);
		Activity main = startDoctorMain();
		// The title bar's action opens the add-patient screen.
		main.findViewById(R.id.tvAction).performClick();
		AddPatientActivity add = Robolectric.buildActivity(AddPatientActivity.class, waitForStart(AddPatientActivity.class))
				.setup().get();

		((EditText) add.findViewById(R.id.etName)).setText("陈静");
		add.findViewById(R.id.tvBrithday).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar today = Calendar.getInstance();
		// The picker opens on today's month and day.
		assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
		// Months are zero-based: 4 is May, so the field reads "1990/5/6".
		picker.updateDate(1990, 4, 6);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1990/5/6", ((TextView) add.findViewById(R.id.tvBrithday)).getText().toString());
		add.findViewById(R.id.rbWomen).performClick();

		((EditText) add.findViewById(R.id.etIdentityCardNumber)).setText("11010119900506432");
		add.findViewById(R.id.btnSubmit).performClick();
		assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());

		((EditText) add.findViewById(R.id.etIdentityCardNumber)).setText("110101199005064321");
		add.findViewById(R.id.btnSubmit).performClick();
		Intent devices = waitForStart(BluetoothDeviceListControlActivity.class);
		String phrcode = devices.getStringExtra("intent_patient_phrcode");
		// The server's new code starts with "P", like the seeded P2001.
		assertTrue(phrcode.startsWith("P"));
		assertTrue(add.isFinishing());

		// Registered on the server: the new patient signs in with the ID card number.
		assertTrue(server.signIn("110101199005064321", "064321").isSucceed());
		// Signs back in as the doctor, so the doctor's main screen built next lists the doctor's
		// patients.
		server.signIn("doctor", "doctor123");
		// Saved locally for the doctor and listed on the doctor's main screen.
		ListView patients = (ListView) Robolectric.buildActivity(ECGTelemonitorFragmentForDoctorActivity.class).setup().get()
				.findViewById(R.id.lvMeasurePatient);
		assertEquals(2, patients.getAdapter().getCount());
		PatientObject saved = (PatientObject) patients.getAdapter().getItem(1);
		assertEquals(phrcode, saved.getPhrcode());
		assertEquals("陈静", saved.getName());
		assertEquals("女", saved.getGender());
		// The saved patient belongs to the doctor who added them.
		assertEquals("D1001", saved.getBePartOfDoctorCode());
	}

	@Test
	public void logoutReturnsToTheLoginScreen() {
		loginWith("doctor", "doctor123", true);
		Activity main = startDoctorMain();

		// Tapping the title opens a dialog whose logout item is clicked next.
		main.findViewById(R.id.tvTitleName).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.tvLoginOut).performClick();

		waitForStart(LoginActivity.class);
		assertTrue(main.isFinishing());
		assertNull(XKApplication.getLoginUserInfoService().getLoginUserInfoListWithLogined());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// After logout the next login screen has no remembered account.
		assertEquals("", ((EditText) again.findViewById(R.id.etAccountNumber)).getText().toString());
	}

	@Test
	public void aScannedQrCodeFillsTheAccountAndLogsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.ivTwoDimensionalCode).performClick();
		// The QR icon starts the capture screen for a result; that request intent is reused when
		// the result is delivered.
		Intent scan = shadowOf(login).getNextStartedActivityForResult().intent;
		assertEquals(MipcaActivityCapture.class.getName(), scan.getComponent().getClassName());

		// The text holds an account line and a password line, and the login screen reads both.
		showQrCode("帐号:doctor\n密码:doctor123");
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class, scan).setup().get();
		waitUntil(capture::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
		// Hands the capture screen's result intent back to the login screen as the answer to the
		// same request.
		shadowOf(login).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

		assertEquals("doctor", ((EditText) login.findViewById(R.id.etAccountNumber)).getText().toString());
		waitForStart(ECGTelemonitorFragmentForDoctorActivity.class);
	}

	/**
	 * The remember box is set before the click, so the login stores the choice it reads.
	 */
	public static LoginActivity loginWith(String account, String password, boolean remember) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.etAccountNumber)).setText(account);
		((EditText) login.findViewById(R.id.etPassword)).setText(password);
		((CheckBox) login.findViewById(R.id.cbRememberPassword)).setChecked(remember);
		login.findViewById(R.id.btnLogin).performClick();
		return login;
	}

	/**
	 * Waits for the doctor screen's start and builds it from that intent.
	 */
	private static Activity startDoctorMain() {
		Intent started = waitForStart(ECGTelemonitorFragmentForDoctorActivity.class);
		return Robolectric.buildActivity(ECGTelemonitorFragmentForDoctorActivity.class, started).setup().get();
	}

	/** Waits for the app to start the given screen, skipping the other starts (services). */
	public static Intent waitForStart(Class<? extends Activity> screen) {
		// A one-element array, because the lambda cannot assign a local variable.
		Intent[] found = new Intent[1];
		waitUntil(() -> {
			Intent next;
			// Drains the queue: intents before the match, such as service starts, are discarded,
			// and those after it remain.
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				// Intents without a component are skipped rather than compared.
				if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
					found[0] = next;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	/** Runs the main looper until the condition holds; the app's calls run on its own threads. */
	public static void waitUntil(BooleanSupplier condition) {
		// Deadline of 20 seconds from now.
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			// Idle runs work that the app's threads posted to the main looper, so the condition
			// sees its effects.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			// The deadline is checked only after the condition, so a condition met on the last
			// pass still passes.
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			try {
				// Sleeping 20 ms lets the app's background threads progress between checks.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt becomes a test failure instead of a checked exception.
				throw new AssertionError(e);
			}
		}
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.tvTitleName)).getText().toString();
	}

	public static String rowText(ListView list, int position, int id) {
		// getView with a null convertView builds a fresh row, so the text comes from the adapter's
		// current data.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
	}

	/** Holds a QR code with the text in front of the camera stand-in, as a greyscale frame. */
	private static void showQrCode(String text) throws Exception {
		// The CHARACTER_SET hint is UTF-8 because the text has non-ASCII characters.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
				Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
		// One byte per pixel, row by row: pixel (x=3, y=2) is at 2*240+3 = 483.
		byte[] frame = new byte[240 * 240];
		for (int y = 0; y < 240; y++) {
			for (int x = 0; x < 240; x++) {
				// Dark modules become 0 and light ones 255, giving a black-on-white luminance
				// frame.
				frame[y * 240 + x] = (byte) (matrix.get(x, y) ? 0 : 255);
			}
		}
		CameraManager.show(frame, 240, 240);
	}
}
