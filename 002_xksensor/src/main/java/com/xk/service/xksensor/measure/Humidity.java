/*
 * Measure pairing two floats, humidity first and temperature second; the constructor takes them in
 * that order, so swapped arguments still compile.
 */
package com.xk.service.xksensor.measure;

/**
 * 温湿度读数：相对湿度（%）和温度（摄氏度）。
 */
public class Humidity extends Measure {

	private static final long serialVersionUID = 1L;

	private float humidity;
	private float temperature;

	public Humidity(float humidity, float temperature) {
		this.humidity = humidity;
		this.temperature = temperature;
	}

	public float getHumidity() {
		return humidity;
	}

	public float getTemperature() {
		return temperature;
	}
}
