/*
 * Shows the purchase detail screen for the fixed goods id "103". A web view loads the HTML
 * description while the presenter fetches SKU data, which feeds a bottom popup where the user
 * picks attributes, sees a computed price and goes on to payment or study. initData loads the page
 * and starts the request, and the reqCourseDetail callback stores the response and copies its SKU
 * list. The buy button opens the popup only after a response with code 0 has been stored.
 * GoodsAttrsAdapter reports choices through selectedAttribute/uncheckAttribute, which set the
 * confirm button's label; the confirm click reads that label to pick the next screen. A JavaScript
 * bridge named "webpage" lets the page close itself, show a toast or open a course level screen.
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
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.PlanGoodsDetailBean;
import com.belriza.chongdong.view.plan.PlanMsgBean;
import com.belriza.chongdong.view.plan.impl.IPlanGoodsDetailView;
import com.belriza.chongdong.view.plan.presenter.PlanGoodsDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.tencent.smtt.sdk.WebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SKUInterface so the attribute adapter in the popup can report selection changes, and
 * IPlanGoodsDetailView so the presenter can deliver responses and status changes.
 */
public class PlanGoodsDetailActivity extends BaseDataActivity<IPlanGoodsDetailView, PlanGoodsDetailPresenter> implements SKUInterface, IPlanGoodsDetailView {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title_topbar)
    TextView titleTopbar;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_root)
    LinearLayout layoutroot;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_goBuy)
    TextView tvGoBuy;
    /**
     * Taken from the "PAGE_FROM" extra; null when the extra is absent. The back button and
     * onBackPressed compare it against literals, so null falls through to a plain finish.
     */
    private String pageFrom = "";
    private String goodsSkuIdDefault = "";
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private PlanGoodsDetailPresenter planGoodsDetailPresenter;
    /**
     * Stays null until a response with code 0 arrives; the buy button checks it because initPopup
     * reads the SKU and attribute lists from it.
     */
    private CouseDeatilBean couseDeatilBean;
    private GoodsAttrsAdapter mAdapter;
    private PopupWindow popupWindow;
    /**
     * Tracks popup visibility so showPopup does not dim or show twice; cleared both by
     * dismissPopup and by the dismiss listener.
     */
    private boolean mIsShowing = false;
    private View pop;
    private RecyclerView rvSku;
    private TextView tvPrice;
    private String price;
    private TextView tvSkuPrice;
    /**
     * Index of the SKU last matched by getSkusObj, -1 until a match; the confirm click uses it to
     * read the SKU id from skus, which holds the same entries in the same order.
     */
    private int curIdx = -1;
    private TextView tvOk;
    /**
     * Copy of the response's SKU list, cleared and refilled on each successful response.
     */
    private List<CouseDeatilBean.DataBean.DetailBean.SkusBean> skus;
    String id;
    private LinearLayout layoutTotalPrice;
    private TextView tvOrderDiscountPrice;
    private TextView tvOrderPrice;


    @Override
    public PlanGoodsDetailPresenter initPresenter() {
        // Kept in a field because the request helpers call the presenter directly.
        planGoodsDetailPresenter = new PlanGoodsDetailPresenter(this);
        return planGoodsDetailPresenter;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);

        //状态栏使用深色图标
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Page scripts reach the AndroidtoJs methods under the name "webpage".
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
        // The retry button in the status view resends the detail request.
        statusView = NetResultStatusView.getInstance(
                getActivity(),
                getString(R.string.text_nodata),
                new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        reqCourseDetail();
                    }
                });
        // StatusLayout swaps layoutContainer with statusView for the retry and empty states used
        // below.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        skus = new ArrayList<>();
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        id = getIntent().getStringExtra("id");
        titleTopbar.setText("小宇宙智能学习计划");
        goodsSkuIdDefault = getIntent().getStringExtra("goods_sku_id");
        // The page and every request, share and pay intent in this class use goods id 103,
        // whatever "id" extra was passed.
        webview.loadUrl(UrlConfig.getHost() + "goods/totalplandetail?goods_id=103");

        reqCourseDetail();
    }

    /**
     * The result comes back asynchronously through reqCourseDetail(CouseDeatilBean).
     */
    private void reqCourseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "103");
        planGoodsDetailPresenter.reqCourseDetail(map);
    }

    private void reqBuyPlan() {
        HashMap<String, String> map = new HashMap<>();
        planGoodsDetailPresenter.reqBuyPlan(map);
    }

    @Override
    public void reqCourseDetail(CouseDeatilBean couseDeatilBean) {
        // Null is treated as a failed request: the retry view is shown on a white background.
        if (couseDeatilBean == null) {
            statusLayout.showRetry();
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
            return;
        }

        // Code 0 stores the data, code 1 shows the empty view, and any other code only toasts the
        // server message and leaves the current state as it was.
        switch (couseDeatilBean.getCode()) {
            case 0:
                statusLayout.showContent();
                this.couseDeatilBean = couseDeatilBean;
                ivShare.setVisibility(View.VISIBLE);
                // Clearing first keeps a retried request from appending the SKUs twice.
                skus.clear();
                skus.addAll(couseDeatilBean.getData().getDetail().getSkus());
                break;
            case 1:
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
                statusLayout.showEmpty();
                break;
            default:
                ToastUtil.showToast(couseDeatilBean.getMsg());
                break;
        }
    }

    @Override
    public void reqBuyPlan(PlanGoodsDetailBean couseDeatilBean) {

    }

    @Override
    public void reqPlanMsg(PlanMsgBean couseDeatilBean) {

    }

    @OnClick({R.id.iv_back, R.id.tv_goBuy, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Back routing depends on where the screen was opened from: splash goes to
            // MainActivity, land home goes to LandMainActivity, anything else just finishes.
            case R.id.iv_back:
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_goBuy:
                if (couseDeatilBean != null) {
                    showPopup();
                }
                break;
            case R.id.iv_share:
                // The share poster gets goods id 103 and SKU id "0", so no SKU is chosen.
                Intent intent = new Intent(this, SharePosterActivity.class);
                intent.putExtra("goods_id", "103");
                intent.putExtra("goods_skus_id", "0");
                intent.putExtra("fromType", "goods_id");
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent messageEvent) {
        // Event type 207 closes this screen; other event types are ignored. The subscription runs
        // on the main thread.
        switch (messageEvent.getType()) {
            case 207:
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_goodsdetail;
    }

    /**
     * Looks up the SKU matching all selected attributes. is_have 1 sets "开始学习", 2 sets
     * "请前往智能小宇宙计划中学习", and any other value sets "下一步". The exact label matters because the confirm
     * click compares it. A match computes the price and enables the button; no match shows 0.00
     * and disables it.
     */
    @Override
    public void selectedAttribute(String[] selectedAttr) {
        CouseDeatilBean.DataBean.DetailBean.SkusBean skusObj = getSkusObj(selectedAttr);
        if (null != skusObj) {
            LogUtils.e("coursedetail", "selectedAttribute  skusObj != null");
            if (skusObj.getIs_have() == 1) {
                tvOk.setText("开始学习");
            }else if (skusObj.getIs_have() == 2){
                tvOk.setText("请前往智能小宇宙计划中学习");
            }else {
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
     * Resets the popup to the same state as an unmatched selection: zero price, hidden original
     * price, disabled "下一步" button.
     */
    @Override
    public void uncheckAttribute(String[] selectedAttr) {
        LogUtils.e("coursedetail", "uncheckAttribute  skusObj != null");
        tvPrice.setText(StringUtils.getRMB(true) + "0.00");
        tvOk.setSelected(false);
        tvOk.setClickable(false);
        tvSkuPrice.setVisibility(View.INVISIBLE);
        tvOk.setText("下一步");
    }

    /**
     * Computes the displayed price as the base price plus the SKU's price, formatted to two
     * decimals. The base price is the detail price, or the VIP price for the stored member level.
     * For example, base "99" plus SKU "1.5" gives "100.50". When the SKU is promoted and the date
     * check passes, the promotion price is shown and the computed price appears struck through.
     */
    private void handlePrice(CouseDeatilBean.DataBean.DetailBean.SkusBean skusObj) {
        boolean isEffectDate = false;
        SimpleDateFormat format = null;
        SimpleDateFormat dateFormat = null;
        SimpleDateFormat simpleDateFormat = null;
        Date d1 = null;
        Date d2 = null;
        Date d3 = null;
        String currentTime = couseDeatilBean.getData().getDetail().getCurrent_time();
        String expire_time = couseDeatilBean.getData().getDetail().getPrice_endtime();
        String start_time = couseDeatilBean.getData().getDetail().getPrice_starttime();
        // Current time uses the date-time pattern, while the price window bounds use the date-only
        // pattern. If any parse fails, isEffectDate stays false and no promotion is shown.
        try {
            format = new SimpleDateFormat(TimeUtil.dateFormatYMDHMS);
            dateFormat = new SimpleDateFormat(TimeUtil.dateFormatYMD);
            simpleDateFormat = new SimpleDateFormat(TimeUtil.dateFormatYMD);

            d1 = format.parse(currentTime);
            d2 = dateFormat.parse(start_time);
            d3 = simpleDateFormat.parse(expire_time);
            isEffectDate = TimeUtil.isEffectiveDate(d1, d2, d3);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Member level saved in shared preferences; 0 when nothing is stored.
        int levelId = (int) SPUtils.get(Global.mContext, "LEVEL_ID", 0);
        String dataBeanPrice = couseDeatilBean.getData().getDetail().getPrice();
        List<CouseDeatilBean.DataBean.DetailBean.PriceVipArrBean> price_vip_arr = couseDeatilBean.getData().getDetail().getPrice_vip_arr();

        // 会员等级有对应价格时使用会员价
        for (int i = 0; i < price_vip_arr.size(); i++) {
            if (price_vip_arr.get(i).getId() == levelId) {
                dataBeanPrice = price_vip_arr.get(i).getPrice();
                break;
            }
        }

        // Both strings are converted with 0 as the fallback value before adding.
        price = String.format("%.2f", ConvertUtil.convertToDouble(dataBeanPrice, 0d) + ConvertUtil.convertToDouble(skusObj.getPrice(), 0d));
        if (skusObj.getIs_promote() == 1 && isEffectDate) {
            tvPrice.setText(StringUtils.getRMB(true) + skusObj.getPrice_promote());
            tvSkuPrice.setText(StringUtils.getRMB(true) + price);
            // setFlags replaces every paint flag with strike-through, so anti-aliasing is turned
            // back on next.
            tvSkuPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSkuPrice.getPaint().setAntiAlias(true);
            tvSkuPrice.setVisibility(View.VISIBLE);
        } else {
            tvPrice.setText(StringUtils.getRMB(true) + price);
            tvSkuPrice.setVisibility(View.GONE);
        }
    }

    /**
     * 根据所有属性拿具体的SKU,如果没有，返回null
     */
    public CouseDeatilBean.DataBean.DetailBean.SkusBean getSkusObj(String[] skus) {
        // Each SKU's comma lists sku_ids and sku_names are paired position by position into
        // id+name tokens: ids "3,7" and names "A,B" give {"3A","7B"}. The first SKU whose tokens
        // all appear in the selected array is returned and its index is saved in curIdx.
        for (int j = 0; j < couseDeatilBean.getData().getDetail().getSkus().size(); j++) {
            String sku_idss = couseDeatilBean.getData().getDetail().getSkus().get(j).getSku_ids();
            String sku_namess = couseDeatilBean.getData().getDetail().getSkus().get(j).getSku_names();

            String[] skuid = sku_idss.split(",");
            String[] skunames = sku_namess.split(",");
            String[] sku_n = new String[skunames.length];
            for (int i = 0; i < skuid.length; i++) {
                sku_n[i] = skuid[i] + skunames[i];
            }
            // After retainAll only the tokens that are also selected remain. Equal size means
            // every token of this SKU is selected; extra selected tokens do not block the match.
            Set<String> set = new HashSet<>(Arrays.asList(sku_n));
            set.retainAll(Arrays.asList(skus));
            if (set.size() == sku_n.length) {
                curIdx = j;
                return couseDeatilBean.getData().getDetail().getSkus().get(j);
            }
        }
        return null;
    }

    /**
     * The popup is built once, so its lists come from the response held at the first open. Showing
     * it dims the activity to 0.3 alpha.
     */
    public void showPopup() {
        if (popupWindow == null)
            initPopup();
        if (!mIsShowing) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            mIsShowing = true;
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void initPopup() {
        pop = View.inflate(this, R.layout.poup_course_select, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);

        mIsShowing = false;
        // Restores full alpha and the flag on any dismissal, including the back key and focus
        // loss, not only dismissPopup.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });

        pop.findViewById(R.id.tv_course_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        RelativeLayout noneGoodsLayout = (RelativeLayout) pop.findViewById(R.id.layout_noneGoods);
        LinearLayout goodsLayout = (LinearLayout) pop.findViewById(R.id.layout_goods);
        // With no SKUs or no attribute groups, only the "no goods" layout is shown and the
        // selection views are not set up.
        if (couseDeatilBean.getData().getDetail().getSkus().size() == 0 || couseDeatilBean.getData().getDetail().getSku_attribute_arr().size() == 0) {
            noneGoodsLayout.setVisibility(View.VISIBLE);
            goodsLayout.setVisibility(View.GONE);
        } else {
            noneGoodsLayout.setVisibility(View.GONE);
            goodsLayout.setVisibility(View.VISIBLE);

            tvOk = (TextView) pop.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action depends on the current label. "下一步" opens PayActivity with the
                    // SKU at curIdx, and "开始学习" opens LandMainActivity. The is_have 2 label only
                    // closes the popup.
                    dismissPopup();
                    if (tvOk.getText().toString().equals("下一步")) {
                        Intent intent = new Intent(PlanGoodsDetailActivity.this, PayActivity.class);
                        intent.putExtra("goods_id", "103");
                        intent.putExtra("goods_sku_id", skus.get(curIdx).getId() + "");
                        intent.putExtra("from", "pay");
                        startActivity(intent);
                    } else if (tvOk.getText().toString().equals("开始学习")){
                        startActivity(new Intent(PlanGoodsDetailActivity.this, LandMainActivity.class));
                    }
                }
            });
            // The button starts disabled until selectedAttribute finds a matching SKU.
            tvOk.setSelected(false);
            tvOk.setClickable(false);
            layoutTotalPrice = (LinearLayout) pop.findViewById(R.id.layout_total_price);
            tvSkuPrice = (TextView) pop.findViewById(R.id.tv_order_sku_price);
            tvPrice = (TextView) pop.findViewById(R.id.tv_order_price);
            rvSku = (RecyclerView) pop.findViewById(R.id.rv_sku);
            // The adapter gets the attribute groups and SKUs, and reports selections back through
            // setSKUInterface(this).
            mAdapter = new GoodsAttrsAdapter(getApplicationContext(), couseDeatilBean.getData().getDetail().getSku_attribute_arr(), couseDeatilBean.getData().getDetail().getSkus());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSku.setLayoutManager(manager);
            rvSku.setFocusable(false);
            mAdapter.setSKUInterface(this);
            rvSku.setAdapter(mAdapter);
        }

    }

    /**
     * Calling this while the popup is hidden or not yet built does nothing.
     */
    public void dismissPopup() {

        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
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


    /**
     * Each status method hides the base loading indicator before switching the status layout,
     * including showLoading.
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

    /**
     * Walks back through the web view's history first. Once there is none, it routes like the back
     * button and then calls the default handling, ignoring any exception it throws.
     */
    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            if ("PAGE_SPLASH".equals(pageFrom)) {
                startActivityAfterFinishThis(MainActivity.class);
            } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                startActivityAfterFinishThis(LandMainActivity.class);

            } else {
                finish();
            }
            try {
                super.onBackPressed();
            } catch (Exception e) {

            }
        }
    }


    public class AndroidtoJs {
        @JavascriptInterface
        public void closePage() {
            // Moves to the UI thread before touching the web view or finishing the activity.
            runOnUiThread(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showTips(String msg) {
            ToastUtil.showToast(msg);
        }

        @JavascriptInterface
        public void share(String jsonData) {
        }

        @JavascriptInterface
        public void skipCourseLeavel(String categortIdAndAgeId) {
            LogUtils.e("web", "categortIdAndAgeId:" + categortIdAndAgeId);
            // Expects exactly three comma parts, "ageId,id,name". For example, "2,15,Math" opens
            // CourseLevelActivity with age_id "2", id "15" and name "Math"; any other count shows
            // an error toast.
            String[] strings = categortIdAndAgeId.split(",");
            if (strings.length == 3) {
                Intent intent = new Intent(PlanGoodsDetailActivity.this, CourseLevelActivity.class);
                intent.putExtra("id", strings[1]);
                intent.putExtra("age_id", strings[0]);
                intent.putExtra("name", strings[2]);
                startActivity(intent);
            } else {
                ToastUtil.showToast("学科等级异常!");
            }
        }
    }

    @Override
    protected void onDestroy() {

        // Destroys the web view and nulls the field before super; the back and closePage paths
        // check for null.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

}
