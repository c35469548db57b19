/*
 * Shows the user's saved shipping addresses in a list, loaded through the presenter and reloaded
 * after an add or edit screen returns, after a successful removal, or when an event of type 189
 * arrives. initView sets up the status layout around the content container, and initData builds
 * the adapter over addressList, which reqMyAddress later refills. A tap on a row's edit button
 * opens the edit screen for that address. When the screen was started with "from" equal to "pay",
 * tapping the row returns that address to the caller and closes the screen.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.storage.ReceiverInfo;
import com.belriza.chongdong.utils.LiteOrmDBUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.MyAddressBean;
import com.belriza.chongdong.view.parent.adapter.MyAddressAdapter;
import com.belriza.chongdong.view.parent.impl.IMyAddressView;
import com.belriza.chongdong.view.parent.presenter.MyAddresPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressActivity extends BaseDataActivity<IMyAddressView, MyAddresPresenter> implements IMyAddressView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.tv_myaddress_add)
    TextView tvMyaddressAdd;
    @BindView(R.id.rv_myaddress)
    RecyclerView rvMyaddress;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * Assigned in initPresenter; the retry listener, initData, onActivityResult, reqRemoveAddress
     * and onMsgReceiver all call reqMyAddress on it.
     */
    private MyAddresPresenter myAddresPresenter;
    private MyAddressAdapter myAddressAdapter;
    /**
     * The adapter is built on this same list instance, so reqMyAddress clears and refills it in
     * place rather than assigning a new list.
     */
    private List<MyAddressBean.DataBean> addressList;
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    private static final int REQUEST_ADD = 1;
    private static final int REQUEST_EDIT = 2;

    @Override
    public MyAddresPresenter initPresenter() {
        myAddresPresenter = new MyAddresPresenter(this);
        return myAddresPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();

        // The retry listener reads statusLayout, which is assigned on the next statement; that is
        // before any retry click can happen. A retry sends an empty parameter map and switches the
        // layout to its loading state.
        statusView = NetResultStatusView.getInstance(getActivity(),
                getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
                    @Override
                    public void onRetryClick() {
                        myAddresPresenter.reqMyAddress(new HashMap<String, String>());
                        statusLayout.showLoading();
                    }
                });

        // The status layout wraps layoutContainer; showContent, showRetry and showEmpty switch
        // between its states.
        statusLayout = new StatusLayout.Builder().setContentView(layoutContainer).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_myAddress);
        // Final so the anonymous click listener can read it; it is null when the caller passed no
        // "from" extra.
        final String from = getIntent().getStringExtra("from");
        addressList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMyaddress.setLayoutManager(layoutManager);
        myAddressAdapter = new MyAddressAdapter(R.layout.item_myaddress, addressList);
        rvMyaddress.setAdapter(myAddressAdapter);
        myAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The edit button passes the tapped address and type 242 and waits under
                // REQUEST_EDIT, so the list reloads when that screen returns.
                if (view.getId() == R.id.tv_myaddress_updata) {
                    Intent intent = new Intent(MyAddressActivity.this, AddressManageActivity.class);
                    intent.putExtra("addressInfo", (Serializable) addressList.get(position));
                    intent.putExtra("ADDRESS_TYPE", 242);
                    startActivityForResult(intent, REQUEST_EDIT);
                } else if (view.getId() == R.id.layout_item) {
                    // The null check comes first because "from" may be absent; outside the "pay"
                    // flow, tapping a row does nothing.
                    if (from != null && from.equals("pay")) {
                        Intent intent = new Intent();
                        intent.putExtra("result", (Serializable) addressList.get(position));
                        setResult(REQUEST_ADD, intent);
                        finish();
                    }
                }
            }
        });
        // Initial load with an empty parameter map; the response arrives in reqMyAddress.
        myAddresPresenter.reqMyAddress(new HashMap<String, String>());
    }


    @OnClick({R.id.iv_back, R.id.tv_myaddress_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_myaddress_add:
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("ADDRESS_TYPE", 241);
                startActivityForResult(intent, REQUEST_ADD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a finished add or edit screen triggers a reload even if
        // the user backed out without saving.
        switch (requestCode) {
            case REQUEST_ADD:
            case REQUEST_EDIT:
                myAddresPresenter.reqMyAddress(new HashMap<String, String>());
                break;
            default:
                break;
        }
    }

    @Override
    public void reqMyAddress(MyAddressBean response) {
        // A nonzero code is treated as failure: the message is shown and the current list stays as
        // it was.
        if (response.getCode() != 0) {
            ToastUtil.showToast(response.getMsg());
        } else {
            //获取地址先清空数据库中旧的收货地址
            LiteOrmDBUtil.deleteAll(ReceiverInfo.class);
            // Replaces the whole list with the fetched data, then tells the adapter to redraw
            // every row.
            addressList.clear();
            addressList.addAll(response.getData());
            myAddressAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reqRemoveAddress(BaseBean response) {
        // Both branches show the server message; only success reloads the list so the removed
        // address disappears.
        if (response.getCode() != 0) {
            ToastUtil.showToast(response.getMsg());
        } else {
            ToastUtil.showToast(response.getMsg());
            myAddresPresenter.reqMyAddress(new HashMap<String, String>());
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == 189) {
            myAddresPresenter.reqMyAddress(new HashMap<String, String>());
        }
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
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar colour is set again after returning from another
        // screen.
        setStatusBar(viewStatus, R.color.white);
    }

    @Override
    protected void onDestroy() {
        // Releases the ImmersionBar state for this activity before the base class tears the
        // activity down.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaddress;
    }

    @Override
    public void showLoading() {

    }
}
