/*
 * Exercises the plan screens one job at a time: the home's plan covers, my plans and their buy
 * button, the trial popup, a subject's level page, the timetable, the learning reports and the
 * plan fragment's day pages. Most tests open an activity straight from an intent, wait for backend
 * text through Plan.text, click, and check the next activity or the started intent and its extras.
 * Progress the app reads is planted first, either by posting a study status to the backend or by
 * writing SPUtils keys. The day-page test hosts PlanFragment in a bare FragmentActivity and reads
 * each page's rows through the page and lessons helpers.
 */
package com.belriza.chongdong.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.belriza.chongdong.view.parent.activity.SpecialCourseDetailActivity;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.plan.activity.DaysCourseActivity;
import com.belriza.chongdong.view.plan.activity.LearnReportActivity;
import com.belriza.chongdong.view.plan.activity.PlanTryActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.view.plan.PlanBean;
import com.belriza.chongdong.view.plan.fragment.PlanFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P2, P3, P4, P5, P10, P11: the plan goods of one age, the trial, a subject's level, the day pages, the timetable and the reports. */
@RunWith(AppRunner.class)
public class PlanJobsTest {

    /**
     * A null intent becomes an empty one, and the component is set on the given intent in place.
     */
    private static Activity open(Class<? extends Activity> type, Intent extras) {
        Intent i = extras == null ? new Intent() : extras;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    @Test
    public void p2_myPlansGoBuyOpensThatAgesPlanAndNextGoesToCheckout() throws Exception {
        String token = Session.login(null);
        Activity home = open(MainActivity.class, null);
        RecyclerView courses = home.findViewById(R.id.rv_course_list);
        // The home's course list fills asynchronously, so the test waits for at least one item
        // before tapping a cover.
        assertTrue(Host.runUntil(() -> courses.getAdapter().getItemCount() > 0, 5000));
        Session.tap(home.findViewById(R.id.iv_cover_age_1)); // the home's cover of the second age's plan
        Intent cover = Session.started(2000);
        assertEquals(SinglePlanGoodDetailActivity.class.getName(), cover.getComponent().getClassName());
        // The second age's cover carries SKU 1032.
        assertEquals("1032", cover.getStringExtra("goods_sku_id"));

        // Posts a study status for lesson 121 of age 7, week 1, day 1, so my plans has the 5岁 plan
        // to list.
        Session.post("api/study/status", token, "status", "2", "lesson_id", "121", "age_id", "7", "week", "1",
                "do_day", "1");
        Activity plans = open(AllLearnPlanActivity.class, null);
        assertTrue(Host.runUntil(() -> Plan.text(plans, "5岁学习计划") != null, 5000));
        plans.findViewById(R.id.tv_plan_goBuy).performClick();

        Activity single = Host.next(2000);
        assertTrue(single instanceof SinglePlanGoodDetailActivity);
        // The age_id comes from the listed plan, 7.
        assertEquals("7", single.getIntent().getStringExtra("age_id"));
        View share = single.findViewById(R.id.iv_share);
        TextView title = single.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "小宇宙智能学习计划".equals(title.getText().toString()), 5000));
        single.findViewById(R.id.tv_goBuy).performClick();
        View pop = Session.popup();
        assertTrue(Host.runUntil(() -> Plan.text(pop, "5岁") != null, 1000));
        Plan.text(pop, "5岁").performClick();
        // This tv_ok click is made without checking the button's text.
        pop.findViewById(R.id.tv_ok).performClick();
        Intent pay = Session.started(1000);
        // The popup's 5岁 row leads to checkout with SKU 1032, the same SKU as the home cover.
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1032", pay.getStringExtra("goods_sku_id"));
    }

    @Test
    public void p2_myPlansSignedOutEndInTheRetryView() throws Exception {
        // No login happens here, so the screen is expected to end on its retry text.
        Activity plans = open(AllLearnPlanActivity.class, null);
        // Session.text finds shown views only, so the retry text must actually be visible, not
        // just present in the tree.
        assertTrue("the loading view gives way to retry",
                Host.runUntil(() -> Session.text(plans.getWindow().getDecorView(), "加载失败，点击重试") != null, 5000));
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
        // Clicks the second row (position 1); the arguments are the child view, its position and
        // its id.
        plans.performItemClick(plans.getChildAt(1), 1, 1);
        // Either exactly "¥179.00" or any text ending with "179.00" passes, so the currency sign
        // may vary.
        assertTrue(Host.runUntil(() -> "¥179.00".equals(((TextView) pop.findViewById(R.id.tv_order_discount_price)).getText().toString())
                || ((TextView) pop.findViewById(R.id.tv_order_discount_price)).getText().toString().endsWith("179.00"), 1000));
        // Cancelling closes the popup and leaves the trial screen ready for the go-learn tap.
        pop.findViewById(R.id.tv_cancle).performClick();

        trial.findViewById(R.id.tv_goLearn).performClick();
        Intent main = Session.started(1000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flag is read as a String extra, "3".
        assertEquals("3", main.getStringExtra("flag"));
        assertEquals("7", SPUtils.get(Global.mContext, "CURRENY_PLAN_AGE_ID", ""));
        // The go-learn tap must store age 7 and SKU 1032 under these SPUtils keys.
        assertEquals("1032", SPUtils.get(Global.mContext, "CURRENY_PLAN_GOODSSKUID", ""));
    }

    @Test
    public void p4_levelOfASubjectShowsItsPageAndBuyOpensThePlanOfThatAge() throws Exception {
        Session.login(null);
        // Subject 11 with the 4岁 plan's age 6 and SKU 1031; isBuy is an int extra and the rest are
        // strings.
        Activity level = open(CourseLevelActivity.class, new Intent().putExtra("id", "11").putExtra("name", "英语儿歌")
                .putExtra("from", "homePlan").putExtra("isBuy", 0).putExtra("goods_sku_id", "1031").putExtra("age_id", "6"));
        assertEquals("英语儿歌", ((TextView) level.findViewById(R.id.tv_global_title)).getText().toString());
        // Layout_container turning visible is taken as the sign that the level page has loaded.
        assertTrue(Host.runUntil(() -> level.findViewById(R.id.layout_container).getVisibility() == View.VISIBLE, 5000));
        level.findViewById(R.id.btn_buy).performClick();
        Intent buy = Session.started(1000);
        assertEquals(SinglePlanGoodDetailActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("6", buy.getStringExtra("age_id"));
        // The buy button forwards the same age and SKU the level page was given.
        assertEquals("1031", buy.getStringExtra("goods_sku_id"));
    }

    @Test
    public void p10_timetableShowsTheDaysCoursesAndACourseOpensItsLevel() throws Exception {
        Session.login(null);
        // The current plan age is written to SPUtils as well as passed as the age_id extra.
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "6");
        Activity days = open(DaysCourseActivity.class, new Intent().putExtra("age_id", "6").putExtra("name", "4岁学习计划"));
        // The title is the name extra with 课表 appended: 4岁学习计划 becomes 4岁学习计划课表.
        assertEquals("4岁学习计划课表", ((TextView) days.findViewById(R.id.tv_global_title)).getText().toString());
        assertTrue(Host.runUntil(() -> Plan.text(days, "英语儿歌") != null, 5000));
        assertNotNull(Plan.text(days, "2节课"));
        // Plan.up climbs from the lesson's text to its enclosing layout_lesson row, and that row
        // is clicked.
        Plan.up(Plan.text(days, "英语儿歌"), R.id.layout_lesson).performClick();
        Intent level = Session.started(1000);
        assertEquals(CourseLevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals("11", level.getStringExtra("id"));
        assertEquals("6", level.getStringExtra("age_id"));
    }

    @Test
    public void p11_reportsListTheDaysStudiedAndADayOpensItsReport() throws Exception {
        String token = Session.login(null);
        // Posts a study status for lesson 111 of age 6, week 1, day 1, so the reports have a
        // studied day.
        Session.post("api/study/status", token, "status", "2", "lesson_id", "111", "age_id", "6", "week", "1",
                "do_day", "1");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_AGE_ID", "6");
        Activity reports = open(LearnReportActivity.class, null);
        assertTrue(Host.runUntil(() -> Plan.text(reports, "第1周 周一") != null, 5000));
        assertNotNull(Plan.text(reports, "4岁学习计划"));
        android.widget.GridView grid = reports.findViewById(R.id.gv_learnReport);
        // Cell 0 must be laid out, since getChildAt(0) returns null otherwise.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent day = Session.started(1000);
        assertEquals(X5WebviewActivity.class.getName(), day.getComponent().getClassName());
        // The first day's report opens with id 13 and age 6.
        assertEquals("13", day.getStringExtra("id"));
        assertEquals("6", day.getStringExtra("age_id"));
    }

    /** The view of the pager's day page (0-based), or null before it is made. */
    private static View page(ViewPager pager, int index) {
        // The view of the fragment the adapter gives for the index, which is null until that
        // fragment has created its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** The lesson names of the rows a day page lists, "" before it has its view. */
    private static String lessons(ViewPager pager, int index) {
        View page = page(pager, index);
        StringBuilder out = new StringBuilder();
        if (page != null) {
            // Rows are read through the adapter's data, so rows not yet laid out still count.
            BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.findViewById(R.id.rv_learnTask)).getAdapter();
            for (int i = 0; i < rows.getItemCount(); i++) {
                // The lesson names are joined with commas, with none before the first: two rows
                // give "Hello Song,小兔子乖乖".
                out.append(i == 0 ? "" : ",").append(((PlanBean) rows.getItem(i)).getTasksBean().getLesson_name());
            }
        }
        return out.toString();
    }

    @Test
    public void p5_dayPagesListThatDaysTasksAndATaskOpensItsLesson() throws Exception {
        // Clears earlier state, then logs in as 豆豆 and buys SKU 1031.
        com.belriza.chongdong.Session.fresh();
        String token = com.belriza.chongdong.Session.login("豆豆");
        com.belriza.chongdong.Session.buy(token, "1031");
        // the login answer's plan_info, kept as saveAccountInfo keeps it
        SPUtils.put(Global.mContext, "CURRENT_WEEK", 1);
        SPUtils.put(Global.mContext, "CURRENT_DAY", 1);
        SPUtils.put(Global.mContext, "CURRENY_PLAN_GOODSSKUID", "1031");
        SPUtils.put(Global.mContext, "CURRENY_PLAN_NAME", "4岁学习计划");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // CommitNow adds the fragment at once, so vp_planTask can be found on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlanFragment.newInstance()).commitNow();
        ViewPager pager = home.findViewById(R.id.vp_planTask);
        // The test waits on page 1, then checks page 0 as already filled.
        assertTrue(Host.runUntil(() -> "In the Park,动物卡片".equals(lessons(pager, 1)), 5000));
        assertEquals("Hello Song,小兔子乖乖", lessons(pager, 0));
        assertNotNull(Session.text(page(pager, 0), "第一周 Day1"));
        assertEquals("", lessons(pager, 5));
        // Page 5 has no rows, and its status text shows instead.
        assertEquals("今日没有课程哟\n请复习本周的课程吧~", ((TextView) page(pager, 5).findViewById(R.id.tv_course_status)).getText().toString());
        page(pager, 0).findViewById(R.id.iv_plan_right).performClick();
        // The right arrow on page 0 must move the pager to page 1.
        assertTrue(Host.runUntil(() -> pager.getCurrentItem() == 1, 500));

        home.findViewById(R.id.iv_changeDate).performClick();
        View pop = Session.popup();
        ListView weeks = pop.findViewById(R.id.lv_plandatelist);
        assertTrue(Host.runUntil(() -> weeks.getAdapter().getCount() == 2, 2000));
        // GetView builds week 2's row straight from the adapter, with no convert view, so it can
        // be read and clicked without being on screen.
        View second = weeks.getAdapter().getView(1, null, weeks);
        assertEquals("第2周 Day 8～14", ((TextView) second.findViewById(R.id.tv_plan_detail_week)).getText().toString());
        weeks.performItemClick(second, 1, 1);
        Host.runUntil(() -> false, 100); // the click guard of the bound views opens again
        pop.findViewById(R.id.iv_plan_date_ok).performClick();
        // After OK the pager shows week 2, with one lesson on each of its first two pages.
        assertTrue(Host.runUntil(() -> "Colour Song".equals(lessons(pager, 0)), 5000));
        assertEquals("At the Zoo", lessons(pager, 1));
        // Choosing a week sends the pager back to page 0.
        assertEquals(0, pager.getCurrentItem());
        RecyclerView rows = page(pager, 0).findViewById(R.id.rv_learnTask);
        // The single row has to be laid out before its layout_detail can be clicked.
        assertTrue(Host.runUntil(() -> rows.getChildCount() == 1, 1000));
        assertNotNull(Session.text(rows.getChildAt(0), "Colour Song"));
        rows.getChildAt(0).findViewById(R.id.layout_detail).performClick();
        Intent lesson = Session.started(1000);
        assertEquals(SpecialCourseDetailActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("112", lesson.getStringExtra("lesson_id"));
        assertEquals(2, lesson.getIntExtra("week", 0));
        // The lesson opens with lesson 112 and week 2, day 1 as int extras; getIntExtra's 0
        // default fails on a missing extra.
        assertEquals(1, lesson.getIntExtra("day", 0));
    }
}
