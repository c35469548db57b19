/*
 * Shows course categories as swipeable tabs, one page per category, and picks the starting tab
 * from the launching intent. initData reads the intent's id and type, shows the loading state and
 * asks the presenter for categories. The presenter answers through
 * reqCourseCategory(CourseCategoryBean), which fills the shared list, records the position of the
 * entry whose id matches, and builds tabs and pages from that list. Tab and page listeners keep
 * the TabLayout and ViewPager in step and restyle the selected tab. A delayed post then selects
 * the starting tab and shows the content. The status layout built in initView must exist before
 * initData calls showLoading.
 */
package com.belriza.chongdong.view.course.activity;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseFragmentPagerAdapter;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CourseCategoryBean;
import com.belriza.chongdong.view.course.fragment.CourseGoodsCategoryFragment;
import com.belriza.chongdong.view.course.impl.ICourseOfDayView;
import com.belriza.chongdong.view.course.presenter.CourseOfDayPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CourseOfDayActivity extends BaseDataActivity<ICourseOfDayView, CourseOfDayPresenter>implements ICourseOfDayView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.tlayout_courseOfDay)
    TabLayout tlayoutCourseOfDay;
    @BindView(R.id.viewpager_courseOfDay)
    ViewPager viewpagerCourseOfDay;
    private CourseOfDayPresenter courseOfDayPresenter;
    /**
     * Holds the category entries in server order; tab i, page i and list index i all refer to the
     * same entry.
     */
    private List<CourseCategoryBean.DataBean.ListBean> list = new ArrayList<>();
    private List<Fragment> fragments;
    private String type;
    /**
     * id comes from the intent and is used only to pick the starting tab. index is the list
     * position whose id matched it, and it keeps its previous value (0 at first) when nothing
     * matches.
     */
    private int id, index;
    /**
     * This main-thread handler runs the deferred tab selection; its pending callbacks are dropped
     * in onDestroy.
     */
    private Handler handler = new Handler();
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_courseofday;
    }

    @Override
    public CourseOfDayPresenter initPresenter() {
        courseOfDayPresenter = new CourseOfDayPresenter(this);
        return courseOfDayPresenter;
    }

    @Override
    public void initView() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText(R.string.title_courseOfDay);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        OverScrollDecoratorHelper.setUpOverScroll(viewpagerCourseOfDay);
        statusView = NetResultStatusView.getInstance(getActivity(),
                getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        // Retry empties the list and shows loading before requesting again, so the
                        // new response starts from an empty list.
                        list.clear();
                        showLoading();
                        reqCourseCategory();
                    }
                });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", 0);
        type = getIntent().getStringExtra("type");
        showLoading();
        reqCourseCategory();
    }

    public void reqCourseCategory() {
        Map<String, String> map = new HashMap<String, String>();
        // The request always sends the fixed category_id value "65"; the intent id is not sent.
        map.put("category_id", "65");
        courseOfDayPresenter.reqCourseCategory(map);
    }

    @Override
    public void reqCourseCategory(CourseCategoryBean bean) {
        if (bean.getCode() != 0) {
            ToastUtil.showToast(bean.getMsg());
        } else {
            list.clear();
            for (int i = 0; i < bean.getData().getList().size(); i++) {
                list.add(bean.getData().getList().get(i));
                if (bean.getData().getList().get(i).getId() == id) {
                    index = i;
                }
            }
            // An empty result returns before any tab or page is built, so the status layout keeps
            // its current state.
            if (list.isEmpty()) {
                return;
            }
            initTablayout();
            initViewPager();
        }
    }

    private void initTablayout() {
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tlayoutCourseOfDay.newTab();
            // Each tab gets a custom view from choose_icon_tab_bg. setStatus later looks up
            // tv_date and view_underline inside it, so that layout must contain both ids.
            View view = LayoutInflater.from(this).inflate(R.layout.choose_icon_tab_bg, null);
            TextView tv = view.findViewById(R.id.tv_date);
            tv.setText(list.get(i).getName());
            tab.setCustomView(view);
            tab.setCustomView(view);
            tlayoutCourseOfDay.addTab(tab);
        }
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Category ids are passed to each fragment as strings, so id 12 becomes "12". type is
            // passed unchanged to every page.
            fragments.add(CourseGoodsCategoryFragment.newInstance(list.get(i).getId() + "", type));
        }
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpagerCourseOfDay.setAdapter(adapter);
        // A limit of list.size() keeps every category page alive once it is created, so pages are
        // not recreated on swipe.
        viewpagerCourseOfDay.setOffscreenPageLimit(list.size());
        // Selecting a tab moves the pager and restyles the tabs. Unselect and reselect also
        // restyle, so the styling follows every tab event.
        tlayoutCourseOfDay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpagerCourseOfDay.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
        viewpagerCourseOfDay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This mirrors pager swipes onto the tabs without looping. Selecting a tab that is
                // already selected fires only onTabReselected, and setCurrentItem on the page
                // already shown raises no new onPageSelected.
                tlayoutCourseOfDay.getTabAt(i).select();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs 20 ms later on the main thread. The first tab added is selected automatically, so
        // for index 0 this select fires onTabReselected, which still calls setStatus. For index 2
        // it fires onTabSelected, which also moves the pager to page 2. Only after that does the
        // content replace the loading view.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tlayoutCourseOfDay.getTabAt(index).select();
                showContent();
            }
        }, 20);
    }

    /**
     * Walks every tab. The tab at the given position gets 17 sp text and a visible underline; all
     * others get 15 sp text and an invisible underline that still keeps its space.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tlayoutCourseOfDay.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                TextView tv = tlayoutCourseOfDay.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv.setTextSize(17);
                tlayoutCourseOfDay.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                tlayoutCourseOfDay.getTabAt(i).getCustomView().findViewById(R.id.view_underline)
                        .setVisibility(View.INVISIBLE);
                TextView tv = tlayoutCourseOfDay.getTabAt(i).getCustomView().findViewById(R.id.tv_date);
                tv.setTextSize(15);
            }
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void showContent() {
        statusLayout.showContent();

    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops the deferred selection from touching views after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
