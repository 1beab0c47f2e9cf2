/*
 * Keeps one shared static table from characteristic UUIDs to the proxy objects that handle them.
 * init fills it with the built-in sensor proxies, addProxy can add or replace entries, and
 * getProxy looks one up. init has to run before lookups, or getProxy returns null for every id.
 */
package com.xk.service.xksensor.ble.proxy;

import com.xk.service.xksensor.ble.service.BleConstants;

import java.util.HashMap;
import java.util.UUID;

public class BLEProxyFactory {
	/**
	 * HashMap looks keys up by UUID equality, so each key holds one proxy instance that is shared
	 * by every caller.
	 */
	private static HashMap<UUID, BLEProxy> factory = new HashMap<UUID, BLEProxy>();
	
	/**
	 * Calling init again puts fresh proxy instances in place of the old ones under the same keys.
	 */
	public static void init(){
		factory.put(BleConstants.UUID_BLOOD_PRESSURE_MEASUREMENT, new BloodPressureBLEProxy());
		factory.put(BleConstants.UUID_GLUCOSE_MEASUREMENT, new GlucoseBLEProxy());
		factory.put(BleConstants.UUID_TEMPERATURE_MEASUREMENT, new TemperatureBLEProxy());
		factory.put(BleConstants.UUID_HEART_RATE_MEASUREMENT, new HeartRateBLEProxy());
		factory.put(BleConstants.UUID_HUMIDITY_MEASUREMENT, new HumidityBLEProxy());
		factory.put(BleConstants.UUID_AMBIENT_TEMP_MEASUREMENT, new AmbientTempBLEProxy());
		factory.put(BleConstants.UUID_BATTERY_LEVEL, new BatteryLevelBLEProxy());
		factory.put(BleConstants.UUID_WEIGHT_MEASUREMENT, new LSWeightBLEProxy());
		factory.put(BleConstants.UUID_BP_MEASUREMENT, new LSBPBLEProxy());
	}
	
	/**
	 * An id that is already present has its proxy replaced.
	 */
	public static void addProxy(UUID id, BLEProxy bleProxy){
		factory.put(id, bleProxy);
	}
	
	/**
	 * Returns null for a null id and for any id with no entry, for example configuration UUIDs
	 * that init does not register.
	 */
	public static BLEProxy getProxy(UUID id){
		if(id == null){
			return null;
		}
		
		BLEProxy bleProxy = factory.get(id);
		
		if(bleProxy != null){
			return bleProxy;
		}
		
		return null;
	}
}
