/*
 * Exercises the landscape screens for a user's own learning in Robolectric: purchases, study
 * history, achievements, star tasks, packages, and the book, card and school lists. Each test logs
 * a user in and seeds the backend where needed through Session.buy or Session.post. It then opens
 * the landscape home, clicks into screens with Land.open and finds rows by their text with
 * Land.rowWith. The school test also works through the home's pop-up ads, and the courses helper
 * reads course names straight from the school list's adapter items.
 */
package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.landplan.LandSchoolExclusiveCourseListBean;
import com.belriza.chongdong.view.landplan.activity.AllMedalCertificateListActivity;
import com.belriza.chongdong.view.landplan.activity.LandBookListActivity;
import com.belriza.chongdong.view.landplan.activity.LandCognitionCardListActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.landplan.activity.LandSchoolExclusiveCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandSchoolSyncCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.landplan.activity.MyPackageActivity;
import com.belriza.chongdong.view.landplan.activity.PurchasedStudyHistoryActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;


/** L17-L28: what I bought, history, achievements, stars, packages and the book/card/school lists. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class MyLearningTest {

    @After
    public void drain() {
        // Drains after every test so that late answers do not reach the next test's looper.
        Land.drain();
    }

    @Test
    public void l17_myPurchasedListsTheBoughtPlanWhichOpensItsWeek() throws Exception {
        String token = Session.login("小宇");
        Session.buy(token, "1031");
        Activity bought = Land.open(Land.home().findViewById(R.id.iv_my_purchased));
        assertTrue("" + bought, bought instanceof PurchasedStudyHistoryActivity);
        // The first plan row of the purchased list, taken by Session.row with 1, 0, must open the
        // week screen carrying goods_sku_id "1031".
        View plan = Session.row(bought.findViewById(R.id.rv_mycourse_list_plan), 1, 0);
        Activity week = Land.open(plan);
        assertTrue("" + week, week instanceof LandWeekPlanActivity);
        assertEquals("1031", week.getIntent().getStringExtra("goods_sku_id"));
    }

    @Test
    public void l18_historyListsAStudiedCourseAndDeleteRemovesIt() throws Exception {
        String token = Session.login("小宇");
        // Posting status "1" for lesson 111 gives the history an entry; the achievements test
        // posts status "2" for the same lesson.
        Session.post("api/study/status", token, "lesson_id", "111", "status", "1");
        Activity history = Land.open(Land.home().findViewById(R.id.history_record_view));
        assertTrue("" + history, history instanceof PurchasedStudyHistoryActivity);
        RecyclerView list = history.findViewById(R.id.rv_history_list);
        Land.rowWith(list, "英语儿歌");
        // The header delete button is tapped before the row's own delete icon, which is found
        // again by its text.
        history.findViewById(R.id.iv_delete).performClick();
        Land.rowWith(list, "英语儿歌").findViewById(R.id.iv_delete_item).performClick();
        // The adapter's count reaching 0 within 3 s is taken as the list having been read again
        // without the deleted course.
        assertTrue("the list, read again, is empty", Host.runUntil(() -> list.getAdapter().getItemCount() == 0, 3000));
    }

    @Test
    public void l19_achievementsShowTheStudyAndOpenTheMedals() throws Exception {
        String token = Session.login("小宇");
        Session.post("api/study/status", token, "lesson_id", "111", "status", "2");
        Activity tab = Land.open(Land.home().findViewById(R.id.study_achievement_view));
        TextView courses = tab.findViewById(R.id.tv_study_course_num);
        // Only checks that the course count text contains a "1", polled for up to 5 s.
        assertTrue(Host.runUntil(() -> courses.getText().toString().contains("1"), 5000));
        Activity medals = Land.open(tab.findViewById(R.id.rl_medal_view));
        assertTrue("" + medals, medals instanceof AllMedalCertificateListActivity);
    }

    @Test
    public void l20_starTabListsTheDailyTasksAndTheAnimationTaskLeadsToItsRow() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        Activity tab = Land.open(home.findViewById(R.id.iv_my_purchased));
        tab.findViewById(R.id.tv_tab_wormhole_star).performClick();
        // rv_task is looked up again after the tab click, because it may be missing from the tab
        // until the star tab has shown.
        assertTrue(Host.runUntil(() -> tab.findViewById(R.id.rv_task) != null, 2000));
        RecyclerView tasks = tab.findViewById(R.id.rv_task);
        assertTrue("the daily tasks are listed", Host.runUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() > 0, 5000));

        // The status view of the animation task is clicked; this must close the tab and scroll the
        // home.
        Land.rowWith(tasks, "看一节动画课").findViewById(R.id.tv_task_status).performClick();
        assertTrue("the tab closes", Host.runUntil(tab::isFinishing, 2000));
        View page = home.findViewById(R.id.scrollview);
        View row = home.findViewById(R.id.layout_english_course_tab);
        // Requiring a left edge above 0 stops an unlaid-out row at 0 and an unscrolled page at 0
        // from passing; the page's horizontal offset must equal the row's left edge.
        assertTrue("the home is scrolled to its row of animation courses",
                Host.runUntil(() -> row.getLeft() > 0 && page.getScrollX() == row.getLeft(), 2000));
    }

    @Test
    public void l21_boughtPackOpensItsCourseList() throws Exception {
        String token = Session.login("小宇");
        Session.buy(token, "1761");
        Activity bought = Land.open(Land.home().findViewById(R.id.iv_my_purchased));
        // The course-bag tab is switched to before the bought pack is looked for by its name in
        // the bag list.
        bought.findViewById(R.id.rl_coursebag_tab).performClick();
        Activity pack = Land.open(Land.rowWith(bought.findViewById(R.id.rv_mycoursebag_list), "原力计划课程包"));
        assertTrue("" + pack, pack instanceof LandMyCourseListActivity);
        Land.rowWith(pack.findViewById(R.id.rv_courses), "英语");
    }

    @Test
    public void l22_hubPackageTileListsMyPackages() throws Exception {
        String token = Session.login("小宇");
        Session.buy(token, "1761");
        Activity hub = Land.open(Land.home().findViewById(R.id.iv_wormhole_class));
        // The hub's package tile must open MyPackageActivity, which lists the pack bought for sku
        // 1761.
        Activity packages = Land.open(hub.findViewById(R.id.iv_parent_package));
        assertTrue("" + packages, packages instanceof MyPackageActivity);
        Land.rowWith(packages.findViewById(R.id.rv_package), "原力计划课程包");
    }

    @Test
    public void l25_homeBookRowOpensTheBookList() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        Activity books = Land.open(Session.row(home.findViewById(R.id.rv_cognitive_book), 1, 0));
        assertTrue("" + books, books instanceof LandBookListActivity);
        Land.rowWith(books.findViewById(R.id.rv_book_list), "小兔子乖乖");
    }

    @Test
    public void l26_homeCardRowOpensTheCardList() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        Activity cards = Land.open(Session.row(home.findViewById(R.id.rv_cognitive_card), 1, 0));
        assertTrue("" + cards, cards instanceof LandCognitionCardListActivity);
        RecyclerView list = cards.findViewById(R.id.rv_cognitive_card_list);
        Land.rowWith(list, "认知卡片");
        // Exactly one card is listed, so the list holds only the cards of the discipline behind
        // the home row that was clicked.
        assertEquals("the cards of that discipline only", 1, list.getAdapter().getItemCount());
    }

    @Test
    public void l27_schoolAdOpensTheExclusiveCoursesAndTheAgeFilterNarrowsThem() throws Exception {
        Session.fresh();
        Session.login("小宇");
        Land.home();
        // the user closes the home's pop-up ads before the school one, the last of them
        View ad = null;
        // Six pop-ups are awaited in turn, and each must differ from the one before and be shown.
        // The first five are closed, and the sixth, the school ad, is kept so its cover can be
        // clicked.
        for (int i = 0; i < 6; i++) {
            // The previous pop-up is copied to a fresh local because the lambda needs an
            // effectively final value and ad changes on every pass.
            View shown = ad;
            assertTrue("pop-up ad " + i + " shows", Host.runUntil(() -> Session.popup() != null && Session.popup() != shown
                    && Session.popup().isShown(), 5000));
            ad = Session.popup();
            // The 1.1 s sleep runs before each close and before the final cover click, keeping
            // every tap outside the app's one-second window.
            Thread.sleep(1100); // the app ignores a tap that follows another within a second
            if (i < 5) {
                ad.findViewById(R.id.iv_close).performClick();
            }
        }
        Activity school = Land.open(ad.findViewById(R.id.iv_popup_cover));
        assertTrue("" + school, school instanceof LandSchoolExclusiveCourseActivity);
        RecyclerView list = school.findViewById(R.id.rv_course_list);
        assertTrue(Host.runUntil(() -> courses(list).contains("英语动画练课"), 5000));

        school.findViewById(R.id.tv_age).performClick();
        // The age filter opens a pop-up, and row 2, 0 of its filter list is clicked through its
        // cover image.
        Session.row(Session.popup().findViewById(R.id.rv_filter_list), 2, 0).findViewById(R.id.iv_cover).performClick();
        TextView age = school.findViewById(R.id.tv_age);
        // After the filter the age label must read "4-5岁"; the list must then include the song
        // course and leave out the 5-6 animation course.
        assertTrue(Host.runUntil(() -> "4-5岁".contentEquals(age.getText()), 5000));
        assertTrue(courses(list).contains("英语儿歌"));
        assertFalse("a 5-6 course is no longer listed", courses(list).contains("英语动画练课"));
    }

    private static List<String> courses(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Casts the adapter to BaseQuickAdapter and each item to the school-list bean, so the
        // helper only works on the exclusive-course list; it returns names in adapter order, and
        // an empty list when there are no items.
        BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < shown.getItemCount(); i++) {
            names.add(((LandSchoolExclusiveCourseListBean.ListBean) shown.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void l28_syncSchoolIconListsTheSyncPacks() throws Exception {
        Session.login("小宇");
        Activity sync = Land.open(Land.home().findViewById(R.id.iv_sync_school_course));
        assertTrue("" + sync, sync instanceof LandSchoolSyncCourseActivity);
        RecyclerView list = sync.findViewById(R.id.rv_course_list);
        // The test's only check on the sync screen is this Session.row call on its course list.
        Session.row(list, 1, 0);
    }
}
