/*
 * Shows a paged list of system messages with pull-to-refresh and load-more, marks a message read
 * locally when tapped, and opens its detail page. initView builds a status layout that switches
 * between loading, empty, retry and content. initData sets up the adapter and listeners and sends
 * the first request. The presenter replies through reqSysMsg(SysMsgBean), which appends each page
 * to the shared list. pageIdx and list are the state shared by the refresh, load-more, retry and
 * response paths, and every show* method also ends any running refresh or load-more.
 */
package com.belriza.chongdong.view.parent.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bubu.status.StatusLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseBean;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.TimeUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.JpushMsgBean;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.parent.SysMsgBean;
import com.belriza.chongdong.view.parent.impl.ISysMsgView;
import com.belriza.chongdong.view.parent.presenter.SysMsgPresenter;
import com.belriza.chongdong.weight.CustomRoundImageView;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//系统消息
public class SysMsgActivity extends BaseDataActivity<ISysMsgView, SysMsgPresenter> implements ISysMsgView {

    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;

    @BindView(R.id.lv_sysmsg)
    ListView lvSysmsg;

    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    /**
     * Built in initView; every show* method, including the showLoading call in initData, depends
     * on it.
     */
    StatusLayout statusLayout;
    NetResultStatusView statusView;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;

    private SysMsgPresenter sysMsgPresenter;

    private CommonAdapter<SysMsgBean.DataBean.ResourceBean> commonAdapter;
    /**
     * Backing list for the adapter. ListView positions index directly into it in both convertView
     * and the item click listener.
     */
    private List<SysMsgBean.DataBean.ResourceBean> list = new ArrayList<>();

