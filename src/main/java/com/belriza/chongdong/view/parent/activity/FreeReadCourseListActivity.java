/*
 * Lists the courses of one goods item and opens the chosen course. reqListData chooses the request
 * from the "from" extra: 1 sends a free-read request keyed by goods id, and anything else sends a
 * course-list request with three keys. Of the presenter callbacks, only reqFreeReadCourseList
 * fills the list; it appends rows to datas, which the adapter shares. Pull-to-refresh, the retry
 * button and three event types clear datas before requesting again, so rows are not duplicated. A
 * tap on a row or its learn button opens a sub-list for multi-lesson courses or a lesson screen
 * for single-lesson ones.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.parent.CourseLessonsBean;
import com.belriza.chongdong.view.parent.CourseListBean;
import com.belriza.chongdong.view.parent.FreeReadCourseListBean;
import com.belriza.chongdong.view.parent.adapter.FreeReadCourseListAdapter;
import com.belriza.chongdong.view.parent.impl.ICourseListView;
import com.belriza.chongdong.view.parent.presenter.CourseListPresenter;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeReadCourseListActivity extends BaseDataActivity<ICourseListView, CourseListPresenter>
        implements ICourseListView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.rv_courseList)
    RecyclerView rvCourseList;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;

    private LinearLayoutManager layoutManager;
    private FreeReadCourseListAdapter courseListAdapter;
    /**
     * Set in initPresenter and used by the private request methods to call reqFreeRead and
     * reqCourseList.
     */
    private CourseListPresenter courseListPresenter;
    /**
     * Shared with the adapter and changed in place; every change is followed by
     * notifyDataSetChanged.
     */
    private List<FreeReadCourseListBean.DataBean.ListBean> datas = new ArrayList<>();
    /**
     * From the "from" extra, 0 when absent; 1 selects the free-read request, and the value is
     * passed on to the screens opened from a row.
     */
    private int from;

    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private int disciplineId;
    private String goodsCourseId;
    private String goodsId;
    private String isPlan;
    private Bitmap mBitmap;
    private int distance = 150;

    public static final int TYPT_TOP = 225;
    public static final int TYPT_COMMENT = 226;

    @Override
    public CourseListPresenter initPresenter() {
        courseListPresenter = new CourseListPresenter(this);
        return courseListPresenter;
    }

    @Override
    public void initView() {
        // Makes the status bar transparent with dark icons and fits content below it; onDestroy
        // releases this setup.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).fitsSystemWindows(true).init();

        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                // reqListData checks "from" again, so a retry repeats the same kind of request as
                // the first load.
                reqListData();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        // Only pull-to-refresh is enabled, because the list is loaded in one request and not page
        // by page.
        layoutSmart.setEnableLoadMore(false);

        layoutSmart.setEnableScrollContentWhenRefreshed(true);
        // Content cannot be touched while a refresh runs; during that time datas has been cleared,
        // and a tap would index an empty list.
        layoutSmart.setDisableContentWhenRefresh(true);
        layoutSmart.setDisableContentWhenLoading(true);
        layoutSmart.setEnableOverScrollDrag(false);
        layoutSmart.setEnableOverScrollBounce(false);

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        // Extras are read here, so reqListData must not run before initData; the first request is
        // sent at the end of this method.
        from = getIntent().getIntExtra("from", 0);
        goodsCourseId = getIntent().getStringExtra("goods_course_id");
        goodsId = getIntent().getStringExtra("goods_id");
        isPlan = getIntent().getStringExtra("is_plan");
        String courseName = getIntent().getStringExtra("name");
        tvTitle.setText(courseName);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourseList.setLayoutManager(layoutManager);
        courseListAdapter = new FreeReadCourseListAdapter(this,R.layout.item_courselist_freeread, datas);
        rvCourseList.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                handleClick(position);
            }
        });
        // Only the learn button among the row's children opens the course; other child clicks are
        // ignored.
        courseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_mycourse_learn) {
                    handleClick(position);
                }
            }
        });
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Cleared first because reqFreeReadCourseList appends with addAll; without this a
                // refresh would show each course twice.
                datas.clear();
                courseListAdapter.notifyDataSetChanged();
                reqListData();
            }
        });
        showLoading();
        reqListData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_courselist_freeread;
    }

    private void handleClick(int position) {

        if (datas != null) {
            // The lesson count chooses the target: above 1 opens the course's lesson list, exactly
            // 1 opens that lesson directly, and 0 or less only shows the no-data toast.
            if (datas.get(position).getLesson_num() > 1) {
                //跳转列表
                Intent intent = new Intent(FreeReadCourseListActivity.this, SingleCourseListActivity.class);
                // Ids are turned into text by joining with "", so a category id of 12 is sent as
                // "12", while course_id keeps the getter's own type.
                intent.putExtra("discipline_id", "" + disciplineId);
                intent.putExtra("category_id", "" + datas.get(position).getCategory_id());
                intent.putExtra("course_name", "" + datas.get(position).getName());
                intent.putExtra("goods_course_id", "" + datas.get(position).getGoods_course_id());
                intent.putExtra("course_id", datas.get(position).getId());
                LogUtils.e("course", "course_id:" + datas.get(position).getId());
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("from", from);
                startActivity(intent);
            } else if (datas.get(position).getLesson_num() == 1) {
                //跳转内容
                Intent intent;
                // A first type entry with id "7" opens LearnWordsCoverActivity; anything else,
                // including an empty type list, opens SpecialCourseDetailActivity.
                if (datas.get(position).getType().size() > 0 && datas.get(position).getType().get(0).getId().equals("7")) {
                    intent = new Intent(this, LearnWordsCoverActivity.class);
                } else {
                    intent = new Intent(FreeReadCourseListActivity.this, SpecialCourseDetailActivity.class);
                }
                // With a lesson count of 1, the first entry of the lessons list is taken as the
                // single lesson to open.
                FreeReadCourseListBean.DataBean.ListBean.LessonsBean lessonsBean = datas.get(position).getLessons().get(0);
                intent.putExtra("lesson_name", lessonsBean.getName());
                intent.putExtra("lesson_id", "" + lessonsBean.getId());
                intent.putExtra("category_id", "" + datas.get(position).getCategory_id());
                intent.putExtra("goods_course_id", "" + datas.get(position).getGoods_course_id());
                intent.putExtra("course_id", datas.get(position).getId());
                intent.putExtra("from", from);
                intent.putExtra("type", 2);
                startActivity(intent);
            } else {
                ToastUtil.showToast(getString(R.string.text_nodata));
            }
        }

    }

    private void reqListData() {
        // from == 1 sends only goods_id; any other value sends goods_course_id, goods_id and
        // is_plan.
        if (from == 1) {
            reqFreeRead();
        } else {
            reqCourseList();
        }
    }

    private void reqFreeRead() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        courseListPresenter.reqFreeRead(map);

    }

    private void reqCourseList() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_course_id", goodsCourseId);
        map.put("goods_id", goodsId);
        // A HashMap accepts null values, so a missing extra reaches the presenter as a null entry
        // and not as a missing key.
        map.put("is_plan", isPlan);
        LogUtils.e("courselist", "goodsCourseId:" + goodsCourseId + ",goodsId:" + goodsId + ",isPlan:" + isPlan);
        courseListPresenter.reqCourseList(map);
    }

    /**
     * Leaves the list unchanged; rows on this screen come only from reqFreeReadCourseList.
     */
    @Override
    public void reqCourseList(CourseListBean bean) {

    }

    @Override
    public void reqCourseLessons(CourseLessonsBean bean) {

    }

    @Override
    public void reqFreeReadCourseList(FreeReadCourseListBean bean) {
        // Code 0 appends the returned rows, or shows empty when data is null or the list has no
        // entries; codes 1 and 2 show empty; any other code leaves the status view and the refresh
        // animation as they are.
        switch (bean.getCode()) {
            case 0:
                // showContent runs before the emptiness check, so a success with no rows briefly
                // switches to content and then to empty.
                showContent();
                if (bean.getData() == null || bean.getData().getList().size() == 0) {
                    showEmpty();
                    break;
                }
                // Appends instead of replacing; the refresh and event paths clear datas before
                // each request.
                datas.addAll(bean.getData().getList());
                courseListAdapter.notifyDataSetChanged();
                break;
            case 1:
                showEmpty();
                break;
            case 2:
                showEmpty();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // 这些事件需要刷新列表
        switch (event.getType()) {
            // These three event types reload the list from scratch; other types are ignored.
            case 189:
            case 204:
            case 237:
                datas.clear();
                courseListAdapter.notifyDataSetChanged();
                reqListData();
                break;
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    /**
     * Loads the image at its original size with center crop and waits for the result, blocking the
     * calling thread; returns null if interrupted or if loading fails.
     */
    public Bitmap getBitmap(String url) {
        try {
            // Uses the application-wide context from Global, not this activity.
            return Glide.with(Global.mContext)
                    .load(url)
                    .asBitmap()
                    .centerCrop()
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the status bar setup made in initView.
        ImmersionBar.with(this).destroy();
    }

    @Override
    public void showContent() {
        // Each result state ends both refresh and load-more animations before changing the status
        // view, so no indicator keeps running.
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        // Shows the loading state in the status view only and leaves any pull animation running.
        statusLayout.showLoading();
    }

    /**
     * Does nothing here; loading is shown through statusLayout by showLoading instead.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }
}
