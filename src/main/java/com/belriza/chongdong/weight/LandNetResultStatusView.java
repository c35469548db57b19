/*
 * Landscape status view built on the StatusView library: it names the layouts for the loading,
 * retry, empty, blank and setting states and wires their controls. The retry layout has separate
 * back and retry images whose clicks both go to one onClickLister callback, and the setting view
 * gets the network settings handler from AppTools. The empty view's message and optional action
 * text are changed through chainable setters. The getInstance factories apply these setters right
 * after construction, so the message and action views must already have been looked up when the
 * constructor returns.
 */
package com.belriza.chongdong.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bubu.status.StatusView;
import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.AppTools;

public class LandNetResultStatusView extends StatusView {

    /**
     * Receives both retry-layout clicks. It stays null until setOnClickLister is called, so it
     * must be set before the user can tap either image.
     */
    private onClickLister onClickLister;
    private ImageView ivBack,ivRetry;
    private TextView tv_empty,tv_empty_acticon;

    public LandNetResultStatusView(Context context) {
        super(context);
    }

    /**
     * 返回一个属性自定义的StatusView
     *
     * @param context    上下文对象,一般传Activity即可
     * @param emptyText  无数据文案
     * @param onClickLister 监听
     * @return Instance
     */

    public static LandNetResultStatusView getInstance(Context context, String emptyText, onClickLister onClickLister) {
        LandNetResultStatusView statusView = new LandNetResultStatusView(context);
        statusView.setEmptyText(emptyText);
        statusView.setOnClickLister(onClickLister);
        return statusView;
    }


    /**
     * Works like the three-argument factory and also shows or hides the empty-state action text
     * and sets its click handler. Passing false still attaches the handler, but the view is gone.
     */
    public static LandNetResultStatusView getInstance(Context context, String emptyText, boolean emptyActionIsVisable, View.OnClickListener emptyActionClickListener, onClickLister onClickLister) {
        LandNetResultStatusView statusView = new LandNetResultStatusView(context);
        statusView.setEmptyText(emptyText);
        statusView.setOnClickLister(onClickLister);
        statusView.setEmptyActionIsVisable(emptyActionIsVisable);
        statusView.setEmptyActionClickListener(emptyActionClickListener);
        return statusView;
    }


    @Override
    public void initBlankView() {

    }

    @Override
    public void initLoadingView() {
        // The empty-state message and action views are looked up from mEmptyView here, in the
        // loading hook, and the empty-text and action setters below write to them.
        tv_empty = (TextView) mEmptyView.findViewById(R.id.textViewMessage);
        tv_empty_acticon = (TextView) mEmptyView.findViewById(R.id.tv_empty_acticon);
    }

    @Override
    public void initRetryView() {
        ivBack = (ImageView) mRetryView.findViewById(R.id.iv_land_back);
        ivRetry = (ImageView) mRetryView.findViewById(R.id.iv_land_retry);

        ivRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLister.onRetryClick();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLister.onBackClick();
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
        return R.layout.my_status_land_loading;
    }

    @Override
    public int getRetryViewLayoutId() {
        return R.layout.my_status_land_retry;
    }

    @Override
    public int getEmptyViewLayoutId() {
        return R.layout.my_stauts_land_empty;
    }

    @Override
    public int getBlankViewLayoutId() {
        return R.layout.my_status_blank;
    }

    @Override
    public int getSettingViewLayoutId() {
        return R.layout.my_status_setting;
    }

    public LandNetResultStatusView setOnClickLister(onClickLister onClickLister) {
        this.onClickLister = onClickLister;
        return this;
    }

    public LandNetResultStatusView setEmptyText(String emptyText) {
        tv_empty.setText(emptyText);
        return this;
    }

    /**
     * true makes the action VISIBLE. false makes it GONE, so it also takes no space in the layout.
     */
    public LandNetResultStatusView setEmptyActionIsVisable(boolean emptyActionIsVisable) {
        if(emptyActionIsVisable){
            tv_empty_acticon.setVisibility(View.VISIBLE);
        }else {
            tv_empty_acticon.setVisibility(View.GONE);
        }
        return this;
    }

    public LandNetResultStatusView setEmptyActionClickListener(View.OnClickListener emptyActionClickListener) {
        tv_empty_acticon.setOnClickListener(emptyActionClickListener);
        return this;
    }

    public interface onClickLister{
         void onRetryClick();

         void onBackClick();
    }
}
