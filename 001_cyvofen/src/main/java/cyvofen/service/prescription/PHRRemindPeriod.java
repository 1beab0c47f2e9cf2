/*
 * Maps reminder periods around meals and sleep to clock times, and clock times back to periods.
 * Each constant carries a display label and a minute offset from an anchor time. The nested Group
 * enum ties each constant to one anchor getter of a PIRestTime: breakfast, lunch, dinner or sleep.
 * The forward conversions find the constant's group, turn its anchor into minutes with minuteOf,
 * add the offset, wrap into one day and format through fromMinute and minus.st.
 * valueOf(PIRestTime, String) runs the same arithmetic in reverse, and the other valueOf overloads
 * and createTaskPeriod translate diet, medication and glucose-meter periods or labels into
 * constants, returning null where nothing matches.
 */
package cyvofen.service.prescription;

import android.util.Log;

import com.cyvofen.hsplatform.rpc.thrift.medicaltestrecord.preexecrecord.RemindPeriod;

import java.util.Date;

import cyvofen.service.bloodglucose.BGMBloodSugarPeriod;
import cyvofen.service.common.thrift.annotation.ThriftObject;
import cyvofen.service.common.thrift.annotation.ThriftValueNull;
import cyvofen.service.diet.DMDietPeriod;
import cyvofen.service.medication.MMMedicationPeriod;
import cyvofen.service.pi.PIRestTime;

import static cyvofen.service.common.DateTimeHelper.fromMinute;
import static cyvofen.service.common.DateTimeHelper.minus;
import static cyvofen.service.common.DateTimeHelper.minuteOf;

@ThriftObject(RemindPeriod.class)
@ThriftValueNull("NONE")
public enum PHRRemindPeriod {

    /**
     * Offsets are minutes from the group's anchor time, and a negative offset means before it.
     * With breakfast at 07:00, BEFORE_BREAKFAST is 06:30 and TWO_HOUR_BREAKFAST is 09:00;
     * NIGHT_TIME is 120 minutes after sleep time.
     */
    BEFORE_BREAKFAST    ("早餐前",          -30),
    HAVING_BREAKFAST    ("早餐中",          -10),
    AFTER_BREAKFAST     ("早餐后",           30),
    TWO_HOUR_BREAKFAST  ("早餐后2小时",     120),

    BEFORE_LUNCH        ("午餐前",          -30),
    HAVING_LUNCH        ("午餐中",          -10),
    AFTER_LUNCH         ("午餐后",           30),
    TWO_HOUR_LUNCH      ("午餐后2小时",     120),

    BEFORE_DINNER       ("晚餐前",          -30),
    HAVING_DINNER       ("晚餐中",          -10),
    AFTER_DINNER        ("晚餐后",           30),
    TWO_HOUR_DINNER     ("晚餐后2小时",     120),

    BEFORE_BEDTIME      ("睡前",            -30),
    NIGHT_TIME          ("夜间",            120),
    ;

    /**
     * No constant has this label, so createTaskPeriod returns null for it. The field is public and
     * not final.
     */
    public static String BEFORE_BREAKFAST_BLOOD = "空腹";

    private final String label;
    private final int offsetMinute;

    private PHRRemindPeriod(String label, int minuteOffset) {
        this.label = label;
        this.offsetMinute = minuteOffset;
    }

    public String getLabel() {
        return label;
    }

    public int getOffsetMinute() {
        return offsetMinute;
    }

    /**
     * The result is not wrapped to one day: 23:00 with NIGHT_TIME gives 1380 + 120 = 1500, which
     * is past 1440.
     */
    public int toMinute(String time) {
        return minuteOf(time) + offsetMinute;
    }

    /**
     * Like the other toMinute, the result is unwrapped. Every constant is listed in exactly one
     * group, so the -1 fallback is not reached for the current constants.
     */
    public int toMinute(PIRestTime restTime){
        for (Group group : Group.values())
            for (PHRRemindPeriod period : group.periods)
                if (period == this)
                    return minuteOf(group.getTime(restTime)) + offsetMinute;
        return -1;
    }

    /**
     * Needs an exact, case-sensitive label match and returns the first match in declaration order.
     * An unknown or null label yields null.
     */
    public static PHRRemindPeriod createTaskPeriod(String label) {
        for (PHRRemindPeriod v : PHRRemindPeriod.values())
            if (v.label.equals(label))
                return v;
        return null;
    }

