/*
 * Draws a thin horizontal bar with the percentage text placed right after its filled part.
 * setProgress clamps the value and invalidates, and onDraw then lays out the reached bar, the text
 * and the unreached bar from left to right inside the padding. onMeasure asks for a height that
 * fits the taller of the text and the bar, and takes the width from the parent.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal progress bar with the percentage written at the end of the reached part:
 * reached bar, "42%", then the unreached bar.
 */
public class NumberProgressBar extends View {

    /**
     * Progress is a percentage, so the reached length is barWidth * progress / 100.
     */
    private static final int MAX = 100;

    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Bar thickness and the gap on each side of the text are fixed in dp in the constructor, and
     * nothing changes them later.
     */
    private final float barHeight;
    private final float textOffset;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = dp2px(2);
        textOffset = dp2px(3);
        reachedPaint.setColor(Color.parseColor("#FF7A2E"));
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        textPaint.setColor(Color.parseColor("#FF7A2E"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * @param progress 0..100; values outside are clamped
     */
    public void setProgress(int progress) {
        // Clamping keeps the reached end inside the bar: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Descent minus ascent is the full line height of the text paint; it is rounded up so the
        // glyphs are not cut.
        int textHeight = (int) Math.ceil(textPaint.descent() - textPaint.ascent());
        int wanted = Math.max(textHeight, (int) barHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // The text takes its own width out of the bar, so 100% still fits at the right edge.
        float barWidth = right - left - textWidth - textOffset * 2;
        if (barWidth < 0) {
            barWidth = 0;
        }
        // Worked example: a width of 300 px, no padding, "50%" measuring 30 px and a 6 px offset
        // give barWidth 258. reachedEnd is then 129, the text starts at 135 and the grey bar runs
        // from 171 to 300. With the same 30 px text at 100, reachedEnd is 258, the text ends at
        // 294 and the grey bar is skipped.
        float reachedEnd = left + barWidth * progress / MAX;
        // At 0 no reached rect is drawn, and the text starts right after the left padding plus the
        // offset.
        if (progress > 0) {
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        }
        float textStart = reachedEnd + textOffset;
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the text box is centred on the bar.
        float baseline = centerY - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, textStart, baseline, textPaint);
        float unreachedStart = textStart + textWidth + textOffset;
        // Once the text reaches the right edge there is no room left, and the unreached part is
        // not drawn.
        if (unreachedStart < right) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, unreachedPaint);
        }
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
