/*
 * Takes an ECG measurement through the app's own screens and checks the record on the server and
 * in the local store. setUp bonds one HV12L device in the shadow Bluetooth adapter and lets the
 * app bind its sensor service. The tests then open a measuring screen and run the main looper
 * until that screen starts the record screen. After that they query the server through a new
 * HealthEcgThrift client and the local store through the injected service. The upload backup is
 * checked with getEcgInfoOfLose, which returns an empty list once the backup is cleared, and the
 * no-network case checks that records are kept locally instead.
 */
package xk.Measure.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.EcgInfoObject;
import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.UpdateEcgInfoResult;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import cyvofen.frame.ServiceInject;
import cyvofen.frame.XKBaseApplication;
import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.HealthEcgObject;
import cyvofen.service.ecg.SaveEcgInfoObject;
import cyvofen.service.ecg.rpc.thrift.HealthEcgThrift;
import standin.server.StandInServer;
import xk.ECGTUtil.activity.ECGTelemonitorFragmentForPatientActivity;
import xk.Measure.bluetooth.ECGBluetoothBroadcastReceiver;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecgtelemonitor.R;
import xk.service.patient.HealthPatientService;

/**
 * ECG measurement through the app's screens: the app's sensor client binds the device stand-in,
 * which streams the bonded device's leads; the record goes to the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ECGMeasureFlowTest {

	/**
	 * A new server per test, whose URL the rule writes to config.properties before each test.
	 */
	@Rule
	public StandInServer server = new StandInServer();

	private Application app;

	/** The app's services, injected as into a screen. */
	@ServiceInject
	private HealthECGThriftService ecgService;
	/**
	 * Both service fields are filled by XKBaseApplication.initService in setUp.
	 */
	@ServiceInject
	private HealthPatientService patientService;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Fills the @ServiceInject fields; the services are unusable before this call.
		XKBaseApplication.initService(this);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
		// The one bonded device the measurement uses; its model prefix HV12L_ becomes the record's
		// equipment code.
		BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:55");
		shadowOf(device).setName("HV12L_0001");
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singletonList(device)));
		// the receiver's static adapter is replaced by a new receiver: each test has its own adapter
		new ECGBluetoothBroadcastReceiver(app, null);
		// the app binds the sensor service at start
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void thePatientMainScreenMeasuresUploadsAndOpensTheRecord() throws Exception {
		server.signIn("110101198001011234", "011234");
		ECGTApplication.setLOGIN_ROLE(ECGTApplication.LOGIN_ROLE_PATIENT);
		ActivityController<ECGTelemonitorFragmentForPatientActivity> main = Robolectric
				.buildActivity(ECGTelemonitorFragmentForPatientActivity.class).setup();

		// Returns only after measuring and uploading, when the main screen starts the record
		// screen.
		Intent opened = waitForStart(main.get());
		assertEquals(ElectrocardiogramForPatientActivity.class.getName(), opened.getComponent().getClassName());
		String id = opened.getStringExtra("intent_ecg_id");
		// on the server for the patient, with the device's twelve leads
		UpdateEcgInfoResult own = server().updateEcgList("P2001");
		assertEquals(1, own.getRecordList().size());
		EcgInfoObject record = own.getRecordList().get(0);
		assertEquals(id, record.getRecordId());
		// The server keeps the model prefix, not the full device name HV12L_0001.
		assertEquals("HV12L_", record.getEquCode());
		assertEquals(12, server().queryEcgDetails(id).getEcgDetailList().size());
		// saved locally; the upload backup is gone
		List<HealthEcgObject> local = ecgService.getHealthECGFormLocalForPatient("P2001");
		assertEquals(id, local.get(0).getEcgID());
		// Type 1 is passed for the patient's backup; the wait ends when that list is empty and not
		// null.
		waitFor(() -> noBackup("P2001", 1));

		Activity recordScreen = Robolectric.buildActivity(ElectrocardiogramForPatientActivity.class, opened).setup().get();
		TextView result = recordScreen.findViewById(R.id.tvECGReslut);
		// The result is filled in after the screen opens, so the wait starts as soon as the text
		// has its heart rate.
		waitFor(() -> result.getText().toString().startsWith("心率值:72"));
		// every value worked out by the server from lead I of the device's heartbeat (0.6 of lead II)
		assertEquals("心率值:72.0, ST段:0.0, PR期间:154, QT期间:327, RR期间:833, P波幅度:0.09, R波幅度:0.72, T波幅度:0.18, "
				+ "波形质量:波形质量正常, 心律症状:心率正常, 心律失常:没有发现心率失常, ST段是否正常:正常", result.getText().toString());
		// Ends the main screen so its measurement work stops before the next test.
		main.pause().stop().destroy();
	}

	@Test
	public void theDoctorMeasuresAPatientAndOpensTheRecord() throws Exception {
		server.signIn("doctor", "doctor123");
		ECGTApplication.setLOGIN_ROLE(ECGTApplication.LOGIN_ROLE_DOCTOR);
		// Loads the doctor's patients, so the measuring screen can show P2001's name and ID card
		// number.
		patientService.updatePatientInfo("D1001");
		Intent intent = new Intent(app, ECGMeasureActivity.class);
		intent.putExtra("intent_patient_phrcode", "P2001");
		intent.putExtra("intent_ecg_device_name", "HV12L_0001");
		ActivityController<ECGMeasureActivity> measure = Robolectric.buildActivity(ECGMeasureActivity.class, intent).setup();
		// The screen shows the name followed by the ID card number in brackets.
		assertEquals("李明(110101198001011234)",
				((TextView) measure.get().findViewById(R.id.tvNameAndIdentityCardNumber)).getText().toString());

		Intent opened = waitForStart(measure.get());
		assertEquals(ElectrocardiogramActivity.class.getName(), opened.getComponent().getClassName());
		// The measuring screen closes once it opens the record screen.
		assertTrue(measure.get().isFinishing());
		String id = opened.getStringExtra("intent_ecg_id");
		UpdateEcgInfoResult listed = server().updateEcgList("P2001");
		assertEquals(id, listed.getRecordList().get(0).getRecordId());
		// A doctor's measurement carries the doctor's code as caregiver.
		assertEquals("D1001", listed.getRecordList().get(0).getCaregiverCode());
		assertEquals(12, server().queryEcgDetails(id).getEcgDetailList().size());
		// The doctor's backup is looked up under the doctor's code with type 0.
		waitFor(() -> noBackup("D1001", 0));

		Activity view = Robolectric.buildActivity(ElectrocardiogramActivity.class, opened).setup().get();
		// The record screen shows its chart view once the record has loaded.
		waitFor(() -> view.findViewById(R.id.csivElectrocardiogram).getVisibility() == android.view.View.VISIBLE);
		measure.destroy();
	}

	@Test
	public void withoutNetworkTheRecordIsKeptLocallyWithTheMessage() throws Exception {
		server.signIn("110101198001011234", "011234");
		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The original network info is kept so it can be restored at 848.
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		// No active network makes the app keep the record locally and show the message.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		ActivityController<ECGTelemonitorFragmentForPatientActivity> main = Robolectric
				.buildActivity(ECGTelemonitorFragmentForPatientActivity.class).setup();

		waitFor(() -> "无网络，数据已在本地保存".equals(
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		List<SaveEcgInfoObject> kept = ecgService.getEcgInfoOfLose("P2001", 1);
		assertEquals(1, kept.size());
		assertEquals("HV12L_", kept.get(0).getEquCode());
		// No record screen is opened without an upload.
		assertNull(shadowOf(main.get()).getNextStartedActivity());
		// back on the screen, the next measurement counts its leads from zero and is kept too
		main.pause().resume();
		// Kept records grow from one to two, so the second measurement was saved separately.
		waitFor(() -> ecgService.getEcgInfoOfLose("P2001", 1).size() == 2);
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// Even with the network back, the server has none of the kept records at this point.
		assertEquals(0, server().updateEcgList("P2001").getRecordList().size());
		main.pause().stop().destroy();
	}

	/** The server stand-in as the app's Thrift client sees it. */
	private static HealthEcgThrift server() {
		// Reaches the server at the URL the rule wrote, as the app's screens do.
		return new HealthEcgThrift();
	}

	private boolean noBackup(String phrcode, int type) {
		List<SaveEcgInfoObject> kept = ecgService.getEcgInfoOfLose(phrcode, type);
		// A null result counts as not done; only an empty list counts as done.
		return kept != null && kept.isEmpty();
	}

	/** Runs the main looper while the stand-in streams and the screen uploads, until it opens a screen. */
	private static Intent waitForStart(Activity activity) throws InterruptedException {
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		// Peek waits without consuming; get then takes the intent from the queue.
		return shadowOf(activity).getNextStartedActivity();
	}

	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		// The condition is checked before each idle, so one already met returns at once.
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// A timeout ends the loop without failing, so this final check reports it.
		assertTrue(done.getAsBoolean());
	}
}
