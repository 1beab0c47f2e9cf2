/*
 * Callbacks for a measured sensor: a state change (the new code comes before the old one), new
 * data as an untyped object, and the battery level.
 */
package com.xk.service.xksensor.client;

import com.xk.service.xksensor.util.Sensor;

public interface ISensorEventHandler {

	void onStateChanged(Sensor sensor, int current, int old);

	void onDataChanged(Sensor sensor, Object data);

	void onBatteryLevelChanged(Sensor sensor, int batteryLevel);
}
