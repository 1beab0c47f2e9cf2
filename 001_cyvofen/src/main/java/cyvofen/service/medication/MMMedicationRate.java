/*
 * Two medication frequency units: per week or per day.
 */
package cyvofen.service.medication;

/**
 * 用药频次
 */
public enum MMMedicationRate {
	WEEK, DAY
}
