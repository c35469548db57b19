package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bubu.status.StatusLayout;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseDataActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;
import com.belriza.chongdong.view.landplan.adapter.LandSchoolSyncCourseAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandSchoolSyncCourseListView;
import com.belriza.chongdong.view.landplan.presenter.LandSchoolSyncCoursePresenter;
import com.belriza.chongdong.weight.LandNetResultStatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步课: the school's sync-course packs under the group name; a pack opens through
 * HandlePageJumpTypeHelper. Started without extras.
 */
public class LandSchoolSyncCourseActivity extends BaseDataActivity<ILandSchoolSyncCourseListView, LandSchoolSyncCoursePresenter> implements ILandSchoolSyncCourseListView {

    RelativeLayout layoutRoot;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvCourseList;

    private LandSchoolSyncCoursePresenter landSchoolSyncCoursePresenter;
    private LandNetResultStatusView statusView;
    private StatusLayout statusLayout;
    private LandSchoolSyncCourseAdapter courseAdapter;
    /**
     * The adapter keeps this list instance, so responses refill it in place.
     */
    private List<LandSchoolSyncCourseListBean.PackInfoBean> listBeans;

    @Override
    public LandSchoolSyncCoursePresenter initPresenter() {
        landSchoolSyncCoursePresenter = new LandSchoolSyncCoursePresenter(this);
        return landSchoolSyncCoursePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_school_sync_course;
    }

    @Override
    public void initView() {
        layoutRoot = findViewById(R.id.layout_root);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        rvCourseList = findViewById(R.id.rv_course_list);
        ivBack.setOnClickListener(view -> finish());
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                } else {
                    reqCourseList();
                }
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        statusLayout = new StatusLayout.Builder().setContentView(layoutRoot).setStatusView(statusView).build();
    }

    @Override
    public void initData() {
        listBeans = new ArrayList<>();
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        courseAdapter = new LandSchoolSyncCourseAdapter(getActivity(), R.layout.item_land_school_sync_course, listBeans);
        rvCourseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (!AppTools.isFastClick(300)) {
                return;
            }
            LandSchoolSyncCourseListBean.PackInfoBean item = listBeans.get(position);
            Intent intent = new Intent();
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("goods_course_id", "" + item.getGoods_sku_id());
            intent.putExtra("song_type", "" + item.getSong_type());
            HandlePageJumpTypeHelper.setIntentParams(this, item.getId(), item.getJump_type(), intent, item.getIs_pack(),
                    item.getPack_goods_id(), item.getIs_buy(), item.getIs_plan(), item.getGoods_sku_id(), item.getGoods_id(), item.getGoods_name());
        });

        showContent();
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            showRetry();
        } else {
            reqCourseList();
        }
    }

    private void reqCourseList() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        landSchoolSyncCoursePresenter.reqLandSchoolSyncCourseList(map);
    }

    @Override
    public void reqLandSchoolSyncCourseList(LandSchoolSyncCourseListBean schoolSyncCourseBean) {
        listBeans.clear();
        if (schoolSyncCourseBean != null) {
            tvTitle.setText(schoolSyncCourseBean.getSc_name());
            if (schoolSyncCourseBean.getPack_info() != null) {
                listBeans.addAll(schoolSyncCourseBean.getPack_info());
            }
        }
        courseAdapter.notifyDataSetChanged();
        if (listBeans.size() == 0) {
            showEmpty();
        }
    }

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

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopLoading();
    }
}
