/*
 * Status view on the StatusView library that names the layouts for its loading, retry, empty,
 * blank and setting states and wires their clicks. A tap anywhere on the retry view goes to the
 * single onRetryClickLister, and the setting view gets the network settings handler from AppTools.
 * The empty view's message and optional action text are changed through chainable setters. The
 * getInstance factories apply those setters at once, so the message and action views must already
 * be found when the constructor returns.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bubu.status.StatusView;
import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.AppTools;

public class NetResultStatusView extends StatusView {

    /**
     * Null until setRetryClickLister is called. A tap on the retry view calls it, so it has to be
     * set first.
     */
    private onRetryClickLister retryClickLister;
    private TextView tv_empty,tv_empty_acticon;

    public NetResultStatusView(Context context) {
        super(context);
    }

    /**
     * 返回一个属性自定义的StatusView
     *
     * @param context    上下文对象,一般传Activity即可
     * @param emptyText  无数据文案
     * @param onRetryClickLister 重试监听
     * @return Instance
     */

    public static NetResultStatusView getInstance(Context context, String emptyText, onRetryClickLister onRetryClickLister) {
        NetResultStatusView statusView = new NetResultStatusView(context);
        statusView.setEmptyText(emptyText);
        statusView.setRetryClickLister(onRetryClickLister);
        return statusView;
    }


    /**
     * Also sets whether the empty-state action text shows and what its click does. The handler is
     * attached even when the action is hidden.
     */
    public static NetResultStatusView getInstance(Context context, String emptyText, boolean emptyActionIsVisable, View.OnClickListener emptyActionClickListener, onRetryClickLister onRetryClickLister) {
        NetResultStatusView statusView = new NetResultStatusView(context);
        statusView.setEmptyText(emptyText);
        statusView.setRetryClickLister(onRetryClickLister);
        statusView.setEmptyActionIsVisable(emptyActionIsVisable);
        statusView.setEmptyActionClickListener(emptyActionClickListener);
        return statusView;
    }


    @Override
    public void initBlankView() {

    }

    @Override
    public void initLoadingView() {
        // These empty-view lookups happen in the loading hook. setEmptyText and the action setters
        // depend on them.
        tv_empty = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
        tv_empty_acticon = (TextView) mEmptyView.findViewById(R.id.tv_empty_acticon);
    }

    @Override
    public void initRetryView() {
        // The whole retry view is the click target, unlike the landscape variant, which has
        // separate back and retry images.
        mRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryClickLister.onRetryClick();
            }
        });
    }

    @Override
    public void initEmptyView() {

    }

    @Override
    public void initSettingView() {
        mSettingView.setOnClickListener(AppTools.getSettingNetwork());

    }

    @Override
    public int getLoadingViewLayoutId() {
        return R.layout.my_status_loading;
    }

    @Override
    public int getRetryViewLayoutId() {
        return R.layout.my_status_retry;
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.my_stauts_empty;
    }

    @Override
    public int getBlankViewLayoutId() {
        return R.layout.my_status_blank;
    }

    @Override
    public int getSettingViewLayoutId() {
        return R.layout.my_status_setting;
    }

    public NetResultStatusView setRetryClickLister(onRetryClickLister retryClickLister) {
        this.retryClickLister = retryClickLister;
        return this;
    }

    public NetResultStatusView setEmptyText(String emptyText) {
        tv_empty.setText(emptyText);
        return this;
    }

    public NetResultStatusView setEmptyActionIsVisable(boolean emptyActionIsVisable) {
        if(emptyActionIsVisable){
            tv_empty_acticon.setVisibility(View.VISIBLE);
        }else {
            tv_empty_acticon.setVisibility(View.GONE);
        }
        return this;
    }

    public NetResultStatusView setEmptyActionClickListener(View.OnClickListener emptyActionClickListener) {
        tv_empty_acticon.setOnClickListener(emptyActionClickListener);
        return this;
    }

    public interface onRetryClickLister{
         void onRetryClick();
    }
}
