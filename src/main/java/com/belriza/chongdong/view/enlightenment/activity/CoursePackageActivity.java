/*
 * Shows a course package as an embedded web page, with a native purchase bar underneath that is
 * filled from a presenter request keyed by the goods id. initView registers a JavaScript bridge,
 * wraps the container in a status layout and clears web cookies. initData installs a web client
 * that hands WeChat pay URLs to the system, reads the intent extras, loads the page and requests
 * the package data. When the presenter calls back reqCoursePackage(bean), the shared SKU list is
 * refilled and one of three bottom layouts is chosen by goods id and SKU count. Buy actions open
 * PayActivity with a SKU id, owned courses open the course list, and packages with several SKUs
 * use a bottom popup whose selected row is curIndex.
 */
package com.belriza.chongdong.view.enlightenment.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.base.CommonViewHolder;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.ConvertUtil;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.enlightenment.CoursePackageBean;
import com.belriza.chongdong.view.enlightenment.impl.ICoursePackageView;
import com.belriza.chongdong.view.enlightenment.presenter.CoursePackagePresenter;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ICoursePackageView so the presenter can deliver the package through
 * reqCoursePackage(bean) and switch the status layout through the show methods.
 */
public class CoursePackageActivity extends BaseDataActivity<ICoursePackageView, CoursePackagePresenter> implements ICoursePackageView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title_topbar)
    TextView titleTopbar;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.layout_root)
    LinearLayout layoutroot;
    @BindView(R.id.layout_bottom_course)
    RelativeLayout layoutBottomCourse;
    @BindView(R.id.tv_order_price)
    TextView tvCoursePrice;
    @BindView(R.id.tv_order_discount_price)
    TextView tvCourseDiscountPrice;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.layout_bottom_courses)
    RelativeLayout layoutBottomCourses;
    @BindView(R.id.tv_goBuy)
    TextView tvGoBuy;
    /**
     * These popup views are reassigned on every showPlanPopup call, and the adapter's convertView
     * writes the selected SKU's price into whichever popup was built last.
     */
    private TextView tvOrderPrice;
    private TextView tvOrderDiscountPrice;

    private TextView tvOrderTotal;
    /**
     * Read from the "goods_id" extra and used for the page URL, the request map, the share and pay
     * extras, and the "178" layout switch.
     */
    private String goodsId;
    String id;
    /**
     * A new adapter is created each time the popup opens, always over the same list instance.
     */
    private CommonAdapter<CoursePackageBean.DetailBean.SkusBean> commonAdapter;
    private CoursePackagePresenter coursePackagePresenter;
    /**
     * Stays null until the first response arrives, and the go-to-study handlers dereference it.
     */
    CoursePackageBean coursePackageBean;
    /**
     * Shared by the bottom bars and the popup adapter. It is cleared and refilled in place on each
     * response so the adapter keeps its reference.
     */
    private List<CoursePackageBean.DetailBean.SkusBean> list = new ArrayList<>();
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * getStringExtra may replace this with null; the comparisons call equals on the literals, so
     * null simply falls through to finish().
     */
    private String pageFrom = "";
    @BindView(R.id.layout_bottom_course_365)
    RelativeLayout layoutBottomCourse365;
    @BindView(R.id.tv_order_discount_price_365)
    TextView tvDiscountPrice365;
    @BindView(R.id.tv_order_price_365)
    TextView tvOrderPrice365;
    @BindView(R.id.rl_check_course_365)
    RelativeLayout rlCheckCourse365;
    @BindView(R.id.ll_buy_study_365)
    LinearLayout llBuyStudy365;
    @BindView(R.id.rl_go_buy_365)
    RelativeLayout rlGoBuy365;

    /**
     * The presenter is kept in a field so the private reqCoursePackage can reuse it for retries
     * and refreshes.
     */
    @Override
    public CoursePackagePresenter initPresenter() {
        coursePackagePresenter = new CoursePackagePresenter(this);
        return coursePackagePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_package;
    }

    @Override
    public void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        // Dark status bar icons are needed to stay readable on the white status bar set just
        // above.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Methods marked @JavascriptInterface on AndroidtoJs become callable from page script
        // under this name.
        webview.addJavascriptInterface(new AndroidtoJs(),"webpage"); //"webpage"需与h5页面中使用的名称一致
        // Tapping retry on the no-data view simply reissues the package request.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqCoursePackage();
            }
        });
        // Only layoutContainer is swapped between content, loading, empty and retry states; the
        // top bar stays visible.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView).build();
        removeAllCookie();
    }

    //跳转微信支付相关
    @Override
    public void initData() {
        // WeChat pay links cannot be loaded by the web view, so they are sent out as an
        // ACTION_VIEW intent instead.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showToast("请先安装微信");
                    }
                    // Returns true even when no app handles the link, so the web view never tries
                    // to load the weixin scheme itself; every other URL falls back to default
                    // handling.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        goodsId = getIntent().getStringExtra("goods_id");
        // The title from the extra shows at once and is replaced by the package name when the
        // response arrives.
        titleTopbar.setText(getIntent().getStringExtra("goods_name"));
        // For goods id 42 this loads host + "goods/pack/details?goods_id=42&device=android". The
        // id is appended without encoding, so a missing extra yields "goods_id=null".
        webview.loadUrl(UrlConfig.getHost() + "goods/pack/details?goods_id=" + goodsId + "&device=android" );
        // The loading state set here is cleared only when the presenter calls showContent,
        // showRetry or showEmpty.
        showLoading();
        reqCoursePackage();
    }

    /**
     * Sends only goods_id. It is called from initData, from the retry view and from event 190, and
     * the result comes back through the public reqCoursePackage overload.
     */
    private void reqCoursePackage() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        coursePackagePresenter.reqCoursePackage(map);
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_goBuy, R.id.tv_ok, R.id.tv_check_course_365,
    R.id.tv_buy_365, R.id.tv_continue_buy_365, R.id.tv_start_study_365})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Mirrors the non-web branch of onBackPressed: a launch from the splash or land home
            // screen reopens that home screen instead of just finishing.
            case R.id.iv_back:
                if("PAGE_SPLASH".equals(pageFrom)){
                    startActivityAfterFinishThis(MainActivity.class);
                }else if("PAGE_LAND_HOME".equals(pageFrom)){
                    startActivityAfterFinishThis(LandMainActivity.class);
                }else{
                    finish();
                }
                break;
            case R.id.iv_share:
                Intent intent = new Intent(this, SharePosterActivity.class);
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("fromType", "goods_id");
                startActivity(intent);
                break;
            case R.id.tv_check_course_365:
                Intent intent1 = new Intent(CoursePackageActivity.this, Check365CoursePackageActivity.class);
                startActivity(intent1);
                break;
            // Both 365 buy buttons pay for the first SKU, so they need at least one loaded SKU.
            case R.id.tv_buy_365:
            case R.id.tv_continue_buy_365:
                //立即购买
                Intent intent4 = new Intent(CoursePackageActivity.this, PayActivity.class);
                intent4.putExtra("goods_sku_id", "" + list.get(0).getId());
                intent4.putExtra("goods_id", goodsId);
                intent4.putExtra("from", "pay");
                startActivity(intent4);
                break;
            case R.id.tv_goBuy:
                //立即购买(套餐)
                showPlanPopup();
                break;
            // The action depends on the label set in the response: the text_gobug label means pay
            // for the first SKU, and any other label means the course is owned and opens study.
            case R.id.tv_ok://立即购买
                if (tvOk.getText().toString().equals(getString(R.string.text_gobug))) {
                    Intent intent2 = new Intent(CoursePackageActivity.this, PayActivity.class);
                    intent2.putExtra("goods_sku_id", "" + list.get(0).getId());
                    intent2.putExtra("goods_id", goodsId);
                    intent2.putExtra("from", "pay");
                    startActivity(intent2);
                } else {
                    int course_discipline_id = coursePackageBean.getDetail().getSkus().get(0).getCourse_discipline_id();
                    //已购买   去学习
                    LandMyCourseListActivity.startLandMyCourseListActivity(getActivity(), course_discipline_id, null);
                }
                break;
            case R.id.tv_start_study_365://去学习
                int course_discipline_id = coursePackageBean.getDetail().getSkus().get(0).getCourse_discipline_id();
                LandMyCourseListActivity.startLandMyCourseListActivity(getActivity(), course_discipline_id, null);
                break;
        }
    }

    /**
     * Picks the bottom layout. Goods id "178" uses the 365 bar driven by jump_type. Any other id
     * uses the single bar when there is exactly one SKU, and otherwise the multi-SKU bar with the
     * popup button. An empty SKU list also lands in the multi-SKU branch.
     */
    @Override
    public void reqCoursePackage(CoursePackageBean coursePackageBean) {
        this.coursePackageBean = coursePackageBean;
        titleTopbar.setText(coursePackageBean.getDetail().getName());
        list.clear();
        list.addAll(coursePackageBean.getDetail().getSkus());
        if (!"178".equals(goodsId)) {
            layoutBottomCourse365.setVisibility(View.GONE);
            if (list.size() == 1) {
                layoutBottomCourse.setVisibility(View.VISIBLE);
                layoutBottomCourses.setVisibility(View.GONE);
                // setFlags replaces every paint flag, so anti-aliasing has to be turned back on
                // right after applying the strike-through.
                tvCoursePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvCoursePrice.getPaint().setAntiAlias(true);//抗锯齿
                // Total is the package price plus the SKU price, and an unparseable value counts
                // as 0. For example "99" and "30.5" give 129.5, shown as "129.50" after the getRMB
                // prefix.
                double total = ConvertUtil.convertToDouble(coursePackageBean.getDetail().getPrice(), 0) + ConvertUtil.convertToDouble(list.get(0).getPrice(), 0);
                // On promotion the struck-through total sits beside the promote price, which is
                // shown as received and not reformatted. Without promotion the strike text is
                // hidden and the total becomes the main price.
                if (list.get(0).getIs_promote() == 1) {
                    tvCoursePrice.setVisibility(View.VISIBLE);
                    tvCoursePrice.setText(StringUtils.getRMB() + String.format("%.2f", total));
                    tvCourseDiscountPrice.setText(StringUtils.getRMB() + list.get(0).getPrice_promote());
                } else {
                    tvCoursePrice.setVisibility(View.GONE);
                    tvCourseDiscountPrice.setText(StringUtils.getRMB() + String.format("%.2f", total));
                }
                // is_have of 1 switches the button label to learn, which redirects the tv_ok click
                // to the course list.
                if (list.get(0).getIs_have() == 1) {
                    tvOk.setText(getString(R.string.text_learn));
                } else {
                    tvOk.setText(getString(R.string.text_gobug));
                }
            } else {
                layoutBottomCourse.setVisibility(View.GONE);
                layoutBottomCourses.setVisibility(View.VISIBLE);
            }
        } else {
            //根据jump_type切换底部布局
            layoutBottomCourse365.setVisibility(View.VISIBLE);//布局展示
            // jump_type 3 shows the buy/study row, 2 shows the check-course row, and any other
            // value shows the go-buy row with prices.
            int jump_type = coursePackageBean.getDetail().getJump_type();
            if (3 == jump_type) {
                rlGoBuy365.setVisibility(View.GONE);
                rlCheckCourse365.setVisibility(View.GONE);
                llBuyStudy365.setVisibility(View.VISIBLE);
            } else if (2 == jump_type) {
                llBuyStudy365.setVisibility(View.GONE);
                rlGoBuy365.setVisibility(View.GONE);
                rlCheckCourse365.setVisibility(View.VISIBLE);
            } else {//需购买
                llBuyStudy365.setVisibility(View.GONE);
                rlCheckCourse365.setVisibility(View.GONE);
                rlGoBuy365.setVisibility(View.VISIBLE);
                // Uses the first SKU, so this branch needs a non-empty SKU list. Unlike the
                // single-SKU bar, the strike-through is set only when a promotion applies.
                double total = ConvertUtil.convertToDouble(coursePackageBean.getDetail().getPrice(), 0) + ConvertUtil.convertToDouble(list.get(0).getPrice(), 0);
                if (list.get(0).getIs_promote() == 1) {
                    tvOrderPrice365.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvOrderPrice365.getPaint().setAntiAlias(true);//抗锯齿
                    tvOrderPrice365.setVisibility(View.VISIBLE);
                    tvOrderPrice365.setText(StringUtils.getRMB() + String.format("%.2f", total));
                    tvDiscountPrice365.setText(StringUtils.getRMB() + list.get(0).getPrice_promote());
                } else {
                    tvOrderPrice365.setVisibility(View.GONE);
                    tvDiscountPrice365.setText(StringUtils.getRMB() + String.format("%.2f", total));
                }
            }
        }
    }

    /**
     * Index of the selected popup row. It is kept across popup openings and data refreshes, so the
     * last choice is preselected next time.
     */
    private int curIndex = 0;

    /**
     * Dims the screen to 0.7 alpha, builds a full-width bottom popup, and lets the list adapter
     * fill the footer price and buttons from the row at curIndex.
     */
    private void showPlanPopup() {
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.popup_plan)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();
        tvOrderPrice = (TextView) mPopupWindow.getItemView(R.id.tv_order_price);
        tvOrderDiscountPrice = (TextView) mPopupWindow.getItemView(R.id.tv_order_discount_price);
        tvOrderTotal = (TextView) mPopupWindow.getItemView(R.id.tv_order_total);

        // Same reason as in the response: setFlags clears anti-aliasing, so it is set again.
        tvOrderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOrderPrice.getPaint().setAntiAlias(true);//抗锯齿

        final TextView popGoLearn = (TextView) mPopupWindow.getItemView(R.id.pop_goLearn);

        // This local tvOk shadows the bound bottom-bar field; inside the popup code it is the
        // popup's own pay button.
        final TextView tvOk = (TextView) mPopupWindow.getItemView(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pays for the SKU at curIndex, not the first SKU.
                mPopupWindow.dismiss();
                Intent intent = new Intent(CoursePackageActivity.this, PayActivity.class);
                intent.putExtra("goods_sku_id", "" + list.get(curIndex).getId());
                intent.putExtra("goods_id", goodsId);
                intent.putExtra("from", "pay");
                startActivity(intent);
            }
        });
        // Opens the course list for the selected SKU but leaves the popup open.
        popGoLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去学习
                int course_discipline_id = coursePackageBean.getDetail().getSkus().get(curIndex).getCourse_discipline_id();
                LandMyCourseListActivity.startLandMyCourseListActivity(getActivity(), course_discipline_id, null);
            }
        });


        ListView listView = (ListView) mPopupWindow.getItemView(R.id.lv_plan);
        commonAdapter = new CommonAdapter<CoursePackageBean.DetailBean.SkusBean>(CoursePackageActivity.this, list, R.layout.item_plan) {
            @Override
            protected void convertView(View views, CoursePackageBean.DetailBean.SkusBean item, int position) {
                RelativeLayout relativeLayout = (RelativeLayout) CommonViewHolder.get(views, R.id.layout_item_plan_container);

                final TextView tvPlanName = (TextView) CommonViewHolder.get(views, R.id.tv_plan_name);
                TextView tvPlanDetails = (TextView) CommonViewHolder.get(views, R.id.tv_plan_details);
                tvPlanName.setText(item.getLevel_one());
                tvPlanDetails.setText(item.getLevel_two());
                // The footer views are updated only while the selected row is being bound, so they
                // track curIndex whenever the list redraws.
                if (position == curIndex) {
                    tvPlanName.setSelected(true);
                    tvPlanDetails.setSelected(true);
                    tvPlanName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvPlanName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvPlanDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    relativeLayout.setBackgroundResource(R.mipmap.iv_bg_plan_item_select);

                    // Same formula as the bottom bar, using this row's SKU price.
                    double total = ConvertUtil.convertToDouble(coursePackageBean.getDetail().getPrice(), 0) + ConvertUtil.convertToDouble(item.getPrice(), 0);
                    // An owned SKU hides every price and the pay button, leaving only go-to-learn.
                    if (list.get(position).getIs_have() == 1) {//已购买
                        popGoLearn.setVisibility(View.VISIBLE);
                        tvOrderDiscountPrice.setVisibility(View.GONE);
                        tvOrderPrice.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvOrderTotal.setVisibility(View.GONE);
                    } else {
                        tvOk.setVisibility(View.VISIBLE);
                        popGoLearn.setVisibility(View.GONE);
                        tvOrderDiscountPrice.setVisibility(View.VISIBLE);
                        tvOrderTotal.setVisibility(View.VISIBLE);
                        if (item.getIs_promote() == 1) {
                            tvOrderPrice.setVisibility(View.VISIBLE);
                            tvOrderPrice.setText(StringUtils.getRMB() + String.format("%.2f", total));
                            tvOrderDiscountPrice.setText(StringUtils.getRMB() + list.get(position).getPrice_promote());
                        } else {
                            tvOrderPrice.setVisibility(View.GONE);
                            tvOrderDiscountPrice.setText(StringUtils.getRMB() + String.format("%.2f", total));
                        }
                    }
                } else {
                    // Unselected rows keep the same text sizes; only the selected state, typeface
                    // and background change.
                    tvPlanName.setSelected(false);
                    tvPlanDetails.setSelected(false);
                    tvPlanName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvPlanName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    tvPlanDetails.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    relativeLayout.setBackgroundResource(R.mipmap.iv_bg_plan_item_unselect);
                }
            }
        };
        listView.setAdapter(commonAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Redrawing the list restyles the rows and, through convertView, refreshes the
                // footer for the new selection.
                curIndex = i;
                commonAdapter.notifyDataSetChanged();
            }
        });
        // Cancel restores full alpha itself. Outside taps restore it through the dismiss listener
        // below.
        mPopupWindow.getItemView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        //当弹框消失的时候,将背景透明度重新设置回来
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        //设置弹出的位置
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Delivered on the main thread. Type 190 refetches the package, type 207 closes the screen,
     * and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            case 190:
                reqCoursePackage();//刷新数据
                break;
            case 207:
                finish();
                break;
        }
    }

    /**
     * Left empty; the visible loading state comes from showLoading and the status layout.
     */
    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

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

    //清除WebView的cookie
    private void removeAllCookie() {
        // The sync manager is created with the application context before the cookie manager is
        // used. Session cookies and then all cookies are removed while cookies stay accepted.
        CookieSyncManager.createInstance(Global.mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
    }

    /**
     * Web history is consumed first. Only when there is none does the same home-screen routing as
     * the back icon run, followed by super.onBackPressed with any exception from it ignored.
     */
    @Override
    public void onBackPressed() {
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            if("PAGE_SPLASH".equals(pageFrom)){
                startActivityAfterFinishThis(MainActivity.class);
            }else if("PAGE_LAND_HOME".equals(pageFrom)){
                startActivityAfterFinishThis(LandMainActivity.class);
            }else{
                finish();
            }
            try {
                super.onBackPressed();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {

        // The web view is destroyed and nulled, and the null checks in onBackPressed and closePage
        // depend on that.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }



    /**
     * Adds nothing beyond the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bridge object exposed to the page as "webpage"; only its annotated methods are reachable
     * from script.
     */
    public class AndroidtoJs {

        @android.webkit.JavascriptInterface
        public void showTips(String mess) {
            ToastUtil.showToast(mess);
        }

        @android.webkit.JavascriptInterface
        public void skipCourseLeavel(String categortIdAndAgeId) {
            LogUtils.e("Course", "categortIdAndAgeId:" + categortIdAndAgeId);
            String[] split = categortIdAndAgeId.split(",");
            if (split.length == 3) {
                Intent intent = new Intent(CoursePackageActivity.this, X5WebviewActivity.class);
                intent.putExtra("id", "34");
                intent.putExtra("course_id", split[1]);
                intent.putExtra("name", split[2]);
                startActivity(intent);
            } else {
                ToastUtil.showToast("学科等级异常!");
            }

        }

        /**
         * Exposed to script but does nothing.
         */
        @android.webkit.JavascriptInterface
        public void share(String id) {
        }

        @android.webkit.JavascriptInterface
        public void closePage() {
            // The web view and finish() are touched only on the UI thread, hence the post. The
            // page goes back in history if it can, and otherwise the activity closes.
            runOnUiThread(() -> {
                if (webview != null && webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            });
        }
    }
}
