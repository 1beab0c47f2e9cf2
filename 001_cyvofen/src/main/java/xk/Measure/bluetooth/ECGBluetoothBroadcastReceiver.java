/*
 * Finds, pairs and lists ECG Bluetooth devices by reacting to system Bluetooth broadcasts.
 * onReceive reports unbonded devices whose name contains the configured match text, reports the
 * bond result for the device given to setBondBluetoothDevice, and answers pairing requests by
 * setting a PIN and creating a bond through reflection. startBlutoothDiscovery scans at once and
 * runs a timer thread that posts to a Handler to restart the scan until stopAll is called. The
 * static helpers share one static adapter with every instance and return the bonded devices whose
 * names fit the two supported models.
 */
package xk.Measure.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.xk.service.xksensor.util.Sensor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 广播接收器，接收系统的蓝牙广播
 * 
 */
public class ECGBluetoothBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "ECGBlutoothBroadcastReceiver";

	/**
	 * Message code the timer thread posts to handler; handleMessage restarts discovery only for
	 * this code.
	 */
	private static final int RESET_BLUETOOTH_SEARCH = 100000;

	/**
	 * Static, so each new receiver's constructor and getBluetoothAdapter write the same field that
	 * all instances and the static helpers read.
	 */
	private static BluetoothAdapter bluetoothAdapter;

	private BlutoothECGDeviceCallBack blutoothECGDeviceCallBack;

	private BluetoothDevice bluetoothDevice;

	private BlutoothDiscoveryTimer blutoothDiscoveryTimer;

	public static final String BLUETOOTH_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";

	private Context context;
	private String matchECGName;

	public ECGBluetoothBroadcastReceiver(Context context, BlutoothECGDeviceCallBack callBack) {
		this.context = context;
		this.blutoothECGDeviceCallBack = callBack;
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (BluetoothDevice.ACTION_FOUND.equals(action)) {// 发现设备
			// 判断这个设备是否为可以连接的ECG终端设备
			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// Bonded devices are skipped, and the name must be non-null and contain matchECGName,
			// so setMatchECGName has to be called before discovery results arrive.
			if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
				Log.i(TAG, "device name is " + device.getName());
				if (device.getName() != null && device.getName().indexOf(matchECGName) >= 0) {
					blutoothECGDeviceCallBack.foundECGDevice(device);
				}
			}
		} else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {// 配对状态改变广播

			BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			// The stored device and the broadcast device are matched by name: BOND_BONDED gives
			// bondSuccess and BOND_NONE gives bondError, while BONDING, or no stored device, gives
			// no callback.
			if (bluetoothDevice != null && bluetoothDevice.getName().equals(device.getName())
					&& device.getBondState() == BluetoothDevice.BOND_BONDED) {
				// 回调
				blutoothECGDeviceCallBack.bondSuccess();
			} else if (bluetoothDevice != null && bluetoothDevice.getName().equals(device.getName())
					&& device.getBondState() == BluetoothDevice.BOND_NONE) {
				// 回调
				blutoothECGDeviceCallBack.bondError();
			}

		} else if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action)) {
			// 设备配对，设置配对密码
			BluetoothDevice autoMatchDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			try {
				// 1.确认配对
				Log.e(TAG, "设备 " + autoMatchDevice.getName() + " device MacAddress is "
						+ autoMatchDevice.getAddress() + " 开始配对");
				Method m = BluetoothDevice.class.getDeclaredMethod("setPin", byte[].class);

				// The PIN is set only for names containing HV12L_ or equal to HVP12-8BT; for any
				// other device result stays false, the failure is logged, and createBond is still
				// invoked.
				Boolean result = false;
				// 2.设置配对密码
				if (autoMatchDevice != null && autoMatchDevice.getName() != null && autoMatchDevice.getName().indexOf("HV12L_") >= 0) {
					result = (Boolean) m.invoke(autoMatchDevice, new Object[] { "1234".getBytes() });
				} else if (autoMatchDevice != null && "HVP12-8BT".equals(autoMatchDevice.getName())) {
					result = (Boolean) m.invoke(autoMatchDevice, new Object[] { "39121440".getBytes() });
				}
				if (result) {
					Log.i(TAG, "设置配对密码成功");
				} else {
					Log.e(TAG, "设置配对密码失败");
				}

				// 3.创建配对
				Method createBondMethod = BluetoothDevice.class.getMethod("createBond");
				createBondMethod.invoke(autoMatchDevice);

			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Handler 广播处理
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 重新搜索蓝牙设备
			case RESET_BLUETOOTH_SEARCH:
				bluetoothAdapter.cancelDiscovery();
				bluetoothAdapter.startDiscovery();
				break;
			}
		}
	};

	/**
	 * 获取蓝牙适配器，未开启时打开蓝牙
	 */
	public static BluetoothAdapter getBluetoothAdapter() {
		if (bluetoothAdapter == null) {
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		}
		// enable() returns before the adapter is on, so callers may get an adapter that is still
		// turning on.
		if (!bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}
		return bluetoothAdapter;
	}

	/**
	 * 获取ecg导联
	 * 
	 * @return
	 */
	public static List<BluetoothDevice> getECGDeiverList() {
		Set<BluetoothDevice> pairedDevices = getBluetoothAdapter()
				.getBondedDevices();
		List<BluetoothDevice> bluetoothDeviceList = new ArrayList<BluetoothDevice>();
		// If there are paired devices
		if (pairedDevices.size() > 0) {
			// Loop through paired devices
			for (BluetoothDevice device : pairedDevices) {
				// A device is kept if its name equals HVP12-8BT or contains HV12L_ anywhere; the
				// list is empty when nothing is bonded.
				if ("HVP12-8BT".equals(device.getName())
						|| (device.getName() != null && device.getName().indexOf("HV12L_") >= 0)) {
					bluetoothDeviceList.add(device);
				}
			}
		}
		Log.i("ecgBluetoothDeviceList size is", (bluetoothDeviceList == null ? 0
				: bluetoothDeviceList.size()) + "");
		return bluetoothDeviceList;
	}
	
	/**
	 * 获取设备集合
	 * @return
	 */
	public static List<Sensor> getECGDeiverSensor(){
		List<Sensor> sensorList = new ArrayList<Sensor>();
		Set<BluetoothDevice> pairedDevices = getBluetoothAdapter()
				.getBondedDevices();
		// If there are paired devices
		if (pairedDevices.size() > 0) {
			// Loop through paired devices
			for (BluetoothDevice device : pairedDevices) {
				String deviceName = device.getName();
				// Here HV12L_ must start the name, and the sensor name is cut down to that prefix:
				// HV12L_A1 splits on the underscore to HV12L, and the appended underscore gives
				// HV12L_. HVP12-8BT keeps its full name, and both kinds get the device address and
				// type 1002.
				if (deviceName != null && deviceName.indexOf("HV12L_") == 0) {
					Sensor sensor = new Sensor(device.getAddress(), deviceName.split("[_]")[0] + "_");
					sensor.setType(1002);
					sensorList.add(sensor);
				} else if("HVP12-8BT".equals(deviceName)){
					Sensor sensor = new Sensor(device.getAddress(), deviceName);
					sensor.setType(1002);
					sensorList.add(sensor);
				} 
			}
		}
		return sensorList;
	}
	
	public void setBondBluetoothDevice(BluetoothDevice bluetoothDevice){
		this.bluetoothDevice = bluetoothDevice;
	}
	
	public void setMatchECGName(String matchECGName){
		this.matchECGName = matchECGName;
	}

	/**
	 * 开始搜索蓝牙设备
	 */
	public void startBlutoothDiscovery() {
		if (!bluetoothAdapter.isEnabled()) {
			bluetoothAdapter.enable();
		}
		// Starts one scan now and a timer thread that asks for a restart every 16 seconds until
		// stopAll is called; the timer of an earlier call is stopped, so stopAll ends the only one.
		bluetoothAdapter.startDiscovery();
		if (blutoothDiscoveryTimer != null) {
			blutoothDiscoveryTimer.setDiscovery(false);
		}
		// 每16秒重新搜索
		blutoothDiscoveryTimer = new BlutoothDiscoveryTimer();
		blutoothDiscoveryTimer.start();
	}

	public void stopAll() {
		// Expects startBlutoothDiscovery to have run first, since the timer is created only there.
		blutoothDiscoveryTimer.setDiscovery(false);
		bluetoothAdapter.cancelDiscovery();
	}

	/**
	 * 蓝牙间隔搜索
	 * 
	 */
	private class BlutoothDiscoveryTimer extends Thread {

		private volatile boolean discovery = true;

		public void setDiscovery(boolean discovery) {
			this.discovery = discovery;
		}

		@Override
		public void run() {
			long timer = System.currentTimeMillis() / 1000;
			long newTimer = System.currentTimeMillis() / 1000;
			while (discovery) {
				// Example: started at second 100, newTimer reaches 116, the message is posted and
				// timer becomes 116, so the next post comes at 132.
				if (newTimer - timer == 16) {
					handler.obtainMessage(RESET_BLUETOOTH_SEARCH).sendToTarget();
					timer = System.currentTimeMillis() / 1000;
				}
				newTimer = System.currentTimeMillis() / 1000;
			}
		}
	}

}
