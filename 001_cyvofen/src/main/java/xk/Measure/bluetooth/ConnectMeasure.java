/*
 * Starts and stops measurement on a sensor through one XkSensorManager built from the given
 * context, and relays the manager's state, data and battery callbacks to an
 * ECGTSensorEventInterface.
 */
package xk.Measure.bluetooth;

import android.content.Context;
import android.util.Log;

import com.xk.service.xksensor.client.ISensorEventHandler;
import com.xk.service.xksensor.client.XkSensorManager;
import com.xk.service.xksensor.util.Sensor;

public class ConnectMeasure {
	
	private Context context;
	private XkSensorManager sensorManager;
	
	public ConnectMeasure(Context context) {
		this.context = context;
		sensorManager = new XkSensorManager(context);
	}

	/**
	 * 连接ECG检测设备开始检测
	 * @param sensor
	 * @param ecgTSensorEventInterface
	 */
	public void connectDriverMeasure(Sensor sensor,final ECGTSensorEventInterface ecgTSensorEventInterface){
		Log.e(ConnectMeasure.class.getName(), "connectDriverMeasure()");
		sensorManager.startMeasure(sensor, new ISensorEventHandler() {
			
			@Override
			public void onStateChanged(Sensor sensor, int current, int old) {
				ecgTSensorEventInterface.onStateChanged(sensor, current, old);
			}
			
			@Override
			public void onDataChanged(Sensor sensor, Object data) {
				ecgTSensorEventInterface.onDataChanged(sensor, data);
			}

			@Override
			public void onBatteryLevelChanged(Sensor sensor, int batteryLevel) {
				ecgTSensorEventInterface.onBatteryLevelChanged(sensor, batteryLevel);
			}
		});
	}
	
	public void stopMeasure(Sensor sensor){
		Log.e(ConnectMeasure.class.getName(), "stopMeasure()");
		// A null sensor is ignored, so stopMeasure can be called before any sensor was chosen.
		if(sensor != null){
			sensorManager.stopMeasure(sensor);
		}
	}

}
