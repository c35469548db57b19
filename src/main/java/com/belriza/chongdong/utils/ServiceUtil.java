/*
 * Finds out whether the app's music service is running by scanning the services the
 * ActivityManager reports.
 */
package com.belriza.chongdong.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ServiceUtil {
    /**
     * Fully qualified class name matched exactly, so this string must change if that service class
     * is renamed or moved.
     */
    private static final String MUSIC_SERVICE = "com.belriza.chongdong.service.MusicService";

    /**
     * True when the music service (service.MusicService) is among the running services.
     */
    public static boolean isServiceRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on how many running services are listed.
        List<ActivityManager.RunningServiceInfo> services = am == null ? null : am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (MUSIC_SERVICE.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
