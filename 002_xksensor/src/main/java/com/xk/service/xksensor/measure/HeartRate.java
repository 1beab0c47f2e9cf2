/*
 * Heart-rate measure holding beats per minute, energy expended and the RR list, which is kept as
 * given rather than copied. An RR value r converts to seconds as r / 1024, so 768 gives 0.75 s.
 */
package com.xk.service.xksensor.measure;

import java.util.List;

/**
 * 心率读数：每分钟心跳数、消耗能量（千焦，没有时为 -1）和 RR 间期（单位 1/1024 秒）。
 */
public class HeartRate extends Measure {

	private static final long serialVersionUID = 1L;

	private int heartRate;
	private int energyExpended;
	private List<Integer> rrIntervals;

	public HeartRate(int heartRate, int energyExpended, List<Integer> rrIntervals) {
		this.heartRate = heartRate;
		this.energyExpended = energyExpended;
		this.rrIntervals = rrIntervals;
	}

	public int getHeartRate() {
		return heartRate;
	}

	public int getEnergyExpended() {
		return energyExpended;
	}

	public List<Integer> getRrIntervals() {
		return rrIntervals;
	}
}
