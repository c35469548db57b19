/*
 * Stand-in for the com.bubu.status library (not served by any registry): the set of state views
 * that a StatusLayout switches between. A subclass names a layout for each state; the constructor
 * inflates them all and then lets the subclass set them up through the init*View() methods.
 */
package com.bubu.status;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class StatusView {

    protected View mLoadingView;
    protected View mRetryView;
    protected View mEmptyView;
    protected View mSettingView;
    protected View mBlankView;

    public StatusView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mLoadingView = inflater.inflate(getLoadingViewLayoutId(), null);
        mRetryView = inflater.inflate(getRetryViewLayoutId(), null);
        mEmptyView = inflater.inflate(getEmptyViewLayoutId(), null);
        mSettingView = inflater.inflate(getSettingViewLayoutId(), null);
        mBlankView = inflater.inflate(getBlankViewLayoutId(), null);
        initLoadingView();
        initRetryView();
        initEmptyView();
        initSettingView();
        initBlankView();
    }

    public abstract int getLoadingViewLayoutId();

    public abstract int getRetryViewLayoutId();

    public abstract int getEmptyViewLayoutId();

    public abstract int getSettingViewLayoutId();

    public abstract int getBlankViewLayoutId();

    public abstract void initLoadingView();

    public abstract void initRetryView();

    public abstract void initEmptyView();

    public abstract void initSettingView();

    public abstract void initBlankView();
}
