/*
 * Connects callers to a remote sensor service and to Bluetooth broadcasts. The constructor binds
 * the service and creates the broadcast receivers. Discovery lists the bonded devices of a
 * requested type and reports them through a discovery callback. Measurement and history requests
 * store a handler for each sensor id and then ask the remote service to open a channel. Results
 * come back as broadcasts keyed by a sensor id extra; each receiver resolves the id through
 * sensorsMap and passes the payload to the handler stored under it. Discovery fields are shared
 * with the Bluetooth receivers under lock, the handler maps are Hashtables locked on themselves,
 * and flags record which receiver groups are registered.
 */
package com.xk.service.xksensor.client;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.xk.service.xksensor.aidl.AidlService;
import com.xk.service.xksensor.database.SensorDBService;
import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.util.Sensor;
import com.xk.service.xksensor.util.SensorUtil;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every receiver is an inner class that reads this instance's maps and discovery fields, so one
 * instance serves all of its registered receivers.
 */
public class SensorServiceImpl implements ISensorService  {


    private static final String TAG = SensorServiceImpl.class.getSimpleName();
	
	// 自定义的表示传感器数据的广播ACTION
	private static final String SENSOR_HIS_DATA_ACTION = "com.xk.sensor.xksensor.his.data";
	private static final String SENSOR_NO_HIS_DATA_ACTION = "com.xk.sensor.xksensor.no.history.data";
	private static final String SENSOR_DATA_ACTION = "com.xk.sensor.xksensor.data";
	private static final String SENSOR_BATTERY_LEVEL_ACTION = "com.xk.sensor.xksensor.battery.level";
	private static final String SENSOR_STATE_ACTION = "com.xk.sensor.xksensor.state";
	
	/**
	 * Intent extra keys read by the receivers: MEASURES carries an ArrayList of Measure, MEASURE a
	 * single Measure, and RECORD_ID an int that is read as -1 when absent.
	 */
	private static final String SENSOR_KEY_HIS_MEASURE = "MEASURES";
	private static final String SENSOR_KEY_MEASURE = "MEASURE";
	private static final String SENSOR_KEY_BATTERY_LEVEL = "BATTERY_LEVEL";
	/**
	 * Both state extras are read with a default of 0 when the broadcast omits them.
	 */
	private static final String SENSOR_KEY_OLD_STATE = "old_state";
	private static final String SENSOR_KEY_NEW_STATE = "new_state";
	private static final String SENSOR_KEY_SENSOR_ID = "SENSOR_ID";
	private static final String SENSOR_KEY_RECORD_ID = "RECORD_ID";

	// 保存当前的数据处理器
	private Map<String, ISensorEventHandler> handlersMap = new Hashtable<String, ISensorEventHandler>();	
	// 保存当前的历史数据记忆处理器
	private Map<String, ISensorHisDataHandler> hisDataHandlersMap = new Hashtable<String, ISensorHisDataHandler>();
	// 保存当前管理的传感器对象
	private Map<String, Sensor> sensorsMap = new Hashtable<String, Sensor>();
	
	/**
	 * Set in onServiceConnected and cleared in onServiceDisconnected; it stays null until the bind
	 * started in init reports a connection.
	 */
	private AidlService sensorService = null;
	private BluetoothAdapter btAdapter = null;
	// 表示蓝牙事件注册成功
	private boolean btRegistered = false;
	// 表示数据采集事件注册成功
	private boolean sensorRegistered = false;
	
	/**
	 * Registration flag for the two history receivers: getHistoryData sets it and
	 * stopUploadingHisData clears it.
	 */
	private boolean hisDataRegistered = false;
	
	private BtDeviceAddReceiver btDeviceAddReceiver = null;
	private BtDeviceDelReceiver btDeviceDelReceiver = null;
	private BtDiscoveryEndReceiver btDiscoveryEndReceiver = null;
	private SensorHisDataReceiver sensorHisDataReceiver = null;
	private SensorNoHisDataReceiver sensorNoHisDataReceiver = null;
	private SensorDataReceiver sensorDataReceiver = null;
	private SensorBatteryLevelReceiver sensorBatteryLevelReceiver = null;
	private SensorStateReceiver sensorStateReceiver = null;
	
