/*
 * Part of the BGAQRCode replacement (the library is served by no registry): debug logging switch
 * of the scanner and a dp-to-pixel helper.
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.Log;
import android.util.TypedValue;

public class BGAQRCodeUtil {

    private static boolean debug;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    static void d(String msg) {
        if (debug) {
            Log.d("BGAQRCode", msg);
        }
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
