/*
 * Stand-in for the LifeSense weight proxy (characteristic 0x8A21). The LifeSense format is not
 * public, so this proxy reads the value in the Bluetooth SIG Weight Measurement layout (0x2A9D) of
 * the same measurement: flags (bit 0 unit: 0 kg in steps of 0.005, 1 lb in steps of 0.01; bit 1
 * time stamp), weight u16, optional time stamp.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.Measure;
import com.xk.service.xksensor.measure.Weight;

public class LSWeightBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		int flags = uint8(c, 0);
		boolean pounds = (flags & 0x01) != 0;
		float weight = uint16(c, 1) * (pounds ? 0.01f : 0.005f);
		return new Weight(weight, pounds ? "lb" : "kg", (flags & 0x02) != 0 ? dateTime(c, 3) : null);
	}
}
