/*
 * Persisted bean holding four daily times as text columns of restTimeTable: breakfast, lunch,
 * dinner and sleep. The values are plain strings with no format check, so any parsing into hours
 * and minutes is left to callers.
 */
package cyvofen.service.pi;

import java.io.Serializable;

import cyvofen.service.common.sqlite.annotation.PersistenceColumn;
import cyvofen.service.common.sqlite.annotation.PersistenceTable;

/**
 * Daily rest times ("HH:mm") stored in restTimeTable, from which the reminders are timed.
 */
@PersistenceTable("restTimeTable")
public class PIRestTime implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * As text, "07:30" and "7:30" are different values; string order matches time order only when
	 * both use two-digit hours.
	 */
	@PersistenceColumn
	private String breakfastTime;

	@PersistenceColumn
	private String lunchTime;

	@PersistenceColumn
	private String dinnerTime;

	@PersistenceColumn
	private String sleepTime;

	public String getBreakfastTime() {
		return breakfastTime;
	}

	public void setBreakfastTime(String breakfastTime) {
		this.breakfastTime = breakfastTime;
	}

	public String getLunchTime() {
		return lunchTime;
	}

	public void setLunchTime(String lunchTime) {
		this.lunchTime = lunchTime;
	}

	public String getDinnerTime() {
		return dinnerTime;
	}

	public void setDinnerTime(String dinnerTime) {
		this.dinnerTime = dinnerTime;
	}

	public String getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(String sleepTime) {
		this.sleepTime = sleepTime;
	}
}
