/*
 * The seven weekdays in Monday-first order, so ordinal 0 is MONDAY and 6 is SUNDAY.
 */
package cyvofen.service.sport;

/**
 * 运动日（常量名与XKWeek相同）
 */
public enum SMSportWeek {
	MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
