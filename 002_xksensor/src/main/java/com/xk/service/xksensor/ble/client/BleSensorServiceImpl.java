/*
 * Runs Bluetooth LE discovery for sensors of one type or a list of types, stores newly found
 * sensors in a local database and reports them to a discovery callback. Scan results are
 * deduplicated by address and posted as SENSOR_QUERY messages to mHandler. On that handler, query
 * skips stored addresses and pairs devices whose names need bonding before inserting them. Other
 * devices are inserted at once, and a SENSOR_ADDED message then delivers the sensor to the
 * callback. A ten-second timeout or stopBleSensorDiscovery ends the scan. Multi-type scans suspend
 * the bound BleSensorService's connections while they run and reconnect afterwards.
 */
package com.xk.service.xksensor.ble.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.xk.service.xksensor.ble.database.BleSensorDBService;
import com.xk.service.xksensor.ble.service.BleSensorBondedHandler;
import com.xk.service.xksensor.ble.service.BleSensorService;
import com.xk.service.xksensor.util.Sensor;
import com.xk.service.xksensor.util.SensorUtil;
import com.xk.service.xksensor.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BleSensorServiceImpl implements BleSensorManager {
	private final static String TAG = BleSensorServiceImpl.class.getSimpleName();
	/**
	 * Guards the check of mScanning and the reset of the scan parameters, so two start calls
	 * cannot both begin a scan.
	 */
	private Object lock = new Object();
	private boolean mScanning = false;
	/**
	 * Scan timeout in milliseconds: 10000 ms gives a ten-second scan.
	 */
	private final static long SCAN_PERIOD = 10000;
	/**
	 * The value -1 means no single type is selected, and the scan callback's single-type branch is
	 * then skipped.
	 */
	private int type = -1;
	private List<Integer> multiType = null;
	private BleSensorDiscoveryHandler callBack = null;
	/**
	 * Addresses already reported during the current scan; it is cleared at each start, so a device
	 * seen again in the same scan is queried only once.
	 */
	private List<String> currentMacLst = new ArrayList<String>();
	private Context mContext = null;
	private BleSensorService mBleSensorService;
	private BluetoothManager mBluetoothManager;
	private BluetoothAdapter mBluetoothAdapter;
	private Handler mHandler;
	private Runnable mScanTimeout = null;
    private final static int SENSOR_ADDED = 0;
    private final static int SENSOR_QUERY = 1;

	/**
	 * init leaves the adapter null when the device lacks BLE support or has no adapter, and every
	 * discovery start then returns false.
	 */
	public BleSensorServiceImpl(Context ctx){
		mContext = ctx;
		init();
	}

	@Override
	public boolean startBleSensorDiscovery(int type, BleSensorDiscoveryHandler cb) {
		if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
			return false;
		}
		synchronized (lock) {
			if (mScanning)
				return false;
			this.type = type;
			this.multiType = null;
			this.callBack = cb;
			currentMacLst.clear();
		}

		// The runnable is kept in mScanTimeout so stopBleSensorDiscovery can cancel it; then
		// onDiscoveryEnd is not called for a stopped scan.
		mHandler.postDelayed(mScanTimeout = new Runnable() {
			@Override
			public void run() {
				mScanning = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
				if (callBack != null) {
					callBack.onDiscoveryEnd();
				}
			}
		}, SCAN_PERIOD);

		mScanning = true;
		mBluetoothAdapter.startLeScan(mLeScanCallback);

		return true;
	}

	@Override
	public boolean startBleSensorsDiscovery(List<Integer> multiType, BleSensorDiscoveryHandler cb) {
		if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
			return false;
		}
		synchronized (lock) {
			if (mScanning)
				return false;
			this.multiType = multiType;
			this.callBack = cb;
			currentMacLst.clear();
		}

		mHandler.postDelayed(mScanTimeout = new Runnable() {
			@Override
			public void run() {
				mScanning = false;
				mBluetoothAdapter.stopLeScan(mLeScanCallback);
				mBleSensorService.reconnect();
				if (callBack != null) {
					callBack.onDiscoveryEnd();
				}
			}
		}, SCAN_PERIOD);

		mScanning = true;
		mBleSensorService.suspendConnect();
		mBluetoothAdapter.startLeScan(mLeScanCallback);
		return true;
	}

	/**
	 * Runs for every advertisement, so each accepted device goes through currentMacLst before any
	 * database work is posted to the handler.
	 */
	private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
			Log.e(TAG, "device-->" + device.getName());
			Log.e(TAG, "multiType-->" + multiType);
			if(multiType == null && type!= -1 && SensorUtil.isTypeMatched(device, type)){
				if (!currentMacLst.contains(device.getAddress())) {
				   currentMacLst.add(device.getAddress());
				   final Sensor sensor = getSensor(type,device);
				   // query runs on the handler thread, and onSensorAdded fires only after query
				   // stores the sensor.
				   Message msg = mHandler.obtainMessage(SENSOR_QUERY);
				   msg.obj = sensor;
				   mHandler.sendMessage(msg);
				}
			} else if (multiType != null) {
				// Returns the matched type from the list, or -1 when none matches; the device's
				// sensor is built with that matched type.
				int mType = Util.isMatchedTypeExist(device, multiType);
				Log.e(TAG, "mType-->" + mType);
				if ((mType != -1) && !currentMacLst.contains(device.getAddress())) {
					currentMacLst.add(device.getAddress());
					  /* register new device to Cache */
					final Sensor sensor = getSensor(mType,device);
					Message msg = mHandler.obtainMessage(SENSOR_QUERY);
					msg.obj = sensor;
					mHandler.sendMessage(msg);
				}
			}
        }
    };

	/**
	 * Stored addresses return without any callback, so a sensor already in the database is not
	 * reported again. Bonding devices are inserted only from onSensorBonded, so the callback never
	 * sees a sensor before it is stored.
	 */
	private void query(Sensor mSensor){
		/* check if database contains the device */
		BleSensorDBService service = new BleSensorDBService(mContext,"ble_sensors_db");
		if(service.isContainAddr(mSensor.getSensorId())){
			return;
		}
		if(SensorUtil.isUnbondDevice(mSensor.getSensorName())){
			// The scan is stopped before pairing starts, but mScanning stays true until the
			// timeout or stopBleSensorDiscovery runs.
			if(mScanning){
              mBluetoothAdapter.stopLeScan(mLeScanCallback);
			}
			mBleSensorService.pair(mSensor, new BleSensorBondedHandler() {
				@Override
				public void onSensorBonded(Sensor sensor) {
					insert(sensor);
					Message msg = mHandler.obtainMessage(SENSOR_ADDED);
					msg.obj = sensor;
					mHandler.sendMessage(msg);
				}
			});
		} else {
			insert(mSensor);
			Message msg = mHandler.obtainMessage(SENSOR_ADDED);
			msg.obj = mSensor;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * A fresh BleSensorDBService per call opens and closes the database within insert.
	 */
	private void insert(Sensor mSensor){
		BleSensorDBService service = new BleSensorDBService(mContext,"ble_sensors_db");
		service.insert(mSensor);
		// The running service connects it now, or at reconnect when a multi-type scan suspended it.
		mBleSensorService.connectStored();
	}
	
	@Override
	public void stopBleSensorDiscovery() {
        synchronized (lock) {
        	if (!mScanning)
        		return;
        	mScanning = false;
		    type = -1;
		    callBack = null;
			mBluetoothAdapter.stopLeScan(mLeScanCallback);
			mHandler.removeCallbacks(mScanTimeout);
			if (multiType != null) {
				mBleSensorService.reconnect();
			}
		}		
	}

	private void init() {

		// Returning here leaves mHandler and the service binding unset as well.
		if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
		    return;
		}
		mBluetoothManager = (BluetoothManager)mContext.getSystemService(Context.BLUETOOTH_SERVICE);
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return;
		}

		// A Handler built without a Looper argument uses the looper of the thread that constructs
		// this object, so query and onSensorAdded run on that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case SENSOR_QUERY:{
						Sensor sr1 = (Sensor) msg.obj;
						query(sr1);
						break;
					}
					case SENSOR_ADDED:{
						Sensor sr2 = (Sensor)msg.obj;
						if (callBack != null) {
							callBack.onSensorAdded(sr2);
						}
						break;
					}
				}
			}
		};

		/* bind the service only if it is not connected yet */
		if(mBleSensorService == null){
			Intent ble_sensor_service = new Intent("android.intent.action.BLESENSOR");
			// Android 5.0+ binds services by explicit intent only: bind the service that declares the action
			ServiceInfo info = mContext.getPackageManager().resolveService(ble_sensor_service, 0).serviceInfo;
			ble_sensor_service.setComponent(new ComponentName(info.packageName, info.name));
			mContext.bindService(ble_sensor_service, mServiceConnection, Context.BIND_AUTO_CREATE);
		}

	}

	private final ServiceConnection mServiceConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName componentName, IBinder service) {
			System.out.print("service"+service);
			System.out.print("service"+service);
            // The cast to LocalBinder works only when the service runs in this process.
            mBleSensorService = ((BleSensorService.LocalBinder) service).getService();
            if (!mBleSensorService.initialize()) {
                Log.e(TAG, "Unable to initialize Bluetooth");
            }
            Log.e(TAG,"@@@@@@@ mBleSensorService @@@@@@@@"+mBleSensorService);
			Log.e(TAG,"*****mServiceConnection Connected*****");
			// The broadcast tells other components that the service is bound and initialized.
			Intent connectedIntent = new Intent();
		    connectedIntent.setAction("com.xk.sensor.xksensor.ble.service.connected");
		    mContext.sendBroadcast(connectedIntent);
		}

		@Override
		public void onServiceDisconnected(ComponentName componentName) {
			mBleSensorService = null;
			Log.e(TAG,"*****mServiceConnection Disconnected*****");
		}
	};

	private Sensor getSensor(int type, BluetoothDevice device) {
		Sensor sensor = new Sensor(device.getAddress(), device.getName());
		sensor.setSensorState(BluetoothProfile.STATE_CONNECTING);
		sensor.setType(type);
		// Every sensor found by a scan gets connection type 2001 and state STATE_CONNECTING.
		sensor.setSensorConnType(2001);
		return sensor;
	}

	@Override
	public List<Sensor> getBondedSensors() {
		List<Sensor> sensors = new ArrayList<Sensor>();
		BleSensorDBService service = new BleSensorDBService(mContext,"ble_sensors_db");
		sensors = service.getAll();
		return sensors;
	}

	@Override
	public void deleteSensor(Sensor sr) {
		Log.e(TAG,"@@@@@@@@@@@@ delete sensor @@@@@@@@@@@@@@@");
		BleSensorDBService service = new BleSensorDBService(mContext,"ble_sensors_db");
		service.delete(sr.getSensorId());
		mBleSensorService.close(sr.getSensorId());
	}

	@Override
	public void addedSensor(Sensor sr){
        query(sr);
	}
}
