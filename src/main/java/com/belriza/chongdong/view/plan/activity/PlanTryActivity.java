/*
 * Shows a plan trial screen: a request goes out through the presenter, and a response with code 0
 * fills the title, loads the plan's detail page into the WebView and copies the plan's content
 * entries into list. The StatusLayout wraps the content container and switches between loading,
 * content, empty and retry views depending on the response code. The free-get button opens a
 * bottom popup listing those entries. The row marked by curIndex decides whether price and pay
 * controls or a go-learn button appear, and fills the *_SP fields that both go-learn handlers save
 * to preferences before opening MainActivity. Page scripts call back into the activity through the
 * AndroidtoJs object registered as "webpage".
 */
package com.belriza.chongdong.view.plan.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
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
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.PlanTryBean;
import com.belriza.chongdong.view.plan.impl.IPlanTryView;
import com.belriza.chongdong.view.plan.presenter.PlanTryPresenter;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课省试读
 */

public class PlanTryActivity extends BaseDataActivity<IPlanTryView, PlanTryPresenter> implements IPlanTryView {

    /**
     * Assigned in initPresenter and used by reqPlanTry, so a request can only be sent after
     * initPresenter has run.
     */
    private PlanTryPresenter planTryPresenter;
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
    @BindView(R.id.layout_goLearn)
    RelativeLayout layoutGoLearn;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Built in initView around layoutContainer; every show* method below switches its state, so it
     * must exist before a response or retry arrives.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.tv_freeGet)
    TextView tvFreeGet;
    @BindView(R.id.tv_planTry_detail)
    TextView tvPlanTryDetail;
    @BindView(R.id.tv_goLearn)
    TextView tvGoLearn;
    /**
     * Read from the PAGE_FROM extra; back navigation compares it with PAGE_SPLASH and
     * PAGE_LAND_HOME, and a missing extra leaves null, which falls through to a plain finish.
     */
    private String pageFrom = "";

    /**
     * Stays null until a response with code 0 arrives; both go-learn handlers save the plan
     * preferences only when it is set.
     */
    private PlanTryBean planTryBean;

    /**
     * Recreated each time showPlanPopup runs, together with the three price views below, so they
     * always refer to the most recent popup.
     */
    private CommonAdapter<PlanTryBean.DataBean.ContentBean> plansAdapter;
    private TextView tvOrderDiscountPrice;
    private TextView tvOrderPrice;
    private TextView tvOrderTotal;

    /**
     * Shared between the response handler and the popup adapter; it is cleared and refilled in
     * place, so the adapter keeps seeing the same list object.
     */
    private List<PlanTryBean.DataBean.ContentBean> list = new ArrayList<>();
    /**
     * Position of the selected row in list; starts at 0 and is not reset when the popup closes, so
     * reopening the popup keeps the last choice.
     */
    private int curIndex = 0;
    /**
     * These *_SP values are copied from the selected row whenever the adapter binds it; until a
     * popup has bound one they hold 0 or null, and those defaults are what the main go-learn
     * button saves.
     */
    private int day_SP;
    private int week_SP;
    private String planName_SP;
    private String getAgeId_SP;
    private int getGoodsSkuId_SP;
    /**
     * Goods id from plan_info of the last code-0 response; before one arrives it is 0, and the
     * share button sends it as the string "0".
     */
    private int goodsId;

    @Override
    public PlanTryPresenter initPresenter() {
        planTryPresenter = new PlanTryPresenter(this);
        return planTryPresenter;
    }


    @Override
    public void initView() {
        // A white status bar with the light-status-bar flag makes the system draw dark icons so
        // they stay visible.
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Page scripts reach AndroidtoJs through the global name "webpage", for example by calling
        // webpage.closePage().
        webview.addJavascriptInterface(new AndroidtoJs(), "webpage");
        // Retrying from the error view sends the same empty request again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqPlanTry();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        // The title stays blank until a successful response supplies the plan title.
        titleTopbar.setText("");
        reqPlanTry();
        showLoading();
    }

    private void reqPlanTry() {
        // Sends an empty parameter map; the presenter answers through reqPlanTry(PlanTryBean),
        // which picks the status view.
        planTryPresenter.reqPlanTry(new HashMap<>());
    }

    @OnClick({R.id.iv_back, R.id.tv_freeGet, R.id.iv_share, R.id.tv_goLearn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // When the screen was opened from the splash or the land home screen, back
                // replaces it with the matching home activity; otherwise it just finishes.
                // onBackPressed repeats the same choice.
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else if ("PAGE_LAND_HOME".equals(pageFrom)) {
                    startActivityAfterFinishThis(LandMainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_freeGet:
                showPlanPopup();
                break;
            case R.id.iv_share:
                // The poster screen receives the goods id as a string, a fixed sku id of "0" and
                // fromType "goods_id".
                Intent intent = new Intent(this, SharePosterActivity.class);
                intent.putExtra("goods_id", goodsId+"");
                intent.putExtra("goods_skus_id", "0");
                intent.putExtra("fromType", "goods_id");
                startActivity(intent);
                break;
            case R.id.tv_goLearn:
                // The selected plan's week, day, name, age id and sku id (as a string) are saved
                // only once a response has loaded. Event 238 and MainActivity with flag "3" are
                // sent either way.
                if (planTryBean != null) {
                    SPUtils.put(Global.mContext, "CURRENT_WEEK", week_SP);
                    SPUtils.put(Global.mContext, "CURRENT_DAY", day_SP);
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", planName_SP);
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", getAgeId_SP);
                    SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", getGoodsSkuId_SP+"");

                }
                EventBus.getDefault().post(new BaseEvent<>(238));
                Intent intentGoLearn = new Intent(getActivity(), MainActivity.class);
                intentGoLearn.putExtra("flag", "3");
                startActivity(intentGoLearn);
                break;
        }
    }

    public class AndroidtoJs {
        @JavascriptInterface
        public void closePage() {
            // Moves to the UI thread before touching the WebView or finishing. It steps back in
            // web history first and closes the screen only when there is no history.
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
        public void share(String json) {

        }

        /**
         * Expects three comma-separated parts in the order age id, category id, name. For example,
         * "5,12,Math" gives age_id "5", id "12" and name "Math". A name that contains a comma
         * produces more than three parts and shows the error toast instead.
         */
        @JavascriptInterface
        public void skipCourseLeavel(String categortIdAndAgeId) {
            LogUtils.e("web", "categortIdAndAgeId:" + categortIdAndAgeId);

            String[] splitCategortIdAndAgeId = categortIdAndAgeId.split(",");
            if (splitCategortIdAndAgeId.length == 3) {
                Intent intent = new Intent(PlanTryActivity.this, CourseLevelActivity.class);
                intent.putExtra("id", splitCategortIdAndAgeId[1]);
                intent.putExtra("age_id", splitCategortIdAndAgeId[0]);
                intent.putExtra("name", splitCategortIdAndAgeId[2]);
                PlanTryActivity.this.startActivity(intent);
            } else {
                ToastUtil.showToast("学科等级异常!");
            }
        }
    }

    @Override
    public void reqPlanTry(PlanTryBean planTryBean) {
        // Code 0 shows the content, code 1 shows the empty view, and any other code shows the
        // retry view.
        switch (planTryBean.getCode()) {
            case 0:
                this.planTryBean = planTryBean;
                titleTopbar.setText(planTryBean.getData().getPlan_info().getTitle());
                goodsId = planTryBean.getData().getPlan_info().getGoods_id();
                // The page URL is the configured host plus the detail path and the goods id; goods
                // id 42, for example, gives host + "goods/totalplandetail?goods_id=42".
                webview.loadUrl(UrlConfig.getHost() + "goods/totalplandetail?goods_id=" + planTryBean.getData().getPlan_info().getGoods_id());
                ivShare.setVisibility(View.VISIBLE);
                // The list is cleared before refilling, so a retried request replaces the entries
                // instead of appending duplicates.
                list.clear();
                list.addAll(planTryBean.getData().getContent());
                tvFreeGet.setVisibility(View.VISIBLE);
                showContent();
                break;
            case 1:
                showEmpty();
                break;
            default:
                showRetry();
                break;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Only event type 191 is handled, and it closes this screen; all other types are ignored.
        switch (event.getType()) {
            case 191:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 方案试读弹框
     */
    private void showPlanPopup() {
        // Dims the screen to 70% alpha while the popup is open; both the cancel button and the
        // dismiss listener restore it to 1.0.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.popup_plan_try)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();
        // These fields are reassigned for every new popup, and the adapter's row binding writes
        // prices into them.
        tvOrderPrice = (TextView) mPopupWindow.getItemView(R.id.tv_order_price);
        tvOrderDiscountPrice = (TextView) mPopupWindow.getItemView(R.id.tv_order_discount_price);
        tvOrderTotal = (TextView) mPopupWindow.getItemView(R.id.tv_order_total);
        final TextView popGoLearn = (TextView) mPopupWindow.getItemView(R.id.pop_goLearn);


        // Strikes through the original price so it reads as the pre-discount amount.
        tvOrderPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvOrderPrice.getPaint().setAntiAlias(true);//抗锯齿

        //立即支付
        final TextView tvOk = (TextView) mPopupWindow.getItemView(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here triggers the dismiss listener, which restores screen alpha.
                // PayActivity then receives the sku id of the row at curIndex.
                mPopupWindow.dismiss();
                Intent intent = new Intent(PlanTryActivity.this, PayActivity.class);
                intent.putExtra("goods_sku_id", list.get(curIndex).getGoods_sku_id() + "");
                intent.putExtra("goods_id", "103");
                intent.putExtra("from", "pay");
                startActivity(intent);
            }
        });
        final ListView planListView = (ListView) mPopupWindow.getItemView(R.id.lv_plan);
        // The adapter reads the shared list. convertView runs for each visible row on every
        // rebind, so the selected row's side effects repeat after each notifyDataSetChanged.
        plansAdapter = new CommonAdapter<PlanTryBean.DataBean.ContentBean>(this, list, R.layout.item_plan) {
            @Override
            protected void convertView(View item, PlanTryBean.DataBean.ContentBean item2, final int position) {
                RelativeLayout layout = (RelativeLayout) CommonViewHolder.get(item, R.id.layout_item_plan_container);
                TextView textView_name = (TextView) CommonViewHolder.get(item, R.id.tv_plan_name);
                TextView textView_details = (TextView) CommonViewHolder.get(item, R.id.tv_plan_details);
                textView_name.setText(item2.getName());
                textView_details.setText(item2.getContent_info());
                // Only the row at curIndex is styled as selected and copies its values into the
                // *_SP fields. Its try_is_buy value chooses the controls: 1 shows go-learn and
                // hides prices and pay, any other value shows both prices and pay. If row 2 has
                // try_is_buy 1, selecting it hides the pay button.
                if (position == curIndex) {
                    textView_name.setSelected(true);
                    textView_details.setSelected(true);
                    textView_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    layout.setBackgroundResource(R.mipmap.iv_bg_plan_item_select);

                    week_SP = list.get(position).getWeek();
                    day_SP = list.get(position).getDay();
                    planName_SP = list.get(position).getName();
                    getAgeId_SP = list.get(position).getAge_id();
                    getGoodsSkuId_SP = list.get(position).getGoods_sku_id();

                    if (list.get(position).getTry_is_buy() == 1) {
                        popGoLearn.setVisibility(View.VISIBLE);
                        tvOrderDiscountPrice.setVisibility(View.GONE);
                        tvOrderPrice.setVisibility(View.GONE);
                        tvOk.setVisibility(View.GONE);
                        tvOrderTotal.setVisibility(View.GONE);
                    } else {
                        tvOk.setVisibility(View.VISIBLE);
                        popGoLearn.setVisibility(View.GONE);
                        tvOrderDiscountPrice.setVisibility(View.VISIBLE);
                        tvOrderPrice.setVisibility(View.VISIBLE);
                        tvOrderTotal.setVisibility(View.VISIBLE);
                        // The discount view shows price and the struck-through view shows
                        // cost_price, each prefixed with the string from StringUtils.getRMB(true).
                        tvOrderDiscountPrice.setText(StringUtils.getRMB(true) + list.get(position).getPrice());
                        tvOrderPrice.setText(StringUtils.getRMB(true) + list.get(position).getCost_price());
                    }

                } else {
                    textView_name.setSelected(false);
                    textView_details.setSelected(false);
                    textView_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    textView_details.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    layout.setBackgroundResource(R.mipmap.iv_bg_plan_item_unselect);
                }

                // The listener is set again on every row bind. Each copy performs the same action
                // and reads the *_SP fields at click time, so whichever one is attached uses the
                // current selection.
                popGoLearn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (planTryBean != null) {
                            SPUtils.put(Global.mContext, "CURRENT_WEEK", week_SP);
                            SPUtils.put(Global.mContext, "CURRENT_DAY", day_SP);
                            SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", planName_SP);
                            SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", getAgeId_SP);
                            SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", getGoodsSkuId_SP+"");

                        }
                        EventBus.getDefault().post(new BaseEvent<>(238));
                        Intent intentGoLearn = new Intent(PlanTryActivity.this.getActivity(), MainActivity.class);
                        intentGoLearn.putExtra("flag", "3");
                        PlanTryActivity.this.startActivity(intentGoLearn);
                    }
                });
            }
        };
        planListView.setAdapter(plansAdapter);
        planListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Changing curIndex and rebinding moves the selected styling and refreshes the
                // *_SP fields and the price or go-learn controls for the new row.
                curIndex = position;
                plansAdapter.notifyDataSetChanged();
            }
        });
        //取消
        mPopupWindow.getItemView(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });

        // Restoring alpha here also covers dismissal by an outside tap or by the pay button, not
        // only the cancel button.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        View rootView = getWindow().getDecorView();
        // The popup is anchored to the window's decor view and placed at the bottom with no
        // offset.
        mPopupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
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
        // Each show* method stops the base loading indicator before switching statusLayout to its
        // state.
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
    public void onBackPressed() {
        // Back steps through web history first; only when there is none does it pick the same exit
        // as the back button.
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
            // Exceptions thrown by the default back handling are ignored.
            try {
                super.onBackPressed();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed and the field nulled, so the null checks in closePage and
        // onBackPressed treat it as gone.
        if (webview != null) {
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_plan_try;
    }
}
