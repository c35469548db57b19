package com.belriza.chongdong.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

public class AppTools {
    /**
     * Time of the last click that isFastClick let through, shared by every caller.
     */
    private static long lastClickTime;

    /**
     * True when at least delayTime ms have passed since the last click it let through; that
     * click's time is then recorded. A click inside the window returns false and does not move
     * the window.
     */
    public static boolean isFastClick(int delayTime) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= delayTime) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Hides the middle of a phone number or e-mail with stars: "13812345678" gives
     * "138****5678". Text of 7 characters or fewer keeps its first and last character only.
     */
    public static String midleReplaceStar(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int length = text.length();
        if (length <= 2) {
            return text;
        }
        int keepStart = length > 7 ? 3 : 1;
        int keepEnd = length > 7 ? 4 : 1;
        StringBuilder builder = new StringBuilder(text.substring(0, keepStart));
        for (int i = keepStart; i < length - keepEnd; i++) {
            builder.append('*');
        }
        builder.append(text.substring(length - keepEnd));
        return builder.toString();
    }

    /**
     * Integer division rounded up: 7 / 2 gives 4.
     */
    public static int divideCeil(int dividend, int divisor) {
        return (int) Math.ceil((double) dividend / divisor);
    }

    /**
     * A click listener that opens the system's network settings from the clicked view.
     */
    public static View.OnClickListener getSettingNetwork() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(intent);
            }
        };
    }

    /**
     * True when the activity is gone or going: null, finishing or destroyed.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
