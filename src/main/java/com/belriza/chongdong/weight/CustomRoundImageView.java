/*
 * Draws the image through a clip path that onDraw rebuilds from the current size on each call. The
 * path is either a centred circle of half the shorter side or the full bounds with corners of
 * borderRadius pixels. Both setters store the new value and redraw only when it differs; the
 * radius is given in dp but kept in pixels.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * ImageView that clips its picture to a circle (TYPE_CIRCLE) or to a rectangle with rounded
 * corners (TYPE_ROUND, the default, with 10dp corners).
 */
public class CustomRoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_ROUND;
    /**
     * Corner radius in pixels, used by TYPE_ROUND.
     */
    private int borderRadius;
    /**
     * Reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public CustomRoundImageView(Context context) {
        this(context, null);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default radius is 10dp, e.g. 30 pixels at density 3.
        borderRadius = dp2px(10);
    }

    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            invalidate();
        }
    }

    /**
     * @param borderRadius corner radius in dp
     */
    public void setBorderRadius(int borderRadius) {
        // Comparing after conversion means two dp values that truncate to the same pixel count
        // cause no redraw.
        int px = dp2px(borderRadius);
        if (this.borderRadius != px) {
            this.borderRadius = px;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Before the first layout there is no shape to clip to, so the image is drawn plainly.
        if (width == 0 || height == 0) {
            super.onDraw(canvas);
            return;
        }
        clipPath.reset();
        if (type == TYPE_CIRCLE) {
            // For example, 200×120 gives radius 60, centred at (100, 60).
            float radius = Math.min(width, height) / 2f;
            clipPath.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW);
        } else {
            rect.set(0, 0, width, height);
            clipPath.addRoundRect(rect, borderRadius, borderRadius, Path.Direction.CW);
        }
        // The save/restore pair confines the clip to this view's own content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private int dp2px(int dp) {
        // The cast drops the fraction, so 3dp at density 1.5 gives 4 pixels, not 4.5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
