/*
 * Blood-pressure measure whose six values are set only in the constructor and read back by
 * getters, with no checks. The unit string is stored as given and applies to all three pressures.
 * Callers must test the pulse rate with Float.isNaN, because NaN never equals itself, and must
 * test the time for null before use.
 */
package com.xk.service.xksensor.measure;

import java.util.Date;

/**
 * 血压读数：收缩压、舒张压、平均动脉压（单位 mmHg 或 kPa），脉率（没有时为 NaN）和测量时间（没有时为 null）。
 */
public class BloodPressure extends Measure {

	private static final long serialVersionUID = 1L;

	private float systolic;
	private float diastolic;
	private float meanArterialPressure;
	private String unit;
	private float pulseRate;
	private Date time;

	public BloodPressure(float systolic, float diastolic, float meanArterialPressure, String unit,
			float pulseRate, Date time) {
		this.systolic = systolic;
		this.diastolic = diastolic;
		this.meanArterialPressure = meanArterialPressure;
		this.unit = unit;
		this.pulseRate = pulseRate;
		this.time = time;
	}

	public float getSystolic() {
		return systolic;
	}

	public float getDiastolic() {
		return diastolic;
	}

	public float getMeanArterialPressure() {
		return meanArterialPressure;
	}

	public String getUnit() {
		return unit;
	}

	public float getPulseRate() {
		return pulseRate;
	}

	public Date getTime() {
		return time;
	}
}
