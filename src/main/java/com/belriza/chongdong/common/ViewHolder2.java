/*
 * Pairs one inflated row with a cache of its child views by id: get() either inflates a new row
 * and tags it with its holder, or recovers the holder from a recycled row's tag.
 */
package com.belriza.chongdong.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ViewHolder2 {
    private final SparseArray<View> mViews;
    private int mPostion;
    private View mConvertView;
    private Context mContext;
    private ViewHolder2(Context context, ViewGroup parent, int layoutId,
                       int position) {
        this.mViews = new SparseArray<View>();
        mPostion = position;
        this.mContext = context;
        // Inflating against the parent without attaching gives the row the parent's layout params
        // and leaves adding it to the list.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        mConvertView.setTag(this);
    }

    public static ViewHolder2 get(Context context, View convertView,ViewGroup  parent,
                                 int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder2(context, parent, layoutId, position);
        } else {
            // The layout id and position are ignored here, so a recycled row keeps its first
            // layout and position, and any other tag type throws ClassCastException.
            return (ViewHolder2) convertView.getTag();
        }

    }

    public <T extends View> T getView(int viewId)
    {
        // A miss calls findViewById once and stores the result; a wrong T throws
        // ClassCastException at the caller.
        View view = mViews.get(viewId);
        if (view == null)
        {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder2 setText(int viewId,String text)
    {
        TextView temp = getView(viewId);
        temp.setText(text);
        return this;
    }
}
