/*
 * Shows the coupons a new user receives for one activity and the integer total of their amounts.
 * The activity id and origin page come from the launching intent. initData builds the list and
 * asks the presenter for coupons. The presenter answers through reqNewPersonPageCoupon, which
 * fills the shared datas list and switches the StatusLayout between loading, content and empty.
 * Back navigation goes to MainActivity when the page was opened from the splash screen, and
 * otherwise just finishes.
 */
package com.belriza.chongdong.view.parent.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.NewPersonPageCouponBean;
import com.belriza.chongdong.view.parent.adapter.NewPersonPageCouponAdapter;
import com.belriza.chongdong.view.parent.impl.INewPersonPageCouponView;
import com.belriza.chongdong.view.parent.presenter.NewPersonPageCouponPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.IOverScrollDecor;

public class NewPersonPageActivity extends BaseDataActivity<INewPersonPageCouponView, NewPersonPageCouponPresenter> implements INewPersonPageCouponView {
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_global_title)
    TextView tvGlobalTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_go_coupon)
    TextView tvGoCoupon;
    StatusLayout statusLayout;
    private IOverScrollDecor mVertOverScrollEffect;
    private LinearLayoutManager layoutManager;
    public static final int TYPT_COMMENT = 0xe2;
    private int from;
    private NewPersonPageCouponPresenter presenter;
    private NewPersonPageCouponAdapter adapter;
    private boolean isDark;
    private String pageFrom = "";
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    private String activityID = "";
    /**
     * The list object the adapter is given in initData. It is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged keeps working.
     */
    private List<NewPersonPageCouponBean.DataBean> datas = new ArrayList<>();
    NetResultStatusView statusView;

    @Override
    public NewPersonPageCouponPresenter initPresenter() {
        presenter = new NewPersonPageCouponPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        // getStringExtra returns null when the extra is missing. A null activityID is then sent as
        // the activity_id value, and a null pageFrom makes both back paths simply finish.
        activityID = getIntent().getStringExtra(ACTIVITY_ID);
        pageFrom = getIntent().getStringExtra("PAGE_FROM");
        return R.layout.activity_new_person_page;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The retry button on the status view re-requests the coupons and shows the loading state
        // again.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqNewPersonPageCouponList();
                showLoading();
            }
        });
        // The StatusLayout swaps layoutContainer for statusView's loading, empty or retry states,
        // so the show methods below must not run before initView.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        from = getIntent().getIntExtra("from", 0);
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvGlobalTitle.setText("新人专享页面");
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(layoutManager);
        adapter = new NewPersonPageCouponAdapter(getActivity(), R.layout.item_newperson_coupon, datas);
        rvCoupon.setAdapter(adapter);
        // Tapping an item's layout_info toggles that row's bottom_view open or closed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_info:
                        View viewByPosition = adapter.getViewByPosition(rvCoupon, position, R.id.bottom_view);
                        // When expanding, the view slides down from 130 px above its resting
                        // position to 0 over 600 ms. Collapsing hides it at once, with no
                        // animation.
                        if (viewByPosition.getVisibility() == View.GONE) {
                            ObjectAnimator mAnimator = new ObjectAnimator();
                            mAnimator = ObjectAnimator.ofFloat(viewByPosition, "translationY", new float[]{-130.0f, 0f}).setDuration(600);
                            mAnimator.start();
                            viewByPosition.setVisibility(View.VISIBLE);
                        } else {
                            viewByPosition.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });

        // Loading is shown before the request, so the user sees it until the presenter's callback
        // calls showContent or showEmpty.
        showLoading();
        reqNewPersonPageCouponList();
    }

    private void reqNewPersonPageCouponList() {
        // Old rows are cleared and the adapter refreshed before each request, so a retry never
        // shows stale coupons while it waits.
        datas.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("activity_id", activityID);
        presenter.reqNewPersonPageCoupon(map);
    }

    @OnClick({R.id.iv_back, R.id.tv_explain, R.id.tv_go_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // When this page was reached from the splash screen there is nothing beneath it to
                // return to, so MainActivity is started and this activity finished instead.
                if ("PAGE_SPLASH".equals(pageFrom)) {
                    startActivityAfterFinishThis(MainActivity.class);
                } else {
                    finish();
                }
                break;
            case R.id.tv_explain:
                // Opens the activity explanation page in the in-app web view, with the same title
                // as this screen.
                Intent agreement = new Intent(getActivity(), X5WebviewActivity.class);
                agreement.putExtra("id", "Android_TitleBar");
                agreement.putExtra("name", "新人专享页面");
                agreement.putExtra("url", UrlConfig.H5_ACTIVITY_EXPLAIN);
                startActivity(agreement);
                break;
            case R.id.tv_go_coupon:
                // Goes to the user's coupon list. The from extra marks the caller as the parent
                // section.
                Intent intent = new Intent(getActivity(), MyCouponActivity.class);
                intent.putExtra("from", "parent");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        ImmersionBar.with(this).destroy();
        super.onDestroy();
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

    /**
     * The total shown in tvCouponAmount. Each successful response adds its coupons' amounts to it.
     */
    int amountTotal = 0;

    @Override
    public void reqNewPersonPageCoupon(NewPersonPageCouponBean bean) {
        // Code 0 is success; codes 1 and 2 both show the empty state. Any other code changes
        // nothing, so the loading view stays up.
        switch (bean.getCode()) {
            case 0:
                // On success a value of 1 is stored under ACTIVITY_RECEIVE in shared preferences,
                // even when the coupon list turns out to be empty.
                SPUtils.put(Global.mContext, "ACTIVITY_RECEIVE", 1);
                showContent();
                // showContent has already run, so an empty or null list replaces it with the empty
                // view.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    showEmpty();
                } else {
                    datas.clear();
                    datas.addAll(bean.getData());
                    adapter.notifyDataSetChanged();

                    // sum the integer part of every coupon amount
                    for (int i = 0; i < datas.size(); i++) {
                        // Only the part before the decimal point is summed. For example, "20.50"
                        // and "15" give 20 + 15 = 35. Text that is not a whole number, such as
                        // "¥20", makes Integer.parseInt throw NumberFormatException.
                        String amount = datas.get(i).getAmount();
                        if (amount.contains(".")) {
                            amount = amount.split("\\.")[0];
                        }
                        int parseInt = Integer.parseInt(amount);
                        amountTotal += parseInt;
                    }
                    // The total is placed into the new_person_coupon string resource, and the
                    // result is rendered as HTML so markup in that resource takes effect.
                    tvCouponAmount.setText(Html.fromHtml(getString(R.string.new_person_coupon, amountTotal + "")));
                }
                break;
            case 1:
                showEmpty();
                break;
            case 2:
                showEmpty();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: the splash entry goes to MainActivity, and otherwise the
        // activity finishes.
        if ("PAGE_SPLASH".equals(pageFrom)) {
            startActivityAfterFinishThis(MainActivity.class);
        } else {
            finish();
        }
        try {
            // The activity is already finishing here. Any exception from the default back handling
            // is caught and ignored.
            super.onBackPressed();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        // isDark is not assigned anywhere in this class, so false is passed here. The status-bar
        // spacer is reapplied each time the page resumes.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewStatus, 0);
        super.onResume();
    }
}
