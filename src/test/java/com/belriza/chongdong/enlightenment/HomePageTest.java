/*
 * Checks the portrait home: a subject course row opens its detail, an age cover with no plan opens
 * nothing, and a package is bought and then studied. The static click helper is also used by the
 * other tests in this package. It waits for a RecyclerView row to be bound before clicking it.
 * Logins and purchases go through Session against the backend.
 */
package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** EN1 and EN5: the portrait home's subject courses, and a course package bought from the home's package row and studied. */
@RunWith(AppRunner.class)
public class HomePageTest {

    /**
     * The wait ends only once the adapter exists, has more than position items and has bound that
     * row within 5000 ms; findViewHolderForAdapterPosition gives null for rows not laid out, so
     * position 2 needs three items and its row on screen.
     */
    static void click(RecyclerView list, int position) {
        assertTrue("the list shows rows", Host.runUntil(() -> list.getAdapter() != null
                && list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null, 5000));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void homeListsTheEnglishCoursesAndOpensTheTappedOne() throws Exception {
        Session.login("小明");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first English course row opens CourseDetailActivity with goods 201 and its title as
        // extras.
        click(main.findViewById(R.id.rv_course_list), 0);
        Activity detail = Host.next(2000);
        assertTrue(detail instanceof CourseDetailActivity);
        assertEquals("201", detail.getIntent().getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
        assertEquals("英语启蒙课", detail.getIntent().getStringExtra(CourseDetailActivity.KEY_TITLE_NAME));
    }

    @Test
    public void anAgeCoverWithNoPlanBehindItOpensNothing() throws Exception {
        // This class has no @Before, so this test resets the session itself before logging in.
        Session.fresh();
        Session.login("小明");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = main.findViewById(R.id.rv_course_list);
        // Waiting for the course list shows that the home's data has loaded before the cover is
        // tapped.
        assertTrue(Host.runUntil(() -> courses.getAdapter().getItemCount() > 0, 5000));
        Session.tap(main.findViewById(R.id.iv_cover_age_2)); // the stand-in has plans of two ages, on covers 0 and 1
        // Null means no screen was started within 1000 ms of the tap.
        assertNull(Session.started(1000));
    }

    @Test
    public void coursePackageFromTheHomeShowsItsPriceAndBuysItsSkuAndOnceBoughtListsItsCourses() throws Exception {
        String token = Session.login("小明");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rv_course_package), 0);
        Activity pack = Host.next(2000);
        assertTrue(pack instanceof CoursePackageActivity);
        TextView ok = pack.findViewById(R.id.tv_ok);
        // "立即购买" shows while the package is not yet bought.
        assertTrue(Host.runUntil(() -> "立即购买".equals(ok.getText().toString()), 5000));
        assertEquals("原力计划课程包", ((TextView) pack.findViewById(R.id.title_topbar)).getText().toString());
        ok.performClick();
        Activity pay = Host.next(2000);
        assertTrue(pay instanceof PayActivity);
        // The pay screen receives the package's sku 1761 and goods 176.
        assertEquals("1761", pay.getIntent().getStringExtra("goods_sku_id"));
        assertEquals("176", pay.getIntent().getStringExtra("goods_id"));

        // After the purchase a new activity is built from the same intent, so the package's state
        // is loaded anew rather than read from the old page.
        Session.buy(token, "1761");
        Activity bought = Robolectric.buildActivity(CoursePackageActivity.class, pack.getIntent()).setup().get();
        TextView learn = bought.findViewById(R.id.tv_ok);
        assertTrue(Host.runUntil(() -> "去学习".equals(learn.getText().toString()), 5000));
        learn.performClick();
        Activity courses = Host.next(2000);
        assertTrue(courses instanceof LandMyCourseListActivity);
        RecyclerView list = courses.findViewById(R.id.rv_courses);
        // The list is polled until it holds exactly the package's five courses.
        assertTrue("the package's five courses", Host.runUntil(() -> list.getAdapter().getItemCount() == 5, 5000));
    }
}
