/*
 * Draws a dark disc with an optional cover bitmap centred on it and, after start(), rotates both
 * around the view's centre. An infinite linear ValueAnimator writes the angle into rotation and
 * invalidates; onDraw applies that angle to the canvas before drawing, and detaching from the
 * window cancels the animator.
 */
package com.belriza.chongdong.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A record disc that shows the album cover in its centre and turns once start() is called.
 */
public class AlbumCoverView extends View {

    /**
     * One full turn takes this long.
     */
    private static final long TURN_DURATION = 20000;
    /**
     * The cover fills this share of the disc's diameter; the dark ring around it is the record.
     */
    private static final float COVER_SCALE = 0.75f;

    private final Paint discPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint coverPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix coverMatrix = new Matrix();
    /**
     * May be null or recycled; onDraw then draws the bare disc.
     */
    private Bitmap coverBitmap;
    /**
     * Degrees from 0 to 360, written by the animator and read in onDraw.
     */
    private float rotation;
    /**
     * Created once on the first start() and kept afterwards; after a cancel it can be started
     * again.
     */
    private ValueAnimator rotateAnimator;

    public AlbumCoverView(Context context) {
        this(context, null);
    }

    public AlbumCoverView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlbumCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        discPaint.setColor(Color.parseColor("#222222"));
    }

    public void setCoverBitmap(Bitmap bitmap) {
        coverBitmap = bitmap;
        invalidate();
    }

    /**
     * Starts turning the disc; a call while it already turns changes nothing.
     */
    public void start() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(TURN_DURATION);
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    rotation = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        // After onDetachedFromWindow cancels it, isStarted is false again, so a later start()
        // begins the turn again from 0 degrees.
        if (!rotateAnimator.isStarted()) {
            rotateAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius uses the padded size but the centre uses the full size, so uneven padding
        // shifts the disc off the content area's centre.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // A view not yet measured, or smaller than its padding, draws nothing.
        if (radius <= 0) {
            return;
        }
        canvas.save();
        canvas.rotate(rotation, cx, cy);
        canvas.drawCircle(cx, cy, radius, discPaint);
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            // The cover is scaled to a square inside the disc, centred; it arrives already rounded.
            float coverSize = radius * 2 * COVER_SCALE;
            // Fits the longer side to coverSize: radius 200 gives coverSize 300, and a 600x400
            // bitmap gets scale 0.5, becoming 300x200.
            float scale = coverSize / Math.max(coverBitmap.getWidth(), coverBitmap.getHeight());
            coverMatrix.setScale(scale, scale);
            // Continuing the example with the centre at (200, 200), the scaled bitmap moves to
            // (50, 100) so its centre meets the disc's.
            coverMatrix.postTranslate(cx - coverBitmap.getWidth() * scale / 2f, cy - coverBitmap.getHeight() * scale / 2f);
            canvas.drawBitmap(coverBitmap, coverMatrix, coverPaint);
        }
        canvas.restore();
    }
}
