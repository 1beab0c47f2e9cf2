/*
 * Reads the battery level characteristic's single unsigned byte as a percentage.
 */
package com.xk.service.xksensor.ble.proxy;

import android.bluetooth.BluetoothGattCharacteristic;

import com.xk.service.xksensor.measure.BatteryLevel;
import com.xk.service.xksensor.measure.Measure;

/**
 * 电池电量 0x2A19：一个字节，百分比。
 */
public class BatteryLevelBLEProxy extends BLEProxy {

	@Override
	public Measure parse(BluetoothGattCharacteristic c) {
		return new BatteryLevel(uint8(c, 0));
	}
}
