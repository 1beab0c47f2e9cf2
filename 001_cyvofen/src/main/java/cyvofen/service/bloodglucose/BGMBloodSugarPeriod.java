/*
 * Nine monitoring periods, each labelled with its Chinese display name, plus a reverse lookup from
 * that label to the constant.
 */
package cyvofen.service.bloodglucose;

import java.io.Serializable;

/**
 * 血糖监测时段枚举
 */
public enum BGMBloodSugarPeriod implements Serializable {

	BEFORE_BREAKFAST("早餐前"), AFTER_BREAKFAST("早餐后2小时"), BEFORE_LUNCH("午餐前"),
	AFTER_LUNCH("午餐后2小时"), BEFORE_DINNER("晚餐前"), AFTER_DINNER("晚餐后2小时"),
	BEFORE_SLEEP("睡前"), NIGHT("夜间"),RANDOM("随机");

	private BGMBloodSugarPeriod(String name) {
		this.name = name;
	}

	private String name;

	public String getName() {
		return name;
	}

	/**
	 * Scans linearly for an exact label match, and an unknown or null label returns null rather
	 * than throwing.
	 */
	public static BGMBloodSugarPeriod createBGMBloodSugarPeriod(String name) {
		BGMBloodSugarPeriod value = null;
		for (BGMBloodSugarPeriod object : BGMBloodSugarPeriod.values()) {
			if (object.getName().equals(name)) {
				value = object;
				break;
			}
		}
		return value;
	}
}