    /**
     * Adding ONE_DAY before % keeps negative offsets non-negative. For sleep at 00:10 with
     * BEFORE_BEDTIME, (10 - 30 + 1440) % 1440 = 1420, which is 23:40.
     */
    public static final int ONE_DAY = 24 * 60; // in minutes

    /**
     * Returns the first constant whose wrapped time equals the given minute exactly, scanning
     * groups in declaration order, so if two groups land on the same minute the earlier one wins.
     * Returns null if nothing matches. Only the BREAKFAST group tolerates a null restTime; the
     * later groups dereference it.
     */
    public static PHRRemindPeriod valueOf(PIRestTime restTime, String time) {
        int remindMinute = minuteOf(time);

        for (Group group : Group.values()) {
            String periodTime = group.getTime(restTime);

            int periodMinute = minuteOf(periodTime);
            for (PHRRemindPeriod v : group.periods)
                if (remindMinute == (periodMinute + v.offsetMinute + ONE_DAY) % ONE_DAY)
                    return v;
        }
        return null;
    }

    /**
     * Returns null when restTime is null; otherwise returns the minus.st output with ":00"
     * appended.
     */
    public String fromValue(PIRestTime restTime) {
        String s = null;
        if(restTime != null) {
            for (Group group : Group.values()) {
                for (PHRRemindPeriod period : group.periods) {
                    if (period == this) {
                        String periodTime = group.getTime(restTime);
                        int minutes = minuteOf(periodTime);
                        Date time = fromMinute((minutes + (getOffsetMinute() + ONE_DAY)) % ONE_DAY);
                        return String.valueOf(minus.st(time)) + ":00";
                    }
                }
            }
        }
        return s;
    }

    /**
     * A null restTime is logged and gives "00:00" rather than null. A null type makes the switch
     * throw NullPointerException. Types not handled below keep the bare anchor time with no
     * offset.
     */
    public String fromValue(PIRestTime restTime, PHRPrescriptionType type) {
        if(restTime == null) {
            Log.e("PHRRemindPeriod", "fromValue error restTime is null");
            return "00:00";
        }

        for (Group group : Group.values()) {
            for (PHRRemindPeriod period : group.periods) {
                if (period == this) {
                    String periodTime = group.getTime(restTime);
                    int minutes = minuteOf(periodTime);

                    switch (type) {
                        case BLOODSUGAR:
                        case BLOODPRESSURE:
                            switch (this) {
                                case BEFORE_BREAKFAST:
                                case BEFORE_LUNCH:
                                case BEFORE_DINNER:
                                case BEFORE_BEDTIME://错开十分钟
                                    // Subtracting 1450 equals subtracting 10 once reduced mod
                                    // 1440, so these land 10 minutes before the anchor itself and
                                    // ignore the -30 offset. For breakfast at 07:00, 420 - 1450 =
                                    // -1030, and (-1030 + 1440) % 1440 = 410, which is 06:50.
                                    minutes = minutes - 1450;
                                    // Java's % keeps the dividend's sign, so the double modulo is
                                    // what brings negative values into 0..1439.
                                    minutes = (minutes % ONE_DAY + ONE_DAY) % ONE_DAY;
                                    Date time = fromMinute(minutes);
                                    return minus.st(time);
                                case TWO_HOUR_BREAKFAST:
                                case TWO_HOUR_LUNCH:
                                case TWO_HOUR_DINNER://错开十分钟
                                    // The offset becomes 120 - 10 = 110 minutes after the meal.
                                    // For lunch at 12:00, (720 + 1560 - 10) % 1440 = 830, which is
                                    // 13:50.
                                    minutes = (minutes + (getOffsetMinute() + ONE_DAY) - 10) % ONE_DAY;
                                    Date time1 = fromMinute(minutes);
                                    return minus.st(time1);
                                case NIGHT_TIME://错开十分钟
                                    // The time is fixed at 110 minutes past midnight, 01:50,
                                    // whatever the sleep time.
                                    minutes = 110;
                                    Date time2 = fromMinute(minutes);
                                    return minus.st(time2);
                                // HAVING_* and AFTER_* use the plain offset. Every branch of this
                                // inner switch returns, so nothing falls through to SPORT.
                                default:
                                    minutes = (minutes + (getOffsetMinute() + ONE_DAY)) % ONE_DAY;
                                    return minus.st(fromMinute(minutes));
                            }
                        case SPORT:
                        case SPORT_PERFESSIONAL:
                            if (this == AFTER_DINNER) {
                                // Subtracting 1500 reduces to subtracting 60. For dinner at 18:00,
                                // 1080 - 1500 = -420, which normalises to 1020, 17:00. Other
                                // periods under these types keep the anchor with no offset.
                                minutes = minutes - 1500;
                                minutes = (minutes % ONE_DAY + ONE_DAY) % ONE_DAY;
                            }
                            break;
                        case MEDICATION:
                            // Uses the same wrapped anchor-plus-offset rule as
                            // fromValue(PIRestTime), without the ":00" suffix.
                            minutes = (minutes + (getOffsetMinute() + ONE_DAY)) % ONE_DAY;
                            break;
                    }
                    Date time = fromMinute(minutes);
                    return minus.st(time);
                }
            }
        }
        return null;
    }


