package com.belriza.chongdong.utils;

import android.graphics.Typeface;

public class FontUtils {
    private static Typeface fangFang;

    /**
     * The FangFang typeface of AppTextView. Its font file is not in the repository, so the
     * system's sans-serif stands in for it; the typeface is made once and shared.
     */
    public static Typeface getFangFangTTF() {
        if (fangFang == null) {
            fangFang = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        }
        return fangFang;
    }
}
