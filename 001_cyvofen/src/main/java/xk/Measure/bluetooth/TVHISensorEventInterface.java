/*
 * Sensor callbacks shaped like ECGTSensorEventInterface, except that onStateChanged lists the old
 * state before the new one.
 */
package xk.Measure.bluetooth;

import com.xk.service.xksensor.util.Sensor;

public interface TVHISensorEventInterface {

	public void onStateChanged(Sensor sensor, int state_old, int state_new);
	
	public void onDataChanged(Sensor sensor, Object data);
	
	public void onBatteryLevelChanged(Sensor sensor, int batteryLevel);
}
