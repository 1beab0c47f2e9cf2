/*
 * Decides whether a Bluetooth device counts as a given health sensor type, and sorts device names
 * into fixed groups. A table built once at class load maps each decimal type code to the device
 * names of that type. isTypeMatched tries the device's Bluetooth class through getDeviceClass
 * first and falls back to that table. The other checks compare one name, exactly and
 * case-sensitively, against their own fixed sets.
 */
package com.xk.service.xksensor.util;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SensorUtil {
	/**
	 * Keys are 1000 to 1012, except 1006 and 1007, plus 6000. Each value lists the device names
	 * that count as that type.
	 */
	private static Map<Integer, List<String>> typeNameHash = new HashMap<Integer, List<String>>();
	static {
		List<String> bloodPress = new ArrayList<String>();
		List<String> bloodGlucose = new ArrayList<String>();
		List<String> weight = new ArrayList<String>();
		List<String> ecg = new ArrayList<String>();
		List<String> fat = new ArrayList<String>();
		List<String> oxygen = new ArrayList<String>();
		List<String> cardio = new ArrayList<String>();
		List<String> heartrate = new ArrayList<String>();
		List<String> temperature = new ArrayList<String>();
		List<String> spirometer= new ArrayList<String>();
		List<String> tempHumidity = new ArrayList<String>();
		List<String> customDevice = new ArrayList<String>();

		// The lists go into the map while still empty. This works because the map holds the list
		// objects themselves, so every later add is visible through typeNameHash.
		typeNameHash.put(1001, bloodPress);
		typeNameHash.put(1003, bloodGlucose);
		typeNameHash.put(1005, weight);
		typeNameHash.put(1002, ecg);
		typeNameHash.put(1004, fat);
		typeNameHash.put(1000, oxygen);
		typeNameHash.put(1008, cardio);
		typeNameHash.put(1009, heartrate);
		typeNameHash.put(1010, temperature);
		typeNameHash.put(1011, spirometer);
		typeNameHash.put(1012, tempHumidity);
		typeNameHash.put(6000, customDevice);

		bloodPress.add("BP:HC-502B");
		bloodPress.add("BP:HC-503B");
		bloodPress.add("LifeSense-TMB1112");
		bloodPress.add("AES-U121");
		bloodPress.add("AES-U121E");
		bloodPress.add("HHW-UART-S10");

		bloodGlucose.add("BG:HC-601B");
		bloodGlucose.add("TZ100");
		bloodGlucose.add("YiCheng");
		bloodGlucose.add("SINOCARE");

		weight.add("XK-WT001");

		ecg.add("ECG:HC-201B");
		// Adds ten names, dECG0 through dECG9, by appending the loop digit.
		for(int i=0; i<10; i++) {
			ecg.add("dECG".concat(String.valueOf(i)));
		}
		ecg.add("HV12L_");
		ecg.add("HVP12-8BT");


		fat.add("FAT:HC-301B");
		fat.add("LifeSense-LS203");

		oxygen.add("SPO2:HC-801B");
		oxygen.add("techtion BT");
		oxygen.add("FT_SPO2");
		oxygen.add("dSPO2");

		cardio.add("Cardiocheck Meter");

		heartrate.add("FITCARE_HRM301");

		temperature.add("AET-R121");
		temperature.add("dEAR1");

		spirometer.add("PULMO01");

		customDevice.add("N7");
		
		// None of the names added from here on are compared in isServer, so it returns false for
		// them.
		heartrate.add("Nordic_HRM");
		heartrate.add("CyvoFen_HRM");
		temperature.add("Nordic_HTS");
		bloodGlucose.add("Nordic_Glucose");
		bloodPress.add("Nordic_BPS");
		bloodPress.add("BloodPressureDevice");
		
		// Seven of these names are exactly the set isUnbondDevice accepts. "0802A0" and "0102B
		// 00000000" match a type here but not there.
		bloodPress.add("1802A0AA");
		bloodPress.add("0802A0");
		bloodPress.add("1805A0AA");
		bloodPress.add("11014BAA");
		bloodPress.add("110141AA");
		tempHumidity.add("SensorTag");
		weight.add("1102B AA");
		weight.add("0102B 00000000");
		weight.add("1203B0AA");
		weight.add("112550AA");
	}

	/**
	 * Returns true at once if the device reports the HEALTH major class together with the class
	 * getDeviceClass gives for type. For example, type 1001 with HEALTH_BLOOD_PRESSURE matches
	 * whatever the name is. Otherwise the name must equal one of the table's entries for type.
	 * type must be a key of typeNameHash, since any other code yields a null list.
	 */
	public static boolean isTypeMatched(BluetoothDevice device, int type) {
		// match class first
		BluetoothClass btCls = device.getBluetoothClass();
		if(btCls != null) {
			int majorCls = btCls.getMajorDeviceClass();
			int deviceCls = btCls.getDeviceClass();
			// For unmapped types getDeviceClass returns -1, which no reported device class equals,
			// so only the name test can match those types.
			if(majorCls == BluetoothClass.Device.Major.HEALTH && deviceCls == getDeviceClass(type)) {
				return true;
			}
		}
		// A device whose name is null gives false here, because no list holds null.
		List<String> names = typeNameHash.get(type);
		// return true ONLY if name matched target health device
		return names.contains(device.getName());
	}
	
	/**
	 * Exact match against seven names, all listed under 1001 or 1005. A null or unknown name
	 * leaves ret false.
	 */
	public static boolean isUnbondDevice(String sName){
		boolean ret = false;
		if("1805A0AA".equals(sName))
			ret = true;
		else if("110141AA".equals(sName))
			ret = true;
		else if("11014BAA".equals(sName))
			ret = true;
		else if("1802A0AA".equals(sName))
			ret = true;
		else if("1102B AA".equals(sName))
			ret = true;
		else if("1203B0AA".equals(sName))
			ret = true;
		else if("112550AA".equals(sName))
			ret = true;
		return ret;
	}
	
	/**
	 * Accepts only the two ECG names listed under 1002; isServer does not cover them.
	 */
	public static boolean isContinuaClient(String sName){
		boolean ret = false;
		if("HV12L_".equals(sName))
			ret = true;
		else if("HVP12-8BT".equals(sName))
			ret = true;
		
		return ret;
	}
	
	/**
	 * Covers every name added in the first part of the static block except "HV12L_", "HVP12-8BT"
	 * and "N7". The sets of isServer, isContinuaClient and isUnbondDevice share no name, so at
	 * most one of them is true for any name.
	 */
	public static boolean isServer(String sName){
		boolean ret = false;
		if("BG:HC-601B".equals(sName))
			ret = true;
		else if("XK-WT001".equals(sName))
			ret = true;
		else if("ECG:HC-201B".equals(sName))
			ret = true;
		else if("FAT:HC-301B".equals(sName))
			ret = true;
		else if("SPO2:HC-801B".equals(sName))
			ret = true;
		else if("BP:HC-502B".equals(sName))
			ret = true;
		else if("BP:HC-503B".equals(sName))
			ret = true;
		else if("LifeSense-TMB1112".equals(sName))
			ret = true;
		else if("AES-U121".equals(sName))
			ret = true;
		else if("AES-U121E".equals(sName))
			ret = true;
		else if("TZ100".equals(sName))
			ret = true;
		else if("YiCheng".equals(sName))
			ret = true;
		else if("SINOCARE".equals(sName))
			ret = true;
		else if("LifeSense-LS203".equals(sName))
			ret = true;
		else if("HHW-UART-S10".equals(sName))
			ret = true;
		else if("Cardiocheck Meter".equals(sName))
			ret = true;
		else if("FITCARE_HRM301".equals(sName))
			ret = true;
		else if("AET-R121".equals(sName))
			ret = true;
		else if("techtion BT".equals(sName))
			ret = true;
		else if("dEAR1".equals(sName))
			ret = true;
		else if("FT_SPO2".equals(sName))
			ret = true;
		else if("dSPO2".equals(sName))
			ret = true;
		else if("PULMO01".equals(sName))
			ret = true;
		else if("dECG0".equals(sName))
			ret = true;
		else if("dECG1".equals(sName))
			ret = true;
		else if("dECG2".equals(sName))
			ret = true;
		else if("dECG3".equals(sName))
			ret = true;
		else if("dECG4".equals(sName))
			ret = true;
		else if("dECG5".equals(sName))
			ret = true;
		else if("dECG6".equals(sName))
			ret = true;
		else if("dECG7".equals(sName))
			ret = true;
		else if("dECG8".equals(sName))
			ret = true;
		else if("dECG9".equals(sName))
			ret = true;
		return ret;
	}

	/**
	 * Supplies the class value for isTypeMatched. Only 1001, 1003, 1005 and 1000 have one; -1
	 * marks every other type.
	 */
	private static int getDeviceClass(int type) {
		switch (type) {
		case 1001:
			return BluetoothClass.Device.HEALTH_BLOOD_PRESSURE;
		case 1003:
			return BluetoothClass.Device.HEALTH_GLUCOSE;
		case 1005:
			return BluetoothClass.Device.HEALTH_WEIGHING;
		case 1000:
			return 2324;
		default:
			return -1;
		}
	}

}
