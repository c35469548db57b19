/*
 * Runs the checkout screen for one goods SKU, from order preview through payment and on to the
 * result or order-detail screen. initData builds the course, refund and gift adapters and requests
 * a preview through PayPresenter. The reqOrderPreview callback fills those lists and the
 * exchange-purchase strip, then sets the base total amoundFinalTotal. handCoupon and handleMoney
 * turn that total into the final-price and deduction TextViews, and every later step reads those
 * texts back as the amounts to charge. The pay button either opens the password popup for a zero
 * total or the WeChat/Alipay chooser; both paths end in makeOrder and then reqMakeOrder. Payment
 * outcomes are sent as delayed handler messages, which open the next screen and finish this one.
 */
package com.belriza.chongdong.view.parent.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.OnPasswordInputFinish;
import com.belriza.chongdong.pay.PayHelper;
import com.belriza.chongdong.pay.WEXModel;
import com.belriza.chongdong.storage.ReceiverInfo;
import com.belriza.chongdong.utils.ConvertUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.child.activity.SelectChildListActivity;
import com.belriza.chongdong.view.child.bean.SelectedChildBean;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.ActivityInfoBean;
import com.belriza.chongdong.view.parent.CouponBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.MyAddressBean;
import com.belriza.chongdong.view.parent.OrderPreviewBean;
import com.belriza.chongdong.view.parent.SelectedExchangeGoodsBean;
import com.belriza.chongdong.view.parent.adapter.PayExchangePurchaseGoodsAdapter;
import com.belriza.chongdong.view.parent.impl.IPayView;
import com.belriza.chongdong.view.parent.presenter.PayPresenter;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.DZStickyNavLayouts;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.PasswordWithDialogView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;
import com.belriza.chongdong.weight.RollScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the IPayView that PayPresenter reports back to and the scroll listener of its own
 * RollScrollView. Most of its state lives in fields shared between the preview callback, the price
 * recalculation and the order builders, so the order of those calls matters.
 */
public class PayActivity extends BaseDataActivity<IPayView, PayPresenter> implements IPayView, RollScrollView.OnScrollChangeListener {

