/*
 * Shows course categories as a row of tabs above a ViewPager of MyCourseDetailFragment pages, with
 * the data loaded through MyCoursePresenter. initView wraps the content in a StatusLayout, and
 * initData shows loading and asks the presenter for categories. The reqMyCourseCategory callback
 * fills list and rebuilds tabs and pages from it, so tab i and page i both come from list element
 * i. Tab taps and page swipes drive each other through two listeners, and curIdx remembers the
 * last category other than id 96. Choosing the id-96 category opens CommenWebviewActivity and then
 * relies on a delayed runnable to jump back to curIdx.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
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
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;
import com.belriza.chongdong.view.parent.impl.IMyCourseView;
import com.belriza.chongdong.view.parent.presenter.MyCoursePresenter;
import com.belriza.chongdong.view.plan.MyCourseCategoryBean;
import com.belriza.chongdong.view.plan.fragment.MyCourseDetailFragment;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MyCourseActivity extends BaseDataActivity<IMyCourseView, MyCoursePresenter> implements IMyCourseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.tlayout_course)
    TabLayout tlayoutCourse;
    @BindView(R.id.vp_course)
    ViewPager vpCourse;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    /**
     * Created in initView; the show* methods use it, so they must not run before initView.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private MyCoursePresenter myCoursePresenter;

    /**
     * fragments and list stay index-aligned, because initViewPager builds one fragment per list
     * element in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<MyCourseCategoryBean.DataBean.TotalcategoryBean> list = new ArrayList<>();
    /**
     * Posts runnable on the main thread; onDestroy clears everything still pending on it.
     */
    private Handler handler = new Handler();
    /**
     * Position of the last selected category other than id 96. It starts at 0, so the jump-back
     * returns to the first tab until the user picks another category.
     */
    private int curIdx;

    @Override
    public MyCoursePresenter initPresenter() {
        myCoursePresenter = new MyCoursePresenter(this);
        return myCoursePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycourse;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry shows loading again and repeats the same category request that initData makes.
        statusView = NetResultStatusView.getInstance(this.getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqMyCourseCategory();
            }
        });
        // StatusLayout switches between layoutContainer and statusView's loading, retry and empty
        // states.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvGlobalTitle.setText(R.string.text_myCourses2);
        showLoading();
        reqMyCourseCategory();
    }

    private void reqMyCourseCategory() {
        // The request carries no parameters; the result arrives in
        // reqMyCourseCategory(MyCourseCategoryBean).
        HashMap<String, String> params = new HashMap<>();
        myCoursePresenter.reqMyCourseCategory(params);
    }

    private void initTablayout() {
        // Existing tabs are removed first, so a reload after retry replaces the set instead of
        // appending a second one.
        tlayoutCourse.removeAllTabs();
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tlayoutCourse.newTab();
            // Each tab uses a custom view whose tv_date shows the category name; setStatus later
            // resizes that same tv_date and toggles view_underline.
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
            ((TextView) tabView.findViewById(R.id.tv_date)).setText(list.get(i).getName());
            tab.setCustomView(tabView);
            tlayoutCourse.addTab(tab);
        }
    }

    private void initViewPager() {
        // Cleared so the adapter gets exactly one fragment per current category.
        fragments.clear();
        for (int i = 0; i < list.size(); i++) {
            fragments.add(MyCourseDetailFragment.newInstance(String.valueOf(list.get(i).getId())));
        }
        // Removing before adding keeps pageChangeListener registered only once when this runs
        // again after a reload; the pair below repeats this with the same result.
        vpCourse.removeOnPageChangeListener(pageChangeListener);
        vpCourse.addOnPageChangeListener(pageChangeListener);
        OverScrollDecoratorHelper.setUpOverScroll(vpCourse);
        BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, null);
        vpCourse.setAdapter(adapter);
        // The offscreen limit equals the category count, so every page stays alive; with 5
        // categories, all 5 fragments are kept.
        vpCourse.setOffscreenPageLimit(list.size());

        tlayoutCourse.addOnTabSelectedListener(tabSelectedListener);
        vpCourse.removeOnPageChangeListener(pageChangeListener);
        vpCourse.addOnPageChangeListener(pageChangeListener);
        // Styles the first tab as selected; when there are no categories there is no tab to style,
        // so this step is skipped.
        if (list.size() > 0) {
            setStatus(tlayoutCourse.getTabAt(0));
        }
    }

    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Category id 96 opens the web page instead of showing a pager page. curIdx is left
            // unchanged, so the runnable returns to the previous category 500 ms later.
            if (list.get(tab.getPosition()).getId() == 96) {
                setStatus(tab);
                handler.removeCallbacksAndMessages(runnable);
                handler.postDelayed(runnable, 500);
                Intent intent1 = new Intent(MyCourseActivity.this, CommenWebviewActivity.class);
                intent1.putExtra("id", "31");
                startActivity(intent1);
            } else {
                // setCurrentItem triggers onPageSelected, which selects this same tab again; that
                // call reaches onTabReselected, which only restyles the tabs.
                curIdx = tab.getPosition();
                vpCourse.setCurrentItem(tab.getPosition());
                setStatus(tab);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // TabLayout reports the old tab as unselected before it reports the new one as
            // selected, so the later setStatus call from onTabSelected decides the final styling.
            setStatus(tab);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setStatus(tab);
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swiping onto the id-96 page gets the same handling as tapping its tab: the web page
            // opens and the view jumps back after 500 ms.
            if (list.get(position).getId() == 96) {
                handler.removeCallbacksAndMessages(runnable);
                handler.postDelayed(runnable, 500);
                Intent intent1 = new Intent(MyCourseActivity.this, CommenWebviewActivity.class);
                intent1.putExtra("id", "31");
                startActivity(intent1);
            } else {
                curIdx = position;
                // Keeps the tab row in step with swipes; the onTabSelected that follows moves the
                // pager to the position it is already on.
                tlayoutCourse.getTabAt(position).select();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //跳回之前选中的分类
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Restores both pager and tabs to curIdx and restyles them, undoing the move onto the
            // id-96 category.
            vpCourse.setCurrentItem(curIdx);
            tlayoutCourse.getTabAt(curIdx).select();
            setStatus(tlayoutCourse.getTabAt(curIdx));
        }
    };

    private void setStatus(TabLayout.Tab tab) {
        // Loops over all tabs: the tab at the given position gets 16sp text and a visible
        // underline, and every other tab gets 12sp text and an invisible one. INVISIBLE keeps the
        // underline's space, so tab heights do not change.
        for (int i = 0; i < tlayoutCourse.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                ((TextView) tlayoutCourse.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tlayoutCourse.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
            } else {
                ((TextView) tlayoutCourse.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tlayoutCourse.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_parent_school})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_parent_school:
                // tv_parent_school opens the same web page, with the same "id" extra, as the id-96
                // category.
                Intent intent = new Intent(this, CommenWebviewActivity.class);
                intent.putExtra("id", "31");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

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
    public void reqMyCourseCategory(MyCourseCategoryBean myCourseCategoryBean) {
        // Only code 0 is handled; for any other code, list, tabs and pages stay as they were.
        if (myCourseCategoryBean.getCode() == 0) {
            list.clear();
            // Copies the categories one by one into list, which was just emptied, replacing the
            // previous set.
            for (int i = 0; i < myCourseCategoryBean.getData().getTotalcategory().size(); i++) {
                list.add(myCourseCategoryBean.getData().getTotalcategory().get(i));
            }
            // initTablayout and initViewPager both read list, so they must run after it is
            // refilled above.
            showContent();
            initTablayout();
            initViewPager();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback so runnable cannot touch the pager or tabs after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
