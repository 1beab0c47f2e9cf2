/*
 * Mutable holder for one year-and-week group of sport records and the calories burned in that
 * week.
 */
package cyvofen.service.sport;

/**
 * 运动记录分组的年和周，及该周消耗的热量
 */
public class SMSportYearAndWeekObject {

	private int year;
	/**
	 * Identifies a week only together with year.
	 */
	private int weekOfYear;
	private double totalCalorie;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getWeekOfYear() {
		return weekOfYear;
	}

	public void setWeekOfYear(int weekOfYear) {
		this.weekOfYear = weekOfYear;
	}

	public double getTotalCalorie() {
		return totalCalorie;
	}

	public void setTotalCalorie(double totalCalorie) {
		this.totalCalorie = totalCalorie;
	}
}
