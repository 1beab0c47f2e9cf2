/*
 * Weight measure holding a float value, a unit string and an optional time, all set only in the
 * constructor. Convert using the unit: 154 lb is about 69.9 kg (154 × 0.4536).
 */
package com.xk.service.xksensor.measure;

import java.util.Date;

/**
 * 体重读数：数值（单位 kg 或 lb）和测量时间（没有时为 null）。
 */
public class Weight extends Measure {

	private static final long serialVersionUID = 1L;

	private float weight;
	private String unit;
	private Date time;

	public Weight(float weight, String unit, Date time) {
		this.weight = weight;
		this.unit = unit;
		this.time = time;
	}

	public float getWeight() {
		return weight;
	}

	public String getUnit() {
		return unit;
	}

	public Date getTime() {
		return time;
	}
}
