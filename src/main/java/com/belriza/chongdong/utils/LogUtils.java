package com.belriza.chongdong.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Every call is written to the log; there is no switch.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
