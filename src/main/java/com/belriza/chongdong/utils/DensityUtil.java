package com.belriza.chongdong.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtil {

    /**
     * dp to pixels, rounded: 57 dp at density 3 gives 171 px.
     */
    public static int dip2px(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The screen's diagonal in inches, from its real pixel size and the physical dots per inch.
     */
    public static double getScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        double x = Math.pow(point.x / dm.xdpi, 2);
        double y = Math.pow(point.y / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * Phones (diagonal under 7 inches) are small screens; tablets are not. The answer depends
     * only on the display, so it stays the same for an activity's whole life.
     */
    public static boolean isSmallScreenSize(Context context) {
        return getScreenSize(context) < 7.0;
    }
}
