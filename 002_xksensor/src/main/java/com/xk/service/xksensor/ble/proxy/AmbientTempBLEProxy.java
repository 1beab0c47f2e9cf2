/*
 * Turns the ambient field of the infrared temperature characteristic into a Celsius Temperature
 * with no timestamp and type 0.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.measure.Temperature;

/**
 * SensorTag 红外温度 AA01（TMP006）：目标电压原始值 s16，环境温度原始值 u16。
 * 这里取环境温度：原始值 / 128 摄氏度。
 */
public class AmbientTempBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		// Bytes 2–3 hold the raw ambient value; raw 3200, for example, gives 3200 / 128 = 25.0 °C.
		return new Temperature(uint16(c, 2) / 128f, "Celsius", null, 0);
	}
}
