/*
 * Lists school-exclusive course categories in a vertical RecyclerView inside a status layout.
 * initView builds the adapter over the activity's own list and also builds the status layout.
 * initData shows loading and calls request, which empties that list and asks the presenter. The
 * presenter answers through reqSchoolExclusiveCourseView, which appends the items to the same list
 * and refreshes the adapter. The adapter and the activity must therefore keep sharing that one
 * list instance.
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
import com.belriza.chongdong.view.course.adapter.SchoolExclusiveCourseAdapter;
import com.belriza.chongdong.view.course.impl.ISchoolExclusiveCourseView;
import com.belriza.chongdong.view.course.presenter.SchoolExclusiveCoursePresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SchoolExclusiveCourseActivity extends BaseDataActivity<ISchoolExclusiveCourseView, SchoolExclusiveCoursePresenter>implements ISchoolExclusiveCourseView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private SchoolExclusiveCourseAdapter adapter;
    private SchoolExclusiveCoursePresenter presenter;
    private LinearLayoutManager mLayoutManager;

    /**
     * This list is shared by reference with the adapter. It is cleared only in request and
     * appended to only in the callback, and it is never replaced.
     */
    private List<AllCourseCategoryBean> mAllCourseCategoryBean = new ArrayList<>();
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    private StatusLayout statusLayout;
    private NetResultStatusView statusView;

    @Override
    public SchoolExclusiveCoursePresenter initPresenter() {
        presenter = new SchoolExclusiveCoursePresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_school_exclusive_course;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        tvTitle.setText(getString(R.string.text_school_exclusive_course));
        mLayoutManager = new LinearLayoutManager(getActivity());
        // Passing the list itself is what lets later addAll calls show up after
        // notifyDataSetChanged.
        adapter = new SchoolExclusiveCourseAdapter(getActivity(), R.layout.item_school_exclusive_course,mAllCourseCategoryBean);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry calls request directly, so the list is emptied before the new response
                // arrives, but no loading state is shown.
                request();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

    }

    @Override
    public void initData() {
        showLoading();
        request();
    }

    private void request(){
        // Clearing first means a response replaces the previous rows instead of being appended
        // after them.
        mAllCourseCategoryBean.clear();
        HashMap<String, String> map = new HashMap<String, String>();
        // The request carries no parameters; an empty map is still passed.
        presenter.reqSchoolExclusiveCourse(map);
    }

    @Override
    public void startLoading() {
    }

    @Override
    public void stopLoading() {
    }


    @Override
    protected void onResume() {
        super.onResume();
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
    public void reqSchoolExclusiveCourseView(List<AllCourseCategoryBean> list) {
        // A null or empty response adds nothing, but the adapter is still refreshed. Because
        // request already cleared the list, the view then shows no rows.
        if (list != null && list.size() > 0) {
            mAllCourseCategoryBean.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}
