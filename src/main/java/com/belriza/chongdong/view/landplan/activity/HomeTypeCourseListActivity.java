/*
 * Shows a row of text tabs over a horizontal two-row course grid. reqData (run through
 * reqDataIfOnline) asks the presenter for the tabs; the reqLandNewCourseTab callback builds one
 * TextView per tab and calls selectTab, which marks the choice and asks for that tab's courses;
 * the reqLandNewCourseList callback refills the grid and stops loading. curTab is the shared state
 * here: the first tab build reads it, selectTab writes it, and tab clicks compare against it to
 * skip reloading the open tab. Entry i of tabBeans always matches child i of layoutTabs.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.view.landplan.NewCourseListBean;
import com.belriza.chongdong.view.landplan.NewCourseTabBean;
import com.belriza.chongdong.view.landplan.adapter.CourseTypeListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandTypeCourseListView;
import com.belriza.chongdong.view.landplan.presenter.LandTypeCourseListPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门精选 / 新品上线 / 免费专区: the tabs come from api/new/free/list, the courses of the selected
 * tab from api/new/free/goods. The extra TAB_KEY names the tab to open (one of the TAB_* values).
 */
public class HomeTypeCourseListActivity extends BaseLandDataActivity<ILandTypeCourseListView, LandTypeCourseListPresenter> implements ILandTypeCourseListView {

    /**
     * curTab is compared with the type of each tab the server returns, so these values only pick a
     * tab when they equal one of those types; otherwise the first tab opens.
     */
    public static final String TAB_KEY = "TAB_KEY";
    public static final String TAB_HOT_CHOICE = "hot_choice";
    public static final String TAB_NEW_ONLINE = "new_online";
    public static final String TAB_FREE_ZONE = "free_zone";

    RelativeLayout layoutRoot;
    ImageView ivBack;
    LinearLayout layoutTabs;
    RecyclerView rvCourseList;

    private LandTypeCourseListPresenter landTypeCourseListPresenter;
    private CourseTypeListAdapter courseTypeListAdapter;
    /**
     * The adapter keeps this list instance, so the course callback refills it in place.
     */
    private List<NewCourseListBean.GoodsListBean> listBeans;
    /**
     * Kept index-aligned with the children of layoutTabs; selectTab reads entry i for child i.
     */
    private List<NewCourseTabBean.ListBean> tabBeans;
    /**
     * The selected tab's type. It starts as the TAB_KEY extra.
     */
    private String curTab;

    @Override
    public LandTypeCourseListPresenter initPresenter() {
        landTypeCourseListPresenter = new LandTypeCourseListPresenter(this);
        return landTypeCourseListPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_type_course_list;
    }

    @Override
    public void initView() {
        layoutRoot = findViewById(R.id.layout_root);
        ivBack = findViewById(R.id.iv_back);
        layoutTabs = findViewById(R.id.layout_tabs);
        rvCourseList = findViewById(R.id.rv_course_list);
        ivBack.setOnClickListener(view -> finish());
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        // A missing extra leaves curTab null, no type equals null, and the first tab opens.
        curTab = getIntent().getStringExtra(TAB_KEY);
        tabBeans = new ArrayList<>();
        listBeans = new ArrayList<>();
        // Two rows laid out in columns, scrolling sideways.
        rvCourseList.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        courseTypeListAdapter = new CourseTypeListAdapter(getActivity(), R.layout.item_course_type_list, listBeans);
        rvCourseList.setAdapter(courseTypeListAdapter);
        courseTypeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The click goes on only when AppTools.isFastClick(300) returns true; otherwise it is
            // dropped.
            if (!AppTools.isFastClick(300)) {
                return;
            }
            NewCourseListBean.GoodsListBean item = listBeans.get(position);
            Intent intent = new Intent();
            intent.putExtra("id", "" + item.getId());
            intent.putExtra("goods_course_id", "" + item.getGoods_sku_id());
            intent.putExtra("song_type", "" + item.getSong_type());
            // Routing past this point is left to HandlePageJumpTypeHelper; this screen only fills
            // the three extras above and passes the item's own fields.
            HandlePageJumpTypeHelper.setIntentParams(this, item.getId(), item.getJump_type(), intent, item.getIs_pack(),
                    item.getPack_goods_id(), item.getIs_buy(), item.getIs_plan(), item.getGoods_sku_id(), item.getGoods_id(), item.getName());
        });

        reqDataIfOnline();
    }

    @Override
    protected void reqData() {
        startLoading();
        Map<String, String> map = new HashMap<>();
        // The map is empty, so the tab list is not filtered.
        landTypeCourseListPresenter.reqLandNewCourseTab(map);
    }

    private void reqLandNewCourseList(String type) {
        // Loading starts on every tab switch and stops in the reqLandNewCourseList callback.
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        landTypeCourseListPresenter.reqLandNewCourseList(map);
    }

    /**
     * Builds one text tab per entry and opens the one named by curTab, or the first one.
     */
    @Override
    public void reqLandNewCourseTab(NewCourseTabBean newCourseTabBean) {
        // Both are cleared before the empty check, so a refetch with no tabs leaves no old tabs on
        // screen.
        tabBeans.clear();
        layoutTabs.removeAllViews();
        if (newCourseTabBean == null || newCourseTabBean.getList() == null || newCourseTabBean.getList().size() == 0) {
            showEmpty();
            return;
        }
        tabBeans.addAll(newCourseTabBean.getList());
        int padding = getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp);
        int selected = 0;
        for (int i = 0; i < tabBeans.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabBeans.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            final String type = tabBeans.get(i).getType();
            tab.setOnClickListener(view -> {
                // Tapping the tab that is already open does nothing and reloads nothing.
                if (!type.equals(curTab)) {
                    selectTab(type);
                }
            });
            layoutTabs.addView(tab);
            // Example: types hot_choice, new_online, free_zone with curTab new_online give
            // selected 1; if two tabs share a type, the later index wins.
            if (type.equals(curTab)) {
                selected = i;
            }
        }
        // Runs after every child is added, because selectTab walks the children by index.
        selectTab(tabBeans.get(selected).getType());
    }

    private void selectTab(String type) {
        curTab = type;
        for (int i = 0; i < layoutTabs.getChildCount(); i++) {
            TextView tab = (TextView) layoutTabs.getChildAt(i);
            boolean isSelected = tabBeans.get(i).getType().equals(type);
            tab.setSelected(isSelected);
            tab.setTypeface(Typeface.defaultFromStyle(isSelected ? Typeface.BOLD : Typeface.NORMAL));
        }
        reqLandNewCourseList(type);
    }

    @Override
    public void reqLandNewCourseList(NewCourseListBean newCourseListBean) {
        listBeans.clear();
        // A null response or null list leaves the grid empty; this callback shows no empty view.
        if (newCourseListBean != null && newCourseListBean.getGoods_list() != null) {
            listBeans.addAll(newCourseListBean.getGoods_list());
        }
        courseTypeListAdapter.notifyDataSetChanged();
        // Jumps back to the start, since the new tab's list replaces the old one.
        rvCourseList.scrollToPosition(0);
        stopLoading();
    }
}
