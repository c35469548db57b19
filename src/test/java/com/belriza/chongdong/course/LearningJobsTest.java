/*
 * Drives the bought-course screens under Robolectric: each test logs in through Session, buys
 * goods where the screen needs them, builds one activity with the extras its starter would pass,
 * then acts on its views. Each test checks what comes next either through Host.next, which hands
 * back the built activity, or through Session.started, which hands back only the Intent. Waiting
 * for text goes through Courses.text and row taps through Courses.tapRow, so assertions run only
 * after the screen's data has loaded. The tests share no fields; their state lives in the backend
 * reached through Session and in the preferences read with SPUtils.
 */
package com.belriza.chongdong.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.learn.activity.AllLearnPlanActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.FreeReadCourseListActivity;
import com.belriza.chongdong.view.plan.activity.SinglePlanGoodDetailActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.parent.activity.MyCourseActivity;
import com.belriza.chongdong.view.parent.activity.SingleCourseListActivity;
import com.belriza.chongdong.view.parent.activity.SpecialCourseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The learning jobs of a bought course: my courses, its topics and lessons, studying a lesson. */
@RunWith(AppRunner.class)
public class LearningJobsTest {

    /** G4: my courses shows the bought goods under its category's tab; a row opens its topic list. */
    @Test
    public void myCoursesListsTheBoughtCourseUnderItsCategoryAndOpensIt() throws Exception {
        // The login's token goes straight to Session.buy, so goods course 2011 is owned before
        // MyCourseActivity is built and loads its list.
        Session.buy(Session.login(null), "2011");
        Activity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        // Waiting for the category tab's text first makes sure the tabs are filled before the
        // course row is looked up under the same root.
        Courses.text(root, "英语启蒙");
        Courses.tapRow(Courses.text(root, "英语启蒙课"));
        // Session.started yields only the Intent, so the topic screen is checked by its extras:
        // goods course 2011, its goods 201, and from 0.
        Intent next = Session.started(8000);
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2011", next.getStringExtra("goods_course_id"));
        assertEquals("201", next.getStringExtra("goods_id"));
        // The default -1 differs from the expected 0, so a missing "from" extra fails instead of
        // passing by chance.
        assertEquals(0, next.getIntExtra("from", -1));
    }

    /** G1: a bought goods course lists its topics with the lesson count; a topic of two lessons opens their list. */
    @Test
    public void courseListShowsTopicsAndATopicOpensItsLessons() throws Exception {
        Session.buy(Session.login(null), "2011");
        // These extras are the ones MyCourseActivity sends in the previous test, with is_plan "0"
        // and the course name added.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("goods_course_id", "2011").putExtra("goods_id", "201").putExtra("is_plan", "0")
                .putExtra("name", "英语启蒙课").putExtra("from", 0);
        Activity list = Robolectric.buildActivity(CourseListActivity.class, in).setup().get();
        View root = list.getWindow().getDecorView();
        // The summary counts the topic's two lessons and zero studied, since nothing was studied
        // after the purchase.
        Courses.text(root, "共2课 | 已学习0课");
        Courses.tapRow(Courses.text(root, "英语儿歌"));
        // Host.next returns the started activity itself, so both its intent and its views can be
        // checked; course_id arrives as the int 11 while goods_course_id stays a String.
        Activity lessons = Host.next(5000);
        assertTrue(lessons instanceof SingleCourseListActivity);
        assertEquals(11, lessons.getIntent().getIntExtra("course_id", 0));
        assertEquals("2011", lessons.getIntent().getStringExtra("goods_course_id"));
        // The lesson title is awaited on the new screen's root, which proves the lesson list
        // loaded there.
        Courses.text(lessons.getWindow().getDecorView(), "Colour Song");
    }

    /** G3: a lesson lists its parts; the game part opens the game and the lesson is reported done; previous reloads. */
    @Test
    public void studyingALessonReportsItsProgressAndPreviousLoadsTheLessonBefore() throws Exception {
        Session.buy(Session.login(null), "2011");
        // The lesson is 112 of course 11 in category 87, with type 2 and from 0, as the lesson
        // list would pass them.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseDetailActivity.class)
                .putExtra("lesson_id", "112").putExtra("lesson_name", "Colour Song").putExtra("goods_course_id", "2011")
                .putExtra("category_id", "87").putExtra("course_id", 11).putExtra("from", 0).putExtra("type", 2);
        Activity lesson = Robolectric.buildActivity(SpecialCourseDetailActivity.class, in).setup().get();
        View root = lesson.getWindow().getDecorView();
        Courses.text(root, "听儿歌");
        Courses.tapRow(Courses.text(root, "互动游戏"));
        Activity game = Host.next(5000);
        assertTrue(game instanceof WormholeGameH5Activity);
        // The user id saved under "ID" at login, with default 0, is the key into the backend's
        // users map.
        int uid = (Integer) SPUtils.get(RuntimeEnvironment.getApplication(), "ID", 0);
        backend.State state = Session.state();
        // The check polls for up to 5000 ms because the progress report is sent asynchronously
        // once the game opens; 2 is the studied value expected for lesson "112".
        assertTrue("the backend has the lesson done", Host.runUntil(() ->
                Integer.valueOf(2).equals(state.users.get(uid).studied.get("112")), 5000));
        // The previous button reloads the same screen with the lesson before, so "Hello Song" is
        // awaited under the same root.
        lesson.findViewById(R.id.tv_course_privious).performClick();
        Courses.text(root, "Hello Song");
    }

