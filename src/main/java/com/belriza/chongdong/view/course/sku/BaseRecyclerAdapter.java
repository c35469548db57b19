/*
 * Lets a subclass supply only a row layout id and a bind step. onCreateViewHolder inflates the
 * layout chosen by getItemLayoutId into a RecyclerViewHolder, and onBindViewHolder passes the item
 * at the position to bindData.
 */
package com.belriza.chongdong.view.course.sku;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView adapter over one list: each row is inflated from getItemLayoutId and filled by
 * bindData.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected Context mContext;
    protected List<T> mData;

    public BaseRecyclerAdapter(Context context, List<T> data) {
        this.mContext = context;
        // The list is kept by reference, not copied. After changing it the caller must notify the
        // adapter, and a null list makes getItemCount throw.
        this.mData = data;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View itemView = LayoutInflater.from(mContext).inflate(getItemLayoutId(viewType), parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindData(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * viewType is whatever getItemViewType returns. That method is not overridden here, so
     * viewType is 0 unless a subclass overrides it.
     */
    public abstract int getItemLayoutId(int viewType);

    public abstract void bindData(RecyclerViewHolder holder, int position, T item);
}
