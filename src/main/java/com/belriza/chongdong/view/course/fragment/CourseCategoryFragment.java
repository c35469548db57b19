/*
 * Shows the courses of one category, given by an integer id in the fragment arguments, as a
 * two-column grid with pull-to-refresh and a status layer for loading, empty and retry states.
 * initView reads the id and wraps the container in a StatusLayout. initData then builds the grid,
 * shows loading and asks the presenter for the list, so initView must already have run. The
 * presenter answers through reqSpecialCourses(SpecialCourseBean), which refills the list the
 * adapter reads and picks the status view from the response code.
 */
package com.belriza.chongdong.view.course.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.OneDayCourseBean;
import com.belriza.chongdong.view.course.RecommendBean;
import com.belriza.chongdong.view.course.SpecialCourseBean;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.adapter.CategroyCourseListAdapter;
import com.belriza.chongdong.view.course.impl.ICourseCategoryView;
import com.belriza.chongdong.view.course.presenter.CourseCategoryPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseCategoryFragment extends BaseFragment<ICourseCategoryView, CourseCategoryPresenter> implements ICourseCategoryView {

    public static final String TAG = "CourseCategoryFragment";
    @BindView(R.id.smartlayout)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.rv_course_list)
    RecyclerView rvCourseList;
    /**
     * Both status fields are built in initView, and every show method goes through statusLayout,
     * so calling one before initView fails on a null field.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    private CategroyCourseListAdapter courseListAdapter; //单独课程

    private List<OneDayCourseBean.DataBean.GoodsCategoryBean> categoryBeans = new ArrayList<>();
    /**
     * The adapter is given this exact list, so responses clear and refill it in place rather than
     * assigning a new list.
     */
    private List<SpecialCourseBean.DataBean.RestCourseBean> specialCourseBeans = new ArrayList<>();//单独课程
    private CourseCategoryPresenter coursePresenter;
    /**
     * Stays 0 when the fragment was created without arguments, and 0 is then sent as the request
     * id.
     */
    private int id; //分类id

    /**
     * The id is stored under the key "id", the same key initView reads back.
     */
    public static CourseCategoryFragment newInstance(int courseId) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", courseId);
        CourseCategoryFragment fragment = new CourseCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CourseCategoryPresenter initPresenter() {
        coursePresenter = new CourseCategoryPresenter(this);
        return coursePresenter;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
        // Only pull-to-refresh is offered, since each successful response replaces the whole list
        // rather than appending a page.
        layoutSmart.setEnableLoadMore(false);
        layoutSmart.setEnableOverScrollDrag(true);
        layoutSmart.setEnableOverScrollBounce(true);
        // Retry shows the loading view and repeats only the request. The grid is not rebuilt.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), () -> {
            showLoading();
            reqSpecialCourses();
        });

        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView).build();
    }

    @Override
    protected void initData() {
        initSingleCourseList();//课程
        showLoading();
        reqSpecialCourses();
        // A pull re-sends the request without switching to the loading view; the response handler
        // calls finishRefresh to stop the header.
        layoutSmart.setOnRefreshListener(layout -> {

            reqSpecialCourses();
        });
    }

    private void initSingleCourseList() {
        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvCourseList.setLayoutManager(manager);
        HashMap<String, Integer> map = new HashMap<>();
        // Spacing below each item comes from a dimension resource, so it scales with the device's
        // density.
        map.put("bottom_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_5dp));
        rvCourseList.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        courseListAdapter = new CategroyCourseListAdapter(getActivity(), R.layout.item_home_single_course, specialCourseBeans);
        rvCourseList.setAdapter(courseListAdapter);
        // The click position indexes specialCourseBeans directly, and the id and name are turned
        // into strings by concatenation with "".
        courseListAdapter.setOnItemClickListener((adapter, view, i) -> {
            CourseDetailActivity.startCourseDetailActivity(getActivity(), specialCourseBeans.get(i).getId() + "", "" + specialCourseBeans.get(i).getName());
        });
    }

    /**
     * 请求课程分类
     */
    public void reqSpecialCourses() {
        // Raw map with the integer category id under "id"; the presenter builds the request from
        // it.
        Map map = new HashMap();
        map.put("id", id);
        coursePresenter.reqSpecialCourses(map);
    }

    /**
     * 本日课程
     */
    @Override
    public void reqOneDayCourses(OneDayCourseBean bean) {
        // Runs first, so the refresh header stops for every response code.
        layoutSmart.finishRefresh();
        switch (bean.getCode()) {
            // Code 0 needs no further handling here; any other code only shows the server message.
            case 0:

                break;
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    /**
     * 特色课程
     */
    @Override
    public void reqSpecialCourses(SpecialCourseBean bean) {
        // Stops the refresh header before the branch, so it ends whatever the code.
        layoutSmart.finishRefresh();
        switch (bean.getCode()) {
            case 0:
                // Clear then addAll keeps the adapter's list instance while replacing all entries.
                specialCourseBeans.clear();
                specialCourseBeans.addAll(bean.getData().getRest_course());
                courseListAdapter.notifyDataSetChanged();
                // Content is shown first and replaced by the empty view when nothing came back;
                // with 0 courses the user ends on the empty view, with 3 on the grid.
                showContent();
                if (0 == specialCourseBeans.size()) {
                    showEmpty();
                }
                break;
            // Codes 1 and 2 both show the empty view and the message; any other non-zero code only
            // shows the message and leaves the status view as it was, for example still loading.
            case 1:
            case 2:
                showEmpty();
                ToastUtil.showToast(bean.getMsg());
                break;
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    /**
     * Each show method also calls finishRefresh, so a status change always ends a running
     * pull-to-refresh.
     */
    @Override
    public void showContent() {
        statusLayout.showContent();
        layoutSmart.finishRefresh();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coursecategory;
    }

    /**
     * Loading is shown through showLoading instead, so these callbacks do nothing here.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void reqRecommend(RecommendBean bean) {

    }


}
