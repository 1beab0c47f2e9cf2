/*
 * Blood-glucose measure whose six values are set only in the constructor and returned unchanged by
 * getters. A missing concentration must be tested with Float.isNaN, not ==, and the unit is a free
 * string, so check it before comparing two readings.
 */
package com.xk.service.xksensor.measure;

import java.util.Date;

/**
 * 血糖读数：序号、测量时间、浓度（单位 kg/L 或 mol/L，没有时为 NaN）、样本类型和采样部位（没有时为 0）。
 */
public class Glucose extends Measure {

	private static final long serialVersionUID = 1L;

	private int sequenceNumber;
	private Date time;
	private float concentration;
	private String unit;
	private int type;
	private int sampleLocation;

	public Glucose(int sequenceNumber, Date time, float concentration, String unit, int type,
			int sampleLocation) {
		this.sequenceNumber = sequenceNumber;
		this.time = time;
		this.concentration = concentration;
		this.unit = unit;
		this.type = type;
		this.sampleLocation = sampleLocation;
	}

	public int getSequenceNumber() {
		return sequenceNumber;
	}

	public Date getTime() {
		return time;
	}

	public float getConcentration() {
		return concentration;
	}

	public String getUnit() {
		return unit;
	}

	public int getType() {
		return type;
	}

	public int getSampleLocation() {
		return sampleLocation;
	}
}
