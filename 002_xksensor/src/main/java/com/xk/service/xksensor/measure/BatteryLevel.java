/*
 * Serializable battery-level measure holding a single int, set once in the constructor with no
 * range check.
 */
package com.xk.service.xksensor.measure;

/**
 * 传感器电量，百分比。
 */
public class BatteryLevel extends Measure {

	private static final long serialVersionUID = 1L;

	private int level;

	public BatteryLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
