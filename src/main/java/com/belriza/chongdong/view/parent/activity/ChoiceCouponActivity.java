/*
 * Shows the user's coupons in two swipeable tabs, usable and unusable, and returns the chosen one
 * to the caller. The goods id and amount from the starting Intent go to two
 * ChoiceCouponTabFragment pages. A fragment reports a pick through choiceCouponResult, which
 * stores a copy. A pair of listeners keeps tabs and pages in step, and setStatus restyles the tab
 * strip. On submit, the shared SelectedCouponBean singleton decides the result code, and the
 * singleton is cleared when the activity is destroyed.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookPagerAdapter;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.CouponBean;
import com.belriza.chongdong.view.parent.SelectedCouponBean;
import com.belriza.chongdong.view.parent.fragment.ChoiceCouponTabFragment;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 选择优惠券
 */

public class ChoiceCouponActivity extends BaseCommenActivity implements ChoiceCouponTabFragment.ChoiceCouponCallBack {
    private static String TAG = "ChoiceCouponActivity-";
    private boolean isDark;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tb_coupon)
    TabLayout tbCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.iv_moneyQuestion)
    ImageView ivMoneyQuestion;


    /**
     * Holds the copy made in choiceCouponResult. It is null until a fragment reports a pick, and
     * it is what the submit branch puts into the result Intent.
     */
    private CouponBean couponBean;
    String goodsId = "";
    String amoundFinalTotal = "";
    /**
     * Tab labels. The list's size also sets the adapter's page count and guards the initial
     * styling.
     */
    private List<String> list = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();


    @Override
    public int getLayoutId() {
        // Both extras are passed on to the fragments in initViewPager. A missing extra replaces
        // the empty default with null.
        goodsId = getIntent().getStringExtra("goods_id");//商品id
        amoundFinalTotal = getIntent().getStringExtra("amoundFinalTotal");//用于不可选的判断金额
        return R.layout.activity_choice_coupon;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.text_my_coupon));
        ImmersionBar.with(this).
                transparentStatusBar() //透明状态栏，不写默认透明色
                .statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setText(R.string.text_myCoupon);

        initTablayout();
        initViewPager();
    }

    private void initTablayout() {
        list.add("可用代金券");
        list.add("不可用代金券");
        // Clears existing tabs first, so the strip holds exactly one tab per label.
        tbCoupon.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tbCoupon.newTab();
            // Each tab gets its own inflated view. setStatus later looks up tv_date and
            // view_underline in it, so choose_icon_tab_bg must contain both ids.
            View view = LayoutInflater.from(this).inflate(R.layout.choose_icon_tab_bg, null);
            TextView tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_date.setText(list.get(i));
            tab.setCustomView(view);
            tbCoupon.addTab(tab);
        }
    }

    private void initViewPager() {
        // The order must match the labels: index 0 shows usable coupons and index 1 shows unusable
        // ones.
        fragments = new ArrayList<Fragment>();
        // 一个页面Fragment
        fragments.add(ChoiceCouponTabFragment.newInstance(ChoiceCouponTabFragment.available_status, goodsId, amoundFinalTotal));
        fragments.add(ChoiceCouponTabFragment.newInstance(ChoiceCouponTabFragment.unavailable_status, goodsId, amoundFinalTotal));
        // The page count comes from the label list, which is 2 here, matching the two fragments.
        ReadBookPagerAdapter adapter = new ReadBookPagerAdapter(fragments, list.size(), getSupportFragmentManager());
        vpCoupon.setAdapter(adapter);
        // With the limit equal to the fragment count, both pages stay alive and are not rebuilt
        // when the user switches tabs.
        vpCoupon.setOffscreenPageLimit(fragments.size());
        //设置滑动的阻尼动画
        OverScrollDecoratorHelper.setUpOverScroll(vpCoupon);
        //Tablayout中添加事件
        tbCoupon.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab tap moves the pager to the matching page, then restyles the strip from the
                // chosen tab.
                vpCoupon.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // setStatus highlights whichever tab it is given, so this briefly highlights the
                // tab being left. TabLayout then reports the new tab, and onTabSelected restyles
                // from it.
                setStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //将下面的viewpager和上面的tablayout做一个监听

        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // 页面被选择了
            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab. If that tab is already selected, TabLayout
                // calls only onTabReselected, which is empty, so the two listeners do not keep
                // calling each other.
                tbCoupon.getTabAt(position).select();
            }

            // 页面滚动的时候调用的方法
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // 页面状态改变的时候调用，state的值有三种：
            // 0: STATE_IDLE，默认空闲状态
            // 1: STATE_DRAGGING，开始拖动
            // 2: STATE_SETTLING，拖动结束
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //在viewpager和tablayout创建完成时设置第一个tab选中状态
        if (list.size() > 0) {
            // TabLayout selected the first tab when it was added, before the listener existed. Its
            // style is therefore applied here by hand.
            setStatus(tbCoupon.getTabAt(0));
        }


    }

    /**
     * 设置选中和没选中状态下tab大小
     *
     * @param tab
     */
    private void setStatus(TabLayout.Tab tab) {
        // Selecting tab 1 gives it 16sp text and a visible underline, while tab 0 gets 12sp text
        // and an INVISIBLE underline. INVISIBLE keeps its space, so the tabs do not shift.
        for (int i = 0; i < tbCoupon.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv_date = (TextView) tbCoupon.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tbCoupon.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                tbCoupon.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
                TextView tv_date = (TextView) tbCoupon.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv_date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_submit,R.id.iv_moneyQuestion})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                //点击之后要传一个值
                //回退需要将选择的优惠券值传递过去
                if (SelectedCouponBean.getInstant().getCoupon_id() == 0
                        && TextUtils.isEmpty(SelectedCouponBean.getInstant().getName())
                        && TextUtils.isEmpty(SelectedCouponBean.getInstant().getAmount())) {//没有选择优惠券
                    // The singleton counts as holding no coupon when coupon_id is 0 and both name
                    // and amount are empty. In that case the result is code 4 with an empty
                    // Intent.
                    setResult(4, new Intent());
                    finish();
                } else {
                    // Otherwise the result is code 2, with the copy from choiceCouponResult under
                    // the "couponbean" extra.
                    Intent intent = new Intent();
                    intent.putExtra("couponbean", couponBean);
                    setResult(2, intent);
                    finish();
                }

                break;
            case R.id.iv_moneyQuestion:
                //去H5页面
                Intent intent = new Intent(this, X5WebviewActivity.class);
                // Opens X5WebviewActivity with the fixed "id" extra "23".
                intent.putExtra("id", "23");
                startActivity(intent);

                break;
        }

    }

    @Override
    public void startLoading() {
        // Only delegates to the base class.
        super.startLoading();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The light-status-bar flag and the status placeholder colour 0 are reapplied on every
        // return to the foreground.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewStatus, 0);
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        // Clearing the singleton here means the next time this screen opens, the submit check
        // starts with no coupon chosen.
        SelectedCouponBean.getInstant().clearBean();//退出时清空该bean的值
        super.onDestroy();
    }


    /**
     * 选择优惠券界面回调
     *
     * @param couponBean
     */
    @Override
    public void choiceCouponResult(CouponBean couponBean) {
        //保存一份新的对象
        this.couponBean = new CouponBean(couponBean.getCoupon_id(), couponBean.getCoupon_outer_id(),
                couponBean.getType_id(), couponBean.getType_name(), couponBean.getPlatform_id(),
                couponBean.getPlatform_name(), couponBean.getAmount(), couponBean.getName(),
                couponBean.getEnd_time(), couponBean.getCurrent_time(),
                couponBean.getLimit(), couponBean.getGoods_ids(), couponBean.getType_unavailable());

    }
}
