package xk.Record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cyvofen.service.ecg.rpc.thrift.HealthEcgThriftTest.record;
import static xk.ECGTUtil.activity.LoginActivityTest.loginWith;
import static xk.ECGTUtil.activity.LoginActivityTest.rowText;
import static xk.ECGTUtil.activity.LoginActivityTest.waitForStart;
import static xk.ECGTUtil.activity.LoginActivityTest.waitUntil;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvofen.phr.rpc.thrift.dailycheckup.ecg.AdviceObject;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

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

import cyvofen.service.AppConfig;
import cyvofen.service.ecg.HealthECGThriftService;
import cyvofen.service.ecg.HealthEcgObject;
import cyvofen.service.ecg.rpc.thrift.HealthEcgThrift;
import standin.server.StandInServer;
import xk.ECGTUtil.activity.ECGTelemonitorFragmentForDoctorActivity;
import xk.ECGTUtil.activity.ECGTelemonitorFragmentForPatientActivity;
import xk.ECGTUtil.activity.LoginActivityTest;
import xk.Measure.activity.ElectrocardiogramActivity;
import xk.Measure.activity.ElectrocardiogramForPatientActivity;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecgtelemonitor.R;
import xk.service.EcgSynchronizationService;

/**
 * ECG records of both roles, their views, the doctor's advice and the re-upload of records kept
 * locally after a failed upload, through the app's screens against the server stand-in
 * (stubs/server/accounts.properties: doctor D1001 "doctor"/"doctor123" with patient P2001 李明).
 */
@RunWith(RobolectricTestRunner.class)
public class EcgRecordsTest {

	/**
	 * The patient's login name; the patient logs in with it and its last six characters.
	 */
	private static final String PATIENT = "110101198001011234";

	@Rule
	public StandInServer server = new StandInServer();

	/**
	 * Captured when the test instance is built, before any tickAt replaces the default, so
	 * restoreTimeZone can put back the real zone.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	/** HealthPatientSupport keeps its store in a static field made with an earlier test's application. */
	@Before
	public void newPatientStoreForThisApplication() throws Exception {
		// A throwaway LoginActivityTest instance is used only for this setup method, so the
		// patient store is rebuilt for this test's application.
		new LoginActivityTest().newPatientStoreForThisApplication();
	}

	@After
	public void restoreTimeZone() {
		// tickAt leaves a synthetic zone as the default, which would shift every clock read in
		// later tests.
		TimeZone.setDefault(zone);
	}

	@Test
	public void thePatientListsHisRecordsAndSeesTheAdviceOnlyWhenItIsSigned() {
		// Seeding runs as the doctor, before the patient logs in through the UI.
		server.signIn("doctor", "doctor123");
		HealthEcgThrift thrift = new HealthEcgThrift();
		String signed = thrift.commitEcg4Beida(record(1700000000000L), "P2001").getRecordId();
		String applied = thrift.commitEcg4Beida(record(1700000600000L), "P2001").getRecordId();
		// Advice state 1 is the signed state, as the doctor test shows after tvDispose; state 2 is
		// applied but not signed.
		thrift.commitEcgAdvice(signed, "心率正常，注意休息", 1);
		thrift.commitEcgAdvice(applied, "建议复查", 2);

		loginWith(PATIENT, "011234", false);
		Activity main = Robolectric.buildActivity(ECGTelemonitorFragmentForPatientActivity.class,
				waitForStart(ECGTelemonitorFragmentForPatientActivity.class)).setup().get();
		ListView records = (ListView) main.findViewById(R.id.lvECGRecord);
		// Row 0 is the later record, whose advice is only applied, and row 1 is the earlier signed
		// one. The list is therefore newest first, and unsigned advice reads as none to the
		// patient.
		assertEquals(2, records.getAdapter().getCount());
		assertEquals("暂无建议>", rowText(records, 0, R.id.tvEcgAdvice));
		assertEquals("查看建议>", rowText(records, 1, R.id.tvEcgAdvice));

		Activity view = openRow(records, 1, ElectrocardiogramForPatientActivity.class);
		String advice = ((TextView) view.findViewById(R.id.tvDoctorSuggest)).getText().toString();
		// Checked at both ends only, because the middle holds the doctor's name and a time.
		assertTrue(advice, advice.startsWith("张伟医生于") && advice.endsWith("为您提供建议如下\n心率正常，注意休息"));
		// The result values come from the record data built by HealthEcgThriftTest.record.
		assertTrue(text(view, R.id.tvECGReslut).startsWith("心率值:75.0, "));
		assertTrue(text(view, R.id.tvECGReslut).contains("RR期间:800"));
		assertTrue(text(view, R.id.tvECGReslut).contains("心律症状:心率正常"));
		// openRow already waited for this; the assertion pins that the loading view ends hidden.
		assertEquals(View.GONE, view.findViewById(R.id.tvLoading).getVisibility());

		view = openRow(records, 0, ElectrocardiogramForPatientActivity.class);
		assertEquals("暂无医生建议", text(view, R.id.tvDoctorSuggest));
	}

