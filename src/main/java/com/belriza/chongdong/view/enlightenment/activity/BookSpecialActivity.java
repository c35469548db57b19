/*
 * Shows a three-column grid of book entries fetched page by page through the presenter, with
 * pull-to-refresh and load-more. initData wires the adapter and listeners, then requests page 1.
 * Each request sends the shared pageIdx and pageSize, and the reply arrives in
 * reqBookSpecialMsg(BookSpecialBean), which appends to the list behind the adapter. A StatusLayout
 * built in initView switches between the content, empty, retry and loading views, and every switch
 * also ends any running refresh or load-more. Back navigation depends on the PAGE_FROM extra.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;
import com.belriza.chongdong.view.enlightenment.adapter.BookSpecialAdapter;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialPresenter;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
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

public class BookSpecialActivity extends BaseDataActivity<IBookSpecialView, BookSpecialPresenter> implements IBookSpecialView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.tv_tab_intro)
    TextView tvTabIntro;

    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.rv_book_special)
    RecyclerView rvBookSpecial;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;

    /**
     * Built in initView around layoutContainer, and every show* method calls it without a null
     * check, so it must exist before the first request.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;

    /**
     * Passed to the adapter at creation and changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    private List<BookSpecialBean.DataBean.ExplainListBean> bookSpecialBeans;
    private BookSpecialAdapter bookSpecialAdapter;

    private BookSpecialPresenter bookSpecialPresenter;
    private String pageFrom = "";

    /**
     * 1-based page number sent as "page". A refresh resets it to 1, and each load-more increments
     * it before its request.
     */
    private int pageIdx = 1;
    private int pageSize = 15;

    @Override
    public BookSpecialPresenter initPresenter() {
        // Kept in a field so that reqBookSpecialMsg() can call the presenter directly.
        bookSpecialPresenter = new BookSpecialPresenter(this);
        return bookSpecialPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookspecial;
    }

    @Override
    public void initView() {
        // Null when the extra is absent. The back checks compare against the constant first, so
        // null falls through to finish().
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        // Retry repeats the request for the current pageIdx, so after a failed load-more it asks
        // for that same page again, not page 1.
        statusView = NetResultStatusView.getInstance(getActivity(),
                getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        showLoading();
                        reqBookSpecialMsg();
                    }
                });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.enlightenment_bookSpecial);
        bookSpecialBeans = new ArrayList<>();
        rvBookSpecial.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        HashMap<String, Integer> map = new HashMap<>();
        map.put("top_decoration", 60);
        rvBookSpecial.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
        bookSpecialAdapter = new BookSpecialAdapter(getActivity(), R.layout.item_readbook, bookSpecialBeans);
        rvBookSpecial.setAdapter(bookSpecialAdapter);
        bookSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up bookSpecialBeans by adapter position, so the list and the adapter must
                // stay in step. The string concatenation turns each id into text whatever its
                // type.
                startActivity(new Intent(getActivity(), BookSpecialDetailActivity.class)
                        .putExtra("explain_id", "" + bookSpecialBeans.get(position).getExplain_id())
                        .putExtra("explain_video_ids", "" + bookSpecialBeans.get(position).getExplain_video_ids())
                        .putExtra("story_video_ids", "" + bookSpecialBeans.get(position).getStory_video_ids()));
            }
        });
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request leaves the grid empty while page 1 loads, and the
                // reply then refills it from the start.
                bookSpecialBeans.clear();
                bookSpecialAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqBookSpecialMsg();
            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIdx = pageIdx + 1;
                reqBookSpecialMsg();
            }
        });
        // showLoading uses statusLayout from initView, so initView must have run before initData.
        showLoading();
        reqBookSpecialMsg();
    }

    private void reqBookSpecialMsg() {
        Map map = new HashMap<>();
        map.put("page", pageIdx);
        map.put("size", pageSize);
        map.put("category_ids", 0);
        bookSpecialPresenter.reqBookSpecialMsg(map);
    }

    @OnClick({R.id.iv_back, R.id.tv_tab_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Same routing as onBackPressed: return to the screen named by PAGE_FROM,
                // otherwise just close.
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_tab_intro:
                startActivity(new Intent(this, X5WebviewActivity.class).putExtra("id", "26"));
                break;
        }
    }

    @Override
    public void reqBookSpecialMsg(BookSpecialBean bean) {
        switch (bean.getCode()) {
            case 0:
                showContent();
                bookSpecialBeans.addAll(bean.getData().getExplain_list());
                bookSpecialAdapter.notifyDataSetChanged();
                // Ends load-more only when the collected count exactly equals the total. For
                // example, with pageSize 15 and total 40, pages give 15, 30 and then 40, so the
                // third reply disables further loading.
                if (bookSpecialBeans.size() == bean.getData().getTotal()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(bean.getMsg());
                break;
        }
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
        // Each show method also finishes both refresh and load-more, so the indicator stops no
        // matter which gesture started the request.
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
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state set in initView before the base class tears down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if ("PAGE_SPLASH".equals(pageFrom)) {
            startActivityAfterFinishThis(MainActivity.class);
        } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
            startActivityAfterFinishThis(LandMainActivity.class);
        } else {
            finish();
        }
        // Runs after this activity may already have been finished or replaced, and any exception
        // from the default handling is swallowed.
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }
    }
}
