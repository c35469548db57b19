/*
 * Shows a paged list of orders for one status filter, with pull-to-refresh, load-more and
 * per-order action buttons. initView reads the status id from the arguments and builds the status
 * layout. initData wires the listeners and the adapter, then starts the first request. The
 * presenter answers through reqMyOrder(OrderBean), reqRemind and reqOrderOperation. Every full
 * reload follows the same steps: clear datas, notify the adapter, set pageIdx back to 1, then
 * request again. The datas list is shared with the adapter, so it is changed in place and never
 * replaced.
 */
package com.belriza.chongdong.view.parent.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.OrderBean;
import com.belriza.chongdong.view.parent.activity.CommentCourseActivity;
import com.belriza.chongdong.view.parent.activity.DeliverInfoActivity;
import com.belriza.chongdong.view.parent.activity.OrderDetailActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.parent.adapter.OrderAdapter;
import com.belriza.chongdong.view.parent.impl.IOrderView;
import com.belriza.chongdong.view.parent.presenter.OrderPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment<IOrderView, OrderPresenter> implements IOrderView {
    /**
     * Request code for the comment screen. onActivityResult matches it and reloads the list after
     * the screen returns RESULT_OK.
     */
    private static final int REQUEST_COMMENT_COURSE = 0x10;

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    /**
     * Wraps layoutContainer and switches between the content, loading, empty and retry views. It
     * is built in initView, and every show* method below goes through it.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;


    private OrderAdapter orderAdapter;
    /**
     * The same list instance is handed to OrderAdapter in initData. It is only cleared or appended
     * to and then notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<OrderBean.DataBean> datas;
    /**
     * One-based page number sent as "page". It is reset to 1 on every full reload and incremented
     * only by load-more.
     */
    private int pageIdx = 1;
    private int pageSize = 10;
    private OrderPresenter orderPresenter;
    /**
     * Status filter read from the "id" argument and sent as "status" on every list request. While
     * it is null, onMsgReceiver never reloads.
     */
    private String id;
    private String orderno;
    private String opt;

    /**
     * Puts the id under the "id" key, which initView reads back. A null id is passed through and
     * later sent as the status value.
     */
    public static OrderFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OrderPresenter initPresenter() {
        // Keeps its own reference so the listeners and reqMyOrder() can call the presenter
        // directly.
        orderPresenter = new OrderPresenter(this);
        return orderPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        // getArguments() is null when the fragment is created without newInstance; id then stays
        // null.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }

        // The retry view runs a full reload behind the full-screen loading view. It uses datas and
        // orderAdapter, which are only assigned in initData, so it must not fire before initData
        // has run.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                datas.clear();
                orderAdapter.notifyDataSetChanged();
                pageIdx = 1;
                showLoading();
                reqMyOrder();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView).build();

        layoutSmart.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        layoutSmart.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        layoutSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        layoutSmart.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        layoutSmart.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）
        layoutSmart.setEnableOverScrollBounce(true);//是否允许越界回弹
    }

    @Override
    protected void initData() {
        // Created before the adapter below, because the adapter is constructed with this exact
        // list.
        datas = new ArrayList<>();
        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1. No showLoading here, because the refresh
                // header already shows progress and showContent/showEmpty finish it.
                datas.clear();
                orderAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqMyOrder();
            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2. The
                // callback appends that page to datas.
                pageIdx++;
                reqMyOrder();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrder.setLayoutManager(manager);
        orderAdapter = new OrderAdapter(getActivity(), R.layout.item_order, datas);
        rvOrder.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // position indexes datas directly. This holds because the adapter is backed by the
                // same list.
                intent.putExtra("orderno", datas.get(position).getOrderno());
                startActivity(intent);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {

/*再次购买*/
                    case R.id.tv_order_repurchase:
                        Intent intent = new Intent(getActivity(), PayActivity.class);
                        // Repurchase uses only the first goods entry of the order, so the order
                        // must have at least one.
                        intent.putExtra("goods_id", "" + datas.get(position).getGoods().get(0).getId());
                        intent.putExtra("goods_sku_id", "" + datas.get(position).getGoods().get(0).getGoods_course_id());
                        startActivity(intent);
                        break;

/*查看物流*/
                    case R.id.tv_order_look:
                    // Three different buttons share the logistics screen, which gets the order
                    // number under the "code" key.
                    case R.id.tv_order_query_wuliu:
                    case R.id.tv_order_wuliu:
                        Intent intentWuliu = new Intent(getActivity(), DeliverInfoActivity.class);
                        intentWuliu.putExtra("code", datas.get(position).getOrderno());
                        startActivity(intentWuliu);
                        break;

/*提醒*/
                    case R.id.tv_order_recommmendGoods:
                        // The remind request has no loading view; reqRemind shows the server
                        // message as a toast.
                        Map<String, String> map = new HashMap<>();
                        map.put("orderno", datas.get(position).getOrderno());
                        orderPresenter.reqRemind(map);
                        break;

/*去付款*/
                    case R.id.tv_order_goPay:
                        // The pay button opens the order detail screen with the order number, not
                        // PayActivity.
                        Intent intentPay = new Intent(getActivity(), OrderDetailActivity.class);
                        intentPay.putExtra("orderno", datas.get(position).getOrderno());
                        startActivity(intentPay);
                        break;

/*去评价*/
                    case R.id.tv_order_comment:
                        // Started for a result, so a successful comment triggers a reload in
                        // onActivityResult.
                        Intent intentCommentCourse = new Intent(getActivity(), CommentCourseActivity.class);
                        intentCommentCourse.putExtra("goods_img", datas.get(position).getGoods().get(0).getCover_mobile());
                        intentCommentCourse.putExtra("goods_name", datas.get(position).getGoods().get(0).getName());
                        intentCommentCourse.putExtra("goods_opt_level", datas.get(position).getGoods().get(0).getOption_names());
                        intentCommentCourse.putExtra("order_no", datas.get(position).getOrderno());
                        startActivityForResult(intentCommentCourse, REQUEST_COMMENT_COURSE);
                        break;

/*更多课程*/
                    case R.id.tv_order_more_course:
                        Intent intentMoreCourse = new Intent(getActivity(), MainActivity.class);
                        intentMoreCourse.putExtra("flag", "1");
                        startActivity(intentMoreCourse);
                        break;

/*客服*/
                    case R.id.tv_order_kefu:
                        Intent intentCall = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01012345678"));
                        startActivity(intentCall);
                        break;

/*确认收货*/
                    case R.id.tv_order_verify:
                        opt = "4";
                        orderno = datas.get(position).getOrderno();
                        // Popup width is five sixths of the screen, computed with integer division
                        // first: for a width of 1000, 1000/6 = 166, times 5 = 830.
                        showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT,
                                R.style.popup_anim_style, getActivity().getWindow().getDecorView(), Gravity.CENTER,
                                getResources().getString(R.string.text_tips_order_receive), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                        // The network check comes before startLoading, so no
                                        // loading indicator is started while offline. The popup is
                                        // already closed at this point.
                                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                                            return;
                                        }
                                        startLoading();
                                        Map<String, String> map = new HashMap<String, String>();
                                        // Status "4" asks the server to confirm receipt. Cancel
                                        // sends "5" and delete sends "6" through the same flow.
                                        map.put("status", "4");
                                        map.put("orderno", datas.get(position).getOrderno());
                                        orderPresenter.reqOrderOperation(map);
                                    }
                                });
                        break;