	@Test
	public void theDoctorOpensAPatientsRecordAppliesAndSignsAdvice() {
		server.signIn("doctor", "doctor123");
		// The record is seeded under the doctor's session, and the doctor then logs in again
		// through the login screen.
		String id = new HealthEcgThrift().commitEcg4Beida(record(1700000000000L), "P2001").getRecordId();

		loginWith("doctor", "doctor123", false);
		Activity main = doctorRecordTab();
		ListView records = (ListView) main.findViewById(R.id.lvECGRecord);
		assertEquals(1, records.getAdapter().getCount());
		assertEquals("李明", rowText(records, 0, R.id.tvPatientName));
		assertEquals(PATIENT, rowText(records, 0, R.id.tvIdentityCardNumber));
		// The list the search hands the tab stays the screen's own when the tab resumes.
		EditText search = (EditText) main.findViewById(R.id.etSearch);
		search.setText("李");
		search.setText("");
		// Instrumentation runs the activity's real pause and resume callbacks on the screen that
		// is already set up. Idling the main looper lets work posted by resume finish before the
		// second search.
		new Instrumentation().callActivityOnPause(main);
		new Instrumentation().callActivityOnResume(main);
		shadowOf(Looper.getMainLooper()).idle();
		search.setText("李");
		assertEquals(1, records.getAdapter().getCount());

		Activity view = openRow(records, 0, ElectrocardiogramActivity.class);
		assertEquals(View.VISIBLE, view.findViewById(R.id.csivElectrocardiogram).getVisibility());
		// adviceDialog keeps tapping until the advice query has answered, since an early tap opens
		// nothing.
		Dialog dialog = adviceDialog(view);
		assertTrue(((TextView) dialog.findViewById(R.id.tvProposalDoctorNameAndTime)).getText().toString().startsWith("张伟 ("));
		// With an empty editor, apply is refused by a toast and the dialog stays open.
		dialog.findViewById(R.id.tvApply).performClick();
		assertEquals("请输入诊断建议后再试", ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());

		((EditText) dialog.findViewById(R.id.etECGProposal)).setText("症状：心悸\n诊断：窦性心律\n建议：复查");
		// The dialog closes only after the advice is saved, so the wait comes before either store
		// is read.
		dialog.findViewById(R.id.tvApply).performClick();
		waitUntil(() -> !dialog.isShowing());
		// Applied advice must land with state 2 both in the local store and on the server.
		HealthEcgObject local = localDoctorRecord();
		assertEquals("症状：心悸\n诊断：窦性心律\n建议：复查", local.getAdvice());
		assertEquals(2, local.getAdviceState());
		AdviceObject onServer = new HealthEcgThrift().queryEcgAdvice(id);
		assertEquals("症状：心悸\n诊断：窦性心律\n建议：复查", onServer.getAdvice());
		assertEquals(2, onServer.getIsCommit());

		// Reopening prefills the editor with the stored advice. tvDispose then signs it, which
		// moves the state to 1 in both places.
		Dialog again = adviceDialog(openRow(records, 0, ElectrocardiogramActivity.class));
		assertEquals(local.getAdvice(), ((EditText) again.findViewById(R.id.etECGProposal)).getText().toString());
		again.findViewById(R.id.tvDispose).performClick();
		waitUntil(() -> !again.isShowing());
		assertEquals(1, localDoctorRecord().getAdviceState());
		assertEquals(1, new HealthEcgThrift().queryEcgAdvice(id).getIsCommit());

		// Signed advice is read-only.
		Dialog signed = adviceDialog(openRow(records, 0, ElectrocardiogramActivity.class));
		assertFalse(signed.findViewById(R.id.etECGProposal).isEnabled());
		assertEquals(View.GONE, signed.findViewById(R.id.tvApply).getVisibility());
	}

