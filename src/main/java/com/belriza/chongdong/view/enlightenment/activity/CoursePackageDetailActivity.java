/*
 * Shows the courses inside one course package as a pull-to-refresh list and opens the course the
 * user picks. initData reads the package ids from the launching intent, builds an adapter over
 * coursesBeans and asks the presenter for the package detail. The result comes back through the
 * public reqCoursePackageDetail overload, which refills the list and refreshes the adapter. A
 * StatusLayout built in initView switches the container between content, loading, retry and empty
 * states, and each state change also ends any pull-to-refresh in progress. Bus events 189 and 190
 * trigger a reload.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.view.enlightenment.CoursePackageDetailBean;
import com.belriza.chongdong.view.enlightenment.impl.ICoursePackageDetailView;
import com.belriza.chongdong.view.enlightenment.presenter.CoursePackageDetailPresenter;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoursePackageDetailActivity extends BaseDataActivity<ICoursePackageDetailView, CoursePackageDetailPresenter>
        implements ICoursePackageDetailView {

    @BindView(R.id.tv_global_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.lv_course_package_detail)
    ListView lvCoursePackageDetail;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;

    /**
     * Read once from the goods_id intent extra and sent as goods_id on every request. It is null
     * if the launcher left the extra out.
     */
    private String goodsId;
    /**
     * Read from the goods_sku_id extra but sent to the presenter under the goods_course_id key.
     */
    private String goodsSkuId;

    /**
     * Built in initView around layoutContainer. Every show method below uses it, so none of them
     * may run before initView.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    /**
     * Cleared and refilled in place. onItemClick reads it by position, so it must stay in step
     * with the rows the adapter shows.
     */
    private List<CoursePackageDetailBean.CoursesBean> coursesBeans;
    private CommonAdapter<CoursePackageDetailBean.CoursesBean> commonAdapter;
    /**
     * The same instance that initPresenter returns, kept so the private reqCoursePackageDetail can
     * call it directly.
     */
    private CoursePackageDetailPresenter coursePackageDetailPresenter;

    @Override
    public CoursePackageDetailPresenter initPresenter() {
        coursePackageDetailPresenter = new CoursePackageDetailPresenter(this);
        return coursePackageDetailPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The retry callback puts the status layout back into loading, then sends the same request
        // again with the current ids.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqCoursePackageDetail();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        // Only pull-to-refresh is used: the request carries no paging parameters, and each
        // response replaces the whole list.
        layoutSmart.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        goodsId = getIntent().getStringExtra("goods_id");
        goodsSkuId = getIntent().getStringExtra("goods_sku_id");
        // The intent's name serves as the title until a response overwrites it with the package's
        // own name.
        tvTitle.setText(getIntent().getStringExtra("goods_name"));
        coursesBeans = new ArrayList<>();
        // convertView fills one row of item_mycoursedetail per call, from the item at that
        // position.
        commonAdapter = new CommonAdapter<CoursePackageDetailBean.CoursesBean>(this, coursesBeans, R.layout.item_mycoursedetail) {
            @Override
            protected void convertView(View view, CoursePackageDetailBean.CoursesBean item, int position) {
                TextView tvName = CommonViewHolder.get(view, R.id.tv_mycourseDetail_name);
                TextView tvFreeRead = CommonViewHolder.get(view, R.id.tv_mycourseDetail_freeRead);
                ImageView ivCover = CommonViewHolder.get(view, R.id.iv_mycourseDetail);
                TextView tvIntroduce = CommonViewHolder.get(view, R.id.tv_mycourseDetail_introduce);
                TextView tvAttr = CommonViewHolder.get(view, R.id.tv_mycourseDetail_attr);
                TextView tvStatus = CommonViewHolder.get(view, R.id.tv_mycourseDetail_status);
                RelativeLayout rlStatusCover = CommonViewHolder.get(view, R.id.rl_status_cover);
                tvName.setText(item.getName());
                tvIntroduce.setText(item.getDescription());
                // Joins the option names and the lesson count. For example, options "A" with 12
                // lessons gives "A | 12课".
                tvAttr.setText(item.getOption_names() + " | " + item.getCourse_num() + "课");
                // Only an exactly empty cover string gets the no-image placeholder. Any other
                // value, null included, goes to the URL loader with loading and error
                // placeholders.
                if ("".equals(item.getCover())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, R.mipmap.icon_loading_none_16x9);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCover, item.getCover(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
                }
                // Lessons completed and total lessons. Together they choose one of three row
                // states.
                int finishNum = item.getCourse_num_do();     //已学习
                int allCount = item.getCourse_num();         //总课程
                tvStatus.setVisibility(View.VISIBLE);
                // Zero completed means "not started" whatever the total, so a package with 0
                // lessons also lands here.
                if (finishNum == 0) {
                    tvStatus.setText("未开始");
                    tvStatus.setTextColor(getResources().getColor(R.color.white));
                    tvFreeRead.setBackground(getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
                    tvFreeRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    tvFreeRead.setTextColor(getResources().getColor(R.color.white));
                    tvFreeRead.setText("开始学习");
                } else if (allCount > finishNum) {
                    tvStatus.setText("已学" + finishNum + "课");
                    tvStatus.setTextColor(getResources().getColor(R.color.white));
                    tvFreeRead.setBackground(getResources().getDrawable(R.drawable.bg_parent_round_10_midred));
                    tvFreeRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    tvFreeRead.setTextColor(getResources().getColor(R.color.white));
                    tvFreeRead.setText("继续学习");
                } else {
                    tvStatus.setVisibility(View.GONE);
                    tvFreeRead.setBackground(null);
                    tvFreeRead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    tvFreeRead.setTextColor(getResources().getColor(R.color.color_BEBEBE));
                    tvFreeRead.setText("已学完");
                }
                // The overlay behind the status follows whether the status view holds text, not
                // whether it is visible.
                if (!TextUtils.isEmpty(tvStatus.getText().toString())) {
                    rlStatusCover.setVisibility(View.VISIBLE);
                } else {
                    rlStatusCover.setVisibility(View.GONE);
                }
                tvFreeRead.setVisibility(View.GONE);
            }
        };
        lvCoursePackageDetail.setAdapter(commonAdapter);
        lvCoursePackageDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An is_plan of 3 routes to MasterCourseActivity and anything else to
                // CourseListActivity. Both get the ids as strings via + "" and "from" as the int
                // 0. No header rows are added here, so position indexes coursesBeans directly.
                if (coursesBeans.get(position).getIs_plan() == 3) {
                    Intent intent = new Intent(getActivity(), MasterCourseActivity.class);
                    intent.putExtra("goods_course_id", coursesBeans.get(position).getGoods_course_id() + "");
                    intent.putExtra("goods_id", coursesBeans.get(position).getGoods_id() + "");
                    intent.putExtra("is_plan", coursesBeans.get(position).getIs_plan() + "");
                    intent.putExtra("from", 0);
                    intent.putExtra("name", coursesBeans.get(position).getName());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CourseListActivity.class);
                    intent.putExtra("goods_course_id", coursesBeans.get(position).getGoods_course_id() + "");
                    intent.putExtra("goods_id", coursesBeans.get(position).getGoods_id() + "");
                    intent.putExtra("is_plan", coursesBeans.get(position).getIs_plan() + "");
                    intent.putExtra("name", coursesBeans.get(position).getName());
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh empties the list and redraws before the new request, so the old rows do
        // not stay on screen while loading.
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                coursesBeans.clear();
                commonAdapter.notifyDataSetChanged();
                reqCoursePackageDetail();
            }
        });
        // First load. showLoading needs the statusLayout built in initView.
        showLoading();
        reqCoursePackageDetail();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent eventBean) {
        // The adapter check stops a reload from running before initData has read the ids and built
        // the list.
        switch (eventBean.getType()) {
            case 189:
            case 190:
                if (commonAdapter != null) {
                    reqCoursePackageDetail();
                }
                break;
        }
    }

    private void reqCoursePackageDetail() {
        // Builds a fresh map on each call from the current ids. A null id is stored as a null
        // value.
        Map<String, String> coursePackageDetailMap = new HashMap<>();
        coursePackageDetailMap.put("goods_id", goodsId);
        coursePackageDetailMap.put("goods_course_id", goodsSkuId);
        coursePackageDetailPresenter.reqCoursePackageDetail(coursePackageDetailMap);
    }

    @Override
    public void reqCoursePackageDetail(CoursePackageDetailBean coursePackageDetailBean) {
        // Result callback. The package name from base replaces the intent title, then the list is
        // refilled in place and the adapter is told to redraw.
        tvTitle.setText(coursePackageDetailBean.getBase().getName());
        coursesBeans.clear();
        coursesBeans.addAll(coursePackageDetailBean.getCourses());
        commonAdapter.notifyDataSetChanged();
        // An empty course list switches to the empty state. A non-empty list causes no state
        // change here.
        if (coursesBeans.size() == 0) {
            showEmpty();
        }
    }

    /**
     * Only iv_back is handled, and it closes this screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package_detail;
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        // Each state method also finishes refresh and load-more, so the pull indicator does not
        // keep spinning after a state change.
        statusLayout.showContent();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showLoading() {
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar colour is set again on return from the course
        // screens.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state before super.onDestroy.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
