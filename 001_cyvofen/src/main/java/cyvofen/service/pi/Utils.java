/*
 * Static helpers that return time as decimal strings of epoch milliseconds, either for the current
 * instant or for the start of today.
 */
package cyvofen.service.pi;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

	public static String getSysTime() {
		long time = System.currentTimeMillis();
		return String.valueOf(time);
	}

	public static String getTodayTime() {

		// Formatting to yyyy-MM-dd, appending 00:00:00 and parsing back gives local midnight in
		// the default time zone, so a call at 15:42 returns the milliseconds of 00:00 that day.
		long time = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String nowDate = format.format(Long.valueOf(time));

		format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		nowDate = nowDate + " " + "00:00:00";
		Date date = null;
		try {
			date = format.parse(nowDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		return String.valueOf(date.getTime());
	}

}
