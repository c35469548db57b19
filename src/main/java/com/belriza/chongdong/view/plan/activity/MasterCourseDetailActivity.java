/*
 * Shows the detail page of one paid course, identified by the goods_id extra. initData requests
 * the detail through the presenter, and the presenter answers through
 * reqMasterCourseDetail(MasterCourseDetailBean), which fills the header, cover image and two HTML
 * web views and builds two matching tab bars. A scroll listener fades the top bar in as the page
 * scrolls, shows a sticky copy of the tabs, and switches the selected tab around the outline web
 * view. The buy button opens a bottom popup of SKU attributes, where adapter callbacks resolve the
 * chosen SKU, its price and where the confirm button leads.
 */
package com.belriza.chongdong.view.plan.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.ConvertUtil;
import com.belriza.chongdong.utils.HtmlUtils;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.sku.MasterCourseAttrsAdapter;
import com.belriza.chongdong.view.course.sku.SKUInterface;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.MasterCourseDetailBean;
import com.belriza.chongdong.view.plan.impl.IMasterCourseDetailView;
import com.belriza.chongdong.view.plan.presenter.MasterCourseDetailPresenter;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class MasterCourseDetailActivity extends BaseDataActivity<IMasterCourseDetailView, MasterCourseDetailPresenter> implements SKUInterface, IMasterCourseDetailView {

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.tlayout_master)
    TabLayout tlayoutMaster;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.layout_top_cover)
    LinearLayout layoutTopCover;
    @BindView(R.id.iv_masterCourse_cover)
    ImageView ivMasterCourseCover;
    @BindView(R.id.tv_masterCourse_learnNum)
    TextView tvMasterCourseLearnNum;
    @BindView(R.id.tv_masterCourseDetail_name)
    TextView tvMasterCourseDetailName;
    @BindView(R.id.tv_masterCourseDetail_intro)
    TextView tvMasterCourseDetailIntro;
    @BindView(R.id.wv_masterCourse_intro)
    WebView wvMasterCourseIntro;
    @BindView(R.id.wv_masterCourse_detail)
    WebView wvMasterCourseDetail;
    @BindView(R.id.tlayout_master_stickView)
    TabLayout tlayoutMasterStickView;
    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.tv_masterCourseDetail_attr)
    TextView tvMasterCourseDetailAttr;
    @BindView(R.id.layout_course_bottom)
    RelativeLayout layoutCourseBottom;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * Wraps layoutContainer so the page can switch between content, loading, retry and empty
     * states; statusView is the state view whose retry button requests the detail again.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * True when the status bar should use dark icons, which is once the scroll passes half of
     * distance; onResume applies it again.
     */
    private boolean isDark;
    /**
     * Scroll offset at which the in-page tab bar reaches the bottom of the top cover. It is set by
     * mesureDistance and is 0 until the first measurement runs.
     */
    private int distance;
    /**
     * Scroll offset at which the outline web view sits just below the tab bar. It is the
     * tab-switch threshold in the scroll listener and the scroll target of the second tab.
     */
    private int wvDetailTopDistance;
    private String goodsId, price;
    /**
     * 0 hides the bottom buy bar and 1 shows it; any other value leaves the layout's own
     * visibility.
     */
    private int from;
    private MasterCourseDetailBean masterCourseDetailBean;
    private MasterCourseDetailPresenter masterCourseDetailPresenter;
    private PopupWindow popupWindow;
    private View pop;
    /**
     * Blocks a second showAtLocation while the popup is up; the dismiss listener and dismissPopup
     * clear it.
     */
    private boolean mIsShowing = false;
    private MasterCourseAttrsAdapter mAdapter;
    private RecyclerView rvSku;
    private TextView tvSkuPrice, tvPrice, tvOk;
    /**
     * SKUs from the last successful response, refilled in place so the same list object is kept;
     * curIdx indexes into it.
     */
    private List<MasterCourseDetailBean.DataBean.DetailBean.SkusBean> skus;
    /**
     * Index into skus of the SKU last matched by getSkusObj, or -1 before any match. A failed
     * match leaves the previous value.
     */
    private int curIdx = -1;

    @Override
    public MasterCourseDetailPresenter initPresenter() {
        // Kept in a field so reqMasterCourseDetail can send the request without going through the
        // base class.
        masterCourseDetailPresenter = new MasterCourseDetailPresenter(this);
        return masterCourseDetailPresenter;
    }

    @Override
    public void initView() {
        // Transparent status bar with dark font; the scroll listener then switches the font as the
        // header changes colour.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        initWebview(wvMasterCourseIntro);
        initWebview(wvMasterCourseDetail);
        // Retry puts the layout back in loading and sends the same goods_id request again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                showLoading();
                reqMasterCourseDetail();
            }
        });

        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

        // Drives the top bar from the vertical offset y in four bands set by distance, then keeps
        // both tab bars' selection in step with the scroll direction.
        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @SuppressLint("Range")
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // A negative distance means the layout was measured in a bad state, so it is
                // measured again at once; the new value applies from the next scroll event.
                if (distance < 0) {
                    mesureDistance(0);
                }
                // At the very top the cover bar is fully transparent, the title is hidden, the
                // icons are white and the sticky tabs are hidden.
                if (y == 0) {
                    isDark = false;
                    tvTitle.setAlpha(0);
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.transparent));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    tlayoutMasterStickView.setVisibility(View.GONE);
                } else if (y > 0 && y <= (distance / 2)) {
                    isDark = false;
                    tvTitle.setAlpha((float) Math.abs(y) / (float) distance);
                    tvTitle.setTextColor(changeAlpha2(getResources().getColor(R.color.black), (float) Math.abs(y) / (float) distance));
                    ivBack.setImageResource(R.mipmap.icon_back_white);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share_white);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), (float) Math.abs(y) / (float) distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tlayoutMasterStickView.setVisibility(View.GONE);
                } else if (y > (distance / 2) && y <= distance) {
                    isDark = true;
                    tvTitle.setAlpha((float) Math.abs(y) / (float) distance);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share);
                    layoutTopCover.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), (float) Math.abs(y) / (float) distance));
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
                    tlayoutMasterStickView.setVisibility(View.GONE);
                } else if (y >= distance) {
                    isDark = true;
                    StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
                    layoutTopCover.setBackgroundColor(getResources().getColor(R.color.white));
                    tvTitle.setAlpha(1);
                    ivBack.setImageResource(R.mipmap.icon_back_black);
                    ivShare.setImageResource(R.mipmap.icon_bonus_share);
                    tvTitle.setTextColor(getResources().getColor(R.color.black));
                    tlayoutMasterStickView.setVisibility(View.VISIBLE);
                }
                // Scrolling up above the outline selects tab 0 and scrolling down past it selects
                // tab 1. The check on either bar's current tab limits updates to a real change,
                // and both bars are always set together.
                if (oldy > y) {
                    if (y < wvDetailTopDistance) {
                        if (tlayoutMaster.getSelectedTabPosition() == 1 || tlayoutMasterStickView.getSelectedTabPosition() == 1) {
                            setStatus(0, tlayoutMaster);
                            setStatus(0, tlayoutMasterStickView);
                        }
                    }
                } else if (oldy < y) {
                    if (y > wvDetailTopDistance) {
                        if (tlayoutMaster.getSelectedTabPosition() == 0 || tlayoutMasterStickView.getSelectedTabPosition() == 0) {
                            setStatus(1, tlayoutMaster);
                            setStatus(1, tlayoutMasterStickView);
                        }
                    }
                }
            }
        });


    }

    /**
     * Sets up both web views the same way: JavaScript on, zoom off, UTF-8 text, and
     * TEXT_AUTOSIZING layout where API 19+ supports it.
     */
    private void initWebview(WebView wv) {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setSupportZoom(false);
        wv.getSettings().setBuiltInZoomControls(false);
        wv.getSettings().setDisplayZoomControls(false);
        wv.getSettings().setLoadWithOverviewMode(true);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ivShare.setVisibility(View.VISIBLE);
                showContent();
            }
        });
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 19) {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setAlpha(0);
        // goods_id is the key for the detail request and for every screen started from here.
        goodsId = getIntent().getStringExtra("goods_id");
        from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            layoutCourseBottom.setVisibility(View.GONE);
        } else if (from == 1) {
            layoutCourseBottom.setVisibility(View.VISIBLE);
        }

        // Created before the request so the response handler can clear and refill it.
        skus = new ArrayList<>();
        showLoading();
        reqMasterCourseDetail();
    }

    /**
     * The answer arrives asynchronously through the presenter in the overload that takes a
     * MasterCourseDetailBean.
     */
    public void reqMasterCourseDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("goods_id", goodsId);
        masterCourseDetailPresenter.reqMasterCourseDetail(params);
    }

    /**
     * Builds the two tabs twice, once for the in-page bar and once for the sticky bar, each from a
     * layout with tv_date and view_underline views, which setStatus needs.
     */
    private void initTablayout() {
        List<String> tabList = new ArrayList<>();
        tabList.add("课程介绍");
        tabList.add("课程大纲");

        for (int i = 0; i < tabList.size(); i++) {
            View itemTabView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
            TextView tvDay = itemTabView.findViewById(R.id.tv_date);
            tvDay.setText(tabList.get(i));
            TabLayout.Tab tab = tlayoutMaster.newTab();
            tab.setCustomView(itemTabView);
            tlayoutMaster.addTab(tab);

            View itemTabStickView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_icon_tab_bg_plan, null);
            TextView tvDayStick = itemTabStickView.findViewById(R.id.tv_date);
            tvDayStick.setText(tabList.get(i));
            TabLayout.Tab tab1 = tlayoutMasterStickView.newTab();
            tab1.setCustomView(itemTabStickView);
            tlayoutMasterStickView.addTab(tab1);
        }
        setTabOnClickListener(tlayoutMaster);
        setTabOnClickListener(tlayoutMasterStickView);
        setStatus(0, tlayoutMaster);
        setStatus(0, tlayoutMasterStickView);
        // Measures again at 100, 500 and 1000 ms because web view heights change as the HTML
        // renders; each run overwrites the values from the one before.
        mesureDistance(100);
        mesureDistance(500);
        mesureDistance(1000);
    }

    /**
     * Both offsets are measured against the tab bar's parent, which must be a LinearLayout or the
     * cast throws. The outline web view is assumed to be positioned inside that same parent.
     */
    private void mesureDistance(long delay) {
        tlayoutMaster.postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayout parent = (LinearLayout) tlayoutMaster.getParent();
                LogUtils.e("masterCourse", "tlayoutMaster.getTop():" + tlayoutMaster.getTop() + ",parent.getTop():" + parent.getTop() + ",layoutTopCover.getBottom():" + layoutTopCover.getBottom());
                // For example, a tab top of 40, a parent top of 500 and a cover bottom of 120 give
                // distance 420.
                distance = tlayoutMaster.getTop() + parent.getTop() - layoutTopCover.getBottom();
                // With the outline web view's top at 900 and a tab height of 48, the same parent
                // and cover give 900+500-120-48=1232, so the outline starts right under a tab bar
                // pinned below the cover.
                wvDetailTopDistance = (wvMasterCourseDetail.getTop() + parent.getTop() - layoutTopCover.getBottom()) - tlayoutMaster.getHeight();
            }
        }, delay);
    }

    /**
     * The click listener goes on the tab's container, the parent of the custom view, so a tap
     * selects the tab in both bars and scrolls the page instead of relying on TabLayout's own
     * selection.
     */
    private void setTabOnClickListener(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {

            TabLayout.Tab tab = tabLayout.getTabAt(i);

            if (tab != null && tab.getCustomView() != null) {
                View customView = (View) tab.getCustomView().getParent();
                customView.setTag(i);
                final int finalI = i;
                customView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        setStatus(finalI, tlayoutMaster);
                        setStatus(finalI, tlayoutMasterStickView);
                        if (finalI == 0) {
                            // Tab 0 scrolls to the top, and any other tab scrolls to where the
                            // outline meets the tab bar.
                            scrollview.smoothScrollTo(0, 0);
                        } else {
                            scrollview.smoothScrollTo(0, wvDetailTopDistance);
                        }
                    }
                });
            }
        }
    }

    /**
     * The selected tab gets 16sp text and a visible underline, and the others get 12sp with the
     * underline INVISIBLE so it still holds its space. Every tab must have a custom view with
     * these ids.
     */
    private void setStatus(int selectedPos, TabLayout tabLayout) {

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == selectedPos) {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.VISIBLE);
                tabLayout.getTabAt(i).select();
            } else {
                ((TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_date)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tabLayout.getTabAt(i).getCustomView().findViewById(R.id.view_underline).setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick({R.id.tv_course_freeRead, R.id.iv_share, R.id.iv_back, R.id.tv_course_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Buy opens the SKU popup. Free read opens MasterCourseActivity with from=1, share
            // passes the goods id with fromType "goods_id", and back closes the page.
            case R.id.tv_course_buy:
                showPopup();
                break;
            case R.id.tv_course_freeRead:
                Intent masterCourse = new Intent(getActivity(), MasterCourseActivity.class);
                masterCourse.putExtra("goods_id", goodsId);
                masterCourse.putExtra("from", 1);
                startActivity(masterCourse);
                break;
            case R.id.iv_share:
                Intent mastercourseShare = new Intent(this, SharePosterActivity.class);
                mastercourseShare.putExtra("goods_id", goodsId);
                mastercourseShare.putExtra("fromType", "goods_id");
                startActivity(mastercourseShare);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void reqMasterCourseDetail(MasterCourseDetailBean mcd) {
        // A non-zero code shows the retry state and the server message. On success the bean is
        // stored, and the popup and price code later read it.
        if (mcd.getCode() != 0) {
            showRetry();
            ToastUtil.showToast(mcd.getMsg());
        } else {
            this.masterCourseDetailBean = mcd;
            tvTitle.setText(mcd.getData().getDetail().getName());
            tvMasterCourseDetailName.setText(mcd.getData().getDetail().getName());
            tvMasterCourseLearnNum.setText(mcd.getData().getDetail().getOrdernum() + getString(R.string.text_learnt));
            tvMasterCourseDetailIntro.setText(mcd.getData().getDetail().getDescription());
            tvMasterCourseDetailAttr.setText(mcd.getData().getDetail().getLabel());

            // An empty cover URL loads the local placeholder instead of a network image.
            if ("".equals(mcd.getData().getDetail().getCover_mobile())) {
                ImageLoadUtils.loadImage(Global.mContext, ivMasterCourseCover, R.mipmap.icon_loading_none_16x9);
            } else {
                ImageLoadUtils.loadImage(this, ivMasterCourseCover, mcd.getData().getDetail().getCover_mobile(), R.mipmap.icon_loading_16x9, R.mipmap.icon_loading_error_16x9, false);
            }
            // The HTML is loaded with a null base URL; its completion drives showContent through
            // the web view client.
            wvMasterCourseIntro.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(mcd.getData().getDetail().getContent_app()), "text/html", "UTF-8", null);
            wvMasterCourseDetail.loadDataWithBaseURL(null, HtmlUtils.getHtmlData(mcd.getData().getDetail().getOutline()), "text/html", "UTF-8", null);
            skus.clear();
            skus.addAll(mcd.getData().getDetail().getSkus());
            // Tabs are built only after data arrives, and their delayed measurements run once the
            // new content is laid out.
            initTablayout();
        }

    }

    /**
     * The popup is built on first use and kept afterwards. Showing it dims the window to 0.3, and
     * the dismiss listener restores full brightness.
     */
    public void showPopup() {
        if (popupWindow == null) {
            initPopup();
        }
        if (!mIsShowing) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            mIsShowing = true;
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Reads masterCourseDetailBean, so it needs a successful detail response first. It is
     * focusable so back closes it, and outside touches do not close it.
     */
    private void initPopup() {
        pop = View.inflate(this, R.layout.poup_course_select, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });

        pop.findViewById(R.id.tv_course_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissPopup();
            }
        });

        RelativeLayout noneGoodsLayout = pop.findViewById(R.id.layout_noneGoods);
        LinearLayout goodsLayout = pop.findViewById(R.id.layout_goods);

        // With no SKUs or no attribute groups only the empty layout is shown, and tvOk, the price
        // views and the adapter are never set up.
        if (masterCourseDetailBean.getData().getDetail().getSkus().size() == 0 || masterCourseDetailBean.getData().getDetail().getSku_attribute_arr().size() == 0) {
            noneGoodsLayout.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
        } else {
            noneGoodsLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);

            tvOk = pop.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup closes first, then the button text set by selectedAttribute picks
                    // the target. "下一步" goes to payment with the matched SKU id, and "开始学习" opens
                    // the course player when skip_type is 3, or the course list otherwise.
                    dismissPopup();
                    if (tvOk.getText().toString().equals("下一步")) {
                        Intent payIntent = new Intent(MasterCourseDetailActivity.this, PayActivity.class);
                        payIntent.putExtra("goods_id", goodsId);
                        payIntent.putExtra("goods_sku_id", skus.get(curIdx).getId() + "");
                        payIntent.putExtra("from", "pay");
                        startActivity(payIntent);
                    } else if (tvOk.getText().toString().equals("开始学习")) {
                        if (masterCourseDetailBean.getData().getDetail().getSkip_type() == 3) {
                            Intent course = new Intent(MasterCourseDetailActivity.this, MasterCourseActivity.class);
                            course.putExtra("goods_course_id", skus.get(curIdx).getId() + "");
                            course.putExtra("goods_id", goodsId);
                            course.putExtra("is_plan", masterCourseDetailBean.getData().getDetail().getSkip_type() + "");
                            course.putExtra("name", masterCourseDetailBean.getData().getDetail().getName());
                            course.putExtra("from", 0);
                            startActivity(course);
                        } else {
                            Intent course = new Intent(MasterCourseDetailActivity.this, CourseListActivity.class);
                            course.putExtra("goods_course_id", skus.get(curIdx).getId() + "");
                            course.putExtra("goods_id", goodsId);
                            course.putExtra("is_plan", masterCourseDetailBean.getData().getDetail().getSkip_type() + "");
                            course.putExtra("name", masterCourseDetailBean.getData().getDetail().getName());
                            course.putExtra("from", 0);
                            startActivity(course);
                        }
                    }
                }
            });
            // Disabled until selectedAttribute finds a full SKU match, so curIdx is a valid index
            // whenever this listener runs.
            tvOk.setSelected(false);
            tvOk.setClickable(false);
            tvSkuPrice = pop.findViewById(R.id.tv_order_sku_price);
            tvPrice = pop.findViewById(R.id.tv_order_price);
            rvSku = pop.findViewById(R.id.rv_sku);

            mAdapter = new MasterCourseAttrsAdapter(getApplicationContext(), masterCourseDetailBean.getData().getDetail().getSku_attribute_arr(), masterCourseDetailBean.getData().getDetail().getSkus());
            LinearLayoutManager mgr = new LinearLayoutManager(this);
            mgr.setOrientation(LinearLayoutManager.VERTICAL);
            rvSku.setLayoutManager(mgr);
            rvSku.setFocusable(false);
            // The adapter reports selection changes back through selectedAttribute and
            // uncheckAttribute.
            mAdapter.setSKUInterface(this);
            rvSku.setAdapter(mAdapter);
        }

    }

    /**
     * Acts only while shown; dismiss also fires the listener, which clears the flag again and
     * restores the window alpha.
     */
    public void dismissPopup() {
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }
    }


    /**
     * Called by the adapter with the current selection tokens. A full match sets the button to
     * "开始学习" when is_have is 1, otherwise to "下一步", then prices it and enables it. Any partial
     * selection resets the price to 0.00 and disables the button.
     */
    @Override
    public void selectedAttribute(String[] curAttr) {
        MasterCourseDetailBean.DataBean.DetailBean.SkusBean skusObj = getSkusObj(curAttr);
        if (skusObj != null) {
            LogUtils.e("coursedetail", "selectedAttribute  skusObj != null");
            if (skusObj.getIs_have() == 1) {
                tvOk.setText("开始学习");
            } else {
                LogUtils.e("coursedetail", "selectedAttribute  skusObj = null");
                tvOk.setText("下一步");
            }
            handlePrice(skusObj);
            tvOk.setSelected(true);
            tvOk.setClickable(true);
        } else {
            tvOk.setText("下一步");
            tvPrice.setText(StringUtils.getRMB(true) + "0.00");
            tvSkuPrice.setVisibility(View.INVISIBLE);
            tvOk.setSelected(false);
            tvOk.setClickable(false);
        }
    }

    /**
     * Resets the popup exactly as an unmatched selection does: price 0.00, struck price hidden,
     * confirm disabled.
     */
    @Override
    public void uncheckAttribute(String[] curAttr) {
        LogUtils.e("coursedetail", "uncheckAttribute  skusObj != null");
        tvPrice.setText(StringUtils.getRMB(true) + "0.00");
        tvOk.setSelected(false);
        tvOk.setClickable(false);
        tvSkuPrice.setVisibility(View.INVISIBLE);
        tvOk.setText("下一步");

    }

    /**
     * The full price is the course price plus the SKU price, with unparseable values read as 0.0;
     * for example "99" plus "20.5" gives "119.50".
     */
    private void handlePrice(MasterCourseDetailBean.DataBean.DetailBean.SkusBean sku) {
        double salePrice = ConvertUtil.convertToDouble(masterCourseDetailBean.getData().getDetail().getPrice_promote(), 0.0);
        String currentTime = masterCourseDetailBean.getData().getDetail().getCurrent_time();
        String endTime = masterCourseDetailBean.getData().getDetail().getPrice_endtime();
        String startTime = masterCourseDetailBean.getData().getDetail().getPrice_starttime();
        boolean inTime = false;
        // The current time is parsed with date and time, and the promotion bounds with date only.
        // Any parse failure leaves inTime false, so the full price is shown.
        try {
            inTime = TimeUtil.isEffectiveDate(new SimpleDateFormat(TimeUtil.dateFormatYMDHMS).parse(currentTime), new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(startTime), new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(endTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        price = String.format("%.2f", (ConvertUtil.convertToDouble(masterCourseDetailBean.getData().getDetail().getPrice(), 0.0) + ConvertUtil.convertToDouble(sku.getPrice(), 0.0)));
        // A positive promotional price inside the window is shown as the price, and the full price
        // is shown struck through.
        if (salePrice > 0 && inTime) {
            tvPrice.setText(StringUtils.getRMB(true) + String.format("%.2f", salePrice) + "");
            tvSkuPrice.setText(StringUtils.getRMB(true) + price);
            // setFlags replaces all paint flags, so anti-aliasing has to be turned back on
            // afterwards.
            tvSkuPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSkuPrice.getPaint().setAntiAlias(true);
            tvSkuPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(StringUtils.getRMB(true) + price);
            tvSkuPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first SKU whose every id+name token is in currentSelected and records its index
     * in curIdx. It returns null when none matches and leaves curIdx unchanged.
     */
    public MasterCourseDetailBean.DataBean.DetailBean.SkusBean getSkusObj(String[] currentSelected) {
        // Each sku's attributes are compared as "id + name" pairs against the current selection
        for (int i = 0; i < masterCourseDetailBean.getData().getDetail().getSkus().size(); i++) {
            String skuIds = masterCourseDetailBean.getData().getDetail().getSkus().get(i).getSku_ids();
            String skuNames = masterCourseDetailBean.getData().getDetail().getSkus().get(i).getSku_names();
            String[] curIds = skuIds.split(",");
            String[] curNames = skuNames.split(",");
            String[] pubNames = new String[curNames.length];
            // For example, ids "3,7" and names "Red,Large" give the tokens "3Red" and "7Large";
            // the selection {"3Red","7Large"} leaves an intersection of 2, which equals the 2
            // tokens, so this SKU matches.
            for (int n = 0; n < curIds.length; n++) {
                pubNames[n] = curIds[n] + curNames[n];
            }

            // The set drops duplicate tokens, so a SKU that lists the same id+name twice can never
            // reach the full count.
            HashSet intersection = new HashSet(Arrays.asList(pubNames));
            intersection.retainAll(Arrays.asList(currentSelected));

            if (intersection.size() == pubNames.length) {// 如果交集数量和该sku组合的属性数量一致，则认为是需要的sku
                curIdx = i;
                return masterCourseDetailBean.getData().getDetail().getSkus().get(i);
            }
        }
        return null;
    }

    /**
     * Keeps only the input colour's alpha, scaled by fraction, and forces the colour to white; an
     * opaque input with fraction 0.5 gives alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = 255;
        int green = 255;
        int blue = 255;
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * Same scaling as changeAlpha but the result is black; it is used for the title text.
     */
    public int changeAlpha2(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        int red = 0;
        int green = 0;
        int blue = 0;
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * These state methods connect the presenter's view interface to statusLayout.
     */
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
        return R.layout.activity_mastercoursedetail;
    }

    /**
     * Applies the status bar font again for the current scroll state when returning from another
     * screen, and keeps the top status placeholder transparent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewTopStatus, R.color.transparent);
    }

    /**
     * Releases ImmersionBar and destroys both web views before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        if (wvMasterCourseDetail != null) {
            wvMasterCourseDetail.destroy();
        }
        if (wvMasterCourseIntro != null) {
            wvMasterCourseIntro.destroy();
        }
        super.onDestroy();
    }
}
