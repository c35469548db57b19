package com.belriza.chongdong.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class NotificationUtils {

    /**
     * Closes the pulled-down notification shade after a tap on the music notification. The
     * StatusBarManager's collapsePanels is not public API, so it is reached by reflection; where
     * the system refuses (newer systems close the shade themselves), nothing happens.
     */
    public static void collapsingNotification(Context context) {
        try {
            Object statusBarManager = context.getSystemService("statusbar");
            if (statusBarManager == null) {
                return;
            }
            Method collapse = statusBarManager.getClass().getMethod("collapsePanels");
            collapse.invoke(statusBarManager);
        } catch (Exception e) {
            LogUtils.e("NotificationUtils", "collapsePanels: " + e);
        }
    }
}
