/*
 * Keeps one auto-connecting GATT connection per stored sensor, keyed by address. Once a connection
 * is up it discovers services. enableMeasurements then queues the characteristics that need a
 * write, and nextWrite issues them one at a time, each write callback releasing the next. Values
 * are parsed and broadcast only for the connection currently held for that address, so callbacks
 * from closed connections are dropped. initialize must run before pair or connectStored, because
 * both use the adapter it sets. suspendConnect and reconnect toggle a flag that makes
 * connectStored do nothing while it is set.
 */
package com.xk.service.xksensor.ble.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import com.xk.service.xksensor.ble.database.BleSensorDBService;
import com.xk.service.xksensor.ble.proxy.BLEProxy;
import com.xk.service.xksensor.ble.proxy.BLEProxyFactory;
import com.xk.service.xksensor.util.Sensor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

/**
 * BLE 传感器服务，本地绑定（动作 android.intent.action.BLESENSOR）。连接 ble_sensors_db 中登记的传感器，
 * 打开其测量特征的通知或指示（SensorTag 另写配置特征开启传感器），把送来的每个值经 BLEProxyFactory 解析成
 * 读数，以 BleConstants 的动作广播：附加数据 SENSOR_ID 为蓝牙地址，ACTION_DATA_AVAILABLE 另带 MEASURE。
 */
public class BleSensorService extends Service {

	/**
	 * Every bind gets the same binder, giving in-process callers the service object itself.
	 */
	private final IBinder binder = new LocalBinder();
	private BluetoothAdapter adapter;
	/** 各传感器（蓝牙地址）的 GATT 连接。 */
	private final Map<String, BluetoothGatt> gatts = new HashMap<String, BluetoothGatt>();
	/** 各连接待写的特征：GATT 一次只做一个写操作，上一个写完再写下一个。 */
	private final Map<BluetoothGatt, Queue<BluetoothGattCharacteristic>> writes =
			new HashMap<BluetoothGatt, Queue<BluetoothGattCharacteristic>>();
	/**
	 * Read and written only under the service's monitor, like the two maps.
	 */
	private boolean suspended = false;

	public class LocalBinder extends Binder {
		public BleSensorService getService() {
			return BleSensorService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		closeAll();
		super.onDestroy();
	}

	/** 取得蓝牙适配器，登记解析器，连接已登记的传感器。没有蓝牙时返回 false。 */
	public boolean initialize() {
		BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		// Without a manager or an adapter there is no Bluetooth, and nothing else is set up.
		adapter = manager == null ? null : manager.getAdapter();
		if (adapter == null) {
			return false;
		}
		// Parsers are registered before connecting, because enableMeasurements and value parsing
		// look them up.
		BLEProxyFactory.init();
		connectStored();
		return true;
	}

