package com.belriza.chongdong.utils;

public class NumberFormatUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * A whole number from 0 to 9999 in Chinese numerals, as week titles show it: "3" gives "三",
     * "10" gives "十", "12" gives "十二", "20" gives "二十" and "105" gives "一百零五".
     */
    public static String toChinese(String number) {
        int value = Integer.parseInt(number.trim());
        if (value == 0) {
            return DIGITS[0];
        }
        String text = String.valueOf(value);
        StringBuilder builder = new StringBuilder();
        boolean pendingZero = false;
        for (int i = 0; i < text.length(); i++) {
            int digit = text.charAt(i) - '0';
            int unit = text.length() - 1 - i;
            if (digit == 0) {
                pendingZero = builder.length() > 0;
                continue;
            }
            if (pendingZero) {
                builder.append(DIGITS[0]);
                pendingZero = false;
            }
            // "十二", not "一十二", when ten is the leading place.
            if (!(digit == 1 && unit == 1 && builder.length() == 0)) {
                builder.append(DIGITS[digit]);
            }
            builder.append(UNITS[unit]);
        }
        return builder.toString();
    }
}
