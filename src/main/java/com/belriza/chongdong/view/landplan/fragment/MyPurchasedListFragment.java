/*
 * Shows the user's purchased items in three switchable tabs (plan courses, course bags and single
 * courses), each with its own list, adapter and RecyclerView. initData builds the lists and
 * adapters, asks the presenter for all three data sets through reqLandMyCourseList, then selects
 * the single-course tab. The presenter answers through the three view callbacks, which append to
 * the lists and toggle each tab's empty image. curIndex is the shared state recording the visible
 * tab; both the callbacks and onViewClicked read it to decide whether an empty image may appear.
 * Item taps go through optBefore, which requires network and login, before any navigation.
 */
package com.belriza.chongdong.view.landplan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bubu.status.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.base.BaseFragment;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.helper.HandlePageJumpTypeHelper;
import com.belriza.chongdong.utils.DensityUtil;
import com.belriza.chongdong.utils.NetworkUtil;
import com.belriza.chongdong.utils.ToastUtil;
import com.belriza.chongdong.view.landplan.MyCourseBagListBean1;
import com.belriza.chongdong.view.landplan.MyCourseBagSingleListBean;
import com.belriza.chongdong.view.landplan.MyCoursePlanListBean;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.landplan.adapter.MyCourseBagListAdapter1;
import com.belriza.chongdong.view.landplan.adapter.MyCoursePlanAdapter;
import com.belriza.chongdong.view.landplan.adapter.MyCourseSingleListAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandMyCourseListView;
import com.belriza.chongdong.view.landplan.presenter.LandMyCourseListPresenter;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.weight.CustomHorizontalScrollView;
import com.belriza.chongdong.weight.LandNetResultStatusView;
import com.belriza.chongdong.weight.RecyclerViewSpacesItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPurchasedListFragment extends BaseFragment<ILandMyCourseListView, LandMyCourseListPresenter> implements ILandMyCourseListView {

    /**
     * Tab headers. The selected tab is marked only by its background drawable, so every tab switch
     * rewrites all three backgrounds.
     */
    @BindView(R.id.rl_coursebag_tab)
    RelativeLayout rlCourseBagTab;
    @BindView(R.id.rl_plan_tab)
    RelativeLayout rlPlanTab;
    @BindView(R.id.rl_singlecourse_tab)
    RelativeLayout rlSingleCourseTab;
    /**
     * Filled by initPlanCourse, initCourseBag and initCourseSingle respectively.
     */
    @BindView(R.id.rv_mycourse_list_plan)
    RecyclerView rvMyPlanCourse;
    @BindView(R.id.rv_mycoursebag_list)
    RecyclerView rvMyCourseBag;
    @BindView(R.id.rv_mysinglecourse_list)
    RecyclerView rvMySingleCourse;
    /**
     * Per-tab containers. A tab switch makes the selected one visible and hides the other two,
     * except that the course-bag tab also hides its own container when it has no items.
     */
    @BindView(R.id.layout_mycourse_list_plan)
    RelativeLayout layoutMycourseListPlan;
    @BindView(R.id.layout_mycoursebag_list)
    RelativeLayout layoutMycoursebagList;
    @BindView(R.id.layout_mysinglecourse_list)
    RelativeLayout layoutMysinglecourseList;
    /**
     * Per-tab empty images. Each is shown only when its list is empty and its tab is the current
     * one.
     */
    @BindView(R.id.iv_nocourse_bag)
    ImageView ivNocourseBag;
    @BindView(R.id.iv_nocourse_plan)
    ImageView ivNocoursePlan;
    /**
     * Hidden whenever the single-course empty image is shown; reqLandMySingleCourseList makes it
     * visible again.
     */
    @BindView(R.id.singlecourse_view)
    RelativeLayout singleCourseView;
    @BindView(R.id.iv_nocourse_singlecourse)
    ImageView ivNocourseSinglecourse;
    @BindView(R.id.layout_root)
    LinearLayout layoutRoot;
    @BindView(R.id.scrollview)
    CustomHorizontalScrollView scrollview;
    @BindView(R.id.layout_scrollview_child)
    LinearLayout layoutScrollviewChild;

    /**
     * Created in the init* methods, cleared by reqLandMyCourseList and filled by the presenter
     * callbacks. The item click handlers index them by adapter position, so a list must match what
     * its adapter shows.
     */
    private List<MyCoursePlanListBean.InfoBean> planListBeans;
    private List<MyCourseBagListBean1.PackInfoBean> courseBagListBeans1;
    private List<MyCourseBagSingleListBean.GoodsInfoBean> courseSingleListBeans;
    private LandMyCourseListPresenter presenter;
    private StatusLayout statusLayout;
    private LandNetResultStatusView statusView;
    private MyCoursePlanAdapter myCoursePlanAdapter;
    private MyCourseBagListAdapter1 myCourseBagListAdapter1;
    private MyCourseSingleListAdapter myCourseSingleListAdapter;
    /**
     * Selected tab: 0 plan, 1 course bag, 2 single course. It is set before any empty-image check
     * so the callbacks only reveal the image of the visible tab.
     */
    private int curIndex;

    @Override
    public LandMyCourseListPresenter initPresenter() {
        // Kept in a field because reqLandMyCourseList calls the presenter directly.
        presenter = new LandMyCourseListPresenter(this);
        return presenter;
    }

    @Override
    public int getLayoutId() {
        // isSmallScreenSize chooses the phone layout; otherwise the pad layout is used. The init*
        // methods make the same check to pick matching item layouts.
        return DensityUtil.isSmallScreenSize(Global.mContext) ? R.layout.fragment_my_purchased : R.layout.fragment_my_purchased_pad;
    }
    @Override
    protected void initView() {
        // Retry handler for the status view. It shows content first, so the retry view is
        // dismissed before the network check decides what comes next.
        statusView = LandNetResultStatusView.getInstance(getActivity(), getString(R.string.text_nodata), new LandNetResultStatusView.onClickLister() {
            @Override
            public void onRetryClick() {
                showContent();
                // When offline, it toasts and puts the retry view back without sending any
                // request.
                if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
                    ToastUtil.showToast(getResources().getString(R.string.text_netError));
                    showRetry();
                    return;
                }
                startLoading();

                // reqLandMyCourseList calls startLoading again and reselects the plan tab.
                // initSelect is not rerun, so after a retry the screen is on the plan tab rather
                // than the single-course tab.
                reqLandMyCourseList();
            }

            @Override
            public void onBackClick() {

            }
        });
        // Lets layoutRoot be swapped for statusView. The show* overrides below use statusLayout,
        // so initView must run before any of them.
        statusLayout = new StatusLayout.Builder()
                .setContentView(layoutRoot)
                .setStatusView(statusView)
                .build();
    }
    @Override
    protected void initData() {

        // The lists and adapters must exist before reqLandMyCourseList, which clears the lists and
        // whose callbacks notify the adapters.
        initPlanCourse();
        initCourseBag();
        initCourseSingle();
        reqLandMyCourseList();
        // Runs after the requests are sent and overrides the plan-tab selection made by
        // reqLandMyCourseList, so the screen opens on the single-course tab.
        initSelect();

    }

    /**
     * Selects the single-course tab using the same steps as the rl_singlecourse_tab branch of
     * onViewClicked.
     */
    private void initSelect() {


        curIndex = 2;
        rlPlanTab.setBackgroundResource(R.mipmap.bg_my_course_tb_xiaoyuzhou);
        rlCourseBagTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_bag);
        rlSingleCourseTab.setBackgroundResource(R.mipmap.bg_my_course_tb_single_check);
        layoutMycourseListPlan.setVisibility(View.GONE);
        layoutMycoursebagList.setVisibility(View.GONE);
        layoutMysinglecourseList.setVisibility(View.VISIBLE);
        ivNocoursePlan.setVisibility(View.GONE);
        ivNocourseBag.setVisibility(View.GONE);
        // courseSingleListBeans was just cleared, so unless its callback has already filled it,
        // the empty image shows here and singleCourseView is hidden. The callback reverses both
        // when items arrive.
        if (courseSingleListBeans.size() == 0 && curIndex == 2) {
            ivNocourseSinglecourse.setVisibility(View.VISIBLE);
            singleCourseView.setVisibility(View.GONE);
        } else {
            ivNocourseSinglecourse.setVisibility(View.GONE);
        }


    }

    /**
     * Reloads all three tabs. It selects the plan tab: curIndex, tab backgrounds and the plan
     * layout.
     */
    private void reqLandMyCourseList() {

        startLoading();
        curIndex = 0;
        rlPlanTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_xiaoyuzhou_check);
        rlCourseBagTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_bag);
        rlSingleCourseTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_single);
        layoutMycourseListPlan.setVisibility(View.VISIBLE);
        layoutMycoursebagList.setVisibility(View.GONE);
        layoutMysinglecourseList.setVisibility(View.GONE);
        ivNocoursePlan.setVisibility(View.GONE);
        ivNocourseBag.setVisibility(View.GONE);
        ivNocourseSinglecourse.setVisibility(View.GONE);
        // Each list is cleared right before its own request. The callbacks only append, so a
        // reload or retry does not duplicate items.
        planListBeans.clear();
        presenter.reqLandMyCoursePlanList();
        courseBagListBeans1.clear();
        presenter.reqLandMyCourseBagList1();
        courseSingleListBeans.clear();
        presenter.reqLandMySingleCourseList();


    }

    @Override
    public void reqLandMyCoursePlanList(MyCoursePlanListBean myCoursePlanListBean) {
        // A null response and an empty info list are treated alike. The empty image appears only
        // if the plan tab is current; otherwise it stays hidden until the tab is selected and
        // onViewClicked checks the list.
        if (myCoursePlanListBean == null || myCoursePlanListBean.getInfo().size() == 0) {
            if (curIndex == 0) {
                ivNocoursePlan.setVisibility(View.VISIBLE);
            } else {
                ivNocoursePlan.setVisibility(View.GONE);
            }

        } else {
            ivNocoursePlan.setVisibility(View.GONE);
            // Appends to the list the adapter was built with, then refreshes the whole adapter.
            planListBeans.addAll(myCoursePlanListBean.getInfo());
            myCoursePlanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reqLandMyCourseBagList1(MyCourseBagListBean1 myCourseBagListBean1) {
        // Same rule as the plan callback, with index 1 for the course-bag tab.
        if (myCourseBagListBean1 == null || myCourseBagListBean1.getPack_info().size() == 0) {
            if (curIndex == 1) {
                ivNocourseBag.setVisibility(View.VISIBLE);
            } else {
                ivNocourseBag.setVisibility(View.GONE);
            }

        } else {
            ivNocourseBag.setVisibility(View.GONE);
            courseBagListBeans1.addAll(myCourseBagListBean1.getPack_info());
            myCourseBagListAdapter1.notifyDataSetChanged();
        }
    }

    @Override
    public void reqLandMySingleCourseList(MyCourseBagSingleListBean myCourseBagSingleListBean) {
        // Empty or null result: on the current tab, the empty image replaces singleCourseView.
        if (myCourseBagSingleListBean == null || myCourseBagSingleListBean.getGoods_info().size() == 0) {

            if (curIndex == 2) {
                ivNocourseSinglecourse.setVisibility(View.VISIBLE);
                singleCourseView.setVisibility(View.GONE);
            } else {
                ivNocourseSinglecourse.setVisibility(View.GONE);
                singleCourseView.setVisibility(View.VISIBLE);
            }

        } else {
            // Items arrived, so singleCourseView is restored even if initSelect hid it.
            ivNocourseSinglecourse.setVisibility(View.GONE);
            singleCourseView.setVisibility(View.VISIBLE);
            courseSingleListBeans.addAll(myCourseBagSingleListBean.getGoods_info());
            myCourseSingleListAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_coursebag_tab, R.id.rl_plan_tab, R.id.rl_singlecourse_tab})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_coursebag_tab:
                curIndex = 1;
                rlPlanTab.setBackgroundResource(R.mipmap.bg_my_course_tb_xiaoyuzhou);
                rlCourseBagTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_bag_check);
                rlSingleCourseTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_single);
                layoutMycourseListPlan.setVisibility(View.GONE);
                layoutMycoursebagList.setVisibility(View.VISIBLE);
                layoutMysinglecourseList.setVisibility(View.GONE);
                ivNocoursePlan.setVisibility(View.GONE);
                ivNocourseSinglecourse.setVisibility(View.GONE);
                // The course-bag tab hides its own container when empty, not just the image. For
                // example, with no bags, layoutMycoursebagList goes back to GONE right after being
                // made VISIBLE above.
                if ((courseBagListBeans1 == null || courseBagListBeans1.size() == 0) && curIndex == 1) {
                    ivNocourseBag.setVisibility(View.VISIBLE);
                    layoutMycoursebagList.setVisibility(View.GONE);
                } else {
                    ivNocourseBag.setVisibility(View.GONE);
                    layoutMycoursebagList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_plan_tab:
                curIndex = 0;
                rlPlanTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_xiaoyuzhou_check);
                rlCourseBagTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_bag);
                rlSingleCourseTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_single);
                layoutMycourseListPlan.setVisibility(View.VISIBLE);
                layoutMycoursebagList.setVisibility(View.GONE);
                layoutMysinglecourseList.setVisibility(View.GONE);
                ivNocourseBag.setVisibility(View.GONE);
                ivNocourseSinglecourse.setVisibility(View.GONE);
                // Only the plan image is toggled here; layoutMycourseListPlan stays visible even
                // when empty.
                if (planListBeans.size() == 0 && curIndex == 0) {
                    ivNocoursePlan.setVisibility(View.VISIBLE);
                } else {
                    ivNocoursePlan.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_singlecourse_tab:
                curIndex = 2;
                rlPlanTab.setBackgroundResource(R.mipmap.bg_my_course_tb_xiaoyuzhou);
                rlCourseBagTab.setBackgroundResource(R.mipmap.bg_my_courselist_tb_bag);
                rlSingleCourseTab.setBackgroundResource(R.mipmap.bg_my_course_tb_single_check);
                layoutMycourseListPlan.setVisibility(View.GONE);
                layoutMycoursebagList.setVisibility(View.GONE);
                layoutMysinglecourseList.setVisibility(View.VISIBLE);
                ivNocoursePlan.setVisibility(View.GONE);
                ivNocourseBag.setVisibility(View.GONE);
                // If the list is empty, singleCourseView is hidden. The else branch leaves
                // singleCourseView as it is, relying on reqLandMySingleCourseList having made it
                // visible when items arrived.
                if (courseSingleListBeans.size() == 0 && curIndex == 2) {
                    ivNocourseSinglecourse.setVisibility(View.VISIBLE);
                    singleCourseView.setVisibility(View.GONE);
                } else {
                    ivNocourseSinglecourse.setVisibility(View.GONE);
                }
                break;
        }
    }


    private void initPlanCourse() {
        planListBeans = new ArrayList<>();
        // Phone: one horizontal row with vertical scrolling disabled, and a right gap between
        // items. Pad: a horizontal grid with two rows and no decoration.
        if (DensityUtil.isSmallScreenSize(Global.mContext)){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvMyPlanCourse.setLayoutManager(layoutManager);
            // RecyclerViewSpacesItemDecoration reads spacing by key; only the right gap is set for
            // plan items.
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("right_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_12dp));
            rvMyPlanCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
            myCoursePlanAdapter = new MyCoursePlanAdapter(getActivity(), R.layout.item_mycourse_planlist, planListBeans);
        }else {
            rvMyPlanCourse.setLayoutManager(new GridLayoutManager(getActivity(),2,LinearLayoutManager.HORIZONTAL,false));
            myCoursePlanAdapter = new MyCoursePlanAdapter(getActivity(), R.layout.item_mycourse_planlist_pad, planListBeans);
        }
        rvMyPlanCourse.setAdapter(myCoursePlanAdapter);
        // Only runs when optBefore passes, so an offline or logged-out tap never opens the week
        // plan.
        myCoursePlanAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }

            Intent intent = new Intent(getActivity(), LandWeekPlanActivity.class);
            // Every value is sent as a String through "+ \"\"". The "goods_sku_id" key carries
            // getGoods_course_id, so the receiving activity must read it under that key.
            intent.putExtra("goods_sku_id", planListBeans.get(position).getGoods_course_id() + "");
            intent.putExtra("age_id", planListBeans.get(position).getAge_id() + "");
            intent.putExtra("week", planListBeans.get(position).getWeek() + "");
            intent.putExtra("day", planListBeans.get(position).getDay() + "");
            startActivity(intent);

            // After starting the activity, the age_id is also posted on the default EventBus as
            // event code 238 for any subscribers.
            Bundle bundle = new Bundle();
            bundle.putString("age_id",planListBeans.get(position).getAge_id() + "");
            EventBus.getDefault().post(new BaseEvent<>(238,bundle));
        });
    }

    /**
     * Same layout choice as initPlanCourse, but with a wider right gap; on pads a top gap is also
     * added between the two grid rows.
     */
    private void initCourseSingle() {
        courseSingleListBeans = new ArrayList<>();
        if (DensityUtil.isSmallScreenSize(Global.mContext)){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvMySingleCourse.setLayoutManager(layoutManager);
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("right_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_30dp));
            rvMySingleCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
            myCourseSingleListAdapter = new MyCourseSingleListAdapter(getActivity(), R.layout.item_mycourse_single_list, courseSingleListBeans);
        }else {

            rvMySingleCourse.setLayoutManager(new GridLayoutManager(getActivity(), 2, LinearLayoutManager.HORIZONTAL, false));
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("right_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_30dp));
            hashMap.put("top_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
            rvMySingleCourse.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));

            myCourseSingleListAdapter = new MyCourseSingleListAdapter(getActivity(), R.layout.item_my_purchased_course_single_list_pad, courseSingleListBeans);
        }
        rvMySingleCourse.setAdapter(myCourseSingleListAdapter);
        myCourseSingleListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!optBefore()) {
                return;
            }
            // The Intent has no target class here. Only "goods_course_id", filled from
            // getGoods_sku_id, is set before the item's fields are handed to
            // HandlePageJumpTypeHelper.setIntentParams.
            Intent intent = new Intent();
            intent.putExtra("goods_course_id", courseSingleListBeans.get(position).getGoods_sku_id() + "");

            HandlePageJumpTypeHelper.setIntentParams(getActivity(),
                    courseSingleListBeans.get(position).getId(),
                    courseSingleListBeans.get(position).getJump_type(),
                    intent,
                    courseSingleListBeans.get(position).getIs_pack(),
                    courseSingleListBeans.get(position).getPack_goods_id(),
                    courseSingleListBeans.get(position).getIs_buy(),
                    courseSingleListBeans.get(position).getIs_plan(),
                    courseSingleListBeans.get(position).getGoods_sku_id(),
                    courseSingleListBeans.get(position).getGoods_id(),
                    courseSingleListBeans.get(position).getName());

        });
    }

    /**
     * Same layout pattern as initCourseSingle, with the bag item layouts.
     */
    private void initCourseBag() {
        courseBagListBeans1 = new ArrayList<>();
        if (DensityUtil.isSmallScreenSize(Global.mContext)){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }

                @Override
                public boolean canScrollVertically() {
                    return false;//禁止滑动
                }
            };
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rvMyCourseBag.setLayoutManager(layoutManager);
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("right_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_30dp));
            rvMyCourseBag.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
            myCourseBagListAdapter1 = new MyCourseBagListAdapter1(getActivity(), R.layout.item_mycourse_bag_1, courseBagListBeans1);
        }else {
            rvMyCourseBag.setLayoutManager(new GridLayoutManager(getActivity(),2,LinearLayoutManager.HORIZONTAL,false));
            HashMap<String,Integer> hashMap = new HashMap<>();
            hashMap.put("top_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_10dp));
            hashMap.put("right_decoration",getResources().getDimensionPixelSize(R.dimen.global_360sw_30dp));
            rvMyCourseBag.addItemDecoration(new RecyclerViewSpacesItemDecoration(hashMap));
            myCourseBagListAdapter1 = new MyCourseBagListAdapter1(getActivity(), R.layout.item_mycourse_bag_1_pad, courseBagListBeans1);
        }
        rvMyCourseBag.setAdapter(myCourseBagListAdapter1);
        myCourseBagListAdapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Network and login are checked first. The bag's id then opens
                // LandMyCourseListActivity, with null as the third argument.
                if (!optBefore()) {
                    return;
                }
                LandMyCourseListActivity.startLandMyCourseListActivity(getActivity(),courseBagListBeans1.get(position).getId(),null);
            }
        });
    }

    /**
     * Passes straight to BaseFragment; it is called both on retry and at the start of every
     * reqLandMyCourseList.
     */
    @Override
    public void startLoading() {
        super.startLoading();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    /**
     * Each show* method stops BaseFragment's loading first, so only one loading indicator is
     * active once statusLayout switches views.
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

    /**
     * Even showLoading stops the base loading before statusLayout shows its own loading view.
     */
    @Override
    public void showLoading() {
        stopLoading();
        statusLayout.showLoading();
    }

    /**
     * Checks network first, then login. Returns true only when both pass; a logged-out user is
     * sent to LoginActivity and the tap is dropped.
     */
    private boolean optBefore() {
        if (!NetworkUtil.isNetworkAvailable(Global.mContext)) {
            ToastUtil.showToast(getString(R.string.text_netError));
            return false;
        }
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return false;
        }
        return true;
    }
}