	/** 与传感器配对（绑定），绑定成功后回调 handler；已绑定的立即回调。 */
	public void pair(final Sensor sensor, final BleSensorBondedHandler handler) {
		// The adapter comes from initialize, which must have succeeded.
		final BluetoothDevice device = adapter.getRemoteDevice(sensor.getSensorId());
		if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
			handler.onSensorBonded(sensor);
			return;
		}
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				BluetoothDevice changed = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
				int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
				// Broadcasts for other devices and the intermediate BONDING state are ignored; any
				// other state ends the wait.
				if (changed == null || !device.getAddress().equals(changed.getAddress())
						|| state == BluetoothDevice.BOND_BONDING) {
					return;
				}
				// The receiver is removed on any final state. The handler runs only on BONDED, so
				// a failed bond ends silently.
				unregisterReceiver(this);
				if (state == BluetoothDevice.BOND_BONDED) {
					handler.onSensorBonded(sensor);
				}
			}
		};
		registerReceiver(receiver, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
		// When createBond returns false no bonding starts and no state broadcast would arrive, so
		// the receiver is removed at once.
		if (!device.createBond()) {
			unregisterReceiver(receiver);
		}
	}

	/** 暂停自动连接（多类型搜索期间）：关闭全部连接，直到 reconnect。 */
	public synchronized void suspendConnect() {
		suspended = true;
		closeAll();
	}

	/** 恢复自动连接：连接已登记的全部传感器，包括搜索中新登记的。 */
	public synchronized void reconnect() {
		suspended = false;
		connectStored();
	}

	/** 断开并关闭该地址传感器的连接。 */
	public synchronized void close(String mac) {
		// Removing the entry first makes isCurrent false for this connection. Dropping its queue
		// lets later write callbacks find nothing to send.
		BluetoothGatt gatt = gatts.remove(mac);
		if (gatt != null) {
			writes.remove(gatt);
			gatt.disconnect();
			gatt.close();
		}
	}

	private synchronized void closeAll() {
		// The loop walks a copy, because close removes entries from the map being walked.
		for (String mac : new ArrayList<String>(gatts.keySet())) {
			close(mac);
		}
	}

	/** 连接已登记而未连接的传感器（新登记的也在内）；多类型搜索暂停期间不连，留给 reconnect。 */
	public synchronized void connectStored() {
		if (suspended) {
			return;
		}
		// The database is read on every call, so sensors stored since the last call are picked up.
		for (Sensor sensor : new BleSensorDBService(this, "ble_sensors_db").getAll()) {
			if (!gatts.containsKey(sensor.getSensorId())) {
				// Auto-connect keeps trying in the background; the connection is recorded only
				// when connectGatt returned one.
				BluetoothGatt gatt = adapter.getRemoteDevice(sensor.getSensorId()).connectGatt(this, true, gattCallback);
				if (gatt != null) {
					gatts.put(sensor.getSensorId(), gatt);
				}
			}
		}
	}

	/** 关闭后的连接可能还有回调送来，只处理当前的连接。 */
	private synchronized boolean isCurrent(BluetoothGatt gatt) {
		// Compares identity with the map entry, so a newer connection for the same address is not
		// mistaken for an old one.
		return gatts.get(gatt.getDevice().getAddress()) == gatt;
	}

	private Intent intent(String action, BluetoothGatt gatt) {
		return new Intent(action).putExtra("SENSOR_ID", gatt.getDevice().getAddress());
	}

	/** 排定有解析器的特征的通知或指示，以及 SensorTag 的配置特征，然后开始写。 */
	private void enableMeasurements(BluetoothGatt gatt) {
		Queue<BluetoothGattCharacteristic> queue = new LinkedList<BluetoothGattCharacteristic>();
		for (BluetoothGattService service : gatt.getServices()) {
			for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
				boolean notifies = (c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
						| BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0;
				// A characteristic is queued if it can notify or indicate and has a parser, or if
				// it is one of the configuration characteristics.
				if ((notifies && BLEProxyFactory.getProxy(c.getUuid()) != null) || isSensorTagConfig(c)) {
					queue.add(c);
				}
			}
		}
		synchronized (this) {
			// A rediscovery replaces any earlier queue for this connection.
			writes.put(gatt, queue);
		}
		nextWrite(gatt);
	}

	private static boolean isSensorTagConfig(BluetoothGattCharacteristic c) {
		return BleConstants.UUID_HUMIDITY_CONFIG.equals(c.getUuid())
				|| BleConstants.UUID_AMBIENT_CONFIG.equals(c.getUuid());
	}

	private void nextWrite(BluetoothGatt gatt) {
		BluetoothGattCharacteristic c;
		synchronized (this) {
			Queue<BluetoothGattCharacteristic> queue = writes.get(gatt);
			// Null when the connection was closed or has no queue yet.
			c = queue == null ? null : queue.poll();
		}
		if (c == null) {
			return;
		}
		boolean writing;
		if (isSensorTagConfig(c)) {
			// 01 开启 SensorTag 的这个传感器
			c.setValue(new byte[] { 1 });
			writing = gatt.writeCharacteristic(c);
		} else {
			// Notifications are enabled locally, and the client configuration descriptor is then
			// written; notify is chosen over indicate when the characteristic has both.
			gatt.setCharacteristicNotification(c, true);
			BluetoothGattDescriptor cccd = c.getDescriptor(BleConstants.UUID_CLIENT_CHARACTERISTIC_CONFIG);
			writing = cccd != null
					&& cccd.setValue((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0
							? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
							: BluetoothGattDescriptor.ENABLE_INDICATION_VALUE)
					&& gatt.writeDescriptor(cccd);
		}
		// A write that did not start brings no callback, so the next item is tried at once; the
		// recursion ends when the queue is empty.
		if (!writing) {
			nextWrite(gatt);
		}
	}

	private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
		@Override
		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (!isCurrent(gatt)) {
				return;
			}
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				sendBroadcast(intent(BleConstants.ACTION_GATT_CONNECTED, gatt));
				// Service discovery continues in onServicesDiscovered, which starts the write
				// queue.
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				sendBroadcast(intent(BleConstants.ACTION_GATT_DISCONNECTED, gatt));
			}
		}

		@Override
		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS && isCurrent(gatt)) {
				sendBroadcast(intent(BleConstants.ACTION_GATT_SERVICES_DISCOVERED, gatt));
				enableMeasurements(gatt);
			}
		}

		@Override
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// The status is not checked, so a failed write still moves on to the next item.
			nextWrite(gatt);
		}

		@Override
		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic c, int status) {
			nextWrite(gatt);
		}

		/** Android 13 起以这个形式送值。 */
		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c, byte[] value) {
			// Storing the value on the characteristic lets the parsers, which read from the
			// characteristic, see it through the older callback.
			c.setValue(value);
			onCharacteristicChanged(gatt, c);
		}

		@Override
		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic c) {
			BLEProxy proxy = BLEProxyFactory.getProxy(c.getUuid());
			if (proxy == null || !isCurrent(gatt)) {
				return;
			}
			// parse runs on the GATT callback thread, and each value produces one broadcast.
			sendBroadcast(intent(BleConstants.ACTION_DATA_AVAILABLE, gatt).putExtra("MEASURE", proxy.parse(c)));
		}
	};
}
