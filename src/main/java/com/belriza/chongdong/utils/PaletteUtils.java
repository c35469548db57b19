package com.belriza.chongdong.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

/**
 * Colours a view after a cover image: the view's background becomes the image's dominant
 * colour.
 */
public class PaletteUtils {
    private static final int SAMPLE = 32;

    /**
     * The image is shrunk to at most 32 x 32, its opaque pixels are grouped by colour (4 bits per
     * channel), and the average of the largest group is used. A fully transparent image leaves
     * the view as it is.
     */
    public static void setPaletteColor(Bitmap bitmap, View view) {
        int width = Math.max(1, Math.min(SAMPLE, bitmap.getWidth()));
        int height = Math.max(1, Math.min(SAMPLE, bitmap.getHeight()));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);

        int[] counts = new int[4096];
        long[] reds = new long[4096];
        long[] greens = new long[4096];
        long[] blues = new long[4096];
        int best = -1;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) < 128) {
                continue;
            }
            int r = Color.red(pixel);
            int g = Color.green(pixel);
            int b = Color.blue(pixel);
            int bucket = ((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4);
            counts[bucket]++;
            reds[bucket] += r;
            greens[bucket] += g;
            blues[bucket] += b;
            if (best < 0 || counts[bucket] > counts[best]) {
                best = bucket;
            }
        }
        if (best < 0) {
            return;
        }
        int n = counts[best];
        view.setBackgroundColor(Color.rgb((int) (reds[best] / n), (int) (greens[best] / n), (int) (blues[best] / n)));
    }
}
