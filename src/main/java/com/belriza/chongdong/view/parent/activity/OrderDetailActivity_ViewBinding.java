/*
 * Connects OrderDetailActivity's view fields to the views of its inflated layout and sends taps on
 * thirteen of those views to the activity's single onViewClicked(View) method. The two-argument
 * constructor does all of the work. It looks up each required view by id in the source hierarchy,
 * checks its type and assigns it straight to the activity's field. It also keeps each clickable
 * view in one of this class's own View fields. unbind() later reverses both steps: it nulls the
 * activity's fields and detaches the listeners through those kept views. Construction must come
 * before unbind, and unbind may run only once per instance.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belriza.chongdong.R;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomScrollView;

/**
 * Holds what is needed to undo one binding: the activity reference and the clickable views whose
 * listeners it installed.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats a null value here as a second call
   * and throws instead of clearing twice.
   */
  private OrderDetailActivity target;

  /**
   * This field and the twelve below each keep one view that received a click listener, so unbind()
   * can call setOnClickListener(null) on exactly those views. Views bound without a listener are
   * not kept here.
   */
  private View view2131232163;

  private View view2131232129;

  private View view2131232138;

  private View view2131232147;

  private View view2131232140;

  private View view2131232155;

  private View view2131232139;

  private View view2131232134;

  private View view2131232148;

  private View view2131231270;

  private View view2131230996;

  private View view2131232143;

  private View view2131232141;

  /**
   * Uses the activity's window decor view as the search root, so the content view must already be
   * set or the required lookups fail.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is absent from source, or the view found is not of the
   * requested class, the ButterKnife helper throws IllegalStateException with a message that
   * quotes the description string. A layout change that drops or retypes one of these views
   * therefore fails at bind time instead of leaving a null field. target is final because the
   * anonymous listeners capture it.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view long enough to cast it into the
    // field, store it and attach a listener.
    View view;
    target.tvOrderdetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_price, "field 'tvOrderdetailPrice'", TextView.class);
    target.tvOrderdetailDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deliverPrice, "field 'tvOrderdetailDeliverPrice'", TextView.class);
    target.tvOrderdetailAmountPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_amountprice, "field 'tvOrderdetailAmountPrice'", TextView.class);
    target.tvOrderdetailDeductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_deductionPrice, "field 'tvOrderdetailDeductionPrice'", TextView.class);
    target.tvOrderdetailCode = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_code, "field 'tvOrderdetailCode'", TextView.class);
    // Clickable views take two steps instead of findRequiredViewAsType. The untyped view is
    // fetched first so that the same object can be cast into the field and also kept for listener
    // removal. The description names both the field and onViewClicked, so a failure reports
    // everything that depends on this id.
    view = Utils.findRequiredView(source, R.id.tv_orderdetail_copyCode, "field 'tvOrderdetailCopyCode' and method 'onViewClicked'");
    target.tvOrderdetailCopyCode = Utils.castView(view, R.id.tv_orderdetail_copyCode, "field 'tvOrderdetailCopyCode'", TextView.class);
    // Stored so that unbind() can detach this listener. Without it, the view would keep a listener
    // that references the activity.
    view2131232163 = view;
    // DebouncingOnClickListener accepts a click, then ignores further debounced clicks until a
    // runnable it posts to the view has run, so a quick double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners forward the clicked view to the same onViewClicked method, so the
        // activity must tell the buttons apart from the view it receives, for example by getId().
        target.onViewClicked(p0);
      }
    });
    target.tvOrderdetailPostTime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_postTime, "field 'tvOrderdetailPostTime'", TextView.class);
    target.tvOrderdetailFinalprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_finalprice, "field 'tvOrderdetailFinalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_cancle, "field 'tvOrderCancle' and method 'onViewClicked'");
    target.tvOrderCancle = Utils.castView(view, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
    view2131232129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_goPay, "field 'tvOrderGoPay' and method 'onViewClicked'");
    target.tvOrderGoPay = Utils.castView(view, R.id.tv_order_goPay, "field 'tvOrderGoPay'", TextView.class);
    view2131232138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler go through findRequiredViewAsType, which finds and casts in one
    // call and leaves nothing stored in this class.
    target.layoutOrderWaitPay = Utils.findRequiredViewAsType(source, R.id.layout_order_waitPay, "field 'layoutOrderWaitPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_recommmendGoods, "field 'tvOrderRecommmendGoods' and method 'onViewClicked'");
    target.tvOrderRecommmendGoods = Utils.castView(view, R.id.tv_order_recommmendGoods, "field 'tvOrderRecommmendGoods'", TextView.class);
    view2131232147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderDeliverGoods = Utils.findRequiredViewAsType(source, R.id.layout_order_deliverGoods, "field 'layoutOrderDeliverGoods'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_look, "field 'tvOrderLook' and method 'onViewClicked'");
    target.tvOrderLook = Utils.castView(view, R.id.tv_order_look, "field 'tvOrderLook'", TextView.class);
    view2131232140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_verify, "field 'tvOrderVerify' and method 'onViewClicked'");
    target.tvOrderVerify = Utils.castView(view, R.id.tv_order_verify, "field 'tvOrderVerify'", TextView.class);
    view2131232155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderWaitReceive = Utils.findRequiredViewAsType(source, R.id.layout_order_waitReceive, "field 'layoutOrderWaitReceive'", RelativeLayout.class);
    target.tvOrderEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation, "field 'tvOrderEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_kefu, "field 'tvOrderKefu' and method 'onViewClicked'");
    target.tvOrderKefu = Utils.castView(view, R.id.tv_order_kefu, "field 'tvOrderKefu'", TextView.class);
    view2131232139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderComplete = Utils.findRequiredViewAsType(source, R.id.layout_order_complete, "field 'layoutOrderComplete'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_delete, "field 'tvOrderDelete' and method 'onViewClicked'");
    target.tvOrderDelete = Utils.castView(view, R.id.tv_order_delete, "field 'tvOrderDelete'", TextView.class);
    view2131232134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_repurchase, "field 'tvOrderRepurchase' and method 'onViewClicked'");
    target.tvOrderRepurchase = Utils.castView(view, R.id.tv_order_repurchase, "field 'tvOrderRepurchase'", TextView.class);
    view2131232148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderCancle = Utils.findRequiredViewAsType(source, R.id.layout_order_cancle, "field 'layoutOrderCancle'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", RelativeLayout.class);
    // The field type is CustomListView, so the view with this id must be of that class or a
    // subclass; a plain list view in the layout would fail the cast check and throw.
    target.customListView = Utils.findRequiredViewAsType(source, R.id.lv_order_goods, "field 'customListView'", CustomListView.class);
    target.layoutTopbarStickView = Utils.findRequiredViewAsType(source, R.id.layout_topbar_stick_view, "field 'layoutTopbarStickView'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", CustomScrollView.class);
    // findRequiredView without a class does no type check: any view with this id is accepted,
    // because a plain View is assigned.
    target.viewTopbarOrderdetail = Utils.findRequiredView(source, R.id.view_topbar_orderdetail, "field 'viewTopbarOrderdetail'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // ivTopbarBack and ivBack below are bound from different ids, each with its own listener and
    // stored view. A tap on either one reaches the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_topbar_back, "field 'ivTopbarBack' and method 'onViewClicked'");
    target.ivTopbarBack = Utils.castView(view, R.id.iv_topbar_back, "field 'ivTopbarBack'", ImageView.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vLine is looked up through id tv_line but kept only as a View, so the layout may use any
    // view class for it.
    target.vLine = Utils.findRequiredView(source, R.id.tv_line, "field 'vLine'");
    target.layoutTopbarView = Utils.findRequiredViewAsType(source, R.id.layout_topbar_view, "field 'layoutTopbarView'", LinearLayout.class);
    target.viewOrderDetail = Utils.findRequiredView(source, R.id.view_orderdetail, "field 'viewOrderDetail'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderdetailPaytype = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_paytype, "field 'tvOrderdetailPaytype'", TextView.class);
    target.tvOrderdetailPayprice = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_payprice, "field 'tvOrderdetailPayprice'", TextView.class);
    target.tvOrderdetailPaytime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_paytime, "field 'tvOrderdetailPaytime'", TextView.class);
    target.llCoins = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_coins, "field 'llCoins'", LinearLayout.class);
    target.tvAmountCoins = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_coins, "field 'tvAmountCoins'", TextView.class);
    target.llAward = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_award, "field 'llAward'", LinearLayout.class);
    target.tvAmountAward = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_award, "field 'tvAmountAward'", TextView.class);
    target.llDiamonds = Utils.findRequiredViewAsType(source, R.id.ll_orderdetail_diamonds, "field 'llDiamonds'", LinearLayout.class);
    target.tvAmountDiamonds = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_diamonds, "field 'tvAmountDiamonds'", TextView.class);
    target.tvOrderdetailCompletetime = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_completetime, "field 'tvOrderdetailCompletetime'", TextView.class);
    target.tvOrderdetailCoupon = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_coupon, "field 'tvOrderdetailCoupon'", TextView.class);
    target.tvPricePromote = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_pricePromote, "field 'tvPricePromote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_operation, "field 'tvOrderOperation' and method 'onViewClicked'");
    target.tvOrderOperation = Utils.castView(view, R.id.tv_order_operation, "field 'tvOrderOperation'", TextView.class);
    view2131232143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutOrderdetailComplete = Utils.findRequiredViewAsType(source, R.id.layout_orderdetail_complete, "field 'layoutOrderdetailComplete'", LinearLayout.class);
    target.layoutGifts = Utils.findRequiredViewAsType(source, R.id.layout_gifts, "field 'layoutGifts'", LinearLayout.class);
    target.lvOrderdetailGifts = Utils.findRequiredViewAsType(source, R.id.lv_orderdetail_gifts, "field 'lvOrderdetailGifts'", CustomListView.class);
    target.tvOrderdetailName = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_name, "field 'tvOrderdetailName'", TextView.class);
    target.tvOrderdetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_phone, "field 'tvOrderdetailPhone'", TextView.class);
    target.tvOrderdetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_address, "field 'tvOrderdetailAddress'", TextView.class);
    target.layoutReceicerInfo = Utils.findRequiredViewAsType(source, R.id.layout_receicerInfo, "field 'layoutReceicerInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_moreCourse, "field 'tvOrderMoreCourse' and method 'onViewClicked'");
    target.tvOrderMoreCourse = Utils.castView(view, R.id.tv_order_moreCourse, "field 'tvOrderMoreCourse'", TextView.class);
    view2131232141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCourseDiscount = Utils.findRequiredViewAsType(source, R.id.layout_course_discount, "field 'layoutCourseDiscount'", LinearLayout.class);
    target.tvCourseDiscount = Utils.findRequiredViewAsType(source, R.id.tv_orderdetail_course_discount, "field 'tvCourseDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before anything else, so the
    // single-use check and its marker are settled before any view field is touched.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field that the constructor wrote lets the activity drop its references to the
    // view tree. After this, activity code that reads these fields gets null.
    target.tvOrderdetailPrice = null;
    target.tvOrderdetailDeliverPrice = null;
    target.tvOrderdetailAmountPrice = null;
    target.tvOrderdetailDeductionPrice = null;
    target.tvOrderdetailCode = null;
    target.tvOrderdetailCopyCode = null;
    target.tvOrderdetailPostTime = null;
    target.tvOrderdetailFinalprice = null;
    target.tvOrderCancle = null;
    target.tvOrderGoPay = null;
    target.layoutOrderWaitPay = null;
    target.tvOrderRecommmendGoods = null;
    target.layoutOrderDeliverGoods = null;
    target.tvOrderLook = null;
    target.tvOrderVerify = null;
    target.layoutOrderWaitReceive = null;
    target.tvOrderEvaluation = null;
    target.tvOrderKefu = null;
    target.layoutOrderComplete = null;
    target.tvOrderDelete = null;
    target.tvOrderRepurchase = null;
    target.layoutOrderCancle = null;
    target.layoutBottom = null;
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.layoutContainer = null;
    target.customListView = null;
    target.layoutTopbarStickView = null;
    target.scrollview = null;
    target.viewTopbarOrderdetail = null;
    target.tvTitle = null;
    target.ivTopbarBack = null;
    target.vLine = null;
    target.layoutTopbarView = null;
    target.viewOrderDetail = null;
    target.ivBack = null;
    target.tvOrderdetailPaytype = null;
    target.tvOrderdetailPayprice = null;
    target.tvOrderdetailPaytime = null;
    target.llCoins = null;
    target.tvAmountCoins = null;
    target.llAward = null;
    target.tvAmountAward = null;
    target.llDiamonds = null;
    target.tvAmountDiamonds = null;
    target.tvOrderdetailCompletetime = null;
    target.tvOrderdetailCoupon = null;
    target.tvPricePromote = null;
    target.tvOrderOperation = null;
    target.layoutOrderdetailComplete = null;
    target.layoutGifts = null;
    target.lvOrderdetailGifts = null;
    target.tvOrderdetailName = null;
    target.tvOrderdetailPhone = null;
    target.tvOrderdetailAddress = null;
    target.layoutReceicerInfo = null;
    target.tvOrderMoreCourse = null;
    target.layoutCourseDiscount = null;
    target.tvCourseDiscount = null;

    // Each listener captures the activity, so every stored view has its listener removed before
    // its own reference is dropped. These fields are non-null only between construction and the
    // first unbind, which the check above guarantees here.
    view2131232163.setOnClickListener(null);
    view2131232163 = null;
    view2131232129.setOnClickListener(null);
    view2131232129 = null;
    view2131232138.setOnClickListener(null);
    view2131232138 = null;
    view2131232147.setOnClickListener(null);
    view2131232147 = null;
    view2131232140.setOnClickListener(null);
    view2131232140 = null;
    view2131232155.setOnClickListener(null);
    view2131232155 = null;
    view2131232139.setOnClickListener(null);
    view2131232139 = null;
    view2131232134.setOnClickListener(null);
    view2131232134 = null;
    view2131232148.setOnClickListener(null);
    view2131232148 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131232143.setOnClickListener(null);
    view2131232143 = null;
    view2131232141.setOnClickListener(null);
    view2131232141 = null;
  }
}
