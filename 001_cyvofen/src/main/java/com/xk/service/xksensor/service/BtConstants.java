/*
 * Holds the constants the sensor service shares: the UUID and service name for a
 * serial-port-profile Bluetooth link, the action and key strings named alongside intents, and the
 * numeric health data type codes. Every member except the UUID and the array is a compile-time
 * constant, so the compiler copies its value into the code that reads it, and no instance is ever
 * needed.
 */
package com.xk.service.xksensor.service;

import java.util.UUID;

public class BtConstants {
	// Well known SPP UUID
	public static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

	public static final String NAME_SECURE = "SppProxy";

	// Intent request action
	public static final String STATE_ACTION = "com.xk.sensor.xksensor.state";
	public static final String NEW_STATE = "new_state";
	public static final String OLD_STATE = "old_state";

	public static final String DATA_ACTION = "com.xk.sensor.xksensor.data";

	public static final String HIS_DATA_ACTION = "com.xk.sensor.xksensor.his.data";

	public static final String BATTERY_LEVEL_ACTION = "com.xk.sensor.xksensor.battery.level";
	public static final String BATTERY_LEVEL = "BATTERY_LEVEL";

	public static final String SERVICE_DISCONNECTED = "com.xk.sensor.xksensor.service.disconnected";

	public static final String SERVICE_CONNECTED = "com.xk.sensor.xksensor.service.connected";

	public static final String CONNECTION_END = "com.xk.sensor.xksensor.connection.end";

	public static final String DEVICE_CONNECTED = "com.xk.sensor.xksensor.device.connected";

	public static final String BLUETOOTH_NOTSUPPORT = "com.xk.sensor.xksensor.bluetooth.notsupport";

	public static final String MEASUREMENT_ERROR = "com.xk.sensor.xksensor.measurement.error";

	public static final String MEASUREMENT_NO_RECORD = "com.xk.sensor.xksensor.no.history.data";

	/**
	 * An inner class rather than a static nested one, yet it may declare these fields because each
	 * is a compile-time int constant. Read them as HealthDataType.X with no outer instance. These
	 * hex codes are a separate numbering from the decimal type keys that SensorUtil takes, so the
	 * two cannot be swapped.
	 */
	public class HealthDataType {
		public static final int SPIROMETER = 0x2000;

		public static final int BLOOD_OXYGEN = 0x1004;

		public static final int BLOOD_PRESS = 0x1007;

		public static final int HUMIDITY = 0x2011;

		public static final int AMBIENT_TEMP = 0x2012;

		public static final int BATTERY = 0x2013;

		public static final int THERMOMETER = 0x1008;

		public static final int GLUCOSE = 0x1011;

		public static final int WEIGHT = 0x100F;

		public static final int BODY_ANALYZER = 0x1014;

		public static final int INR_MONITER = 0x1016;

		public static final int CARDIOVASCULAR_MONITER = 0x1029;

		public static final int STRENGTH_FITNESS = 0x102a;

		public static final int ECG = 0x108d;

		public static final int ACTIVITY_HUB = 0x1047;

		public static final int MEDICATION_MONITER = 0x1048;

		public static final int CUSTOM_TYPE = 0x6000;
	}

	/**
	 * Four of the HealthDataType codes in fixed order: blood pressure, weight, glucose, blood
	 * oxygen. The array object itself is shared, so an element written by any caller is seen by
	 * every other reader.
	 */
	public static final int[] HEALTH_PROFILE_SOURCE_DATA_TYPES = { HealthDataType.BLOOD_PRESS,
			HealthDataType.WEIGHT, HealthDataType.GLUCOSE, HealthDataType.BLOOD_OXYGEN };
}
