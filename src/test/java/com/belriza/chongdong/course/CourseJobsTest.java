package com.belriza.chongdong.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.course.activity.AllCourseCategroyActivity;
import com.belriza.chongdong.view.course.activity.CourseCategoryActivity;
import com.belriza.chongdong.view.course.activity.CourseCategoryListActivity;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.course.activity.CourseOfDayActivity;
import com.belriza.chongdong.view.course.activity.SchoolExclusiveCourseActivity;
import com.belriza.chongdong.view.course.fragment.CourseFragment;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.PayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The course jobs, each from the screen a user starts it on, with the backend stand-in serving them. */
@RunWith(AppRunner.class)
public class CourseJobsTest {

    /** CO1: all categories, grouped; a category cell opens that category's screen. */
    @Test
    public void allCategoriesListsTheGroupsAndACellOpensItsCategory() {
        Activity all = Robolectric.buildActivity(AllCourseCategroyActivity.class).setup().get();
        View root = all.getWindow().getDecorView();
        Courses.text(root, "课程包");
        android.widget.GridView cells = ((View) Courses.text(root, "全部分类").getParent()).findViewById(R.id.gv_content);
        assertEquals(6, cells.getAdapter().getCount()); // 英语启蒙, 国学诗词, 大师领读, 大咖, 编程, 综合能力; the packages are their own group
        cells.performItemClick(cells.getAdapter().getView(1, null, cells), 1, 1);
        Intent next = Session.started(8000);
        assertEquals(CourseCategoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("89", next.getStringExtra("id"));
    }

    /** CO2: a category with left tabs: its courses show with their price, another tab shows its own, a course opens its detail. */
    @Test
    public void categoryTabsShowTheirCoursesAndACourseOpensItsDetail() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseCategoryActivity.class).putExtra("id", "87");
        Activity cat = Robolectric.buildActivity(CourseCategoryActivity.class, in).setup().get();
        View root = cat.getWindow().getDecorView();
        Courses.text(root, "英语启蒙课");
        Courses.text(root, "99.00");
        Courses.tapRow(Courses.text(root, "国学诗词"));
        Courses.tapRow(Courses.text(root, "国学绘本课"));
        Intent next = Session.started(8000);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
        assertEquals("国学绘本课", next.getStringExtra(CourseDetailActivity.KEY_TITLE_NAME));
    }

    /** CO3: from the portrait home, the master-course entry opens the strip on that category; a strip item switches. */
    @Test
    public void homeMasterEntryOpensTheStripOnMasterCoursesAndTheStripSwitches() throws Exception {
        Session.login(null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.runUntil(() -> false, 1000);
        main.findViewById(R.id.iv_master_course).performClick();
        Activity strip = Host.next(5000);
        assertTrue(strip instanceof CourseCategoryListActivity);
        assertEquals(3, strip.getIntent().getIntExtra(CourseCategoryListActivity.KEY_CURRENT_INDEX, 0));
        View root = strip.getWindow().getDecorView();
        Courses.text(root, "大师领读经典");
        android.support.v7.widget.RecyclerView titles = strip.findViewById(R.id.rv_category_title);
        assertTrue(Host.runUntil(() -> titles.getAdapter().getItemCount() == 7, 5000));
        titles.scrollToPosition(2);
        assertTrue(Host.runUntil(() -> titles.findViewHolderForAdapterPosition(2) != null, 2000));
        titles.findViewHolderForAdapterPosition(2).itemView.performClick(); // 课程包
        Courses.text(root, "原力计划课程包");
    }

    /** CO4: the detail page names the goods; buy opens the SKU choice; the bought SKU starts learning, another shows its price; next goes to pay. */
    @Test
    public void detailPicksASkuAndGoesOnToPayForIt() throws Exception {
        Session.buy(Session.login(null), "2011");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra(CourseDetailActivity.KEY_GOODS_ID, "201").putExtra(CourseDetailActivity.KEY_TITLE_NAME, "英语");
        Activity detail = Robolectric.buildActivity(CourseDetailActivity.class, in).setup().get();
        TextView title = detail.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "英语启蒙课".contentEquals(title.getText()), 5000));
        detail.findViewById(R.id.tv_course_buy).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View sku = pop.getContentView();
        TextView price = sku.findViewById(R.id.tv_order_price);
        TextView ok = sku.findViewById(R.id.tv_ok);
        TextView level2 = Courses.text(sku, "Level 2");
        assertEquals("开始学习", ok.getText().toString()); // Level 1, chosen first, is bought
        level2.performClick();
        assertEquals("¥99.00", price.getText().toString());
        assertEquals("下一步", ok.getText().toString());
        ok.performClick();
        Intent next = Session.started(8000);
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("201", next.getStringExtra("goods_id"));
        assertEquals("2012", next.getStringExtra("goods_sku_id"));
        assertEquals("pay", next.getStringExtra("from"));
    }

    /** CO5: in-school courses grouped by category; a course opens its detail as an in-school course, without try. */
    @Test
    public void inSchoolCoursesOpenTheirDetailAsInSchoolCourses() throws Exception {
        Session.login(null);
        Activity school = Robolectric.buildActivity(SchoolExclusiveCourseActivity.class).setup().get();
        View root = school.getWindow().getDecorView();
        Courses.text(root, "国学诗词");
        Courses.tapRow(Courses.text(root, "英语启蒙课"));
        Activity detail = Host.next(5000);
        assertTrue(detail instanceof CourseDetailActivity);
        assertEquals("201", detail.getIntent().getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
        assertEquals("school_exclusive", detail.getIntent().getStringExtra(CourseDetailActivity.KEY_FROM));
        TextView title = detail.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "英语启蒙课".contentEquals(title.getText()), 5000));
        // the title comes with the intent; the "try" button is hidden once the backend's detail arrives
        View tryIt = detail.findViewById(R.id.tv_course_freeRead);
        assertTrue(Host.runUntil(() -> tryIt.getVisibility() == View.GONE, 5000));
    }

    /** CO6: the daily micro-course tabs open on the asked category; a course opens its detail. */
    @Test
    public void dailyMicroCourseTabsOpenOnTheAskedCategoryAndACourseOpensItsDetail() throws Exception {
        Session.login(null);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CourseOfDayActivity.class).putExtra("id", 89);
        Activity day = Robolectric.buildActivity(CourseOfDayActivity.class, in).setup().get();
        View root = day.getWindow().getDecorView();
        Courses.text(root, "英语启蒙");
        Courses.tapRow(Courses.text(root, "国学绘本课"));
        Intent next = Session.started(8000);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("202", next.getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
    }

    /** CO7: the legacy course tab lists the master courses from the backend; one opens its detail. */
    @Test
    public void legacyCourseTabListsMasterCoursesAndOneOpensItsDetail() throws Exception {
        Session.login(null);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, CourseFragment.newInstance()).commitNow();
        View root = host.getWindow().getDecorView();
        Courses.tapRow(Courses.text(root, "大师领读经典"));
        Intent next = Session.started(8000);
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("301", next.getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
    }
}
