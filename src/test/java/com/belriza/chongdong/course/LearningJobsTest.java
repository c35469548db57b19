package com.belriza.chongdong.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.parent.activity.MyCourseActivity;
import com.belriza.chongdong.view.parent.activity.SingleCourseListActivity;
import com.belriza.chongdong.view.parent.activity.SpecialCourseDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/** The learning jobs of a bought course: my courses, its topics and lessons, studying a lesson. */
@RunWith(AppRunner.class)
public class LearningJobsTest {

    /** G4: my courses shows the bought goods under its category's tab; a row opens its topic list. */
    @Test
    public void myCoursesListsTheBoughtCourseUnderItsCategoryAndOpensIt() throws Exception {
        Courses.buy(Courses.login(), "2011");
        Activity mine = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        View root = mine.getWindow().getDecorView();
        Courses.text(root, "英语启蒙");
        Courses.tapRow(Courses.text(root, "英语启蒙课"));
        Intent next = Courses.started();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2011", next.getStringExtra("goods_course_id"));
        assertEquals("201", next.getStringExtra("goods_id"));
        assertEquals(0, next.getIntExtra("from", -1));
    }

    /** G1: a bought goods course lists its topics with the lesson count; a topic of two lessons opens their list. */
    @Test
    public void courseListShowsTopicsAndATopicOpensItsLessons() throws Exception {
        Courses.buy(Courses.login(), "2011");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class)
                .putExtra("goods_course_id", "2011").putExtra("goods_id", "201").putExtra("is_plan", "0")
                .putExtra("name", "英语启蒙课").putExtra("from", 0);
        Activity list = Robolectric.buildActivity(CourseListActivity.class, in).setup().get();
        View root = list.getWindow().getDecorView();
        Courses.text(root, "共2课 | 已学习0课");
        Courses.tapRow(Courses.text(root, "英语儿歌"));
        Activity lessons = Host.next(5000);
        assertTrue(lessons instanceof SingleCourseListActivity);
        assertEquals(11, lessons.getIntent().getIntExtra("course_id", 0));
        assertEquals("2011", lessons.getIntent().getStringExtra("goods_course_id"));
        Courses.text(lessons.getWindow().getDecorView(), "Colour Song");
    }

    /** G3: a lesson lists its parts; the game part opens the game and the lesson is reported done; previous reloads. */
    @Test
    public void studyingALessonReportsItsProgressAndPreviousLoadsTheLessonBefore() throws Exception {
        Courses.buy(Courses.login(), "2011");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseDetailActivity.class)
                .putExtra("lesson_id", "112").putExtra("lesson_name", "Colour Song").putExtra("goods_course_id", "2011")
                .putExtra("category_id", "87").putExtra("course_id", 11).putExtra("from", 0).putExtra("type", 2);
        Activity lesson = Robolectric.buildActivity(SpecialCourseDetailActivity.class, in).setup().get();
        View root = lesson.getWindow().getDecorView();
        Courses.text(root, "听儿歌");
        Courses.tapRow(Courses.text(root, "互动游戏"));
        Activity game = Host.next(5000);
        assertTrue(game instanceof WormholeGameH5Activity);
        int uid = (Integer) SPUtils.get(RuntimeEnvironment.getApplication(), "ID", 0);
        Backend backend = Backend.shared();
        assertTrue("the backend has the lesson done", Host.runUntil(() ->
                Integer.valueOf(2).equals(backend.state.users.get(uid).studied.get("112")), 5000));
        lesson.findViewById(R.id.tv_course_privious).performClick();
        Courses.text(root, "Hello Song");
    }
}
