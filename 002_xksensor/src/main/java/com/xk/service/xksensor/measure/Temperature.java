/*
 * Temperature measure with a value, a unit string, an optional time and a raw int site type, all
 * set in the constructor. The unit decides the scale: 98.6 in Fahrenheit is (98.6 - 32) / 1.8 = 37
 * Celsius.
 */
package com.xk.service.xksensor.measure;

import java.util.Date;

/**
 * 体温或环境温度：数值（单位 Celsius 或 Fahrenheit）、测量时间（没有时为 null）和部位类型（没有时为 0）。
 */
public class Temperature extends Measure {

	private static final long serialVersionUID = 1L;

	private float value;
	private String unit;
	private Date time;
	private int type;

	public Temperature(float value, String unit, Date time, int type) {
		this.value = value;
		this.unit = unit;
		this.time = time;
		this.type = type;
	}

	public float getValue() {
		return value;
	}

	public String getUnit() {
		return unit;
	}

	public Date getTime() {
		return time;
	}

	public int getType() {
		return type;
	}
}
