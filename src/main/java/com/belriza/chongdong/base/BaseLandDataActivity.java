package com.belriza.chongdong.base;

import android.view.View;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.weight.LandNetResultStatusView;

/**
 * 横屏数据页: the landscape status view over the content (retry checks the network and asks again
 * through reqData(), back finishes), the show* states and the steps every such screen takes on
 * resume (status bar hidden) and stop (loading dialog closed).
 */
public abstract class BaseLandDataActivity<V, T extends BasePresenter<V>> extends BaseDataActivity<V, T> implements IBaseView {

    private StatusLayout statusLayout;

    /**
     * The request the screen repeats on retry.
     */
    protected abstract void reqData();

    protected void initStatusLayout(View contentView) {
        LandNetResultStatusView statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    reqData();
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(contentView).setStatusView(statusView).build();
    }

    /**
     * The first request: without a network the retry view shows instead.
     */
    protected void reqDataIfOnline() {
        showContent();
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            showRetry();
        } else {
            reqData();
        }
    }

    @Override
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLoading();
    }
}