	@Test
	public void aRecordThatFailedToUploadStaysKeptAndTheDoctorsSyncButtonUploadsIt() throws Exception {
		loginWith("doctor", "doctor123", false);
		Activity main = doctorRecordTab();
		// A doctor with no records yet sees the empty-list message.
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvNoECGRecordMessage).getVisibility());
		HealthECGThriftService ecg = ECGTApplication.getInstance().getHealthECGThriftService();

		// As ECGMeasureActivity does: keep the record locally, then upload it, while the server is away.
		String config = serverAway();
		// The record is kept locally under doctor code D1001 before the upload attempt, and the
		// upload returns null because nothing answers on the port.
		ecg.saveEcgInfoOfCommitLose(record(1700000000000L), "P2001", "D1001");
		assertNull(ecg.commitEcg4Beida(main, record(1700000000000L), "P2001"));
		// The first sync tap happens while the server is away, so the kept record must still be
		// there afterwards.
		main.findViewById(R.id.tvAction).performClick();
		waitUntil(() -> "".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, ecg.getEcgInfoOfLose("D1001", 0).size());

		serverBack(config);
		// Once the config is restored, the same tap uploads the kept record. The success toast,
		// the emptied kept list, the reloaded list and the server's list all confirm it.
		main.findViewById(R.id.tvAction).performClick();
		waitUntil(() -> "心电记录重新上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, ecg.getEcgInfoOfLose("D1001", 0).size());
		ListView records = (ListView) main.findViewById(R.id.lvECGRecord);
		assertEquals(1, records.getAdapter().getCount());
		assertEquals("李明", rowText(records, 0, R.id.tvPatientName));
		assertEquals(1, new HealthEcgThrift().queryEcgList4Doctor("0").getRecordList().size());
	}

	@Test
	public void onTheWholeHourTheSyncServiceUploadsAPatientsKeptRecordAndTheMainScreenReloads() throws Exception {
		loginWith(PATIENT, "011234", false);
		Activity main = Robolectric.buildActivity(ECGTelemonitorFragmentForPatientActivity.class,
				waitForStart(ECGTelemonitorFragmentForPatientActivity.class)).setup().get();
		Intent started;
		// Drains the recorded service starts until the sync service's intent is found.
		do { // the sensor service the app binds at start is also recorded
			started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		} while (started != null && !EcgSynchronizationService.class.getName().equals(started.getComponent().getClassName()));
		assertEquals(EcgSynchronizationService.class.getName(), started.getComponent().getClassName());
		// Creating the service from its recorded intent runs its onCreate; the ticks below rely on
		// the service being live.
		Robolectric.buildService(EcgSynchronizationService.class, started).create();
		AtomicInteger updates = new AtomicInteger();
		// Counts BROADCAST_UPDATE broadcasts, the signal that the main screen reloads.
		main.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				updates.incrementAndGet();
			}
		}, new IntentFilter(ECGTApplication.BROADCAST_UPDATE));
		HealthECGThriftService ecg = ECGTApplication.getInstance().getHealthECGThriftService();

		// As the patient main screen does after a measurement, while the server is away.
		String config = serverAway();
		// The patient keeps the record with a null doctor code. saveECG then fails with the server
		// away, so the patient's local form list stays empty.
		ecg.saveEcgInfoOfCommitLose(record(1700000000000L), "P2001", null);
		assertNull(ecg.saveECG(record(1700000000000L), "P2001"));
		assertEquals(0, ecg.getHealthECGFormLocalForPatient("P2001").size());

		// A tick at minute 30 must trigger nothing. The sleep and the idle give any stray work
		// time to post, and the counter must still be 0.
		tickAt(30);
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, updates.get());

		// On the hour with the server still away, one update is broadcast, yet the kept record
		// stays and nothing moves to the local list.
		tickAt(0);
		waitUntil(() -> updates.get() == 1);
		assertEquals(1, ecg.getEcgInfoOfLose("P2001", 1).size());
		assertEquals(0, ecg.getHealthECGFormLocalForPatient("P2001").size());

		serverBack(config);
		// With the config restored, the next on-hour tick uploads the kept record. It sends the
		// second update, empties the kept list and leaves one row on screen and one record on the
		// server.
		tickAt(0);
		waitUntil(() -> updates.get() == 2);
		assertEquals(0, ecg.getEcgInfoOfLose("P2001", 1).size());
		ListView records = (ListView) main.findViewById(R.id.lvECGRecord);
		assertEquals(1, records.getAdapter().getCount());
		assertEquals(1, new HealthEcgThrift().updateEcgList("P2001").getRecordList().size());
	}

	/**
	 * Builds the doctor's main screen and switches to the history tab. Idling lets the tab's load
	 * run before callers read the list.
	 */
	private static Activity doctorRecordTab() {
		Activity main = Robolectric.buildActivity(ECGTelemonitorFragmentForDoctorActivity.class,
				waitForStart(ECGTelemonitorFragmentForDoctorActivity.class)).setup().get();
		main.findViewById(R.id.tvHistory).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Clicks a row and opens the screen it starts, waiting until that screen has loaded. */
	private static Activity openRow(ListView list, int position, Class<? extends Activity> screen) {
		// The adapter makes a fresh row view, and clicking it starts the record screen.
		// waitForStart hands back that intent so the screen can be built from it.
		list.getAdapter().getView(position, null, list).performClick();
		Activity opened = Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
		// The patient screen also waits until its result text has replaced the no-result
		// placeholder, because the loading view can hide before the result is set.
		waitUntil(() -> opened.findViewById(R.id.tvLoading).getVisibility() == View.GONE
				&& (screen != ElectrocardiogramForPatientActivity.class || !"暂无测量结果".equals(text(opened, R.id.tvECGReslut))));
		return opened;
	}

	/** Taps "诊断建议" until the advice query has finished and the dialog shows. */
	private static Dialog adviceDialog(Activity view) {
		waitUntil(() -> {
			view.findViewById(R.id.tvAction).performClick();
			// getLatestDialog may return an earlier dialog that was already dismissed, so
			// isShowing keeps the loop tapping until a new one is up.
			return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
		});
		return ShadowDialog.getLatestDialog();
	}

	private static HealthEcgObject localDoctorRecord() {
		try {
			// Passing null and taking the first entry reads the single record these doctor tests
			// keep locally.
			return ECGTApplication.getInstance().getHealthECGThriftService().getHealthECGFormLocalByPatient(null).get(0);
		} catch (Exception e) {
			// Rethrown unchecked so callers, including lambdas, need no throws clause.
			throw new AssertionError(e);
		}
	}

	/** Points the app at a closed port of 127.0.0.1; returns the settings to restore. */
	private static String serverAway() throws Exception {
		File file = new File(AppConfig.getAppFolder(), "config.properties");
		// The file is read in full so that serverBack can write back the exact same bytes.
		String config = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		int closed;
		try (ServerSocket socket = new ServerSocket(0)) {
			// ServerSocket(0) picks a free port, and the socket closes when the try ends, so
			// nothing listens on that port afterwards.
			closed = socket.getLocalPort();
		}
		// This replaces the whole file with just these two keys.
		Files.write(file.toPath(), ("server=0\nserver.url=http://127.0.0.1:" + closed + "\n").getBytes(StandardCharsets.UTF_8));
		return config;
	}

	private static void serverBack(String config) throws Exception {
		Files.write(new File(AppConfig.getAppFolder(), "config.properties").toPath(), config.getBytes(StandardCharsets.UTF_8));
	}

	/** Sends the minute tick in a time zone whose clock now shows the given minute of the hour. */
	private static void tickAt(int minute) {
		long now = System.currentTimeMillis();
		// The offset moves local time into the hour to minute × 60000 + 1000 ms. For example, with
		// now % 3600000 = 1,500,000 and minute 0, the offset is 1000 − 1,500,000 = −1,499,000, and
		// the clock reads hh:00:01.
		TimeZone.setDefault(new SimpleTimeZone((int) (minute * 60000L + 1000 - now % 3600000L), "tick"));
		// This guards the arithmetic; the 1 s margin keeps the minute right while a little real
		// time passes.
		assertEquals(minute, Calendar.getInstance().get(Calendar.MINUTE));
		// The app itself sends ACTION_TIME_TICK, and idling the main looper delivers it to the
		// registered receivers before returning.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
