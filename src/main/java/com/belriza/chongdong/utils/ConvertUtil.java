/*
 * Parses strings to float, double or int, returning the caller's default for null, empty or
 * unparsable input, and formats doubles as a whole number or with two decimals.
 */
package com.belriza.chongdong.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class ConvertUtil {

    public static float convertToFloat(String older,float defValue){
        float newer=defValue;
        if(TextUtils.isEmpty(older)){
            return newer;
        }
        try {
            newer=Float.parseFloat(older);
        }catch (Exception e){
            return newer;
        }
        return newer;
    }

    public static double convertToDouble(String older,double defValue){
        double newer=defValue;
        if(TextUtils.isEmpty(older)){
            return newer;
        }
        try {
            newer=Double.parseDouble(older);
        }catch (Exception e){
            return newer;
        }
        return newer;
    }

    public static int convertToInt(String older,int defValue){
        int newer=defValue;
        if(TextUtils.isEmpty(older)){
            return newer;
        }
        try {
            // Decimal text such as "12.5" fails Integer.parseInt and yields defValue.
            newer=Integer.parseInt(older);
        }catch (Exception e){
            return newer;
        }
        return newer;
    }

    public static String getDoubleString(double doubleValue){
        int ss = (int) doubleValue;
        // Only the first three decimals are compared: 3.0 gives 3000 == 3000 and prints "3"; 3.25
        // gives 3000 vs 3250 and falls through; 3.0004 still prints "3".
        if(ss * 1000 == (int) (doubleValue * 1000)){
            return String.valueOf(ss);
        }
        // Always two decimal places with at least one integer digit, so 3.25 prints "3.25" and 0.5
        // prints "0.50".
        DecimalFormat df = new DecimalFormat("######0.00");
        return df.format(doubleValue);

    }
}
