/*
 * Generic list adapter that serves items from a list the caller passes in and leaves row binding
 * to a subclass's convert, taking each row view and its cached child lookups from ViewHolder2.
 */
package com.belriza.chongdong.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter2<T> extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    /**
     * The list is kept by reference, so later changes to it show after notifyDataSetChanged; a
     * null list makes getCount throw.
     */
    public CommonAdapter2(Context context, int itemLayoutId, List<T> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        mItemLayoutId = itemLayoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id shifts when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings back its earlier holder, so convert must set every child view or
        // values from a previous item stay visible.
        final ViewHolder2 viewHolder = getViewHolder(position, convertView,parent);
        convert(viewHolder, getItem(position), position);
        return viewHolder.getConvertView();
    }

    private ViewHolder2 getViewHolder(int position, View convertView,ViewGroup parent)
    {
        return ViewHolder2.get(mContext, convertView,parent, mItemLayoutId, position);
    }

    public abstract void convert(ViewHolder2 holder, T t,int positon);

}
