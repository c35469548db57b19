/*
 * Shows the user's coupons and the total amount saved with them. initData sets up the list adapter
 * and click routing, then asks MyCouponPresenter for data, and the response arrives in
 * reqMyCoupon, the IMyCouponView callback. That callback splits the response into usable coupons,
 * which are shown at once, and expired or used coupons, which stay behind a marker row until the
 * user asks to see them. Tapping a coupon's use button opens a goods, course or category page, or
 * requests a shop token whose reply arrives later as an EventBus event. StatusLayout switches
 * between content, loading, empty and retry views, and each switch also ends any pull-to-refresh
 * in progress.
 */
package com.belriza.chongdong.view.parent.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.AllCouponListBean;
import com.belriza.chongdong.view.parent.MyCouponBean;
import com.belriza.chongdong.view.parent.adapter.MyCouponAdapter;
import com.belriza.chongdong.view.parent.impl.IMyCouponView;
import com.belriza.chongdong.view.parent.presenter.MyCouponPresenter;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.shop.activity.WormholeShopActivity;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.FastScrollLinearLayoutManager;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
优惠券页面
 */
public class MyCouponActivity extends BaseDataActivity<IMyCouponView,MyCouponPresenter> implements IMyCouponView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.tv_preferential_title)
    TextView tvPreferentialTitle;
    @BindView(R.id.tv_preferential_amount)
    TextView tvPreferentialAmount;
    @BindView(R.id.tv_look_methods)
    TextView tvLookMethods;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.iv_moneyQuestion)
    ImageView ivMoneyQuestion;
    @BindView(R.id.tv_coupon_unuse)
    TextView tvCouponUnuse;
    @BindView(R.id.view_status)
    View viewStatus;

    /**
     * Its vertical scrolling is disabled in initData, so the list itself never scrolls.
     */
    FastScrollLinearLayoutManager layoutManager;
    private boolean isDark;
    private MyCouponPresenter myCouponPresenter;
    private MyCouponAdapter couponAdapter;
    private int distance = 200;

    List<MyCouponBean.DataBean.AvailableListBean> available_list;//可用优惠券
    List<MyCouponBean.DataBean.UnavailableListBean> unavailable_list;//不可用优惠券 过期优惠券
    List<MyCouponBean.DataBean.AlreadyBean> already_list;//已经使用的优惠券
    /**
     * Rows shown by the adapter; the adapter is built on this same list, so it is cleared and
     * refilled in place and then notified, never replaced.
     */
    private List<AllCouponListBean> allCouponListBeans = new ArrayList<>();
    /**
     * Expired and used coupons; they are kept out of the adapter until the marker row is tapped,
     * and then appended to allCouponListBeans.
     */
    private List<AllCouponListBean> unUseCouponListBeans = new ArrayList<>();
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * Value of the "from" intent extra; it controls whether the "don't use a coupon" button is
     * shown.
     */
    private String from;

    @Override
    public MyCouponPresenter initPresenter() {
        // The presenter is also kept in a field here, because reqCouponData calls it directly.
        myCouponPresenter = new MyCouponPresenter(this);
        return myCouponPresenter;
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.text_my_coupon));
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        layoutSmart.setEnableLoadMore(false);  //不可上拉加载更多
        layoutSmart.setEnableOverScrollDrag(false);//禁止越界拖动
        layoutSmart.setEnableOverScrollBounce(false);//关闭越界回弹功能
        // When retry is tapped, the status view requests the coupons again and switches to the
        // loading view.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_noCoupon), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                reqCouponData();
                showLoading();
            }
        });
        // Only layoutContainer is swapped for the loading, empty or retry views; the views outside
        // it stay visible.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        from = getIntent().getStringExtra("from");
        // "pay" shows the button that returns without a coupon and "parent" hides it; any other
        // value, including null, leaves the visibility set in the layout.
        if ("pay".equals(from)) {
            tvCouponUnuse.setVisibility(View.VISIBLE);
        } else {
            if ("parent".equals(from)) {
                tvCouponUnuse.setVisibility(View.GONE);
            }
        }

        couponAdapter = new MyCouponAdapter(getActivity(), allCouponListBeans);
        // canScrollVertically returns false, so the RecyclerView hands vertical drags to the
        // scroll container around it and lays out all its rows at once.
        layoutManager = new FastScrollLinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCoupon.setLayoutManager(layoutManager);
        rvCoupon.setAdapter(couponAdapter);

        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_used_rule:
                        // Toggles the coupon's rule panel; when it is opened, the panel slides in
                        // over 600 ms from 130 pixels above its resting place.
                        View viewByPosition = adapter.getViewByPosition(rvCoupon, i, R.id.bottom_view);
                        if (viewByPosition.getVisibility() == View.GONE) {
                            ObjectAnimator objectAnimator = new ObjectAnimator();
                            objectAnimator.ofFloat(viewByPosition, "translationY", -130, 0).setDuration(600).start();
                            viewByPosition.setVisibility(View.VISIBLE);
                        } else {
                            viewByPosition.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_click_look://查看已使用优惠券
                        // The last row is the marker row (itemType 0), because reqMyCoupon adds it
                        // after all usable coupons. It is swapped for the hidden coupons, and the
                        // list then scrolls to the end so they come into view.
                        allCouponListBeans.remove(allCouponListBeans.size() - 1);
                        allCouponListBeans.addAll(unUseCouponListBeans);
                        couponAdapter.notifyDataSetChanged();
                        rvCoupon.scrollToPosition(allCouponListBeans.size());
                        break;
                    case R.id.layout_use:
                        // The use button routes on current_id: with value 2 and goods ids present,
                        // it opens a goods page chosen by the goods id; with value 3 and list ids
                        // present, it opens a category page. Otherwise it acts only on coupons
                        // whose status is 0.
                        int current_id = allCouponListBeans.get(i).getCurrent_id();
                        String list_ids = allCouponListBeans.get(i).getList_ids();
                        String goods_ids = allCouponListBeans.get(i).getGoods_ids();

                        String string = allCouponListBeans.get(i).getGoods_name();
                        // All commas are removed from the name, so "a,b" becomes "ab".
                        String goodsName = "";
                        if (!TextUtils.isEmpty(string)) {
                            goodsName = string.replace(",", "");
                        }
                        if (current_id == 2 && !TextUtils.isEmpty(goods_ids)) {  //详情页面
                            if (goods_ids.equals("103")) {
                                Intent intentFood = new Intent(getActivity(), PlanGoodsDetailActivity.class);
                                startActivity(intentFood);
                            } else if (goods_ids.equals("144")) {
                                Intent intent = new Intent(getActivity(), PlanTryActivity.class);
                                startActivity(intent);
                            } else {
                                CourseDetailActivity.startCourseDetailActivity(getActivity(), goods_ids + "", goodsName);
                            }
                        } else if (current_id == 3 && !TextUtils.isEmpty(list_ids)) {
                            // Only the first id is passed to the category page; for example "7,9"
                            // opens category "7".
                            String[] list = list_ids.split(",");
                            Intent intent = new Intent(getActivity(), CourseCategoryActivity.class);
                            intent.putExtra("id", list[0]);
                            startActivity(intent);
                        } else {
                            // Coupons whose status is not 0 do nothing when tapped.
                            if (allCouponListBeans.get(i).getStatus() == 0) {
                                if (allCouponListBeans.get(i).getPlatform_id() == 3) {  //任意周边
                                    // The token comes back asynchronously, and onMsgReceiver opens
                                    // the shop once it arrives.
                                    reqAroundShopToken();
                                } else {
                                    Intent intent = new Intent(MyCouponActivity.this, MainActivity.class);
                                    intent.putExtra("flag", "1");
                                    startActivity(intent);
                                }
                            }
                        }
                        break;
                }

            }
        });
        // Pull-to-refresh reloads the data. The refresh indicator is stopped by whichever status
        // method the response triggers.
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                reqCouponData();
            }
        });
        // The loading view is shown before the request starts, so a fast response replaces it
        // rather than being hidden by it.
        showLoading();
        reqCouponData();
    }

    /**
     * Runs on the main thread because it starts an activity. It completes the token request made
     * from a coupon's use button.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        // type 79 carries the shop token as a String
        if (baseEvent.getType() == 79) {
            String token=(String)baseEvent.getT();
            Intent intent =new Intent(getActivity(), WormholeShopActivity.class);
            intent.putExtra("token",token);
            startActivity(intent);
        }
    }

    /**
     * Keeps the color's alpha scaled by fraction but forces the color channels to white; for
     * example, alpha 255 with fraction 0.5 gives 127.5, which is truncated to 127, so the result
     * is white at alpha 127.
     */
    public int changeAlpha(int color, float fraction) {
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, 255, 255, 255);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    /**
     * Sends an empty parameter map; the result comes back through reqMyCoupon, not as a return
     * value.
     */
    public void reqCouponData() {
        HashMap<String, String> map = new HashMap<>();
        myCouponPresenter.reqMyCoupon(map);
    }

    @Override
    public void reqMyCoupon(MyCouponBean myCouponBean) {
        // Code 1 shows the empty view and code 0 rebuilds the lists; any other code changes
        // nothing, so the current view, such as loading, stays on screen.
        switch (myCouponBean.getCode()) {
            case 1://失败
                showEmpty();
                break;
            case 0://成功
                // The saved amount is shown with 元 appended; for example, 12.5 is shown as
                // "12.5元".
                tvPreferentialTitle.setText("代金券已为您累计节省 ");
                tvPreferentialAmount.setText(myCouponBean.getData().getAmount_use() + "元");
                // Content is shown before the lists are checked; if all three lists turn out to be
                // empty, showEmpty below replaces it.
                showContent();
                // Both lists are cleared first, so a refresh replaces the rows instead of adding
                // duplicates.
                allCouponListBeans.clear();
                unUseCouponListBeans.clear();
                available_list = myCouponBean.getData().getAvailable_list();
                unavailable_list = myCouponBean.getData().getUnavailable_list();
                already_list = myCouponBean.getData().getAlready();

                // When nothing is in any of the three lists, the adapter is not notified, so it
                // keeps the rows it had from before the clear.
                if (available_list.size() == 0 && unavailable_list.size() == 0 && already_list.size() == 0) { //优惠券为空
                    showEmpty();
                } else {
                    //可用代金券
                    for (int i = 0; i < available_list.size(); i++) {
                        // Usable coupons go straight to the visible list. This is the only loop
                        // that copies list ids, current id and goods name, which the use button's
                        // routing reads.
                        AllCouponListBean couponBean = new AllCouponListBean();
                        couponBean.setId(available_list.get(i).getId());
                        couponBean.setName(available_list.get(i).getName());
                        couponBean.setRule(available_list.get(i).getRule());
                        couponBean.setType(available_list.get(i).getType());
                        couponBean.setLimit(available_list.get(i).getLimit());
                        couponBean.setColor(available_list.get(i).getColor());
                        couponBean.setStatus(available_list.get(i).getStatus());
                        couponBean.setAmount(available_list.get(i).getAmount());
                        couponBean.setEnd_time(available_list.get(i).getEnd_time());
                        couponBean.setType_name(available_list.get(i).getType_name());
                        couponBean.setGoods_ids(available_list.get(i).getGoods_ids());
                        couponBean.setCreated_at(available_list.get(i).getCreated_at());
                        couponBean.setStatus_name(available_list.get(i).getStatus_name());
                        couponBean.setList_ids(available_list.get(i).getList_ids());
                        couponBean.setPlatform_id(available_list.get(i).getPlatform_id());
                        couponBean.setPlatform_name(available_list.get(i).getPlatform_name());
                        couponBean.setPlatForms_name(available_list.get(i).getPlatForms_name());
                        couponBean.setType_unavailable(available_list.get(i).getType_unavailable());
                        couponBean.setCurrent_id(available_list.get(i).getCurrent_id());
                        couponBean.setGoods_name(available_list.get(i).getGoods_name());
                        couponBean.setItemType(1);
                        allCouponListBeans.add(couponBean);
                    }
                    //过期的可用代金券
                    for (int i = 0; i < unavailable_list.size(); i++) {
                        // Expired coupons are kept only in the hidden list. List ids, current id
                        // and goods name are not copied for them.
                        AllCouponListBean couponBean = new AllCouponListBean();
                        couponBean.setId(unavailable_list.get(i).getId());
                        couponBean.setName(unavailable_list.get(i).getName());
                        couponBean.setRule(unavailable_list.get(i).getRule());
                        couponBean.setType(unavailable_list.get(i).getType());
                        couponBean.setLimit(unavailable_list.get(i).getLimit());
                        couponBean.setColor(unavailable_list.get(i).getColor());
                        couponBean.setStatus(unavailable_list.get(i).getStatus());
                        couponBean.setAmount(unavailable_list.get(i).getAmount());
                        couponBean.setEnd_time(unavailable_list.get(i).getEnd_time());
                        couponBean.setType_name(unavailable_list.get(i).getType_name());
                        couponBean.setGoods_ids(unavailable_list.get(i).getGoods_ids());
                        couponBean.setCreated_at(unavailable_list.get(i).getCreated_at());
                        couponBean.setStatus_name(unavailable_list.get(i).getStatus_name());
                        couponBean.setPlatform_id(unavailable_list.get(i).getPlatform_id());
                        couponBean.setPlatform_name(unavailable_list.get(i).getPlatform_name());
                        couponBean.setPlatForms_name(unavailable_list.get(i).getPlatForms_name());
                        couponBean.setType_unavailable(unavailable_list.get(i).getType_unavailable());
                        couponBean.setItemType(1);
                        unUseCouponListBeans.add(couponBean);
                    }
                    //已使用的代金券
                    for (int i = 0; i < already_list.size(); i++) {
                        // Used coupons follow the expired ones in the hidden list, so after
                        // expanding the order is usable, then expired, then used.
                        AllCouponListBean couponBean = new AllCouponListBean();
                        couponBean.setId(already_list.get(i).getId());
                        couponBean.setName(already_list.get(i).getName());
                        couponBean.setRule(already_list.get(i).getRule());
                        couponBean.setType(already_list.get(i).getType());
                        couponBean.setLimit(already_list.get(i).getLimit());
                        couponBean.setColor(already_list.get(i).getColor());
                        couponBean.setStatus(already_list.get(i).getStatus());
                        couponBean.setAmount(already_list.get(i).getAmount());
                        couponBean.setEnd_time(already_list.get(i).getEnd_time());
                        couponBean.setType_name(already_list.get(i).getType_name());
                        couponBean.setGoods_ids(already_list.get(i).getGoods_ids());
                        couponBean.setCreated_at(already_list.get(i).getCreated_at());
                        couponBean.setStatus_name(already_list.get(i).getStatus_name());
                        couponBean.setPlatform_id(already_list.get(i).getPlatform_id());
                        couponBean.setPlatform_name(already_list.get(i).getPlatform_name());
                        couponBean.setPlatForms_name(already_list.get(i).getPlatForms_name());
                        couponBean.setType_unavailable(already_list.get(i).getType_unavailable());
                        couponBean.setItemType(1);
                        unUseCouponListBeans.add(couponBean);
                    }
                    // The marker row is added only when there are hidden coupons, so tapping it
                    // always has rows to reveal.
                    if (unUseCouponListBeans.size() > 0) {
                        AllCouponListBean couponBean = new AllCouponListBean();
                        couponBean.setItemType(0);
                        allCouponListBeans.add(couponBean);
                    }

                    couponAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    /**
     * These handlers are bound through ButterKnife, so each id listed here must exist in
     * activity_my_coupon.
     */
    @OnClick({R.id.iv_back, R.id.iv_moneyQuestion, R.id.tv_look_methods, R.id.tv_coupon_unuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_moneyQuestion:
                // Both help links open the same web view activity and differ only in the "id"
                // extra they pass.
                Intent intentQuestion = new Intent(MyCouponActivity.this, X5WebviewActivity.class);
                intentQuestion.putExtra("id", "23");
                startActivity(intentQuestion);
                break;
            case R.id.tv_look_methods:
                Intent intent = new Intent(MyCouponActivity.this, X5WebviewActivity.class);
                intent.putExtra("id", "15");
                startActivity(intent);
                break;
            case R.id.tv_coupon_unuse://不使用优惠券
                // Returns result code 4 with an empty intent, so the activity that started this
                // screen can tell that no coupon was chosen.
                setResult(4, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void startLoading() {
        // Only delegates to the base class; this override adds no behavior.
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    @Override
    public void showContent() {
        // Stops the refresh animation before revealing the content, so the indicator does not stay
        // on screen over the list.
        layoutSmart.finishRefresh();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        // Besides showing the retry view, this also turns pull-to-refresh off; retrying goes
        // through the status view's retry callback.
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        layoutSmart.setEnableRefresh(false);
    }

    @Override
    public void showEmpty() {
        // Like showRetry, this turns pull-to-refresh off, and neither showContent nor showLoading
        // turns it back on.
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
        layoutSmart.setEnableRefresh(false);
    }

    @Override
    public void showLoading() {
        // Any pull-to-refresh in progress is ended, so the full loading view is the only progress
        // indicator shown.
        layoutSmart.finishRefresh();
        statusLayout.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status bar icon colors are reapplied on every resume from isDark, along with the top
        // spacing of viewStatus.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), isDark);
        setStatusBar(viewStatus, 0);

    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state for this activity before the base class tears it down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }
}
