/*
 * Tests the sensor client API (SensorServiceImpl, XkSensorManager and PollingUtils) against
 * Robolectric's Bluetooth adapter, where bond() makes one device the only bonded one. Discovery,
 * history and measurement results arrive as handler callbacks and broadcasts that the service
 * sends from its own thread. The tests therefore poll with waitFor, which idles the main looper
 * until a condition holds or 20 s pass. Polling is also checked at the alarm level: firing the
 * scheduled PendingIntent must start SensorStandInService, and stopping must cancel the alarm.
 */
package com.xk.service.xksensor.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.xk.service.xksensor.database.SensorDBService;
import com.xk.service.xksensor.measure.EcgLead;
import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.service.SensorStandInService;
import com.xk.service.xksensor.util.Sensor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SensorServiceImplTest {

	private Application app;
	private BluetoothAdapter adapter;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
	}

	@Test
	public void discoveryHistoryAndPollingReachTheService() throws Exception {
		// The adapter now reports this device as its only bonded one.
		BluetoothDevice device = bond("00:11:22:33:44:66", "dECG1");
		SensorServiceImpl service = new SensorServiceImpl(app);
		// Runs the work the constructor posted to the main looper.
		idle();

		final List<Sensor> added = new ArrayList<Sensor>();
		final boolean[] ended = new boolean[1];
		ISensorDiscoveryHandler discovery = new ISensorDiscoveryHandler() {
			public void onSensorAdded(Sensor sensor) { added.add(sensor); }
			public void onSensorDeleted(Sensor sensor) { }
			public void onDiscoveryEnd() { ended[0] = true; }
		};
		assertTrue(service.startSensorDiscovery(1002, discovery));
		// A second discovery also succeeds and reports the device again, yet the database keeps a
		// single row.
		assertTrue(service.startSensorDiscovery(1002, discovery));
		assertTrue(ended[0]);
		// One report from each of the two discoveries.
		assertEquals(2, added.size());
		Sensor sensor = added.get(0);
		assertEquals(device.getAddress(), sensor.getSensorId());
		// Discovery gives the found sensor connection type 2001.
		assertEquals(2001, sensor.getSensorConnType());
		// found twice, registered once
		assertEquals(Collections.singletonList(device.getAddress()),
				new SensorDBService(app, "sensors.db").select());

		// the device has no records yet
		final HisHandler history = new HisHandler();
		// The first history request finds nothing and answers through noHisRecord with record id
		// 0.
		assertTrue(service.getHistoryData(sensor, history));
		waitFor(() -> history.noRecord != null);
		assertEquals(Integer.valueOf(0), history.noRecord);
		assertTrue(service.stopUploadingHisData(sensor));

		// polling: the service streams the device's leads until the polling stops
		final List<Measure> polled = new ArrayList<Measure>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Filters by SENSOR_ID so that broadcasts for any other sensor are not counted.
				if (sensor.getSensorId().equals(intent.getStringExtra("SENSOR_ID"))) {
					polled.add((Measure) intent.getSerializableExtra("MEASURE"));
				}
			}
		}, new IntentFilter("com.xk.sensor.xksensor.data"));
		idle();
		// Idling first and then clearing drops broadcasts queued before polling starts, so the
		// count below comes only from polling.
		polled.clear();
		assertTrue(service.pollingMeasure(sensor));
		// Waits for twelve measures, the same count the later history request returns.
		waitFor(() -> polled.size() >= 12);
		assertTrue(service.stopMultiMeasure(sensor));
		// After the stop the sensor is left in state 2.
		assertEquals(2, sensor.getSensorState());

		// now the device uploads its last recording as history
		final HisHandler again = new HisHandler();
		assertTrue(service.getHistoryData(sensor, again));
		waitFor(() -> again.measures != null);
		// History now returns a list of measures instead of a no-record answer.
		assertEquals(12, again.measures.size());
		assertTrue(service.stopUploadingHisData(sensor));
	}

	@Test
	public void startMeasureRefusesAnUnbondedDeviceAndASecondHandlerUntilTheStop() throws Exception {
		BluetoothDevice device = bond("00:11:22:33:44:77", "HVP12-8BT");
		XkSensorManager manager = new XkSensorManager(app);
		idle();
		// a found Bluetooth sensor (state 0) must be bonded
		Sensor found = new Sensor("00:11:22:33:44:88", "HVP12-8BT");
		found.setSensorConnType(2001);
		// This address is not bonded, so with connection type 2001 set the sensor is refused.
		assertFalse(manager.startMeasure(found, new EventHandler()));

		// as the ECG screens build it: no state, no connection type
		Sensor sensor = new Sensor(device.getAddress(), "HVP12-8BT");
		final EventHandler first = new EventHandler();
		// Accepted although the sensor has neither a state nor a connection type.
		assertTrue(manager.startMeasure(sensor, first));
		// While the first handler measures, a second one for the same sensor is refused.
		assertFalse(manager.startMeasure(sensor, new EventHandler()));
		waitFor(() -> first.leads.size() >= 12);
		// Each state entry is {current, old}; the first change reports current state 4.
		assertEquals(4, first.states.get(0)[0]);

		assertTrue(manager.stopMeasure(sensor));
		// Snapshot taken at the stop, so the later check shows the stopped handler received
		// nothing more.
		int afterStop = first.leads.size();
		// after the stop the same device can be measured again by a new handler
		final EventHandler second = new EventHandler();
		assertTrue(manager.startMeasure(sensor, second));
		waitFor(() -> second.leads.size() >= 12);
		assertEquals(afterStop, first.leads.size());
		// a second device measured at the same time goes on when the first one stops
		BluetoothDevice other = adapter.getRemoteDevice("00:11:22:33:44:99");
		// This device is not in the bonded set, and its sensor has no connection type either.
		shadowOf(other).setName("dECG1");
		Sensor otherSensor = new Sensor(other.getAddress(), "dECG1");
		final EventHandler third = new EventHandler();
		assertTrue(manager.startMeasure(otherSensor, third));
		assertTrue(manager.stopMeasure(sensor));
		final int atStop = third.leads.size();
		// Twelve more leads after the first device stops show the second stream goes on by itself.
		waitFor(() -> third.leads.size() >= atStop + 12);
		assertTrue(manager.stopMeasure(otherSensor));
	}

	@Test
	public void pollingAlarmStartsTheSensorServiceAndItsStopCancelsAndStopsIt() throws Exception {
		String action = "android.intent.action.XKSENSOR";
		ComponentName service = new ComponentName(app, SensorStandInService.class);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		PollingUtils.startPollingService(app, 30, action);
		// Sending the alarm's PendingIntent by hand does what the alarm would do when it fires.
		shadowOf(alarms).getNextScheduledAlarm().operation.send();
		assertEquals(service, shadowOf(app).getNextStartedService().getComponent());

		// Cancels every scheduled alarm for the action and stops the service.
		PollingUtils.stopPollingService(app, action);
		assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
		assertEquals(service, shadowOf(app).getNextStoppedService().getComponent());
	}

	private BluetoothDevice bond(String mac, String name) {
		BluetoothDevice device = adapter.getRemoteDevice(mac);
		shadowOf(device).setName(name);
		shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
		// setBondedDevices replaces the whole set, so each call leaves only this one device
		// bonded.
		shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singletonList(device)));
		return device;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Delivers the stand-in's broadcasts, which it sends from its own thread, until done. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// With a 20 s deadline, the assertion after the loop fails the test rather than letting it
		// hang.
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Idling delivers the broadcasts queued on the main looper, and the short sleep gives
			// the service thread time to produce more.
			idle();
			Thread.sleep(10);
		}
		assertTrue(done.getAsBoolean());
	}

	private static class EventHandler implements ISensorEventHandler {
		/**
		 * Each state change is kept as {current, old}.
		 */
		final List<int[]> states = new ArrayList<int[]>();
		final List<EcgLead> leads = new ArrayList<EcgLead>();

		public void onStateChanged(Sensor sensor, int current, int old) {
			states.add(new int[] { current, old });
		}

		public void onDataChanged(Sensor sensor, Object data) {
			// The cast fails the test if the data is not an EcgLead.
			leads.add((EcgLead) data);
		}

		public void onBatteryLevelChanged(Sensor sensor, int batteryLevel) {
		}
	}

	private static class HisHandler implements ISensorHisDataHandler {
		/**
		 * Volatile so that a callback made on another thread is seen by the waitFor loop.
		 */
		volatile List<Measure> measures;
		volatile Integer noRecord;

		public void onHisDataChanged(Sensor sensor, List<Measure> list) {
			measures = list;
		}

		public void noHisRecord(Sensor sensor, int recordId) {
			noRecord = recordId;
		}
	}
}
