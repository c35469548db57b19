/*
 * Shows a row of content categories and the goods in the chosen category.
 * DensityUtil.isSmallScreenSize picks between a small-screen layout and adapter and a larger (pad)
 * layout and adapter. initData sets up both lists and asks the presenter for categories. The
 * category callback selects the category whose id matches the "id" intent extra and requests its
 * content. The content callback refills the shared bean lists, splits them into rows of three on
 * pad, and shows the no-course image when nothing arrives. Otherwise it queues an animated scroll
 * back to the start; curIndex and the bean lists are shared between the click handlers and these
 * callbacks.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.WormholeRoomCategoryBean;
import com.belriza.chongdong.view.landplan.WormholeRoomContentBean;
import com.belriza.chongdong.view.landplan.adapter.WormholeRoomCategoryAdapter;
import com.belriza.chongdong.view.landplan.adapter.WormholeRoomContentAdapter;
import com.belriza.chongdong.view.landplan.adapter.WormholeRoomContentPadAdapter;
import com.belriza.chongdong.view.landplan.impl.IWormholeRoomView;
import com.belriza.chongdong.view.landplan.presenter.WormholeRoomPresenter;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for WormholeRoomPresenter: the private reqWormhole... overloads send
 * requests, and the public overloads taking beans are the presenter's callbacks with the results.
 */
