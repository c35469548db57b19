/*
 * A text view that applies a custom typeface chosen through an XML attribute. Every constructor
 * leads to the three-argument one, which reads the AppTextView styleable. The typeface is set only
 * when the attribute is present and names a known value; otherwise the default font is kept.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.FontUtils;

public class AppTextView extends AppCompatTextView {

    public static class TypefaceValue {
        public static final int FANGFANG = 0;
    }

    public AppTextView(Context context) {
        this(context, null);
    }

    public AppTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AppTextView);
        Typeface typeface = typefaceFromAttrs(context, ta);
        ta.recycle();

        if (typeface == null) {
            return;
        }
        setTypeface(typeface);
    }


    private Typeface typefaceFromAttrs(Context context, TypedArray attr) {
        // Index 0 is the first entry of the AppTextView styleable; when it is absent the inherited
        // typeface stays.
        if (!attr.hasValue(0)) {
            return null;
        }

        int typefaceId = attr.getInt(0, 0);
        // Only FANGFANG (0) maps to a font; any other value returns null and the view keeps its
        // default.
        if (typefaceId == TypefaceValue.FANGFANG) {
            return FontUtils.getFangFangTTF();
        }

        return null;
    }

}
