/*
 * Caches row subviews by id in a SparseArray so repeated binds skip findViewById. getTextView
 * casts the cached view.
 */
package com.belriza.chongdong.view.course.sku;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds the views of a row once and keeps them.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        // findViewById returns null for an id missing from the row. That null is stored, but this
        // check then repeats the lookup on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return (TextView) getView(viewId);
    }
}