public class WormholeRoomActivity extends BaseDataActivity<IWormholeRoomView, WormholeRoomPresenter> implements IWormholeRoomView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_wormhole_logo)
    ImageView ivWormholeLogo;
    @BindView(R.id.rv_wormhole_category)
    RecyclerView rvWormholeCategory;
    @BindView(R.id.rv_wormhole_content)
    RecyclerView rvWormholeContent;
    @BindView(R.id.rv_wormhole_content_pad)
    RecyclerView rvWormholeContentPad;
    @BindView(R.id.iv_wormhole_bottom)
    ImageView ivWormholeBottom;
    @BindView(R.id.iv_none_course)
    ImageView ivNoneCourse;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;
    @BindView(R.id.iv_wormhole_bottom_pad)
    ImageView ivWormholeBottomPad;

    /**
     * Retry and back view placed over layoutRoot by statusLayout; built in initView.
     */
    private LandNetResultStatusView statusView;
    private StatusLayout statusLayout;
    private WormholeRoomPresenter wormholeRoomPresenter;
    private WormholeRoomCategoryAdapter wormholeRoomCategoryAdapter;
    private WormholeRoomContentAdapter wormholeRoomContentAdapter;
    /**
     * Passed to the category adapter at construction and only cleared and refilled in place
     * afterwards, never reassigned.
     */
    private List<WormholeRoomCategoryBean.RecommandsBean> recommandsBeans;
    /**
     * Goods for the selected category: on small screens it feeds the content adapter, on pad it is
     * the source that splitList cuts into rows.
     */
    private List<WormholeRoomContentBean.GoodsListBean> listBeans;
    /**
     * Rows of at most three goods for the pad adapter; reassigned from splitList on each non-empty
     * pad load and handed over with setListBeansPad.
     */
    private List<List<WormholeRoomContentBean.GoodsListBean>> listBeansPad;
    /**
     * Position of the selected category in recommandsBeans; -1 until one is chosen, so the first
     * tap on any item is not ignored as a repeat.
     */
    private int curIndex = -1;
    /**
     * Category id from the launching intent, compared as a string with each category id to choose
     * the initial selection.
     */
    private String id;
    private WormholeRoomContentPadAdapter wormholeRoomContentPadAdapter;
    /**
     * Main-looper handler used only for the delayed scroll reset; its pending callbacks are
     * dropped in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    @BindView(R.id.scrollview_pad)
    ScrollView scrollViewPad;
    @BindView(R.id.scrollview)
    HorizontalScrollView scrollview;

    @Override
    public WormholeRoomPresenter initPresenter() {
        wormholeRoomPresenter = new WormholeRoomPresenter(this);
        return wormholeRoomPresenter;
    }

    @Override
    public int getLayoutId() {
        // Small screen gives activity_wormhole_room, anything else the pad layout; both must
        // contain every view id bound below, because each is looked up as required.
        return DensityUtil.isSmallScreenSize(Global.mContext) ? R.layout.activity_wormhole_room : R.layout.activity_wormhole_room_pad;
    }

    @Override
    public void initView() {

        // Retry first hides the status view, then either toasts the network error and goes back to
        // retry, or shows loading and requests the categories again from the start.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();

                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {

                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    startLoading();
                    reqWormholeRoomCategory();
                }

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Wraps layoutRoot so the show... methods below can swap between the real content and
        // statusView.
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();

    }

    @Override
    public void initData() {
        // Read before the first request so it is already set when the category callback compares
        // against it.
        id = getIntent().getStringExtra("id");

        ivWormholeBottom.setImageResource(R.drawable.iv_bg_bottom_wormhole_room);
        // Lists and adapters must exist before the request below, because the presenter callbacks
        // fill them.
        initWormholeRoomCategory();
        initWormholeRoomContent();
        showContent();
        reqWormholeRoomCategory();

    }

    /**
     * Sends an empty parameter map; the intent id is applied only when the response arrives.
     */
    private void reqWormholeRoomCategory() {

        HashMap<String, String> map = new HashMap<>();
        wormholeRoomPresenter.reqWormholeRoomCategory(map);

    }

    /**
     * Content is requested per category, with the id sent as the decimal string built by the
     * caller.
     */
    private void reqWormholeRoomContent(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", id);
        wormholeRoomPresenter.reqWormholeRoomContent(map);
    }

    private void initWormholeRoomCategory() {
        recommandsBeans = new ArrayList<>();
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            // onMeasure only delegates; canScrollHorizontally returns false, so touch cannot
            // scroll this horizontal category strip.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollHorizontally() {//false 禁止横向滑动
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvWormholeCategory.setLayoutManager(layoutManager);
            wormholeRoomCategoryAdapter = new WormholeRoomCategoryAdapter(getActivity(), R.layout.item_wromhole_room_category, recommandsBeans);

        } else {
            rvWormholeCategory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            wormholeRoomCategoryAdapter = new WormholeRoomCategoryAdapter(getActivity(), R.layout.item_wromhole_room_category_pad, recommandsBeans);
        }
        rvWormholeCategory.setAdapter(wormholeRoomCategoryAdapter);
        // Tapping the category already selected does nothing. Example: curIndex 2, tap 2 returns
        // at once; tap 0 sets curIndex 0, shows loading and requests the content for
        // recommandsBeans.get(0).getId().
        wormholeRoomCategoryAdapter.setOnItemClickListener((adapter, view, i) -> {

            if (curIndex == i) {
                return;
            }
            curIndex = i;
            // The body runs only when j equals i, so the selection steps run once for a position
            // inside the list.
            for (int j = 0; j < recommandsBeans.size(); j++) {
                if (j == i) {
                    wormholeRoomCategoryAdapter.setCurIndex(curIndex);
                    startLoading();
                    reqWormholeRoomContent("" + recommandsBeans.get(curIndex).getId());
                    break;
                }
            }
            // Redraws every category item so both the old and the new selection are repainted.
            wormholeRoomCategoryAdapter.notifyDataSetChanged();
        });

    }

    private void initWormholeRoomContent() {
        listBeans = new ArrayList<>();
        listBeansPad = new ArrayList<>();
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            // Only vertical scrolling is turned off here; the list is horizontal, so it still
            // scrolls sideways.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {//false 禁止垂直滑动
                    return false;
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvWormholeContent.setLayoutManager(layoutManager);
            wormholeRoomContentAdapter = new WormholeRoomContentAdapter(getActivity(), R.layout.item_wromhole_room_content, listBeans);

            rvWormholeContent.setAdapter(wormholeRoomContentAdapter);

            // The handler goes on only when AppTools.isFastClick(300) returns true; otherwise the
            // tap is dropped.
            wormholeRoomContentAdapter.setOnItemClickListener((adapter, view, i) -> {
                //防止快速点击
                if (!AppTools.isFastClick(300)) {
                    return;
                }
                // Puts id, goods_course_id (from the SKU id) and song_type into the intent as
                // strings, then passes the intent and the item's jump, pack, purchase and plan
                // fields to HandlePageJumpTypeHelper.setIntentParams.
                Intent intent = new Intent();
                intent.putExtra("id", "" + listBeans.get(i).getId());
                intent.putExtra("goods_course_id", "" + listBeans.get(i).getGoods_sku_id());
                intent.putExtra("song_type", "" + listBeans.get(i).getSong_type());
                HandlePageJumpTypeHelper.setIntentParams(this, listBeans.get(i).getId(), listBeans.get(i).getJump_type(), intent, listBeans.get(i).getIs_pack(),
                        listBeans.get(i).getPack_goods_id(), listBeans.get(i).getIs_buy(), listBeans.get(i).getIs_plan(), listBeans.get(i).getGoods_sku_id(), listBeans.get(i).getGoods_id(), listBeans.get(i).getName());
            });
        } else {
            // The pad list scrolls vertically inside scrollViewPad, and nested scrolling is turned
            // off on this inner list.
            rvWormholeContentPad.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            rvWormholeContentPad.setNestedScrollingEnabled(false);
            // The "top_decoration" entry gives the decoration a top spacing in pixels, resolved
            // from the 8dp dimension for the current device.
            HashMap<String, Integer> map = new HashMap<>();
            map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_8dp));
            rvWormholeContentPad.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
            wormholeRoomContentPadAdapter = new WormholeRoomContentPadAdapter(this, listBeansPad);
            rvWormholeContentPad.setAdapter(wormholeRoomContentPadAdapter);
        }
    }

    /**
     * Receives the back icon's click through the debouncing listener set up by the view binding.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Presenter callback with the categories. The list is refilled in place and redrawn, then the
     * first category whose id string equals the intent id becomes selected and its content is
     * loaded. If none matches, nothing is selected and no content is requested.
     */
    @Override
    public void reqWormholeRoomCategory(WormholeRoomCategoryBean wormholeRoomCategoryBean) {
        recommandsBeans.clear();
        recommandsBeans.addAll(wormholeRoomCategoryBean.getRecommands());
        wormholeRoomCategoryAdapter.notifyDataSetChanged();
        if (recommandsBeans.size() > 0) {
            for (int i = 0; i < recommandsBeans.size(); i++) {
                if (id.equals("" + recommandsBeans.get(i).getId())) {
                    curIndex = i;
                    wormholeRoomCategoryAdapter.setCurIndex(curIndex);
                    wormholeRoomCategoryAdapter.notifyDataSetChanged();
                    startLoading();
                    // Reads the bean's own list at curIndex, which holds the same items just
                    // copied into recommandsBeans.
                    reqWormholeRoomContent("" + wormholeRoomCategoryBean.getRecommands().get(curIndex).getId());
                    break;
                }
            }
        }
    }

    /**
     * Presenter callback with goods. An empty result hides the pad scroll view and the bottom
     * image and shows the no-course image. Otherwise the goods go to the adapter for the current
     * layout and a scroll reset is queued.
     */
    @Override
    public void reqWormholeRoomContent(WormholeRoomContentBean wormholeRoomContentBean) {

        listBeans.clear();
        listBeans.addAll(wormholeRoomContentBean.getGoods_list());
        // Cleared on every load so a pad screen never keeps rows from the previous category; on
        // pad it is then replaced by the new rows.
        listBeansPad.clear();
        if (listBeans.size() > 0) {
            ivNoneCourse.setVisibility(View.GONE);
            if (DensityUtil.isSmallScreenSize(Global.mContext)) {
                wormholeRoomContentAdapter.notifyDataSetChanged();
                ivWormholeBottom.setVisibility(View.VISIBLE);
            } else {
                scrollViewPad.setVisibility(View.VISIBLE);
                ivWormholeBottom.setVisibility(View.GONE);
                // Example: 7 goods give rows of 3, 3 and 1.
                listBeansPad = splitList(listBeans, 3);
                LogUtils.e("listBeansPadsize=========", listBeansPad.size() + "");
                wormholeRoomContentPadAdapter.setListBeansPad(listBeansPad);
                wormholeRoomContentPadAdapter.notifyDataSetChanged();
            }
            // Runs on the main looper after 500 ms and moves both scroll containers back to 0.
            handler.postDelayed(() -> {
                scrollToPosition(0, 0);
            }, 500);

        } else {
            if (!DensityUtil.isSmallScreenSize(Global.mContext)) {
                scrollViewPad.setVisibility(View.GONE);
            }
            ivNoneCourse.setVisibility(View.VISIBLE);
            ivWormholeBottom.setVisibility(View.GONE);
        }

    }

    // 拆分集合
    private List<List<WormholeRoomContentBean.GoodsListBean>> splitList(List<WormholeRoomContentBean.GoodsListBean> list, int pageSize) {
        // Cuts list into consecutive pages of pageSize, with the remainder in the last page; each
        // page is a subList view over the argument, not a copy.
        int listSize = list.size(); // list的大小
        LogUtils.e("length=======", listSize + "");
        // Ceiling division: 7 items with pageSize 3 give (7+2)/3 = 3 pages, 6 give 2, and 0 give
        // none, so an empty list returns an empty result; pageSize must be positive.
        int pageNum = (listSize + (pageSize - 1)) / pageSize;// 页数
        LogUtils.e("num=====", pageNum + "");
        List<List<WormholeRoomContentBean.GoodsListBean>> listArray = new ArrayList<>();// 创建list数组 ,用来保存分割后的list
        for (int i = 0; i < pageNum; i++) {// 按照数组大小遍历
            int fromIndex = i * pageSize;// 数组开始下标
            // Clamps the end to listSize: for the third page of 7 items, (2+1)*3 = 9 is cut to 7,
            // so the page holds only index 6.
            int toIndex = (i + 1) * pageSize < listSize ? (i + 1) * pageSize : listSize;// 数组结束下标
            List<WormholeRoomContentBean.GoodsListBean> subList = list.subList(fromIndex, toIndex);// 数组截取
            listArray.add(subList);// 将截取的数据添加到父数据
        }
        LogUtils.e("newsize=====", listArray.size() + "");
        return listArray;
    }

    /**
     * Each status switch calls stopLoading before changing the shown view.
     */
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
        stopLoading();
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
    }


    /**
     * Reapplied on every focus change: hides the status and navigation bars and lays content out
     * behind them. With IMMERSIVE_STICKY, bars revealed by a swipe hide again on their own.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    /**
     * Animates scrollview's scrollX and scrollViewPad's scrollY together to the given values over
     * 700 ms.
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator xTranslate = ObjectAnimator.ofInt(scrollview, "scrollX", x);
        ObjectAnimator yTranslate = ObjectAnimator.ofInt(scrollViewPad, "scrollY", y);

        AnimatorSet animators = new AnimatorSet();
        animators.setDuration(700);
        animators.playTogether(xTranslate, yTranslate);

        animators.start();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending scroll reset so it cannot animate views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