	/**
	 * Guards the discovery fields below and the receiver registration; the Bluetooth receivers run
	 * on the main thread and take the same monitor.
	 */
	private Object lock = new Object();
	/**
	 * True only while startSensorDiscovery is enumerating; that method resets it before returning,
	 * and BtDiscoveryEndReceiver also resets it.
	 */
	private Boolean isDiscovery = false;
	/**
	 * The requested device type, copied from startSensorDiscovery so the receivers can filter with
	 * SensorUtil.isTypeMatched; 0 when idle.
	 */
	private int type = 0;
	private ISensorDiscoveryHandler callBack = null;
	/**
	 * Addresses already reported in the current discovery, used to suppress duplicate
	 * onSensorAdded calls; cleared when each discovery starts.
	 */
	private List<String> currentMacLst = new ArrayList<String>();
	private Context mContext = null;
	/**
	 * The service bind and the creation of every receiver happen in init, so this object is ready
	 * for registration calls once it is built; the remote proxy arrives later through serviceconn.
	 */
	public SensorServiceImpl(Context ctx){
		mContext = ctx;
		init();
	}
	
	/**
	 * Returns false when Bluetooth is off or a discovery is already marked. Otherwise it walks the
	 * bonded devices on the caller's thread, saves each new matching device to the database and
	 * reports it. It then fires onDiscoveryEnd and clears the discovery state before returning
	 * true.
	 */
	public boolean startSensorDiscovery(int type, ISensorDiscoveryHandler cb) {
		if(!btAdapter.isEnabled()){
			return false;
		}

		synchronized (lock) {
			if(true == isDiscovery)
			{
				return false;
			}
			
			// Claiming the discovery under the lock makes a second concurrent caller fail the
			// check above.
			isDiscovery = true;
			this.type = type;
			callBack = cb;
			currentMacLst.clear();
			
			// The three Bluetooth receivers are registered once and stay registered until
			// stopSensorDiscovery removes them.
			if(btRegistered == false){
				mContext.registerReceiver(btDeviceDelReceiver, 
						  new IntentFilter("android.bluetooth.device.action.DISAPPEARED"));
				mContext.registerReceiver(btDeviceAddReceiver, 
						  new IntentFilter(BluetoothDevice.ACTION_FOUND));
				mContext.registerReceiver(btDiscoveryEndReceiver, 
						  new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
				
				btRegistered = true;
			}
		}
		
		// 只处理已配对的设备
		Set<BluetoothDevice> btDevices = btAdapter.getBondedDevices();
		if(btDevices != null){

			for(BluetoothDevice device:btDevices){
				if(!SensorUtil.isTypeMatched(device, type)){
					continue;
				}
				
				// The duplicate check and the add happen under the lock because
				// BtDeviceAddReceiver edits the same list.
				synchronized (lock) {
					if(currentMacLst.contains(device.getAddress())){
						continue;
					}
					currentMacLst.add(device.getAddress());					

					// getSensor builds a new Sensor with state 1 and connection type 2001, and
					// query stores it only if its id is new. The caller's callback runs while lock
					// is held, so it must not wait on another thread that needs lock.
					Sensor mSensor = getSensor(type, device);
					query(mSensor);
					cb.onSensorAdded(mSensor);
				}
			}
		}

	
		// Discovery ends as soon as the bonded list is done. The end callback fires here, and the
		// fields are reset so the add and delete receivers ignore any later Bluetooth events.
		synchronized (lock) {
			if(callBack != null)
			{
				callBack.onDiscoveryEnd();
			}
			
			isDiscovery = false;
			type = 0;
			callBack = null;
		}
		
		return true;
	}
	
	/**
	 * 查询
	 * @param mSensor
	 */
	private void query(Sensor mSensor) {
		//查询之前数据库中是否已存在相同的数据
		SensorDBService service = new SensorDBService(mContext,"sensors.db");
		// Loads every stored sensor id from sensors.db and inserts the sensor only when its id is
		// absent. For example, stored ids A and B with sensor C give one insert, and rediscovering
		// A gives none.
		List<String> mSensorIds=service.select();
		
		if (!mSensorIds.contains(mSensor.getSensorId())) {
			insert(mSensor);
		}
	}
	
	/**
	 * Writes through a new SensorDBService on sensors.db; query checks for an existing id before
	 * calling this.
	 */
	private void insert(Sensor mSensor) {
		SensorDBService service = new SensorDBService(mContext,"sensors.db");
		service.insert(mSensor);
	}


	/**
	 * Returns at once when no discovery is marked and no Bluetooth receivers are registered.
	 * Otherwise it clears the discovery state, cancels any adapter scan and unregisters the three
	 * Bluetooth receivers, so the next start registers them again.
	 */
	public void stopSensorDiscovery() {

		
		synchronized (lock) {

			if(false == isDiscovery && !btRegistered)
			{
				return;
			}
			
			isDiscovery = false;
			this.type = 0;
			callBack = null;

			if(btAdapter.isDiscovering()){
				btAdapter.cancelDiscovery();	
			}

			if(btRegistered){
				synchronized (lock) {
					mContext.unregisterReceiver(btDeviceDelReceiver);
					mContext.unregisterReceiver(btDeviceAddReceiver);
					mContext.unregisterReceiver(btDiscoveryEndReceiver);

					btRegistered = false;
				}
			}
		}
		
	}


	/**
	 * Returns false for a null sensor, for an unbonded sensor with connection type 2001 and state
	 * 0, when a handler is already stored for the id, or when the remote call throws. The data,
	 * battery and state receivers are registered on first use and shared by every sensor. The
	 * handler is stored before the remote call and removed again if that call fails.
	 */
	public boolean startMeasure(Sensor sensor, ISensorEventHandler handler) {
	
		if(sensor == null){
			return false;
		}
		
		if(sensor.getSensorConnType() == 2001
			&& sensor.getSensorState() == 0){
			// The sensor id is used as the Bluetooth address, the same value getSensor takes from
			// device.getAddress().
			BluetoothDevice device = btAdapter.getRemoteDevice(sensor.getSensorId());
			if(device.getBondState() != BluetoothDevice.BOND_BONDED){
				return false;
			}
			
			// 设置蓝牙设备为连接状态
			sensor.setSensorState(1);
		}
		
		// 注册各种事件
		if(sensorRegistered == false){
			synchronized (lock) {
				mContext.registerReceiver(sensorDataReceiver, 
						new IntentFilter(SENSOR_DATA_ACTION));
				mContext.registerReceiver(sensorBatteryLevelReceiver, 
						new IntentFilter(SENSOR_BATTERY_LEVEL_ACTION));
				mContext.registerReceiver(sensorStateReceiver, 
						new IntentFilter(SENSOR_STATE_ACTION));
				sensorRegistered = true;
			}
		}
		
		// 保存回调
		if(saveSensorHandler(sensor, handler) == false){
			return false;
		}

		// A sensor accepted by SensorUtil.isServer gets a channel opened by id unless its state is
		// already 4. One accepted by isContinuaClient triggers regist on the service. Any other
		// sensor only has its handler stored.
		if(SensorUtil.isServer(sensor.getSensorName())){
			if(sensor.getSensorState() != 4) {
				try {
					sensorService.connectChannel(sensor.getSensorId());
				} catch (RemoteException e) {
					e.printStackTrace();
					removeSensorHandler(sensor);
					return false;
				}
			}
		}else if(SensorUtil.isContinuaClient(sensor.getSensorName())){
			try {
				sensorService.regist();
			}catch (RemoteException e)
			{
				e.printStackTrace();
				removeSensorHandler(sensor);
				return false;
			}
		}

		return true;
	}

	/**
	 * Holds the AIDL proxy once the bind completes and broadcasts a connected action so other
	 * components know calls can be made; on disconnect it clears the proxy and broadcasts a
	 * disconnected action.
	 */
	private ServiceConnection serviceconn = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder localbinder) {
        		Log.e(TAG, "***** onServiceConnected ******");
            sensorService = AidlService.Stub.asInterface(localbinder);

            Intent connectionIntent = new Intent();
    		connectionIntent.setAction("com.xk.sensor.xksensor.service.connected");
    		mContext.sendBroadcast(connectionIntent);
    	
        }
        
