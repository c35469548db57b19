/*
 * ListView whose width is fixed to its widest row plus padding, so it fits its content instead of
 * the width the parent offers.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class ListViewAdjustWidth extends ListView {
    public ListViewAdjustWidth(Context context) {
        super(context);
    }

    public ListViewAdjustWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ListViewAdjustWidth(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec is discarded for an EXACTLY spec. For example, rows of 120, 200
        // and 150 px with 8 px padding on each side give 216 px.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMaxWidthOfChildren()
                + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private int getMaxWidthOfChildren(){
        int maxWidth = 0;
        if(getAdapter() != null){
            int count = getAdapter().getCount();
            View childView = null;
            for(int i=0;i<count;i++){
                // One view is passed back as the convert view so the adapter can reuse it for
                // every row. With no adapter or no rows the width is 0 and only padding remains.
                childView = getAdapter().getView(i , childView, this);
                childView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
                if(childView.getMeasuredWidth()>maxWidth) maxWidth = childView.getMeasuredWidth();
            }
        }
        return maxWidth;
    }
}
