/*
 * Decodes a blood pressure measurement into systolic, diastolic and mean pressure with their unit,
 * an optional pulse and an optional timestamp, walking the optional fields in flag order.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.BloodPressure;
import com.xk.service.xksensor.measure.Measure;

import java.util.Date;

/**
 * 血压测量 0x2A35：标志，收缩压、舒张压、平均动脉压（SFLOAT），可选的时间戳和脉率。
 * 标志位 0 为单位（0 mmHg，1 kPa），位 1 时间戳，位 2 脉率。
 */
public class BloodPressureBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		int flags = uint8(c, 0);
		String unit = (flags & 0x01) != 0 ? "kPa" : "mmHg";
		// Optional fields start after the flags byte and three 2-byte SFLOATs. A present timestamp
		// pushes the pulse from offset 7 to offset 14.
		int offset = 7;
		Date time = null;
		if ((flags & 0x02) != 0) {
			time = dateTime(c, offset);
			offset += 7;
		}
		// A missing pulse becomes NaN, and a missing timestamp stays null.
		float pulse = (flags & 0x04) != 0 ? sfloat(c, offset) : Float.NaN;
		return new BloodPressure(sfloat(c, 1), sfloat(c, 3), sfloat(c, 5), unit, pulse, time);
	}
}
