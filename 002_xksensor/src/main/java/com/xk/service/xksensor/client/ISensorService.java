/*
 * Contract for starting and stopping measurement on a sensor and checking whether it exists; each
 * call reports its outcome as a boolean.
 */
package com.xk.service.xksensor.client;

import com.xk.service.xksensor.util.Sensor;

/**
 * 传感器服务客户端接口。
 */
public interface ISensorService {

	boolean startMeasure(Sensor sensor, ISensorEventHandler handler);

	boolean stopMeasure(Sensor sensor);

	boolean isSensorExist(Sensor sensor);
}
