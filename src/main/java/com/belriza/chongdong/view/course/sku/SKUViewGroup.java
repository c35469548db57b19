/*
 * onMeasure and onLayout walk the visible children in the same order with the same wrap rule, so
 * the rows that are measured are the rows that are laid out. GONE children take no space.
 * Measuring adds up widths and spacing per row to find the widest row and the total height, then
 * resolves both against the parent's specs.
 */
package com.belriza.chongdong.view.course.sku;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 规格选项的流式布局: lays its children out in rows, left to right, and starts a new row when the
 * next child does not fit the width. Children are spaced 10dp apart.
 */
public class SKUViewGroup extends ViewGroup {

    private final int spacing;

    public SKUViewGroup(Context context) {
        this(context, null);
    }

    public SKUViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SKUViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 10dp to pixels, rounded to the nearest pixel. At density 2.0 this gives 20px;
        // at 1.5 it gives 15.5, which truncates to 15px.
        spacing = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width no row ever wraps. Otherwise the limit is the content width
        // inside the padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild applies this view's padding and the child's LayoutParams to the
            // parent's specs.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A row's first child never wraps, even when it is wider than maxWidth. Example:
            // maxWidth 300, spacing 20, children 120, 120 and 80. The row grows to 120, then 260;
            // then 260+20+80=360 exceeds 300, so the third child wraps and the rows are 260 and
            // 80.
            if (lineWidth > 0 && lineWidth + spacing + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // Spacing also separates rows vertically.
                height += lineHeight + spacing;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += (lineWidth > 0 ? spacing : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last row, which the loop never flushes. With no visible children both sizes
        // stay 0 and only the padding remains.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;

        // resolveSize returns the spec size under EXACTLY, caps the wanted size under AT_MOST, and
        // returns it unchanged under UNSPECIFIED.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge of the content in this view's own coordinates, since r - l is its width.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // left already includes the spacing after the previous child, so this is onMeasure's
            // test shifted by the left padding. The rows match whenever the final width equals the
            // width onMeasure measured against.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                left = getPaddingLeft();
                top += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            // Spacing is added after every child, the last in a row included. The wrap test above
            // accounts for it.
            left += childWidth + spacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
