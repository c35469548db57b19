/*
 * Gives each item of a horizontal RecyclerView its left and right gaps. Inner sides get half the
 * item spacing, so two neighbours together show one full spacing. The outer sides of the first and
 * last items get an edge gap that is either a fixed dp value or a multiple of the item spacing,
 * chosen by which constructor was used. All dp values are turned into pixels once, at
 * construction.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

 /*首先是间距的修饰类，有的时候是两边的间距小，有些时候是中间的间距小，继承ItemDecoration类*/
/**
 * 是作用于item，添加 item padding
 * HORIZONTAL LayoutManager
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Edge gap in pixels; set only by the four-argument constructor.
     */
    private int firstLastSpace;
    private int space;
    /**
     * Left at 0 by the four-argument constructor; read only when isItemSpace is true.
     */
    private int multiple;
    private boolean isItemSpace = false;

    /**
     * @param isItemSpace 首尾是否按item间距的倍数留白，否则使用firstLastDp
     * @param firstLastDp 第一个和最后一个边padding
     * @param itemSpaceDp item中间margin
     * @param context context
     */
    public HorizontalItemDecoration(boolean isItemSpace, int firstLastDp, int itemSpaceDp, Context context) {
        // Passing isItemSpace as true here uses multiple, which is still 0, so the edge gaps come
        // out as 0.
        this.space = dip2px(itemSpaceDp, context);
        this.firstLastSpace = dip2px(firstLastDp, context);
        this.isItemSpace = isItemSpace;
    }

    /**
     * default isItemSpace
     * @param itemSpaceDp item中间margin
     * @param multiple 首尾间距相对item间距的倍数
     * @param context context
     */
    public HorizontalItemDecoration(int itemSpaceDp, int multiple, Context context) {
        // Example: 8 dp at density 2 gives space 16 px; with multiple 2 the outer edges get 32 px.
        this.space = dip2px(itemSpaceDp, context);
        this.multiple = multiple;
        this.isItemSpace = true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childLayoutPosition = parent.getChildAdapterPosition(view);
        // Requires an adapter to be attached, since getAdapter() is dereferenced directly.
        int totalCount = parent.getAdapter().getItemCount();

        // With one item only this branch runs, so its right side also gets the edge gap.
        if (childLayoutPosition == 0) {
            // 第一个
            if (!isItemSpace) {
                outRect.left = firstLastSpace;
                outRect.right = totalCount == 1 ? firstLastSpace : space / 2;
            } else {
                outRect.left = space * multiple;
                outRect.right = totalCount == 1 ? space * multiple : space / 2;
            }
        } else if (childLayoutPosition == totalCount - 1) {
            // 最后一个
            if (!isItemSpace) {
                // Only reached when there are at least two items, because a single item is caught
                // by the first branch.
                outRect.left = space / 2;
                outRect.right = firstLastSpace;
            } else {
                outRect.left = space /2;
                outRect.right = space * multiple;
            }
        } else {
            // 中间部分
            outRect.left = space / 2;
            // Integer division drops odd pixels: space 5 gives 2 per side, so neighbours sit 4 px
            // apart.
            outRect.right = space / 2;
        }
    }

    public int dip2px(float dpValue, Context context) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for non-negative values: 5 dp at density
        // 1.5 is 7.5, plus 0.5 gives 8 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
