/*
 * Callback that receives a sensor once pairing with it is complete.
 */
package com.xk.service.xksensor.ble.service;

import com.xk.service.xksensor.util.Sensor;

public interface BleSensorBondedHandler {

	void onSensorBonded(Sensor sensor);
}
