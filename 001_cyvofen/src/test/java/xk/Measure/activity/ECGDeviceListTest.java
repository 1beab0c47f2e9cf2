/*
 * Tests the ECG device list and the pairing screen under Robolectric. No real Bluetooth stack
 * runs: the tests keep the bonded devices in their own set and push it into the shadow adapter on
 * every device() call. The tests then play the system's part by broadcasting ACTION_FOUND,
 * ACTION_PAIRING_REQUEST and ACTION_BOND_STATE_CHANGED, and idling the main looper after each one.
 * pair() decides the outcome: the device bonds only if the PIN the screen set on it equals the
 * device's own. The pairing screen's discovery timers are found by the thread class name, so the
 * tests can count them across pause and resume.
 */
package xk.Measure.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import xk.Measure.bluetooth.ECGBluetoothBroadcastReceiver;
import xk.ecg_telemonitor.ECGTApplication;
import xk.ecgtelemonitor.R;

/**
 * The device list and the pairing screen. Robolectric's Bluetooth shadows hold the bonded devices;
 * the test sends the system's discovery and pairing broadcasts, and a device accepts a pairing only
 * with its own PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class ECGDeviceListTest {

	private Application app;
	private BluetoothAdapter adapter;
	/**
	 * Collects the bonded devices of one test; every device() call passes the whole set to the
	 * adapter, so earlier devices stay bonded.
	 */
	private final Set<BluetoothDevice> bonded = new HashSet<BluetoothDevice>();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		adapter = BluetoothAdapter.getDefaultAdapter();
		// The screens find and pair devices only on an enabled adapter.
		adapter.enable();
		// the receiver keeps the adapter in a static field, which a new receiver replaces: each test
		// has its own adapter
		new ECGBluetoothBroadcastReceiver(app, null);
	}

	@Test
	public void listShowsBondedEcgDevicesPlusOffersModelsAndADoctorTapMeasures() {
		// Three bonded devices, of which only the two named after ECG models are listed.
		BluetoothDevice hv12l = device("00:11:22:33:44:01", "HV12L_0001", BluetoothDevice.BOND_BONDED);
		device("00:11:22:33:44:02", "HVP12-8BT", BluetoothDevice.BOND_BONDED);
		device("00:11:22:33:44:03", "Headset", BluetoothDevice.BOND_BONDED);
		// The role decides what a tap on a device does; as doctor it starts a measurement.
		ECGTApplication.setLOGIN_ROLE(ECGTApplication.LOGIN_ROLE_DOCTOR);
		Intent intent = new Intent(app, BluetoothDeviceListControlActivity.class);
		intent.putExtra("intent_patient_phrcode", "P2001");
		BluetoothDeviceListControlActivity list = Robolectric
				.buildActivity(BluetoothDeviceListControlActivity.class, intent).setup().get();

		ListView devices = list.findViewById(R.id.lvDevice);
		// Order comes from a HashSet, so names are compared as a set and not by row.
		assertEquals(2, devices.getAdapter().getCount());
		Set<String> names = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			names.add(((BluetoothDevice) devices.getAdapter().getItem(i)).getName());
		}
		assertEquals(new HashSet<String>(Arrays.asList("HV12L_0001", "HVP12-8BT")), names);
		assertEquals("选择心电设备", ((TextView) list.findViewById(R.id.tvTitleName)).getText().toString());

		// "+" offers the models of ecg.properties
		list.findViewById(R.id.tvAction).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView modelList = dialog.findViewById(R.id.lvSelectECG);
		ListAdapter models = modelList.getAdapter();
		// The models come in file order: a name prefix, then a full device name.
		assertEquals(2, models.getCount());
		assertEquals("HV12L_", models.getItem(0));
		assertEquals("HVP12-8BT", models.getItem(1));
		// choosing one opens the pairing screen for that model
		models.getView(1, null, modelList).findViewById(R.id.rlBackground).performClick();
		Intent select = shadowOf(list).getNextStartedActivity();
		assertEquals(ECGDeviceSelectActivity.class.getName(), select.getComponent().getClassName());
		assertEquals("HVP12-8BT", select.getStringExtra("ECG_DEVICE_NAME_DEVICEDESCRIPTION"));
		// Choosing a model also closes the model dialog.
		assertFalse(dialog.isShowing());

		// a doctor's tap on a device measures the patient with it
		int row = hv12l.equals(devices.getAdapter().getItem(0)) ? 0 : 1;
		devices.getAdapter().getView(row, null, devices).findViewById(R.id.rlBackground).performClick();
		Intent measure = shadowOf(list).getNextStartedActivity();
		assertEquals(ECGMeasureActivity.class.getName(), measure.getComponent().getClassName());
		assertEquals("P2001", measure.getStringExtra("intent_patient_phrcode"));
		// The measurement gets the full device name, not the model prefix.
		assertEquals("HV12L_0001", measure.getStringExtra("intent_ecg_device_name"));
	}

	@Test
	public void aFoundDeviceIsPairedWithTheModelPin() {
		ActivityController<ECGDeviceSelectActivity> controller = select("HV12L_");
		ECGDeviceSelectActivity select = controller.get();
		// The pairing screen starts discovery as soon as it is set up.
		assertTrue(adapter.isDiscovering());
		// Made unbonded but not yet reported, so it is offered only after found() at 556.
		BluetoothDevice found = device("00:11:22:33:44:11", "HV12L_0042", BluetoothDevice.BOND_NONE);
		// already bonded, or of the other model: not offered
		found(device("00:11:22:33:44:12", "HV12L_0043", BluetoothDevice.BOND_BONDED));
		found(device("00:11:22:33:44:13", "HVP12-8BT", BluetoothDevice.BOND_NONE));
		// Reported twice, yet the screen lists it once.
		found(found);
		found(found);
		ListView list = select.findViewById(R.id.lvSelectECG);
		assertEquals(1, list.getAdapter().getCount());

		pair(list, found, "1234");
		// The screen set the model's PIN on the device; it matches the device's own, so pair()
		// bonded it.
		assertArrayEquals("1234".getBytes(), shadowOf(found).getPin());
		assertEquals("心电设备配对成功", ShadowToast.getTextOfLatestToast());
		assertTrue(select.isFinishing());
		assertTrue(adapter.getBondedDevices().contains(found));
		// Destroying the screen ends its discovery before the next test.
		controller.destroy();
	}

	@Test
	public void aRefusedPinGivesTheMessageAndKeepsTheScreen() throws Exception {
		// Timer threads alive before this test; they are removed so only this screen's timers are
		// counted.
		Set<Thread> earlier = timers();
		ActivityController<ECGDeviceSelectActivity> controller = select("HVP12-8BT");
		ECGDeviceSelectActivity select = controller.get();
		BluetoothDevice found = device("00:11:22:33:44:21", "HVP12-8BT", BluetoothDevice.BOND_NONE);
		found(found);
		ListView list = select.findViewById(R.id.lvSelectECG);

		// the device's own PIN is not the model's
		pair(list, found, "0000");
		// The screen sent this model's PIN, which differs from the device's own "0000", so the
		// bond state returned to none.
		assertArrayEquals("39121440".getBytes(), shadowOf(found).getPin());
		assertEquals("配对密码错误，请重新配对。", ShadowToast.getTextOfLatestToast());
		assertFalse(select.isFinishing());
		// The pairing dialog closes on failure, though the screen stays.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(adapter.getBondedDevices().contains(found));

		// leaving the screen and coming back searches again with one timer; closing it ends that one
		controller.pause().stop().restart().resume();
		// A timer from the first resume may still be ending. The loop keeps only live threads
		// until at most one remains or 20 seconds pass.
		Set<Thread> started = timers();
		started.removeAll(earlier);
		long end = System.currentTimeMillis() + 20000;
		while (started.size() > 1 && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			started.retainAll(timers());
		}
		assertEquals(1, started.size());
		// Closing the screen must end the remaining timer; join waits up to 20 seconds for it.
		controller.pause().stop().destroy();
		Thread timer = started.iterator().next();
		timer.join(20000);
		assertFalse(timer.isAlive());
	}

	@Test
	public void aLongPressUnpairs() throws Exception {
		BluetoothDevice device = device("00:11:22:33:44:31", "HV12L_0031", BluetoothDevice.BOND_BONDED);
		ECGTApplication.setLOGIN_ROLE(ECGTApplication.LOGIN_ROLE_PATIENT);
		Intent intent = new Intent(app, BluetoothDeviceListControlActivity.class);
		// The patient role and this extra set the list up for a patient instead of a doctor.
		intent.putExtra("intent_login_role", "Patient");
		BluetoothDeviceListControlActivity list = Robolectric
				.buildActivity(BluetoothDeviceListControlActivity.class, intent).setup().get();
		ListView devices = list.findViewById(R.id.lvDevice);
		assertEquals(1, devices.getAdapter().getCount());

		shadowOf(device).setCreatedBond(true);
		devices.getAdapter().getView(0, null, devices).findViewById(R.id.rlBackground).performLongClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button is the one that unpairs: after it the bond state is BOND_NONE.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// the system drops the unpaired device from the bonded ones
		assertEquals(BluetoothDevice.BOND_NONE, device.getBondState());
		bonded.remove(device);
		long end = System.currentTimeMillis() + 20000;
		// The toast comes from later work, so the looper is run until it shows or 20 seconds pass.
		while (!"删除配对记录成功".equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(20);
		}
		assertEquals("删除配对记录成功", ShadowToast.getTextOfLatestToast());
		// With its only device gone, the list is empty and the no-device message shows.
		assertEquals(0, devices.getAdapter().getCount());
		assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoDeviceMessage).getVisibility());
	}

	private ActivityController<ECGDeviceSelectActivity> select(String model) {
		Intent intent = new Intent(app, ECGDeviceSelectActivity.class);
		intent.putExtra("ECG_DEVICE_NAME_DEVICEDESCRIPTION", model);
		// Returns the controller, not the activity, so tests can drive its lifecycle.
		return Robolectric.buildActivity(ECGDeviceSelectActivity.class, intent).setup();
	}

	/** A device the adapter knows; bonded ones are in the adapter's bonded set. */
	private BluetoothDevice device(String mac, String name, int bondState) {
		// getRemoteDevice gives the device for the address, and the shadow's name and bond state
		// are set on it.
		BluetoothDevice device = adapter.getRemoteDevice(mac);
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(bondState);
		if (bondState == BluetoothDevice.BOND_BONDED) {
			bonded.add(device);
		}
		// Called even for unbonded devices, so the adapter always holds the current set.
		shadowOf(adapter).setBondedDevices(bonded);
		return device;
	}

	/** The system reports a device found by the discovery. */
	private void found(BluetoothDevice device) {
		// Without the idle, the screen's receiver would not run before the next step.
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		idle();
	}

	/**
	 * Taps the found device: the screen asks for a bond, the system asks it for the PIN, and the
	 * device bonds only if that PIN is its own.
	 */
	private void pair(ListView list, BluetoothDevice device, String devicePin) {
		// Makes createBond() on this device report success, so the screen's bond request goes
		// ahead.
		shadowOf(device).setCreatedBond(true);
		// Taps row 0, the only offered device in both pairing tests.
		shadowOf(list).performItemClick(0);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The screen answers this request by setting its model PIN on the device, which getPin
		// reads back.
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		idle();
		// Equal PINs bond the device through device(), which also adds it to the adapter's bonded
		// set; otherwise its state goes back to none.
		if (Arrays.equals(devicePin.getBytes(), shadowOf(device).getPin())) {
			device(device.getAddress(), device.getName(), BluetoothDevice.BOND_BONDED);
		} else {
			shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
		}
		// The screen learns the outcome only from this broadcast.
		app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		idle();
	}

	/** The running discovery timer threads of the pairing screen's receiver. */
	private static Set<Thread> timers() {
		Set<Thread> timers = new HashSet<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Matched by the class-name suffix, spelled as the app's timer class is named.
			if (thread.getClass().getName().endsWith("$BlutoothDiscoveryTimer")) {
				timers.add(thread);
			}
		}
		return timers;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
