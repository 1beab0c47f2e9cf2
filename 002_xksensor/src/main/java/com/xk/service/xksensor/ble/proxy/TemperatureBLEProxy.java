/*
 * Decodes a temperature measurement into its value, unit, optional timestamp and optional site
 * type.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.measure.Temperature;

import java.util.Date;

/**
 * 体温测量 0x2A1C：标志，温度（FLOAT），可选的时间戳和部位类型。
 * 标志位 0 单位（0 摄氏，1 华氏），位 1 时间戳，位 2 类型。
 */
public class TemperatureBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		int flags = uint8(c, 0);
		// The optional fields start after 1 flags byte and the 4-byte FLOAT value.
		int offset = 5;
		Date time = null;
		if ((flags & 0x02) != 0) {
			time = dateTime(c, offset);
			offset += 7;
		}
		// Without the type flag the type is 0; with a timestamp present, the type byte sits at
		// offset 12.
		int type = (flags & 0x04) != 0 ? uint8(c, offset) : 0;
		String unit = (flags & 0x01) != 0 ? "Fahrenheit" : "Celsius";
		// The value is always read at offset 1, whatever the flags say.
		return new Temperature(c.getFloatValue(BluetoothGattCharacteristic.FORMAT_FLOAT, 1), unit, time, type);
	}
}
