/*
 * Shows the user's history records in a horizontally scrolling list and lets them open a record,
 * delete one, or clear them all. Small screens get a single row that cannot scroll vertically;
 * larger screens get a two-row grid with the pad layouts. The presenter runs the fetch and delete
 * requests and calls back into reqLandHistoryRecordList and reqDeletedHistoryRecord. Both
 * callbacks work on beanList, the one list the adapter also holds, so it is emptied before each
 * fetch and refilled when results arrive. Every deletion, single or clear-all, ends in a full
 * refetch, and initHistoryList must run before any fetch because it creates beanList and the
 * adapter.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.HistoryRecordListBean;
import com.belriza.chongdong.view.landplan.adapter.HistoryRecordListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandHistoryRecordListView;
import com.belriza.chongdong.view.landplan.presenter.LandHistoryListPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des：历史记录Fragment
 **/

public class HistoryRecordListFragment extends BaseFragment<ILandHistoryRecordListView, LandHistoryListPresenter> implements ILandHistoryRecordListView {


    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    /**
     * Nullable because a layout may lack this view; the binding then leaves it null, so each use
     * here checks for null first.
     */
    @Nullable
    @BindView(R.id.iv_clear_all)
    ImageView ivClearAll;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.ll_delete)
    LinearLayout llDeleteView;
    @BindView(R.id.rv_history_list)
    RecyclerView rvHistoryList;
    @BindView(R.id.history_view)
    RelativeLayout rlHistoryView;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.layout_root)
    RelativeLayout layoutRoot;

    private HistoryRecordListAdapter adapter;
    /**
     * The adapter is built with this same instance, so it must be changed in place (clear, addAll)
     * and followed by notifyDataSetChanged; assigning a new list would leave the adapter showing
     * the old one.
     */
    private List<HistoryRecordListBean.GoodsListBean> beanList;
    /**
     * Kept from initPresenter so the request methods can call it directly.
     */
    private LandHistoryListPresenter presenter;

    /**
     * Wraps layoutRoot with statusView; it is built in initView and used by every show* method, so
     * those must not run before initView.
     */
    private StatusLayout statusLayout;

    private LandNetResultStatusView statusView;

    @Override
    public LandHistoryListPresenter initPresenter() {
        presenter = new LandHistoryListPresenter(this);
        return presenter;
    }


    @Override
    public int getLayoutId() {
        // Small screens use fragment_history_record; every other size uses the pad layout, which
        // must still provide every required view the binding looks up.
        return !DensityUtil.isSmallScreenSize(Global.mContext) ? R.layout.fragment_history_record_pad : R.layout.fragment_history_record;
    }

    @Override
    protected void initView() {
        // Retry first restores the content, then checks the network: offline shows the error toast
        // and goes back to the retry view, online refetches. Back clicks do nothing.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    reqHistoryRecordList();
                }
            }

            @Override
            public void onBackClick() {

            }
        });
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutRoot)
                .setStatusView(statusView)
                .build();



    }

    @Override
    protected void initData() {
        initHistoryList();
        reqHistoryRecordList();
    }

    /**
     * Empties the list and refreshes the adapter before requesting, because the success callback
     * appends with addAll and would otherwise duplicate entries. Only page 1 with size 300 is
     * asked for, so at most the first 300 records show.
     */
    private void reqHistoryRecordList() {
        startLoading();
        beanList.clear();
        adapter.notifyDataSetChanged();
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        map.put("size", "300");
        presenter.reqHistoryRecordList(map);
    }

    /**
     * With isClear true the id sent is "0" whatever id is passed, which is how clear-all is
     * requested (the popup calls this with 0, 0, true). Both values go to the presenter as
     * strings.
     */
    private void reqDeletedSingleHistoryRecord(int id, int isPlan, boolean isClear) {
        startLoading();
        Map map = new HashMap();
        if (isClear) {
            map.put("id", "0");
        } else {
            map.put("id", id + "");
        }

        map.put("is_plan", isPlan + "");
        presenter.reqDeletedHistoryRecord(map);
    }

    private void initHistoryList() {
        beanList = new ArrayList<>();
        // Small screens get a horizontal linear manager with vertical scrolling turned off and a
        // 30dp right gap per item. Other screens get a two-row horizontal grid with 10dp top and
        // 20dp right gaps and the pad item layout.
        if (DensityUtil.isSmallScreenSize(Global.mContext)) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvHistoryList.setLayoutManager(layoutManager);
            HashMap<String, Integer> map = new HashMap<>();
            map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_30dp));
            rvHistoryList.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
            adapter = new HistoryRecordListAdapter(getActivity(), R.layout.item_history_record_list, beanList);
        } else {
            rvHistoryList.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false));
            HashMap<String, Integer> map = new HashMap<>();
            map.put("top_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
            map.put("right_decoration", getResources().getDimensionPixelSize(R.dimen.global_360sw_20dp));
            rvHistoryList.addItemDecoration(new RecyclerViewSpacesItemDecoration(map));
            adapter = new HistoryRecordListAdapter(getActivity(), R.layout.item_history_record_list_pad, beanList);
        }
        rvHistoryList.setAdapter(adapter);

        // Position indexes beanList directly, which lines up with the adapter because both share
        // the list. Nothing happens unless optBefore passes. The intent carries goods_course_id,
        // and the record's fields go to HandlePageJumpTypeHelper.setIntentParams.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) return;
            Intent intent = new Intent();
            intent.putExtra("goods_course_id", beanList.get(position).getGoods_sku_id() + "");
            HandlePageJumpTypeHelper.setIntentParams(getActivity(), beanList.get(position).getId(), beanList.get(position).getJump_type(), intent, beanList.get(position).getIs_pack(), beanList.get(position).getPack_goods_id(), beanList.get(position).getIs_buy(), beanList.get(position).getIs_plan(), beanList.get(position).getGoods_sku_id(), beanList.get(position).getGoods_id(), beanList.get(position).getName(), beanList.get(position).getId(), beanList.get(position).getParent_id(), beanList.get(position).getDay());
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the per-item delete icon is handled: it sends that record's id and is_plan
                // as a single, non-clear delete.
                switch (view.getId()) {
                    case R.id.iv_delete_item:
                        int id = beanList.get(position).getId();
                        int isPlan = beanList.get(position).getIs_plan();
                        reqDeletedSingleHistoryRecord(id, isPlan, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A null bean or an empty goods list stops loading, shows the empty image and hides the list;
     * otherwise content is shown. Records are then appended, relying on reqHistoryRecordList
     * having cleared the list first.
     */
    @Override
    public void reqLandHistoryRecordList(HistoryRecordListBean bean) {
        if (bean == null || bean.getGoods_list().size() == 0) {
            stopLoading();
            ivEmpty.setVisibility(View.VISIBLE);
            rlHistoryView.setVisibility(View.GONE);
        } else {
            showContent();
            ivEmpty.setVisibility(View.GONE);
            rlHistoryView.setVisibility(View.VISIBLE);
        }
        if (bean != null) {
            beanList.addAll(bean.getGoods_list());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The response body is ignored; the whole list is fetched again so the screen matches the
     * server after any delete.
     */
    @Override
    public void reqDeletedHistoryRecord(HistoryRecordListBean bean) {
        reqHistoryRecordList();
    }

    /**
     * Checks the network first, then login; a missing login opens LoginActivity. Returns true only
     * when both checks pass.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        } else if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }

    @Optional
    @OnClick({R.id.iv_delete, R.id.iv_finish, R.id.iv_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                ivDelete.setVisibility(View.GONE);
                if (ivClearAll != null) ivClearAll.setVisibility(View.VISIBLE);
                ivFinish.setVisibility(View.VISIBLE);
                adapter.refreshItemView(getActivity(), true);
                break;
            case R.id.iv_finish:
                ivDelete.setVisibility(View.VISIBLE);
                if (ivClearAll != null) ivClearAll.setVisibility(View.GONE);
                ivFinish.setVisibility(View.GONE);
                adapter.refreshItemView(getActivity(), false);
                break;
            case R.id.iv_clear_all:
                showClearPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a full-screen, focusable popup that closes on an outside touch. The screen alpha
     * drops to 0.5 while it shows and the dismiss listener restores it to 1.
     */
    private void showClearPopup() {
        CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_land_clear_all)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.setScreentAlpha(getActivity(), 1f);
            }
        });
        TextView tvSave = (TextView) popupWindow.getItemView(R.id.tv_save);
        TextView tvClear = (TextView) popupWindow.getItemView(R.id.tv_clear);
        // A click only acts when AppTools.isFastClick(1000) returns true. Clear then dismisses the
        // popup and sends the clear-all request.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppTools.isFastClick(1000)) {
                    popupWindow.dismiss();
                    reqDeletedSingleHistoryRecord(0, 0, true);
                }

            }
        });
        // Save only closes the popup, under the same isFastClick(1000) gate.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppTools.isFastClick(1000)) {
                    popupWindow.dismiss();
                }
            }
        });
        if (popupWindow.isShowing()) {
            return;
        }
        ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
        popupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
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
     * Each show* method first stops the base loading indicator, then switches statusLayout to the
     * matching state, so the two indicators never show together.
     */
    @Override
    public void showContent() {
        stopLoading();
        statusLayout.showContent();
    }

    @Override
    public void showRetry() {
        stopLoading();
        statusLayout.showRetry();
    }

    @Override
    public void showEmpty() {
        stopLoading();
        statusLayout.showEmpty();
    }

    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }
}
