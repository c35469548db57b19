/*
 * Shows the course goods of one category as a two-column grid with pull-to-refresh and a status
 * layer. The category id and a type arrive as strings in the fragment arguments and are read in
 * initView, which also builds the StatusLayout. initData sends the first request and creates the
 * grid adapter over the shared list. The presenter answers through reqCourses(CourseGoodsBean),
 * which refills that list and switches the status view by response code. Tapping a course requires
 * a logged-in user and opens its detail screen.
 */
package com.belriza.chongdong.view.course.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CourseGoodsBean;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.adapter.CourseCategoryAdapter;
import com.belriza.chongdong.view.course.impl.ICourseGoodsCategoryView;
import com.belriza.chongdong.view.course.presenter.CourseGoodsCategoryPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseGoodsCategoryFragment extends BaseFragment<ICourseGoodsCategoryView, CourseGoodsCategoryPresenter> implements ICourseGoodsCategoryView {
    public static final String TAG = "CourseGoodsCategoryFragment";
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.rv_course_category)
    RecyclerView rvCourseCategory;
    /**
     * Both built in initView; every show method relies on statusLayout being set.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    private ImageView ivFooter;
    private CourseCategoryAdapter courseCategoryAdapter;
    private CourseGoodsCategoryPresenter coursePresenter;
    private String type;
    /**
     * May be null when the fragment has no arguments, and is then sent as is in the request.
     */
    private String id;//分类id
    /**
     * The adapter is created over this list, so responses and refreshes change it in place.
     */
    private List<CourseGoodsBean.DataBean.ListBean> list = new ArrayList<>();


    /**
     * Stores both values under "id" and "type", the keys initView reads back.
     */
    public static CourseGoodsCategoryFragment newInstance(String categoryId, String courseType) {
        Bundle bundle = new Bundle();
        bundle.putString("id", categoryId);
        bundle.putString("type", courseType);
        CourseGoodsCategoryFragment fragment = new CourseGoodsCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CourseGoodsCategoryPresenter initPresenter() {
        coursePresenter = new CourseGoodsCategoryPresenter(this);
        return coursePresenter;
    }

    @Override
    @SuppressLint("NewApi")
    protected void initView() {
        layoutSmart.setEnableLoadMore(false);
        layoutSmart.setEnableOverScrollDrag(true);
        layoutSmart.setEnableOverScrollBounce(true);
        if (getArguments() != null) {
            id = getArguments().getString("id");
            type = getArguments().getString("type");
        }
        // Retry sends the same "category_id" request as reqCourses, without switching to the
        // loading view first.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                Map map = new HashMap();
                map.put("category_id", id);
                coursePresenter.reqCourses(map);
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView).build();
    }

    @Override
    protected void initData() {
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The grid is emptied before the new request, so old courses are not shown while
                // it runs.
                list.clear();
                courseCategoryAdapter.notifyDataSetChanged();
                reqCourses();
            }
        });
        showLoading();
        reqCourses();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvCourseCategory.setLayoutManager(manager);
        HashMap<String, Integer> map = new HashMap<>();
        // Spacing here is given as fixed numbers, not a dimension resource, so it does not scale
        // with the screen.
        map.put("bottom_decoration", 30);
        map.put("left_decoration", 20);
        map.put("right_decoration", 20);
        rvCourseCategory.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        courseCategoryAdapter = new CourseCategoryAdapter(getActivity(), R.layout.item_coursegoods_category, list);
        rvCourseCategory.setAdapter(courseCategoryAdapter);
        courseCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Login is checked before anything else, so a logged-out user gets the login
                // screen from any tap.
                if (!isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // A position equal to the list size, such as 4 with four courses, returns before
                // indexing the list.
                if (i == list.size()) {
                    return;
                }
                // Id and name become strings by concatenation with "".
                CourseDetailActivity.startCourseDetailActivity(getActivity(), "" + list.get(i).getId(), "" + list.get(i).getName());
            }
        });
    }

    private void reqCourses() {
        Map map = new HashMap();
        // The category id goes under "category_id", the key this endpoint expects.
        map.put("category_id", id);
        coursePresenter.reqCourses(map);
    }

    /**
     * 所有课程列表
     */
    @Override
    public void reqCourses(CourseGoodsBean bean) {
        // Unlike the other category screen, refresh is not finished here; showContent does it for
        // code 0.
        switch (bean.getCode()) {
            case 0:
                // Content is shown before the list is refilled, and an empty result also stays on
                // the content view with an empty grid.
                showContent();
                list.clear();
                list.addAll(bean.getData().getList());
                courseCategoryAdapter.notifyDataSetChanged();
                break;
            // Code 1 shows the empty view plus the message; any other non-zero code only shows the
            // message.
            case 1:
                showEmpty();
                ToastUtil.showToast(bean.getMsg());
                break;
            default:
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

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

    /**
     * Switches only the status view; unlike showContent and showRetry it does not call
     * finishRefresh.
     */
    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coursegoods_category;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Runs freshUi only when the fragment becomes visible, that is when hidden is false.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            freshUi();
        }
    }

    @Override
    public void onResume() {
        // Super runs first, and freshUi then runs on every resume.
        super.onResume();
        freshUi();
    }

    private void freshUi() {
    }
}
