/*
 * Mutable year and week pair, both 0 until set, with no range checks on either value.
 */
package cyvofen.service.diet;

/**
 * 饮食记录分组的年和周
 */
public class DMDietYearAndWeekObject {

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
