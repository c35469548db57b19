/*
 * Shows a paged list of book explanation items that scrolls sideways in a landscape layout, loads
 * its pages through BookSpecialPresenter, and switches a StatusLayout between content, empty and
 * retry views. initData builds the list, the adapter and the layout manager, then asks for page 1.
 * The presenter calls back into reqBookSpecialMsg(BookSpecialBean), which appends the page and
 * recomputes hasMore from the server total. The scroll listener set in initView asks for the next
 * page when the view reaches the right edge and shows or hides the back-to-top button. Tapping an
 * item opens LandscapeBookSpecialDetailActivity with that item's ids. The back button picks its
 * target from the PAGE_FROM extra.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.BookSpecialBean;
import com.belriza.chongdong.view.enlightenment.adapter.BookSpecialAdapter;
import com.belriza.chongdong.view.enlightenment.impl.IBookSpecialView;
import com.belriza.chongdong.view.enlightenment.presenter.BookSpecialPresenter;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书籍说明---专题说说
 */

public class LandscapeBookSpecialActivity extends BaseDataActivity<IBookSpecialView, BookSpecialPresenter> implements IBookSpecialView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.img_intro)
    ImageView img_intro;
    @BindView(R.id.iv_backTop)
    ImageView ivBackTop;
    /**
     * Not bound by annotation: both are assigned in initView, so the show* methods throw
     * NullPointerException if they run before it.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.ll_container)
    LinearLayout layoutContainer;
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    /**
     * Holds the PAGE_FROM extra. It is null when the extra is absent, and the equals checks in
     * onViewClicked then fall through to finish().
     */
    private String pageFrom = "";
    @BindView(R.id.rv_readBook_list)
    RecyclerView rv_readBook_list;
    /**
     * Shared with bookSpecialAdapter as its backing list. This class only appends to it, so each
     * new page adds to the items already loaded.
     */
    private List<BookSpecialBean.DataBean.ExplainListBean> bookSpecialBeans;
    private BookSpecialAdapter bookSpecialAdapter;
    /**
     * The page number starts at 1 and only the scroll listener increments it. If a request fails,
     * the page stays counted, so a retry asks for that same incremented page.
     */
    private int pageIdx = 1;
    private int pageSize = 15;
    /**
     * Starts true so the first scroll to the end can load more. Each successful response
     * recomputes it.
     */
    private boolean hasMore = true;

    @Override
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    private BookSpecialPresenter bookSpecialPresenter;

    /**
     * Code 0 appends the page, code 1 shows the empty view, and any other code shows retry and
     * toasts the server message.
     */
    @Override
    public void reqBookSpecialMsg(BookSpecialBean msg) {
        switch (msg.getCode()) {
            case 0:
                showContent();
                bookSpecialBeans.addAll(msg.getData().getExplain_list());
                bookSpecialAdapter.notifyDataSetChanged();

                // With total 40 and pageSize 15, sizes go 15, 30, 40, so hasMore stays true until
                // the third page makes it false (40 < 40).
                int currentSize = bookSpecialBeans.size();
                int total = msg.getData().getTotal();
                hasMore = currentSize < total;
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                ToastUtil.showToast(msg.getMsg());
                break;
        }

    }

    @Override
    public BookSpecialPresenter initPresenter() {
        // Kept in a field because the private reqBookSpecialMsg() sends requests through it.
        bookSpecialPresenter = new BookSpecialPresenter(this);
        return bookSpecialPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landscape_bookspecial;
    }

    @Override
    public void initView() {
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        //初始化沉浸式
        ImmersionBar.with(this).transparentStatusBar()//透明状态栏，不写默认透明色
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();

        // On retry, the request is sent again with the current pageIdx.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqBookSpecialMsg();
            }
        });

        // StatusLayout swaps between layoutContainer and statusView whenever showContent,
        // showEmpty or showRetry runs.
        statusLayout =
                new StatusLayout.Builder()
                        .setContentView(layoutContainer)
                        .setStatusView(statusView)
                        .build();

        //监听滚动
        LandscapeBookSpecialActivity that = this;
        // Any change where x does not grow, including x == oldX, takes the left-scroll branch.
        scrollview.setScrollViewListener((scrollView, x, y, oldX, oldY) -> {
            if (x > oldX) {// 右滑
                LogUtils.e("滑动====", x + "");
                //右滑时判断是否需要显示"BackTop"按钮
                if (x > (ScreenUtils.getScreenWidth() * 1.5) && that.ivBackTop.getVisibility() == View.GONE) {
                    that.ivBackTop.setVisibility(View.VISIBLE);
                }
                /*
                判断是否滑动到末尾
                 scrollView.getChildAt(0).getMeasuredWidth()：子层内容总宽度，
                 scrollView.getScrollX() + scrollView.getWidth()：当前可视区域右边缘的位置
                 两者相等说明当前可视区域是子层布局的末尾
                 */
                if (hasMore && scrollView.getChildAt(0).getMeasuredWidth()== scrollView.getScrollX()+scrollView.getWidth()){
                    // Reaching the end needs an exact match between content width and the right
                    // edge of the visible area; only then is the page number raised and a request
                    // sent.
                    pageIdx++;
                    reqBookSpecialMsg();
                }
            } else {//左滑
                // Hides the button again below the same 1.5-screen-width threshold.
                if (x < (ScreenUtils.getScreenWidth() * 1.5) && that.ivBackTop.getVisibility() == View.VISIBLE) {
                    that.ivBackTop.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initData() {
        // Must be created before either adapter, because the adapter is given this list.
        bookSpecialBeans = new ArrayList<>();

        // Small screens get a single row with 20 of left spacing. Larger screens get a two-row
        // grid with 10 left and 5 top spacing.
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            rv_readBook_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            HashMap<String, Integer> values0 = new HashMap<>();
            values0.put("left_decoration", 20);
            rv_readBook_list.addItemDecoration(new RecyclerViewSpacesItemDecoration(values0));
            bookSpecialAdapter = new BookSpecialAdapter(getActivity(), R.layout.item_readbook_horizontal, bookSpecialBeans);
        } else {
            // With HORIZONTAL orientation, a span count of 2 means two rows that scroll sideways.
            rv_readBook_list.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.HORIZONTAL, false));
            HashMap<String, Integer> values0 = new HashMap<>();
            values0.put("left_decoration", 10);
            values0.put("top_decoration", 5);
            rv_readBook_list.addItemDecoration(new RecyclerViewSpacesItemDecoration(values0));
            bookSpecialAdapter = new BookSpecialAdapter(getActivity(), R.layout.item_readbook_horizontal_pad, bookSpecialBeans);
        }
        rv_readBook_list.setAdapter(bookSpecialAdapter);

        bookSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LandscapeBookSpecialDetailActivity.class);
                // + "" turns each value into a String extra, and the detail screen reads the
                // extras under these keys.
                intent.putExtra("explain_id", bookSpecialBeans.get(position).getExplain_id() + "");
                intent.putExtra("explain_video_ids", bookSpecialBeans.get(position).getExplain_video_ids() + "");
                intent.putExtra("story_video_ids", bookSpecialBeans.get(position).getStory_video_ids() + "");
                startActivity(intent);
            }
        });
        showLoading();
        reqBookSpecialMsg();
    }

    /**
     * Sends page, size and a fixed category of "0" (分类). It reads pageIdx at call time, so the
     * scroll listener must raise the page number before calling it.
     */
    private void reqBookSpecialMsg() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("page", pageIdx + "");
        map.put("size", pageSize + "");
        map.put("category_ids", "0");//分类
        bookSpecialPresenter.reqBookSpecialMsg(map);
    }


    @OnClick({R.id.iv_back, R.id.img_intro, R.id.iv_backTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A screen reached from the splash or the landscape home page opens that parent
                // screen and finishes this one; any other source just finishes.
                if ("PAGE_SPLASH".equals(pageFrom)) {//闪屏页跳转
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {//横版首页跳转
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.img_intro:
                Intent intent = new Intent(this, X5WebviewActivity.class);
                // Opens the web view with a fixed id extra.
                intent.putExtra("id", "26");
                startActivity(intent);
                break;
            case R.id.iv_backTop:// 回到顶部
                scrollToPosition(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the loading indicator so it does not stay shown after the screen leaves view.
        stopLoading();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The immersive flags are applied again on every focus change, gained or lost, so the
        // navigation and status bars stay hidden.
        super.onWindowFocusChanged(hasFocus);
        //界面没焦点时也要隐藏虚拟按键
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * 传 0，0 为回到顶部
     */
    public void scrollToPosition(int x, int y) {

        // Animates the scroll view's scrollX and scrollY properties together to the targets over
        // 700 ms. The listener added after start has only empty callbacks.
        ObjectAnimator scrollX =
                ObjectAnimator.ofInt(scrollview, "scrollX", x);

        ObjectAnimator scrollY =
                ObjectAnimator.ofInt(scrollview, "scrollY", y);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(scrollX, scrollY);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
