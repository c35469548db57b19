/*
 * Shows the age plans as a pager of cards and starts on the card whose age id matches the "age_id"
 * intent extra. initData reads that id and asks the presenter for data. The presenter's answer
 * arrives in reqLandPlanAge(bean), which fills dataBeans, finds the start index and builds the
 * pager. On each page change the cover fades and, after a delay, the background and card
 * animations follow. The adapter's plan callback pages to a tapped card; a second tap on the
 * current card either just finishes, or saves that plan and returns it with result code 242.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.BarHide;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AnimUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.view.landplan.LandPlanAgeBean;
import com.belriza.chongdong.view.landplan.adapter.ChangPlanAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandPlanAgeView;
import com.belriza.chongdong.view.landplan.presenter.LandPlanAgePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陆上Age计划列表查询
 */
public class LandPlanAgeActivity extends BaseDataActivity<ILandPlanAgeView, LandPlanAgePresenter> implements ILandPlanAgeView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.vp_all_plan)
    ViewPager vpAllPlan;

    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    @BindView(R.id.iv_bg_age)
    ImageView ivBgAge;

    @BindView(R.id.layout_cover_age)
    RelativeLayout layoutCoverAge;

    private ChangPlanAdapter changPlanAdapter;
    /**
     * Index of the current page. It is set from the matching age id, updated on every page
     * selection, and compared with tapped positions in the plan callback; it stays 0 if no id
     * matches on the first load.
     */
    int initIndex;

    /**
     * One cover image per page; its length of five also bounds the loops over pager children and
     * sets the offscreen limit.
     */
    private int[] mPics;

    private List<LandPlanAgeBean.ResourceBean> dataBeans = new ArrayList<>();

    private LandPlanAgePresenter landPlanAgePresenter;
    private String ageId;
    /**
     * Bound to the thread that creates the activity; carries the delayed page-change work and the
     * first animation pass, and is emptied and nulled in onDestroy.
     */
    Handler handler = new Handler();
    /**
     * Pager's left edge plus the status bar height, handed to the adapter's constructor.
     */
    private int vipagerLeftDistance;


    @Override
    public LandPlanAgePresenter initPresenter() {
        landPlanAgePresenter = new LandPlanAgePresenter(this);
        return landPlanAgePresenter;
    }

    @Override
    public void initView() {
        ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_1_2);
    }

    @Override
    public void initData() {
        // ageId must be non-null, since reqLandPlanAge(bean) and the plan callback call equals on
        // it.
        ageId = getIntent().getStringExtra("age_id");
        startLoading();
        reqLandPlanAge();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public void reqLandPlanAge() {
        // Sends an empty parameter map; the response comes back through
        // reqLandPlanAge(LandPlanAgeBean).
        Map<String, String> mapparams = new HashMap<>();
        landPlanAgePresenter.reqLandPlanAge(mapparams);
    }

    @Override
    public void reqLandPlanAge(LandPlanAgeBean bean) {
        // Cleared before adding, so a repeated response does not duplicate pages.
        dataBeans.clear();
        dataBeans.addAll(bean.getResource());

        // Compares ageId with each age id turned into a string, and the first match wins. For
        // example, ageId "3" with items of ids 1 and 3 gives initIndex 1.
        for(int i=0;i<dataBeans.size();i++){
            if(ageId.equals(dataBeans.get(i).getAge_id()+"")){
                initIndex = i;
                break;
            }
        }

        // Computed before initViewPager because the adapter takes it as a constructor argument.
        vipagerLeftDistance = vpAllPlan.getLeft()+ ScreenUtils.getStatusBarHeight();
        initViewPager();
    }

    /**
     * 初始化多页面卡片
     */
    private void initViewPager() {
        mPics = new int[]{
                R.mipmap.iv_cover_chang_age_1_2,
                R.mipmap.iv_cover_chang_age_2_3,
                R.mipmap.iv_cover_chang_age_3_4,
                R.mipmap.iv_cover_chang_age_4_5,
                R.mipmap.iv_cover_chang_age_5_6,
        };
        changPlanAdapter = new ChangPlanAdapter(this, mPics, dataBeans, setPlanCallBack,vipagerLeftDistance);
        vpAllPlan.setAdapter(changPlanAdapter);
        // A limit equal to the page count keeps all five pages created, which the getChildAt loops
        // rely on.
        vpAllPlan.setOffscreenPageLimit(mPics.length);

        // 设置指定页面
        vpAllPlan.setCurrentItem(initIndex);
        // Called directly because the page listener is added afterwards, so this setCurrentItem
        // does not reach onPageSelected.
        setWindowBackGround(initIndex);

        vpAllPlan.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Updated at once, so a tap during the 400 ms delay is compared with the new page.
                initIndex = position;
                // 切换图片，改变计划数据
                AnimUtils.alphaChange(layoutCoverAge, 400);
                // Waits the same 400 ms given to the cover's alpha change before swapping the
                // background and animating cards.
                handler.postDelayed(() -> {

                    // 设置窗口背景
                    setWindowBackGround(position);
                    // 播放动画
                    ChangePlan(position);

                }, 400);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Deferred to a later main-thread turn. It tags every child "select" or "unselect", and
        // ChangePlan reads those tags.
        handler.post(() -> {
            // 切换图片播放动画
            for (int i = 0; i < mPics.length; i++) {
                View vi = vpAllPlan.getChildAt(i);
                RelativeLayout relativeLayout = vi.findViewById(R.id.layout_plan_detail);
                float height = relativeLayout.getHeight();
                if (i == initIndex) {
                    // 选中的图片
                    vi.setTag("select");
                    AnimUtils.translateScalIn(vi, relativeLayout, height, 200, 200);
                } else {
                    // 未选中
                    vi.setTag("unselect");
                    AnimUtils.translateScalOut(vi, relativeLayout, height, 200);
                }
            }
        });
        // Touches anywhere on the root are forwarded to the pager, so swipes outside its bounds
        // still page.
        layoutRoot.setOnTouchListener((v, event) -> vpAllPlan.dispatchTouchEvent(event));
    }

    /**
     * 计划切换动画
     */
    final void ChangePlan(int position) {
        // Only the page tagged "select" is animated out, so idle pages are left alone. Moving from
        // 1 to 2, child 2 scales in with delay 300, child 1 scales out and becomes "unselect", and
        // children 0, 3 and 4 are untouched.
        for (int i = 0; i < mPics.length; i++) {
            View vi = vpAllPlan.getChildAt(i);
            RelativeLayout relativeLayout = vi.findViewById(R.id.layout_plan_detail);
            int height = relativeLayout.getHeight();
            if (i == position) {
                // 播放动画
                AnimUtils.translateScalIn(vi, relativeLayout, height, 200, 300);
                vi.setTag("select");
            } else {
                if (vi.getTag().equals("select")) {
                    AnimUtils.translateScalOut(vi, relativeLayout, height, 200);
                    vi.setTag("unselect");
                }
            }
        }
    }

    /**
     * 设置背景图
     *
     * @param position 切换的图片 position
     */
    final void setWindowBackGround(int position) {
        // Order matches mPics; a position outside 0–4 leaves the background unchanged.
        switch (position) {
            case 0:
                ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_1_2);
                break;
            case 1:
                ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_2_3);
                break;
            case 2:
                ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_3_4);
                break;
            case 3:
                ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_4_5);
                break;
            case 4:
                ivBgAge.setImageResource(R.mipmap.iv_bg_chang_age_5_6);
                break;
        }
    }


    // |-----------------------计划选择的Callback-------------------------------------------]
    private ChangPlanAdapter.SetPlanCallBack setPlanCallBack = new ChangPlanAdapter.SetPlanCallBack() {
        @Override
        public void onSetPlan(int position) {
            LogUtils.e("landplanage","onSetPlan position:"+position+",initIndex:"+initIndex);
            // The first tap on another card only pages to it; tapping the card already showing
            // confirms it.
            if (initIndex != position) {// 选中的与当前的计划不同
                vpAllPlan.setCurrentItem(position);
            }else{// 选中的与当前的计划相同

                // Confirming the plan already in use closes the screen without setting a result.
                if(ageId.equals("" + dataBeans.get(position).getAge_id())){
                    finish();
                }else {
                    // Saves the chosen plan's week, day, SKU id, name and age id through SPUtils
                    // under these keys.
                    SPUtils.put(Global.mContext,"CURRENT_WEEK", dataBeans.get(position).getWeek());
                    SPUtils.put(Global.mContext,"CURRENT_DAY", dataBeans.get(position).getDay());
                    SPUtils.put(Global.mContext,"CURRENY_PLAN_GOODSSKUID", dataBeans.get(position).getGoods_sku_id() + "");
                    SPUtils.put(Global.mContext,"CURRENY_PLAN_NAME", dataBeans.get(position).getName());
                    SPUtils.put(Global.mContext,"CURRENY_PLAN_AGE_ID", dataBeans.get(position).getAge_id() + "");

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_sku_id", dataBeans.get(position).getGoods_sku_id() + "");
                    bundle.putString("age_id", dataBeans.get(position).getAge_id() + "");
                    bundle.putString("week", dataBeans.get(position).getWeek() + "");
                    bundle.putString("day", dataBeans.get(position).getDay() + "");
                    intent.putExtra("bundle", bundle);
                    // The caller receives every value as a string inside the "bundle" extra.
                    setResult(242, intent); //设置返回数据
                    finish();
                }
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Delivered on the main thread; an event of type 238 closes this screen.
        if (event.getType() == 238) {
            finish();
        }
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * showContent, showRetry, showEmpty and showLoading each only hide the loading indicator.
     */
    @Override
    public void showContent() {
        stopLoading();
    }

    @Override
    public void showRetry() {
        stopLoading();
    }

    @Override
    public void showEmpty() {
        stopLoading();
    }

    @Override
    public void showLoading() {
        stopLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_plan_age;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Recomputed whenever window focus changes.
        vipagerLeftDistance = vpAllPlan.getLeft() + ScreenUtils.getStatusBarHeight();
        // Reapplies the immersive fullscreen flags on every focus change, hiding the status and
        // navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(LandPlanAgeActivity.this)
                .transparentStatusBar()
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending delayed swaps and animation passes so none run against destroyed views.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        ImmersionBar.with(LandPlanAgeActivity.this).destroy();
    }
}
