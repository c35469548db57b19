/*
 * Shows the user's orders as three tabs, each paired with an OrderFragment. The tab titles in list
 * and the fragments in fragments are matched by index. The TabLayout and ViewPager keep each other
 * in sync through two listeners, and setStatus restyles the custom tab views so the selected tab
 * is larger and underlined. The activity also answers event 189 on the default EventBus by posting
 * event 190.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookPagerAdapter;
import com.belriza.chongdong.view.parent.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description  : 订单
 */
public class OrderActivity extends BaseCommenActivity {
    //控件
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.tlayout_order)
    TabLayout tlayoutOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    //数据
    private List<String> list = new ArrayList<>();
    /**
     * Holds one fragment per tab, in the same order as list. It is replaced with a new list in
     * initViewPager.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView() {
        // Sets a white status bar with dark icons, which matches the black back icon set in
        // initData.
        StatusBarUtils.setWindowStatusBarColor(this,R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_myOrder);
        initTablayout();
        initViewPager();
    }

    /**
     * 初始化tablayout
     */
    private void initTablayout() {
        // The tabs are built from these titles, so initTablayout must run before initViewPager,
        // which reads list.size().
        list.add("全部");
        list.add("待支付");
        list.add("已完成");
        tlayoutOrder.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tlayoutOrder.newTab();
            // Each tab uses a custom view whose tv_date and view_underline children setStatus
            // later restyles.
            View view = LayoutInflater.from(this).inflate(R.layout.choose_icon_tab_bg, null);
            TextView tvContent = view.findViewById(R.id.tv_date);
            tvContent.setText(list.get(i));
            tab.setCustomView(view);
            tlayoutOrder.addTab(tab);
        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        fragments = new ArrayList<>();
        // Each fragment gets an order-status argument ("0", "1", "4") for the tab at the same
        // index. For example, the second tab, 待支付, gets "1".
        fragments.add(OrderFragment.newInstance("0"));
        fragments.add(OrderFragment.newInstance("1"));
        fragments.add(OrderFragment.newInstance("4"));
        // The page count passed in is list.size(), which is 3 here and so matches the three
        // fragments.
        ReadBookPagerAdapter dataAdapter = new ReadBookPagerAdapter(fragments, list.size(), getSupportFragmentManager());
        vpOrder.setAdapter(dataAdapter);
        // A limit of 3 keeps all three fragments alive, so switching tabs does not recreate them.
        vpOrder.setOffscreenPageLimit(fragments.size());
        OverScrollDecoratorHelper.setUpOverScroll(vpOrder);

        // Picking a tab moves the pager and restyles both the newly selected tab and the one it
        // replaced.
        tlayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpOrder.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpOrder.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping selects the matching tab. When the tab is already selected, TabLayout
                // reports a reselection, which does nothing here, so the two listeners do not
                // loop.
                tlayoutOrder.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // 默认选中
        if (list.size() > 0) {
            // The first tab was selected automatically when it was added, before this listener
            // existed, so its styling is applied by hand.
            setStatus(tlayoutOrder.getTabAt(0));
        }
    }

    /**
     * 设置状态
     *
     * @param tab 选中的tab
     */
    private void setStatus(TabLayout.Tab tab) {
        // Whichever tab is passed, the loop restyles every tab. For example, setStatus(tab 1)
        // makes tab 1 16sp with a visible underline, and tabs 0 and 2 12sp with the underline set
        // INVISIBLE, so they keep their layout space.
        for (int j = 0; j < tlayoutOrder.getTabCount(); j++) {
            if (j == tab.getPosition()) {
                TextView textView = tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.tv_date);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
                TextView textView = tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.tv_date);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent msg) {
        // An event of type 189 is answered by posting type 190 with no payload. The handler runs
        // on the main thread.
        if (msg.getType() == 189) {
            EventBus.getDefault().post(new BaseEvent<>(190, null));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }
}
