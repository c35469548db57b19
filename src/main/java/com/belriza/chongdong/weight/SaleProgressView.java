/*
 * Draws a rounded bar whose fill is the sold share of the total, with a centred label over it.
 * setTotalAndCurrentCount stores both counts and invalidates. onDraw works out the share, the
 * sold-out state and the label each time it runs. The height defaults to 16 dp, and the width
 * comes from the parent.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Sales bar of a limited offer: a rounded bar filled by the share already sold, with the sold
 * count written over it ("已抢N件"), or "已抢光" once everything is sold.
 */
public class SaleProgressView extends View {

    private int totalCount;
    private int currentCount;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setColor(Color.parseColor("#FFE3D6"));
        progressPaint.setColor(Color.parseColor("#FF5A26"));
        textPaint.setColor(Color.parseColor("#5A1E00"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * @param totalCount   how many are on offer
     * @param currentCount how many are sold
     */
    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // A corner radius of half the height turns both ends of the bar into semicircles.
        float radius = height / 2f;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);

        // Sold out needs a positive total, so 0 of 0 shows the count label instead.
        boolean soldOut = totalCount > 0 && currentCount >= totalCount;
        // The share is clamped to 0..1: 30 of 120 gives 0.25 and 150 of 120 gives 1. A total of 0
        // or less gives 0, so no fill is drawn.
        float share = totalCount > 0 ? Math.min(1f, Math.max(0f, (float) currentCount / totalCount)) : 0f;
        if (share > 0) {
            rect.set(0, 0, width * share, height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }

        String text = soldOut ? "已抢光" : "已抢" + currentCount + "件";
        // CENTER alignment at width / 2 centres the text horizontally, and subtracting half of
        // descent plus ascent centres it vertically.
        float baseline = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, width / 2f, baseline, textPaint);
    }
}
