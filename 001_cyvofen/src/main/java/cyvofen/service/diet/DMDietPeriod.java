/*
 * Seven diet time slots of a day, ordered through the day.
 */
package cyvofen.service.diet;

/**
 * 饮食时段
 */
public enum DMDietPeriod {
	BEFORE_BREAKFAST, AFTER_BREAKFAST, BEFORE_LUNCH, AFTER_LUNCH, BEFORE_DINNER, AFTER_DINNER, BEFORE_SLEEP
}
