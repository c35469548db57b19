/*
 * Checks the rules the plan and master-course screens keep. An owned plan's popup offers 开始学习, the
 * free read lists free lessons only, the reports screen with the token overwritten shows 请重新登录,
 * and a task in a week not owned leads through a lock to the plan of its age. Each test plants its
 * state first, through Session.buy, SPUtils keys or Session.fresh, then opens the screen and reads
 * what it shows or starts.
 */
package com.belriza.chongdong.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.plan.activity.LearnReportActivity;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.view.plan.fragment.PlanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the plan and master-course jobs rest on: bought or not, free lessons only, logged out. */
@RunWith(AppRunner.class)
public class PlanRulesTest {

    /**
     * The component is set on the passed intent in place, so callers pass a new Intent that holds
     * only extras.
     */
    private static Activity open(Class<? extends Activity> type, Intent extras) {
        extras.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, extras).setup().get();
    }

    @Test
    public void aPlanPaidForOffersStartLearningInsteadOfCheckout() throws Exception {
        String token = Session.login(null);
        // SKU 1031 is bought before the page opens, so the popup offers starting to learn rather
        // than checkout.
        Session.buy(token, "1031");
        Activity single = open(SinglePlanGoodDetailActivity.class, new Intent().putExtra("age_id", "6")
                .putExtra("goods_sku_id", "1031").putExtra("option_names", ""));
        View share = single.findViewById(R.id.iv_share);
        TextView title = single.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "小宇宙智能学习计划".equals(title.getText().toString()), 5000));
        single.findViewById(R.id.tv_goBuy).performClick();
        View pop = Session.popup();
        assertTrue(Host.runUntil(() -> Plan.text(pop, "4岁") != null, 1000));
        TextView ok = pop.findViewById(R.id.tv_ok);
        assertEquals("开始学习", ok.getText().toString());
        ok.performClick();
        // The start-learning tap opens the landscape home, not a checkout screen.
        assertEquals(LandMainActivity.class.getName(), Session.started(1000).getComponent().getClassName());
    }

    @Test
    public void aFreeReadListsOnlyTheFreeLessons() throws Exception {
        Session.login(null);
        Activity master = open(MasterCourseActivity.class, new Intent().putExtra("goods_id", "301").putExtra("from", 1));
        // The tab layout and its second tab exist only once the course has loaded, so both are
        // awaited before tab 1 is selected.
        assertTrue(Host.runUntil(() -> master.findViewById(R.id.tlayout_master) != null
                && ((android.support.design.widget.TabLayout) master.findViewById(R.id.tlayout_master)).getTabCount() > 1, 5000));
        ((android.support.design.widget.TabLayout) master.findViewById(R.id.tlayout_master)).getTabAt(1).select();
        RecyclerView audio = master.findViewById(R.id.rv_master_music);
        // 春晓 must appear first, or an unloaded list would pass the null check that follows.
        assertTrue(Host.runUntil(() -> Plan.text(audio, "春晓") != null, 2000));
        assertNull("a paid lesson stays out of the free read", Plan.text(audio, "咏鹅"));
    }

    @Test
    public void aLoggedOutUserOpeningTheReportsIsToldToLogInAgain() {
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", "");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "6");
        open(LearnReportActivity.class, new Intent());
        // Only the latest toast is checked; no activity is inspected.
        assertTrue(Host.runUntil(() -> "请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aLockedWeeksTaskOffersThePlanOfItsAge() throws Exception {
        // Clears earlier state before the login; the SPUtils keys below then place the user at
        // week 2 of the 5岁 plan, which is not bought.
        Session.fresh();
        Session.login(null);
        // the plan keys as the login screen saves them, at week 2 of the 5-year plan, which is not bought
        SPUtils.put(Global.mContext, "CURRENT_WEEK", 2);
        SPUtils.put(Global.mContext, "CURRENT_DAY", 1);
        SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "1032");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", "5岁学习计划");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "7");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlanFragment.newInstance()).commitNow();
        ViewPager pager = home.findViewById(R.id.vp_planTask);
        // Page 0's fragment comes from the adapter, and the test waits until its view exists.
        android.support.v4.app.Fragment day = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(Host.runUntil(() -> day.getView() != null, 5000));
        View row = Session.row(day.getView().findViewById(R.id.rv_learnTask), 1, 0);
        assertNotNull(Plan.text(row, "水果卡片"));
        Session.tap(row.findViewById(R.id.layout_detail));
        // PeekNextStartedActivity only looks at the queue without consuming it, so null means the
        // tap asked for no activity.
        assertNull("a locked task opens no lesson", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // The lock in the popup the tap opened leads to the plan page.
        Session.tap(Session.popup().findViewById(R.id.iv_lock));
        Activity single = Host.next(1000);
        assertEquals(SinglePlanGoodDetailActivity.class, single.getClass());
        assertEquals("5岁学习计划", single.getIntent().getStringExtra("option_names"));
        assertEquals("1032", single.getIntent().getStringExtra("goods_sku_id"));
        // The plan page gets the name, SKU and age saved in SPUtils.
        assertEquals("7", single.getIntent().getStringExtra("age_id"));
        TextView title = single.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "小宇宙智能学习计划".equals(title.getText().toString()), 5000));
        // The X5 web view's URL ending in age_id=7 shows the page is for the locked task's age.
        assertTrue(((com.tencent.smtt.sdk.WebView) single.findViewById(R.id.webview)).getUrl().endsWith("age_id=7"));
    }
}