    /**
     * 和fromValue(PIRestTime restTime)的区别
     *
     * 针对血糖设备，测量预设时间段 BEFORE_BREAKFAST BEFORE_LUNCH BEFORE_DINNER BEFORE_SLEEP NIGHT
     * 直接取作息时间（NIGHT 为 02:00），其他时间段按分组时间加偏移计算
     *
     * @param restTime
     * @param bgmPeriod 血糖设备测量时间段
     * @return
     */
    public String fromValue(PIRestTime restTime, BGMBloodSugarPeriod bgmPeriod) {
        // For the five named meter periods the result depends only on bgmPeriod and is returned as
        // the raw rest-time string, not passed through minus.st. This constant only matters in the
        // innermost fallback. A null bgmPeriod fails every equals check and takes that fallback.
        // NIGHT never touches restTime.
        String time = null;

        if(BGMBloodSugarPeriod.BEFORE_BREAKFAST.equals(bgmPeriod)){
            time = restTime.getBreakfastTime();
        }else{
            if(BGMBloodSugarPeriod.BEFORE_LUNCH.equals(bgmPeriod)){
                time = restTime.getLunchTime();
            }else{
                if(BGMBloodSugarPeriod.BEFORE_DINNER.equals(bgmPeriod)){
                    time = restTime.getDinnerTime();
                }else{
                    if (BGMBloodSugarPeriod.BEFORE_SLEEP.equals(bgmPeriod)){
                        time = restTime.getSleepTime();
                    }else{
                        if (BGMBloodSugarPeriod.NIGHT.equals(bgmPeriod)){
                            time = "02:00";
                        }else{
                            for (Group group : Group.values()) {
                                for (PHRRemindPeriod period : group.periods) {
                                    if (period == this) {
                                        String periodTime = group.getTime(restTime);
                                        int minutes = minuteOf(periodTime);
                                        Date date = fromMinute((minutes + (getOffsetMinute() + ONE_DAY)) % ONE_DAY);
                                        return minus.st(date);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return time;
    }

    /**
     * Group order sets match priority in valueOf(PIRestTime, String). A constant missing from
     * every group would make toMinute(PIRestTime) return -1 and the fromValue lookups return null.
     */
    private static enum Group {
        BREAKFAST   (BEFORE_BREAKFAST, HAVING_BREAKFAST, AFTER_BREAKFAST, TWO_HOUR_BREAKFAST) {
            @Override public String getTime(PIRestTime restTime){
                // Only this group guards against a null restTime; the others throw
                // NullPointerException on it.
                if(restTime == null){
                    return  "";
                }
                return restTime.getBreakfastTime();
            }
        },
        LUNCH       (BEFORE_LUNCH, HAVING_LUNCH, AFTER_LUNCH, TWO_HOUR_LUNCH) {
            @Override public String getTime(PIRestTime restTime) { return restTime.getLunchTime(); }
        },
        DINNER      (BEFORE_DINNER, HAVING_DINNER, AFTER_DINNER, TWO_HOUR_DINNER) {
            @Override public String getTime(PIRestTime restTime) { return restTime.getDinnerTime(); }
        },
        BEDTIME     (BEFORE_BEDTIME, NIGHT_TIME) {
            @Override public String getTime(PIRestTime restTime) { return restTime.getSleepTime(); }
        },
        ;

        private Group(PHRRemindPeriod ... periods) {
            this.periods = periods;
        }
        private final PHRRemindPeriod[] periods;
        public abstract String getTime(PIRestTime restTime);
    }

    /**
     * Diet periods have no HAVING_* or TWO_HOUR_* counterpart. Any diet constant not listed yields
     * null, and a null argument makes the switch throw NullPointerException.
     */
    public static PHRRemindPeriod valueOf(DMDietPeriod dmDietPeriod){
        PHRRemindPeriod phrPeriod = null;
        switch (dmDietPeriod) {
            case BEFORE_BREAKFAST:
                phrPeriod = BEFORE_BREAKFAST;
                break;
            case AFTER_BREAKFAST:
                phrPeriod = AFTER_BREAKFAST;
                break;
            case BEFORE_LUNCH:
                phrPeriod = BEFORE_LUNCH;
                break;
            case AFTER_LUNCH:
                phrPeriod = AFTER_LUNCH;
                break;
            case BEFORE_DINNER:
                phrPeriod = BEFORE_DINNER;
                break;
            case AFTER_DINNER:
                phrPeriod = AFTER_DINNER;
                break;
            case BEFORE_SLEEP:
                phrPeriod = BEFORE_BEDTIME;
                break;
        }
        return phrPeriod;
    }
    /**
     * The bare meal values BREAKFAST, LUNCH and DINNER map to the HAVING_* constants. Unlisted
     * values give null, and null input throws from the switch.
     */
    public static PHRRemindPeriod valueOf(MMMedicationPeriod mmPeriod){
        PHRRemindPeriod phrPeriod = null;
        switch (mmPeriod) {
            case BEFORE_BREAKFAST:
                phrPeriod = BEFORE_BREAKFAST;
                break;
            case AFTER_BREAKFAST:
                phrPeriod = AFTER_BREAKFAST;
                break;
            case BREAKFAST:
                phrPeriod = HAVING_BREAKFAST;
                break;
            case BEFORE_LUNCH:
                phrPeriod = BEFORE_LUNCH;
                break;
            case AFTER_LUNCH:
                phrPeriod = AFTER_LUNCH;
                break;
            case LUNCH:
                phrPeriod = HAVING_LUNCH;
                break;
            case BEFORE_DINNER:
                phrPeriod = BEFORE_DINNER;
                break;
            case AFTER_DINNER:
                phrPeriod = AFTER_DINNER;
                break;
            case DINNER:
                phrPeriod = HAVING_DINNER;
                break;
            case BEFORE_SLEEP:
                phrPeriod = BEFORE_BEDTIME;
                break;
        }
        return phrPeriod;
    }

    /**
     * 当前血糖仪所支持的几个时间段
     * @param bgmPeriod 血糖设备测量时间段
     * @return
     */
    public static PHRRemindPeriod valueOf(BGMBloodSugarPeriod bgmPeriod){
        // The AFTER_* meter periods map to the TWO_HOUR_* constants, which fromValue(PIRestTime,
        // PHRPrescriptionType) schedules 110 minutes after the meal for blood sugar. A null
        // argument throws NullPointerException from the switch.
        PHRRemindPeriod phrPeriod = null;
        switch (bgmPeriod){
            case BEFORE_BREAKFAST:
                phrPeriod = BEFORE_BREAKFAST;
                break;
            case AFTER_BREAKFAST:
                phrPeriod = TWO_HOUR_BREAKFAST;
                break;
            case BEFORE_LUNCH:
                phrPeriod = BEFORE_LUNCH;
                break;
            case AFTER_LUNCH:
                phrPeriod = TWO_HOUR_LUNCH;
                break;
            case BEFORE_DINNER:
                phrPeriod = BEFORE_DINNER;
                break;
            case AFTER_DINNER:
                phrPeriod = TWO_HOUR_DINNER;
                break;
            case BEFORE_SLEEP:
                phrPeriod = BEFORE_BEDTIME;
                break;
            case NIGHT:
                phrPeriod = NIGHT_TIME;
                break;
        }

        return phrPeriod;
    }
}
