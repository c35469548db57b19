/*
 * Stand-in for ConvenientBanner 2.1 (not served by any registry): the holder of one banner page.
 * Its constructor runs initView on the page's view; updateUI then shows one item in it.
 */
package com.bigkoo.convenientbanner.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Holder<T> extends RecyclerView.ViewHolder {

    public Holder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
