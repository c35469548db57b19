/*
 * Displays one order, loaded by the order number in the launching intent, and carries out the
 * actions its status allows: paying, cancelling, deleting, confirming receipt, reminding shipment,
 * showing logistics and buying again. initView sets up a scroll listener that fades in the pinned
 * top bar, and builds the loading and retry layout. initData builds both list adapters and asks
 * OrderDetailPresenter for the order. The presenter's replies come back through the
 * IOrderDetailView callbacks, and reqOrderDetail fills every section. Payment runs from makeOrder
 * to reqOrderSign, then to WeChat, Alipay or balance. Each outcome ends in Handler message 241,
 * which opens a result screen and finishes, or 242, which resumes the unpaid-order countdown.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.OnPasswordInputFinish;
import com.belriza.chongdong.pay.PayHelper;
import com.belriza.chongdong.pay.WEXModel;
import com.belriza.chongdong.utils.ConvertUtil;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.StatusBarUtils;
import com.belriza.chongdong.utils.StringUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.DeliverInfoBean;
import com.belriza.chongdong.view.parent.MakeOrderBean;
import com.belriza.chongdong.view.parent.OrderDetailBean;
import com.belriza.chongdong.view.parent.impl.IOrderDetailView;
import com.belriza.chongdong.view.parent.presenter.OrderDetailPresenter;
import com.belriza.chongdong.weight.CustomListView;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.CustomScrollView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.belriza.chongdong.weight.PasswordWithDialogView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 订单详情
 */
