/*
 * Hosts four tab fragments in one container and switches between them with hide and show
 * transactions. The index ties everything together: tabViews[i], TABS[i], fragments[i] and
 * newFragment(i) must all describe the same tab, and curIndex records which one is visible.
 * initView wires the tab clicks, then initData picks the starting tab by matching the extra
 * against TABS.
 */
package com.belriza.chongdong.view.landplan.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belriza.chongdong.R;
import com.belriza.chongdong.base.BaseCommenActivity;
import com.belriza.chongdong.view.landplan.fragment.HistoryRecordListFragment;
import com.belriza.chongdong.view.landplan.fragment.MyPurchasedListFragment;
import com.belriza.chongdong.view.landplan.fragment.StudyAchievementListFragment;
import com.belriza.chongdong.view.landplan.fragment.WormholeStarDailyTaskFragment;

/**
 * 学习中心: four tabs (my purchased courses, history, study achievements, wormhole-star daily
 * tasks), each a fragment shown or hidden in fl_container. The String extra "tab" names the tab
 * to open first; without it the first tab opens.
 */
public class PurchasedStudyHistoryActivity extends BaseCommenActivity {

    public static final String KEY_TAB = "tab";
    public static final String TAB_STUDY_CENTER = "学习中心";
    public static final String TAB_HISTORY_RECORD = "历史记录";
    public static final String TAB_STUDY_ACHIEVEMENT = "学习成就";
    public static final String TAB_WORMHOLE_STAR = "虫洞星";

    /**
     * The order sets each tab's index and must match tabViews in initView and the cases in
     * newFragment.
     */
    private static final String[] TABS = {TAB_STUDY_CENTER, TAB_HISTORY_RECORD, TAB_STUDY_ACHIEVEMENT, TAB_WORMHOLE_STAR};

    private View[] tabViews;
    /**
     * A slot stays null until its tab is first selected.
     */
    private final Fragment[] fragments = new Fragment[TABS.length];
    /**
     * -1 means nothing is shown yet, so the first selectTab hides nothing.
     */
    private int curIndex = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_purchased_study_history;
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_back).setOnClickListener(view -> finish());
        tabViews = new View[]{findViewById(R.id.tv_tab_study_center), findViewById(R.id.tv_tab_history_record),
                findViewById(R.id.tv_tab_study_achievement), findViewById(R.id.tv_tab_wormhole_star)};
        for (int i = 0; i < tabViews.length; i++) {
            final int index = i;
            tabViews[i].setOnClickListener(view -> selectTab(index));
        }
    }

    @Override
    public void initData() {
        String tab = getIntent().getStringExtra(KEY_TAB);
        // A missing or unmatched extra keeps index 0; for example "学习成就" matches at 2. Calling
        // equals on the constant also copes with a null extra.
        int index = 0;
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i].equals(tab)) {
                index = i;
                break;
            }
        }
        selectTab(index);
    }

    /**
     * Each fragment is made on its first selection and then only hidden and shown, so the
     * fragments see onHiddenChanged.
     */
    private void selectTab(int index) {
        // Tapping the current tab again does nothing.
        if (index == curIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (curIndex >= 0) {
            transaction.hide(fragments[curIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.fl_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // The commit is queued rather than run at once, and it is allowed even after state is
        // saved.
        transaction.commitAllowingStateLoss();
        curIndex = index;
        // Only the chosen tab view is marked selected.
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setSelected(i == index);
        }
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 1:
                return new HistoryRecordListFragment();
            case 2:
                return new StudyAchievementListFragment();
            case 3:
                return new WormholeStarDailyTaskFragment();
            // Index 0, and any value not listed above, gives the purchased-courses list.
            default:
                return new MyPurchasedListFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setStateBarHideOrShow(false);
    }
}
