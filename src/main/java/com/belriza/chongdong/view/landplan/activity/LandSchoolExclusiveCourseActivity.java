/*
 * Shows a horizontal list of school-exclusive courses, filtered by an age and a category picked
 * from drop-down popups. The chosen ids live in the static Constant.SELECTED_AGE_ID and
 * SELECTED_CATEGORY_ID, so they outlast this activity and are sent with every request. A popup
 * choice that differs from the current id writes it there and calls reqData again. Each response
 * refills the three shared lists in place, relabels the two filter buttons and scrolls back to the
 * first course. initView must run before initData, because initData gives rvCourseList its
 * adapter.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.global.Constant;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;
import com.belriza.chongdong.view.landplan.adapter.LandSchoolExclusiveCourseAdapter;
import com.belriza.chongdong.view.landplan.adapter.PopChangeAgeAdapter;
import com.belriza.chongdong.view.landplan.adapter.PopChangeCategoryAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandSchoolExclusiveCourseListView;
import com.belriza.chongdong.view.landplan.presenter.LandSchoolExclusiveCoursePresenter;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启蒙校内课 (ad category 12): the school's exclusive courses, filtered by age and category. The
 * chosen filters are kept in Constant.SELECTED_AGE_ID / SELECTED_CATEGORY_ID and picked from
 * popups; a course opens through HandlePageJumpTypeHelper.
 */
public class LandSchoolExclusiveCourseActivity extends BaseLandDataActivity<ILandSchoolExclusiveCourseListView, LandSchoolExclusiveCoursePresenter> implements ILandSchoolExclusiveCourseListView {

    RelativeLayout layoutRoot;
    ImageView ivBack;
    TextView tvAge;
    TextView tvCategory;
    RecyclerView rvCourseList;

    private LandSchoolExclusiveCoursePresenter landSchoolExclusiveCoursePresenter;
    private LandSchoolExclusiveCourseAdapter courseAdapter;
    /**
     * The adapters keep these list instances, so responses refill them in place.
     */
    private List<LandSchoolExclusiveCourseListBean.ListBean> listBeans;
    /**
     * Both option lists are empty until the first response arrives, so a filter popup opened
     * before then shows no rows.
     */
    private List<LandSchoolExclusiveCourseListBean.AgeListBean> ageBeans;
    private List<LandSchoolExclusiveCourseListBean.CategoryListBean> categoryBeans;

    @Override
    public LandSchoolExclusiveCoursePresenter initPresenter() {
        landSchoolExclusiveCoursePresenter = new LandSchoolExclusiveCoursePresenter(this);
        return landSchoolExclusiveCoursePresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_school_exclusive_course;
    }

