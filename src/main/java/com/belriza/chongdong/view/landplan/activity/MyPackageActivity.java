/*
 * Lists the user's course packages in a vertical list and, for the chosen package, its levels in a
 * horizontal list. Both presenter callbacks refill lists the adapters already hold, and a new
 * package list always leads to a detail request for its first entry. After each detail load the
 * scroll ranges are measured after a delay and the content scrolls back to its start. From then on
 * the scroll listener moves a touch-blocked background image in proportion to the content, and
 * onDestroy drops any pending measurement.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.MyPackageBean;
import com.belriza.chongdong.view.landplan.MyPackageDetailBean;
import com.belriza.chongdong.view.landplan.adapter.MyPackageAdapter;
import com.belriza.chongdong.view.landplan.adapter.PackageDetailAdapter;
import com.belriza.chongdong.view.landplan.impl.IMyPackageView;
import com.belriza.chongdong.view.landplan.presenter.MyPackagePresenter;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程包: the package names on the left; tapping one shows its levels and their courses, which
 * open through HandlePageJumpTypeHelper. The background scrolls with the content.
 */
public class MyPackageActivity extends BaseLandDataActivity<IMyPackageView, MyPackagePresenter> implements IMyPackageView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_srollviewBg)
    ImageView ivSrollviewBg;
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @BindView(R.id.layout_scrollview_child)
    LinearLayout layoutScrollviewChild;
    @BindView(R.id.rv_package)
    RecyclerView rvPackage;
    @BindView(R.id.rv_package_detail)
    RecyclerView rvPackageDetail;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    private MyPackagePresenter myPackagePresenter;
    private MyPackageAdapter myPackageAdapter;
    private PackageDetailAdapter packageDetailAdapter;
    /**
     * Both adapters keep these list instances, so responses refill them in place.
     */
    private List<MyPackageBean.DetailBean> packageBeans;
    private List<MyPackageDetailBean.DetailBean> detailBeans;
    /**
     * Position of the package whose levels are shown, -1 before the list arrives.
     */
    private int curIndex = -1;
    /**
     * Bound to the main looper, so the delayed measurement runs on the UI thread; onDestroy
     * empties its queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Scroll ranges of the background and the content; 0 until measured.
     */
    private int bgSrollviewWidth;
    private int srollviewWidth;

    @Override
    public MyPackagePresenter initPresenter() {
        myPackagePresenter = new MyPackagePresenter(this);
        return myPackagePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_package;
    }

    @Override
    public void initView() {
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        // The scroll listener and both adapters are set up before any request, because the
        // response callbacks fill the adapters' lists in place and the listener reads ranges
        // measured later.
        setScrollviewStatus();
        initPackageList();
        initPackageDetail();
        reqDataIfOnline();
    }

    private void initPackageList() {
        packageBeans = new ArrayList<>();
        rvPackage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        myPackageAdapter = new MyPackageAdapter(getActivity(), R.layout.item_my_package, packageBeans);
        rvPackage.setAdapter(myPackageAdapter);
        myPackageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A click is dropped whenever AppTools.isFastClick(300) returns false.
            if (!AppTools.isFastClick(300)) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_pac_container:
                    // Tapping the package already shown sends nothing; curIndex changes as soon as
                    // the request goes out, not when its response arrives.
                    if (curIndex != position) {
                        curIndex = position;
                        reqMyPackageDetail("" + packageBeans.get(position).getId());
                    }
                    break;
                case R.id.iv_pac_category_detail:
                    // The category icon opens the course package page for the tapped item, passing
                    // goods_id as a String built by concatenation.
                    Intent intent = new Intent(getActivity(), CoursePackageActivity.class);
                    intent.putExtra("goods_name", packageBeans.get(position).getName());
                    intent.putExtra("goods_id", "" + packageBeans.get(position).getGoods_id());
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    private void initPackageDetail() {
        detailBeans = new ArrayList<>();
        // Refusing horizontal scrolling means this RecyclerView never scrolls its own items
        // sideways, whatever the drag.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPackageDetail.setLayoutManager(layoutManager);
        packageDetailAdapter = new PackageDetailAdapter(getActivity(), R.layout.item_package_detail, detailBeans);
        rvPackageDetail.setAdapter(packageDetailAdapter);
    }

    @Override
    protected void reqData() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        myPackagePresenter.reqMyPackages(map);
    }

    private void reqMyPackageDetail(String id) {
        startLoading();
        Map<String, String> map = new HashMap<>();
        // The detail request is keyed by the package id sent as text, so id 12 becomes "12".
        map.put("id", id);
        myPackagePresenter.reqMyPackageDetail(map);
    }

    @Override
    public void reqMyPackages(MyPackageBean myPackageBean) {
        // Clearing and refilling keeps the adapter's list instance; a null bean or null detail
        // leaves it empty, which shows the empty state and sends no detail request.
        packageBeans.clear();
        if (myPackageBean != null && myPackageBean.getDetail() != null) {
            packageBeans.addAll(myPackageBean.getDetail());
        }
        myPackageAdapter.notifyDataSetChanged();
        if (packageBeans.size() == 0) {
            showEmpty();
            return;
        }
        // The first package's levels are shown at once.
        curIndex = 0;
        reqMyPackageDetail("" + packageBeans.get(0).getId());
    }

    @Override
    public void reqMyPackageDetail(MyPackageDetailBean detailBean) {
        // Same in-place refill for the levels; a null response simply empties the horizontal list.
        detailBeans.clear();
        if (detailBean != null && detailBean.getDetail() != null) {
            detailBeans.addAll(detailBean.getDetail());
        }
        packageDetailAdapter.notifyDataSetChanged();
        // The new items are laid out before their widths are read.
        handler.postDelayed(() -> {
            getScrollAttr();
            // Each newly loaded package starts scrolled back to the left edge, after its ranges
            // have been measured.
            animateScrollTo(scrollview, 0, 0);
        }, 500);
    }

    /**
     * Each value is how far its view can scroll: the background image width minus the screen
     * width, and the content width minus the scroll view's visible width (right minus left).
     * Example: a 2400 image on a 1920 screen gives 480; content 3000 in a view from 100 to 1380
     * gives 3000 - 1280 = 1720.
     */
    private void getScrollAttr() {
        bgSrollviewWidth = ivSrollviewBg.getWidth() - ScreenUtils.getScreenWidth();
        srollviewWidth = layoutScrollviewChild.getWidth() + scrollview.getLeft() - scrollview.getRight();
    }

    /**
     * The background follows the content in proportion to the two scroll ranges.
     */
    private void setScrollviewStatus() {
        // Returning true consumes every touch, so the background moves only through the scrollTo
        // calls below.
        bgSrollview.setOnTouchListener((view, event) -> true);
        scrollview.setScrollViewListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The guard skips scrolling while the content range is still 0, before the first
            // measurement, so nothing is divided by zero. With the ranges above, scrollX 860 gives
            // 860 * 480 / 1720 = 240, and the end at 1720 gives 480, the background's full range.
            if (srollviewWidth != 0) {
                bgSrollview.scrollTo(AppTools.divideCeil(scrollX * bgSrollviewWidth, srollviewWidth), 0);
            }
        });
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed measurement so it cannot touch the views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
