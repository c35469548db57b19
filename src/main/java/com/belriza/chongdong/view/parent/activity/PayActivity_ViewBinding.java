/*
 * Binds a payment screen's views to its activity: each field is filled from a required lookup by
 * id, and twelve views get debounced click listeners that all call the activity's onViewClicked
 * with the clicked view. The views cover order details, price lines, coin, diamond and award
 * switches, gift and discount lists, an exchange-purchase area and child information. The
 * constructor must run after the layout is inflated, since each lookup throws when its id is
 * missing or its type does not match. unbind reverses every assignment and listener and may be
 * called once; the target field and the listener-view fields carry state between the two.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.DZStickyNavLayouts;
import com.belriza.chongdong.weight.RollScrollView;

/**
 * Each binding object serves exactly one PayActivity instance and is finished once unbind has run.
 */
public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private PayActivity target;

    /**
     * These twelve fields keep the views that received listeners, so unbind can detach them even
     * where the activity holds no field, as with tvQuestionView.
     */
    private View ivBackView;
    private View layoutReceiverInfoView;
    private View tvOrderSurePayView;
    private View tvDiscountInfoView;
    private View layoutPreferentialView;
    private View ivQuestionCoinsView;
    private View ivQuestionDiamondsView;
    private View ivQuestionAwardView;
    private View exchangePurchasePopupView;
    private View rlGoExchangeCourseView;
    private View layoutChildInfoView;
    private View tvQuestionView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Searches the decor view of the activity's window, which only contains these ids after
        // the content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws right away with this description in the message, so a layout without
        // iv_back cannot produce a half-bound screen.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debounced: a second click before the previous one has been re-enabled is ignored, which
        // keeps one tap from triggering the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final constructor parameter captured by the anonymous class; the
                // listener keeps it reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        // The field name differs from the resource id, and error messages quote the field name, so
        // a failure here mentions tvTitle while the layout id is tv_global_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_global_title, "field 'tvTitle'", TextView.class);
        target.tvOrderdetailName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'tvOrderdetailName'", TextView.class);
        target.tvOrderdetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phone, "field 'tvOrderdetailPhone'", TextView.class);
        target.tvOrderdetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'tvOrderdetailAddress'", TextView.class);
        // Found once, then cast, so the same view object is both stored in the activity and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.layout_receiverInfo, "field 'layoutReceiverInfo' and method 'onViewClicked'");
        target.layoutReceiverInfo = Utils.castView(view, R.id.layout_receiverInfo, "field 'layoutReceiverInfo'", RelativeLayout.class);
        layoutReceiverInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvOrderdetailFinalprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_finalprice, "field 'tvOrderdetailFinalprice'", TextView.class);
        // The pay button gets the same shared handler as every other clickable view here;
        // onViewClicked has to recognise it by id.
        view = Utils.findRequiredView(source, R.id.tv_order_sure_pay, "field 'tvOrderSurePay' and method 'onViewClicked'");
        target.tvOrderSurePay = Utils.castView(view, R.id.tv_order_sure_pay, "field 'tvOrderSurePay'", TextView.class);
        tvOrderSurePayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_noAddress, "field 'tvNoAddress'", TextView.class);
        target.tvOrderdetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_price, "field 'tvOrderdetailPrice'", TextView.class);
        target.tvOrderdetailDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deliverPrice, "field 'tvOrderdetailDeliverPrice'", TextView.class);
        target.tvOrderdetailDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deductionPrice, "field 'tvOrderdetailDeductionPrice'", TextView.class);
        target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discountRate, "field 'tvDiscountRate'", TextView.class);
        // tvDiscountInfo is both displayed text and a click target, so it is bound as a field and
        // also given a listener.
        view = Utils.findRequiredView(source, R.id.tv_discountInfo, "field 'tvDiscountInfo' and method 'onViewClicked'");
        target.tvDiscountInfo = Utils.castView(view, R.id.tv_discountInfo, "field 'tvDiscountInfo'", TextView.class);
        tvDiscountInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // In this screen layout_address is only a stored LinearLayout with no click listener;
        // clicks for address selection come through layoutReceiverInfo.
        target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
        target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
        // The cast targets a custom list view class, so the layout must declare that exact class
        // or a subclass, not a plain ListView.
        target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_orderdetail_goods, "field 'lvGoods'", CustomListView.class);
        target.layoutCourseDiscount = Utils.findRequiredViewAsType(source, R.id.layout_course_discount, "field 'layoutCourseDiscount'", LinearLayout.class);
        target.lvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.lv_course_discount, "field 'lvCourseDiscount'", CustomListView.class);
        target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
        target.tvPreferentialType = Utils.findRequiredViewAsType(source, R.id.tv_preferential_type, "field 'tvPreferentialType'", TextView.class);
        // Clicks on this layout reach onViewClicked, and the layout is also stored so the activity
        // can change it directly.
        view = Utils.findRequiredView(source, R.id.layout_preferential, "field 'layoutPreferential' and method 'onViewClicked'");
        target.layoutPreferential = Utils.castView(view, R.id.layout_preferential, "field 'layoutPreferential'", RelativeLayout.class);
        layoutPreferentialView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutInviteDiscount = Utils.findRequiredViewAsType(source, R.id.layout_invite_discount, "field 'layoutInviteDiscount'", LinearLayout.class);
        target.layoutPromoteDiscount = Utils.findRequiredViewAsType(source, R.id.layout_promote_discount, "field 'layoutPromoteDiscount'", LinearLayout.class);
        target.tvPromoteDiscount = Utils.findRequiredViewAsType(source, R.id.tv_promote_discount, "field 'tvPromoteDiscount'", TextView.class);
        target.lvOrderdetailGifts = Utils.findRequiredViewAsType(source, R.id.lv_orderdetail_gifts, "field 'lvOrderdetailGifts'", CustomListView.class);
        target.layoutGifts = Utils.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
        // The coin, diamond and award groups each bind a clickable question icon, an
        // available-amount text, a Switch and a usage text, in the same order.
        view = Utils.findRequiredView(source, R.id.iv_question_coins, "field 'ivQuestionCoins' and method 'onViewClicked'");
        target.ivQuestionCoins = Utils.castView(view, R.id.iv_question_coins, "field 'ivQuestionCoins'", ImageView.class);
        ivQuestionCoinsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCoinsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_coins_available, "field 'tvCoinsAvailable'", TextView.class);
        // Bound as android.widget.Switch; a layout using a compat switch class would fail this
        // cast.
        target.switchCoins = Utils.findRequiredViewAsType(source, R.id.switch_coins, "field 'switchCoins'", Switch.class);
        target.tvCoinsUse = Utils.findRequiredViewAsType(source, R.id.tv_coins_use, "field 'tvCoinsUse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_question_diamonds, "field 'ivQuestionDiamonds' and method 'onViewClicked'");
        target.ivQuestionDiamonds = Utils.castView(view, R.id.iv_question_diamonds, "field 'ivQuestionDiamonds'", ImageView.class);
        ivQuestionDiamondsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDiamondsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_available, "field 'tvDiamondsAvailable'", TextView.class);
        target.switchDiamonds = Utils.findRequiredViewAsType(source, R.id.switch_diamonds, "field 'switchDiamonds'", Switch.class);
        target.tvDiamondsUse = Utils.findRequiredViewAsType(source, R.id.tv_diamonds_use, "field 'tvDiamondsUse'", TextView.class);
        // The award group repeats the coin and diamond pattern, so its icon shares the handler and
        // must be told apart by id.
        view = Utils.findRequiredView(source, R.id.iv_question_award, "field 'ivQuestionAward' and method 'onViewClicked'");
        target.ivQuestionAward = Utils.castView(view, R.id.iv_question_award, "field 'ivQuestionAward'", ImageView.class);
        ivQuestionAwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvAwardAvailable = Utils.findRequiredViewAsType(source, R.id.tv_award_available, "field 'tvAwardAvailable'", TextView.class);
        target.switchAward = Utils.findRequiredViewAsType(source, R.id.switch_award, "field 'switchAward'", Switch.class);
        target.tvAwardUse = Utils.findRequiredViewAsType(source, R.id.tv_award_use, "field 'tvAwardUse'", TextView.class);
        target.bonusView = Utils.findRequiredViewAsType(source, R.id.bonus_view, "field 'bonusView'", LinearLayout.class);
        target.diamondsView = Utils.findRequiredViewAsType(source, R.id.diamonds_view, "field 'diamondsView'", LinearLayout.class);
        target.coinsView = Utils.findRequiredViewAsType(source, R.id.coins_view, "field 'coinsView'", LinearLayout.class);
        target.exchangePurchaseGoodsView = Utils.findRequiredViewAsType(source, R.id.exchange_purchase_goods_view, "field 'exchangePurchaseGoodsView'", RelativeLayout.class);
        // exchangePurchaseGoodsBottomView is stored as an untyped View, so only View methods are
        // available on it.
        target.exchangePurchaseGoodsBottomView = Utils.findRequiredView(source, R.id.exchange_purchase_goods_bottom_view, "field 'exchangePurchaseGoodsBottomView'");
        // The popup layout is clickable as a whole; its clicks reach the same handler as the other
        // listener views.
        view = Utils.findRequiredView(source, R.id.exchange_purchase_popup, "field 'exchangePurchasePopup' and method 'onViewClicked'");
        target.exchangePurchasePopup = Utils.castView(view, R.id.exchange_purchase_popup, "field 'exchangePurchasePopup'", RelativeLayout.class);
        exchangePurchasePopupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The scroll container, goods RecyclerView and sticky-nav layout are plain fields here;
        // any scrolling or refresh listeners on them come from the activity.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", RollScrollView.class);
        target.rcGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'rcGoodsList'", RecyclerView.class);
        // The id horizontal_layout maps to a DZStickyNavLayouts field named
        // horizontalRefreshLayout; a type mismatch reports that field name.
        target.horizontalRefreshLayout = Utils.findRequiredViewAsType(source, R.id.horizontal_layout, "field 'horizontalRefreshLayout'", DZStickyNavLayouts.class);
        // Go-exchange-course row: stored and clickable, tracked in rlGoExchangeCourseView for
        // listener removal.
        view = Utils.findRequiredView(source, R.id.rl_go_exchange_course, "field 'rlGoExchangeCourse' and method 'onViewClicked'");
        target.rlGoExchangeCourse = Utils.castView(view, R.id.rl_go_exchange_course, "field 'rlGoExchangeCourse'", RelativeLayout.class);
        rlGoExchangeCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvExchangePurchasePrice = Utils.findRequiredViewAsType(source, R.id.exchange_purchase_price, "field 'tvExchangePurchasePrice'", TextView.class);
        target.llCouponView = Utils.findRequiredViewAsType(source, R.id.ll_coupon_view, "field 'llCouponView'", LinearLayout.class);
        // The child info row is clickable, and its photo, name, birth and selection views that
        // follow are bound only as fields.
        view = Utils.findRequiredView(source, R.id.layout_childInfo, "field 'layoutChildInfo' and method 'onViewClicked'");
        target.layoutChildInfo = Utils.castView(view, R.id.layout_childInfo, "field 'layoutChildInfo'", RelativeLayout.class);
        layoutChildInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The cast requires the custom round image view type, so a stock ImageView with this id
        // would throw.
        target.ivChildPhoto = Utils.findRequiredViewAsType(source, R.id.iv_child_photo, "field 'ivChildPhoto'", CustomRoundImageView.class);
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.tvChildBirth = Utils.findRequiredViewAsType(source, R.id.tv_child_birth, "field 'tvChildBirth'", TextView.class);
        target.layoutSelectChild = Utils.findRequiredViewAsType(source, R.id.layout_select_child, "field 'layoutSelectChild'", LinearLayout.class);
        // Click-only: no activity field receives this view, so tvQuestionView is its only
        // reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_question, "method 'onViewClicked'");
        tvQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayActivity target = this.target;
        // Calling unbind twice throws here instead of passing silently, because target was cleared
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so even if a later step throws, a retry is reported as
        // already cleared.
        this.target = null;

        // Field nulling covers every view assigned in the constructor, including those without
        // listeners, so none stays referenced through the activity.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvOrderdetailName = null;
        target.tvOrderdetailPhone = null;
        target.tvOrderdetailAddress = null;
        target.layoutReceiverInfo = null;
        target.tvOrderdetailFinalprice = null;
        target.tvOrderSurePay = null;
        target.ivMore = null;
        target.tvNoAddress = null;
        target.tvOrderdetailPrice = null;
        target.tvOrderdetailDeliverPrice = null;
        target.tvOrderdetailDeductionPrice = null;
        target.tvDiscountRate = null;
        target.tvDiscountInfo = null;
        target.layoutAddress = null;
        target.layoutContainer = null;
        target.lvGoods = null;
        target.layoutCourseDiscount = null;
        target.lvCourseDiscount = null;
        target.tvPreferentialMoney = null;
        target.tvPreferentialType = null;
        target.layoutPreferential = null;
        target.layoutInviteDiscount = null;
        target.layoutPromoteDiscount = null;
        target.tvPromoteDiscount = null;
        target.lvOrderdetailGifts = null;
        target.layoutGifts = null;
        target.ivQuestionCoins = null;
        target.tvCoinsAvailable = null;
        target.switchCoins = null;
        target.tvCoinsUse = null;
        target.ivQuestionDiamonds = null;
        target.tvDiamondsAvailable = null;
        target.switchDiamonds = null;
        target.tvDiamondsUse = null;
        target.ivQuestionAward = null;
        target.tvAwardAvailable = null;
        target.switchAward = null;
        target.tvAwardUse = null;
        target.bonusView = null;
        target.diamondsView = null;
        target.coinsView = null;
        target.exchangePurchaseGoodsView = null;
        // exchangePurchaseGoodsBottomView is nulled like the typed fields even though it was never
        // cast.
        target.exchangePurchaseGoodsBottomView = null;
        target.exchangePurchasePopup = null;
        target.scrollview = null;
        target.rcGoodsList = null;
        target.horizontalRefreshLayout = null;
        target.rlGoExchangeCourse = null;
        target.tvExchangePurchasePrice = null;
        target.llCouponView = null;
        target.layoutChildInfo = null;
        target.ivChildPhoto = null;
        target.tvChildName = null;
        target.tvChildBirth = null;
        target.layoutSelectChild = null;

        // Detaching each listener drops its captured reference to the activity; the listener-view
        // field is then nulled so the binding keeps no views either.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        layoutReceiverInfoView.setOnClickListener(null);
        layoutReceiverInfoView = null;
        tvOrderSurePayView.setOnClickListener(null);
        tvOrderSurePayView = null;
        tvDiscountInfoView.setOnClickListener(null);
        tvDiscountInfoView = null;
        layoutPreferentialView.setOnClickListener(null);
        layoutPreferentialView = null;
        ivQuestionCoinsView.setOnClickListener(null);
        ivQuestionCoinsView = null;
        ivQuestionDiamondsView.setOnClickListener(null);
        ivQuestionDiamondsView = null;
        ivQuestionAwardView.setOnClickListener(null);
        ivQuestionAwardView = null;
        exchangePurchasePopupView.setOnClickListener(null);
        exchangePurchasePopupView = null;
        rlGoExchangeCourseView.setOnClickListener(null);
        rlGoExchangeCourseView = null;
        layoutChildInfoView.setOnClickListener(null);
        layoutChildInfoView = null;
        // tvQuestion is detached here even though the activity never had a field for it.
        tvQuestionView.setOnClickListener(null);
        tvQuestionView = null;
    }
}
