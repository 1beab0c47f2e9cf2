/*
 * Callbacks that ConnectMeasure relays from the sensor manager, with the new state passed before
 * the old one.
 */
package xk.Measure.bluetooth;

import com.xk.service.xksensor.util.Sensor;

public interface ECGTSensorEventInterface {

	public void onStateChanged(Sensor sensor, int state_new, int state_old);
	
	public void onDataChanged(Sensor sensor, Object data);
	
	public void onBatteryLevelChanged(Sensor sensor, int batteryLevel);
}
