package com.belriza.chongdong.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MyCalendar {

    /**
     * Whole months from start to end, both "yyyy-MM-dd": 2018-01-15 to 2020-04-14 gives 26, and
     * to 2020-04-15 gives 27. A month counts once its day of month is reached.
     */
    public static int monthsBetween(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(TimeUtil.dateFormatYMD3);
        Calendar from = Calendar.getInstance();
        from.setTime(format.parse(start));
        Calendar to = Calendar.getInstance();
        to.setTime(format.parse(end));
        int months = (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
        if (to.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return months;
    }
}
