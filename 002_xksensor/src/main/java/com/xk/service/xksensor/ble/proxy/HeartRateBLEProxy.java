/*
 * Decodes a heart rate measurement into the rate, the energy expended (−1 when absent) and every
 * RR interval up to the end of the value.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.HeartRate;
import com.xk.service.xksensor.measure.Measure;

import java.util.ArrayList;
import java.util.List;

/**
 * 心率测量 0x2A37：标志，心率（u8 或 u16），可选的消耗能量 u16，其后到末尾为 RR 间期 u16。
 * 标志位 0 心率格式（1 为 u16），位 3 能量，位 4 RR 间期。
 */
public class HeartRateBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		int flags = uint8(c, 0);
		boolean wide = (flags & 0x01) != 0;
		int rate = wide ? uint16(c, 1) : uint8(c, 1);
		// The next field starts after the flags byte and a 1-byte or 2-byte rate.
		int offset = wide ? 3 : 2;
		int energy = -1;
		if ((flags & 0x08) != 0) {
			energy = uint16(c, offset);
			offset += 2;
		}
		List<Integer> rr = new ArrayList<Integer>();
		if ((flags & 0x10) != 0) {
			// Only whole 2-byte pairs are read. For a 7-byte value with a u8 rate and no energy,
			// RR values come from offsets 2 and 4, and the last byte is left unread.
			for (; offset + 1 < c.getValue().length; offset += 2) {
				rr.add(uint16(c, offset));
			}
		}
		return new HeartRate(rate, energy, rr);
	}
}
