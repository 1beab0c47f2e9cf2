/*
 * Receives discovery results: each sensor found through onSensorAdded, then the end of the search
 * through onDiscoveryEnd.
 */
package com.xk.service.xksensor.ble.client;

import com.xk.service.xksensor.util.Sensor;

public interface BleSensorDiscoveryHandler {

	void onSensorAdded(Sensor sensor);

	void onDiscoveryEnd();
}
