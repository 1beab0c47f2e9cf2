/*
 * Thin facade over the sensor service: it builds a SensorServiceImpl from the given context and
 * forwards start and stop of measurement to it, returning that object's result unchanged.
 */
package com.xk.service.xksensor.client;

import android.content.Context;

import com.xk.service.xksensor.util.Sensor;

/**
 * 应用使用的传感器管理器，经 SensorServiceImpl 绑定传感器服务并接收其广播。
 */
public class XkSensorManager {

	private ISensorService sensorService;

	public XkSensorManager(Context ctx) {
		sensorService = new SensorServiceImpl(ctx);
	}

	public boolean startMeasure(Sensor sensor, ISensorEventHandler handler) {
		return sensorService.startMeasure(sensor, handler);
	}

	public boolean stopMeasure(Sensor sensor) {
		return sensorService.stopMeasure(sensor);
	}
}
