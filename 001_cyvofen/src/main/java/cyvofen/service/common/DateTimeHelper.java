/*
 * Formats and parses dates and times with fixed sets of SimpleDateFormat patterns, one shared
 * instance per separator style: slash, minus, dot and chinese. Each instance holds seven
 * formatters in a fixed order. The no-argument methods format the current time, the Date overloads
 * format a given Date, and the String overloads parse. Static minute helpers convert between
 * minutes of the day and Date through one Calendar shared by all instances and guarded by a lock.
 * judgeDateFormat and repairFdtStr choose their handling by matching the input against judgeStr,
 * and the week helpers move the instance's own Calendar.
 */
package cyvofen.service.common;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description 日期时间格式化帮助类
 */
public final class DateTimeHelper {


    /**
     * Only five formats are passed, so the time-only formatters fall back to HH:mm:ss and HH:mm;
     * minus and dot are built the same way.
     */
    public static final DateTimeHelper slash = new DateTimeHelper(
            new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()),
            new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()),
            new SimpleDateFormat("yyyy/MM", Locale.getDefault()),
            new SimpleDateFormat("MM/dd", Locale.getDefault())
            );

    public static final DateTimeHelper minus = new DateTimeHelper(
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()),
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()),
            new SimpleDateFormat("yyyy-MM", Locale.getDefault()),
            new SimpleDateFormat("MM-dd", Locale.getDefault())
    );

    public static final DateTimeHelper dot = new DateTimeHelper(
            new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()),
            new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()),
            new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()),
            new SimpleDateFormat("yyyy.MM", Locale.getDefault()),
            new SimpleDateFormat("MM.dd", Locale.getDefault())
    );

    /**
     * The only instance that passes all seven formats, so its time-only output also uses the
     * chinese hour, minute and second markers, e.g. 7时15分.
     */
    public static final DateTimeHelper chinese = new DateTimeHelper(
            new SimpleDateFormat("yyyy年M月d日H时m分s秒", Locale.getDefault()),
            new SimpleDateFormat("yyyy年M月d日H时m分", Locale.getDefault()),
            new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()),
            new SimpleDateFormat("yyyy年M月", Locale.getDefault()),
            new SimpleDateFormat("M月d日", Locale.getDefault()),
            new SimpleDateFormat("H时m分s秒", Locale.getDefault()),
            new SimpleDateFormat("H时m分", Locale.getDefault())
    );

    /**
     * Shared by the static minute helpers and fromMinuteToStr across all four instances. Each of
     * them holds TEMP_CALENDAR_LOCK while setting and reading it, so concurrent calls cannot mix
     * their fields.
     */
    private static final Calendar TEMP_CALENDAR = Calendar.getInstance();
    private static final Lock TEMP_CALENDAR_LOCK = new ReentrantLock();

    /**
     * The no-argument formatters repeat until their output matches these patterns, which accept
     * the '-', '/' and '.' separators with two-digit fields and the chinese forms.
     */
    private final Pattern fdtPattern = Pattern.compile("\\d{4}[-/.]\\d{2}[-/.]\\d{2}\\s\\d{2}:\\d{2}:\\d{2}|\\d{4}年\\d{1,2}月\\d{1,2}日\\d{1,2}时\\d{1,2}分\\d{1,2}秒");
    private final Pattern sdtPattern = Pattern.compile("\\d{4}[-/.]\\d{2}[-/.]\\d{2}\\s\\d{2}:\\d{2}|\\d{4}年\\d{1,2}月\\d{1,2}日\\d{1,2}时\\d{1,2}分");
    private final Pattern fdPattern = Pattern.compile("\\d{4}[-/.]\\d{2}[-/.]\\d{2}|\\d{4}年\\d{1,2}月\\d{1,2}日");
    private final Pattern fmPattern = Pattern.compile("\\d{4}[-/.]\\d{2}|\\d{4}年\\d{1,2}月");
    private final Pattern sdPattern = Pattern.compile("\\d{2}[-/.]\\d{2}|\\d{1,2}月\\d{1,2}日");
    private final Pattern ftPattern = Pattern.compile("\\d{2}:\\d{2}:\\d{2}|\\d{1,2}时\\d{1,2}分\\d{1,2}秒");
    private final Pattern stPattern = Pattern.compile("\\d{2}:\\d{2}|\\d{1,2}时\\d{1,2}分");

    /**
     * Used only by the week helpers. Fields they do not set, such as the time of day, carry over
     * from creation or from the previous call.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    /**
     * Formats are taken in the order declared below. The first five are required, so fewer than
     * five throws ArrayIndexOutOfBoundsException. The sixth and seventh default to HH:mm:ss and
     * HH:mm when absent.
     */
    private DateTimeHelper(SimpleDateFormat... sdfs) {
        int next = 0;
        this.YYYY_MM_DD_HH_MM_SS = sdfs[next++];
        this.YYYY_MM_DD_HH_MM = sdfs[next++];
        this.YYYY_MM_DD = sdfs[next++];
        this.YYYY_MM = sdfs[next++];
        this.MM_DD = sdfs[next++];
        this.HH_MM_SS = next < sdfs.length ? sdfs[next++] : new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        this.HH_MM = next < sdfs.length ? sdfs[next++] : new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    private final SimpleDateFormat YYYY_MM_DD_HH_MM_SS;
    private final SimpleDateFormat YYYY_MM_DD_HH_MM;
    private final SimpleDateFormat YYYY_MM_DD;
    private final SimpleDateFormat YYYY_MM;
    private final SimpleDateFormat MM_DD;
    private final SimpleDateFormat HH_MM_SS;
    private final SimpleDateFormat HH_MM;



    /**
     * 以 "yyyy-MM-dd HH:mm:ss" 格式输出当前时间
     *
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public String fdt() {
        String result;
        // Each pass formats a new current Date, so a retry can return a later time than the first
        // attempt; the other no-argument methods below work the same way.
        do {
            result = YYYY_MM_DD_HH_MM_SS.format(new Date());
        } while (!fdtPattern.matcher(result).matches());
        return result;
    }

    /**
     * 以 "yyyy-MM-dd HH:mm" 格式输出当前时间
     *
     * @return "yyyy-MM-dd HH:mm"
     */
    public String sdt() {
        String result;
        do {
            result = YYYY_MM_DD_HH_MM.format(new Date());
        } while (!sdtPattern.matcher(result).matches());
        return result;
    }

    /**
     * 以 "yyyy-MM-dd" 格式输出当前日期
     *
     * @return "yyyy-MM-dd"
     */
    public String fd() {
        String result;
        do {
            result = YYYY_MM_DD.format(new Date());
        } while (!fdPattern.matcher(result).matches());
        return result;
    }

    public String fm() {
        String result;
        do {
            result = YYYY_MM.format(new Date());
        } while (!fmPattern.matcher(result).matches());
        return result;
    }
    /**
     * 以 "MM-dd" 格式输出当前日期
     *
     * @return "MM-dd"
     */
    public String sd() {
        String result;
        do {
            result = MM_DD.format(new Date());
        } while (!sdPattern.matcher(result).matches());
        return result;
    }

    /**
     * 以 "HH:mm:ss" 格式输出当前时间
     *
     * @return "HH:mm:ss"
     */
    public String ft() {
        String result;
        do {
            result = HH_MM_SS.format(new Date());
        } while (!ftPattern.matcher(result).matches());
        return result;
    }

    /**
     * 以 "HH:mm" 格式输出当前时间
     *
     * @return "HH:mm"
     */
    public String st() {
        String result;
        do {
            result = HH_MM.format(new Date());
        } while (!stPattern.matcher(result).matches());
        return result;
    }

    /**
     * The Date overloads format with this instance's formatter directly, without the pattern check
     * the no-argument versions apply.
     */
    public String fdt(Date date) {
        return YYYY_MM_DD_HH_MM_SS.format(date);
    }

    public String sdt(Date date) {
        return YYYY_MM_DD_HH_MM.format(date);
    }

    public String fd(Date date) {
        return YYYY_MM_DD.format(date);
    }

    public String fm(Date date) {
        return YYYY_MM.format(date);
    }
    public String sd(Date date) {
        return MM_DD.format(date);
    }

    public String ft(Date date) {
        return HH_MM_SS.format(date);
    }

    public String st(Date date) {
        return HH_MM.format(date);
    }

    /**
     * Both fdt(String) and sdt(String) go through judgeDateFormat. Either one accepts text with or
     * without seconds, and returns null rather than throwing for text matching neither judgeStr
     * pattern.
     */
    public Date fdt(String source) throws ParseException {
        return judgeDateFormat(source);
    }

    public Date sdt(String source) throws ParseException {
        return judgeDateFormat(source);
    }

    /**
     * Unlike fdt and sdt, the remaining parsers use one formatter directly and throw
     * ParseException when the start of the text does not fit it.
     */
    public Date fd(String source) throws ParseException {
        return YYYY_MM_DD.parse(source);
    }

    public Date sd(String source) throws ParseException {
        return MM_DD.parse(source);
    }

    public Date ft(String source) throws ParseException {
        return HH_MM_SS.parse(source);
    }

    public Date st(String source) throws ParseException {
        return HH_MM.parse(source);
    }

    /**
     * Reads the year from a new Calendar, independent of this instance's formats.
     */
    public String getCurrentYear(){
        Calendar c = Calendar.getInstance();
        return String.valueOf(c.get(Calendar.YEAR));
    }
    /**
     * 传入小时与分钟，返回分钟，如 7:15 返回 435
     *
     * @param time 例如 07:15
     * @return 分钟
     */
    public static int minuteOf(String time) {
        // Parses with minus.st, i.e. HH:mm, whichever instance style the caller uses, and
        // unparsable text gives -1. Example: 23:59 gives 23 * 60 + 59 = 1439.
        int minutes = -1;
        try {
            Date date = minus.st(time);
            minutes = minuteOf(date);
        } catch (ParseException ignored) {}
        return minutes;
    }

    /**
     * 传入时间，返回分钟，如 7:15 返回 435
     *
     * @param date 时间
     * @return 分钟
     */
    public static int minuteOf(Date date) {
        try {
            TEMP_CALENDAR_LOCK.lock();

            // Uses hour of day and minute in the default time zone; seconds and the date are
            // ignored.
            TEMP_CALENDAR.setTime(date);
            return TEMP_CALENDAR.get(Calendar.HOUR_OF_DAY) * 60
                    + TEMP_CALENDAR.get(Calendar.MINUTE);
        } finally {
            TEMP_CALENDAR_LOCK.unlock();
        }
    }

    /**
     * 将分钟数转换为对应时刻的 Date
     *
     * @param minutes 分钟数
     * @return 对应时刻的 Date
     */
    public static Date fromMinute(int minutes) {
        try {
            TEMP_CALENDAR_LOCK.lock();

            // Resetting to time 0 fixes every other field, so the result depends only on minutes.
            // The calendar is lenient, so out-of-range values roll over. Example: 1500 gives hour
            // 25, i.e. 01:00 on the next day, and -30 gives hour 0 and minute -30, i.e. 23:30 on
            // the day before.
            TEMP_CALENDAR.setTimeInMillis(0);
            TEMP_CALENDAR.set(Calendar.HOUR_OF_DAY, minutes / 60);
            TEMP_CALENDAR.set(Calendar.MINUTE, minutes % 60);
            return TEMP_CALENDAR.getTime();
        } finally {
            TEMP_CALENDAR_LOCK.unlock();
        }
    }

    /**
     * 将分钟数输出为 "HH:mm" 格式
     *
     * @param minutes 分钟数
     * @return "HH:mm"
     */
    public String fromMinuteToStr(int minutes) {
        try {
            TEMP_CALENDAR_LOCK.lock();

            // No reset is done here, so the date and seconds keep whatever the last user of
            // TEMP_CALENDAR left, but only hour and minute reach the output. Example: 435 gives
            // 07:15 from minus and 7时15分 from chinese.
            TEMP_CALENDAR.set(Calendar.HOUR_OF_DAY, minutes / 60);
            TEMP_CALENDAR.set(Calendar.MINUTE, minutes % 60);
            return st(TEMP_CALENDAR.getTime());
        } finally {
            TEMP_CALENDAR_LOCK.unlock();
        }
    }

    /**
     * 判断是否今天 "yyyy-MM-dd"
     *
     * @param date "yyyy-MM-dd"
     * @return true|false
     */
    public boolean isTodayWithFd(String date) {
        // Plain string equality with today's fd() output, so the text must use this instance's
        // exact format; a null argument throws NullPointerException.
        return date.equals(fd());
    }

    /**
     * 判断指定的日期是否在即将过去（未来）
     *
     * @param date
     * @return true表示即将过去（未来），false则表示已过去(历史)
     */
    public boolean isAfterTodayWithFd(String date) {
        boolean result = false;
        try {
            // The parsed date is midnight at the start of that day, so today itself gives false
            // and only later days give true. Unparsable text also gives false.
            result = YYYY_MM_DD.parse(date).after(new Date());
        } catch (ParseException ignored) {
        }
        return result;

    }
    /**
     * 判断指定的日期是否在即将过去（未来）
     *
     * @param date
     * @return true表示即将过去（未来），false则表示已过去(历史)
     */
    public boolean isAfterTodayWithSdt(String date) {
        boolean result = false;
        try {
            // A time within the current minute gives false, because the parsed value has zero
            // seconds. Unparsable text gives false.
            result = YYYY_MM_DD_HH_MM.parse(date).after(new Date());
        } catch (ParseException ignored) {
        }
        return result;
    }


    /**
     * Year and week are set on mCalendar, then the day steps back one at a time, at most six
     * steps, until it reaches Monday. The result always uses the minus format, whichever instance
     * is called, and its time of day is whatever mCalendar holds.
     */
    public String getFirstDayOfCurrentWeek(int year,int weekOfYear){
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        while (true) {
            if (mCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
                mCalendar.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                break;
            }
        }
        return minus.fdt(mCalendar.getTime());
    }

    /**
     * Mirrors getFirstDayOfCurrentWeek but steps forward to Sunday. Both leave mCalendar on the
     * day they return.
     */
    public String getLastDayOfCurrentWeek(int year,int weekOfYear){
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.WEEK_OF_YEAR, weekOfYear);
        // 这一步很关键，需要把日期转换成周日
        while (true) {
            if (mCalendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                mCalendar.add(Calendar.DAY_OF_MONTH, 1);
            } else {
                break;
            }
        }
        return minus.fdt(mCalendar.getTime());
    }

    /**
     * Index 0 matches text without seconds and index 1 text with seconds. judgeDateFormat and
     * repairFdtStr act on the index, so the order matters. Any of -, . and / is accepted as the
     * date separator.
     */
    String[] judgeStr = {"^[0-9]{4}[-./][0-9]{2}[-./][0-9]{2} [0-9]{2}:[0-9]{2}$"
                            ,"^[0-9]{4}[-./][0-9]{2}[-./][0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}$"
                        };

    String[] judgeStr2 = {"^[0-9]{4}[-.][0-9]{2}[-.][0-9]{2} [0-9]{2}:[0-9]{2}$"
            ,"^[0-9]{4}[-.][0-9]{2}[-.][0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}$"
            ,"^[0-9]{4}[-.][0-9]{2}[-.][0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}:[0-9]{2}$"
    };

    /**
     * 判断不同的格式并返回相应的Date对象
     * @param source
     * @return
     * @throws ParseException
     */
    public Date judgeDateFormat(String source) throws ParseException{


        // Each pattern is compiled on every call, and the first match decides the formatter. The
        // regex accepts any separator, but parsing uses this instance's formatter, so from minus a
        // slash-separated string matches and then throws ParseException. A null source gives the
        // current Date, and text matching neither pattern gives null.
        if(source!=null){
            for(int i = 0;i<judgeStr.length;i++) {
                String judge = judgeStr[i];
                Pattern patternFdt = Pattern.compile(judge);
                Matcher matcherFdt = patternFdt.matcher(source);

                if (matcherFdt.matches()) {
                    switch (i) {
                        //匹配2014/12/16 18:00
                        case 0:
                            return YYYY_MM_DD_HH_MM.parse(source);
                        default:
                            return YYYY_MM_DD_HH_MM_SS.parse(source);
                    }

                }
            }
            return null;
        }
        else{
            return new Date();
        }
    }

    /**
     * 判断不同的格式并返回带:时间
     * @param date
     * @return
     */
    public String repairFdtStr(String date){
        // Text without seconds gets ":00" appended, so 18:00 becomes 18:00:00. Text with seconds,
        // or text matching neither pattern, is returned unchanged.
        for(int i = 0;i<judgeStr.length;i++) {
            String judge = judgeStr[i];
            Pattern patternFdt = Pattern.compile(judge);
            Matcher matcherFdt = patternFdt.matcher(date);

            if (matcherFdt.matches()) {
                switch (i) {
                    //匹配2014/12/16 18:00
                    case 0:
                        return date+":00";
                    case 1:
                        return date;
                    default:
                        date = date.substring(0,date.length()-3);
                        return date;
                }

            }
        }
        return date;
    }

    /**
     * 根据日期获取日期的所在的星期索引
     * @param date
     * @return
     */
    public static int getDateWeekIndex(String date){
        // Parses through minus.fdt(String), so text without a time of day matches no pattern and
        // yields -1. Null and unparsable text also yield -1, and unparsable text is logged. The
        // week number is counted with Monday as the first day of the week.
        int weekNum = -1;
        if(date != null) {
            try {
                Date mDate = minus.fdt(date);
                if (mDate == null) {
                    return weekNum;
                }
                Calendar mCalendar = Calendar.getInstance();
                mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                mCalendar.setTime(mDate);
                weekNum = mCalendar.get(Calendar.WEEK_OF_YEAR);
            } catch (ParseException e) {
                Log.e("setTestTime", "setTestTime.parseDate.error", e);
            }
        }
        return weekNum;
    }
}