public class OrderDetailActivity extends BaseDataActivity<IOrderDetailView, OrderDetailPresenter> implements IOrderDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_orderdetail_address)
    TextView tvOrderdetailAddress;
    @BindView(R.id.tv_orderdetail_price)
    TextView tvOrderdetailPrice;
    @BindView(R.id.tv_orderdetail_deliverPrice)
    TextView tvOrderdetailDeliverPrice;
    @BindView(R.id.tv_orderdetail_coupon)
    TextView tvOrderdetailCoupon;
    @BindView(R.id.tv_orderdetail_deductionPrice)
    TextView tvOrderdetailDeductionPrice;
    @BindView(R.id.tv_orderdetail_pricePromote)
    TextView tvPricePromote;
    @BindView(R.id.tv_orderdetail_finalprice)
    TextView tvOrderdetailFinalprice;
    @BindView(R.id.tv_orderdetail_amountprice)
    TextView tvOrderdetailAmountPrice;
    @BindView(R.id.tv_orderdetail_code)
    TextView tvOrderdetailCode;
    @BindView(R.id.tv_orderdetail_postTime)
    TextView tvOrderdetailPostTime;
    @BindView(R.id.tv_orderdetail_paytype)
    TextView tvOrderdetailPaytype;
    @BindView(R.id.tv_orderdetail_payprice)
    TextView tvOrderdetailPayprice;
    @BindView(R.id.view_orderdetail)
    View viewOrderDetail;
    @BindView(R.id.view_topbar_orderdetail)
    View viewTopbarOrderdetail;

    @BindView(R.id.scrollview)
    CustomScrollView scrollview;
    @BindView(R.id.iv_topbar_back)
    ImageView ivTopbarBack;

    /**
     * Bottom action bars, one per order status. reqOrderDetail makes the matching one visible:
     * wait-pay for 1, deliver for 2, wait-receive for 3, complete for 4 and 9, and cancel for 5
     * and 8.
     */
    @BindView(R.id.layout_order_waitReceive)
    RelativeLayout layoutOrderWaitReceive;
    @BindView(R.id.layout_order_waitPay)
    RelativeLayout layoutOrderWaitPay;
    @BindView(R.id.layout_order_deliverGoods)
    LinearLayout layoutOrderDeliverGoods;
    @BindView(R.id.layout_order_cancle)
    RelativeLayout layoutOrderCancle;
    @BindView(R.id.layout_order_complete)
    RelativeLayout layoutOrderComplete;

    @BindView(R.id.tv_order_moreCourse)
    TextView tvOrderMoreCourse;
    @BindView(R.id.tv_order_recommmendGoods)
    TextView tvOrderRecommmendGoods;
    @BindView(R.id.tv_order_repurchase)
    TextView tvOrderRepurchase;
    @BindView(R.id.tv_order_operation)
    TextView tvOrderOperation;
    @BindView(R.id.tv_order_evaluation)
    TextView tvOrderEvaluation;

    /**
     * Pay time and finish time block, made visible only for statuses 4 and 9.
     */
    @BindView(R.id.layout_orderdetail_complete)
    LinearLayout layoutOrderdetailComplete;
    @BindView(R.id.tv_orderdetail_paytime)
    TextView tvOrderdetailPaytime;
    @BindView(R.id.tv_orderdetail_completetime)
    TextView tvOrderdetailCompletetime;

    /**
     * Receiver block, shown only when express_status is not 0 and the name, mobile and province
     * are all non-empty.
     */
    @BindView(R.id.layout_receicerInfo)
    RelativeLayout layoutReceicerInfo;
    @BindView(R.id.tv_orderdetail_phone)
    TextView tvOrderdetailPhone;
    @BindView(R.id.tv_orderdetail_name)
    TextView tvOrderdetailName;
    @BindView(R.id.tv_orderdetail_copyCode)
    TextView tvOrderdetailCopyCode;

    @BindView(R.id.layout_gifts)
    LinearLayout layoutGifts;
    @BindView(R.id.lv_order_goods)
    CustomListView customListView;
    @BindView(R.id.lv_orderdetail_gifts)
    CustomListView lvOrderdetailGifts;
    @BindView(R.id.tv_order_kefu)
    TextView tvOrderKefu;
    @BindView(R.id.tv_order_verify)
    TextView tvOrderVerify;
    @BindView(R.id.tv_order_cancle)
    TextView tvOrderCancle;
    @BindView(R.id.tv_order_delete)
    TextView tvOrderDelete;
    @BindView(R.id.tv_order_look)
    TextView tvOrderLook;
    @BindView(R.id.tv_order_goPay)
    TextView tvOrderGoPay;
    /**
     * Coin, diamond and award amounts; reqOrderDetail shows each row only when its parsed amount
     * is above zero.
     */
    @BindView(R.id.tv_orderdetail_coins)
    TextView tvAmountCoins;
    @BindView(R.id.tv_orderdetail_diamonds)
    TextView tvAmountDiamonds;
    @BindView(R.id.tv_orderdetail_award)
    TextView tvAmountAward;
    @BindView(R.id.ll_orderdetail_coins)
    LinearLayout llCoins;
    @BindView(R.id.ll_orderdetail_diamonds)
    LinearLayout llDiamonds;
    @BindView(R.id.ll_orderdetail_award)
    LinearLayout llAward;
    @BindView(R.id.layout_container)
    RelativeLayout layoutContainer;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;


    @BindView(R.id.layout_topbar_view)
    LinearLayout layoutTopbarView;
    /**
     * The pinned top bar, whose background and title alpha follow the scroll position.
     * layoutTopbarView is the plain bar; it is shown on a null detail reply and hidden after a
     * successful load.
     */
    @BindView(R.id.layout_topbar_stick_view)
    LinearLayout layoutTopbarStickView;

    @BindView(R.id.layout_course_discount)
    LinearLayout layoutCourseDiscount;
    @BindView(R.id.tv_orderdetail_course_discount)
    TextView tvCourseDiscount;
    @BindView(R.id.tv_line)
    View vLine;

    /**
     * Backing lists handed to the two adapters in initData. reqOrderDetail clears and refills
     * these same instances and then calls notifyDataSetChanged, instead of assigning new lists.
     */
    private List<OrderDetailBean.DataBean.GoodsInfoBean> goodsInfoBeans;
    private List<OrderDetailBean.DataBean.GiftDataBean> giftListBeans;
    private CommonAdapter<OrderDetailBean.DataBean.GoodsInfoBean> commonAdapter;
    private CommonAdapter<OrderDetailBean.DataBean.GiftDataBean> giftCommonAdapter;
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Set by reqOrderDetail only for statuses 1, 4, 9 and 5 (status 8 is stored as 5). Statuses 2
     * and 3 leave the previous value, which starts at 0. The tv_order_operation click reads it to
     * choose between paying, dialing and browsing courses.
     */
    private int orderStatus;
    /**
     * Milliseconds left until the unpaid order closes, computed as close_time minus the server's
     * current_time. Each 242 message lowers it by 1000.
     */
    private long countdownTime;
    private String timefromServer;
    private String chaoshitime;
    private String orderno;
    private int parentCollegeType;
    private TextView tvFreeMoney;
    /**
     * Balance text shown in the payment popup; this class never reassigns it.
     */
    private String useMoney = "0.00";
    /**
     * Payment type from the last makeOrder call ("1", "2" or "4"). reqOrderSign reads it to pick
     * the payment path.
     */
    private String type;
    private String skuId;
    /**
     * Order number from the last successful sign reply. It is attached to the messages posted when
     * the WeChat result event 254 arrives.
     */
    private String orderNumber;
    /**
     * Name of the last goods row bound by the adapter. It is used as the item name in the password
     * popup.
     */
    private String tvGoodsName;
    /**
     * Id of the first goods item, as a string. Message 241 compares it to choose between the two
     * result screens, and passes it on.
     */
    private String goodsId;
    /**
     * Built in initView around layoutContainer. initData and the retry callback both use it, so
     * initView has to run before initData.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    /**
     * The last successful detail reply. The click handlers, makeOrder and cancleOrder all read it,
     * so they expect a load to have succeeded first.
     */
    private OrderDetailBean orderDetailBean;

    /**
     * Current alpha of the pinned top bar, from 0 (transparent) to 255 (opaque). It is kept
     * between scroll events.
     */
    int mAlpha = 0;

    /**
     * The presenter is kept in a field as well as returned, because this activity calls it
     * directly for every request.
     */
    @Override
    public OrderDetailPresenter initPresenter() {
        orderDetailPresenter = new OrderDetailPresenter(this);
        return orderDetailPresenter;
    }

    @Override
    public void initView() {
        setStatusBar(viewOrderDetail, R.color.white);
        setStatusBar(viewTopbarOrderdetail, R.color.transparent);
        // Starts the pinned bar fully transparent, matching the initial mAlpha of 0.
        setViewBackgroundAlpha(layoutTopbarStickView, mAlpha);
        layoutContainer.setBackgroundColor(getResources().getColor(R.color.white));
        layoutBottom.setBackgroundColor(getResources().getColor(R.color.white));
        layoutTopbarView.setBackgroundColor(getResources().getColor(R.color.white));

        // Makes the status bar transparent so the header draws under it; onDestroy releases this
        // with destroy().
        ImmersionBar.with(this)
                .transparentStatusBar()
                .init();

        scrollview.setScrollViewListener(new CustomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int y, int oldx, int oldy) {
                // y_limit is the pinned bar height minus 15dp converted to pixels, while scrollY
                // is compared with a raw 15. Example: a 200px bar at density 3 gives y_limit = 200
                // - 45 = 155. A scrollY of 85 then gives (85 - 15) * 255 / (155 - 15) = 127.
                int y_limit = layoutTopbarStickView.getHeight() - DensityUtil.dip2px(Global.mContext, 15);
                if (scrollView.getScrollY() <= 15) {
                    // 透明度最低为0
                    mAlpha = 0;
                } else if (scrollView.getScrollY() > y_limit) {
                    // 透明度最高为255
                    mAlpha = 255;
                } else {
                    // This branch runs only when 15 < scrollY <= y_limit. So y_limit - 15 is
                    // positive, the division is never by zero, and the integer result stays within
                    // 0..255.
                    mAlpha = ((scrollView.getScrollY() - 15) * 255 / (y_limit - 15));
                    LogUtils.e("mAlpha", "mAlpha:" + mAlpha);
                }
                // At 0 the bar is clear over the header: light-status-bar mode is off, the white
                // back arrow is used and the divider is hidden. At 255 the bar is opaque: light
                // mode is on, the black arrow is used and the divider shows. In between, only the
                // alpha changes and the divider stays hidden.
                if (mAlpha <= 0) {
                    setViewBackgroundAlpha(layoutTopbarStickView, 0);
                    StatusBarUtils.setAndroidNativeLightStatusBar(OrderDetailActivity.this, false);
                    ivTopbarBack.setImageResource(R.mipmap.icon_back_white);
                    vLine.setVisibility(View.GONE);
                } else if (mAlpha >= 255) {
                    setViewBackgroundAlpha(layoutTopbarStickView, 255);
                    StatusBarUtils.setAndroidNativeLightStatusBar(OrderDetailActivity.this, true);
                    ivTopbarBack.setImageResource(R.mipmap.icon_back_black);
                    vLine.setVisibility(View.VISIBLE);

                } else {
                    setViewBackgroundAlpha(layoutTopbarStickView, mAlpha);
                    vLine.setVisibility(View.GONE);

                }
            }

        });

        // Retry switches to the loading state and sends the detail request again with the same
        // orderno.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                statusLayout.showLoading();
                Map<String, String> map = new HashMap<>();
                map.put("orderno", orderno);
                orderDetailPresenter.reqOrderDetail(map);

            }
        });
        // StatusLayout wraps layoutContainer, with statusView as the non-content view for its
        // loading, retry and empty states.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetail;
    }

    @Override
    public void initData() {
        tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
        // orderno is the key for every detail request. parent_college_type defaults to 0 and is
        // later passed to the result screen and to event 190.
        orderno = getIntent().getStringExtra("orderno");
        parentCollegeType = getIntent().getIntExtra("parent_college_type", 0);

        goodsInfoBeans = new ArrayList<>();
        // Each goods row shows the name, the price with the currency prefix and the option names.
        // An empty cover string shows the "none" placeholder instead of loading a URL.
        commonAdapter = new CommonAdapter<OrderDetailBean.DataBean.GoodsInfoBean>(this, goodsInfoBeans, R.layout.item_goods_order) {
            @Override
            protected void convertView(View view, OrderDetailBean.DataBean.GoodsInfoBean goodsIntoBean, int position) {
                ImageView ivCourseImage = (ImageView) view.findViewById(R.id.iv_order_courseImag);
                TextView tvCourseName = (TextView) view.findViewById(R.id.tv_order_courseName);
                TextView tvCoursePrice = (TextView) view.findViewById(R.id.tv_order_coursePrice);
                TextView tvGoodsArr = (TextView) view.findViewById(R.id.tv_orderdetail_goodsArr);
                tvCourseName.setText(goodsIntoBean.getName());
                tvCoursePrice.setText(StringUtils.getRMB(true) + goodsIntoBean.getPrice());
                tvCoursePrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvGoodsArr.setText(goodsIntoBean.getOption_names());
                // Overwritten for every row bound, so after layout it holds the name of the last
                // row bound.
                tvGoodsName = goodsIntoBean.getName();
                if ("".equals(goodsIntoBean.getCover_mobile())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseImage, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseImage, goodsIntoBean.getCover_mobile(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
            }
        };
        customListView.setAdapter(commonAdapter);

        giftListBeans = new ArrayList<>();
        // Gift rows use a separate layout and list. Tapping a row opens either a course detail or
        // a web page for the gift.
        giftCommonAdapter = new CommonAdapter<OrderDetailBean.DataBean.GiftDataBean>(this, giftListBeans, R.layout.item_goods_gift) {
            @Override
            protected void convertView(View view, OrderDetailBean.DataBean.GiftDataBean giftGoodsIntoBean, int position) {
                ImageView ivCourseImage = (ImageView) view.findViewById(R.id.iv_order_courseImag);
                TextView tvCourseName = (TextView) view.findViewById(R.id.tv_order_courseName);
                TextView tvCoursePrice = (TextView) view.findViewById(R.id.tv_order_coursePrice);
                TextView tvGoodsArr = (TextView) view.findViewById(R.id.tv_orderdetail_goodsArr);
                RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.layout_gifts);
                tvCourseName.setText(giftGoodsIntoBean.getName());
                // Gift rows hide the price. The option line is hidden only when its text is
                // exactly the empty string.
                tvCoursePrice.setVisibility(View.GONE);
                tvGoodsArr.setText(giftGoodsIntoBean.getOption_names());
                if ("".equals(giftGoodsIntoBean.getOption_names())) {
                    tvGoodsArr.setVisibility(View.GONE);
                }
                if ("".equals(giftGoodsIntoBean.getGallery())) {
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseImage, R.mipmap.icon_loading_none_1x1);
                } else {
                    ImageLoadUtils.loadImage(Global.mContext, ivCourseImage, giftGoodsIntoBean.getGallery(), R.mipmap.icon_loading_1x1, R.mipmap.icon_loading_error_1x1, false);
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // is_course 1 opens the course detail by id and name. 0 opens
                        // X5WebviewActivity with id "27" and the gift id as shop_id. Any other
                        // value does nothing.
                        if (giftGoodsIntoBean.getIs_course() == 1) {
                            CourseDetailActivity.startCourseDetailActivity(getActivity(), "" + giftGoodsIntoBean.getId(), giftGoodsIntoBean.getName());
                        } else if (giftGoodsIntoBean.getIs_course() == 0) {
                            Intent intent = new Intent(OrderDetailActivity.this, X5WebviewActivity.class);
                            intent.putExtra("id", "27");
                            intent.putExtra("shop_id", "" + giftGoodsIntoBean.getId());
                            startActivity(intent);
                        }
                    }
                });

            }
        };
        lvOrderdetailGifts.setAdapter(giftCommonAdapter);
        // The loading state is shown before the first request, so content stays hidden until
        // reqOrderDetail calls showContent.
        statusLayout.showLoading();
        reqOrderDetail();//订单详情
    }

    /**
     * 请求订单详情
     */
    private void reqOrderDetail() {
        // The reply arrives later, in the reqOrderDetail(OrderDetailBean) callback.
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderno);
        orderDetailPresenter.reqOrderDetail(map);
    }


    /**
     * 取消订单
     */
    private void cancleOrder() {
        // Sends status "5" with the order number to the same operation request used for confirm
        // ("4") and delete ("6"). The reply goes to reqOrderOperation, which closes this screen.
        Map<String, String> map = new HashMap<>();
        map.put("status", "5");
        map.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
        orderDetailPresenter.reqOrderOperation(map);
    }

    @OnClick({R.id.iv_back, R.id.iv_topbar_back, R.id.tv_order_delete, R.id.tv_order_cancle, R.id.tv_order_verify, R.id.tv_order_kefu, R.id.tv_order_moreCourse, R.id.tv_order_recommmendGoods, R.id.tv_order_repurchase, R.id.tv_order_operation, R.id.tv_order_goPay, R.id.tv_orderdetail_copyCode, R.id.tv_order_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_topbar_back:
                finish();
                break;
            //物流信息
            case R.id.tv_order_look:
                // With express_status 0 only a toast is shown. Otherwise the logistics reply
                // arrives in reqDeliverInfo.
                if (orderDetailBean.getData().getBase_info().getExpress_status() == 0) {
                    ToastUtil.showToast("暂时没有物流信息");
                } else {
                    orderDetailPresenter.reqDeliverInfo(orderno);
                }

                break;
            //立即支付
            case R.id.tv_order_goPay:
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                // When order_state is 1, payment is not started. The server's message is shown and
                // the order is cancelled instead, which also closes this screen through
                // reqOrderOperation.
                if (orderDetailBean.getData().getOrder_situation().getOrder_state() == 1) {
                    ToastUtil.showToast(orderDetailBean.getData().getOrder_situation().getOrder_msg());
                    startLoading();
                    cancleOrder();
                    return;
                }

                // The final price is read back from its label by removing "¥", so the label must
                // hold a plain number after that. A zero total ("¥0.00" parses to 0.0) skips the
                // method choice. It opens the balance password popup, or first the pay-password
                // setup screen when isSetPayPwd() returns 0. Any other total opens the
                // WeChat/Alipay popup.
                if (Float.parseFloat(tvOrderdetailFinalprice.getText().toString().replaceAll("¥", "").trim()) == 0) {
                    if (isSetPayPwd() == 0) {
                        startActivity(new Intent(this, IdentifySetPayPwdActivity.class));
                    } else {
                        showPayMoney();
                    }
                } else {
                    //弹出支付方式选择
                    showPopup();
                }

                break;
            //复制订单号码
            case R.id.tv_orderdetail_copyCode:
                // Copies the order number as it is shown in its label.
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                manager.setText(tvOrderdetailCode.getText().toString().trim());
                ToastUtil.showToast("订单号码已复制");
                break;
            //拨打客服电话
            case R.id.tv_order_kefu:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.text_service_phone))));
                break;
            //确认收货
            case R.id.tv_order_verify:
                // The confirm dialogs are five sixths of the screen width, computed with integer
                // division: 1080 / 6 * 5 = 900. The first listener only closes the dialog. The
                // second checks the network, then sends status "4".
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER, getResources().getString(R.string.text_tips_order_receive), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                            return;
                        }
                        startLoading();
                        Map<String, String> map = new HashMap<>();
                        map.put("status", "4");
                        map.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
                        orderDetailPresenter.reqOrderOperation(map);
                    }
                });
                break;
            //取消订单
            case R.id.tv_order_cancle:
                // Confirming runs cancleOrder after the same network check. The loading indicator
                // stays on until reqOrderOperation stops it.
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER, getResources().getString(R.string.text_tips_order_cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                            return;
                        }
                        startLoading();
                        cancleOrder();
                    }
                });
                break;
            //删除订单
            case R.id.tv_order_delete:
                // Confirming sends status "6". Like the other operations, the reply finishes this
                // activity.
                showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT, R.style.popup_anim_style, getWindow().getDecorView(), Gravity.CENTER, getResources().getString(R.string.text_tips_order_delete), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closePopup();
                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                            return;
                        }
                        startLoading();
                        Map<String, String> map = new HashMap<>();
                        map.put("status", "6");
                        map.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
                        orderDetailPresenter.reqOrderOperation(map);
                    }
                });
                break;
            //再次购买
            case R.id.tv_order_repurchase:
                // Buying again uses only the first goods item: its id and goods_course_id become
                // the PayActivity extras.
                Intent intent1 = new Intent(OrderDetailActivity.this, PayActivity.class);
                intent1.putExtra("goods_id", "" + orderDetailBean.getData().getGoods_info().get(0).getId());
                intent1.putExtra("goods_sku_id", "" + orderDetailBean.getData().getGoods_info().get(0).getGoods_course_id());
                startActivity(intent1);
                break;
            //提醒发货
            case R.id.tv_order_recommmendGoods:
                // The reply only shows the server's message, in reqRemind; no loading indicator is
                // started for this request.
                Map<String, String> map1 = new HashMap<>();
                map1.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
                orderDetailPresenter.reqRemind(map1);
                break;
            //更多课程
            case R.id.tv_order_moreCourse:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.putExtra("flag", "1");
                startActivity(intent2);
                break;
            //订单操作：支付、联系客服或更多课程
            case R.id.tv_order_operation:
                // Unlike tv_order_goPay, status 1 opens the payment popup directly, without the
                // network, order_state or zero-total checks. Statuses 4 and 9 dial the service
                // number. Status 5, which is also stored for status 8, opens MainActivity with
                // flag "1". Any other value does nothing.
                if (orderStatus == 1) {
                    showPopup();
                } else if (orderStatus == 4 || orderStatus == 9) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.text_service_phone))));
                } else if (orderStatus == 5) {
                    Intent intent3 = new Intent(this, MainActivity.class);
                    intent3.putExtra("flag", "1");
                    startActivity(intent3);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 请求支付组件订单
     *
     * @param type 支付类型（1：微信，2：支付宝）
     */
    private void makeOrder(String type) {
        // Stores type for reqOrderSign, then asks for a payment sign for this order. reqOrderSign
        // stops the loading indicator.
        this.type = type;
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
        map.put("pay_type", type);
        startLoading();
        orderDetailPresenter.reqOrderSign(map);
    }

    /**
     * 请求支付订单（带支付密码）
     *
     * @param type 支付类型（4：余额）
     */
    private void makeOrder(String type, String pwd) {
        // Same request as makeOrder(String) plus pay_password. It is used for balance payment
        // ("4") from the password popup.
        this.type = type;
        Map<String, String> map = new HashMap<>();
        map.put("orderno", orderDetailBean.getData().getBase_info().getOrderno());
        map.put("pay_type", type);
        map.put("pay_password", pwd);
        startLoading();
        orderDetailPresenter.reqOrderSign(map);
    }

    /**
     * 订单详情回调
     *
     * @param orderDetailBean
     */
    @Override
    public void reqOrderDetail(OrderDetailBean orderDetailBean) {
        // A null reply shows retry, the plain top bar and light-status-bar mode. A non-zero code
        // shows retry only, leaving the top bar as it was.
        if (orderDetailBean == null) {
            statusLayout.showRetry();
            layoutTopbarView.setVisibility(View.VISIBLE);
            StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
            return;
        } else if (orderDetailBean.getCode() != 0) {
            statusLayout.showRetry();
            return;
        }
        // On success the plain bar is hidden and light mode is turned off, matching the
        // transparent pinned bar at the top of the scroll.
        layoutTopbarView.setVisibility(View.GONE);
        StatusBarUtils.setAndroidNativeLightStatusBar(this, false);
        this.orderDetailBean = orderDetailBean;
        if (orderDetailBean.getData().getGift_data().size() == 0) {
            layoutGifts.setVisibility(View.GONE);
        } else {
            layoutGifts.setVisibility(View.VISIBLE);
        }
        // get(0) expects goods_info to hold at least one entry. Its id is what message 241 later
        // uses to choose the result screen.
        goodsId = "" + orderDetailBean.getData().getGoods_info().get(0).getId();
        goodsInfoBeans.clear();
        goodsInfoBeans.addAll(orderDetailBean.getData().getGoods_info());
        commonAdapter.notifyDataSetChanged();

        giftListBeans.clear();
        giftListBeans.addAll(orderDetailBean.getData().getGift_data());
        giftCommonAdapter.notifyDataSetChanged();

        // Only statuses 1, 2, 3, 4, 5, 8 and 9 change the header and bottom bars. Any other value
        // leaves them as they were.
        switch (orderDetailBean.getData().getBase_info().getStatus()) {
            case 1:
                orderStatus = 1;
                ivOrderStatus.setImageResource(R.mipmap.icon_waitpay);
                tvOrderStatus.setText("待支付");
                layoutOrderWaitPay.setVisibility(View.VISIBLE);
                tvOrderOperation.setText("立即支付");
                // Both time strings must parse with dateFormatYMDHMS. For example, current_time
                // 10:00:00 and close_time 10:30:00 give 1,800,000 ms. sendEmptyMessage starts the
                // 242 chain with no delay.
                chaoshitime = orderDetailBean.getData().getBase_info().getClose_time();
                timefromServer = orderDetailBean.getData().getBase_info().getCurrent_time();
                Date date = TimeUtil.getDateByFormat(timefromServer, TimeUtil.dateFormatYMDHMS);
                Date endTime = TimeUtil.getDateByFormat(chaoshitime, TimeUtil.dateFormatYMDHMS);
                countdownTime = endTime.getTime() - date.getTime();
                handler.sendEmptyMessage(242);
                break;
            case 2:
                ivOrderStatus.setImageResource(R.mipmap.iv_orderdetail_waitdeliver);
                tvOrderStatus.setText("等待发货");
                tvOrderTime.setVisibility(View.GONE);
                layoutOrderDeliverGoods.setVisibility(View.VISIBLE);
                break;
            case 3:
                ivOrderStatus.setImageResource(R.mipmap.iv_orderdetail_waitreceive);
                tvOrderStatus.setText("等待收货");
                tvOrderTime.setVisibility(View.GONE);
                layoutOrderWaitReceive.setVisibility(View.VISIBLE);
                break;
            case 4:
                orderStatus = 4;
                ivOrderStatus.setImageResource(R.mipmap.icon_pay_complete);
                tvOrderStatus.setText("已完成");
                layoutOrderdetailComplete.setVisibility(View.VISIBLE);
                tvOrderOperation.setText("联系客服");
                layoutOrderComplete.setVisibility(View.VISIBLE);
                tvOrderTime.setText("感谢您选择虫洞-在家的幼儿园，孩子更好的陪伴。");
                tvOrderdetailPaytime.setText(orderDetailBean.getData().getBase_info().getPay_time());
                tvOrderdetailCompletetime.setText(orderDetailBean.getData().getBase_info().getFinish_time());

                break;
            case 5:
            // Status 8 is shown exactly like 5. orderStatus is stored as 5, so the operation
            // button opens more courses.
            case 8:
                orderStatus = 5;
                ivOrderStatus.setImageResource(R.mipmap.icon_pay_cnacle);
                tvOrderStatus.setText("已关闭");
                tvOrderOperation.setText("更多课程");
                tvOrderTime.setText("");
                layoutOrderWaitPay.setVisibility(View.GONE);
                layoutOrderCancle.setVisibility(View.VISIBLE);
                break;
            case 9:
                orderStatus = 9;
                ivOrderStatus.setImageResource(R.mipmap.icon_pay_complete);
                tvOrderStatus.setText("已评论");
                layoutOrderdetailComplete.setVisibility(View.VISIBLE);
                tvOrderOperation.setText("联系客服");
                layoutOrderComplete.setVisibility(View.VISIBLE);
                tvOrderTime.setText("感谢您选择虫洞-在家的幼儿园，孩子更好的陪伴。");
                tvOrderdetailPaytime.setText(orderDetailBean.getData().getBase_info().getPay_time());
                tvOrderdetailCompletetime.setText(orderDetailBean.getData().getBase_info().getFinish_time());

                break;

        }

        // skuId is taken from the first goods item only when the list is non-empty. Message 241
        // passes it to the result screen.
        if (orderDetailBean.getData().getGoods_info().size() > 0) {
            skuId = "" + orderDetailBean.getData().getGoods_info().get(0).getGoods_course_id();
        }
        //地址信息
        if (orderDetailBean.getData().getBase_info().getExpress_status() == 0) {
            // Without express data, both the receiver block and the logistics button are hidden.
            layoutReceicerInfo.setVisibility(View.GONE);
            tvOrderLook.setVisibility(View.GONE);
        } else {
            tvOrderLook.setVisibility(View.VISIBLE);
            // The receiver block needs the name, mobile and province all non-empty. City, district
            // and address are appended to the address without checks.
            if (!TextUtils.isEmpty(orderDetailBean.getData().getAddress_info().getName())
                    && !TextUtils.isEmpty(orderDetailBean.getData().getAddress_info().getMobile())
                    && !TextUtils.isEmpty(orderDetailBean.getData().getAddress_info().getProvince())) {
                layoutReceicerInfo.setVisibility(View.VISIBLE);
                tvOrderdetailName.setText(orderDetailBean.getData().getAddress_info().getName());
                tvOrderdetailPhone.setText(orderDetailBean.getData().getAddress_info().getMobile());
                tvOrderdetailAddress.setText("地址:" + orderDetailBean.getData().getAddress_info().getProvince()
                        + orderDetailBean.getData().getAddress_info().getCity()
                        + orderDetailBean.getData().getAddress_info().getDistrict()
                        + orderDetailBean.getData().getAddress_info().getAddress());
            } else {
                layoutReceicerInfo.setVisibility(View.GONE);
            }
        }

        // These amounts are parsed to doubles only for the discount arithmetic below. The price,
        // total, freight and final labels use the raw strings.
        double amountPrice = ConvertUtil.convertToDouble(orderDetailBean.getData().getBase_info().getAmount_price(), 0);
        double amountPromote = ConvertUtil.convertToDouble(orderDetailBean.getData().getBase_info().getAmount_promote(), 0);
        double amountDistribution = ConvertUtil.convertToDouble(orderDetailBean.getData().getBase_info().getAmount_distribution(), 0);
        double amountCoupon = ConvertUtil.convertToDouble("" + orderDetailBean.getData().getBase_info().getAmount_coupon(), 0);
        tvOrderdetailPrice.setText(StringUtils.getRMB(true) + orderDetailBean.getData().getBase_info().getAmount_price());
        tvOrderdetailAmountPrice.setText(StringUtils.getRMB(true) + orderDetailBean.getData().getBase_info().getAmount_should());
        tvOrderdetailDeliverPrice.setText(StringUtils.getRMB(true) + orderDetailBean.getData().getBase_info().getAmount_freightfee());
        tvOrderdetailFinalprice.setText(StringUtils.getRMB(true) + orderDetailBean.getData().getBase_info().getAmount());
        // With a promotion, the promotion line shows price minus promote and the deduction line
        // shows promote minus distribution. For example, price 100, promote 80 and distribution 70
        // give 20.00 and 10.00. Without a promotion, the deduction is price minus distribution:
        // 100 and 90 give 10.00. A zero distribution shows 0.00 in both cases.
        if (amountPromote > 0) {
            tvPricePromote.setText(StringUtils.getRMB(false) + String.format("%.2f", amountPrice - amountPromote));
            if (amountDistribution > 0) {
                tvOrderdetailDeductionPrice.setText(StringUtils.getRMB(false) + String.format("%.2f", amountPromote - amountDistribution));
            } else {
                tvOrderdetailDeductionPrice.setText(StringUtils.getRMB(true) + String.format("%.2f", 0.00));
            }
        } else {
            tvPricePromote.setText(StringUtils.getRMB(true) + String.format("%.2f", 0.00));
            if (amountDistribution > 0) {
                tvOrderdetailDeductionPrice.setText(StringUtils.getRMB(false) + String.format("%.2f", amountPrice - amountDistribution));
            } else {
                tvOrderdetailDeductionPrice.setText(StringUtils.getRMB(true) + String.format("%.2f", 0.00));
            }
        }
        tvOrderdetailCoupon.setText(StringUtils.getRMB(false) + String.format("%.2f", amountCoupon));
        tvOrderdetailCode.setText(orderDetailBean.getData().getBase_info().getOrderno());
        tvOrderdetailPostTime.setText(orderDetailBean.getData().getBase_info().getCreated_at());
        tvOrderdetailPaytype.setText(orderDetailBean.getData().getBase_info().getPay_type_name());
        // These three amounts are parsed with Double.parseDouble, so each field must hold a
        // numeric string. Each row appears only when its amount is above zero.
        if (Double.parseDouble(orderDetailBean.getData().getBase_info().getAmount_coin()) > 0) {
            llCoins.setVisibility(View.VISIBLE);
            tvAmountCoins.setText(StringUtils.getRMB(false) + orderDetailBean.getData().getBase_info().getAmount_coin());
        } else {
            llCoins.setVisibility(View.GONE);
        }

        if (Double.parseDouble(orderDetailBean.getData().getBase_info().getAmount_diamond()) > 0) {
            llDiamonds.setVisibility(View.VISIBLE);
            tvAmountDiamonds.setText(StringUtils.getRMB(false) + orderDetailBean.getData().getBase_info().getAmount_diamond());
        } else {
            llDiamonds.setVisibility(View.GONE);
        }

        if (Double.parseDouble(orderDetailBean.getData().getBase_info().getAmount_award()) > 0) {
            llAward.setVisibility(View.VISIBLE);
            tvAmountAward.setText(StringUtils.getRMB(false) + orderDetailBean.getData().getBase_info().getAmount_award());
        } else {
            llAward.setVisibility(View.GONE);
        }

        // The paid amount shows the same amount field as the final price line.
        tvOrderdetailPayprice.setText(StringUtils.getRMB(true) + orderDetailBean.getData().getBase_info().getAmount());

        //课程优惠减免
        if (ConvertUtil.convertToDouble(orderDetailBean.getData().getBase_info().getAmount_refund(), 0) == 0) {
            layoutCourseDiscount.setVisibility(View.GONE);
        } else {
            // The course discount row appears only when amount_refund converts to a non-zero
            // value.
            layoutCourseDiscount.setVisibility(View.VISIBLE);
            tvCourseDiscount.setText(StringUtils.getRMB(false) + orderDetailBean.getData().getBase_info().getAmount_refund());
        }
        // Content is shown only on this success path; both failure branches return earlier with
        // retry.
        statusLayout.showContent();
    }


    /**
     * 提醒发货回调
     *
     * @param baseBean
     */
    @Override
    public void reqRemind(BaseBean baseBean) {
        // A null reply is ignored. Otherwise the server message is shown, whatever its code.
        if (baseBean == null) {
            return;
        }
        ToastUtil.showToast(baseBean.getMsg());
    }

    /**
     * 订单操作回调
     *
     * @param baseBean
     */
    @Override
    public void reqOrderOperation(BaseBean baseBean) {
        // Loading stops first, so it is cleared even on a null reply. Any non-null reply, whatever
        // its code, posts event 189, shows the message and closes the screen.
        stopLoading();
        if (baseBean == null) {
            return;
        }
        EventBus.getDefault().post(new BaseEvent<>(189, null));
        ToastUtil.showToast(baseBean.getMsg());
        finish();
    }

    /**
     * 请求支付组件订单回调
     *
     * @param makeOrderBean
     */
    @Override
    public void reqOrderSign(final MakeOrderBean makeOrderBean) {
        // Code 0 dispatches on the type stored by makeOrder. Code 8 opens the wrong-password
        // popup. Any other code shows the server message.
        stopLoading();
        if (makeOrderBean == null) {
            return;
        }
        switch (makeOrderBean.getCode()) {
            case 0:
                orderNumber = makeOrderBean.getData().getOrderno();
                if (type.equals("1")) {
                    // WeChat uses the first wx_pay entry. Its result comes back as EventBus event
                    // 254, handled in onMsgReceiver with orderNumber.
                    WEXModel weModel = new WEXModel("WX_APP_ID", "WX_PARTNER_ID",
                            makeOrderBean.getData().getWx_pay().get(0).getPrepayId(), makeOrderBean.getData().getWx_pay().get(0).getNonceStr(),
                            makeOrderBean.getData().getWx_pay().get(0).getSign(), makeOrderBean.getData().getWx_pay().get(0).getTimeStamp());
                    wxPay(weModel);
                } else if (type.equals("2")) {
                    aliPay(makeOrderBean);
                } else if (type.equals("4")) {
                    ToastUtil.showToast("支付成功!");
                    EventBus.getDefault().post(new BaseEvent<>(190, null));
                    Message msg = Message.obtain();
                    msg.what = 241;
                    msg.obj = makeOrderBean.getData().getOrderno();
                    handler.sendMessageDelayed(msg, 300);
                }

                break;
            case 8:
                //密码错误
                showPayError();
                break;
            default:
                //其他错误为提示框
                ToastUtil.showToast(makeOrderBean.getMsg());
                break;
        }
    }

    /**
     * 物流信息
     *
     * @param deliverInfoBean
     */
    @Override
    public void reqDeliverInfo(DeliverInfoBean deliverInfoBean) {
        // Returns without a popup when the reply, its data or its express list is missing or
        // empty. Otherwise only the first express entry is shown.
        if (deliverInfoBean == null || deliverInfoBean.getData() == null || deliverInfoBean.getData().getExpress_list() == null || deliverInfoBean.getData().getExpress_list().size() <= 0) {
            return;
        }
        final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.pop_express_info).setwidth(ScreenUtils.getScreenWidth())
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar).builder();
        TextView companyNameView = (TextView) popupWindow.getItemView(R.id.tv_deliver_comanyName);
        TextView codeView = (TextView) popupWindow.getItemView(R.id.tv_deliver_code);
        TextView cancelView = (TextView) popupWindow.getItemView(R.id.tv_cancle);
        TextView copyView = (TextView) popupWindow.getItemView(R.id.tv_copyCode);
        companyNameView.setText(deliverInfoBean.getData().getExpress_list().get(0).getExpress_name());
        codeView.setText(deliverInfoBean.getData().getExpress_list().get(0).getExpress_no());
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        copyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copy button takes express_no from the loaded order, not from the logistics
                // reply.
                manager.setText(orderDetailBean.getData().getBase_info().getExpress_no());
                ToastUtil.showToast("订单号码已复制");
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        // The screen dims to half while the popup is open. The dismiss listener restores full
        // alpha, which covers the cancel button, the copy button and taps outside.
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }


    /**
     * 微信支付
     *
     * @param modelData
     */
    private void wxPay(WEXModel modelData) {
        // Only starts the WeChat request; the result arrives through event 254.
        PayHelper.getInstance().WexPay(modelData);
    }

    /**
     * 支付宝支付
     *
     * @param makeOrderBean
     */
    private void aliPay(final MakeOrderBean makeOrderBean) {
        // The listener is registered on the PayHelper instance after AliPay is called. Success
        // leads to message 241; cancel and failure restart the countdown through 242.
        PayHelper.getInstance().AliPay(this, String.valueOf(makeOrderBean.getData().getPay()).trim());
        PayHelper.getInstance().setIPayListener(new PayHelper.IPayListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("支付成功!");
                EventBus.getDefault().post(new BaseEvent<>(190, null));
                Message msg = Message.obtain();
                msg.what = 241;
                msg.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(msg, 300);

            }

            @Override
            public void onCancle() {
                ToastUtil.showToast("取消付款!");
                // Pending 242 messages are removed first so only one countdown chain runs. The
                // restarted tick comes 300 ms later and still subtracts a full second.
                handler.removeMessages(242);
                Message msg = Message.obtain();
                msg.what = 242;
                msg.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(msg, 300);
            }

            @Override
            public void onFail() {
                ToastUtil.showToast("支付失败!");
                handler.removeMessages(242);
                Message msg = Message.obtain();
                msg.what = 242;
                msg.obj = makeOrderBean.getData().getOrderno();
                handler.sendMessageDelayed(msg, 300);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks and any delayed 241 navigation, so none of them run after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        ImmersionBar.with(this).destroy();

    }

    /**
     * One handler serves two paths. Message 241 navigates after a payment success. Message 242
     * drives the unpaid-order countdown and reschedules itself every second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 241:
                    //跳转到支付完成页面
                    if (goodsId.equals("103") || goodsId.equals("144")) {
                        Intent intent = new Intent(OrderDetailActivity.this, PlanPayCompleteActivity.class);
                        intent.putExtra("orderno", (String) msg.obj);
                        startActivity(intent);
                    } else {
                        //跳转到支付结果页面
                        Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                        intent.putExtra("orderno", (String) msg.obj);
                        intent.putExtra("goods_id", goodsId);
                        intent.putExtra("goods_sku_id", skuId);
                        intent.putExtra("parent_college_type", parentCollegeType);
                        startActivity(intent);
                    }
                    // Three events are posted before finishing: 191 and 207 without a payload, and
                    // 190 carrying parentCollegeType.
                    EventBus.getDefault().post(new BaseEvent<>
                            (191));
                    EventBus.getDefault().post(new BaseEvent<>
                            (207));
                    EventBus.getDefault().post(new BaseEvent<>(190, parentCollegeType));
                    finish();
                    break;
                case 242:
                    // Each 242 tick subtracts one second before formatting, so the first value
                    // shown is one second below the computed remainder. At or below 0 the order
                    // detail is reloaded so the server's new status replaces the countdown, and no
                    // further tick is posted.
                    countdownTime -= 1000;
                    String time = TimeUtil.formatData(TimeUtil.dateFormatHMS, countdownTime);
                    tvOrderTime.setText("剩余: " + time);
                    if (countdownTime <= 0) {
                        Map<String, String> map = new HashMap<>();
                        map.put("orderno", orderno);
                        orderDetailPresenter.reqOrderDetail(map);
                        startLoading();
                    } else {
                        handler.sendEmptyMessageDelayed(242, 1000);
                    }
                    break;
            }
        }
    };

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent baseEvent) {
        // Event 206 opens the balance password popup. Event 254 carries the WeChat result as an
        // Integer: 0 for success, -1 for failure and -2 for cancel.
        switch (baseEvent.getType()) {
            case 206:
                //弹出输入密码页面
                showPayMoney();
                break;
            case 254:
                //支付回调
                switch ((Integer) baseEvent.getT()) {
                    case 0:
                        ToastUtil.showToast("支付成功!");
                        EventBus.getDefault().post(new BaseEvent<>(190, null));
                        Message msg = Message.obtain();
                        msg.what = 241;
                        msg.obj = orderNumber;
                        handler.sendMessageDelayed(msg, 300);
                        break;
                    case -1:
                        ToastUtil.showToast("支付失败!");
                        // Failure and cancel both restart the countdown after removing pending
                        // ticks, the same way the Alipay listener does.
                        handler.removeMessages(242);
                        Message msg1 = Message.obtain();
                        msg1.what = 242;
                        msg1.obj = orderNumber;
                        handler.sendMessageDelayed(msg1, 300);

                        break;
                    case -2:
                        ToastUtil.showToast("取消付款!");
                        handler.removeMessages(242);
                        Message msg2 = Message.obtain();
                        msg2.what = 242;
                        msg2.obj = orderNumber;
                        handler.sendMessageDelayed(msg2, 300);
                        break;
                }
                break;

        }
    }

    private void showPopup() {

        // Dims the screen to 0.7 before building the popup; the dismiss listener restores 1.0. The
        // popup is two fifths of the screen height, for example 1920 * 2 / 5 = 768 px.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        final CustomPopupWindow mPopupWindow = new CustomPopupWindow.Builder().setContext(this).setContentView(R.layout.pop_pay).setwidth(ScreenUtils.getScreenWidth()).setheight(ScreenUtils.getScreenHeight() * 2 / 5).setFouse(true).setOutSideCancel(true).setAnimationStyle(R.style.anim_menu_bottombar).builder();
        tvFreeMoney = (TextView) mPopupWindow.getItemView(R.id.tv_freeMoney);
        tvFreeMoney.setText("(可用余额" + StringUtils.getRMB(true) + useMoney + "元)");

        //微信支付
        mPopupWindow.getItemView(R.id.tv_wechatpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                // The sign request is sent before the popup is dismissed. Both payment buttons
                // check the network here, because tv_order_operation opens this popup without a
                // check.
                makeOrder("1");
                mPopupWindow.dismiss();
            }
        });
        //支付宝支付
        mPopupWindow.getItemView(R.id.tv_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast("无网络不可支付");
                    return;
                }
                makeOrder("2");
                mPopupWindow.dismiss();
            }
        });

        //取消
        mPopupWindow.getItemView(R.id.iv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });

        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 输入密码框
     */
    private void showPayMoney() {
        final CustomPopupWindow pwdPopupWindow = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.popup_paypwd_mymoney).setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT).setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar).builder();
        final PasswordWithDialogView pwdView = (PasswordWithDialogView) pwdPopupWindow.getItemView(R.id.pwd_view);
        // Falls back to "消费" when no goods row has been bound yet.
        pwdView.setPayGoodsName(tvGoodsName == null ? "消费" : tvGoodsName);

        // IS_ADMIN is read with a default of 0. When it equals 1, the shown amount is 0.01;
        // otherwise it is the final price label with the currency prefix removed. This only
        // changes the display, since makeOrder sends just the order number, type and password.
        int is_admin = (int) SPUtils.get(Global.mContext, "IS_ADMIN", 0);

        pwdView.setPayMoney(StringUtils.getRMB(true) + (is_admin == 1 ?
                0.01 : tvOrderdetailFinalprice.getText().toString().replaceAll(StringUtils.getRMB(true), "").trim()));
        pwdView.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {
                //密码输入完成
                if (pwdPopupWindow != null)
                    pwdPopupWindow.dismiss();
                // The popup is dismissed before the balance sign request. A wrong password comes
                // back as code 8 and opens showPayError.
                makeOrder("4", pwdView.getStrPassword());
            }

            @Override
            public void outfo() {
                //退出
                if (pwdPopupWindow != null)
                    pwdPopupWindow.dismiss();
            }

            @Override
            public void forgetPwd() {
                // Forgetting the password here only shows a toast; the pay-password screen is
                // reached from showPayError.
                ToastUtil.showToast("忘记密码");
            }
        });
        pwdPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        pwdPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 支付密码错误提示
     */
    private void showPayError() {
        final CustomPopupWindow errPop = new CustomPopupWindow.Builder().setContext(getActivity())
                .setContentView(R.layout.popup_pay_error).setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setheight(ViewGroup.LayoutParams.WRAP_CONTENT).setFouse(true).setOutSideCancel(true)
                .setAnimationStyle(R.style.anim_menu_bottombar).builder();
        // Forgot-password closes the error popup and opens IdentifySetPayPwdActivity. Try-again
        // reopens the password popup, so entering, failing and retrying can repeat.
        errPop.getItemView(R.id.tv_forgetPwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errPop != null)
                    errPop.dismiss();
                startActivity(new Intent(OrderDetailActivity.this, IdentifySetPayPwdActivity.class));
            }
        });

        errPop.getItemView(R.id.tv_tryonce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errPop != null)
                    errPop.dismiss();
                showPayMoney();

            }
        });
        errPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1.0f);
            }
        });
        // The error popup uses the same dimming as the others and sits at the top of the window.
        ScreenUtils.setScreentAlpha(getActivity(), 0.7f);
        errPop.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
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
     * These state methods forward to statusLayout, so the presenter can switch between loading,
     * content, retry and empty.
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
     * The title alpha follows the same 0..255 value scaled to 0..1 (127 gives about 0.5), even
     * when v is null. mutate() gives this view its own drawable state, so the alpha change does
     * not reach other views that share the same background resource.
     */
    public void setViewBackgroundAlpha(View v, int mAlpha1) {
        tvTitle.setAlpha(mAlpha1 / 255f);
        if (v == null) {
            return;
        }
        Drawable drawable = v.getBackground();
        if (drawable != null) {
            drawable.mutate().setAlpha(mAlpha1);
        }
    }

    private void iconColorFilter(int color) {
        PorterDuffColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        ivTopbarBack.setColorFilter(filter);
    }

}
