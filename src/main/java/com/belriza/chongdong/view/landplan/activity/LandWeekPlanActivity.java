/*
 * Shows the days of one week of a learning plan in a vertical list and scrolls to the day the
 * screen was opened for. The four String extras are read once in initData and sent unchanged by
 * every reqData. Each response refills the adapter's list and then either shows the empty state or
 * scrolls. EventBus events, handled on the main thread, move the adapter to the next lesson, open
 * the unlock popup or reload the week. The unlock popup dims the screen while it is shown and
 * leads to the plan's goods page with the same goods_sku_id and age_id.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseLandDataActivity;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.utils.ScreenUtils;
import com.belriza.chongdong.view.landplan.LandWeekPlanDetailBean;
import com.belriza.chongdong.view.landplan.adapter.LandWeekPlanAdapter;
import com.belriza.chongdong.view.landplan.impl.ILandWeekPlanView;
import com.belriza.chongdong.view.landplan.presenter.LandWeekPlanPresenter;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.weight.CustomPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 台课 - 周学习计划: one row per day of the plan's week, each with that day's tasks. Started with
 * the String extras goods_sku_id, age_id, week and day.
 */
public class LandWeekPlanActivity extends BaseLandDataActivity<ILandWeekPlanView, LandWeekPlanPresenter> implements ILandWeekPlanView {

    RelativeLayout layoutRoot;
    ImageView ivBack;
    RecyclerView rvWeekPlan;

    private LandWeekPlanPresenter landWeekPlanPresenter;
    private LandWeekPlanAdapter landWeekPlanAdapter;
    /**
     * The adapter keeps this list instance, so responses refill it in place.
     */
    private List<LandWeekPlanDetailBean.ListBean> listBeans;
    /**
     * These extras are kept for every reload and for the unlock popup's intent.
     */
    private String goodsSkuId;
    private String ageId;
    private String week;
    private String day;

    @Override
    public LandWeekPlanPresenter initPresenter() {
        landWeekPlanPresenter = new LandWeekPlanPresenter(this);
        return landWeekPlanPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_land_week_plan;
    }

    @Override
    public void initView() {
        layoutRoot = findViewById(R.id.layout_root);
        ivBack = findViewById(R.id.iv_back);
        rvWeekPlan = findViewById(R.id.rv_week_plan);
        ivBack.setOnClickListener(view -> finish());
        initStatusLayout(layoutRoot);
    }

    @Override
    public void initData() {
        // All four extras are Strings; a missing one stays null and is sent as it is.
        goodsSkuId = getIntent().getStringExtra("goods_sku_id");
        ageId = getIntent().getStringExtra("age_id");
        week = getIntent().getStringExtra("week");
        day = getIntent().getStringExtra("day");

        listBeans = new ArrayList<>();
        rvWeekPlan.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        landWeekPlanAdapter = new LandWeekPlanAdapter(getActivity(), R.layout.item_land_week_plan, listBeans);
        rvWeekPlan.setAdapter(landWeekPlanAdapter);

        reqDataIfOnline();
    }

    @Override
    protected void reqData() {
        // Reload events call this again, so the loading state shows on each reload as well as on
        // the first load.
        startLoading();
        Map<String, String> map = new HashMap<>();
        map.put("goods_sku_id", goodsSkuId);
        map.put("age_id", ageId);
        map.put("week", week);
        map.put("day", day);
        landWeekPlanPresenter.reqLandWeekPlanDetail(map);
    }

    @Override
    public void reqLandWeekPlanDetail(LandWeekPlanDetailBean weekPlanDetailBean) {
        // Clearing first makes a null response or a null list count as an empty week.
        listBeans.clear();
        if (weekPlanDetailBean != null && weekPlanDetailBean.getList() != null) {
            listBeans.addAll(weekPlanDetailBean.getList());
        }
        landWeekPlanAdapter.notifyDataSetChanged();
        if (listBeans.size() == 0) {
            showEmpty();
            return;
        }
        // The day the screen was opened for comes into view.
        for (int i = 0; i < listBeans.size(); i++) {
            // The day number is turned into text before it is compared with the extra, so day 3
            // matches "3". A null extra never matches, so no scroll happens.
            if (("" + listBeans.get(i).getDay()).equals(day)) {
                rvWeekPlan.scrollToPosition(i);
                break;
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgReceiver(BaseEvent event) {
        // ThreadMode.MAIN delivers events on the main thread, so the adapter and views can be
        // changed here directly; other event types are ignored.
        switch (event.getType()) {
            case 44:
                // "Next" in a player opened from this plan.
                landWeekPlanAdapter.goNextLesson();
                break;
            case 170:
                // A locked task was tapped.
                showUnlockCoursePopup();
                break;
            case 29:
            case 190:
                // A lesson was completed, or login/payment changed: stars and locks are reloaded.
                reqData();
                break;
            default:
                break;
        }
    }

    /**
     * Offers the plan's goods page to unlock the locked tasks, as LandPlanDateActivity does.
     */
    private void showUnlockCoursePopup() {
        // A full-screen popup is built on each call. Its dismiss listener sets the screen alpha
        // back to 1.0 however the popup closes.
        final CustomPopupWindow unlockPopupWindow = new CustomPopupWindow.Builder()
                .setContext(getActivity())
                .setContentView(R.layout.pop_land_unlock_popup)
                .setwidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setheight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFouse(true)
                .setTouchable(true)
                .setOutSideCancel(true)
                .setAnimationStyle(R.style.popup_anim_style)
                .builder();
        unlockPopupWindow.setOnDismissListener(() -> ScreenUtils.setScreentAlpha(getActivity(), 1.0f));
        ImageView ivUnlock = unlockPopupWindow.getItemView(R.id.iv_unlock);
        ivUnlock.setOnClickListener(view -> {
            // The tap counts only when AppTools.isFastClick(1000) returns true. The popup closes
            // first, and the goods page starts 300 ms later.
            if (AppTools.isFastClick(1000)) {
                unlockPopupWindow.dismiss();
                new Handler().postDelayed(() -> {
                    Intent intentUnlock = new Intent(getActivity(), SinglePlanGoodDetailActivity.class);
                    // option_names comes from the stored CURRENY_PLAN_NAME value, or an empty
                    // string when none is stored. Concatenation turns a null goodsSkuId or ageId
                    // into the text "null".
                    intentUnlock.putExtra("option_names", (String) SPUtils.get(Global.mContext, "CURRENY_PLAN_NAME", ""));
                    intentUnlock.putExtra("goods_sku_id", "" + goodsSkuId);
                    intentUnlock.putExtra("age_id", "" + ageId);
                    startActivity(intentUnlock);
                }, 300);
            }
        });
        ImageView ivClose = unlockPopupWindow.getItemView(R.id.iv_close);
        ivClose.setOnClickListener(view -> unlockPopupWindow.dismiss());
        // On a finishing activity, dimming and showing are both skipped, so the screen alpha stays
        // as it was.
        if (!isFinishing()) {
            ScreenUtils.setScreentAlpha(getActivity(), 0.5f);
            unlockPopupWindow.showAtLocation(layoutRoot, Gravity.CENTER, 0, 0);
        }
    }
}
