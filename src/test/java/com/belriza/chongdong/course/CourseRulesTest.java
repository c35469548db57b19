/*
 * Five Robolectric tests check the rules the course screens rest on. Each builds one screen, acts
 * on it and reads what it started through Session.started or Host.next. Without a login, tapping
 * the home's course packages or a daily course must start LoginActivity. A bought SKU must send
 * its buyer to the landscape home with a pay-result payload instead of paying. A lesson of a
 * course that was not bought must list no parts and leave no study record. A detail opened with
 * PAGE_LAND_HOME must return to the landscape home on back.
 */
package com.belriza.chongdong.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.activity.CourseOfDayActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.SpecialCourseDetailActivity;
import com.belriza.chongdong.view.plan.PayResultContentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The rules the course jobs rest on: the login gate, the purchase check, and where a detail page returns. */
@RunWith(AppRunner.class)
public class CourseRulesTest {

    @Test
    public void loggedOutParentTappingTheHomesCoursePackagesIsSentToLogin() {
        // Unlike the purchase tests, nothing logs in before the home is built.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The condition never holds, so this is a plain one-second wait for the home to settle
        // before the tap.
        Host.runUntil(() -> false, 1000);
        main.findViewById(R.id.iv_course_package).performClick();
        // Session.started waits up to eight seconds for the next started intent. Its component
        // names the screen the tap led to.
        assertEquals(LoginActivity.class.getName(), Session.started(8000).getComponent().getClassName());
    }

    @Test
    public void loggedOutParentTappingADailyCourseIsSentToLogin() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseOfDayActivity.class).putExtra("id", 87);
        Activity day = Robolectric.buildActivity(CourseOfDayActivity.class, in).setup().get();
        Courses.tapRow(Courses.text(day.getWindow().getDecorView(), "英语启蒙课"));
        assertEquals(LoginActivity.class.getName(), Session.started(8000).getComponent().getClassName());
    }

    @Test
    public void aBoughtSkuStartsLearningInsteadOfGoingToPay() throws Exception {
        // SKU 2011 is bought under a fresh login before the detail loads, so the popup finds that
        // SKU owned.
        Session.buy(Session.login(null), "2011");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.KEY_GOODS_ID, "201");
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, in).setup().get();
        TextView title = detail.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "英语启蒙课".contentEquals(title.getText()), 5000));
        detail.findViewById(R.id.tv_course_buy).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView ok = pop.getContentView().findViewById(R.id.tv_ok);
        // Level 1, the first SKU, is chosen as the popup's rows bind, and it is bought
        assertTrue(Host.runUntil(() -> "开始学习".contentEquals(ok.getText()), 3000));
        ok.performClick();
        Intent next = Session.started(8000);
        // The bought path leads to the landscape home, carrying flag PAY_RESULT_CONTENT and a
        // serializable PayResultContentBean under content.
        assertEquals(LandMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PAY_RESULT_CONTENT", next.getStringExtra("flag"));
        PayResultContentBean content = (PayResultContentBean) next.getSerializableExtra("content");
        assertEquals(11, content.getList().getId()); // the course of the bought SKU, which the home plays
        assertEquals(2011, content.getList().getGoods_sku_id());
    }

    @Test
    public void aPaidLessonOfACourseNotBoughtShowsNothingAndRecordsNothing() throws Exception {
        // This test only logs in and buys nothing. Lesson 112 is opened under goods course 2011,
        // which this user does not own.
        Session.login(null);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), SpecialCourseDetailActivity.class)
                .putExtra("lesson_id", "112").putExtra("lesson_name", "Colour Song").putExtra("goods_course_id", "2011")
                .putExtra("category_id", "87").putExtra("course_id", 11).putExtra("from", 0).putExtra("type", 2);
        Activity lesson = Robolectric.buildActivity(SpecialCourseDetailActivity.class, in).setup().get();
        // Two seconds pass so any request the lesson screen makes has returned before its list is
        // counted.
        Host.runUntil(() -> false, 2000);
        ListView parts = lesson.findViewById(R.id.lv_play_mode);
        assertEquals(0, parts.getAdapter().getCount());
        // The user's id is read back from preferences under ID, defaulting to 0. It is used to
        // find that user's record in the backend state, where key 112 must be absent.
        int uid = (Integer) SPUtils.get(RuntimeEnvironment.getApplication(), "ID", 0);
        assertNull(Session.state().users.get(uid).studied.get("112"));
    }

    @Test
    public void aDetailOpenedFromTheLandscapeHomesAdGoesBackToThatHome() {
        // Only the PAGE_LAND_HOME source passed below decides where back leads.
        Activity ad = Robolectric.buildActivity(Activity.class).setup().get(); // where the ad was tapped
        CourseDetailActivity.startCourseDetailActivityFrom(ad, "201", "英语启蒙课", "PAGE_LAND_HOME");
        Activity detail = Host.next(3000);
        assertTrue(detail instanceof CourseDetailActivity);
        // Back from a detail opened from that source must start LandMainActivity.
        detail.findViewById(R.id.iv_back).performClick();
        assertEquals(LandMainActivity.class.getName(), Session.started(8000).getComponent().getClassName());
    }
}