    @Override
    public void initView() {
        layoutRoot = findViewById(R.id.layout_root);
        ivBack = findViewById(R.id.iv_back);
        tvAge = findViewById(R.id.tv_age);
        tvCategory = findViewById(R.id.tv_category);
        rvCourseList = findViewById(R.id.rv_course_list);
        ivBack.setOnClickListener(view -> finish());
        tvAge.setOnClickListener(view -> showAgePopup());
        tvCategory.setOnClickListener(view -> showCategoryPopup());
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        ageBeans = new ArrayList<>();
        categoryBeans = new ArrayList<>();
        listBeans = new ArrayList<>();
        // Courses scroll sideways; the filter popups use the default vertical layout.
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        courseAdapter = new LandSchoolExclusiveCourseAdapter(getActivity(), R.layout.item_land_school_exclusive_course, listBeans);
        rvCourseList.setAdapter(courseAdapter);
        courseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A tap is acted on only when AppTools.isFastClick(300) returns true; otherwise it is
            // dropped.
            if (!AppTools.isFastClick(300)) {
                return;
            }
            LandSchoolExclusiveCourseListBean.ListBean item = listBeans.get(position);
            Intent intent = new Intent();
            // Each extra is made a String by concatenation with an empty string; the item's other
            // fields are passed to HandlePageJumpTypeHelper together with this intent.
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("goods_course_id", "" + item.getGoods_sku_id());
            intent.putExtra("song_type", "" + item.getSong_type());
            HandlePageJumpTypeHelper.setIntentParams(this, item.getId(), item.getJump_type(), intent, item.getIs_pack(),
                    item.getPack_goods_id(), item.getIs_buy(), item.getIs_plan(), item.getGoods_sku_id(), item.getGoods_id(), item.getName());
        });

        reqDataIfOnline();
    }

    @Override
    protected void reqData() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        // The ids are sent as decimal text built by concatenation, so an age id of 3 goes out as
        // "3".
        map.put("age_id", Constant.SELECTED_AGE_ID + "");
        map.put("category_id", Constant.SELECTED_CATEGORY_ID + "");
        landSchoolExclusiveCoursePresenter.reqLandSchoolExclusiveCourseList(map);
    }

    @Override
    public void reqLandSchoolExclusiveCourseList(LandSchoolExclusiveCourseListBean schoolExclusiveBean) {
        // All three lists are cleared first, so a null response or a missing sub-list leaves that
        // list empty rather than showing stale rows.
        ageBeans.clear();
        categoryBeans.clear();
        listBeans.clear();
        if (schoolExclusiveBean != null) {
            if (schoolExclusiveBean.getAge_list() != null) {
                ageBeans.addAll(schoolExclusiveBean.getAge_list());
            }
            if (schoolExclusiveBean.getCategory_list() != null) {
                categoryBeans.addAll(schoolExclusiveBean.getCategory_list());
            }
            if (schoolExclusiveBean.getList() != null) {
                listBeans.addAll(schoolExclusiveBean.getList());
            }
        }
        // The filter buttons name the chosen age and category.
        for (LandSchoolExclusiveCourseListBean.AgeListBean age : ageBeans) {
            // If no option matches the chosen id, the button keeps its previous text; if several
            // options match, the last one wins.
            if (age.getAge_id() == Constant.SELECTED_AGE_ID) {
                tvAge.setText(age.getAge_name());
            }
        }
        for (LandSchoolExclusiveCourseListBean.CategoryListBean category : categoryBeans) {
            if (category.getCategory_id() == Constant.SELECTED_CATEGORY_ID) {
                tvCategory.setText(category.getCategory_name());
            }
        }
        courseAdapter.notifyDataSetChanged();
        // After a filter change the list holds different courses, so the view goes back to the
        // first one instead of keeping the old scroll offset.
        rvCourseList.scrollToPosition(0);
    }

    private void showAgePopup() {
        // A new popup is built on each tap, so its adapter always wraps the current ageBeans.
        final CustomPopupWindow popupWindow = buildFilterPopup();
        RecyclerView rvFilter = popupWindow.getItemView(R.id.rv_filter_list);
        rvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopChangeAgeAdapter ageAdapter = new PopChangeAgeAdapter(getActivity(), R.layout.item_pop_change_age, ageBeans);
        rvFilter.setAdapter(ageAdapter);
        ageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The popup closes on any choice, but picking the age that is already selected sends
            // no new request.
            popupWindow.dismiss();
            if (Constant.SELECTED_AGE_ID != ageBeans.get(position).getAge_id()) {
                Constant.SELECTED_AGE_ID = ageBeans.get(position).getAge_id();
                reqData();
            }
        });
        popupWindow.showAsDropDown(tvAge);
    }

    private void showCategoryPopup() {
        final CustomPopupWindow popupWindow = buildFilterPopup();
        RecyclerView rvFilter = popupWindow.getItemView(R.id.rv_filter_list);
        rvFilter.setLayoutManager(new LinearLayoutManager(getActivity()));
        PopChangeCategoryAdapter categoryAdapter = new PopChangeCategoryAdapter(getActivity(), R.layout.item_pop_change_category, categoryBeans);
        rvFilter.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            popupWindow.dismiss();
            // Works like the age popup: the same category id leaves the list as it is.
            if (Constant.SELECTED_CATEGORY_ID != categoryBeans.get(position).getCategory_id()) {
                Constant.SELECTED_CATEGORY_ID = categoryBeans.get(position).getCategory_id();
                reqData();
            }
        });
        popupWindow.showAsDropDown(tvCategory);
    }

    /**
     * Builds a wrap-content, focusable popup that closes on an outside tap; unlike the week plan's
     * unlock popup, it leaves the screen alpha unchanged.
     */
    private CustomPopupWindow buildFilterPopup() {
        return new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_land_school_filter)
                .setwidth(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setheight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .builder();
    }
}
