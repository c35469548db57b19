/*
 * Shows one paged list on a single screen: invited users when the intent's "type" extra is 1, and
 * bonus records for any other value. The presenter is asked for each page with "page" and "limit"
 * built from pageIdx and pageSize. Its answer returns through reqInviteUserDeatail or
 * reqInviteBonusDeatail, which append the rows and decide whether more pages remain.
 * Pull-to-refresh clears the list and resets pageIdx to 1, while load-more increments it. Each
 * state switch on StatusLayout (content, loading, empty, retry) also ends any pending refresh or
 * load-more, and showLoading in initData relies on the statusLayout built in initView.
 */
package com.belriza.chongdong.view.parent.activity;

import android.support.annotation.NonNull;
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
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.base.CommonAdapter;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.ImageLoadUtils;
import com.belriza.chongdong.utils.LogUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.parent.InviteBonusDetailBean;
import com.belriza.chongdong.view.parent.InviteUserDetailBean;
import com.belriza.chongdong.view.parent.impl.IInviteDeatailView;
import com.belriza.chongdong.view.parent.presenter.InviteDetailPresenter;
import com.belriza.chongdong.weight.NetResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InviteDetailActivity extends BaseDataActivity<IInviteDeatailView, InviteDetailPresenter> implements IInviteDeatailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_global_title)
    TextView tvTitle;
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;
    @BindView(R.id.tv_inviteNum)
    TextView tvInviteNum;
    @BindView(R.id.tv_inviteBonus)
    TextView tvInviteBonus;
    @BindView(R.id.tv_invite_type)
    TextView tvInviteType;
    @BindView(R.id.layout_bonusDetail)
    LinearLayout layoutBonusDetail;
    @BindView(R.id.layout_inviteDetail)
    LinearLayout layoutInviteDetail;
    @BindView(R.id.lv_inviteDetail)
    ListView lvInviteDetail;
    @BindView(R.id.layout_smart)
    SmartRefreshLayout layoutSmart;
    /**
     * Selects the list: 1 means invited users, and anything else (including the default 0 when the
     * extra is absent) means bonus records; read once in initData and checked again by the retry
     * handler.
     */
    private int type;
    /**
     * Kept alongside the base class's copy so the request helpers can call the presenter directly.
     */
    private InviteDetailPresenter inviteDetailPresenter;
    NetResultStatusView statusView;
    StatusLayout statusLayout;

    /**
     * Only the adapter/list pair matching type is created in initData; the other pair stays null
     * for the life of the screen, so each callback only touches its own pair.
     */
    private CommonAdapter<InviteBonusDetailBean.DataBean.DetailBean> inviteBonusCommonAdapter;
    private List<InviteBonusDetailBean.DataBean.DetailBean> inviteBonusList;
    private CommonAdapter<InviteUserDetailBean.DataBean.ColleaguesBean> inviteUserCommonAdapter;
    private List<InviteUserDetailBean.DataBean.ColleaguesBean> inviteUserList;

    /**
     * 当前页
     */
    private int pageIdx = 1;
    /**
     * 每页多少数量
     */
    private int pageSize = 10;

    @Override
    public InviteDetailPresenter initPresenter() {
        inviteDetailPresenter = new InviteDetailPresenter(this);
        return inviteDetailPresenter;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).init();
        // The same status view serves both the empty and retry states; a retry click re-requests
        // the current pageIdx for the active type, so a failed load-more of page 3 retries page 3
        // rather than page 1.
        statusView = NetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new NetResultStatusView.onRetryClickLister() {
            @Override
            public void onRetryClick() {
                if (type == 1) {
                    showLoading();
                    reqInviteUserDetail();
                } else {
                    showLoading();
                    reqInviteBonusDetail();
                }
            }
        });
        // Status views are swapped in place of layoutContainer, so content, loading, empty and
        // retry never show together.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutContainer)
                .setStatusView(statusView)
                .build();

        lvInviteDetail.setFocusable(false);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which falls into the bonus branch below.
        type = getIntent().getIntExtra("type", 0);
        String num = getIntent().getStringExtra("inviteNum");
        String bonus = getIntent().getStringExtra("inviteBonus");

        // Null extras show as empty text; a successful response later overwrites tvInviteNum (user
        // branch) or tvInviteBonus (bonus branch) with the server's totals.
        tvInviteNum.setText(num == null ? "" : num);
        tvInviteBonus.setText(bonus == null ? "" : bonus);

        if (type == 1) {
            tvInviteType.setText(R.string.text_inviteuser_detail);
            tvTitle.setText(R.string.text_inviteuser_detail);
            layoutBonusDetail.setVisibility(View.GONE);
            layoutInviteDetail.setVisibility(View.VISIBLE);
            inviteUserList = new ArrayList<>();
            // Both adapters inflate item_invite_detail; user rows hide the bonus column and use
            // the darker 666666 time colour, bonus rows the lighter 999999.
            inviteUserCommonAdapter = new CommonAdapter<InviteUserDetailBean.DataBean.ColleaguesBean>(this, inviteUserList, R.layout.item_invite_detail) {
                @Override
                protected void convertView(View item, InviteUserDetailBean.DataBean.ColleaguesBean colleaguesBean, int position) {
                    ImageView iv_photo = item.findViewById(R.id.iv_organizationNum_photo);
                    TextView tv_name = item.findViewById(R.id.tv_name);
                    TextView tv_phone = item.findViewById(R.id.tv_phone);
                    TextView tv_bonus = item.findViewById(R.id.tv_bonus);
                    TextView tv_time = item.findViewById(R.id.tv_time);
                    tv_name.setText(colleaguesBean.getName());
                    // The mobile number passes through AppTools.midleReplaceStar before display
                    // instead of being shown raw.
                    tv_phone.setText(AppTools.midleReplaceStar(colleaguesBean.getMobile()));
                    tv_bonus.setVisibility(View.GONE);
                    tv_time.setText(colleaguesBean.getCreated_at());
                    tv_time.setTextColor(getResources().getColor(R.color.color_666666));
                    // The avatar is read from inviteUserList at the same position, which is the
                    // element passed in as colleaguesBean.
                    ImageLoadUtils.loadImage(Global.mContext, iv_photo, inviteUserList.get(position).getUserface(), R.mipmap.icon_loading_1x1, R.mipmap.iv_parent_photo_default, false);

                }
            };

            lvInviteDetail.setAdapter(inviteUserCommonAdapter);
            layoutSmart.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Rows are cleared and the adapter notified before the request, so old rows do
                    // not stay on screen while page 1 is reloaded.
                    inviteUserList.clear();
                    inviteUserCommonAdapter.notifyDataSetChanged();
                    pageIdx = 1;
                    reqInviteUserDetail();
                }
            });

            layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // pageIdx advances before the request and is not rolled back on failure, so
                    // the retry button fetches that same next page.
                    pageIdx = pageIdx + 1;
                    reqInviteUserDetail();
                }
            });

            // The first page is requested right after the adapter and listeners are in place, with
            // the loading view shown meanwhile.
            showLoading();
            reqInviteUserDetail();
        } else {
            tvInviteType.setText(R.string.text_invitebonus_detail);
            tvTitle.setText(R.string.text_invitebonus_detail);
            layoutBonusDetail.setVisibility(View.VISIBLE);
            layoutInviteDetail.setVisibility(View.GONE);
            inviteBonusList = new ArrayList<>();
            inviteBonusCommonAdapter = new CommonAdapter<InviteBonusDetailBean.DataBean.DetailBean>(this, inviteBonusList, R.layout.item_invite_detail) {

                @Override
                protected void convertView(View item, InviteBonusDetailBean.DataBean.DetailBean detailBean, int position) {
                    ImageView iv_photo = item.findViewById(R.id.iv_organizationNum_photo);
                    TextView tv_name = item.findViewById(R.id.tv_name);
                    TextView tv_phone = item.findViewById(R.id.tv_phone);
                    TextView tv_bonus = item.findViewById(R.id.tv_bonus);
                    TextView tv_time = item.findViewById(R.id.tv_time);
                    tv_name.setText(detailBean.getNickname());
                    tv_phone.setText(AppTools.midleReplaceStar(detailBean.getMobile()));
                    // The amount is shown with a yuan sign prefix, e.g. 12.5 becomes "¥12.5".
                    tv_bonus.setText("¥" + detailBean.getAmount());
                    tv_time.setText(detailBean.getCreated_at());
                    tv_time.setTextColor(getResources().getColor(R.color.color_999999));
                    ImageLoadUtils.loadImage(Global.mContext, iv_photo, inviteBonusList.get(position).getUserface(), R.mipmap.icon_loading_1x1, R.mipmap.iv_parent_photo_default, false);
                }
            };

            lvInviteDetail.setAdapter(inviteBonusCommonAdapter);
            layoutSmart.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Same reset order as the user branch: clear, notify, set page 1, then
                    // request.
                    inviteBonusList.clear();
                    inviteBonusCommonAdapter.notifyDataSetChanged();
                    pageIdx = 1;
                    LogUtils.e("inviteBonus", "pageIdx:" + pageIdx);
                    reqInviteBonusDetail();
                }
            });

            layoutSmart.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    pageIdx = pageIdx + 1;
                    reqInviteBonusDetail();
                }
            });
            showLoading();
            reqInviteBonusDetail();
        }
    }

    /**
     * Page and limit go out as strings; after two load-mores this sends page "3" and limit "10".
     */
    private void reqInviteUserDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIdx + "");
        params.put("limit", pageSize + "");
        inviteDetailPresenter.reqInviteUserDeatail(params);
    }

    private void reqInviteBonusDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("page", pageIdx + "");
        params.put("limit", pageSize + "");
        inviteDetailPresenter.reqInviteBonusDeatail(params);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_invitedetail;
    }

    /**
     * The back icon is the only view bound here; tapping it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Handles one page of invited users: code 0 appends the rows, code 2 means no further data,
     * and any other code shows the retry view and toasts the server message.
     */
    @Override
    public void reqInviteUserDeatail(InviteUserDetailBean inviteUserDetailBean) {
        switch (inviteUserDetailBean.getCode()) {
            case 0:
                List<InviteUserDetailBean.DataBean.ColleaguesBean> list = inviteUserDetailBean.getData().getColleagues();
                inviteUserList.addAll(list);
                // Load-more is disabled only when the loaded count exactly equals invite_num, e.g.
                // with invite_num 25, pages of 10, 10 and 5 reach 25 on the third page.
                if (inviteUserList.size() == inviteUserDetailBean.getData().getInvite_num()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                inviteUserCommonAdapter.notifyDataSetChanged();
                showContent();
                // The header count is replaced with the server's invite_num on every successful
                // page.
                tvInviteNum.setText("" + inviteUserDetailBean.getData().getInvite_num());
                inviteUserCommonAdapter.notifyDataSetChanged();
                break;
            case 2:
                // With rows already loaded, code 2 only marks the end of data and keeps the list;
                // with none, it shows the empty view.
                if (inviteUserList.size() > 0) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                } else {
                    showEmpty();
                }
                break;
            default:
                showRetry();
                ToastUtil.showToast(inviteUserDetailBean.getMsg());
                break;
        }
    }

    /**
     * Mirrors the user handler for bonus records, using total_num to detect the last page and
     * totalmoney for the header.
     */
    @Override
    public void reqInviteBonusDeatail(InviteBonusDetailBean inviteBonusDetailBean) {
        switch (inviteBonusDetailBean.getCode()) {
            case 0:
                List<InviteBonusDetailBean.DataBean.DetailBean> list = inviteBonusDetailBean.getData().getDetail();
                inviteBonusList.addAll(list);
                // With total_num 12 and a page size of 10, the second page brings the size to 12
                // and stops further load-more.
                if (inviteBonusList.size() == inviteBonusDetailBean.getData().getTotal_num()) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                }
                inviteBonusCommonAdapter.notifyDataSetChanged();
                showContent();
                // The header bonus is replaced with the server's totalmoney on each successful
                // page.
                tvInviteBonus.setText("" + inviteBonusDetailBean.getData().getTotalmoney());
                inviteBonusCommonAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (inviteBonusList.size() > 0) {
                    layoutSmart.finishLoadMoreWithNoMoreData();
                } else {
                    showEmpty();
                }
                break;
            default:
                showRetry();
                ToastUtil.showToast(inviteBonusDetailBean.getMsg());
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

    /**
     * Each state method stops the base loading indicator, switches StatusLayout, and ends both
     * refresh and load-more, so the pull spinner stops whatever the outcome.
     */
    @Override
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();

    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();

    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();

    }

    @Override
    public void showLoading() {
        // Finishing refresh here also happens before the initial request and on retry, so a pull
        // gesture never stays open behind the loading view.
        stopLoading();
        statusLayout.showLoading();
        layoutSmart.finishRefresh();
        layoutSmart.finishLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar spacer is reapplied on every resume, not only on creation.
        setStatusBar(viewStatus, R.color.transparent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases this activity's ImmersionBar setup after the base teardown.
        ImmersionBar.with(this).destroy();
    }
}