/*取消订单*/
                    case R.id.tv_order_cancle:
                        // Cancel follows the same confirm-popup flow as receipt, with status "5".
                        opt = "5";
                        orderno = datas.get(position).getOrderno();
                        showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT,
                                R.style.popup_anim_style, getActivity().getWindow().getDecorView(), Gravity.CENTER,
                                getResources().getString(R.string.text_tips_order_cancle), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                                            return;
                                        }
                                        startLoading();
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("status", "5");
                                        map.put("orderno", datas.get(position).getOrderno());
                                        orderPresenter.reqOrderOperation(map);
                                    }
                                });
                        break;

/*删除订单*/
                    case R.id.tv_order_delete:
                        // Delete follows the same confirm-popup flow, with status "6".
                        opt = "6";
                        orderno = datas.get(position).getOrderno();
                        showPopup(R.layout.pop_tips_sure_cancle, ScreenUtils.getScreenWidth() / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT,
                                R.style.popup_anim_style, getActivity().getWindow().getDecorView(), Gravity.CENTER,
                                getResources().getString(R.string.text_tips_order_delete), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        closePopup();
                                        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                                            ToastUtil.showToast(getResources().getString(R.string.text_netError));
                                            return;
                                        }
                                        startLoading();
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("status", "6");
                                        map.put("orderno", datas.get(position).getOrderno());
                                        orderPresenter.reqOrderOperation(map);
                                    }
                                });
                        break;
                }
            }
        });
        // The first load shows the full-screen loading view; later reloads from refresh or after
        // an operation do not.
        showLoading();
        reqMyOrder();
    }

    @Override
    public void reqMyOrder(OrderBean bean) {
        // Code 0 means a page arrived and code 1 means no orders. Other codes change nothing here,
        // so the refresh or load-more indicator is not finished by this method.
        switch (bean.getCode()) {
            case 0:
                showContent();
                // Turned back on because the empty case below switches load-more off.
                layoutSmart.setEnableLoadMore(true);
                datas.addAll(bean.getData());
                // The end is detected when the accumulated count reaches the server total. With
                // total 23 and pageSize 10, the sizes go 10, 20, 23, so load-more stops after page
                // 3. This relies on each reload clearing datas first.
                if (datas.size() == bean.getTotal()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                orderAdapter.notifyDataSetChanged();
                break;
            case 1:
                // Load-more is disabled so the footer cannot request further pages of an empty
                // list.
                layoutSmart.setEnableLoadMore(false);
                showEmpty();
                break;
        }
    }

    @Override
    public void reqRemind(BaseBean bean) {
        // A null result is ignored with no toast.
        if (bean == null) {
            return;
        }
        ToastUtil.showToast(bean.getMsg());
    }

    @Override
    public void reqOrderOperation(BaseBean bean) {
        // Stops the indicator started in the confirm listener before the null check, so it ends
        // even when the result is null.
        stopLoading();
        if (bean == null) {
            return;
        }
        // After any status change the whole list is reloaded from page 1, because the order may
        // have moved out of this filter or changed its buttons.
        pageIdx = 1;
        datas.clear();
        orderAdapter.notifyDataSetChanged();
        reqMyOrder();
        ToastUtil.showToast(bean.getMsg());
    }

    private boolean isVisible;

    @Override
    protected void onFragmentVisibleChange(boolean b) {
        // Tracks whether this tab is shown, so an event reload only affects the visible list.
        isVisible = b;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMsgReceiver(BaseEvent msg) {
        // Only events of type 190 trigger a reload, and only while this fragment is visible and
        // has a status id.
        if (msg.getType() == 190 && isVisible && id != null) {
            datas.clear();
            orderAdapter.notifyDataSetChanged();
            pageIdx = 1;
            reqMyOrder();
        }
    }

    private void reqMyOrder() {
        // A raw Map, so the String status and the Integer page and limit can share it.
        Map map = new HashMap();
        map.put("status", id);
        map.put("page", pageIdx);
        map.put("limit", pageSize);
        orderPresenter.reqMyOrder(map);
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
        // Each of the three show* methods also finishes both the refresh and the load-more
        // animations, because either one may have started the request.
        statusLayout.showContent();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showRetry() {
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showEmpty() {
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    public void showLoading() {
        // Only swaps the view; any running refresh or load-more animation is left as it is.
        statusLayout.showLoading();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any confirm popup still open when the fragment is paused.
        closePopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed comment screen causes no reload.
        if (requestCode == REQUEST_COMMENT_COURSE && resultCode == Activity.RESULT_OK) {
            datas.clear();
            orderAdapter.notifyDataSetChanged();
            pageIdx = 1;
            showLoading();
            reqMyOrder();
        }
    }
}
