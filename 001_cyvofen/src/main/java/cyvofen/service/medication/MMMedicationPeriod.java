/*
 * Lists the times for taking medication, each tied to a meal or to sleep. Each carries a fixed
 * Chinese display label, read through getName.
 */
package cyvofen.service.medication;

/**
 * 用药时机
 *
 */
public enum MMMedicationPeriod {
	/**
	 * 早餐前
	 */
	BEFORE_BREAKFAST("早餐前"),
	/**
	 * 早餐后
	 */
	AFTER_BREAKFAST("早餐后"),
	/**
	 * 早餐中
	 */
	BREAKFAST("早餐中"),
	/**
	 * 午餐前
	 */
	BEFORE_LUNCH("午餐前"),
	/**
	 * 午餐后
	 */
	AFTER_LUNCH("午餐后"),
	/**
	 * 午餐中
	 */
	LUNCH("午餐中"),
	/**
	 * 晚餐前
	 */
	BEFORE_DINNER("晚餐前"),
	/**
	 * 晚餐后
	 */
	AFTER_DINNER("晚餐后"),	
	/**
	 * 晚餐中
	 */
	DINNER("晚餐中"),
	/**
	 * 睡觉前
	 */
	BEFORE_SLEEP("睡前");
	/**
	 * Set once in the constructor, with no setter.
	 */
	private String name;
	private MMMedicationPeriod(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
}
