package com.belriza.chongdong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date patterns and conversions for the server's date texts ("2020-03-01 08:30:00" or
 * "2020-03-01"). Formatting and parsing use the device's time zone.
 */
public class TimeUtil {
    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    /**
     * The form MyCalendar.monthsBetween reads, the same as the birthday labels.
     */
    public static final String dateFormatYMD3 = "yyyy-MM-dd";
    public static final String dateFormatHMS = "HH:mm:ss";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * millis formatted with the pattern.
     */
    public static String formatData(String format, long millis) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    /**
     * Today formatted with the pattern.
     */
    public static String getCurrentDay(String format) {
        return formatData(format, System.currentTimeMillis());
    }

    /**
     * The text parsed with the pattern, or null when it does not fit.
     */
    public static Date getDateByFormat(String strDate, String format) {
        try {
            return new SimpleDateFormat(format).parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A server date text shown in the given pattern: "2020-03-01 08:30:00" with dateFormatYMD
     * gives "2020-03-01". Text that is already date-only is read as such; text that fits
     * neither form is returned as it came.
     */
    public static String getStringByFormat(String strDate, String format) {
        Date date = null;
        if (strDate != null) {
            try {
                date = new SimpleDateFormat(dateFormatYMDHMS).parse(strDate);
            } catch (ParseException e) {
                try {
                    date = new SimpleDateFormat(dateFormatYMD).parse(strDate);
                } catch (ParseException e1) {
                    date = null;
                }
            }
        }
        return date == null ? strDate : new SimpleDateFormat(format).format(date);
    }

    /**
     * Whole days from milliseconds2 to milliseconds1 (milliseconds1 - milliseconds2), truncated
     * toward zero: negative when milliseconds1 is the earlier time.
     */
    public static int getOffectDay(long milliseconds1, long milliseconds2) {
        return (int) ((milliseconds1 - milliseconds2) / DAY);
    }

    /**
     * Whole hours of milliseconds1 - milliseconds2, truncated toward zero.
     */
    public static int getOffectHour(long milliseconds1, long milliseconds2) {
        return (int) ((milliseconds1 - milliseconds2) / HOUR);
    }

    /**
     * Whole minutes of milliseconds1 - milliseconds2, truncated toward zero.
     */
    public static int getOffectMinutes(long milliseconds1, long milliseconds2) {
        return (int) ((milliseconds1 - milliseconds2) / MINUTE);
    }

    /**
     * True when nowTime lies from startTime to endTime, both ends included.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        return !nowTime.before(startTime) && !nowTime.after(endTime);
    }
}
