/*
 * Looks up a Bluetooth device's sensor type from a list of candidates.
 */
package com.xk.service.xksensor.util;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public class Util {

	/**
	 * 返回设备匹配的第一个类型，都不匹配时返回 -1。
	 */
	public static int isMatchedTypeExist(BluetoothDevice device, List<Integer> types) {
		// The candidates are tried in list order, so an earlier match wins, and an empty list
		// gives -1.
		for (int type : types) {
			if (SensorUtil.isTypeMatched(device, type)) {
				return type;
			}
		}
		return -1;
	}
}
