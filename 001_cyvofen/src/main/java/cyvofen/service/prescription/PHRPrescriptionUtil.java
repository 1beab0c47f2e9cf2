/*
 * Checks whether a prescription's start lies beyond the coming week: it returns true only when the
 * start is strictly after local midnight today plus seven days, and false for a missing or
 * unparseable start.
 */
package cyvofen.service.prescription;

import java.util.Calendar;
import java.util.Date;

public class PHRPrescriptionUtil {
  public static boolean oneWeekAgo(PHRPrescriptionObject po) {
    boolean b = false;
    Date start = po.getStart();
    if (start == null) {
      return b;
    }
    Calendar calendar = Calendar.getInstance();
    int[] fields = new int[] {
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND
    };
    for (int field : fields) {
      calendar.set(field, 0);
    }
    calendar.add(Calendar.DAY_OF_MONTH, 7);
    Date aWeekLater = calendar.getTime();
    return start.after(aWeekLater);
  }
}
