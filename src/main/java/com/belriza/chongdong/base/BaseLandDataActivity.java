package com.belriza.chongdong.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.IOpenLockListener;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.weight.LandNetResultStatusView;

/**
 * 横屏数据页: the landscape status view over the content (retry checks the network and asks again
 * through reqData(), back finishes), the show* states and the steps every such screen takes on
 * resume (status bar hidden) and stop (loading dialog closed); also the goods a locked item opens
 * and the scroll back of the horizontal scroll views.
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

    /**
     * A locked item: after the parent check, the goods it belongs to opens.
     */
    protected void openLockedGoods(int isPack, int packGoodsId, String goodsId, String name, String goodsSkuId) {
        showParentCheckPopup(getWindow().getDecorView(), new IOpenLockListener() {
            @Override
            public void openLockClick() {
                openGoodsDetail(isPack, packGoodsId, goodsId, name, goodsSkuId);
            }

            @Override
            public void onCancleClick() {

            }
        });
    }

    /**
     * The goods: the package page when it came in a package, else the course details.
     */
    protected void openGoodsDetail(int isPack, int packGoodsId, String goodsId, String name, String goodsSkuId) {
        if (isPack == 1) {
            Intent intent = new Intent(getActivity(), CoursePackageActivity.class);
            intent.putExtra("goods_name", "");
            intent.putExtra("goods_id", packGoodsId + "");
            startActivity(intent);
        } else {
            CourseDetailActivity.openCourseDetailActivity(getActivity(), goodsId, name, goodsSkuId);
        }
    }

    protected void animateScrollTo(View scrollView, int x, int y) {
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(scrollView, "scrollX", x);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(scrollView, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(xTranslate, yTranslate);
        animatorSet.start();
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
