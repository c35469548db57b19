/*
 * Shows a paged list of the courses for one id, fetched through MyCourseDetailPresenter and drawn
 * by MyCourseDetailAdapter. Pull-to-refresh, load-more, the retry button and certain event-bus
 * events all end in reqMyCourseDetail(), which sends the id, pageIdx and pageSize. The presenter
 * answers through reqMyCourseDetail(bean), which appends results to myCourseList, the list the
 * adapter was built with. A StatusLayout built in initView switches between loading, content and
 * empty states, so the show* methods need initView to have run first.
 */
package com.belriza.chongdong.view.plan.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.plan.MyCourseDetailBean;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.view.plan.adapter.MyCourseDetailAdapter;
import com.belriza.chongdong.view.plan.impl.IMyCourseDetailView;
import com.belriza.chongdong.view.plan.presenter.MyCourseDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCourseDetailFragment extends BaseFragment<IMyCourseDetailView, MyCourseDetailPresenter> implements IMyCourseDetailView {

    @BindView(R.id.rv_mycourse)
    RecyclerView rvMycourse;
    /**
     * Read from the "id" argument in initView and sent as the "id" request parameter; it stays
     * null when the fragment has no arguments.
     */
    private String id;
    @BindView(R.id.smartlayout)
    SmartRefreshLayout smartlayout;

    /**
     * Given to the adapter's constructor; every change here is followed by notifyDataSetChanged so
     * the adapter sees it.
     */
    private List<MyCourseDetailBean.DataBean.CoursesBean> myCourseList = new ArrayList<>();

    private MyCourseDetailAdapter myCourseDetailAdapter;
    private MyCourseDetailPresenter myCoursePresenter;

    /**
     * 1-based page number; reset to 1 on refresh, retry and reload events, and raised by one on
     * each load-more.
     */
    private int pageIdx = 1;
    private int pageSize = 10;
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;


    /**
     * The id is stored under the "id" key, which initView reads back.
     */
    public static MyCourseDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("id", id);
        MyCourseDetailFragment fragment = new MyCourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycourse_detail;
    }


    @Override
    public MyCourseDetailPresenter initPresenter() {
        myCoursePresenter = new MyCourseDetailPresenter(this);
        return myCoursePresenter;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {

        // Must run before any request, because reqMyCourseDetail puts this id into the request
        // map.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        //没有数据时显示
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_noCourse), true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-view button opens MainActivity with the extra "flag" set to "1".
                Intent gotoHomePage = new Intent(getActivity(), MainActivity.class);
                gotoHomePage.putExtra("flag", "1");
                startActivity(gotoHomePage);
            }
        }, new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry asks for page 1 again and shows the loading state while the response is
                // pending.
                pageIdx = 1;
                showLoading();
                reqMyCourseDetail();
            }
        });
        // The status view wraps layoutContainer, so the show* methods swap it with the loading,
        // retry or empty views.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    protected void initData() {

        // Both gestures start enabled, but the response handler turns them off on an empty or
        // error result, and nothing in this class turns them back on.
        smartlayout.setEnableRefresh(true);
        smartlayout.setEnableLoadMore(true);
        smartlayout.setEnableOverScrollDrag(true);
        smartlayout.setEnableOverScrollBounce(true);
        //设置刷新回调
        smartlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared first so page 1 replaces the old rows instead of being added
                // to them.
                myCourseList.clear();
                myCourseDetailAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqMyCourseDetail();
            }
        });

        //加载更多
        smartlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageIdx += 1;
                reqMyCourseDetail();
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rvMycourse.setLayoutManager(gridLayoutManager);
        // The item decoration takes its spacing from a map; here only "bottom_decoration" is set,
        // to 30.
        HashMap<String, Integer> hasMap = new HashMap<>();
        hasMap.put("bottom_decoration", 30);
        rvMycourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(hasMap));
        myCourseDetailAdapter = new MyCourseDetailAdapter(getActivity(), R.layout.item_mycoursedetail, myCourseList);
        rvMycourse.setAdapter(myCourseDetailAdapter);
        myCourseDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items whose is_plan equals 3 open MasterCourseActivity and all others open
                // CourseListActivity. Both get the same extras: the ids and is_plan turned into
                // strings by concatenating with "", the name, and an int "from" of 0.
                if (myCourseList.get(position).getIs_plan() == 3) {
                    Intent intent = new Intent(getActivity(), MasterCourseActivity.class);
                    intent.putExtra("goods_course_id", "" + myCourseList.get(position).getGoods_course_id());
                    intent.putExtra("goods_id", "" + myCourseList.get(position).getGoods_id());
                    intent.putExtra("is_plan", "" + myCourseList.get(position).getIs_plan());
                    intent.putExtra("from", 0);
                    intent.putExtra("name", myCourseList.get(position).getName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CourseListActivity.class);
                    intent.putExtra("goods_course_id", "" + myCourseList.get(position).getGoods_course_id());
                    intent.putExtra("goods_id", "" + myCourseList.get(position).getGoods_id());
                    intent.putExtra("is_plan", "" + myCourseList.get(position).getIs_plan());
                    intent.putExtra("name", myCourseList.get(position).getName());
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }
            }
        });

        // Only a logged-in user triggers a request; otherwise the content state is shown with an
        // empty list.
        if (isLogin()) {
            smartlayout.setVisibility(View.VISIBLE);
            showLoading();
            reqMyCourseDetail();
        } else {
            showContent();
        }
    }

    //请求我的课程详情
    private void reqMyCourseDetail() {
        // All values are sent as strings, e.g. the second page gives id, page "2", size "10".
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("page", pageIdx + "");
        map.put("size", pageSize + "");
        myCoursePresenter.reqMyCourseDetail(map);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Event types 189 and 190 both reload from page 1. The null check skips the reload if the
        // event arrives before initData has built the adapter.
        switch (baseEvent.getType()) {
            case 189:
            case 190:
                if (myCourseDetailAdapter != null) {
                    pageIdx = 1;
                    myCourseList.clear();
                    myCourseDetailAdapter.notifyDataSetChanged();
                    reqMyCourseDetail();
                }
                break;
        }
    }

    @Override
    public void reqMyCourseDetail(MyCourseDetailBean bean) {

        // Code 0 adds the page to the list. An empty list shows the empty view and turns off both
        // gestures. When the list size equals the reported total, load-more is marked as finished.
        // For example, a total of 23 loaded as 10, 10 and 3 reaches 23 on the third page.
        switch (bean.getCode()) {
            case 0:
                // Adds to what is already held, so earlier pages stay on screen; callers that want
                // a fresh list clear it before asking.
                myCourseList.addAll(bean.getData().getCourses());
                if (myCourseList.size() == 0) {
                    //  空界面
                    showEmpty();
                    smartlayout.setEnableRefresh(false);
                    smartlayout.setEnableLoadMore(false);
                    break;
                }
                if (myCourseList.size() == bean.getData().getTotal()) {
                    smartlayout.finishLoadMoreWithNoMoreData();
                }
                myCourseDetailAdapter.notifyDataSetChanged();
                showContent();
                break;
            // Code 1 is handled like an empty result.
            case 1:
                //  空界面
                showEmpty();
                smartlayout.setEnableRefresh(false);
                smartlayout.setEnableLoadMore(false);
                break;
            // Code 2 and every other code keep whatever rows are already shown, turn off refresh
            // and load-more, and show the server's message in a toast.
            case 2:
                showContent();
                smartlayout.setEnableRefresh(false);
                smartlayout.setEnableLoadMore(false);
                ToastUtil.showToast(bean.getMsg());
                break;
            default:
                showContent();
                smartlayout.setEnableRefresh(false);
                smartlayout.setEnableLoadMore(false);
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }

    /**
     * Left empty; this view uses showLoading and the status layout to show progress.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Each show* method first ends any running refresh or load-more animation, so the gesture
     * indicator never stays spinning after a state change.
     */
    @Override
    public void showContent() {
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        smartlayout.finishRefresh();
        smartlayout.finishLoadMore();
        statusLayout.showLoading();
    }
}
