/*
 * Shows a schedule of courses for one age id taken from the launching intent. initData asks the
 * presenter for the schedule, and reqDaysCourse(DaysCourseBean) handles the reply. On success it
 * builds up to five tabs and matching fragment pages from the returned tasks and links tab and
 * page selection in both directions. A StatusLayout wraps the content container and switches among
 * the loading, content, empty and retry views; the retry view sends the same request again.
 * initPresenter and initView must have run before initData, because the request uses the presenter
 * and every reply uses statusLayout.
 */
package com.belriza.chongdong.view.plan.activity;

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
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.adapter.ReadBookPagerAdapter;
import com.belriza.chongdong.view.plan.DaysCourseBean;
import com.belriza.chongdong.view.plan.fragment.DaysCourseFragment;
import com.belriza.chongdong.view.plan.impl.IDaysCourseView;
import com.belriza.chongdong.view.plan.presenter.DaysCoursePresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 文件描述：课表
 */

public class DaysCourseActivity extends BaseDataActivity<IDaysCourseView, DaysCoursePresenter>implements IDaysCourseView {

    /**
     * Set only in initPresenter; reqDaysCourse() calls it directly, so it must not be null when a
     * request is sent.
     */
    private DaysCoursePresenter daysCoursePresenter;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tlayout_learn_date)
    TabLayout tlayoutLearnDate;

    @BindView(R.id.vp_dayscourse)
    ViewPager vpDayscourse;

    @BindView(R.id.view_status)
    View viewStatus;

    private List<Fragment> fragments;

    private List<String> titles;

    private List<DaysCourseBean.DataBean.TasksBean.RecouseBean> tasksBeans=new ArrayList<>();

    StatusLayout statusLayout;

    NetResultStatusView statusView;

    /**
     * ageId is sent as the request's "id" parameter, and name only sets the title; both come from
     * intent extras and are null when an extra is absent.
     */
    private String ageId,name;
    /**
     * Holds the last code-0 reply, stored before the empty check, so it is kept even when that
     * reply has no tasks.
     */
    private DaysCourseBean daysCourseBean;

    /**
     * Copied from the reply's base section on each code-0 reply that has tasks; until then both
     * stay null, and getExpiredTime and getCurrentTime return null.
     */
    public String expiredTime,currentTime;

    @Override
    public DaysCoursePresenter initPresenter() {
        // Kept in a field as well as returned so that reqDaysCourse() can send requests without
        // going through the base class.
        daysCoursePresenter=new DaysCoursePresenter(this);
        return daysCoursePresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The retry view sends the request again with the current ageId and then shows the loading
        // state.
        statusView=NetResultStatusView.getInstance(getActivity(),getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqDaysCourse();
                showLoading();
            }
        });
        // The content view is layoutContainer; each show* call below swaps between it and
        // statusView.
        statusLayout=new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        ageId=getIntent().getStringExtra("age_id");
        name=getIntent().getStringExtra("name");
        ivBack.setImageResource(R.mipmap.icon_back_black);
        // Only an empty name picks the default title; a name such as "Math" gives "Math课表".
        tvGlobalTitle.setText("".equals(name)?"智能学习计划课表":name+"课表");
        reqDaysCourse();
        showLoading();
    }

    private void reqDaysCourse() {
        // Only the age id is sent, under the key "id".
        Map<String ,String>map=new HashMap<>();
        map.put("id",ageId);
        daysCoursePresenter.reqDaysCourse(map);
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
    public void reqDaysCourse(DaysCourseBean daysCourseBean) {
        // Code 0 is success. Code 1 does nothing, so whatever state was showing, such as loading,
        // stays. Any other code shows retry and toasts the server's message.
        switch (daysCourseBean.getCode()){
            case 0:
                showContent();
                this.daysCourseBean=daysCourseBean;
                // With no tasks the empty view replaces the content, and the tabs, pages and times
                // from any earlier reply stay as they were.
                if(daysCourseBean.getData().getTasks().size()==0){
                    showEmpty();
                    return;
                }
                expiredTime=daysCourseBean.getData().getBase().getExpired_at();
                currentTime=daysCourseBean.getData().getBase().getCurrent_at();
                initTablayout(daysCourseBean.getData().getTasks());
                initViewPager(daysCourseBean.getData().getTasks());
                break;
            case 1:
                break;
            default:
                showRetry();
                ToastUtil.showToast(daysCourseBean.getMsg());
                break;
        }



    }

    /**
     * Builds one tab per task for at most the first five tasks. Old tabs are removed first so a
     * later response does not append to them.
     */
    private void initTablayout(List<DaysCourseBean.DataBean.TasksBean> tasks) {
        tlayoutLearnDate.removeAllTabs();

        // The cap of five applies here and in initViewPager; with seven tasks only tasks 0 to 4
        // get a tab.
        for (int i=0;i<Math.min(5,tasks.size());i++){
            TabLayout.Tab tab=tlayoutLearnDate.newTab();

            View view= LayoutInflater.from(this).inflate(R.layout.choose_icon_tab_daycourse,null);
            TextView tv_data=view.findViewById(R.id.tv_date);
            TextView tv_num=view.findViewById(R.id.tv_course_num);
            tv_data.setText(tasks.get(i).getName());
            // Counts only resources whose id is not zero; resource ids 12, 0 and 7 give the label
            // "2节课".
            int curriculum_num=0;
            for (int j=0;j<tasks.get(i).getRecouse().size();j++){

                if(tasks.get(i).getRecouse().get(j).getId()!=0){
                    curriculum_num++;
                }
            }
            tv_num.setText(curriculum_num+"节课");
            tab.setCustomView(view);
            tlayoutLearnDate.addTab(tab);

        }

    }

    /**
     * Builds one page per task, at most five, to match the tabs. The adapter is given the same
     * count.
     */
    private void initViewPager(List<DaysCourseBean.DataBean.TasksBean> tasks) {
        // A fresh list on each call, so pages from an earlier reply are not reused.
        fragments=new ArrayList<>();
        for(int i=0;i<Math.min(5,tasks.size());i++){
            fragments.add(DaysCourseFragment.newInstance(tasks.get(i).getRecouse()));
        }
        ReadBookPagerAdapter readBookPagerAdapter=new ReadBookPagerAdapter(fragments,fragments.size(),getSupportFragmentManager());
        vpDayscourse.setAdapter(readBookPagerAdapter);
        // Uses the full task count, which can exceed the five built pages, so the pager keeps
        // every built page alive instead of recreating it on swipe.
        vpDayscourse.setOffscreenPageLimit(tasks.size());
        //为ViewPager添加越界回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(vpDayscourse);
        // Selecting a tab moves the pager, and onPageSelected below selects the tab, so swipes and
        // taps keep both widgets on the same index.
        tlayoutLearnDate.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpDayscourse.setCurrentItem(tab.getPosition());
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
        vpDayscourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // getTabAt relies on the tab and page counts matching; both are built from the same tasks.
                tlayoutLearnDate.getTabAt(position).select();
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The caller returns early on an empty task list, so here there is always a first tab.
        if (tasks.size()>0)
            setStatus(tlayoutLearnDate.getTabAt(0));
    }

    private void setStatus(TabLayout.Tab tab) {

        for (int i = 0; i < tlayoutLearnDate.getTabCount(); i++) {
            tab.getPosition();
        }
    }


    public String getExpiredTime(){
        return expiredTime;
    }

    public String getCurrentTime(){
        return currentTime;
    }

    /**
     * The four show* methods only forward to statusLayout; the state they show is chosen by the
     * reply handling above.
     */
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

    /**
     * Left empty; loading is shown through showLoading and the StatusLayout instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status-bar icons are set again on every resume, not only once at creation.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        setStatusBar(viewStatus,0);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set up in initView before the activity is torn down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dayscourse;
    }
}
