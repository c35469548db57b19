/*
 * Draws a row of star images. setNumStars() rebuilds the row with that many 14 dp stars 2 dp
 * apart, and setRating() sets how many are lit. Both repaint every star through refreshStars(),
 * which gives the first rating stars a yellow drawable and the rest a grey one.
 */
package com.belriza.chongdong.weight.ratingbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of star images that shows a whole-star rating, e.g. 2 lit stars of 3.
 */
public class RatingBar extends LinearLayout {

    private static final int FULL_COLOR = Color.parseColor("#FFC107");
    private static final int EMPTY_COLOR = Color.parseColor("#D0D0D0");

    /**
     * Never negative, since setNumStars() clamps it to zero.
     */
    private int numStars;
    private int rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Sets how many stars the row holds.
     */
    public void setNumStars(int numStars) {
        this.numStars = Math.max(0, numStars);
        removeAllViews();
        int size = dp2px(14);
        int gap = dp2px(2);
        // Every star but the first gets a left margin, so the gap appears only between stars.
        for (int i = 0; i < this.numStars; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(i == 0 ? 0 : gap, 0, 0, 0);
            addView(star, params);
        }
        refreshStars();
    }

    /**
     * Sets how many of the stars are lit.
     */
    public void setRating(int rating) {
        // Not bounded: a rating above the star count lights every star, and zero or below lights
        // none.
        this.rating = rating;
        refreshStars();
    }

    private void refreshStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(starDrawable(i < rating ? FULL_COLOR : EMPTY_COLOR));
        }
    }

    /**
     * A five-pointed star drawn on a 100 x 100 grid and scaled to the image's size.
     */
    private static ShapeDrawable starDrawable(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points alternate between the outer radius 50 and the inner 20, 36 degrees apart
            // from -90 degrees, the top: i 0 gives (50, 0), the upper tip, and i 1 lies at -54
            // degrees, about (61.8, 33.8).
            float radius = i % 2 == 0 ? 50f : 20f;
            double angle = Math.toRadians(-90 + i * 36);
            float x = (float) (50 + radius * Math.cos(angle));
            float y = (float) (50 + radius * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // PathShape scales the 100 by 100 grid onto whatever bounds the image gives the drawable.
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, 100, 100));
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