    /** G2: a course's try opens its free lessons; a one-lesson topic opens that lesson as a trial. */
    @Test
    public void tryingACourseListsItsFreeLessonsAndOpensOne() throws Exception {
        // Logging in without buying leaves only the free trial open on the course detail.
        Session.login(null);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.KEY_GOODS_ID, "202").putExtra(CourseDetailActivity.KEY_TITLE_NAME, "国学");
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, in).setup().get();
        TextView title = detail.findViewById(R.id.tv_global_title);
        // contentEquals is used because getText returns a CharSequence, which need not be a
        // String.
        assertTrue(Host.runUntil(() -> "国学绘本课".contentEquals(title.getText()), 5000));
        detail.findViewById(R.id.tv_course_freeRead).performClick();
        Activity free = Host.next(5000);
        assertTrue(free instanceof FreeReadCourseListActivity);
        View root = free.getWindow().getDecorView();
        Courses.text(root, "认知卡片");
        // This topic has one lesson, so the tap goes straight to the lesson detail instead of a
        // lesson list.
        Courses.tapRow(Courses.text(root, "国学绘本"));
        Intent next = Session.started(8000);
        assertEquals(SpecialCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("131", next.getStringExtra("lesson_id"));
        // from 1 marks the lesson as opened for a trial; the default 0 makes a missing extra fail.
        assertEquals(1, next.getIntExtra("from", 0));
    }

    /** G5: all my plans; buying one not paid for opens its goods with its age; choosing another makes it current. */
    @Test
    public void allPlansBuyOneAndChooseAnotherAsCurrent() throws Exception {
        // The token is kept because both the purchase and the study report need it.
        String token = Session.login(null);
        Session.buy(token, "1032");
        // The study report for lesson 111 goes straight to the backend with age_id 6, before the
        // plans screen is built and loads its list.
        Session.post("api/study/status", token, "lesson_id", "111", "status", "1", "week", "1", "do_day", "1",
                "age_id", "6");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AllLearnPlanActivity.class).putExtra("from", 1);
        Activity plans = Robolectric.buildActivity(AllLearnPlanActivity.class, in).setup().get();
        View root = plans.getWindow().getDecorView();
        // Starting from the title's parent, the loop climbs to the first ancestor that holds
        // tv_plan_goBuy, which is the row of the 4-year plan.
        View four = (View) Courses.text(root, "4岁学习计划").getParent();
        while (four.findViewById(R.id.tv_plan_goBuy) == null) {
            four = (View) four.getParent();
        }
        four.findViewById(R.id.tv_plan_goBuy).performClick();
        Intent buy = Session.started(8000);
        assertEquals(SinglePlanGoodDetailActivity.class.getName(), buy.getComponent().getClassName());
        // The buy screen receives this plan's age 6 and sku 1031.
        assertEquals("6", buy.getStringExtra("age_id"));
        assertEquals("1031", buy.getStringExtra("goods_sku_id"));
        android.support.v7.widget.RecyclerView rv = plans.findViewById(R.id.rv_historyPlan);
        rv.scrollToPosition(1); // the second plan is below the screen's fold
        // After the scroll binds the second row, tapping the other plan makes it the current plan.
        Courses.tapRow(Courses.text(root, "5岁学习计划"));
        Intent home = Session.started(8000);
        // Choosing a plan returns to MainActivity with flag "3".
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getStringExtra("flag"));
        // The chosen plan's age 7 and name are saved in preferences; the default "" makes an
        // unsaved key fail.
        assertEquals("7", SPUtils.get(RuntimeEnvironment.getApplication(), "CURRENY_PLAN_AGE_ID", ""));
        assertEquals("5岁学习计划", SPUtils.get(RuntimeEnvironment.getApplication(), "CURRENY_PLAN_NAME", ""));
    }
}