        public void onServiceDisconnected(ComponentName name) {
            sensorService = null;
            
            Intent connectionIntent = new Intent();
    		connectionIntent.setAction("com.xk.sensor.xksensor.service.disconnected");
    		mContext.sendBroadcast(connectionIntent);	
        }
    };

    private void init(){
    	
        // Android 5.0+ binds services by explicit intent only: bind the service that declares the
        // action; with none installed nothing is bound, as the implicit bind did before 5.0
        Intent intent = PollingUtils.explicit(mContext, "android.intent.action.XKSENSOR");
        // Binds only while no proxy is held and a component was resolved; BIND_AUTO_CREATE starts
        // the service if it is not running.
        if(null == sensorService && intent.getComponent() != null){
        	mContext.bindService(intent, serviceconn, Context.BIND_AUTO_CREATE);
        }
        
        btAdapter = BluetoothAdapter.getDefaultAdapter();
        // Each receiver is created once here and reused on every register and unregister cycle.
        btDeviceAddReceiver= new BtDeviceAddReceiver();
        btDeviceDelReceiver= new BtDeviceDelReceiver();
        btDiscoveryEndReceiver= new BtDiscoveryEndReceiver();
    	sensorHisDataReceiver= new SensorHisDataReceiver();
    	sensorNoHisDataReceiver= new SensorNoHisDataReceiver();
    	sensorDataReceiver= new SensorDataReceiver();
    	sensorBatteryLevelReceiver = new SensorBatteryLevelReceiver();
    	sensorStateReceiver = new SensorStateReceiver();
    }

    /**
     * 保存传感器数据回调
     * @param sensor
     * @param handler
     * @return
     */
    private boolean saveSensorHandler(Sensor sensor,ISensorEventHandler handler){
    	// Double-checked insert: a quick unsynchronized read, then a second read under the map's
    	// monitor, so two threads cannot both store a handler for one id. Returning false when a
    	// handler exists is how startMeasure refuses a second measurement on the same sensor. The
    	// sensor is also stored so the receivers can resolve its id.
    	ISensorEventHandler handlerInMap = handlersMap.get(sensor.getSensorId());
    	if(handlerInMap == null){
    		synchronized (handlersMap) {
    			handlerInMap = handlersMap.get(sensor.getSensorId());
    			if(handlerInMap == null){
    				handlersMap.put(sensor.getSensorId(), handler);
    				sensorsMap.put(sensor.getSensorId(), sensor);
    				return true;
    			}
			}
    	}
    	
    	return false;
    }

    /**
     * 移除传感器数据回调
     * @param sensor
     */
    private void removeSensorHandler(Sensor sensor){
    	// Removes only the handler; the sensor stays in sensorsMap, where stopMeasure and the
    	// receivers can still find it.
    	ISensorEventHandler handlerInMap = handlersMap.get(sensor.getSensorId());
    	if(handlerInMap != null){
    		synchronized (handlersMap) {
    			handlersMap.remove(sensor.getSensorId());
			}
    	}
    }

    /**
     * 保存传感器历史数据回调
     * @param sensor
     * @param handler
     */
    private boolean saveSensorHisDataHandler(Sensor sensor, ISensorHisDataHandler handler){
    	// Same double-checked insert for history handlers. They live in a separate map, so a
    	// sensor can hold one live-data handler and one history handler at the same time; both
    	// paths share sensorsMap.
    	ISensorHisDataHandler handlerInMap = hisDataHandlersMap.get(sensor.getSensorId());
    	if(handlerInMap == null){
    		synchronized (hisDataHandlersMap) {
    			handlerInMap = hisDataHandlersMap.get(sensor.getSensorId());
    			if(handlerInMap == null){
    				hisDataHandlersMap.put(sensor.getSensorId(), handler);
    				sensorsMap.put(sensor.getSensorId(), sensor);
    				return true;
    			}
			}
    	}

    	return false;
    }

    /**
     * 移除传感器历史数据回调
     * @param sensor
     */
    private void removeSensorHisDataHandler(Sensor sensor){
    	// Drops the history handler for the id and leaves sensorsMap unchanged.
    	ISensorHisDataHandler handlerInMap = hisDataHandlersMap.get(sensor.getSensorId());
    	if(handlerInMap != null){
    		synchronized (hisDataHandlersMap) {
    			hisDataHandlersMap.remove(sensor.getSensorId());
			}
    	}
    }
    
    /**
     * Passes on a live measurement. Broadcasts with no sensor id, with an unknown sensor, or with
     * no stored handler are dropped.
     */
    private class SensorDataReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
            String sensorId = intent.getStringExtra(SENSOR_KEY_SENSOR_ID);
            if(sensorId == null){
            	return;
            }
            
            // 根据sensorId获取传感器对象
            Sensor sensor = getSensorById(sensorId);
            if(sensor == null){
            	return;
            }
            
            // The Measure extra is passed on as it is and is null when the broadcast lacks it.
            Measure measure = (Measure)intent.getSerializableExtra(SENSOR_KEY_MEASURE);
            ISensorEventHandler handler = handlersMap.get(sensor.getSensorId());
            if(handler == null){
            	return;
            }
            
            handler.onDataChanged(sensor,measure);

		}
    }
    
    /**
     * Same lookup as the data receiver; a missing battery extra is reported as level 0.
     */
    private class SensorBatteryLevelReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
            String sensorId = intent.getStringExtra(SENSOR_KEY_SENSOR_ID);
            if(sensorId == null){
            	return;
            }
            
            // 根据sensorId获取传感器对象
            Sensor sensor = getSensorById(sensorId);
            if(sensor == null){
            	return;
            }
            
            int level = intent.getIntExtra(SENSOR_KEY_BATTERY_LEVEL, 0);
            ISensorEventHandler handler = handlersMap.get(sensor.getSensorId());
            if(handler == null){
            	return;
            }
            
            handler.onBatteryLevelChanged(sensor, level);
		}
    }
    


    /**
     * Stores the new state on the sensor before notifying, so the handler sees the updated value
     * in the object it receives.
     */
    private class SensorStateReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
            String sensorId = intent.getStringExtra(SENSOR_KEY_SENSOR_ID);
            if(sensorId == null){
            	return;
            }
            
            // 根据sensorId获取传感器对象
            Sensor sensor = getSensorById(sensorId);
            if(sensor == null){
            	return;
            }
            
            int oldState = intent.getIntExtra(SENSOR_KEY_OLD_STATE, 0);
            int currentState = intent.getIntExtra(SENSOR_KEY_NEW_STATE, 0);
            ISensorEventHandler handler = handlersMap.get(sensor.getSensorId());
            if(handler == null){
            	return;
            }
            

            sensor.setSensorState(currentState);
			sensorsMap.put(sensor.getSensorId(), sensor);
            // The new state comes before the old one. For example, old_state 4 and new_state 2
            // give onStateChanged(sensor, 2, 4); 2 counts as an end state, so the sensor is then
            // removed and later broadcasts for its id are ignored.
            handler.onStateChanged(sensor, currentState, oldState);
            
            // 测量结束后移除回调和传感器对象
            if(isMeasureEnd(currentState)){
            	handlersMap.remove(sensor.getSensorId());
            	sensorsMap.remove(sensor.getSensorId());
            	}
		}
    }
    
    /**
     * Only states 6 and 2 are terminal; any other value keeps the handler and the sensor stored.
     */
    private boolean isMeasureEnd(int state){
    	if(state == 6 || state == 2) {
    		return true;
    	}    	
		return false;
    }
    
    /**
     * Plain map lookup; returns null for ids never stored or already removed.
     */
    private Sensor getSensorById(String sensorId){
		Sensor sensor = sensorsMap.get(sensorId);
    	return sensor;
    }


    /**
     * Reports the end of an adapter scan to the discovery callback, if one is still set, and
     * clears the discovery state the same way startSensorDiscovery does.
     */
    private class BtDiscoveryEndReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {			
			synchronized (lock) {
				if(SensorServiceImpl.this.callBack != null)
				{
					SensorServiceImpl.this.callBack.onDiscoveryEnd();
				}
				
				SensorServiceImpl.this.isDiscovery = false;
				SensorServiceImpl.this.type = 0;
				SensorServiceImpl.this.callBack = null;
			}
		}
    }

    /**
     * Reports a newly found device only while discovery is marked, a callback is set and the
     * address has not been reported yet.
     */
    private class BtDeviceAddReceiver extends BroadcastReceiver{
    	
		@Override
		public void onReceive(Context context, Intent intent) {
			
			BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

			synchronized (lock) {

				if(SensorServiceImpl.this.isDiscovery != true)
				{
					return;
				}
				
				if(SensorServiceImpl.this.callBack == null)
				{
					return;
				}
				
				if(currentMacLst.contains(device.getAddress())){
					return;
				}
			}
			
			
			if(SensorUtil.isTypeMatched(device, SensorServiceImpl.this.type) == false){
				return;
			}

			// getSensor sets state 1, and this overrides it with 0, so startMeasure and
			// getHistoryData will check the bond state before using this sensor.
			Sensor sensor = getSensor(type, device);	
			
			sensor.setSensorState(0);
			synchronized (lock) {
				// The type check is repeated under the lock because BtDiscoveryEndReceiver may
				// have reset the type while the sensor was being built.
				if(!SensorUtil.isTypeMatched(device, SensorServiceImpl.this.type)){
					return;
				}
				SensorServiceImpl.this.currentMacLst.add(device.getAddress());
				SensorServiceImpl.this.callBack.onSensorAdded(sensor);
			}	
			
		}
    }

    /**
     * Reports a device that disappeared, only while discovery is marked with a callback set and
     * for an address reported earlier. Removing the address lets the same device be reported again
     * if it is found later.
     */
    private class BtDeviceDelReceiver extends BroadcastReceiver{
    	
		@Override
		public void onReceive(Context context, Intent intent) {

			BluetoothDevice device = (BluetoothDevice) intent.
					getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			
			synchronized (lock) {
				if(SensorServiceImpl.this.isDiscovery != true)
				{
					return;
				}
				
				if(SensorServiceImpl.this.callBack == null)
				{
					return;
				}
				
				if(true != currentMacLst.contains(device.getAddress())){
					return;
				}
			}
			
			if(SensorUtil.isTypeMatched(device, SensorServiceImpl.this.type) == false){
				return;
			}	
			
			synchronized (lock) {
				SensorServiceImpl.this.currentMacLst.remove(device.getAddress());
				// The Sensor passed to onSensorDeleted is newly built, not the object given
				// earlier to onSensorAdded.
				SensorServiceImpl.this.callBack.onSensorDeleted(getSensor(type, device));
			}
		}
    }
    
    /**
     * Builds a new Sensor on every call, using the device address as the sensor id and the device
     * name as its name, with state 1, the given type and connection type 2001.
     */
    private Sensor getSensor(int type, BluetoothDevice device){
    	Sensor sensor = new Sensor(device.getAddress(), device.getName());
    	
    	// 配对状态
    	sensor.setSensorState(1);
    	sensor.setType(type);
    	sensor.setSensorConnType(2001);
    	
    	return sensor;
    }

	/**
	 * Returns false unless a sensor is stored under the id. For a server sensor it closes the
	 * channel, tells the handler the state went from 4 to 2 and sets the stored copy to 2. A
	 * sensor accepted by isContinuaClient unregisters from the service instead. The handler is
	 * then removed, and a failing remote call returns false before that.
	 */
	public boolean stopMeasure(Sensor sensor) {
		if(null == sensor){
			return false;
		}

		Sensor sensorTemp = sensorsMap.get(sensor.getSensorId());
		if(sensorTemp == null){
			return false;
		}
				
		if(SensorUtil.isServer(sensorTemp.getSensorName())){
			try {
				sensorService.disconnectChannel(sensorTemp.getSensorId());
				ISensorEventHandler handler = handlersMap.get(sensorTemp.getSensorId());
	            // The handler receives the caller's sensor object, while the stored copy is the
	            // one set to state 2.
	            handler.onStateChanged(sensor, 2, 4);
	            sensorTemp.setSensorState(2);
	            sensorsMap.put(sensorTemp.getSensorId(), sensorTemp);
			}catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}else if(SensorUtil.isContinuaClient(sensor.getSensorName())){
			try {
				sensorService.unregist();
			}catch (RemoteException e)
			{
				e.printStackTrace();
				return false;
			}
		}

		removeSensorHandler(sensorTemp);
		// The shared receivers are unregistered only after the last handler is gone; for example,
		// with two sensors measuring, stopping one leaves them registered.
		if(sensorRegistered && handlersMap.isEmpty()){
			synchronized (lock) {
				mContext.unregisterReceiver(sensorDataReceiver);
				mContext.unregisterReceiver(sensorBatteryLevelReceiver);
				mContext.unregisterReceiver(sensorStateReceiver);
				sensorRegistered = false;
			}
		}
		
		return true;
	}
	
	/**
	 * Works only on a sensor already stored by startMeasure or getHistoryData. It applies the same
	 * bond check to the stored copy and asks for a multi-channel connection unless the stored
	 * state is 4; no handler is stored and no receiver is registered here.
	 */
	public boolean pollingMeasure(Sensor sensor){
		if(null == sensor){
			return false;
		}

		Sensor sensorTemp = sensorsMap.get(sensor.getSensorId());
		if(sensorTemp == null){
			return false;
		}

		if(sensorTemp.getSensorConnType() == 2001
				&& sensorTemp.getSensorState() == 0){
				BluetoothDevice device = btAdapter.getRemoteDevice(sensor.getSensorId());
				if(device.getBondState() != BluetoothDevice.BOND_BONDED){
					return false;
				}
				
				// 设置蓝牙设备为连接状态
				sensorTemp.setSensorState(1);
				sensorsMap.put(sensorTemp.getSensorId(), sensorTemp);
			}
		
		if(SensorUtil.isServer(sensorTemp.getSensorName())){
			if(sensorTemp.getSensorState() != 4) {
				try {
					sensorService.multiConnectChannel(sensorTemp.getSensorId());
				} catch (RemoteException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return true;
	}
	
	
	/**
	 * For a stored server sensor it closes the multi-channel and stores the caller's object with
	 * state 2 in place of the old entry; for other sensors it returns true without a remote call.
	 */
	public boolean stopMultiMeasure(Sensor sensor){
		if(null == sensor){
			return false;
		}

		Sensor sensorTemp = sensorsMap.get(sensor.getSensorId());
		if(sensorTemp == null){
			return false;
		}
		
		if(SensorUtil.isServer(sensorTemp.getSensorName())){
			try {
				sensorService.disconnectMultiChannel(sensor.getSensorId());
				sensor.setSensorState(2);
				sensorsMap.put(sensor.getSensorId(), sensor);
			}catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
		return true;
	}


	/**
	 * Mirrors startMeasure for history data: the same bond check, the history receivers registered
	 * on first use, and the history handler stored, with false when one exists. A channel is then
	 * opened for server sensors, with no check of state 4.
	 */
	public boolean getHistoryData(Sensor sensor, ISensorHisDataHandler handler) {
		if(sensor == null){
			return false;
		}
		
		if(sensor.getSensorConnType() == 2001
		&& sensor.getSensorState() == 0) {
			BluetoothDevice device = btAdapter.getRemoteDevice(sensor.getSensorId());
			if(device.getBondState() != BluetoothDevice.BOND_BONDED){
				return false;
			}	
			sensor.setSensorState(1);
		}
		
		if(hisDataRegistered == false){
			synchronized (lock) {
				// 注册历史数据处理广播
				mContext.registerReceiver(sensorNoHisDataReceiver, 
						  new IntentFilter(SENSOR_NO_HIS_DATA_ACTION));
				
				mContext.registerReceiver(sensorHisDataReceiver, 
						  new IntentFilter(SENSOR_HIS_DATA_ACTION));
				
				hisDataRegistered = true;
			}
		}
		
		// 保存回调
		if(saveSensorHisDataHandler(sensor, handler) == false){
			return false;
		}
		
		// 连接通道
		if(SensorUtil.isServer(sensor.getSensorName())){
			try {
				sensorService.connectChannel(sensor.getSensorId());
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Closes the channel for a stored server sensor, then unregisters both history receivers,
	 * which every sensor shares, and removes this sensor's history handler. A failing disconnect
	 * returns false before anything is unregistered.
	 */
	public boolean stopUploadingHisData(Sensor sensor) {
		if(null == sensor){
			return false;
		}

		Sensor sensorTemp = sensorsMap.get(sensor.getSensorId());
		if(sensorTemp == null){
			return false;
		}
				
		if(SensorUtil.isServer(sensorTemp.getSensorName())){
			try {
				sensorService.disconnectChannel(sensorTemp.getSensorId());
			}catch (Exception e) {
				e.printStackTrace();
				return false;
			}
		}
	
		if(hisDataRegistered){
			synchronized (lock) {
				mContext.unregisterReceiver(sensorHisDataReceiver);
				mContext.unregisterReceiver(sensorNoHisDataReceiver);
				hisDataRegistered = false;
			}
		}
		
		removeSensorHisDataHandler(sensorTemp);
		
		return true;
	}
	
	/**
	 * 获取历史数据广播接收者
	 */
	private class SensorHisDataReceiver extends BroadcastReceiver{	
		@Override
		public void onReceive(Context context, Intent intent) {
            String sensorId = intent.getStringExtra(SENSOR_KEY_SENSOR_ID);
            if(sensorId == null){
            	return;
            }
            
            // 根据sensorId获取传感器对象
            Sensor sensor = getSensorById(sensorId);
            if(sensor == null){
            	return;
            }
            
            List<Measure> measures = new ArrayList<Measure>();
            // The extra is cast to a raw ArrayList and is null when the broadcast has no MEASURES
            // extra.
            measures  = (ArrayList) intent.getSerializableExtra(SENSOR_KEY_HIS_MEASURE);
            ISensorHisDataHandler handler = hisDataHandlersMap.get(sensor.getSensorId());
            if(handler == null){
            	return;
            }            
            handler.onHisDataChanged(sensor,measures);
		}
    }
	
	/**
	 * 无历史数据广播接收者
	 */
	private class SensorNoHisDataReceiver extends BroadcastReceiver{	
		@Override
		public void onReceive(Context context, Intent intent) {
            String sensorId = intent.getStringExtra(SENSOR_KEY_SENSOR_ID);
            if(sensorId == null){
            	return;
            }
            
            // 根据sensorId获取传感器对象
            Sensor sensor = getSensorById(sensorId);
            if(sensor == null){
            	return;
            }
            
            // recordId is -1 when the broadcast carries no record id.
            int recordId = intent.getIntExtra(SENSOR_KEY_RECORD_ID, -1);
            ISensorHisDataHandler handler = hisDataHandlersMap.get(sensor.getSensorId());
            if(handler == null){
            	return;
            }
            
            handler.noHisRecord(sensor, recordId);
		}
    }
	
    @Override
    /*
     * 判断sensor是否存在于配对好的设备列表中
     */
    public boolean isSensorExist(Sensor sensor) {
        // Besides answering, this adds every bonded address to currentMacLst, so
        // BtDeviceAddReceiver will treat those devices as already reported in a running discovery.
        Set<BluetoothDevice> btDevices = btAdapter.getBondedDevices();
        if (btDevices != null) {
            for (BluetoothDevice device : btDevices) {
                if (!currentMacLst.contains(device.getAddress())) {
                    currentMacLst.add(device.getAddress());
                }
            }
        } else {
            return false;
        }
        
        boolean ret = false;
        // The loop does not stop at a match; ret only records whether any bonded address equals
        // the sensor id.
        for (BluetoothDevice device : btDevices) {
            if (device.getAddress().equals(sensor.getSensorId())) {
                ret = true;
            }
        }
        return ret;
    }
}
