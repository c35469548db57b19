/*
 * Draws starsNumTotal stars in a row, the first fullStarsNum filled and the rest grey, with an
 * optionally enlarged middle star. sizeOf sets each star's size through isBigStar. Both onMeasure
 * and onDraw sum those sizes with gaps, so measuring and drawing agree. Setters that change the
 * count or the sizes request a new layout as well as a redraw, while setFullStarsNum only redraws
 * because no size changes.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of stars, the first ones full and the rest empty, e.g. 2 full of 3. Unless the stars are
 * set to equal sizes, the middle star of an odd count is drawn larger than the others.
 */
public class SimpleStarsView extends View {

    /**
     * The middle star is 1.3 times the base size, so 16 dp becomes 20.8 dp.
     */
    private static final float BIG_STAR_SCALE = 1.3f;

    private int starsNumTotal;
    private int fullStarsNum;
    private boolean equallySizeStars;
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path is rebuilt for each star in turn, so drawing allocates no new path.
     */
    private final Path starPath = new Path();
    private final float starSize;
    private final float starGap;

    public SimpleStarsView(Context context) {
        this(context, null);
    }

    public SimpleStarsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleStarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = dp2px(16);
        starGap = dp2px(3);
        fullPaint.setColor(Color.parseColor("#FFC107"));
        emptyPaint.setColor(Color.parseColor("#D0D0D0"));
    }

    public void isEquallySizeStars(boolean equallySizeStars) {
        this.equallySizeStars = equallySizeStars;
        requestLayout();
        invalidate();
    }

    public void setStarsNumTotal(int starsNumTotal) {
        // Negative counts become 0, which measures to the padding only and draws nothing.
        this.starsNumTotal = Math.max(0, starsNumTotal);
        requestLayout();
        invalidate();
    }

    public void setFullStarsNum(int fullStarsNum) {
        // A full count above the total simply fills every star.
        this.fullStarsNum = Math.max(0, fullStarsNum);
        invalidate();
    }

    private boolean isBigStar(int index) {
        // Only odd counts above 1 have a middle star: with 3 stars index 1 is big, and with 5
        // stars index 2. With 1 or 4 stars, all stars are the same size.
        return !equallySizeStars && starsNumTotal % 2 == 1 && starsNumTotal > 1 && index == starsNumTotal / 2;
    }

    private float sizeOf(int index) {
        return isBigStar(index) ? starSize * BIG_STAR_SCALE : starSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        float height = 0;
        for (int i = 0; i < starsNumTotal; i++) {
            // Example: 3 stars of 16 dp with 3 dp gaps and a 20.8 dp middle star give a row 58.8
            // dp wide and 20.8 dp high before padding.
            width += sizeOf(i) + (i > 0 ? starGap : 0);
            height = Math.max(height, sizeOf(i));
        }
        int wantedWidth = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(height) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starsNumTotal == 0) {
            return;
        }
        // The row is centred in the view.
        float rowWidth = 0;
        for (int i = 0; i < starsNumTotal; i++) {
            rowWidth += sizeOf(i) + (i > 0 ? starGap : 0);
        }
        // Centring uses the whole view width, so any extra width from the parent is split evenly
        // between the two sides.
        float x = (getWidth() - rowWidth) / 2f;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < starsNumTotal; i++) {
            float size = sizeOf(i);
            // Each star is centred in its own slot, with half its size as its outer radius.
            buildStar(x + size / 2f, centerY, size / 2f);
            canvas.drawPath(starPath, i < fullStarsNum ? fullPaint : emptyPaint);
            x += size + starGap;
        }
    }

    /**
     * A five-pointed star with its top point up, inner radius 0.4 of the outer one.
     */
    private void buildStar(float cx, float cy, float outerRadius) {
        float innerRadius = outerRadius * 0.4f;
        starPath.reset();
        // Ten vertices 36 degrees apart alternate between the outer and inner radius. They start
        // at -90 degrees, which is straight up in screen coordinates, where y grows downward.
        for (int i = 0; i < 10; i++) {
            float radius = i % 2 == 0 ? outerRadius : innerRadius;
            double angle = Math.toRadians(-90 + i * 36);
            float px = (float) (cx + radius * Math.cos(angle));
            float py = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
