/*
 * Decodes a glucose measurement into sequence number, measurement time, concentration with unit,
 * and the sample type and location. The time offset and the concentration block are read only when
 * their flags are set.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Glucose;
import com.xk.service.xksensor.measure.Measure;

import java.util.Date;

/**
 * 血糖测量 0x2A18：标志，序号 u16，基准时间，可选的时间偏移（s16 分钟），可选的浓度（SFLOAT）
 * 及类型与部位（低 4 位类型，高 4 位部位）。标志位 0 时间偏移，位 1 浓度，位 2 单位（0 kg/L，1 mol/L）。
 */
public class GlucoseBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		int flags = uint8(c, 0);
		Date time = dateTime(c, 3);
		// The optional fields start after 1 flags byte, a 2-byte sequence number and the 7-byte
		// base time.
		int offset = 10;
		if ((flags & 0x01) != 0) {
			int minutes = c.getIntValue(BluetoothGattCharacteristic.FORMAT_SINT16, offset);
			// The offset is signed minutes, so −30 moves the time 1,800,000 ms earlier.
			time = new Date(time.getTime() + minutes * 60000L);
			offset += 2;
		}
		float concentration = Float.NaN;
		int typeLocation = 0;
		if ((flags & 0x02) != 0) {
			concentration = sfloat(c, offset);
			typeLocation = uint8(c, offset + 2);
		}
		String unit = (flags & 0x04) != 0 ? "mol/L" : "kg/L";
		// Type-location byte 0x21, for example, gives type 1 and location 2. Without the
		// concentration flag both are 0 and the concentration stays NaN.
		return new Glucose(uint16(c, 1), time, concentration, unit, typeLocation & 0x0F, typeLocation >> 4);
	}
}
