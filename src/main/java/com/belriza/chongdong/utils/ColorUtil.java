/*
 * Returns white with alpha set to the source colour's alpha times fraction, truncated; alpha 200
 * and fraction 0.5 give argb(100, 255, 255, 255).
 */
package com.belriza.chongdong.utils;

import android.graphics.Color;

public class ColorUtil {

    /**
     * 返回白色, 透明度为原颜色透明度乘以 fraction
     */
    public static int changeAlpha(int color, float fraction) {
        int alpha;
        alpha = (int) (Color.alpha(color) * fraction);
        int red;
        red = 255;
        int green;
        green = 255;
        int blue;
        blue = 255;
        return Color.argb(alpha, red, green, blue);
    }

}
