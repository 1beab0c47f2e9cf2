/*
 * Callbacks for sensor discovery: a sensor found, a sensor removed, and the end of discovery.
 */
package com.xk.service.xksensor.client;

import com.xk.service.xksensor.util.Sensor;

public interface ISensorDiscoveryHandler {

	void onSensorAdded(Sensor sensor);

	void onSensorDeleted(Sensor sensor);

	void onDiscoveryEnd();
}
