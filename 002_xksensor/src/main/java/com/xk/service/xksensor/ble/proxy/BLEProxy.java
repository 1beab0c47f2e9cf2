/*
 * Base for the parsers that turn a characteristic's current value into a Measure. Subclasses
 * implement parse and read fields through the offset helpers, which defer to the characteristic's
 * typed getters. dateTime combines the byte helpers to read a seven-byte date and time.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Measure;

import java.util.Calendar;
import java.util.Date;

/**
 * 把一个特征值（通知或指示送来的字节）解析成读数。多字节数值为小端序。
 */
public abstract class BLEProxy {

	public abstract Measure parse(BluetoothGattCharacteristic characteristic);

	protected static int uint8(BluetoothGattCharacteristic c, int offset) {
		return c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, offset);
	}

	protected static int uint16(BluetoothGattCharacteristic c, int offset) {
		return c.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, offset);
	}

	protected static float sfloat(BluetoothGattCharacteristic c, int offset) {
		return c.getFloatValue(BluetoothGattCharacteristic.FORMAT_SFLOAT, offset);
	}

	/** 蓝牙 Date Time 格式（7 字节：年 u16、月、日、时、分、秒），按本地时区。 */
	protected static Date dateTime(BluetoothGattCharacteristic c, int offset) {
		Calendar calendar = Calendar.getInstance();
		// Clearing zeroes the fields that are not set below, milliseconds included, so equal bytes
		// give equal dates.
		calendar.clear();
		// The month byte counts from 1 while Calendar months start at 0, so byte 1 becomes
		// January.
		calendar.set(uint16(c, offset), uint8(c, offset + 2) - 1, uint8(c, offset + 3),
				uint8(c, offset + 4), uint8(c, offset + 5), uint8(c, offset + 6));
		return calendar.getTime();
	}
}
