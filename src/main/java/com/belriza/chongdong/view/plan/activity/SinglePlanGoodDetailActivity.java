/*
 * Shows a plan product page in two parts: a web view that loads the plandetail page for the age id
 * from the intent, and a detail request through the presenter. The answer to that request sets the
 * title, reveals the share button and fills the SKU list. The buy button opens a bottom popup,
 * built once from that answer. In it GoodsAttrsAdapter reports each selection back through
 * selectedAttribute or uncheckAttribute, which match a SKU, price it and set the confirm button's
 * text. That text then decides whether the confirm button opens PayActivity or LandMainActivity.
 * initView must run before initData, because showLoading in initData relies on the status layout
 * built in initView.
 */
package com.belriza.chongdong.view.plan.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.ConvertUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.CouseDeatilBean;
import com.belriza.chongdong.view.course.sku.GoodsAttrsAdapter;
import com.belriza.chongdong.view.course.sku.SKUInterface;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;
import com.belriza.chongdong.view.plan.impl.IPlanGoodsDetailView;
import com.belriza.chongdong.view.plan.presenter.PlanGoodsDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ProgressWebView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebViewClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SinglePlanGoodDetailActivity extends BaseDataActivity<IPlanGoodsDetailView, PlanGoodsDetailPresenter> implements SKUInterface,IPlanGoodsDetailView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    private PlanGoodsDetailPresenter planGoodsDetailPresenter;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_goBuy)
    TextView tvGoBuy;
    /**
     * Not bound by ButterKnife. Both are created in initView, and every show method below needs
     * statusLayout to exist.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    @BindView(R.id.webview)
    ProgressWebView webview;

    private RecyclerView rvSku;
    private GoodsAttrsAdapter mAdapter;
    private PopupWindow popupWindow;
    private View pop;
    /**
     * True while the popup is on screen. showPopup sets it, and both dismissPopup and the popup's
     * dismiss listener clear it.
     */
    private boolean mIsShowing = false;
    private LinearLayout layoutTotalPrice;
    private TextView tvSkuPrice;
    private TextView tvPrice;
    /**
     * Stays null until a response with code 0 arrives. The buy button does nothing until then, and
     * initPopup reads all of its SKU data from here.
     */
    private CouseDeatilBean couseDeatilBean;
    /**
     * Copy of the SKU list from the last code-0 response. The confirm button indexes it with
     * curIdx.
     */
    private List<CouseDeatilBean.DataBean.DetailBean.SkusBean> skus;
    private TextView tvOk;
    /**
     * Index of the SKU last matched by getSkusObj, and -1 until a match. The confirm button is
     * only clickable after a match, so the index is then valid for the pay intent.
     */
    private int curIdx = -1;
    private String ageId;
    private String goodsSkuId;
    private String goodsName;

    private int bought;
    /**
     * Full price with two decimals from the last handlePrice call. It is shown either as the price
     * or as the struck-through original.
     */
    private String price;
    private String goodsId;
    private int week;
    private int day;

    @Override
    public PlanGoodsDetailPresenter initPresenter() {
        planGoodsDetailPresenter = new PlanGoodsDetailPresenter(this);
        return planGoodsDetailPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_f9f9f9);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry shows the loading view again and repeats the same detail request.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                SinglePlanGoodDetailActivity.this.showLoading();
                SinglePlanGoodDetailActivity.this.reqCourseDetail();
            }
        });
        // Swaps layoutContainer with the loading, empty and retry views.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

        // Clears the WebView cookies before initData loads the page.
        removeAllCookie();
    }

    @Override
    public void initData() {
        LogUtils.e("------------SinglePlanGoodDetailActivity","-------------");
        skus = new ArrayList<>();
        ivBack.setImageResource(R.mipmap.icon_back_black);
        goodsSkuId = getIntent().getStringExtra("goods_sku_id");
        goodsName = getIntent().getStringExtra("option_names");
        ageId = getIntent().getStringExtra("age_id");
        tvGlobalTitle.setText("");
        // Page scripts reach the AndroidtoJs methods under the name "webpage".
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
        // Setting a client keeps link navigation inside this web view, so the back handling below
        // can step through its history.
        webview.setWebViewClient(new WebViewClient() {
        });
        // ageId is appended without encoding. A missing extra becomes the text "null" in the
        // query.
        webview.loadUrl(UrlConfig.getHost() + "goods/plandetail?age_id=" + ageId);
        showLoading();
        reqCourseDetail();

    }

    /**
     * Asks for goods id "103" for the intent's age id. The same id is sent to the share and pay
     * screens, and the answer arrives in reqCourseDetail(CouseDeatilBean).
     */
    private void reqCourseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "103");
        map.put("age_id", ageId);
        planGoodsDetailPresenter.reqCourseDetail(map);
    }

    @OnClick({R.id.iv_back, R.id.tv_goBuy,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_goBuy:
                // Ignored until a successful response has been stored.
                if (couseDeatilBean != null) {
                    showPopup();
                }
                break;
            case R.id.iv_share:
                Intent intent = new Intent(this, SharePosterActivity.class);
                intent.putExtra("goods_id", "103");
                intent.putExtra("goods_skus_id", goodsSkuId);
                intent.putExtra("fromType","goods_id");
                startActivity(intent);
                break;
        }
    }

    /**
     * A null response shows the retry view. Code 0 shows the content, code 1 shows the empty view,
     * and any other code shows the retry view and a toast.
     */
    @Override
    public void reqCourseDetail(CouseDeatilBean couseDeatilBean) {
        if (couseDeatilBean==null){
            statusLayout.showRetry();
            // Sets a white background behind the retry view.
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
            return;
        }
        switch (couseDeatilBean.getCode()) {
            case 0:
                showContent();
                // Stored before the SKU list is copied, so the buy button becomes active once this
                // branch completes.
                this.couseDeatilBean = couseDeatilBean;
                ivShare.setVisibility(View.VISIBLE);
                tvGlobalTitle.setText(couseDeatilBean.getData().getDetail().getName());
                // Cleared and refilled, so a reload after event 190 replaces the SKUs instead of
                // adding to them. A popup that is already built keeps the lists it was created
                // with.
                skus.clear();
                skus.addAll(couseDeatilBean.getData().getDetail().getSkus());
                break;
            case 1:
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
                statusLayout.showEmpty();
                break;
            default:
                statusLayout.showRetry();
                ToastUtil.showToast(couseDeatilBean.getMsg());
                break;
        }
    }

    @Override
    public void reqPlanMsg(PlanMsgBean planMsgBean) {

    }

    @Override
    public void reqBuyPlan(PlanGoodsDetailBean planGoodsDetailBean) {

    }

    @Override
    public void selectedAttribute(String[] content) {
        // A match requires every attribute token of one SKU to be among the selected tokens.
        CouseDeatilBean.DataBean.DetailBean.SkusBean skusObj = getSkusObj(content);
        if (skusObj != null) {
            LogUtils.e("coursedetail", "selectedAttribute  skusObj != null");
            // 1 直接展示为开始学习
            if (skusObj.getIs_have() == 1) {
                // The confirm button's click handler compares this exact text. The start-learning
                // text opens LandMainActivity, the next-step text opens payment, and the is_have 2
                // text only closes the popup.
                tvOk.setText("开始学习");
                // 2 去计划中学习
            } else if (skusObj.getIs_have() == 2) {
                tvOk.setText("请前往智能小宇宙计划中学习");
            } else {
                LogUtils.e("coursedetail", "selectedAttribute  skusObj = null");
                tvOk.setText("下一步");
            }
            handlePrice(skusObj);
            tvOk.setSelected(true);
            tvOk.setClickable(true);
        } else {
            // No SKU matches the current selection yet. The price is reset to 0.00 and the confirm
            // button is disabled until a full selection matches.
            tvOk.setText("下一步");
            tvPrice.setText(StringUtils.getRMB(true) + "0.00");
            tvSkuPrice.setVisibility(View.INVISIBLE);
            tvOk.setSelected(false);
            tvOk.setClickable(false);
        }
    }


    @Override
    public void uncheckAttribute(String[] content) {
        // Ignores content and always returns the popup to the state with no match.
        LogUtils.e("coursedetail", "uncheckAttribute  skusObj != null");
        tvPrice.setText(StringUtils.getRMB(true) + "0.00");
        tvOk.setSelected(false);
        tvOk.setClickable(false);
        tvSkuPrice.setVisibility(View.INVISIBLE);
        tvOk.setText("下一步");
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }


    /**
     * The promotion counts only if the current server time lies in the price start to end window.
     * The current time is parsed with date and time, the window bounds with date only, and any
     * parse failure means no promotion. The base price is the detail price, or the price of the
     * first VIP entry whose id equals the stored LEVEL_ID (0 if none). The SKU's own price is
     * added to it. Example: base "99", VIP entry for level 2 at "79", SKU price "20", level 2
     * stored → price "99.00".
     */
    private void handlePrice(CouseDeatilBean.DataBean.DetailBean.SkusBean obj) {

        String current_time = couseDeatilBean.getData().getDetail().getCurrent_time();
        String price_endtime = couseDeatilBean.getData().getDetail().getPrice_endtime();
        String price_starttime = couseDeatilBean.getData().getDetail().getPrice_starttime();
        boolean isEffectiveDate;

        try {
            isEffectiveDate = TimeUtil.isEffectiveDate(
                    new SimpleDateFormat(TimeUtil.dateFormatYMDHMS).parse(current_time),
                    new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(price_starttime),
                    new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(price_endtime));
        } catch (ParseException e) {
            e.printStackTrace();
            isEffectiveDate = false;
        }

        // The stored level is read as an int, and 0 is used when none is saved.
        int levelId = (int) SPUtils.get(Global.mContext, "LEVEL_ID", 0);
        String groupPrice = couseDeatilBean.getData().getDetail().getPrice();
        List<CouseDeatilBean.DataBean.DetailBean.PriceVipArrBean> price_vip_arr = couseDeatilBean.getData().getDetail().getPrice_vip_arr();
        for (int i = 0; i < price_vip_arr.size(); i++) {
            if (price_vip_arr.get(i).getId() == levelId) {
                groupPrice = price_vip_arr.get(i).getPrice();
                break;
            }
        }
        // 0.0 is passed as the default for both conversions, so a blank price adds nothing instead
        // of failing.
        price = String.format("%.2f",
                ConvertUtil.convertToDouble(groupPrice, 0.0) + ConvertUtil.convertToDouble(obj.getPrice(), 0.0));
        // When promoted, the raw promote price is the main price and the computed price is shown
        // struck through above it.
        if (obj.getIs_promote() == 1 && isEffectiveDate) {
            tvPrice.setText(StringUtils.getRMB(true) + obj.getPrice_promote());
            tvSkuPrice.setText(StringUtils.getRMB(true) + price);
            // setFlags replaces all paint flags, so antialiasing is switched back on afterwards.
            tvSkuPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSkuPrice.getPaint().setAntiAlias(true);
            tvSkuPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(StringUtils.getRMB(true) + price);
            tvSkuPrice.setVisibility(View.GONE);
        }
    }

    /**
     * For each SKU, pairs its comma-separated ids and names item by item into tokens, then keeps
     * only the tokens also present in content. Example: sku_ids "3,7" and sku_names "A,B" give
     * {"3A","7B"}. Content ["3A","7B","9C"] keeps both, so the SKU matches. The first SKU that
     * matches wins and its index goes into curIdx. Both lists are expected to hold the same number
     * of items.
     */
    public CouseDeatilBean.DataBean.DetailBean.SkusBean getSkusObj(String[] content) {
        for (int i = 0; i < couseDeatilBean.getData().getDetail().getSkus().size(); i++) {
            String sku_ids = couseDeatilBean.getData().getDetail().getSkus().get(i).getSku_ids();
            String sku_names = couseDeatilBean.getData().getDetail().getSkus().get(i).getSku_names();
            String[] idsArr = sku_ids.split(",");
            String[] namesArr = sku_names.split(",");
            String[] contents = new String[namesArr.length];
            for (int j = 0; j < idsArr.length; j++) {
                contents[j] = idsArr[j] + namesArr[j];
            }
            HashSet<String> set = new HashSet<>(Arrays.asList(contents));
            set.retainAll(Arrays.asList(content));
            if (set.size() == contents.length) {
                curIdx = i;
                return couseDeatilBean.getData().getDetail().getSkus().get(i);
            }
        }
        return null;
    }

    /**
     * Builds the popup on first use only. The screen is dimmed to 0.3 alpha while the popup is
     * open, and mIsShowing stops a second show.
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
     * Reads couseDeatilBean at the first opening, so this must follow a successful response, which
     * the buy button guarantees.
     */
    private void initPopup() {
        pop = View.inflate(this, R.layout.poup_course_select, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        // Focusable with a non-null background, so the back key and the popup's own dismissal
        // work.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        mIsShowing = false;
        // Runs on every dismissal, including the back key, so the dim is always removed.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        pop.findViewById(R.id.tv_course_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });

        RelativeLayout layoutNoneGoods = (RelativeLayout) pop.findViewById(R.id.layout_noneGoods);
        LinearLayout layout_goods = (LinearLayout) pop.findViewById(R.id.layout_goods);
        // With no SKUs or no attribute rows, only the empty layout shows. tvOk, the price views
        // and the adapter stay unassigned, so the selection callbacks are never triggered.
        if (couseDeatilBean.getData().getDetail().getSkus().size() == 0 || couseDeatilBean.getData().getDetail().getSku_attribute_arr().size() == 0) {
            layoutNoneGoods.setVisibility(View.VISIBLE);
            layout_goods.setVisibility(View.GONE);
        } else {
            layoutNoneGoods.setVisibility(View.GONE);
            layout_goods.setVisibility(View.VISIBLE);
            tvOk = (TextView) pop.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed first, so the popup and dim are gone before the next screen
                    // starts.
                    dismissPopup();
                    if (tvOk.getText().toString().equals("下一步")) {
                        Intent intent = new Intent(SinglePlanGoodDetailActivity.this, PayActivity.class);
                        intent.putExtra("goods_id", "103");
                        intent.putExtra("goods_sku_id", "" + skus.get(curIdx).getId());
                        intent.putExtra("from", "pay");
                        startActivity(intent);
                    } else if (tvOk.getText().toString().equals("开始学习")) {
                        startActivity(new Intent(SinglePlanGoodDetailActivity.this, LandMainActivity.class));
                    }
                }
            });
            // Starts disabled, because nothing is selected when the popup first opens.
            tvOk.setSelected(false);
            tvOk.setClickable(false);
            layoutTotalPrice = (LinearLayout) pop.findViewById(R.id.layout_total_price);
            tvSkuPrice = (TextView) pop.findViewById(R.id.tv_order_sku_price);
            tvPrice = (TextView) pop.findViewById(R.id.tv_order_price);
            rvSku = (RecyclerView) pop.findViewById(R.id.rv_sku);

            mAdapter = new GoodsAttrsAdapter(getApplicationContext(), couseDeatilBean.getData().getDetail().getSku_attribute_arr(), couseDeatilBean.getData().getDetail().getSkus());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSku.setLayoutManager(layoutManager);
            rvSku.setFocusable(false);

            // The adapter calls selectedAttribute and uncheckAttribute on this activity as the
            // user picks attributes.
            mAdapter.setSKUInterface(this);
            rvSku.setAdapter(mAdapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Event 190 repeats the detail request without the loading view. Event 207 closes the
        // screen.
        switch (baseEvent.getType()) {
            case 190:
                reqCourseDetail();
                break;
            case 207:
                finish();
                break;
        }
    }

    public void dismissPopup() {
        // Does nothing when the popup was never built or is already hidden.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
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

    private void removeAllCookie() {
        // The sync manager is created before CookieManager is used. Both session cookies and
        // persistent cookies are removed.
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web page's history and leaves the screen only when there is
        // none.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // Nulled after destroy so that the back handling and the script bridge skip the view
            // from then on.
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_singleplan_goodsdetail;
    }

    public class AndroidtoJs {
        // webivew 返回
        @JavascriptInterface
        public void closePage() {
            // Work on the web view must run on the UI thread. The script thread only posts it
            // there.
            runOnUiThread(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void share(String reqStr) {
        }

        @JavascriptInterface
        public void showTips(String msg) {
            ToastUtil.showToast(msg);
        }

        @JavascriptInterface
        public void skipCourseLeavel(String msg) {
            LogUtils.e("Course", "categortIdAndAgeId:" + msg);
            // Expects exactly three comma-separated parts. The second is the course id and the
            // third the name, and the first is not used. Example: "5,12,Math" opens
            // X5WebviewActivity with course_id "12" and name "Math". Any other count only shows a
            // toast.
            String[] split = msg.split(",");
            if (split.length == 3) {
                Intent intent = new Intent(SinglePlanGoodDetailActivity.this, X5WebviewActivity.class);
                intent.putExtra("id", "34");
                intent.putExtra("course_id", split[1]);
                intent.putExtra("name", split[2]);
                startActivity(intent);
            } else {
                ToastUtil.showToast("学科等级异常!");
            }
        }
    }

}
