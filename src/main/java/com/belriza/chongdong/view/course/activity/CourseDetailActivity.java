/*
 * Shows one course product: it asks the presenter for the product record, then shows its web page
 * and a bottom sheet where the user picks a spec, which leads either to payment or straight into
 * study. The static starters pack intent extras, initData reads them and sends the request, and
 * the presenter's callback reqCourseDetail(bean) stores the record, sets up the bottom bar and
 * loads the page. In the bottom sheet, GoodsAttrsAdapter reports picks through the SKUInterface
 * callbacks. selectedAttribute matches the picks to an SKU with getSkusObj and sets curIdx, the
 * price and the OK label, and the OK click branches on that label. A JavaScript bridge lets the
 * page switch between portrait and full-screen landscape.
 */
package com.belriza.chongdong.view.course.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.belriza.chongdong.base.BaseObserver;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.RetrofitHelper;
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
import com.belriza.chongdong.view.course.impl.ICourseDetailView;
import com.belriza.chongdong.view.course.presenter.CourseDerailPresenter;
import com.belriza.chongdong.view.course.sku.GoodsAttrsAdapter;
import com.belriza.chongdong.view.course.sku.SKUInterface;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.FreeReadCourseListActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.ProgressWebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */

public class CourseDetailActivity extends BaseDataActivity<ICourseDetailView, CourseDerailPresenter> implements ICourseDetailView, SKUInterface {
    /**
     * Intent extra keys shared by the starters below and read back in initData; "PAGE_FROM" is a
     * separate literal key used only by startCourseDetailActivityFrom.
     */
    public static String KEY_GOODS_ID = "KEY_GOODS_ID"; //商品id
    public static String KEY_TITLE_NAME = "KEY_TITLE_NAME";//课程名称
    public static String KEY_IS_GONE_BOTTOM = "KEY_IS_GONE_BOTTOM"; //是否隐藏底部布局
    public static String KEY_KEY_PAGE_FROM = "KEY_KEY_PAGE_FROM"; //从哪个页面进的课程详情
    /**
     * The key's value is the same string that reqCourseDetail(bean) compares the extra's value
     * against to hide the free-read button.
     */
    public static String KEY_TYPE_TAG = "FROM_NOT_FREE_READ_TAB";//标签（区别 是否 免费阅读）
    public static String KEY_LINK = "KEY_LINK"; //详情链接
    public static String KEY_SKU_ID = "KEY_SKU_ID"; //skuid
    public static String KEY_FROM = "KEY_FROM"; //来源

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.wv_courseDetail)
    ProgressWebView wvCourseDetail;
    @BindView(R.id.tv_course_freeRead)
    TextView tvCoursereeRead;
    @BindView(R.id.tv_course_buy)
    TextView tvCourseBuy;
    @BindView(R.id.tv_course_nosale)
    TextView tvCourseNosale;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.layout_course_top)
    RelativeLayout layoutCourseTop;
    @BindView(R.id.layout_course_bottom)
    RelativeLayout layoutCourseBottom;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;

    /**
     * Created on the main thread with the activity, so runnables posted from the JavaScript bridge
     * run on the UI thread; onDestroy clears it.
     */
    private Handler handler = new Handler();
    private CourseDerailPresenter courseDerailPresenter;
    private List<String> list = new ArrayList<>();
    /**
     * Sent as "id" in the detail request, used in the fallback page URL and in setTokenDevice, and
     * passed to the share and pay screens.
     */
    private String goodsId = ""; //商品id
    private String titleName = "";//标题
    private String pageFrom = "";
    private String fromNotFreeRead = "";
    private String link = "";
    /**
     * Preselects a spec in the adapter via setSkuId and is passed to the share screen as
     * goods_course_id.
     */
    private String skuId = "";
    /**
     * When equal to "school_exclusive", getSkusObj also extracts goods_extra_id from the selected
     * attributes.
     */
    private String from = "";

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void startCourseDetailActivity(Context context, String goosId, String titleName) {
        // Sets only goods id and title, so the bottom bar is shown, the free-read button is
        // visible and the page URL is built from goodsId.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        context.startActivity(intent);
    }

    /**
     * Same as the two-argument starter plus an SKU id that the spec sheet preselects.
     */
    public static void openCourseDetailActivity(Context context, String goosId, String titleName, String skuId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra(KEY_SKU_ID, skuId);
        context.startActivity(intent);
    }

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void startCourseDetailActivity(Context context, String goosId, String titleName, boolean isGoneBottom) {
        // isGoneBottom is read twice, once when the record arrives and again when the bridge
        // returns to portrait, so the bar stays hidden in both cases.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra(KEY_IS_GONE_BOTTOM, isGoneBottom);
        context.startActivity(intent);
    }

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void openCourseDetailActivity1(Context context, String goosId, String titleName, String typeTag, String link, String from) {
        // With a non-empty link the page loads that link plus token, device and goods id instead
        // of the default details URL.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra(KEY_TYPE_TAG, typeTag);
        intent.putExtra(KEY_LINK, link);
        intent.putExtra(KEY_FROM, from);
        context.startActivity(intent);
    }

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void openCourseDetailActivity2(Context context, String goosId, String titleName, String typeTag, String skuId, String link, String from) {
        // Combines every option except hiding the bottom bar and the page-from value.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra(KEY_TYPE_TAG, typeTag);
        intent.putExtra(KEY_SKU_ID, skuId);
        intent.putExtra(KEY_LINK, link);
        intent.putExtra(KEY_FROM, from);
        context.startActivity(intent);
    }

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void startCourseDetailActivity(Context context, String goosId, String titleName, String typeTag, String skuId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra(KEY_TYPE_TAG, typeTag);
        intent.putExtra(KEY_SKU_ID, skuId);
        context.startActivity(intent);
    }

    /**
     * 启动课程商品详情
     *
     * @param context
     * @param goosId
     */
    public static void startCourseDetailActivityFrom(Context context, String goosId, String titleName, String pageFrom) {
        // pageFrom decides where back navigation goes: "PAGE_SPLASH" opens MainActivity and
        // "PAGE_LAND_HOME" opens LandMainActivity instead of simply finishing.
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra(KEY_GOODS_ID, goosId);
        intent.putExtra(KEY_TITLE_NAME, titleName);
        intent.putExtra("PAGE_FROM", pageFrom);
        context.startActivity(intent);
    }

    @Override
    public CourseDerailPresenter initPresenter() {
        // Keeps the presenter in a field as well as returning it, because reqCourseDetail() sends
        // the request through this field.
        return courseDerailPresenter = new CourseDerailPresenter(this);
    }

    @Override
    public void initView() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        //设置状态栏字体颜色黑色（Android 6.0以上）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Retry goes back to the loading state and repeats the whole detail request with the same
        // goodsId.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                statusLayout.showLoading();
                reqCourseDetail();
            }
        });
        // Only layoutContainer is swapped between the loading, content, empty and retry states, so
        // the title bar stays usable while loading.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

        // Exposes AndroidtoJs to page scripts under the name "webpage"; JavaScript must stay
        // enabled for the bridge to be called.
        wvCourseDetail.addJavascriptInterface(new AndroidtoJs(), "webpage");
        WebSettings webSettings = wvCourseDetail.getSettings();
        wvCourseDetail.getSettings().setJavaScriptEnabled(true);
        wvCourseDetail.getSettings().setSupportZoom(false);
        wvCourseDetail.getSettings().setBuiltInZoomControls(false);
        wvCourseDetail.getSettings().setDisplayZoomControls(false);
        wvCourseDetail.getSettings().setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        wvCourseDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
    }

    StatusLayout statusLayout; //加载布局效果
    NetResultStatusView statusView; //请求接口状态布局

    @Override
    public void initData() {
        // Every extra may be absent, which leaves the field null rather than "". The code below
        // compares with a constant on the left or TextUtils.isEmpty, so nulls are tolerated.
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        from = getIntent().getStringExtra(KEY_FROM);
        titleName = getIntent().getStringExtra(KEY_TITLE_NAME);
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        skuId = getIntent().getStringExtra(KEY_SKU_ID);
        fromNotFreeRead = getIntent().getStringExtra(KEY_TYPE_TAG);
        link = getIntent().getStringExtra(KEY_LINK);
        tvTitle.setText(titleName);
        // Created here before the request, because reqCourseDetail(bean) clears and refills it on
        // success.
        skus = new ArrayList<>();
        statusLayout.showLoading();
        reqCourseDetail();
    }

    /**
     * 请求课程商品详情
     */
    private void reqCourseDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // Only the goods id is sent; the answer comes back asynchronously in
        // reqCourseDetail(CouseDeatilBean).
        courseDerailPresenter.reqCourseDetail(map);
    }

    @OnClick({R.id.iv_back, R.id.tv_course_freeRead, R.id.tv_course_buy, R.id.iv_share})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                // Same routing as onBackPressed, so the toolbar arrow and the system back key
                // leave to the same screen.
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_course_freeRead:
                // Reads the stored record, so this click needs a prior code 0 response. Category
                // id 82 opens MasterCourseActivity and any other category opens the free-read
                // list; both get the record's own id rather than the goodsId extra.
                if (82 == couseDeatilBean.getData().getDetail().getCategory_id()) {
                    intent = new Intent(getActivity(), MasterCourseActivity.class);
                    intent.putExtra("goods_id", "" + couseDeatilBean.getData().getDetail().getId());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), FreeReadCourseListActivity.class);
                    intent.putExtra("goods_id", "" + couseDeatilBean.getData().getDetail().getId());
                    intent.putExtra("name", couseDeatilBean.getData().getDetail().getName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_course_buy:
                // The popup is built on first use from couseDeatilBean, so it depends on the
                // detail response having arrived.
                showPopup();
                break;
            case R.id.iv_share:
                intent = new Intent(CourseDetailActivity.this, SharePosterActivity.class);
                // Passes goodsId together with skuId; skuId is null when the starter did not
                // supply one.
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("fromType", "goods_id");
                intent.putExtra("goods_course_id", skuId);
                startActivity(intent);
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent rxEvents) {
        int msgId = rxEvents.getType();
        // Any event of type 207 closes this screen; the OK button in the spec sheet posts the same
        // type in mode 2.
        if (msgId == 207) {
            finish();
        }
    }

    CouseDeatilBean couseDeatilBean;

    @Override
    public void reqCourseDetail(CouseDeatilBean couseDeatilBean) {
        // A null result is treated like a failed request: the retry view is shown and the window
        // background is set to white.
        if (null == couseDeatilBean) {
            statusLayout.showRetry();
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.white));
            return;
        }
        String url;
        // Code 0 shows the content, code 1 shows the empty view, and any other code shows retry
        // and toasts the server message.
        switch (couseDeatilBean.getCode()) {
            case 0:
                statusLayout.showContent();
                // Stored only on success; the click handlers, handlePrice, getSkusObj and
                // initPopup all read this field.
                this.couseDeatilBean = couseDeatilBean;
                // Replaces the title passed by the caller with the name from the server.
                tvTitle.setText(couseDeatilBean.getData().getDetail().getName());
                ivShare.setVisibility(View.VISIBLE);
                if (getIntent().getBooleanExtra(KEY_IS_GONE_BOTTOM, false)) {
                    layoutCourseBottom.setVisibility(View.GONE);
                } else {
                    layoutCourseBottom.setVisibility(View.VISIBLE);
                }
                // The free-read button is hidden only when the tag extra equals exactly
                // "FROM_NOT_FREE_READ_TAB"; a null or any other tag leaves it visible.
                if (!TextUtils.isEmpty(fromNotFreeRead) && "FROM_NOT_FREE_READ_TAB".equals(fromNotFreeRead)) {
                    tvCoursereeRead.setVisibility(View.GONE);
                } else {
                    tvCoursereeRead.setVisibility(View.VISIBLE);
                }
                // is_sale 1 shows the buy button and any other value shows the not-for-sale label.
                // Neither branch hides the other view, so what is visible otherwise depends on the
                // layout.
                if (couseDeatilBean.getData().getDetail().getIs_sale() == 1) {
                    //可购买
                    tvCourseBuy.setVisibility(View.VISIBLE);
                } else {
                    //不可购买
                    tvCourseNosale.setVisibility(View.VISIBLE);
                }
                // Clear before addAll, so a repeated success keeps only the newest SKU list;
                // curIdx indexes into this list.
                skus.clear();
                skus.addAll(couseDeatilBean.getData().getDetail().getSkus());
                list.clear();
                list.addAll(couseDeatilBean.getData().getDetail().getGallery());

                // A caller-supplied link wins; otherwise the default details page is built from
                // the host, goodsId and device=android.
                if (!TextUtils.isEmpty(link)) {
                    url = setTokenDevice(link);
                    LogUtils.e("课程详情URL-", link);
                    wvCourseDetail.loadUrl(url);
                } else {
                    url = UrlConfig.getHost() + "goods/one/details?goods_id=" + goodsId + "&device=android";
                    wvCourseDetail.loadUrl(url);
                    LogUtils.e("课程详情URL-", UrlConfig.getHost() + "goods/one/details?goods_id=" + goodsId + "&device=android");
                }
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

    /**
     * Appends the stored access token, device=android and goodsId to a link, starting with "&" if
     * it already has a query and "?" if not. For example, a link ".../detail" with token T and
     * goods 5 becomes ".../detail?token=T&device=android&goods_id=5". A missing token gives
     * "token=".
     */
    private String setTokenDevice(String url) {
        String result = "";
        if (url.contains("?")) {
            result = url + "&token=" + (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "") + "&device=android" + "&goods_id=" + goodsId;
        } else {
            result = url + "?token=" + (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "") + "&device=android" + "&goods_id=" + goodsId;
        }
        return result;

    }


    /**
     * Called by the adapter when every spec row has a value. The OK label set here is also the
     * state that the OK click handler branches on, so the exact strings must match there.
     */
    @Override
    public void selectedAttribute(String[] attr) {
        //选择了所有规格，获取该对象skusBean
        CouseDeatilBean.DataBean.DetailBean.SkusBean skusBean = getSkusObj(attr);

        if (null != skusBean) {
            LogUtils.e("coursedetail", "selectedAttribute  skusObj != null");
            // is_have 1 or 2 labels the button "开始学习", which skips payment; 0 or any other value
            // labels it "下一步", which leads to PayActivity.
            if (skusBean.getIs_have() == 1) {
                tvOk.setText("开始学习");
            } else if (skusBean.getIs_have() == 2) {
                tvOk.setText("开始学习");
            } else if (skusBean.getIs_have() == 0) {
                tvOk.setText("下一步");
            } else {
                tvOk.setText("下一步");
            }

            //处理价格
            handlePrice(skusBean);
            tvOk.setSelected(true);
            tvOk.setClickable(true);
        } else {
            // No SKU matches the chosen combination, so the price resets to zero and OK is
            // disabled; curIdx keeps its last value.
            tvOk.setText("下一步");
            tvPrice.setText(StringUtils.getRMB(true) + "0.00");
            tvSkuPrice.setVisibility(View.INVISIBLE);
            tvOk.setSelected(false);
            tvOk.setClickable(false);
        }
    }

    @Override
    public void uncheckAttribute(String[] undoAttrs) {
        // Any spec being deselected disables OK and resets the price, matching the no-match branch
        // of selectedAttribute.
        tvPrice.setText(StringUtils.getRMB(true) + "0.00");
        tvOk.setSelected(false);
        tvOk.setClickable(false);
        tvSkuPrice.setVisibility(View.INVISIBLE);
        tvOk.setText("下一步");

    }

    /**
     * 处理价格
     */
    private void handlePrice(CouseDeatilBean.DataBean.DetailBean.SkusBean bean) {
        // The promotion applies only if all three time strings are present and parse. Current time
        // is parsed as date-time and the window bounds as plain dates; any empty value or
        // ParseException leaves timeFlag false.
        boolean timeFlag = false;
        String nowTime = couseDeatilBean.getData().getDetail().getCurrent_time();
        String priceStartTime = couseDeatilBean.getData().getDetail().getPrice_starttime();
        String priceEndTime = couseDeatilBean.getData().getDetail().getPrice_endtime();
        try {
            if (TextUtils.isEmpty(nowTime) || TextUtils.isEmpty(priceStartTime) || TextUtils.isEmpty(priceEndTime)) {
                timeFlag = false;
            } else {
                timeFlag = TimeUtil.isEffectiveDate(new SimpleDateFormat(TimeUtil.dateFormatYMDHMS).parse(nowTime),
                        new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(priceStartTime),
                        new SimpleDateFormat(TimeUtil.dateFormatYMD).parse(priceEndTime));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            timeFlag = false;
        }
        int levelId = (Integer) SPUtils.get(Global.mContext, "LEVEL_ID", 0);
        String goodPriceFinal = couseDeatilBean.getData().getDetail().getPrice_final();
        String expressPrice = couseDeatilBean.getData().getDetail().getExpress_price();

        // The regular total is the product's final price plus the SKU price plus the express
        // price, each with 0d passed as the fallback. For example, "99" + "20.5" + "10" gives
        // "129.50".
        price = String.format("%.2f", ConvertUtil.convertToDouble(goodPriceFinal, 0d) + ConvertUtil.convertToDouble(bean.getPrice(), 0d) + ConvertUtil.convertToDouble(expressPrice, 0d));

        // During an active promotion the SKU's promote price is shown as the main price, taken as
        // given without adding express, and the regular total appears struck through beside it.
        if (bean.getIs_promote() == 1 && timeFlag) {
            tvPrice.setText(StringUtils.getRMB(true) + bean.getPrice_promote());
            tvSkuPrice.setText(StringUtils.getRMB(true) + price);
            tvSkuPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvSkuPrice.getPaint().setAntiAlias(true);// 抗锯齿
            tvSkuPrice.setVisibility(View.VISIBLE);
        } else {
            // Without a promotion only the regular total is shown and the struck-through view is
            // removed with GONE, whereas the reset paths use INVISIBLE.
            tvPrice.setText(StringUtils.getRMB(true) + price);
            tvSkuPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursedetail;
    }

    GoodsAttrsAdapter mAdapter;
    private String price;
    /**
     * Sent to PayActivity. It is set only in school_exclusive mode and otherwise keeps its
     * previous value, starting at 0.
     */
    private int goods_extra_id;


    /**
     * 供JS调用的接口
     */
    public class AndroidtoJs {
        // 定义Javascript方法 JavaScript调用此方法
        @JavascriptInterface
        @SuppressLint("SourceLockedOrientationActivity")
        public void changeActivityOrientation() {
            // Toggles the orientation. Only an explicit portrait request switches to landscape;
            // any other requested orientation, including the initial unspecified one, switches to
            // portrait.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Window flags and view visibility are changed through the main-thread handler,
                // because this method is called from the web view's script bridge.
                handler.post(() -> {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    layoutCourseTop.setVisibility(View.GONE);
                    layoutCourseBottom.setVisibility(View.GONE);
                });
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                handler.post(() -> {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    layoutCourseTop.setVisibility(View.VISIBLE);
                    // Returning to portrait restores the bottom bar only if the starter did not
                    // ask to hide it.
                    layoutCourseBottom.setVisibility(getIntent().getBooleanExtra(KEY_IS_GONE_BOTTOM, false) ? View.GONE : View.VISIBLE);
                });
            }
        }
    }

    /**
     * 选了所有规格，获取sku对象
     *
     * @param attrs
     * @return
     */
    public CouseDeatilBean.DataBean.DetailBean.SkusBean getSkusObj(String[] attrs) {
        // For school_exclusive, each attribute containing "Level" sets goods_extra_id to the
        // number before "Level". For example, "12Level 2" gives 12, and the last such attribute
        // wins. A non-numeric prefix sets 0 and stops the scan.
        if ("school_exclusive".equals(from)){
            for (int i = 0; i < attrs.length; i++) {
                if (attrs[i].contains("Level")) {
                    try {
                        goods_extra_id = Integer.parseInt(attrs[i].split("Level")[0]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        goods_extra_id = 0;
                        break;
                    }
                }
            }
        }

        for (int i = 0; i < couseDeatilBean.getData().getDetail().getSkus().size(); i++) {
            // An SKU's ids and names are parallel comma-separated lists, and each id is paired
            // with the name at the same position. The adapter's attribute strings must use the
            // same id+name form for a match to be found.
            String ids = couseDeatilBean.getData().getDetail().getSkus().get(i).getSku_ids();
            String names = couseDeatilBean.getData().getDetail().getSkus().get(i).getSku_names();
            String[] idsArr = ids.split(",");
            String[] namesArr = names.split(",");
            String[] temp = new String[namesArr.length];
            for (int j = 0; j < idsArr.length; j++) {
                temp[j] = idsArr[j] + namesArr[j];
            }
            // The SKU matches when every id+name pair is among the selected attributes. For
            // example, ids "3,7" and names "Red,L" give {"3Red","7L"}, and the selection
            // ["3Red","7L"] keeps both, so 2 == 2 and this SKU is returned.
            HashSet<String> set1 = new HashSet<String>(Arrays.asList(temp));
            set1.retainAll(Arrays.asList(attrs));

            if (set1.size() == temp.length) {
                // Records the index into skus for the OK handler, which reads skus.get(curIdx).
                curIdx = i;
                return couseDeatilBean.getData().getDetail().getSkus().get(i);
            }
        }
        return null;
    }

    private TextView tvOk; //确定按钮
    private PopupWindow popupWindow;
    private View pop;
    /**
     * Tracks whether the popup is on screen so it is not shown twice; the dismiss listener resets
     * it on every way of closing.
     */
    private boolean mIsShowing = false;
    private RecyclerView rvSku;
    private TextView tvSkuPrice;
    private TextView tvPrice; //去支付的价格
    private LinearLayout layoutTotalPrice; //去支付的价格背景
    private List<CouseDeatilBean.DataBean.DetailBean.SkusBean> skus;
    /**
     * -1 until getSkusObj finds a match. OK becomes clickable only after a match, so the OK
     * handler never runs with -1.
     */
    private int curIdx = -1; //当前选中的下标；

    public void showPopup() {
        //当popuwindow为空的时候才初始化；否则不初始化了
        if (popupWindow == null) {
            initPopup();
        }
        // The screen is dimmed to 0.3 alpha while the sheet is open, and the dismiss listener
        // restores it to 1.
        if (!mIsShowing) {
            //设置屏幕背景色半透明
            ScreenUtils.setScreentAlpha(getActivity(), 0.3f);
            mIsShowing = true;
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    private void initPopup() {
        // Runs once per activity. The views, adapter and data captured here come from the
        // couseDeatilBean present at the first buy click.
        pop = View.inflate(this, R.layout.poup_course_select, null);
        popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(false);
        //设置背景有数值，点击外部才会消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //设置进出动画
        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        //popupWindow消失监听方法
        mIsShowing = false;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置成false
                mIsShowing = false;
                ScreenUtils.setScreentAlpha(getActivity(), 1);
            }
        });
        pop.findViewById(R.id.tv_course_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        RelativeLayout layoutNoneGoods = (RelativeLayout) pop.findViewById(R.id.layout_noneGoods);
        LinearLayout layoutGoods = (LinearLayout) pop.findViewById(R.id.layout_goods);
        // With no SKUs or no spec attributes, only the no-goods layout is shown. tvOk, tvPrice,
        // tvSkuPrice and the adapter are then never created, so the SKU callbacks are not reached.
        if (couseDeatilBean.getData().getDetail().getSkus().size() == 0 || couseDeatilBean.getData().getDetail().getSku_attribute_arr().size() == 0) {
            layoutNoneGoods.setVisibility(View.VISIBLE);
            layoutGoods.setVisibility(View.GONE);
        } else {
            layoutNoneGoods.setVisibility(View.GONE);
            layoutGoods.setVisibility(View.VISIBLE);
            tvOk = (TextView) pop.findViewById(R.id.tv_ok);
            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPopup();
                    // Branches on the label text set by selectedAttribute: "下一步" goes to
                    // PayActivity with the goods, SKU and extra ids, and "开始学习" requests the study
                    // content directly.
                    if (tvOk.getText().toString().equals("下一步")) {
                        Intent intent=new Intent(CourseDetailActivity.this, PayActivity.class);
                        intent.putExtra("goods_id", goodsId);
                        intent.putExtra("goods_sku_id", "" +skus.get(curIdx).getId());
                        intent.putExtra("from", "pay");
                        intent.putExtra("goods_extra_id", goods_extra_id);
                        startActivity(intent);

                    }else if (tvOk.getText().toString().equals("开始学习")){
                        // SOFTWARE_MODE defaults to 1. Mode 2 first posts event 207, the type
                        // onMsgReceiver finishes on, then sends the same request as mode 1; any
                        // other mode does nothing.
                        int mode = (Integer) SPUtils.get(Global.mContext, "SOFTWARE_MODE", 1);
                        if (mode == 2) {
                            EventBus.getDefault().post(new BaseEvent<>(207));
                            Map<String, String> map = new HashMap<>();
                            map.put("goods_course_id", "" + skus.get(curIdx).getId());
                            reqPayResultContent(map);
                        } else if (mode == 1) {
                            Map<String, String> map = new HashMap<>();
                            map.put("goods_course_id", "" + skus.get(curIdx).getId());
                            reqPayResultContent(map);
                        }
                    }

                }
            });
            // OK starts disabled until the adapter reports a complete matching selection.
            tvOk.setSelected(false);
            tvOk.setClickable(false);


            layoutTotalPrice = (LinearLayout) pop.findViewById(R.id.layout_total_price);
            tvSkuPrice = (TextView) pop.findViewById(R.id.tv_order_sku_price);
            tvPrice = (TextView) pop.findViewById(R.id.tv_order_price);

            rvSku = (RecyclerView) pop.findViewById(R.id.rv_sku);
            mAdapter = new GoodsAttrsAdapter(getApplicationContext(),
                    couseDeatilBean.getData().getDetail().getSku_attribute_arr(),
                    couseDeatilBean.getData().getDetail().getSkus());
            // The adapter uses the skuId extra for its preselection; the SKU it resolves to is
            // reported back through this activity's SKUInterface callbacks.
            mAdapter.setSkuId(skuId);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvSku.setLayoutManager(linearLayoutManager);
            rvSku.setFocusable(false);
            mAdapter.setSKUInterface(this);
            rvSku.setAdapter(mAdapter);
        }

    }

    /**
     * Shows the loading indicator and fetches content for the chosen SKU on an IO thread, then
     * handles the result on the main thread. Each outcome stops loading, and only success moves
     * on.
     */
    public void reqPayResultContent(Map<String, String> map) {
        startLoading();
        RetrofitHelper.getInstance().getService().reqPayResultContentBean(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PayResultContentBean>() {
                    @Override
                    public void onSuccess(PayResultContentBean bean) {
                        stopLoading();
                        // On success, LandMainActivity is opened with flag "PAY_RESULT_CONTENT"
                        // and the response as "content", and this screen closes.
                        Intent intent = new Intent(CourseDetailActivity.this, LandMainActivity.class);
                        intent.putExtra("flag", "PAY_RESULT_CONTENT");
                        intent.putExtra("content", bean);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onResultCodeErr(int code, String error) {
                        stopLoading();
                    }

                    @Override
                    public void onThrowableErr(Throwable throwable) {
                        stopLoading();
                    }
                });


    }

    public void dismissPopup() {
        // Safe to call when the popup was never built or is already hidden; onDestroy relies on
        // this.
        if (popupWindow != null && mIsShowing) {
            popupWindow.dismiss();
            mIsShowing = false;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Same routing as the toolbar back arrow. The base implementation then runs after finish
        // has already been requested, and any exception it throws is ignored.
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

    @Override
    protected void onDestroy() {
        // The popup is dismissed and the web view destroyed before the activity goes away, so
        // neither outlives the activity's window.
        dismissPopup();
        if (wvCourseDetail != null) {
            wvCourseDetail.destroy();
        }
        // Drops orientation runnables still queued from the bridge, so they do not touch views
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
