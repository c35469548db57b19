package com.belriza.chongdong.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.activity.DaysCourseActivity;
import com.belriza.chongdong.view.plan.activity.LearnReportActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P2, P3, P4, P10, P11: the plan goods of one age, the trial, a subject's level, the timetable and the reports. */
@RunWith(AppRunner.class)
public class PlanJobsTest {

    private static Activity open(Class<? extends Activity> type, Intent extras) {
        Intent i = extras == null ? new Intent() : extras;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void p2_myPlansGoBuyOpensThatAgesPlanAndNextGoesToCheckout() throws Exception {
        String token = Session.login(null);
        Session.post("api/study/status", token, "status", "2", "lesson_id", "121", "age_id", "5", "week", "1",
                "do_day", "1");
        Activity plans = open(AllLearnPlanActivity.class, null);
        assertTrue(Host.runUntil(() -> Plan.text(plans, "5岁学习计划") != null, 5000));
        plans.findViewById(R.id.tv_plan_goBuy).performClick();

        Activity single = Host.next(2000);
        assertTrue(single instanceof SinglePlanGoodDetailActivity);
        assertEquals("5", single.getIntent().getStringExtra("age_id"));
        View share = single.findViewById(R.id.iv_share);
        TextView title = single.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "小宇宙智能学习计划".equals(title.getText().toString()), 5000));
        single.findViewById(R.id.tv_goBuy).performClick();
        View pop = Session.popup();
        assertTrue(Host.runUntil(() -> Plan.text(pop, "5岁") != null, 1000));
        Plan.text(pop, "5岁").performClick();
        pop.findViewById(R.id.tv_ok).performClick();
        Intent pay = Session.started(1000);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1032", pay.getStringExtra("goods_sku_id"));
    }

    @Test
    public void p3_trialPopupChoosesAnAgeAndGoLearnStartsThatPlan() throws Exception {
        Session.login(null);
        Activity trial = open(PlanTryActivity.class, null);
        View freeGet = trial.findViewById(R.id.tv_freeGet);
        assertTrue(Host.runUntil(() -> freeGet.getVisibility() == View.VISIBLE, 5000));
        assertEquals("小宇宙智能学习计划", ((TextView) trial.findViewById(R.id.title_topbar)).getText().toString());
        freeGet.performClick();
        View pop = Session.popup();
        ListView plans = pop.findViewById(R.id.lv_plan);
        assertTrue(Host.runUntil(() -> Plan.text(pop, "5岁学习计划") != null, 1000));
        plans.performItemClick(plans.getChildAt(1), 1, 1);
        assertTrue(Host.runUntil(() -> "¥179.00".equals(((TextView) pop.findViewById(R.id.tv_order_discount_price)).getText().toString())
                || ((TextView) pop.findViewById(R.id.tv_order_discount_price)).getText().toString().endsWith("179.00"), 1000));
        pop.findViewById(R.id.tv_cancle).performClick();

        trial.findViewById(R.id.tv_goLearn).performClick();
        Intent main = Session.started(1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("flag"));
        assertEquals("5", SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", ""));
        assertEquals("1032", SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", ""));
    }

    @Test
    public void p4_levelOfASubjectShowsItsPageAndBuyOpensThePlanOfThatAge() throws Exception {
        Session.login(null);
        Activity level = open(CourseLevelActivity.class, new Intent().putExtra("id", "11").putExtra("name", "英语儿歌")
                .putExtra("from", "homePlan").putExtra("isBuy", 0).putExtra("goods_sku_id", "1031").putExtra("age_id", "4"));
        assertEquals("英语儿歌", ((TextView) level.findViewById(R.id.tv_global_title)).getText().toString());
        assertTrue(Host.runUntil(() -> level.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE, 5000));
        level.findViewById(R.id.btn_buy).performClick();
        Intent buy = Session.started(1000);
        assertEquals(SinglePlanGoodDetailActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("4", buy.getStringExtra("age_id"));
        assertEquals("1031", buy.getStringExtra("goods_sku_id"));
    }

    @Test
    public void p10_timetableShowsTheDaysCoursesAndACourseOpensItsLevel() throws Exception {
        Session.login(null);
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "4");
        Activity days = open(DaysCourseActivity.class, new Intent().putExtra("age_id", "4").putExtra("name", "4岁学习计划"));
        assertEquals("4岁学习计划课表", ((TextView) days.findViewById(R.id.tv_global_title)).getText().toString());
        assertTrue(Host.runUntil(() -> Plan.text(days, "英语儿歌") != null, 5000));
        assertNotNull(Plan.text(days, "2节课"));
        Plan.up(Plan.text(days, "英语儿歌"), R.id.layout_lesson).performClick();
        Intent level = Session.started(1000);
        assertEquals(CourseLevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("11", level.getStringExtra("id"));
        assertEquals("4", level.getStringExtra("age_id"));
    }

    @Test
    public void p11_reportsListTheDaysStudiedAndADayOpensItsReport() throws Exception {
        String token = Session.login(null);
        Session.post("api/study/status", token, "status", "2", "lesson_id", "111", "age_id", "4", "week", "1",
                "do_day", "1");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "4");
        Activity reports = open(LearnReportActivity.class, null);
        assertTrue(Host.runUntil(() -> Plan.text(reports, "第1周 周一") != null, 5000));
        assertNotNull(Plan.text(reports, "4岁学习计划"));
        android.widget.GridView grid = reports.findViewById(R.id.gv_learnReport);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent day = Session.started(1000);
        assertEquals(X5WebviewActivity.class.getName(), day.getComponent().getClassName());
        assertEquals("13", day.getStringExtra("id"));
        assertEquals("4", day.getStringExtra("age_id"));
    }
}
