/*
 * One tab of a coupon picker. A tab value from the arguments decides whether it lists available or
 * unavailable coupons for the given goods and total price. initView reads the arguments and wraps
 * the content in a status layout. initData builds both adapters, attaches the one for this tab,
 * and requests the coupons through the presenter. The result callback appends the matching list.
 * Tapping an available coupon turns it into a CouponBean and hands it to the host activity, which
 * onAttach takes as the callback. Tapping a coupon's usage rule toggles a sliding detail panel.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.view.parent.ChoiceCouponBean;
import com.belriza.chongdong.view.parent.CouponBean;
import com.belriza.chongdong.view.parent.SelectedCouponBean;
import com.belriza.chongdong.view.parent.adapter.ChoiceAvailableCouponAdapter;
import com.belriza.chongdong.view.parent.adapter.ChoiceUnavailableCouponAdapter;
import com.belriza.chongdong.view.parent.impl.IChoiceCouponView;
import com.belriza.chongdong.view.parent.presenter.ChoiceCouponPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceCouponTabFragment extends BaseFragment<IChoiceCouponView, ChoiceCouponPresenter> implements IChoiceCouponView {
    private static String TAG = "ChoiceCouponTabFragment-";
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    private ChoiceCouponPresenter presenter;
    /**
     * Both lists and both adapters are always created, but only the one matching TAB_VALUE is
     * attached and filled.
     */
    private List<ChoiceCouponBean.DataBean.AvailableListBean> availableListBeans;
    private List<ChoiceCouponBean.DataBean.UnavailableListBean> unavailableListBeans;
    private ChoiceAvailableCouponAdapter availableCouponAdapter;
    private ChoiceUnavailableCouponAdapter unavailableCouponAdapter;
    /**
     * This static instance is separate from the fragments made by newInstance, and it persists for
     * as long as the class is loaded.
     */
    private static ChoiceCouponTabFragment mInstance;
    /**
     * These values are compared with the TAB_KEY argument: "0" selects the available tab and "1"
     * the unavailable tab.
     */
    public static String available_status = "0";
    public static String unavailable_status = "1";
    /**
     * Both are created in initView; every show method below depends on statusLayout existing.
     */
    NetResultStatusView statusView;
    StatusLayout statusLayout;
    /**
     * 商品ID
     */
    public String goodsId = "";
    /**
     * 商品金额
     */
    public String amoundFinalTotal = "";
    @Override
    public ChoiceCouponPresenter initPresenter() {
        presenter = new ChoiceCouponPresenter(this);
        return presenter;
    }

    /**
     * The lazily created fragment has no arguments. TAB_VALUE therefore stays empty, initData
     * attaches no adapter, and the result callback fills no list.
     */
    public static ChoiceCouponTabFragment getInstance() {
        if (null == mInstance) {
            mInstance = new ChoiceCouponTabFragment();
        }
        return mInstance;
    }

    /**
     * The system recreates fragments through a public no-argument constructor, so the parameters
     * travel in the arguments bundle.
     */
    public ChoiceCouponTabFragment() {
    }

    /**
     * Values go into arguments rather than fields, so they survive the fragment being recreated.
     */
    public static ChoiceCouponTabFragment newInstance(String status, String goodsId, String amoundFinalTotal) {
        Bundle args = new Bundle();
        args.putString("TAB_KEY", status);
        args.putString("goodsId", goodsId);
        args.putString("amoundFinalTotal", amoundFinalTotal);
        ChoiceCouponTabFragment fragment = new ChoiceCouponTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String TAB_VALUE = "";

    @Override
    protected void initView() {
        // Without arguments, the defaults stay in place. A bundle that lacks a key yields null for
        // that value.
        if (getArguments() != null) {
            TAB_VALUE = getArguments().getString("TAB_KEY");
            goodsId = getArguments().getString("goodsId");
            amoundFinalTotal = getArguments().getString("amoundFinalTotal");

        }
        // Retry shows loading and requests again with the same goodsId and price.
        statusView = NetResultStatusView.getInstance(getActivity(), this.getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                ChoiceCouponTabFragment.this.showLoading();
                ChoiceCouponTabFragment.this.reqChoiceCoupon();
            }
        });
        // The status layout swaps layoutContainer with the loading, empty and retry states held by
        // statusView.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    protected void initData() {
        // These lists are given to the adapters by reference, so the later addAll followed by
        // notifyDataSetChanged shows the new rows.
        availableListBeans = new ArrayList<>();
        unavailableListBeans = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(layoutManager);
        availableCouponAdapter = new ChoiceAvailableCouponAdapter(getActivity(), R.layout.item_choice_coupon, availableListBeans);
        unavailableCouponAdapter = new ChoiceUnavailableCouponAdapter(getActivity(), R.layout.item_choice_coupon_unavaible, unavailableListBeans);
        if (available_status.equals(TAB_VALUE)) {
            rvCoupon.setAdapter(availableCouponAdapter);
        } else if (unavailable_status.equals(TAB_VALUE)) {
            rvCoupon.setAdapter(unavailableCouponAdapter);
        }
        availableCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_coupon:
                        // The adapter works out the selected coupon for this position, and the
                        // result is passed straight to the host.
                        SelectedCouponBean selectedCouponBean = availableCouponAdapter.selectCouponPosition(position);
                        selectCouponBean(selectedCouponBean);
                        break;
                    case R.id.tv_used_rule:
                        // If the panel is hidden, it slides from 130 pixels above its place down
                        // to 0 over 600 ms and becomes visible. If it is shown, it is hidden
                        // without animation.
                        View bottomView = adapter.getViewByPosition(rvCoupon, position, R.id.bottom_view);
                        if (bottomView.getVisibility() == View.GONE) {
                            ObjectAnimator animator = new ObjectAnimator();
                            animator.ofFloat(bottomView, "translationY", -130f, 0f).setDuration(600).start();
                            bottomView.setVisibility(View.VISIBLE);
                        } else {
                            bottomView.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        });
        // On unavailable coupons only the usage rule can be toggled; they cannot be selected.
        unavailableCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_used_rule:
                        View bottomView = adapter.getViewByPosition(rvCoupon, position, R.id.bottom_view);
                        if (bottomView.getVisibility() == View.GONE) {
                            ObjectAnimator animator = new ObjectAnimator();
                            animator.ofFloat(bottomView, "translationY", -130f, 0f).setDuration(600).start();
                            bottomView.setVisibility(View.VISIBLE);
                        } else {
                            bottomView.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        });
        // Loading is shown before the request, so a response with an unhandled code leaves the
        // loading state on screen.
        showLoading();
        reqChoiceCoupon();
    }

    /**
     * Code 0 shows the content and then appends the list for this tab; an empty list switches to
     * the empty state. For example, code 0 with an empty available_list on tab "0" goes content,
     * then empty. Code 1 shows empty, and any other code changes nothing.
     */
    @Override
    public void reqChoiceCoupon(ChoiceCouponBean choiceCouponBean) {
        switch (choiceCouponBean.getCode()) {
            case 0:
                showContent();
                if (available_status.equals(TAB_VALUE)) {
                    // addAll appends rather than replaces, so each successful response adds onto
                    // the rows already listed.
                    availableListBeans.addAll(choiceCouponBean.getData().getAvailable_list());
                    availableCouponAdapter.notifyDataSetChanged();
                    if(choiceCouponBean.getData().getAvailable_list().size() == 0){
                        showEmpty();
                    }
                } else if (unavailable_status.equals(TAB_VALUE)) {
                    unavailableListBeans.addAll(choiceCouponBean.getData().getUnavailable_list());
                    unavailableCouponAdapter.notifyDataSetChanged();
                    if(choiceCouponBean.getData().getUnavailable_list().size() == 0){
                        showEmpty();
                    }
                }
                break;
            case 1:
                showEmpty();
                break;
        }
    }

    /**
     * Copies the selected coupon's thirteen fields into a CouponBean in constructor order and
     * passes it to the host through the callback set in onAttach.
     */
    public void selectCouponBean(SelectedCouponBean selectedCouponBean) {
        CouponBean bean = new CouponBean(selectedCouponBean.getCoupon_id(), selectedCouponBean.getCoupon_outer_id(), selectedCouponBean.getType_id(), selectedCouponBean.getType_name(), selectedCouponBean.getPlatform_id(),
                selectedCouponBean.getPlatform_name(), selectedCouponBean.getAmount(), selectedCouponBean.getName(), selectedCouponBean.getEnd_time(), selectedCouponBean.getCurrent_time(), selectedCouponBean.getLimit(), selectedCouponBean.getGoods_ids(),selectedCouponBean.getType_unavailable());
        choiceCouponCallBack.choiceCouponResult(bean);
    }

    /**
     * 优惠券Callback函数
     */
    ChoiceCouponCallBack choiceCouponCallBack;

    /**
     * The host activity must implement this, because onAttach casts the activity to it.
     */
    public interface ChoiceCouponCallBack {
        void choiceCouponResult(CouponBean couponBean);
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    /**
     * The request sends the goods id and the final total price as strings under goods_id and
     * price.
     */
    private void reqChoiceCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_id", goodsId);
        map.put("price", amoundFinalTotal);//商品总金额
        presenter.reqChoiceCoupon(map);
    }

    /**
     * The callback is taken from the host activity only if none is set yet. The cast throws a
     * ClassCastException if the activity does not implement ChoiceCouponCallBack.
     */
    @Override
    public void onAttach(Activity activity) {
        if (choiceCouponCallBack == null) {
            choiceCouponCallBack = (ChoiceCouponCallBack) getActivity();
        }
        super.onAttach(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choice_coupon;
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
     * This and the other show methods delegate to statusLayout, so they must not be called before
     * initView has built it.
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
}
