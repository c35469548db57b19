/*
 * Shows the course packs for one discipline_id in a horizontally scrolling RecyclerView, with two
 * layouts chosen by DensityUtil.isSmallScreenSize: one row on small screens and a two-row grid
 * otherwise. initView reads the intent extras and builds the status layout; on larger screens it
 * also adds a scroll listener that shows or hides the back-to-top button. initData creates the
 * adapter over packInfoBeans and sends the request to the presenter, which answers through
 * reqLandMyCourseBagList2. That callback refills the shared list in place and saves the pack id,
 * sku id, name and type that the details button uses later.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean2;
import com.belriza.chongdong.view.landplan.adapter.MyCourseBagListAdapter2;
import com.belriza.chongdong.view.landplan.impl.ILandMyCourseListView2;
import com.belriza.chongdong.view.landplan.presenter.LandMyCourseListPresenter2;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandMyCourseListActivity extends BaseDataActivity<ILandMyCourseListView2,
        LandMyCourseListPresenter2>  implements ILandMyCourseListView2{
    @BindView(R.id.tv_pack_name)
    TextView tvPackName;
    @BindView(R.id.bgSrollview)
    CustomHorizontalScrollView bgSrollview;
    @BindView(R.id.rl_container)
    RelativeLayout rlContainer;
    @BindView(R.id.rv_courses)
    RecyclerView rvCourses;
    @BindView(R.id.iv_backTop)
    ImageView ivBackTop;
    @BindView(R.id.bg_list_view)
    RelativeLayout bgListView;


    /**
     * Wraps rlContainer so the content, retry, empty and loading views can be switched in place of
     * it.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private MyCourseBagListAdapter2 myCourseBagListAdapter2;
    /**
     * This exact list instance is handed to the adapter, so it must be changed in place (clear and
     * addAll) and never replaced, or the adapter keeps showing the old list.
     */
    private List<MyCourseBagListBean2.PackInfoBean> packInfoBeans;
    private int discipline_id;
    /**
     * The empty default is overwritten in initView by getStringExtra, which yields null when the
     * extra is missing.
     */
    private String link="";

    /**
     * A value of 2 sends the details button to CoursePackageActivity; every other value opens
     * CourseDetailActivity.
     */
    private int pack_type;
    /**
     * These fields keep 0 or empty text until a non-null response arrives, so a tap on details
     * before then passes "0" as the ids.
     */
    private int packGoodsId;
    private String packGoodsName="";
    private int skuId;

    /**
     * Puts discipline_id and link into the intent under the keys that initView reads back.
     */
    public static void startLandMyCourseListActivity(Context context, int discipline_id,String link) {
        LogUtils.e("已购课程包二级页面-startLandMyCourseListActivity-link",""+link);
        Intent intent = new Intent(context, LandMyCourseListActivity.class);
        intent.putExtra("discipline_id", discipline_id);
        intent.putExtra("link", link);
        context.startActivity(intent);
    }

    @Override
    public LandMyCourseListPresenter2 initPresenter() {
        return new LandMyCourseListPresenter2(this);
    }

    @Override
    public int getLayoutId() {
        // Both layouts must contain every id bound for this activity, because the same bindings
        // are used for either one.
        return DensityUtil.isSmallScreenSize(Global.mContext)?  R.layout.activity_land_my_course_list:  R.layout.activity_land_my_course_list_pad;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the extra is absent, and that value is still sent in the request.
        discipline_id = getIntent().getIntExtra("discipline_id", 0);
        link = getIntent().getStringExtra("link");
        LogUtils.e("已购课程包二级页面-link",""+link);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // Retry shows the loading state, then sends the same request again with the saved
        // discipline_id.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqMyCourseBagList2();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(rlContainer)
                .setStatusView(statusView)
                .build();
        // On small screens no listener is set, so this code never shows ivBackTop there.
        if (!DensityUtil.isSmallScreenSize(Global.mContext)) {
            // With a screen width of 1080 the threshold is 1620: scrolling right to x=1700 shows
            // the button, and scrolling left to x=1500 hides it. When x equals oldx, the else
            // branch runs.
            bgSrollview.setScrollViewListener((scrollView, x, y, oldx, oldy) -> {
                if(x>oldx){
                    if (x > 1.5*ScreenUtils.getScreenWidth() ) {
                        // The visibility checks skip setVisibility calls when the button is
                        // already in the wanted state.
                        if(ivBackTop.getVisibility() == View.GONE){
                            ivBackTop.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if (x < 1.5*ScreenUtils.getScreenWidth() ) {
                        if(ivBackTop.getVisibility() == View.VISIBLE){
                            ivBackTop.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        // Created before the adapter so the adapter and the response callback share one list.
        packInfoBeans = new ArrayList<>();
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
            rvCourses.setLayoutManager(linearLayoutManager);

            HashMap<String, Integer> map = new HashMap<>();
            // Small screens take the right spacing from a dimension resource, while the other
            // branch uses the fixed numbers 60 and 20.
            map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_25dp));
            rvCourses.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

            myCourseBagListAdapter2 = new MyCourseBagListAdapter2(this, R.layout.item_mycourse_bag_2,
                    packInfoBeans);

        } else {
            // Hidden from the start on larger screens, and the response callback keeps it hidden
            // there.
            bgListView.setVisibility(View.GONE);
            rvCourses.getLayoutParams();
            // Two rows that scroll sideways, filled column by column.
            rvCourses.setLayoutManager(new GridLayoutManager(this,2,GridLayoutManager.HORIZONTAL, false));

            HashMap<String, Integer> map = new HashMap<>();
            map.put("right_decoration", 60);
            map.put("top_decoration", 20);
            rvCourses.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));

            myCourseBagListAdapter2 = new MyCourseBagListAdapter2(this, R.layout.item_mycourse_bag_2_pad,
                    packInfoBeans);

        }

        rvCourses.setAdapter(myCourseBagListAdapter2);

        // Sent last, after the adapter is attached, so the callback's notifyDataSetChanged has an
        // adapter to update.
        reqMyCourseBagList2();

    }

    /**
     * The request carries only discipline_id; it is called once from initData and again on each
     * retry.
     */
    private void reqMyCourseBagList2() {
        Map<String, Object> map = new HashMap<>();
        map.put("discipline_id", discipline_id);
        presenter.reqLandMyCourseBagList2(map);
    }

    @Override
    public void reqLandMyCourseBagList2(MyCourseBagListBean2 myCourseBagListBean) {
        if (myCourseBagListBean != null) {
            packGoodsId = myCourseBagListBean.getPack_goods_id();
            skuId = myCourseBagListBean.getPack_sku_id();
            packGoodsName = myCourseBagListBean.getPack_name();

            tvPackName.setText(myCourseBagListBean.getPack_name());
            pack_type = myCourseBagListBean.getPack_type();
            packInfoBeans.clear();
            packInfoBeans.addAll(myCourseBagListBean.getPack_info());
            // bgListView is shown only on a small screen with at least one pack; an empty list
            // hides it on any screen.
            if(myCourseBagListBean.getPack_info().size()>0) {
                if (DensityUtil.isSmallScreenSize(Global.mContext)) {
                    bgListView.setVisibility(View.VISIBLE);
                } else {
                    bgListView.setVisibility(View.GONE);
                }
            }else{
                bgListView.setVisibility(View.GONE);
            }

            // Must come after the list is refilled, so the adapter redraws with the new items.
            myCourseBagListAdapter2.notifyDataSetChanged();
        } else {
            bgListView.setVisibility(View.GONE);
        }
    }



    @OnClick({R.id.iv_back, R.id.iv_course_details,R.id.iv_backTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_course_details:
                LogUtils.e("已购课程包二级页面-link",""+link);

                // Ids are turned into strings with "" + value, because both target screens take
                // them as text.
                if(pack_type==2){
                    Intent intent = new Intent(this, CoursePackageActivity.class);
                    intent.putExtra("goods_name", packGoodsName);
                    intent.putExtra("goods_id", ""+packGoodsId);
                    startActivity(intent);
                }else {
                    // Passes the link from the intent and the tag "land_my_course_list" along with
                    // the saved pack and sku ids.
                    CourseDetailActivity.openCourseDetailActivity2(this,
                            "" + packGoodsId, packGoodsName,
                            "FROM_NOT_FREE_READ_TAB", "" + skuId,
                            link, "land_my_course_list");
                }
                break;

            case R.id.iv_backTop:
                // Animates the horizontal scroll view back to its start, which hides the button
                // again through the scroll listener.
                scrollToPosition(0,0);
                break;
            default:
                break;
        }
    }

    /**
     * Animates scrollX and scrollY of bgSrollview together over 700 ms; the ObjectAnimator calls
     * the view's setScrollX and setScrollY for each frame.
     */
    public void scrollToPosition(int x,int y) {

        ObjectAnimator xTranslate = ObjectAnimator.ofInt(bgSrollview, "scrollX", x);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(bgSrollview, "scrollY", y);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(xTranslate,yTranslate);
        animatorSet.start();
        // Every callback here is empty, so the listener, added after start, has no effect on the
        // animation.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the base class setting is applied again after returning from
        // another screen.
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clears any loading indicator when the screen is no longer visible, so it is not left
        // spinning.
        stopLoading();
    }

    @Override
    public void showContent() {
        // Each show method stops the loading indicator before switching the status layout.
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
        // Even the loading state stops the previous indicator first, so two loading indicators
        // never overlap.
        stopLoading();
        statusLayout.showLoading();
    }

}
