/*
 * Checks the ActivityManager's list of running processes for one belonging to a given package.
 */
package com.belriza.chongdong.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class PackageUtils {

    /**
     * True when a running process of the package is listed by the ActivityManager.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // The match is on the process name, which is the package name by default; a process
            // with its own name, such as "pkg:remote", does not match.
            if (packageName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }
}
