/*
 * Declares sensor discovery for one type or for several types, reporting through
 * BleSensorDiscoveryHandler. It also declares stopping discovery and reading, adding and deleting
 * the bonded sensors.
 */
package com.xk.service.xksensor.ble.client;

import com.xk.service.xksensor.util.Sensor;

import java.util.List;

public interface BleSensorManager {

	boolean startBleSensorDiscovery(int type, BleSensorDiscoveryHandler cb);

	boolean startBleSensorsDiscovery(List<Integer> multiType, BleSensorDiscoveryHandler cb);

	void stopBleSensorDiscovery();

	List<Sensor> getBondedSensors();

	void deleteSensor(Sensor sr);

	void addedSensor(Sensor sr);
}
