/*
 * Maps day numbers, Sunday as 1 through Saturday as 7, to weekday constants carrying a Chinese
 * display name; createXKWeek looks a number up and returns null for anything outside 1 to 7.
 */
package cyvofen.service.common.enums;

public enum XKWeek {
	MONDAY("星期一", 2), TUESDAY("星期二", 3), WEDNESDAY("星期三", 4), THURSDAY("星期四", 5), FRIDAY("星期五", 6), SATURDAY("星期六", 7), SUNDAY("星期日", 1);

	private String name;
	private int dayOfWeek;

	private XKWeek(String name, int dayOfWeek) {
		this.name = name;
		this.dayOfWeek = dayOfWeek;
	}

	public String getName() {
		return name;
	}

	public int getDay() {
		return dayOfWeek;
	}

	/**
	 * 创建星期枚举对象
	 * @param dayOfWeek 
	 *            星期编号
	 * @return XKWeek 返回星期对应的枚举对象
	 */
	public static XKWeek createXKWeek(int dayOfWeek) {
		for (XKWeek week : values()) {
			if (week.dayOfWeek == dayOfWeek) {
				return week;
			}
		}
		return null;
	}
}
