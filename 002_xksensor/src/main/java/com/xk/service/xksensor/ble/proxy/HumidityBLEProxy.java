/*
 * Converts the raw temperature and humidity words of the humidity characteristic into a Humidity
 * reading.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Humidity;
import com.xk.service.xksensor.measure.Measure;

/**
 * SensorTag 湿度 AA21（SHT21）：温度原始值 u16，湿度原始值 u16（低 2 位为状态位）。
 * 温度 = -46.85 + 175.72 × 原始值 / 65536；相对湿度 = -6 + 125 × 原始值 / 65536。
 */
public class HumidityBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		float temperature = -46.85f + 175.72f * uint16(c, 0) / 65536;
		// The low two bits are cleared before scaling. For example, raw 0x8003 becomes 0x8000,
		// which gives −6 + 125 × 0.5 = 56.5 %; a raw temperature of 0x8000 gives about 41.0 °C.
		float humidity = -6f + 125f * (uint16(c, 2) & ~0x03) / 65536;
		return new Humidity(humidity, temperature);
	}
}
