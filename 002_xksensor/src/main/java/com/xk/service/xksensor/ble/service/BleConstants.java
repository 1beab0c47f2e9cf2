/*
 * Holds the UUIDs that the BLE code uses to pick out services and characteristics, along with the
 * action strings it broadcasts. UUIDs ending in -0000-1000-8000-00805f9b34fb are 16-bit Bluetooth
 * identifiers set on the standard base UUID. The f000…-0451-… values form a separate vendor
 * family, and each measurement UUID is paired with a config UUID.
 */
package com.xk.service.xksensor.ble.service;

import java.util.UUID;

/**
 * Holds constants only. Other code compares these UUIDs by value, for example when they are used
 * as BLEProxyFactory keys.
 */
public class BleConstants {
	//血压计(Blood Pressure Profile)
    public static final UUID UUID_BLOOD_PRESSURE_MEASUREMENT = UUID
            .fromString("00002a35-0000-1000-8000-00805f9b34fb");// 血压测量
    /**
     * No proxy is registered for this UUID in BLEProxyFactory.init, so getProxy returns null for
     * it.
     */
    public static final UUID UUID_INTERMEDIATE_CUFF_PRESSURE = UUID
            .fromString("00002a36-0000-1000-8000-00805f9b34fb");// 中间袖压力
    
    //血糖仪(Glucose Profile)
    public static final UUID UUID_GLUCOSE_MEASUREMENT = UUID
            .fromString("00002a18-0000-1000-8000-00805f9b34fb");// 测量数值
    
    //体温计(Health Thermometer Profile)
    public static final UUID UUID_TEMPERATURE_MEASUREMENT = UUID
            .fromString("00002a1c-0000-1000-8000-00805f9b34fb");// 测量数值
    
    //心率仪
    public static final UUID UUID_HEART_RATE_MEASUREMENT = UUID
            .fromString("00002a37-0000-1000-8000-00805f9b34fb");// 测量数值
    
    //TI sensor tag(SensorTag Profile)
    public static final UUID UUID_CLIENT_CHARACTERISTIC_CONFIG = UUID
            .fromString("00002902-0000-1000-8000-00805f9b34fb");//心率、血压、血糖协议的通知协议
    /**
     * UUID.fromString reads hex without regard to case, so the uppercase B000 in this value still
     * equals the same UUID written in lowercase.
     */
    public static final UUID UUID_HUMIDITY_MEASUREMENT = UUID
            .fromString("f000aa21-0451-4000-B000-000000000000");// 测量数值
    /**
     * This config UUID has no proxy of its own. Only the matching measurement UUID is mapped to
     * one.
     */
    public static final UUID UUID_HUMIDITY_CONFIG = UUID
            .fromString("f000aa22-0451-4000-B000-000000000000");// 配置

    public static final UUID UUID_AMBIENT_TEMP_MEASUREMENT = UUID
            .fromString("f000aa01-0451-4000-B000-000000000000");
    /**
     * It pairs with the ambient measurement UUID above in the same way that the humidity config
     * pairs with humidity measurement.
     */
    public static final UUID UUID_AMBIENT_CONFIG = UUID
            .fromString("f000aa02-0451-4000-B000-000000000000");
    
  //电池电量
  	public static final UUID UUID_BATTERY_LEVEL = UUID
  			.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    
  	//体脂秤
	public static final UUID UUID_WEIGHT = UUID
			.fromString("000078a2-0000-1000-8000-00805f9b34fb");
  	/**
  	 * It maps to LSWeightBLEProxy in BLEProxyFactory.
  	 */
  	public static final UUID UUID_WEIGHT_MEASUREMENT = UUID
			.fromString("00008a21-0000-1000-8000-00805f9b34fb");// 测量数值
	/**
	 * This value and the upload value below come as a pair of channels, one for sending down and
	 * one for sending up.
	 */
	public static final UUID UUID_DOWNLOAD_INFO = UUID
			.fromString("00008a81-0000-1000-8000-00805f9b34fb");// 下发信息通道
	public static final UUID UUID_UPLOAD_INFO = UUID
			.fromString("00008a82-0000-1000-8000-00805f9b34fb");// 上传信息通道
	/**
	 * This is separate from UUID_BLOOD_PRESSURE_MEASUREMENT. It maps to LSBPBLEProxy, not
	 * BloodPressureBLEProxy.
	 */
	public static final UUID UUID_BP_MEASUREMENT = UUID
			.fromString("00008a91-0000-1000-8000-00805f9b34fb");// 血压测量
  	
    //蓝牙广播
    public final static String ACTION_GATT_CONNECTED = "com.xk.sensor.xksensor.ble.gatt.connected";
    /**
     * The action strings share one prefix, so each one stays distinct from the others.
     */
    public final static String ACTION_GATT_DISCONNECTED = "com.xk.sensor.xksensor.ble.gatt.disconnected";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.xk.sensor.xksensor.ble.gatt.services.discovered";
    public final static String ACTION_DATA_AVAILABLE = "com.xk.sensor.xksensor.ble.data.available";
    public final static String BLE_SERVICE_CONNECTED = "com.xk.sensor.xksensor.ble.service.connected";
}
