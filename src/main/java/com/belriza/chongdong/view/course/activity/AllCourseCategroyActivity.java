/*
 * Shows a full-screen list of course categories loaded through a presenter. initPresenter creates
 * and stores the presenter, initView sets up the white status bar, the title, the RecyclerView
 * with its adapter and a StatusLayout that swaps layoutContainer with a loading, retry or empty
 * view, and initData shows loading and sends the request. The presenter answers through
 * reqAllCourseCategory(List), which appends the results to the list given to the adapter and
 * refreshes it. The retry view resends the same request, and the back button closes the screen.
 */
package com.belriza.chongdong.view.course.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.course.AllCourseCategoryBean;
import com.belriza.chongdong.view.course.adapter.AllCourseCategoryListAdapter;
import com.belriza.chongdong.view.course.impl.IAllCourseCategoryView;
import com.belriza.chongdong.view.course.presenter.AllCourseCategoryPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllCourseCategroyActivity extends BaseDataActivity<IAllCourseCategoryView, AllCourseCategoryPresenter> implements IAllCourseCategoryView {
    private AllCourseCategoryListAdapter allCourseCategoryListAdapter;
    private LinearLayoutManager mLayoutManager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    private NetResultStatusView statusView;
    private StatusLayout statusLayout;
    private AllCourseCategoryPresenter coursePackagePresenter;

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * The list passed to the adapter in initView; it is emptied on each request and refilled by
     * the callback.
     */
    private List<AllCourseCategoryBean> mAllCourseCategoryBean = new ArrayList<>();

    @Override
    public AllCourseCategoryPresenter initPresenter() {
        // Kept in a field because reqAllCourseCategory calls it directly; until this runs that
        // field is null and a request would throw.
        coursePackagePresenter = new AllCourseCategoryPresenter(this);
        return coursePackagePresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // The light-status-bar flag draws dark status bar icons so they stay visible on the white
        // color set just above; setSystemUiVisibility replaces the whole flag set rather than
        // adding to it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tvTitle.setText(getString(R.string.text_all));
        mLayoutManager = new LinearLayoutManager(getActivity());
        allCourseCategoryListAdapter = new AllCourseCategoryListAdapter(getActivity(), R.layout.item_all_course_category, mAllCourseCategoryBean);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(allCourseCategoryListAdapter);
        allCourseCategoryListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        // Retry runs the same request path as initData, so it clears the list and asks the
        // presenter again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqAllCourseCategory();
            }
        });
        // showContent, showRetry, showEmpty and showLoading all go through this layout, so it must
        // be built before any of them is called.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        // showLoading depends on statusLayout, so initView has to have run before this.
        showLoading();
        reqAllCourseCategory();
    }

    private void reqAllCourseCategory() {
        // Cleared before each request so results from a retry replace the earlier ones instead of
        // adding to them.
        mAllCourseCategoryBean.clear();
        HashMap<String, String> map = new HashMap<>();
        // The request map is always empty.
        coursePackagePresenter.reqAllCourseCategory(map);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reqAllCourseCategory(List<AllCourseCategoryBean> list) {
        // A null or empty result adds nothing, yet the adapter is still notified so it redraws
        // from the current list.
        if (list != null && list.size() > 0) {
            mAllCourseCategoryBean.addAll(list);
        }
        allCourseCategoryListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public int getLayoutId() {
        return R.layout.activity_all_course_category;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }
}