    /**
     * COINS, DIAMONDS and AWARD are the keys stored in orderList when the matching switch is
     * turned on. handleMoney walks orderList in insertion order, so the first source switched on
     * is the first one charged.
     */
    private static final String COINS = "coins";
    private static final String DIAMONDS = "diamonds";
    private static final String AWARD = "award";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.lv_orderdetail_goods)
    CustomListView lvGoods;
    @BindView(R.id.lv_course_discount)
    CustomListView lvCourseDiscount;
    @BindView(R.id.tv_order_sure_pay)
    TextView tvOrderSurePay;
    @BindView(R.id.tv_promote_discount)
    TextView tvPromoteDiscount;
    @BindView(R.id.layout_promote_discount)
    LinearLayout layoutPromoteDiscount;
    @BindView(R.id.tv_discountInfo)
    TextView tvDiscountInfo;
    @BindView(R.id.tv_discountRate)
    TextView tvDiscountRate;
    @BindView(R.id.layout_invite_discount)
    LinearLayout layoutInviteDiscount;
    @BindView(R.id.lv_orderdetail_gifts)
    CustomListView lvOrderdetailGifts;
    @BindView(R.id.horizontal_layout)
    DZStickyNavLayouts horizontalRefreshLayout;
    @BindView(R.id.tv_orderdetail_deductionPrice)
    TextView tvOrderdetailDeductionPrice;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.tv_noAddress)
    TextView tvNoAddress;
    @BindView(R.id.tv_orderdetail_name)
    TextView tvOrderdetailName;
    @BindView(R.id.tv_orderdetail_phone)
    TextView tvOrderdetailPhone;
    @BindView(R.id.tv_orderdetail_address)
    TextView tvOrderdetailAddress;
    @BindView(R.id.tv_orderdetail_price)
    TextView tvOrderdetailPrice;
    @BindView(R.id.tv_orderdetail_deliverPrice)
    TextView tvOrderdetailDeliverPrice;
    @BindView(R.id.tv_orderdetail_finalprice)
    TextView tvOrderdetailFinalprice;
    @BindView(R.id.layout_preferential)
    RelativeLayout layoutPreferential;
    @BindView(R.id.tv_preferential_type)
    TextView tvPreferentialType;
    @BindView(R.id.layout_gifts)
    LinearLayout layoutGifts;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.layout_childInfo)
    RelativeLayout layoutChildInfo;
    @BindView(R.id.layout_receiverInfo)
    RelativeLayout layoutReceiverInfo;
    @BindView(R.id.layout_course_discount)
    LinearLayout layoutCourseDiscount;
    @BindView(R.id.layout_select_child)
    LinearLayout layoutSelectChild;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.iv_child_photo)
    CustomRoundImageView ivChildPhoto;
    @BindView(R.id.tv_child_birth)
    TextView tvChildBirth;
    @BindView(R.id.switch_coins)
    Switch switchCoins;
    @BindView(R.id.tv_coins_use)
    TextView tvCoinsUse;
    @BindView(R.id.tv_coins_available)
    TextView tvCoinsAvailable;
    @BindView(R.id.coins_view)
    LinearLayout coinsView;
    @BindView(R.id.switch_diamonds)
    Switch switchDiamonds;
    @BindView(R.id.tv_diamonds_use)
    TextView tvDiamondsUse;
    @BindView(R.id.tv_diamonds_available)
    TextView tvDiamondsAvailable;
    @BindView(R.id.diamonds_view)
    LinearLayout diamondsView;
    @BindView(R.id.switch_award)
    Switch switchAward;
    @BindView(R.id.tv_award_use)
    TextView tvAwardUse;
    @BindView(R.id.tv_award_available)
    TextView tvAwardAvailable;
    @BindView(R.id.bonus_view)
    LinearLayout bonusView;
    @BindView(R.id.iv_question_coins)
    ImageView ivQuestionCoins;
    @BindView(R.id.iv_question_diamonds)
    ImageView ivQuestionDiamonds;
    @BindView(R.id.iv_question_award)
    ImageView ivQuestionAward;
    @BindView(R.id.rl_go_exchange_course)                               //去兑换课程
            RelativeLayout rlGoExchangeCourse;
    /**
     * Floating bar shown by onScrollChange while the exchange area is scrolled out of view;
     * tapping it animates the scroll back to exchangePurchaseDistance.
     */
    @BindView(R.id.exchange_purchase_popup)                   //置顶悬浮框
            RelativeLayout exchangePurchasePopup;
    @BindView(R.id.exchange_purchase_goods_view)              //兑换商品
            RelativeLayout exchangePurchaseGoodsView;
    /**
     * View at the bottom of the exchange area; checkIsVisible tests this view, so the floating bar
     * hides as soon as the area's bottom edge is on screen.
     */
    @BindView(R.id.exchange_purchase_goods_bottom_view)       //视图底部
            View exchangePurchaseGoodsBottomView;
    @BindView(R.id.goods_list)                                //兑换商品列表
            RecyclerView rcGoodsList;
    @BindView(R.id.exchange_purchase_price)                   //组合价格
            TextView tvExchangePurchasePrice;
    @BindView(R.id.ll_coupon_view)                  //优惠券区域
            LinearLayout llCouponView;
    @BindView(R.id.scrollview)
            RollScrollView scrollview;
    /**
     * Public and static, so one value is shared by every instance and outlives this activity. In
     * this class it is only set to true, by event 61. While true, makeOrder sends activityId and
     * handleMoney may add activityMoney to the price.
     */
    public static boolean IS_SELECTED_GOODS = false;
    /**
     * Full activity goods list copied from the preview; it is passed whole to
     * ChoiceExchangeCourseActivity, while the on-page strip shows only a copy of its first six
     * entries.
     */
    private List<OrderPreviewBean.DataBean.ActivityDataBean.ActivityInfoBean> activityGoodsBeansAll;
    /**
     * Backing list of goodsAdapter; reqOrderPreview clears it and rebuilds it from at most the
     * first six entries of activityGoodsBeansAll.
     */
    private List<ActivityInfoBean> activityInfoBeans;
    /**
     * Filled by getScrollViewLocation from the exchange view's getTop when MSG_UI_REFRESH is
     * handled; it stays 0 until the first preview callback has run.
     */
    private int exchangePurchaseDistance;  //兑换商品区域距顶部的距离，点击置顶悬浮框时滑动到此处
    private PayExchangePurchaseGoodsAdapter goodsAdapter;
    /**
     * Index of the highlighted exchange item, updated by a tap on an item or by event 61, and
     * passed to ChoiceExchangeCourseActivity so that screen can mark the same item.
     */
    private int selectedPosition = 0;  //设置选中的position
    /**
     * True only when the preview has activity goods and a positive activity id; onScrollChange
     * keeps the floating bar hidden while this is false.
     */
    private boolean isHaveActivityExchange = false;  //是否有活动，true有活动，false没有活动
    /**
     * Course prices plus express fees, minus refunds, floored at 0 (see reqOrderPreview). It is
     * the starting value for every handCoupon call and is sent to the coupon screen.
     */
    private double amoundFinalTotal;    // 最终的商品总价格
    private int parentCollegeType;

    private MyAddressBean.DataBean dataBean;
    private List<OrderPreviewBean.DataBean.CourseListBean> courseListBeans;
    private List<OrderPreviewBean.DataBean.RefundsBean> refundsBeans;
    private List<OrderPreviewBean.DataBean.GiftDataBean.GiftArrBean> giftListBeans;
    private CommonAdapter<OrderPreviewBean.DataBean.CourseListBean> commonAdapter;
    private CommonAdapter<OrderPreviewBean.DataBean.RefundsBean> refundsBeanCommonAdapter;
    private CommonAdapter<OrderPreviewBean.DataBean.GiftDataBean.GiftArrBean> giftCommonAdapter;
    private PayPresenter payPresenter;
    private String orderNumber;//订单编号
    /**
     * Set by both makeOrder overloads and read by reqMakeOrder to choose the payment branch, so a
     * successful order must always follow a makeOrder call on this instance.
     */
    private String type;/*"1":微信,"2":支付宝，"4":零钱支付*/
    private String tvGoodsName;//商品名字
    private TextView tvFreeMoney;//可用余额
    /**
     * Sent as address_id; "0" until an address is picked in MyAddressActivity or taken from the
     * local receiver table in reqOrderPreview.
     */
    private String addressId = "0";//收货地址ID
    private String skuId = "";//sku_id
    private String goodsId;// 商品ID
    private String useMoney = "0.00";//零钱可使用金额
    private OrderPreviewBean orderPreviewBean;
    /**
     * Set only in onActivityResult for request code 2 and read by handCoupon; it is not reset by a
     * new preview, so a chosen coupon keeps applying after refreshes.
     */
    private int isUseCoupon = 0;//来自代金券页面的传值，0：默认不操作。1：选择代金券。2：不使用代金券
    private CouponBean couponBean;
    /**
     * Goods id of the first course in the preview, passed to ChoiceCouponActivity so coupons can
     * be matched to that goods.
     */
    int getGoodsId = 0;//第一个课程的商品ID
    private String couponId;//优惠券id
    private String couponType;//优惠券类型 1：coupon_id 2：coupon_outer_id
    /**
     * Parsed from the preview's activity_money only when that string is non-empty, so an empty
     * value keeps the previous amount; handleMoney adds it to the price when an exchange item is
     * selected.
     */
    private double activityMoney;//活动金额
    private String activityMoneyStr = "";//活动金额字符串类型
    /**
     * Tracks the switched-on balance sources in the order they were enabled. Checked-change
     * listeners fire only on a real state change, so a key is added once per enable and removed on
     * disable.
     */
    private List<String> orderList = new LinkedList<>();//选中的虚拟币
    private String childId = "";//选中的儿童ID
    private String childName = "";//儿童姓名
    private String childPhoto = "";//儿童头像
    private String childAge = "";//儿童年龄
    /**
     * Balances parsed from the preview with 0.00 as the fallback; handleMoney uses them as the cap
     * for each deduction.
     */
    private double coinsAvailable;//可用虚拟币
    private double diamondsAvailable;//可用虚拟钻
    private double awardAvailable;//可用奖金
    StatusLayout statusLayout;//状态切换管理
    NetResultStatusView statusView;//自定义状态切换view

    @Override
    public PayPresenter initPresenter() {
        // The same presenter is kept in payPresenter because the preview and order requests are
        // sent through this field, not through a base-class accessor.
        payPresenter = new PayPresenter(this);
        return payPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * Wires the status layout around layoutContainer so loading, retry and content states swap
     * only that area. It also registers the pull-to-open gesture and the scroll listener that
     * drives the floating exchange bar.
     */
    @Override
    public void initView() {
        //设置沉浸式状态栏
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        // The retry callback shows loading again and repeats the same preview request that
        // initData makes.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                //重新加载
                showLoading();
                reqOrderPreview();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
        // The sticky layout's drag gesture opens the exchange course chooser with the same extras
        // as the rl_go_exchange_course tap: the full goods list, the current selection and the
        // activity money string.
        horizontalRefreshLayout.setOnStartActivity(new DZStickyNavLayouts.OnStartActivityListener() {
            @Override
            public void onStart() {
                Intent intent = new Intent(getActivity(), ChoiceExchangeCourseActivity.class);
                // The list is an ArrayList created in initExchangePurchaseGoodsList, which is
                // Serializable, so the cast lets it travel as an intent extra.
                intent.putExtra(ChoiceExchangeCourseActivity.KEY_EXCHANGE_COURSE, (Serializable) activityGoodsBeansAll);
                intent.putExtra(ChoiceExchangeCourseActivity.KEY_SELECTED_POSITION, selectedPosition);
                intent.putExtra(ChoiceExchangeCourseActivity.key_activityMoney, "" + activityMoneyStr);
                startActivity(intent);
            }
        });
        //监听滑动范围事件
        scrollview.setOnScrollChangeListener(this);
    }

    /**
     * Reads the SKU and related ids from the launching intent and creates each list before its
     * adapter, because reqOrderPreview later clears and refills those same list objects. It then
     * attaches the three balance switches and sets up the exchange strip, and only then requests
     * the preview.
     */
    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_white);
        tvTitle.setText(R.string.text_pay);
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        // goodsId must be present, because the success branch of the handler calls equals on it;
        // skuId is the only key the first preview request sends.
        goodsId = getIntent().getStringExtra("goods_id");
        skuId = getIntent().getStringExtra("goods_sku_id");
        parentCollegeType = getIntent().getIntExtra("parent_college_type", 0);
        // goods_extra_id defaults to 0 when the intent lacks it, and is forwarded unchanged in
        // every order request.
        goods_extra_id = getIntent().getIntExtra("goods_extra_id", 0);
        courseListBeans = new ArrayList<>();
        commonAdapter = new CommonAdapter<OrderPreviewBean.DataBean.CourseListBean>(this, courseListBeans, R.layout.item_goods_order) {
            @Override
            protected void convertView(View item, OrderPreviewBean.DataBean.CourseListBean courseListBean, int position) {
                ImageView ivImg = (ImageView) item.findViewById(R.id.iv_order_courseImag);
                TextView tvCourseName = (TextView) item.findViewById(R.id.tv_order_courseName);
                TextView tvCoursePrice = (TextView) item.findViewById(R.id.tv_order_coursePrice);
                TextView tvorderSku = (TextView) item.findViewById(R.id.tv_orderdetail_goodsArr);
                tvCourseName.setText(courseListBean.getName());
                tvCoursePrice.setText("¥" + courseListBean.getPrice());
                tvCoursePrice.setVisibility(View.VISIBLE);
                String optionNames = courseListBean.getOption_names();
                tvorderSku.setText(optionNames);
                // Each bound row overwrites tvGoodsName, so it ends up holding the name of the
                // last course row drawn. It stays null before any row is bound, which is why
                // showPayMoney has a fallback title.
                tvGoodsName = courseListBean.getName();
                // Only an exactly empty cover string takes the "none" placeholder; any other
                // value, including null, goes to the URL loader.
                if ("".equals(courseListBean.getCover_mobile())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivImg, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivImg, courseListBean.getCover_mobile(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
            }
        };
        lvGoods.setAdapter(commonAdapter);

        refundsBeans = new ArrayList<>();
        refundsBeanCommonAdapter = new CommonAdapter<OrderPreviewBean.DataBean.RefundsBean>(this, refundsBeans, R.layout.item_course_discount) {
            @Override
            protected void convertView(View item, OrderPreviewBean.DataBean.RefundsBean refundsBean, int position) {
                TextView tvCourseName = (TextView) item.findViewById(R.id.tv_course_name);
                TextView tvCoursePrice = (TextView) item.findViewById(R.id.tv_course_discount);
                tvCourseName.setText(refundsBean.getGoods_name());
                // Refund amounts are shown with a "-¥" prefix because reqOrderPreview subtracts
                // them from the course total.
                tvCoursePrice.setText("-¥" + refundsBean.getAmount());

            }
        };
        lvCourseDiscount.setAdapter(refundsBeanCommonAdapter);


        giftListBeans = new ArrayList<>();
        giftCommonAdapter = new CommonAdapter<OrderPreviewBean.DataBean.GiftDataBean.GiftArrBean>(this, giftListBeans, R.layout.item_goods_gift) {
            @Override
            protected void convertView(View item, OrderPreviewBean.DataBean.GiftDataBean.GiftArrBean giftArrBean, int position) {
                ImageView ivImg = (ImageView) item.findViewById(R.id.iv_order_courseImag);
                TextView tvCourseName = (TextView) item.findViewById(R.id.tv_order_courseName);
                TextView tvCoursePrice = (TextView) item.findViewById(R.id.tv_order_coursePrice);
                TextView tvorderSku = (TextView) item.findViewById(R.id.tv_orderdetail_goodsArr);
                RelativeLayout layout = (RelativeLayout) item.findViewById(R.id.layout_gifts);
                tvCourseName.setText(giftArrBean.getName());
                tvCoursePrice.setVisibility(View.GONE);
                tvorderSku.setText(giftArrBean.getOption_names());
                // Gifts with is_course 2 lose the arrow; the click handler below acts only on
                // values 1 and 0, so such rows open nothing when tapped.
                if (giftArrBean.getIs_course() == 2) {
                    item.findViewById(R.id.iv_more).setVisibility(View.GONE);
                } else {
                    item.findViewById(R.id.iv_more).setVisibility(View.VISIBLE);
                }

                if ("".equals(giftArrBean.getGallery())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivImg, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivImg, giftArrBean.getGallery(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // is_course 1 opens the gift's course detail page; is_course 0 opens the
                        // web page with the gift id as shop_id; any other value does nothing.
                        if (giftArrBean.getIs_course() == 1) {
                            CourseDetailActivity.startCourseDetailActivity(getActivity(), giftArrBean.getId() + "", giftArrBean.getName());
                        } else if (giftArrBean.getIs_course() == 0) {
                            Intent intent = new Intent(getActivity(), X5WebviewActivity.class);
                            intent.putExtra("id", "27");
                            intent.putExtra("shop_id", giftArrBean.getId() + "");
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        lvOrderdetailGifts.setAdapter(giftCommonAdapter);

        // Each balance switch adds or removes its key and then recomputes from amoundFinalTotal.
        // Toggling before the preview arrives recomputes against a total of 0.
        switchCoins.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvCoinsUse.setVisibility(View.VISIBLE);
                    orderList.add(COINS);
                } else {
                    tvCoinsUse.setVisibility(View.GONE);
                    orderList.remove(COINS);
                }
                handCoupon(amoundFinalTotal);
            }
        });

        switchDiamonds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvDiamondsUse.setVisibility(View.VISIBLE);
                    orderList.add(DIAMONDS);
                } else {
                    tvDiamondsUse.setVisibility(View.GONE);
                    orderList.remove(DIAMONDS);
                }
                handCoupon(amoundFinalTotal);
            }
        });

        switchAward.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvAwardUse.setVisibility(View.VISIBLE);
                    orderList.add(AWARD);
                } else {
                    tvAwardUse.setVisibility(View.GONE);
                    orderList.remove(AWARD);
                }
                handCoupon(amoundFinalTotal);
            }
        });

        // Must run before reqOrderPreview because the preview callback clears and fills
        // activityInfoBeans and activityGoodsBeansAll, which are created here.
        initExchangePurchaseGoodsList();

        showLoading();
        reqOrderPreview();
    }

    /**
     * 初始化商品列表
     */
    private void initExchangePurchaseGoodsList() {
        SelectedExchangeGoodsBean.getInstant().clearBean();
        activityInfoBeans = new ArrayList<>();
        activityGoodsBeansAll = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcGoodsList.setLayoutManager(manager);
        HashMap<String, Integer> hashMap = new HashMap<>();
        // RecyclerViewSpacesItemDecoration reads its gap from this map; only the right side is
        // set, giving a fixed gap after each item.
        hashMap.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
        rcGoodsList.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
        goodsAdapter = new PayExchangePurchaseGoodsAdapter(getActivity(), R.layout.item_exchange_purchase_goods, activityInfoBeans);
        rcGoodsList.setAdapter(goodsAdapter);
        //item商品事件
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // selectPosition is called before the singleton is read, so the fields fetched
                    // next reflect the tapped item. The price is then recomputed, and handleMoney
                    // adds activityMoney only when IS_SELECTED_GOODS is already true and the
                    // singleton has a positive goods id.
                    case R.id.rl_goods_selected:   //商品选中事件
                        goodsAdapter.selectPosition(position);
                        int goods_id = SelectedExchangeGoodsBean.getInstant().getGoods_id();
                        String app_cover = SelectedExchangeGoodsBean.getInstant().getApp_cover();
                        String discipline_name = SelectedExchangeGoodsBean.getInstant().getDiscipline_name();
                        int isBuy = SelectedExchangeGoodsBean.getInstant().getIs_buy();
                        String number = SelectedExchangeGoodsBean.getInstant().getNumber() + "";
                        selectedPosition = position;
                        handCoupon(amoundFinalTotal);
                        break;
                    case R.id.iv_cover:   //商品详情事件
                        // The cover tap uses the goods id and discipline name of the tapped item
                        // as the course detail's id and title.
                        Integer volume = activityInfoBeans.get(position).getGoods_id();
                        CourseDetailActivity.startCourseDetailActivity(getActivity(), volume + "", activityInfoBeans.get(position).getDiscipline_name());
                        break;
                }
            }
        });
    }

    /**
     * 订单预览
     */
    private void reqOrderPreview() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_sku_id", skuId);
        payPresenter.reqOrderPreview(map);
    }

    /**
     * One ButterKnife handler for every clickable control, dispatched on the view id.
     */
    @OnClick({R.id.tv_order_sure_pay, R.id.layout_receiverInfo, R.id.layout_preferential, R.id.tv_discountInfo
            , R.id.iv_back, R.id.tv_question, R.id.layout_childInfo, R.id.iv_question_coins
            , R.id.iv_question_diamonds, R.id.iv_question_award, R.id.rl_go_exchange_course
            , R.id.exchange_purchase_popup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_order_sure_pay://支付
                // An address is required only when the address block is shown, which happens for
                // physical gifts; tvNoAddress being visible means no receiver address was found or
                // picked.
                if (layoutAddress.getVisibility() == View.VISIBLE) {
                    if (tvNoAddress.getVisibility() == View.VISIBLE) {
                        ToastUtil.showToast("请填写地址");
                        return;
                    }
                }

                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }

                // The final-price TextView is the source of the amount to pay. Stripping "¥" turns
                // "¥12.50" into "12.50" for parsing.
                String totalPrice = tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim();
                // 管理账号下单0元
                String payText = "0.00";
                // IS_ADMIN defaults to 0. A value of 1 forces payText to "0.00", so admin accounts
                // always take the balance-password path.
                Integer is_admin = (Integer) SPUtils.get(Global.mContext, "IS_ADMIN", 0);
                if (is_admin == 1) {
                    payText = "0.00";
                } else {
                    payText = totalPrice;
                }
                // A zero amount skips the WeChat/Alipay chooser and goes to the balance password
                // popup. If isSetPayPwd() returns 0, the set-password screen opens instead, and
                // event 206 reopens the popup afterwards. Any non-zero amount shows the payment
                // method chooser.
                boolean isZero = (Float.parseFloat(payText) == 0);
                if (isZero) {
                    if (isSetPayPwd() == 0) {
                        startActivity(new Intent(this, IdentifySetPayPwdActivity.class));
                    } else {
                        showPayMoney();
                    }
                } else {
                    showPopup();
                }

                break;
            case R.id.layout_receiverInfo://收货地址编辑
                // Request code 3 is handled in onActivityResult, which fills the address rows and
                // addressId from the returned result.
                Intent intent = new Intent(this, MyAddressActivity.class);
                intent.putExtra("from", "pay");
                startActivityForResult(intent, 3);
                break;
            case R.id.layout_preferential://优惠券选择
                // Request code 2 is handled in onActivityResult. The coupon screen receives the
                // first course's goods id and the pre-coupon total as a string, e.g. "80.0".
                Intent intent1 = new Intent(getActivity(), ChoiceCouponActivity.class);
                intent1.putExtra("goods_id", getGoodsId + "");
                intent1.putExtra("amoundFinalTotal", String.valueOf(amoundFinalTotal));
                startActivityForResult(intent1, 2);
                break;
            case R.id.tv_discountInfo://去绑定
                // Navigates only when the view's tag equals "bind"; with any other tag or no tag
                // the tap does nothing.
                if (tvDiscountInfo.getTag() != null && tvDiscountInfo.getTag().equals("bind")) {
                    Intent intent2 = new Intent(this, SettingsActivity.class);
                    intent2.putExtra("from", "pay");
                    startActivity(intent2);
                }
                break;
            case R.id.tv_question://儿童信息问号提示
                Intent QuestionIntent = new Intent(getActivity(), X5WebviewActivity.class);
                QuestionIntent.putExtra("id", "SELECT_CHILD_QUESTION");
                startActivity(QuestionIntent);
                break;
            case R.id.layout_childInfo://儿童选择器
                SelectChildListActivity.startForResultSelectChildListActivity(getActivity());
                break;
            case R.id.iv_question_coins://虚拟币问号
                Intent coinsIntent = new Intent(this, X5WebviewActivity.class);
                coinsIntent.putExtra("id", "36");
                startActivity(coinsIntent);
                break;
            case R.id.iv_question_diamonds://虚拟钻问号
                Intent diamondsIntent = new Intent(this, X5WebviewActivity.class);
                diamondsIntent.putExtra("id", "38");
                startActivity(diamondsIntent);
                break;
            case R.id.iv_question_award://奖金问号
                Intent awardIntent = new Intent(this, X5WebviewActivity.class);
                awardIntent.putExtra("id", "37");
                startActivity(awardIntent);
                break;
            case R.id.rl_go_exchange_course:  //去兑换课程  跳转页面
                Intent it = new Intent(this, ChoiceExchangeCourseActivity.class);
                it.putExtra(ChoiceExchangeCourseActivity.KEY_EXCHANGE_COURSE, (Serializable) activityGoodsBeansAll);
                it.putExtra(ChoiceExchangeCourseActivity.KEY_SELECTED_POSITION, selectedPosition);
                it.putExtra(ChoiceExchangeCourseActivity.key_activityMoney, "" + activityMoneyStr);
                startActivity(it);
                break;
            case R.id.exchange_purchase_popup:  //置顶悬浮框  滑动到指定位置
                // Animates the scroll view to the offset captured by getScrollViewLocation,
                // bringing the exchange area into view.
                scrollToPosition(0, exchangePurchaseDistance);
                break;
        }
    }

    /**
     * Activity id from the last preview; makeOrder sends it only while IS_SELECTED_GOODS is true
     * and sends "0" otherwise.
     */
    private int activityId = 0; // 存储活动id
    private int goods_extra_id = 0;//存储下单数据填充
    /**
     * 生成订单
     */
    private void makeOrder(String type) {
        this.type = type;
        Map<String, String> map = new HashMap<>();
        Integer is_admin = (Integer) SPUtils.get(Global.mContext, "IS_ADMIN", 0);
        // Admin accounts send amount "0.00" here.
        if (is_admin == 1) {
            map.put("amount", "0.00");
            map.put("amount_coin", "0.00");
            map.put("amount_diamond", "0.00");
            map.put("amount_award", "0.00");
        } else {
            map.put("amount", tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim());
            String coins = tvCoinsUse.getText().toString().replace("-¥", "");
            String diamonds = tvDiamondsUse.getText().toString().replace("-¥", "");
            String award = tvAwardUse.getText().toString().replace("-¥", "");
            map.put("amount_coin", coins);
            map.put("amount_diamond", diamonds);
            map.put("amount_award", award);
        }

        if (IS_SELECTED_GOODS) {
            map.put("activity_id", activityId + "");
        } else {
            map.put("activity_id", "0");
        }
        map.put("child_id", childId);
        // activity_sku is taken from the shared selection singleton whether or not
        // IS_SELECTED_GOODS is set.
        map.put("activity_sku", SelectedExchangeGoodsBean.getInstant().getGoods_course_id() + "");
        map.put("goods_sku_id", skuId + "");
        map.put("pay_type", type);
        // couponId is "0" when no coupon applies, as set by reqOrderPreview and handCoupon.
        map.put("coupon_id", couponId);
        map.put("address_id", addressId);
        // The coin, diamond and award keys are put again after the branch, so for every account
        // the sent deductions are the displayed label values; only amount keeps the value chosen
        // in the branch.
        String coins = tvCoinsUse.getText().toString().replace("-¥", "");
        String diamonds = tvDiamondsUse.getText().toString().replace("-¥", "");
        String award = tvAwardUse.getText().toString().replace("-¥", "");
        map.put("amount_coin", coins);
        map.put("amount_diamond", diamonds);
        map.put("amount_award", award);
        map.put("goods_extra_id", goods_extra_id + "");   //下单数据填充 goods_extra_id
        startLoading();
        payPresenter.reqMakeOrder(map);
    }

    /**
     * 零钱支付
     *
     * @param payPwd 支付密码
     * @param type   "1":微信,"2":支付宝，"4":零钱支付
     */
    private void makeOrder(String type, String payPwd) {
        this.type = type;
        Map<String, String> map = new HashMap<>();
        Integer is_admin = (Integer) SPUtils.get(Global.mContext, "IS_ADMIN", 0);
        if (is_admin == 1) {
            map.put("amount", "0.00");
            map.put("amount_coin", "0.00");
            map.put("amount_diamond", "0.00");
            map.put("amount_award", "0.00");
        } else {
            map.put("amount", tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim());
            String coins = tvCoinsUse.getText().toString().replace("-¥", "");
            String diamonds = tvDiamondsUse.getText().toString().replace("-¥", "");
            String award = tvAwardUse.getText().toString().replace("-¥", "");
            map.put("amount_coin", coins);
            map.put("amount_diamond", diamonds);
            map.put("amount_award", award);
        }
        if (IS_SELECTED_GOODS) {
            map.put("activity_id", activityId + "");
        } else {
            map.put("activity_id", "0");
        }
        map.put("child_id", childId);
        map.put("activity_sku", SelectedExchangeGoodsBean.getInstant().getGoods_course_id() + "");
        map.put("goods_sku_id", skuId + "");
        map.put("pay_type", type);
        map.put("pay_password", payPwd);
        map.put("coupon_id", couponId);
        map.put("address_id", addressId);
        map.put("goods_extra_id", goods_extra_id + "");   //下单数据填充 goods_extra_id
        startLoading();
        payPresenter.reqMakeOrder(map);
    }

    /**
     * Results are told apart by request code. For the address and child branches only a non-null
     * data intent matters, and resultCode is not checked; for the coupon branch resultCode 2 means
     * a coupon was chosen and 4 means no coupon.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 3://选中地址回调
                if (data != null) {
                    tvNoAddress.setVisibility(View.GONE);
                    tvOrderdetailName.setVisibility(View.VISIBLE);
                    tvOrderdetailPhone.setVisibility(View.VISIBLE);
                    tvOrderdetailAddress.setVisibility(View.VISIBLE);
                    // The picked address arrives as a Serializable under "result"; its id becomes
                    // addressId, and its province, city, district and street are joined into one
                    // line.
                    dataBean = (MyAddressBean.DataBean) data.getExtras().getSerializable("result");
                    tvOrderdetailName.setText(dataBean.getName());
                    tvOrderdetailPhone.setText(dataBean.getMobile());
                    tvOrderdetailAddress.setText("地址:" + dataBean.getProvince_name() + dataBean.getCity_name() + dataBean.getDistrict_name() + dataBean.getAddress());
                    addressId = dataBean.getId() + "";
                }
                break;
            case 2://优惠券回调
                if (data != null) {
                    // Both coupon outcomes set isUseCoupon and recompute from amoundFinalTotal, so
                    // the coupon is applied before any balance deductions.
                    if (resultCode == 2) {
                        couponBean = (CouponBean) data.getSerializableExtra("couponbean");
                        isUseCoupon = 1;
                        handCoupon(amoundFinalTotal);
                    } else if (resultCode == 4) {
                        isUseCoupon = 2;
                        handCoupon(amoundFinalTotal);
                    }
                }
                break;
            case 6://儿童选择器回调
                if (data != null) {
                    // The child fields read here replace the defaults that reqOrderPreview loads
                    // from SPUtils, and childId is what makeOrder sends.
                    childId = data.getStringExtra(SelectChildListActivity.KEY_CHILD_ID);
                    childAge = data.getStringExtra(SelectChildListActivity.KEY_CHILD_AGE);
                    childName = data.getStringExtra(SelectChildListActivity.KEY_CHILD_NAME);
                    childPhoto = data.getStringExtra(SelectChildListActivity.KEY_CHILD_PHOTO);
                    tvChildName.setText("" + childName);
                    tvChildBirth.setText(childAge);
                    ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_boy_head);
                }
                break;
            default:
                break;
        }

    }

    /**
     * EventBus handler run on the main thread; it dispatches on the event's integer type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent event) {
        switch (event.getType()) {
            case 254://支付回调结果
                // The payload is an Integer result code. Success posts event 190 and after 300 ms
                // the handler opens the result screen; failure and cancel open order detail
                // instead. All three branches use orderNumber, which reqMakeOrder sets.
                switch ((Integer) event.getT()) {
                    //根据返回值来处理
                    case 0://成功
                        ToastUtil.showToast("支付成功!");
                        EventBus.getDefault().post(new BaseEvent<>(190, null));
                        Message message = Message.obtain();
                        message.what = MSG_FINISH;
                        message.obj = orderNumber;
                        handler.sendMessageDelayed(message, 300);
                        break;
                    case -1://失败
                        ToastUtil.showToast("支付失败!");
                        Message messageFail = Message.obtain();
                        messageFail.what = MSG_ORDER_DETAIL;
                        messageFail.obj = orderNumber;
                        handler.sendMessageDelayed(messageFail, 300);
                        break;
                    case -2://取消
                        ToastUtil.showToast("取消付款!");
                        Message messageCanle = Message.obtain();
                        messageCanle.what = MSG_ORDER_DETAIL;
                        messageCanle.obj = orderNumber;
                        handler.sendMessageDelayed(messageCanle, 300);
                        break;
                }
                break;
            // Repeats the preview request but leaves goods_sku_id out when skuId is empty, unlike
            // reqOrderPreview(), which always sends it.
            case 186:   //刷新界面
                Map<String, String> map = new HashMap<>();
                if (!"".equals(skuId)) {
                    map.put("goods_sku_id", skuId);
                }
                payPresenter.reqOrderPreview(map);
                break;
            case 206:
                showPayMoney();//设置支付密码成功重新弹起支付弹窗
                break;
            // The handler's order-detail branch posts this same event type just before it finishes
            // the activity.
            case 207:
                finish();
                break;
            // Marks an exchange item as selected and recomputes the price first; only then are
            // selectedPosition, the adapter highlight and the strip's scroll position updated from
            // the event payload.
            case 61:   //选中兑换商品列表
                IS_SELECTED_GOODS = true;
                handCoupon(amoundFinalTotal);
                selectedPosition = (Integer) event.getT();
                goodsAdapter.selectedPosition(selectedPosition);  //刷新adapter
                rcGoodsList.scrollToPosition(selectedPosition);          //滑动到指定位置
                break;
        }
    }

    /**
     * 订单预览回调
     *
     * @param orderPreviewBean
     */
    @Override
    public void reqOrderPreview(OrderPreviewBean orderPreviewBean) {
        if (orderPreviewBean.getCode() == 0) {
            //请求成功，显示内容视图
            statusLayout.showContent();
            this.orderPreviewBean = orderPreviewBean;
            courseListBeans.clear();
            courseListBeans.addAll(orderPreviewBean.getData().getCourse_list());
            commonAdapter.notifyDataSetChanged();

            refundsBeans.clear();
            refundsBeans.addAll(orderPreviewBean.getData().getRefunds());
            // With no refunds the section is hidden and its adapter is not notified; the list is
            // still cleared, so it has no stale rows.
            if (refundsBeans.size() == 0) {
                layoutCourseDiscount.setVisibility(View.GONE);
            } else {
                layoutCourseDiscount.setVisibility(View.VISIBLE);
                refundsBeanCommonAdapter.notifyDataSetChanged();
            }

            giftListBeans.clear();
            giftListBeans.addAll(orderPreviewBean.getData().getGift_data().getGift_arr());
            giftCommonAdapter.notifyDataSetChanged();
            if (giftListBeans.size() == 0) {
                layoutGifts.setVisibility(View.GONE);
            } else {
                layoutGifts.setVisibility(View.VISIBLE);
            }

            // When the preview asks for a child, the defaults come from SPUtils, with CHILDID
            // falling back to 0, which becomes childId "0".
            if (orderPreviewBean.getData().getChoose_child() == 1) {   //儿童信息   1：展示  0：隐藏
                childId = String.valueOf((Integer) SPUtils.get(Global.mContext, "CHILDID", 0));
                childName = (String) SPUtils.get(Global.mContext, "NICKNAME", "");
                childPhoto = (String) SPUtils.get(Global.mContext, "CHILD_PHOT0", "");
                childAge = (String) SPUtils.get(Global.mContext, "AGE", "");
                layoutSelectChild.setVisibility(View.VISIBLE);
                tvChildName.setText(childName);
                tvChildBirth.setText(childAge);
                ImageLoadUtils.loadImage(getActivity(), ivChildPhoto, childPhoto, R.mipmap.icon_boy_head);
            } else {
                layoutSelectChild.setVisibility(View.GONE);
            }

            //添加活动商品
            activityGoodsBeansAll.clear();
            activityGoodsBeansAll.addAll(orderPreviewBean.getData().getActivity_data().getActivity_info());
            activityInfoBeans.clear();
            // Only indexes 0 to 5 are copied into the strip. For example, ten activity goods give
            // six strip items, while all ten go to ChoiceExchangeCourseActivity.
            for (int i = 0; i < activityGoodsBeansAll.size(); i++) {
                if (i < 6) {  //只取6条数据
                    ActivityInfoBean bean = new ActivityInfoBean();
                    bean.setApp_cover(activityGoodsBeansAll.get(i).getApp_cover());
                    bean.setDiscipline_name(activityGoodsBeansAll.get(i).getDiscipline_name());
                    bean.setGoods_course_id(activityGoodsBeansAll.get(i).getGoods_course_id());
                    bean.setGoods_id(activityGoodsBeansAll.get(i).getGoods_id());
                    bean.setIs_buy(activityGoodsBeansAll.get(i).getIs_buy());
                    bean.setNumber(activityGoodsBeansAll.get(i).getNumber());
                    bean.setVolume(activityGoodsBeansAll.get(i).getVolume());
                    activityInfoBeans.add(bean);
                }
            }
            activityId = orderPreviewBean.getData().getActivity_data().getActivity_id();
            // The exchange area is shown only when there are activity goods and the activity id is
            // positive. The floating bar always starts hidden and is then driven by
            // onScrollChange.
            if (orderPreviewBean.getData().getActivity_data().getActivity_info().size() > 0) {
                if (activityId > 0) {
                    isHaveActivityExchange = true;
                    exchangePurchasePopup.setVisibility(View.GONE);
                    exchangePurchaseGoodsView.setVisibility(View.VISIBLE);
                } else {
                    isHaveActivityExchange = false;
                    exchangePurchasePopup.setVisibility(View.GONE);
                    exchangePurchaseGoodsView.setVisibility(View.GONE);
                }
            } else {
                isHaveActivityExchange = false;
                exchangePurchasePopup.setVisibility(View.GONE);
                exchangePurchaseGoodsView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(orderPreviewBean.getData().getActivity_data().getActivity_money())) {
                activityMoney = ConvertUtil.convertToDouble(orderPreviewBean.getData().getActivity_data().getActivity_money(), 0.00);
            }
            activityMoneyStr = orderPreviewBean.getData().getActivity_data().getActivity_money();
            // activityMoneyStr is assigned even when empty, unlike activityMoney above, and is
            // also what the chooser screens receive.
            tvExchangePurchasePrice.setText("￥" + activityMoneyStr);

            //刷新精品兑换列表
            goodsAdapter.notifyDataSetChanged();

            // Requires course_list to contain at least one entry; its first goods id is what the
            // coupon chooser receives.
            getGoodsId = orderPreviewBean.getData().getCourse_list().get(0).getGoods_id();
            // The address block appears only for gift data with is_course 1. Address editing and
            // local address lookup happen only when the launching intent's "from" extra equals
            // "pay"; otherwise the block is shown but cannot be tapped.
            if (orderPreviewBean.getData().getGift_data().getIs_course() == 1) {   //实物
                layoutAddress.setVisibility(View.VISIBLE);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String from = getIntent().getStringExtra("from");
                        if (from != null && from.equals("pay")) {
                            ivMore.setVisibility(View.VISIBLE);
                            layoutReceiverInfo.setClickable(true);
                            List<ReceiverInfo> receiverInfos = LiteOrmDBUtil.getQueryAll(ReceiverInfo.class);
                            if (receiverInfos.size() == 0) {
                                tvNoAddress.setVisibility(View.VISIBLE);
                                tvOrderdetailName.setVisibility(View.GONE);
                                tvOrderdetailPhone.setVisibility(View.GONE);
                                tvOrderdetailAddress.setVisibility(View.GONE);
                            } else {
                                tvNoAddress.setVisibility(View.GONE);
                                tvOrderdetailName.setVisibility(View.VISIBLE);
                                tvOrderdetailPhone.setVisibility(View.VISIBLE);
                                tvOrderdetailAddress.setVisibility(View.VISIBLE);

                                // The first receiver flagged default wins; if none is flagged, the
                                // first stored receiver is used. For example, receivers [A,
                                // B(default)] select B, and [A, B] with no default select A.
                                boolean isDefault = false;
                                for (int i = 0; i < receiverInfos.size(); i++) {
                                    if (receiverInfos.get(i).getIsDefault() == true) {
                                        isDefault = true;
                                        ReceiverInfo userInfoBean = receiverInfos.get(i);
                                        tvOrderdetailName.setText(userInfoBean.getName());
                                        tvOrderdetailPhone.setText(userInfoBean.getMobile());
                                        tvOrderdetailAddress.setText("地址:" + userInfoBean.getProvinceName() + userInfoBean.getCityName() + userInfoBean.getDistrictName() + userInfoBean.getAddress());
                                        addressId = userInfoBean.getAddressId();
                                        break;
                                    }
                                }
                                if (!isDefault) {
                                    ReceiverInfo userInfoBean = receiverInfos.get(0);
                                    tvOrderdetailName.setText(userInfoBean.getName());
                                    tvOrderdetailPhone.setText(userInfoBean.getMobile());
                                    tvOrderdetailAddress.setText("地址:" + userInfoBean.getProvinceName() + userInfoBean.getCityName() + userInfoBean.getDistrictName() + userInfoBean.getAddress());
                                    addressId = userInfoBean.getAddressId();
                                }
                            }
                        } else {
                            //不显示收货地址编辑
                            ivMore.setVisibility(View.GONE);
                            layoutReceiverInfo.setClickable(false);
                        }
                    }
                });
            } else {
                layoutAddress.setVisibility(View.GONE);
            }
            // Each course's paid price ends in distribution. Price 100, promote 80, distribution 0
            // adds 20 promotion and pays 80. Price 100, promote 80, distribution 70 adds 20
            // promotion and 10 invite discount and pays 70. Promote 0, distribution 90 adds 10
            // invite discount and pays 90. Any negative value falls to the final else and pays 0.
            // The delivery price label and the two discount rows end up reflecting the last course
            // in the list.
            double totalPromote = 0.00;  //促销优惠
            double courseDiscount = 0.00;//课程总金额
            double discountInviteSales = 0.00;//邀请优惠
            for (int i = 0; i < orderPreviewBean.getData().getCourse_list().size(); i++) {
                tvOrderdetailDeliverPrice.setText("¥" + orderPreviewBean.getData().getCourse_list().get(i).getExpress_price());
                double price = ConvertUtil.convertToDouble(orderPreviewBean.getData().getCourse_list().get(i).getPrice(), 0.00);
                double promote = ConvertUtil.convertToDouble(orderPreviewBean.getData().getCourse_list().get(i).getPrice_promote(), 0.00);
                double distribution = ConvertUtil.convertToDouble(orderPreviewBean.getData().getCourse_list().get(i).getPrice_distribution(), 0.00);
                //distribution最终作为该课程的实付价格
                if (promote == 0.00 && distribution == 0.00) {
                    layoutPromoteDiscount.setVisibility(View.GONE);
                    layoutInviteDiscount.setVisibility(View.GONE);
                    distribution = price;
                } else if (promote > 0.00 && distribution == 0.00) {
                    layoutPromoteDiscount.setVisibility(View.VISIBLE);
                    layoutInviteDiscount.setVisibility(View.GONE);
                    totalPromote += (price - promote);
                    distribution = promote;
                } else if (promote > 0.00 && distribution > 0.00) {
                    layoutPromoteDiscount.setVisibility(View.VISIBLE);
                    layoutInviteDiscount.setVisibility(View.VISIBLE);
                    totalPromote += (price - promote);
                    discountInviteSales += (promote - distribution);
                } else if (promote == 0.00 && distribution > 0.00) {
                    layoutPromoteDiscount.setVisibility(View.GONE);
                    layoutInviteDiscount.setVisibility(View.VISIBLE);
                    discountInviteSales += (price - distribution);
                } else {
                    distribution = 0.00;
                }
                // The course's express fee is added to its paid price, so the total includes
                // delivery.
                courseDiscount += distribution + ConvertUtil.convertToDouble(orderPreviewBean.getData().getCourse_list().get(i).getExpress_price(), 0.00);
            }
            // Refunds are subtracted in order, and the total is clamped at 0 on the first
            // overshoot. For example, 50 with refunds 30 and 40 gives 20, then -20, which is
            // clamped to 0 and the loop stops.
            for (OrderPreviewBean.DataBean.RefundsBean refundsBean : refundsBeans) {
                if (courseDiscount > 0) {
                    courseDiscount = courseDiscount - ConvertUtil.convertToDouble(refundsBean.getAmount(), 0.00);
                    if (courseDiscount < 0) {
                        courseDiscount = 0;
                        break;
                    }
                } else {
                    courseDiscount = 0;
                    break;
                }
            }
            //老用户判断
            if (orderPreviewBean.getData().getCourse_list().size() > 0) {
                // A price_rate of 1 only shows the discount info view. A rate strictly between 0
                // and 1 shows the rate text only for accounts with a referrer id or one of the two
                // listed type ids; for example, 0.8 renders as "全品类课程8.0折". The invite amount
                // replaces the info text only when it is positive.
                double pri = ConvertUtil.convertToDouble(orderPreviewBean.getData().getCourse_list().get(0).getPrice_rate(), 0.00);
                if (pri == 1) {
                    tvDiscountInfo.setVisibility(View.VISIBLE);
                } else if (pri > 0 && pri < 1) {
                    int referrer_id = (Integer) SPUtils.get(Global.mContext, "FROM_UID", 0);
                    String typeId = (String) SPUtils.get(Global.mContext, "TYID", "");
                    if (referrer_id > 0 || "204".equals(typeId) || "199".equals(typeId)) {
                        tvDiscountInfo.setVisibility(View.VISIBLE);
                        layoutInviteDiscount.setVisibility(View.VISIBLE);
                        tvDiscountRate.setText("全品类课程" + pri * 10 + "折");
                        if (discountInviteSales > 0) {
                            tvDiscountInfo.setText("-¥" + String.format("%.2f", discountInviteSales));
                            tvDiscountInfo.setCompoundDrawables(null, null, null, null);
                        }
                    }
                }

                // The promotion total is compared after formatting, so a small floating-point
                // remainder such as 0.001 counts as zero and hides the row.
                if ("0.00".equals(String.format("%.2f", totalPromote))) {
                    layoutPromoteDiscount.setVisibility(View.GONE);
                } else {
                    layoutPromoteDiscount.setVisibility(View.VISIBLE);
                    tvPromoteDiscount.setText("-¥" + String.format("%.2f", totalPromote));
                }
            }
            // The invite row is hidden again when its text still shows zero or the bind prompt,
            // overriding any earlier VISIBLE set in this method.
            if ("-¥0.00".equals(tvDiscountInfo.getText().toString()) || "去绑定".equals(tvDiscountInfo.getText().toString())) {
                layoutInviteDiscount.setVisibility(View.GONE);
            }

            // Balances are compared with the literal string "0.00"; any other text, for example
            // "0", keeps the row visible.
            if ("0.00".equals(orderPreviewBean.getData().getMoney().getCoins())) {
                coinsView.setVisibility(View.GONE);
            } else {
                coinsView.setVisibility(View.VISIBLE);
                tvCoinsAvailable.setText("可用虚拟币" + orderPreviewBean.getData().getMoney().getCoins());
            }
            if ("0.00".equals(orderPreviewBean.getData().getMoney().getDiamonds())) {
                diamondsView.setVisibility(View.GONE);
            } else {
                diamondsView.setVisibility(View.VISIBLE);
                tvDiamondsAvailable.setText("可用虚拟钻" + orderPreviewBean.getData().getMoney().getDiamonds());
            }

            if ("0.00".equals(orderPreviewBean.getData().getMoney().getMoney_award())) {
                bonusView.setVisibility(View.GONE);
            } else {
                bonusView.setVisibility(View.VISIBLE);
                tvAwardAvailable.setText("可用奖金" + orderPreviewBean.getData().getMoney().getMoney_award());
            }
            coinsAvailable = ConvertUtil.convertToDouble(orderPreviewBean.getData().getMoney().getCoins(), 0.00);
            diamondsAvailable = ConvertUtil.convertToDouble(orderPreviewBean.getData().getMoney().getDiamonds(), 0.00);
            awardAvailable = ConvertUtil.convertToDouble(orderPreviewBean.getData().getMoney().getMoney_award(), 0.00);

            //分类id为109的课程隐藏虚拟钻和优惠券
            if (orderPreviewBean.getData().getCourse_list() != null && orderPreviewBean.getData().getCourse_list().size() > 0) {
                int categoryPid = orderPreviewBean.getData().getCourse_list().get(0).getGoods_category_pid();
                if (categoryPid == 109) {
                    diamondsView.setVisibility(View.GONE);
                    llCouponView.setVisibility(View.GONE);
                } else {
                    if (!"0.00".equals(orderPreviewBean.getData().getMoney().getDiamonds())) {
                        diamondsView.setVisibility(View.VISIBLE);
                    }
                    llCouponView.setVisibility(View.VISIBLE);
                }
            }
            // The coupon labels and couponId are reset, but isUseCoupon is kept. If a coupon was
            // chosen earlier, handCoupon applies it again and rewrites the labels that were just
            // reset.
            amoundFinalTotal = courseDiscount;  //总计

            tvPreferentialType.setText("请选择代金券");
            tvPreferentialMoney.setText("");
            tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", courseDiscount));
            couponId = "0";
            couponType = "0";
            handCoupon(amoundFinalTotal);
        }
        // The offset is read through a handler message rather than inline, so getTop is taken in a
        // later main-loop turn.
        handler.sendEmptyMessage(MSG_UI_REFRESH);
    }

    /**
     * Applies the coupon state to totalPrice and passes the result to handleMoney. With a coupon,
     * the amount is subtracted and floored at 0; for example, a total of 30 with a 50 coupon
     * passes 0 on. couponId and couponType come from coupon_id when it is positive, otherwise from
     * coupon_outer_id; if neither is positive they keep their previous values. Without a coupon,
     * both ids are set to "0".
     */
    private void handCoupon(double totalPrice) {
        if (isUseCoupon == 1) {
            tvPreferentialType.setText(couponBean.getName());
            tvPreferentialMoney.setText("-¥" + couponBean.getAmount());
            double total = totalPrice - ConvertUtil.convertToDouble(couponBean.getAmount(), 0.00);
            if (total > 0) {
                handleMoney(total);
            } else {
                handleMoney(0);
            }

            if (couponBean.getCoupon_id() > 0) {
                couponId = couponBean.getCoupon_id() + "";
                couponType = "1";
            } else if (couponBean.getCoupon_outer_id() > 0) {
                couponId = couponBean.getCoupon_outer_id() + "";
                couponType = "2";
            }
        } else if (isUseCoupon == 2) {
            tvPreferentialType.setText("不使用优惠券");
            tvPreferentialMoney.setText("");
            couponId = "0";
            couponType = "0";
            handleMoney(totalPrice);
        } else {
            couponId = "0";
            couponType = "0";
            handleMoney(totalPrice);
        }
    }

    /**
     * Writes the final price and the three deduction labels; makeOrder later reads exactly these
     * texts. It first adds activityMoney when an exchange item is selected. With no switch on, the
     * price is shown as it is. Otherwise every label is reset to -¥0.00 and orderList is walked in
     * order: each source covers what it can, and the walk returns as soon as one covers the rest.
     */
    private void handleMoney(double price) {
        if (activityGoodsBeansAll.size() > 0) {
            if (SelectedExchangeGoodsBean.getInstant().getGoods_id() > 0 && IS_SELECTED_GOODS == true) {
                // For example, a price of 80 plus an activity amount of 19.9 displays ¥99.90. If a
                // balance switch is on, this text is overwritten below.
                price = price + activityMoney;
                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", price));
            }
        }
        /*处理虚拟币，虚拟钻*/
        if (!switchCoins.isChecked() && !switchDiamonds.isChecked() && !switchAward.isChecked()) {
            tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", price));
        } else {
            tvCoinsUse.setText("-¥0.00");
            tvDiamondsUse.setText("-¥0.00");
            tvAwardUse.setText("-¥0.00");
            if (price == 0) {
                tvCoinsUse.setText("-¥0.00");
                tvDiamondsUse.setText("-¥0.00");
                tvAwardUse.setText("-¥0.00");
                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", 0.00));
            } else {
                // For example, price 100, coins 30 and diamonds 50, with orderList [DIAMONDS,
                // COINS], gives -¥50.00, then -¥30.00, and a final ¥20.00. If diamonds were 120,
                // the diamond label would show -¥100.00, the final price ¥0.00, and the coin label
                // would stay -¥0.00.
                for (int i = 0; i < orderList.size(); i++) {
                    switch (orderList.get(i)) {
                        case COINS:
                            if (coinsAvailable >= price) {
                                tvCoinsUse.setText("-¥" + String.format("%.2f", price));
                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", 0.00));
                                return;
                            } else {
                                if (coinsAvailable == 0) {
                                    tvCoinsUse.setText("-¥0.00");
                                } else {
                                    tvCoinsUse.setText("-¥" + String.format("%.2f", coinsAvailable));
                                    price = price - coinsAvailable;
                                }
                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", price));
                            }
                            break;
                        case DIAMONDS:
                            if (diamondsAvailable >= price) {
                                tvDiamondsUse.setText("-¥" + String.format("%.2f", price));
                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", 0.00));
                                return;
                            } else {
                                if (diamondsAvailable == 0) {
                                    tvDiamondsUse.setText("-¥0.00");
                                } else {
                                    tvDiamondsUse.setText("-¥" + String.format("%.2f", diamondsAvailable));
                                    price = price - diamondsAvailable;
                                }

                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", price));
                            }
                            break;
                        case AWARD:
                            if (awardAvailable >= price) {
                                tvAwardUse.setText("-¥" + String.format("%.2f", price));
                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", 0.00));
                                return;
                            } else {
                                if (awardAvailable == 0) {
                                    tvAwardUse.setText("-¥0.00");
                                } else {
                                    tvAwardUse.setText("-¥" + String.format("%.2f", awardAvailable));
                                    price = price - awardAvailable;
                                }
                                tvOrderdetailFinalprice.setText("¥" + String.format("%.2f", price));
                            }
                            break;
                    }
                }
            }
        }
    }

    /**
     * Stops the loading started by makeOrder. On code 0 it records the order number for later
     * result messages and branches on the type that makeOrder stored: "1" pays through WeChat with
     * the first wx_pay entry, "2" through Alipay with the pay string, and "4" is treated as
     * already paid and follows the success path.
     */
    @Override
    public void reqMakeOrder(MakeOrderBean makeOrderBean) {
        stopLoading();
        switch (makeOrderBean.getCode()) {
            case 0:
                orderNumber = makeOrderBean.getData().getOrderno();
                if (type.equals("1")) {
                    // All payment parameters except the two fixed identifiers come from the first
                    // element of wx_pay, so that list must not be empty on this path.
                    WEXModel wexModel = new WEXModel("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_PARTNER_ID", makeOrderBean.getData().getWx_pay().get(0).getPrepayId(),
                            makeOrderBean.getData().getWx_pay().get(0).getNonceStr(), makeOrderBean.getData().getWx_pay().get(0).getSign(), makeOrderBean.getData().getWx_pay().get(0).getTimeStamp());
                    wxPay(wexModel);
                } else if (type.equals("2")) {
                    aliPay(makeOrderBean);
                } else if (type.equals("4")) {//零钱支付
                    ToastUtil.showToast("支付成功!");
                    EventBus.getDefault().post(new BaseEvent<>(190, null));
                    Message message = Message.obtain();
                    message.what = MSG_FINISH;
                    message.obj = makeOrderBean.getData().getOrderno();
                    handler.sendMessageDelayed(message, 300);
                }
                break;
            // Code 8 opens the error popup, which lets the user retry the password or go to reset
            // it.
            case 8://支付密码输入错误
                showPayError();
                break;
            default:
                ToastUtil.showToast(makeOrderBean.getMsg());
                break;
        }
    }

    /**
     * Starts the Alipay flow with the server's pay string and registers a listener that maps
     * success, cancel and fail to the same delayed handler messages used for the other payment
     * paths, using the order number from this response.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    private void aliPay(MakeOrderBean makeOrderBean) {
        PayHelper.getInstance().AliPay(this, String.valueOf(makeOrderBean.getData().getPay()).trim());
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("支付成功!");
                EventBus.getDefault().post(new BaseEvent<>(190, null));
                Message message = Message.obtain();
                message.what = MSG_FINISH;
                message.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(message, 300);
            }

            @Override
            public void onCancle() {
                ToastUtil.showToast("取消付款!");
                Message messageCanle = Message.obtain();
                messageCanle.what = MSG_ORDER_DETAIL;
                messageCanle.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(messageCanle, 300);
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("支付失败!");
                Message messageFail = Message.obtain();
                messageFail.what = MSG_ORDER_DETAIL;
                messageFail.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(messageFail, 300);
            }
        });
    }

    /**
     * Only passes the model to PayHelper; no listener is set here, unlike the Alipay path.
     */
    private void wxPay(WEXModel wexModel) {
        PayHelper.getInstance().WexPay(wexModel);
    }

    /**
     * 支付方式选择弹窗
     */

    private void showPopup() {
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder()
                .setContext(this)
                .setContentView(R.layout.pop_pay)
                .setwidth(ScreenUtils.getScreenWidth())
                .setheight(ScreenUtils.getScreenHeight() * 2 / 5)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        tvFreeMoney = (TextView) mPopupWindow.getItemView(R.id.tv_freeMoney);
        // useMoney is shown as the available balance text.
        tvFreeMoney.setText("(可用余额¥" + useMoney + "元)");
        mPopupWindow.getItemView(R.id.tv_wechatpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                if (Double.parseDouble(tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim()) == 0) {
                    ToastUtil.showToast("请使用余额支付!");
                    return;
                }
                makeOrder("1");
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getItemView(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                if (Double.parseDouble(tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim()) == 0) {
                    ToastUtil.showToast("请使用余额支付!");
                    return;
                }
                makeOrder("2");
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.getItemView(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 我的零钱弹窗
     */
    private void showPayMoney() {
        final CustomPopupWindow pwdPopupWindow = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.popup_paypwd_mymoney)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setClippingEnabled(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();

        final PasswordWithDialogView pwdView = (PasswordWithDialogView) pwdPopupWindow.getItemView(R.id.pwd_view);
        // tvGoodsName is null until a course row has been bound, so "消费" is used as the fallback
        // title.
        pwdView.setPayGoodsName(tvGoodsName == null ? "消费" : tvGoodsName);
        if (Double.parseDouble(tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim()) == 0) {
            pwdView.setPayMoney("¥ 0.00");
        } else {
            Integer is_admin = (Integer) SPUtils.get(Global.mContext, "IS_ADMIN", 0);
            pwdView.setPayMoney("¥ " + (is_admin == 1 ? 0.00 : tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim()));
        }
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                if (pwdPopupWindow != null) pwdPopupWindow.dismiss();
                makeOrder("4", pwdView.getStrPassword());
            }

            @Override
            public void outfo() {
                if (pwdPopupWindow != null) pwdPopupWindow.dismiss();
            }

            @Override
            public void forgetPwd() {
                ToastUtil.showToast("忘记密码");
            }
        });

        pwdPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        pwdPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 支付密码错误弹窗
     */
    private void showPayError() {
        final CustomPopupWindow errPop = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.popup_pay_error)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar)
                .builder();
        errPop.getItemView(R.id.tv_forgetPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errPop != null) errPop.dismiss();
                startActivity(new Intent(PayActivity.this, IdentifySetPayPwdActivity.class));
            }
        });
        errPop.getItemView(R.id.tv_tryonce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errPop != null) errPop.dismiss();
                showPayMoney();
            }
        });
        errPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        errPop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    /**
     * These values only need to differ from each other, since they are compared against msg.what
     * in the handler.
     */
    private static final int MSG_ORDER_DETAIL = 0x0000F2;
    private static final int MSG_FINISH = 0x0000F1;
    private static final int MSG_UI_REFRESH = 0x0000F3;
    /**
     * Processes the delayed payment-outcome messages and the layout refresh. On success it opens
     * one of two result screens depending on goodsId, posts events 191 and 190, and finishes; on
     * failure or cancel it opens order detail, posts 207, and finishes. msg.obj carries the order
     * number for both outcomes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FINISH://支付成功
                    // goodsId comes from the intent and must be non-null here. Only the ids "103"
                    // and "144" go to PlanPayCompleteActivity; every other id goes to
                    // PayResultActivity with the SKU and college type.
                    if (goodsId.equals("103") || goodsId.equals("144")) {
                        Intent intent = new Intent(PayActivity.this, PlanPayCompleteActivity.class);
                        intent.putExtra("orderno", (String) msg.obj);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                        intent.putExtra("orderno", (String) msg.obj);
                        intent.putExtra("goods_id", goodsId);
                        intent.putExtra("goods_sku_id", skuId);
                        intent.putExtra("parent_college_type", parentCollegeType);
                        startActivity(intent);
                    }
                    EventBus.getDefault().post(new BaseEvent<>(191));
                    EventBus.getDefault().post(new BaseEvent<>(190, parentCollegeType));
                    finish();
                    break;
                case MSG_ORDER_DETAIL://支付失败、取消----》订单详情
                    Intent detailIntent = new Intent(PayActivity.this, OrderDetailActivity.class);
                    detailIntent.putExtra("orderno", (String) msg.obj);
                    detailIntent.putExtra("parent_college_type", parentCollegeType);
                    startActivity(detailIntent);
                    EventBus.getDefault().post(new BaseEvent<>(207));
                    finish();
                    break;
                case MSG_UI_REFRESH:
                    //更新悬浮窗距离顶部的距离
                    getScrollViewLocation();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * getTop is the view's offset inside its parent and is stored as the scrollY target used by
     * the floating bar.
     */
    private void getScrollViewLocation() {
        exchangePurchaseDistance = exchangePurchaseGoodsView.getTop();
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar icon style is set again when returning from any
        // screen this page opened.
        StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), false);

    }

    /**
     * The four state methods below forward to the StatusLayout built in initView, so they may only
     * be called after initView has run.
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

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SelectedChildBean.getInstance().clear();
        handler.removeCallbacksAndMessages(null);
        ImmersionBar.with(this).destroy(); //必须调用该方法，防止内存泄漏
    }

    /**
     * 重写RollScrollView 滑动监听回调方法
     *
     * @param scrollView
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onScrollChange(RollScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (isHaveActivityExchange) {
            if (checkIsVisible(this, exchangePurchaseGoodsBottomView)) {
                exchangePurchasePopup.setVisibility(View.GONE);
            } else {
                exchangePurchasePopup.setVisibility(View.VISIBLE);
            }
        } else {
            exchangePurchasePopup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollBottomListener() {

    }

    @Override
    public void onScrollTopListener() {

    }

    /**
     * 滑动到指定位置
     */
    public void scrollToPosition(int x, int y) {
        ObjectAnimator scrollXAnimator = ObjectAnimator.ofInt(scrollview, "scrollX", x);
        ObjectAnimator scrollYAnimator = ObjectAnimator.ofInt(scrollview, "scrollY", y);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(700);
        animatorSet.playTogether(scrollXAnimator, scrollYAnimator);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * 判断当前view是否已出现在屏幕上
     *
     * @param context (上下文)
     * @param view    （要检测改的view）
     * @return true,出现在屏幕上， false,不在屏幕上。
     */
    public static Boolean checkIsVisible(Context context, View view) {
        int x = getScreenMetrics(context).x;                               //屏幕宽度
        int y = getScreenMetrics(context).y;                               //屏幕高度
        Rect rect = new Rect(0, 0, x, y);
        int[] location = new int[2];
        view.getLocationInWindow(location);                                //组件的x y 坐标
        if (view.getLocalVisibleRect(rect)) {                                //view有可见区域
            return true;                                                    //出现在了屏幕上
        } else {
            return false;
        }
    }

    /**
     * 获取屏幕的宽度和高度
     *
     * @param context
     * @return
     */
    public static Point getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        int h_screen = dm.heightPixels;
        return new Point(w_screen, h_screen);
    }
}
