/*
 * Loads the school's sync-course packs with a request that carries no parameters and lists them
 * horizontally under the name returned with them. Each response refills the list the adapter holds
 * and sets the title. When no packs come back, the status layout switches to its empty state.
 * Tapping a pack builds an intent from its fields and hands it, with those fields, to
 * HandlePageJumpTypeHelper.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.view.landplan.LandSchoolSyncCourseListBean;
import com.belriza.chongdong.view.landplan.adapter.LandSchoolSyncCourseAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandSchoolSyncCourseListView;
import com.belriza.chongdong.view.landplan.presenter.LandSchoolSyncCoursePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 同步课: the school's sync-course packs under the group name; a pack opens through
 * HandlePageJumpTypeHelper. Started without extras.
 */
public class LandSchoolSyncCourseActivity extends BaseLandDataActivity<ILandSchoolSyncCourseListView, LandSchoolSyncCoursePresenter> implements ILandSchoolSyncCourseListView {

    RelativeLayout layoutRoot;
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView rvCourseList;

    private LandSchoolSyncCoursePresenter landSchoolSyncCoursePresenter;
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
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        listBeans = new ArrayList<>();
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        courseAdapter = new LandSchoolSyncCourseAdapter(getActivity(), R.layout.item_land_school_sync_course, listBeans);
        rvCourseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap goes on only when AppTools.isFastClick(300) returns true.
            if (!AppTools.isFastClick(300)) {
                return;
            }
            LandSchoolSyncCourseListBean.PackInfoBean item = listBeans.get(position);
            Intent intent = new Intent();
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("goods_course_id", "" + item.getGoods_sku_id());
            intent.putExtra("song_type", "" + item.getSong_type());
            // The pack's goods_name is passed as the last argument, where the exclusive-course
            // screen passes its item name.
            HandlePageJumpTypeHelper.setIntentParams(this, item.getId(), item.getJump_type(), intent, item.getIs_pack(),
                    item.getPack_goods_id(), item.getIs_buy(), item.getIs_plan(), item.getGoods_sku_id(), item.getGoods_id(), item.getGoods_name());
        });

        reqDataIfOnline();
    }

    @Override
    protected void reqData() {
        startLoading();
        // The map stays empty: no intent extra or filter shapes this request.
        Map<String, String> map = new HashMap<>();
        landSchoolSyncCoursePresenter.reqLandSchoolSyncCourseList(map);
    }

    @Override
    public void reqLandSchoolSyncCourseList(LandSchoolSyncCourseListBean schoolSyncCourseBean) {
        // Clearing first means a null response leaves an empty list, and the title keeps whatever
        // text it had before.
        listBeans.clear();
        if (schoolSyncCourseBean != null) {
            tvTitle.setText(schoolSyncCourseBean.getSc_name());
            if (schoolSyncCourseBean.getPack_info() != null) {
                listBeans.addAll(schoolSyncCourseBean.getPack_info());
            }
        }
        courseAdapter.notifyDataSetChanged();
        // Zero packs, whether from a null response or a null or empty pack_info, ends in the
        // status layout's empty state.
        if (listBeans.size() == 0) {
            showEmpty();
        }
    }
}