    /**
     * Page number sent as "page", starting at 1. Load-more increments it before requesting, and a
     * failed load with rows already shown decrements it, so the next attempt asks for the same
     * page.
     */
    private int pageIdx = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sysmsg;
    }

    @Override
    public SysMsgPresenter initPresenter() {
        // Kept in a field because the request helpers call it directly.
        sysMsgPresenter = new SysMsgPresenter(this);
        return sysMsgPresenter;
    }

    @Override
    public void initView() {
        //状态栏
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();

        //网络状态
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                // Retry shows the loading state, then re-requests whatever page pageIdx currently
                // holds.
                showLoading();
                reqSysMsg();
            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();
    }

    @Override
    public void initData() {
        ivBack.setImageResource(R.mipmap.icon_back_black);
        tvTitle.setText(R.string.text_sysmsg);

        //适配器
        commonAdapter = new CommonAdapter<SysMsgBean.DataBean.ResourceBean>(SysMsgActivity.this, list, R.layout.item_sysmsg) {
            @Override
            protected void convertView(View view, SysMsgBean.DataBean.ResourceBean resourceBean, int position) {
                // The unread marker; its visibility is set on every bind, so recycled rows never
                // keep another message's state.
                View ivMsgRead = view.findViewById(R.id.iv_msg_read);

                TextView tvSysmsgTitle = (TextView) view.findViewById(R.id.tv_sysmsg_title);
                TextView tvSysmsgDes = (TextView) view.findViewById(R.id.tv_sysmsg_des);
                TextView tvSysmsgTime = (TextView) view.findViewById(R.id.tv_sysmsg_time);
                CustomRoundImageView ivCover = (CustomRoundImageView) view.findViewById(R.id.iv_cover);

                tvSysmsgTitle.setText(resourceBean.getName());
                tvSysmsgDes.setText(resourceBean.getIntro());
                // created_at is formatted with TimeUtil.dateFormatYMD.
                tvSysmsgTime.setText(TimeUtil.getStringByFormat(resourceBean.getCreated_at(), TimeUtil.dateFormatYMD));

                // A null or empty cover loads only icon_message; otherwise icon_message is passed
                // alongside the cover URL.
                if (!TextUtils.isEmpty(resourceBean.getCover())) {
                    ImageLoadUtils.loadImage(getActivity(), ivCover, resourceBean.getCover(), R.mipmap.icon_message);
                } else {
                    ImageLoadUtils.loadImage(getActivity(), ivCover, R.mipmap.icon_message);
                }

                // is_read 1 hides the marker; any other value, including 0, shows it.
                if (list.get(position).getIs_read() == 1) {
                    ivMsgRead.setVisibility(View.GONE);
                } else {
                    ivMsgRead.setVisibility(View.VISIBLE);
                }
            }
        };
        lvSysmsg.setAdapter(commonAdapter);
        lvSysmsg.setOnItemClickListener((parent, view, position, id) -> {
            // Only an unread message is flipped to read locally and redrawn. The click report
            // below is sent on every tap, whether the message was read or not.
            if (list.get(position).getIs_read() == 0) {
                list.get(position).setIs_read(1);
                commonAdapter.notifyDataSetChanged();
            }

            Intent intent = new Intent(SysMsgActivity.this, X5WebviewActivity.class);
            // The detail screen receives a fixed title under "id" and the message's umsg_id as a
            // string, while the click report uses the separate id field.
            intent.putExtra("id", "系统消息详情");
            intent.putExtra("umsg_id", "" + list.get(position).getUmsg_id());
            startActivity(intent);

            reqMsgClick(list.get(position).getId() + "");
        });

        layoutSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh empties the list before requesting page 1, so a failed refresh finds
                // zero rows and shows the retry view.
                list.clear();
                commonAdapter.notifyDataSetChanged();
                pageIdx = 1;
                reqSysMsg();
            }
        });
        layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after the first page, two load-mores send page 2 and then page 3, each
                // with limit 10.
                pageIdx++;
                reqSysMsg();
            }
        });

        // The initial load starts with pageIdx 1 and the loading state.
        showLoading();
        reqSysMsg();
    }

    private void reqSysMsg() {
        Map<String, String> map = new HashMap<>();
        // Both values are sent as strings; the page size stays at 10.
        map.put("page", pageIdx + "");
        map.put("limit", pageSize + "");
        sysMsgPresenter.reqSysMsg(map);
    }

    private void reqSysMsgRead(int resourceId) {
        Map<String, String> map = new HashMap<>();
        // Sends the message id together with the current paging values.
        map.put("id", resourceId + "");
        map.put("page", pageIdx + "");
        map.put("limit", pageSize + "");
        sysMsgPresenter.reqSysMsgRead(map);
    }

    /**
     * 上报消息点击
     *
     * @param msgId 消息id
     */
    public void reqMsgClick(String msgId) {
        // The reply arrives in reqMsgClick(JpushMsgBean).
        Map<String, String> map = new HashMap<>();
        map.put("msg_id", msgId);
        sysMsgPresenter.reqMsgClick(map);
    }

    @Override
    public void reqSysMsg(SysMsgBean sysMsgBean) {
        // Code 0 appends the page. Code 1 shows the empty view only when nothing is loaded yet and
        // keeps existing rows. Any other code toasts the server message and shows retry when
        // nothing is loaded yet; otherwise it keeps the rows and steps the page back.
        switch (sysMsgBean.getCode()) {
            case 0:
                showContent();
                list.addAll(sysMsgBean.getData().getResource());
                // Example: with a total of 23 and limit 10, the list holds 10, 20 and 23 rows
                // after pages 1, 2 and 3, so the third response turns off load-more. Only exact
                // equality stops it.
                if (list.size() == sysMsgBean.getData().getTotal()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                commonAdapter.notifyDataSetChanged();
                // A successful first page with no rows switches from content to the empty view.
                if (list.size() == 0) {
                    showEmpty();
                }
                break;
            case 1:
                if (list.size() == 0) {
                    showEmpty();
                } else {
                    layoutSmart.finishRefresh();
                    layoutSmart.finishLoadMore();
                }
                break;
            default:
                if (list.size() == 0) {
                    showRetry();
                } else {
                    // Undoes the load-more increment so the next pull re-requests the page that
                    // failed.
                    pageIdx--;
                    layoutSmart.finishRefresh();
                    layoutSmart.finishLoadMore();
                }
                ToastUtil.showToast(sysMsgBean.getMsg());
                break;
        }
    }

    @Override
    public void reqSysMsgRead(BaseBean baseBean) {
        switch (baseBean.getCode()) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void reqMsgClick(JpushMsgBean jpushMsgBean) {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back icon is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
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
        // Each state change also ends any pending refresh and load-more, so the refresh header and
        // footer stop spinning whichever way a request ends.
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
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    /**
     * 设置系统状态栏
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The status-bar spacer view is recolored on every resume.
        setStatusBar(viewStatus, R.color.color_f9f9f9);
    }

    @Override
    protected void onDestroy() {
        // The ImmersionBar instance is released before the activity's own teardown.
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }

}
