package com.belriza.chongdong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes read from the application's resources at each call, so they follow the current
 * orientation. init must run first (Global.onCreate does it).
 */
public class ScreenUtils {
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static DisplayMetrics metrics() {
        return mContext.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    /**
     * The system's status_bar_height dimension, or 0 when the system has none.
     */
    public static int getStatusBarHeight() {
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? mContext.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * A full-screen (tall) device has a real long side at least 1.97 times its short side, e.g.
     * 2160 x 1080 (2.0) is one and 1920 x 1080 (1.78) is not.
     */
    public static boolean isAllScreenDevice(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return false;
        }
        Display display = windowManager.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);
        float longSide = Math.max(point.x, point.y);
        float shortSide = Math.min(point.x, point.y);
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }

    /**
     * Sets the activity window's alpha, used to dim the screen behind a popup: 1 restores it.
     * context must be an Activity.
     */
    public static void setScreentAlpha(Context context, float bgAlpha) {
        Activity activity = (Activity) context;
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
