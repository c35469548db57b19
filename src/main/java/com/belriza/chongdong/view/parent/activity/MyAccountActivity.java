/*
 * Shows three account tabs over a ViewPager holding coins, diamonds and award fragments, and keeps
 * the two in step in both directions. initTablayout fills list with the tab labels and custom tab
 * views. initViewPager then builds the pager with list.size() pages, so the two must run in that
 * order. setStatus restyles every tab each time the selection changes.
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
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookPagerAdapter;
import com.belriza.chongdong.view.parent.fragment.AwardFragment;
import com.belriza.chongdong.view.parent.fragment.CoinsFragment;
import com.belriza.chongdong.view.parent.fragment.DiamondsFragment;

import java.util.ArrayList;
import java.util.List;

/*
* 家长中心-我的账户
* */
public class MyAccountActivity extends BaseCommenActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.tlayout_order)
    TabLayout tlayoutOrder;
    @BindView(R.id.vp_myAccount)
    ViewPager vpMyAccount;
    /**
     * Tab labels; the size of this list also serves as the pager's page count.
     */
    private List<String> list = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaccount;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_myAccount);
        initTablayout();
        initViewPager();
    }

    private void initTablayout() {
        list.add("虫洞币");
        list.add("虫洞钻");
        list.add("奖金");
        // Clears any tabs already in the layout before adding the three custom ones.
        tlayoutOrder.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tlayoutOrder.newTab();
            View view = LayoutInflater.from(this).inflate(R.layout.choose_icon_tab_bg, null);
            ((TextView) view.findViewById(R.id.tv_date)).setText(list.get(i));
            tab.setCustomView(view);
            tlayoutOrder.addTab(tab);
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(CoinsFragment.newInstance());
        fragments.add(DiamondsFragment.newInstance());
        fragments.add(AwardFragment.newInstance());
        // The page count comes from list, not from fragments; both hold three entries here.
        ReadBookPagerAdapter adapter = new ReadBookPagerAdapter(fragments, list.size(), getSupportFragmentManager());
        vpMyAccount.setAdapter(adapter);
        // A limit of 3 keeps every fragment alive while switching tabs.
        vpMyAccount.setOffscreenPageLimit(fragments.size());
        tlayoutOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpMyAccount.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restyles as if the outgoing tab were selected. TabLayout reports the unselect
                // before the select, so the following onTabSelected call decides the final look.
                setStatus(tab);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpMyAccount.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab that is already current only fires onTabReselected, which is
                // empty, so the tab layout and the pager do not keep calling each other.
                tlayoutOrder.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first tab added is selected before the listener exists, so its highlight has to be
        // set here by hand.
        if (list.size() > 0) {
            setStatus(tlayoutOrder.getTabAt(0));
        }

    }

    /**
     * With tab 1 chosen, tab 1 gets 16sp text and a visible underline, while tabs 0 and 2 get 12sp
     * text and a hidden underline; INVISIBLE keeps the underline's space.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int j = 0; j < tlayoutOrder.getTabCount(); j++) {
            if (j == tab.getPosition()) {
                ((TextView) tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
                ((TextView) tlayoutOrder.getTabAt(j).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
