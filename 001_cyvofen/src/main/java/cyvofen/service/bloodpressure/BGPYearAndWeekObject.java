/*
 * Year and week-of-year pair grouping blood-pressure records; both are plain ints, 0 until set,
 * with no range check.
 */
package cyvofen.service.bloodpressure;

/**
 * 血压记录分组的年和周
 */
public class BGPYearAndWeekObject {

	private int year;
	private int weekOfYear;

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
}
