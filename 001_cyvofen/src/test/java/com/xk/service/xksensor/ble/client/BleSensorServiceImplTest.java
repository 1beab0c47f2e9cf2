/*
 * Drives the BLE sensor client end to end under Robolectric. Each test builds the client with
 * start(), which idles the main looper so its service binds and connects the sensors already in
 * the database. The test then plays the sensors: it feeds advertisements to the single registered
 * LE scan callback, brings GATT connections up with one measurement characteristic, and pushes
 * characteristic changes. Scan results are observed through a Found handler, the database through
 * getBondedSensors, connections through the shadows' GATT lists, and readings as
 * ACTION_DATA_AVAILABLE broadcasts. The main looper is idled after each step so that anything the
 * client posted to it runs before the next assertion.
 */
package com.xk.service.xksensor.ble.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.xk.service.xksensor.ble.database.BleSensorDBService;
import com.xk.service.xksensor.ble.service.BleConstants;
import com.xk.service.xksensor.measure.BloodPressure;
import com.xk.service.xksensor.measure.HeartRate;
import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.util.Sensor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** The BLE sensor client as an app drives it; the test plays the sensors through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class BleSensorServiceImplTest {

	private Application app;
	private BluetoothAdapter adapter;
	private BluetoothDevice bps;
	private BluetoothDevice hrm;

	/**
	 * Declares the LE feature and turns the default adapter on; the two devices made here are
	 * neither bonded nor stored until a test does so.
	 */
	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		adapter = BluetoothAdapter.getDefaultAdapter();
		adapter.enable();
		bps = device("00:11:22:33:44:01", "Nordic_BPS");
		hrm = device("00:11:22:33:44:02", "Nordic_HRM");
	}

	@Test
	public void scanStoresEachDeviceOfTheTypeOnceAndPairsTheUnbondedOneFirst() {
		BleSensorServiceImpl impl = start();
		BluetoothDevice lifeSense = device("00:11:22:33:44:03", "1805A0AA");
		// createBond on this device reports success, so the scan starts pairing it instead of
		// storing it at once.
		shadowOf(lifeSense).setCreatedBond(true);
		Found found = new Found();
		assertTrue(impl.startBleSensorDiscovery(1001, found));
		// A second start while the first scan is still running is refused.
		assertFalse(impl.startBleSensorDiscovery(1001, found));
		// bps is advertised twice to show it is stored only once, and this type-1001 scan does not
		// take hrm.
		advertise(bps, hrm, bps, lifeSense);
		// the unbonded sensor is stored once it is bonded
		assertEquals(ids(bps), ids(impl.getBondedSensors()));
		// Plays the system's bond-state broadcast that completes the pairing the scan started.
		Intent bonded = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
		bonded.putExtra(BluetoothDevice.EXTRA_DEVICE, lifeSense);
		bonded.putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED);
		app.sendBroadcast(bonded);
		idle();
		assertEquals(ids(bps, lifeSense), ids(found.added));
		// Advancing the clock 10 s lets the scan's time limit pass, which must be reported exactly
		// once through onDiscoveryEnd.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, found.ended);

		// found again in the next scan, stored no second time; one that refuses to bond is not stored
		BluetoothDevice refusing = device("00:11:22:33:44:06", "110141AA");
		// The second scan reuses found, so its counts add to those of the first.
		assertTrue(impl.startBleSensorDiscovery(1001, found));
		advertise(bps, refusing);
		// ids builds sets, which ignore order and duplicates, so the size checks below are what
		// catch a sensor stored twice.
		assertEquals(ids(bps, lifeSense), ids(impl.getBondedSensors()));
		assertEquals(2, impl.getBondedSensors().size());
		// each new sensor was reported once, and a stored one not again
		assertEquals(2, found.added.size());
	}

	@Test
	public void scanOfSeveralTypesFindsEachAndALaterScanOnlyItsOwnType() {
		BluetoothDevice thermometer = device("00:11:22:33:44:05", "Nordic_HTS");
		store(thermometer, 1010);
		BleSensorServiceImpl impl = start();
		// The thermometer's connection, opened by start() before any scan.
		BluetoothGatt before = gatt(thermometer);
		BluetoothDevice tag = device("00:11:22:33:44:04", "SensorTag");
		Found found = new Found();
		// One scan covering two types at once.
		assertTrue(impl.startBleSensorsDiscovery(Arrays.asList(1001, 1009), found));
		// the stored sensor's connection waits while the scan runs
		assertTrue(shadowOf(before).isClosed());
		advertise(bps, tag, hrm);
		assertEquals(ids(bps, hrm), ids(found.added));
		// stored during the scan, connected only once it ends
		assertTrue(shadowOf(bps).getBluetoothGatts().isEmpty());
		// Reports keep advertisement order, and each carries the type its device matched.
		assertEquals(Arrays.asList(1001, 1009),
				Arrays.asList(found.added.get(0).getSensorType(), found.added.get(1).getSensorType()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals(1, found.ended);
		// then the stored and the new sensors are connected
		for (BluetoothDevice device : new BluetoothDevice[] { thermometer, bps, hrm }) {
			// gatt returns the newest connection, so these check the connections opened after the
			// scan and not the one closed when it began.
			assertFalse(shadowOf(gatt(device)).isClosed());
		}
		// The tag matches neither type, so it is never connected.
		assertTrue(shadowOf(tag).getBluetoothGatts().isEmpty());

		Found next = new Found();
		// A later single-type scan matches only 1012: the already stored bps is skipped, and the
		// tag ignored before is now reported.
		assertTrue(impl.startBleSensorDiscovery(1012, next));
		advertise(bps, tag);
		assertEquals(ids(tag), ids(next.added));
	}

	@Test
	public void storedSensorsAreListedAndAForgottenOneIsRemovedAndDisconnected() {
		store(bps, 1001);
		store(hrm, 1009);
		BleSensorServiceImpl impl = start();
		List<Sensor> listed = impl.getBondedSensors();
		assertEquals(ids(bps, hrm), ids(listed));
		// Listed in insertion order, with name and type as they were stored.
		assertEquals("Nordic_HRM", listed.get(1).getSensorName());
		assertEquals(1009, listed.get(1).getSensorType());
		BluetoothGatt bpsGatt = gatt(bps);
		BluetoothGatt hrmGatt = gatt(hrm);

		// Deleting bps closes only its own connection.
		impl.deleteSensor(listed.get(0));
		assertEquals(ids(hrm), ids(impl.getBondedSensors()));
		assertTrue(shadowOf(bpsGatt).isClosed());
		assertFalse(shadowOf(hrmGatt).isClosed());
	}

	@Test
	public void notifiedBloodPressureAndHeartRateArriveAsBroadcastReadings() {
		store(bps, 1001);
		store(hrm, 1009);
		start();
		List<Intent> readings = readings();

		// Once connected, the client finds the characteristic and writes its configuration
		// descriptor; an indicate-only characteristic gets the indication value, a notify one the
		// notification value.
		BluetoothGattCharacteristic pressure = connect(bps, BleConstants.UUID_BLOOD_PRESSURE_MEASUREMENT,
				BluetoothGattCharacteristic.PROPERTY_INDICATE);
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE,
				shadowOf(gatt(bps)).getLatestWrittenBytes());
		BluetoothGattCharacteristic rate = connect(hrm, BleConstants.UUID_HEART_RATE_MEASUREMENT,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY);
		assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE,
				shadowOf(gatt(hrm)).getLatestWrittenBytes());

		// mmHg, with time stamp and pulse: 120/80, mean 93, taken 2026-12-17 08:30:05, pulse 72
		notify(bps, pressure, new byte[] { 0x06, 120, 0, 80, 0, 93, 0, (byte) 0xEA, 0x07, 12, 17, 8, 30, 5, 72, 0 });
		// 8-bit rate 75 with RR intervals 800 and 820 (1/1024 s)
		notify(hrm, rate, new byte[] { 0x10, 75, 0x20, 0x03, 0x34, 0x03 });

		// One broadcast per notify, in notification order. Flags 0x06 turn on the time stamp and
		// pulse fields and leave the unit bit clear for mmHg; each value is a two-byte
		// little-endian SFLOAT with exponent 0, and the time stamp is a two-byte year followed by
		// one byte each for month, day, hour, minute and second.
		assertEquals(2, readings.size());
		assertEquals(bps.getAddress(), readings.get(0).getStringExtra("SENSOR_ID"));
		BloodPressure bp = (BloodPressure) readings.get(0).getSerializableExtra("MEASURE");
		assertEquals(120f, bp.getSystolic(), 0);
		assertEquals(80f, bp.getDiastolic(), 0);
		assertEquals(93f, bp.getMeanArterialPressure(), 0);
		assertEquals(72f, bp.getPulseRate(), 0);
		assertEquals("mmHg", bp.getUnit());
		// clear() zeroes every field, milliseconds included, so the dates are equal only if the
		// parser sets exactly these fields in the default time zone.
		Calendar taken = Calendar.getInstance();
		taken.clear();
		taken.set(2026, Calendar.DECEMBER, 17, 8, 30, 5);
		assertEquals(taken.getTime(), bp.getTime());
		assertEquals(hrm.getAddress(), readings.get(1).getStringExtra("SENSOR_ID"));
		HeartRate hr = (HeartRate) readings.get(1).getSerializableExtra("MEASURE");
		assertEquals(75, hr.getHeartRate());
		// Flag 0x10 marks RR intervals present and leaves the rate 8-bit; the byte pairs 0x0320
		// and 0x0334, read little-endian, are 800 and 820.
		assertEquals(Arrays.asList(800, 820), hr.getRrIntervals());
	}

	@Test
	public void aSensorStoredByASingleTypeScanOrAddedByHandIsConnectedAndItsReadingsArrive() {
		BleSensorServiceImpl impl = start();
		List<Intent> readings = readings();
		// Unlike the two-type scan, no clock advance is needed: connect below finds a connection
		// right after the advertisement.
		assertTrue(impl.startBleSensorDiscovery(1009, new Found()));
		advertise(hrm);
		BluetoothGattCharacteristic rate = connect(hrm, BleConstants.UUID_HEART_RATE_MEASUREMENT,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY);
		// 8-bit rate 83
		notify(hrm, rate, new byte[] { 0x00, 83 });
		BluetoothDevice chest = device("00:11:22:33:44:07", "Nordic_HRM");
		Sensor added = new Sensor(chest.getAddress(), chest.getName());
		added.setType(1009);
		// A sensor added by hand is connected with no scan at all.
		impl.addedSensor(added);
		notify(chest, connect(chest, BleConstants.UUID_HEART_RATE_MEASUREMENT,
				BluetoothGattCharacteristic.PROPERTY_NOTIFY), new byte[] { 0x00, 64 });

		assertEquals(2, readings.size());
		assertEquals(hrm.getAddress(), readings.get(0).getStringExtra("SENSOR_ID"));
		assertEquals(83, ((HeartRate) readings.get(0).getSerializableExtra("MEASURE")).getHeartRate());
		assertEquals(chest.getAddress(), readings.get(1).getStringExtra("SENSOR_ID"));
		assertEquals(64, ((HeartRate) readings.get(1).getSerializableExtra("MEASURE")).getHeartRate());
	}

	@Test
	public void scanWithBluetoothOffIsRefused() {
		BleSensorServiceImpl impl = start();
		adapter.disable();
		// Both start methods refuse while the adapter is off, and neither registers a scan
		// callback.
		assertFalse(impl.startBleSensorDiscovery(1001, new Found()));
		assertFalse(impl.startBleSensorsDiscovery(Arrays.asList(1001, 1009), new Found()));
		assertTrue(shadowOf(adapter).getLeScanCallbacks().isEmpty());
	}

	/** The client as the app makes it; binding creates the BLE service, which connects the stored sensors. */
	private BleSensorServiceImpl start() {
		BleSensorServiceImpl impl = new BleSensorServiceImpl(app);
		// Lets the binding and the connections to stored sensors finish before the test acts.
		idle();
		return impl;
	}

	/** The readings the BLE service broadcasts from now on. */
	private List<Intent> readings() {
		final List<Intent> readings = new ArrayList<Intent>();
		// Registered on the application, so it keeps collecting matching broadcasts until the test
		// ends.
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				readings.add(intent);
			}
		}, new IntentFilter(BleConstants.ACTION_DATA_AVAILABLE));
		return readings;
	}

	private BluetoothDevice device(String mac, String name) {
		BluetoothDevice device = adapter.getRemoteDevice(mac);
		shadowOf(device).setName(name);
		return device;
	}

	/**
	 * Writes straight into the database the service reads, so it must run before start() for the
	 * sensor to be connected at startup; every stored sensor gets connection type 2001.
	 */
	private void store(BluetoothDevice device, int type) {
		Sensor sensor = new Sensor(device.getAddress(), device.getName());
		sensor.setType(type);
		sensor.setSensorConnType(2001);
		new BleSensorDBService(app, "ble_sensors_db").insert(sensor);
	}

	/** Each device's advertisement reaches the running LE scan. */
	private void advertise(BluetoothDevice... devices) {
		for (BluetoothDevice device : devices) {
			// getSingleLeScanCallback fails unless exactly one scan is registered; idling after
			// each device lets the client handle one advertisement before the next arrives.
			shadowOf(adapter).getSingleLeScanCallback().onLeScan(device, -60, new byte[0]);
			idle();
		}
	}

	/**
	 * The newest connection the client opened to the device; this fails if the client never
	 * connected to it.
	 */
	private static BluetoothGatt gatt(BluetoothDevice device) {
		List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
		return gatts.get(gatts.size() - 1);
	}

	/** The sensor comes in range with one measurement characteristic and its configuration descriptor. */
	private static BluetoothGattCharacteristic connect(BluetoothDevice device, UUID uuid, int property) {
		// A random service UUID, so only the characteristic UUID can be what the client looks for.
		BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(),
				BluetoothGattService.SERVICE_TYPE_PRIMARY);
		BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(uuid, property,
				BluetoothGattCharacteristic.PERMISSION_READ);
		// The client characteristic configuration descriptor is where the client writes the enable
		// value that the readings test checks.
		characteristic.addDescriptor(new BluetoothGattDescriptor(BleConstants.UUID_CLIENT_CHARACTERISTIC_CONFIG,
				BluetoothGattDescriptor.PERMISSION_WRITE));
		service.addCharacteristic(characteristic);
		// The service must be discoverable before the connection comes up, since the client
		// discovers services on connecting.
		shadowOf(gatt(device)).addDiscoverableService(service);
		shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
		idle();
		return characteristic;
	}

	private static void notify(BluetoothDevice device, BluetoothGattCharacteristic characteristic, byte[] value) {
		BluetoothGatt gatt = gatt(device);
		// Calls the client's own callback on its newest connection, as a notification from the
		// sensor would.
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, value);
		idle();
	}

	private static Set<String> ids(BluetoothDevice... devices) {
		Set<String> ids = new LinkedHashSet<String>();
		for (BluetoothDevice device : devices) {
			ids.add(device.getAddress());
		}
		return ids;
	}

	private static Set<String> ids(List<Sensor> sensors) {
		Set<String> ids = new LinkedHashSet<String>();
		for (Sensor sensor : sensors) {
			ids.add(sensor.getSensorId());
		}
		return ids;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Records discovery results: added keeps report order, and ended counts how many times a scan
	 * ended.
	 */
	private static class Found implements BleSensorDiscoveryHandler {
		final List<Sensor> added = new ArrayList<Sensor>();
		int ended;

		public void onSensorAdded(Sensor sensor) {
			added.add(sensor);
		}

		public void onDiscoveryEnd() {
			ended++;
		}
	}
}
