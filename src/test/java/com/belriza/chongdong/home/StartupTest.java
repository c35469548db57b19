/*
 * Drives the app's start-up in Robolectric on a landscape 1024x600 screen. Each test begins with
 * Session.fresh, starts SplashActivity or GuideActivity, then follows the screens the app starts
 * through Host.next or Session.started and checks their classes and intent extras. The splash-ad
 * test also checks that the splash finishes under the course page and that backing out leads to
 * the landscape home. The first-run test seeds the IS_FIRST_RUN preference and pages the guide to
 * its end. The deep-link test hands the splash a view intent, and the video-guide test checks that
 * a skip starts the home exactly once.
 */
package com.belriza.chongdong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.course.activity.CourseDetailActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.splash.activity.GuideActivity;
import com.belriza.chongdong.view.splash.activity.LandGuideActivity;
import com.belriza.chongdong.view.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Start-up jobs: the splash ad's target (A2), the first-run guide (A3), a deep link (A4). */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartupTest {

    @Test
    public void tappingTheSplashAdOpensItsCourseAndBackLeadsToTheLandscapeHome() {
        Session.fresh();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        android.widget.ImageView ad = splash.findViewById(R.id.sp_bg);
        // The ad is clicked only after its image has a drawable, with up to 10 s allowed for it to
        // arrive.
        assertTrue("the splash ad shows", Host.runUntil(() -> ad.getDrawable() != null, 10000));

        ad.performClick();
        Activity detail = Host.next(2000);
        assertTrue(detail instanceof CourseDetailActivity);
        // The ad's target reaches the detail page as the goods id extra "201"; its title is polled
        // for up to 5 s rather than read at once.
        assertEquals("201", detail.getIntent().getStringExtra(CourseDetailActivity.KEY_GOODS_ID));
        TextView title = detail.findViewById(R.id.tv_global_title);
        assertTrue(Host.runUntil(() -> "英语启蒙课".contentEquals(title.getText()), 5000));
        // The wait comes before the assert, so a finish that lands shortly after the detail page
        // starts is still seen.
        Host.runUntil(splash::isFinishing, 2000);
        assertTrue("the splash closes under the ad's page", splash.isFinishing());

        detail.onBackPressed();
        // Backing out of the detail page must start the landscape home, read from the next started
        // intent within 1 s.
        Intent back = Session.started(1000);
        assertEquals(LandMainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void firstRunShowsTheGuideOnceThenTheHome() {
        Session.fresh();
        // With IS_FIRST_RUN true the splash is expected to route to the landscape guide; the check
        // below reads the flag with a default of true, so a missing key fails it just as an
        // unchanged flag would.
        SPUtils.put(RuntimeEnvironment.getApplication(), "IS_FIRST_RUN", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity guide = Host.next(3000);
        assertTrue(guide instanceof LandGuideActivity);
        assertFalse((boolean) SPUtils.get(Global.mContext, "IS_FIRST_RUN", true));

        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.vp_guide);
        // The guide has four pages, and index 3 is the last one, where the experience-now button
        // must become visible before it can be tapped.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        View now = guide.findViewById(R.id.imgb_exprience_now);
        assertTrue(Host.runUntil(() -> now.getVisibility() == View.VISIBLE, 1000));
        now.performClick();
        assertTrue(Host.next(1000) instanceof LandMainActivity);
    }

    @Test
    public void aDeepLinkOpensTheHomeThenTheLinkedSongs() throws Exception {
        Session.fresh();
        Session.login("小明");
        // The query carries jumpType=1, isPack=1, packGoodsId=176 and goods_course_id=301; the
        // asserts expect the home to get flag "deepLink" and pack_goods_id 176, then the song
        // player to get goods_course_id "301", is_pack 1 and is_plan "0".
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("chongdong://app/open?jumpType=1&isPack=1&packGoodsId=176&goods_course_id=301"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Activity home = Host.next(3000);
        assertTrue(home instanceof LandMainActivity);
        assertEquals("deepLink", home.getIntent().getStringExtra("flag"));
        assertEquals(176, home.getIntent().getIntExtra("pack_goods_id", 0));

        Intent songs = Session.started(3000);
        assertNotNull(songs);
        assertEquals(LandMusicPlayerActivity.class.getName(), songs.getComponent().getClassName());
        assertEquals("301", songs.getStringExtra("goods_course_id"));
        assertEquals(1, songs.getIntExtra("is_pack", 0));
        assertEquals("0", songs.getStringExtra("is_plan"));
    }

    @Test
    public void skippingTheVideoGuideOpensTheHomeOnce() {
        Session.fresh();
        ActivityController<GuideActivity> guide = Robolectric.buildActivity(GuideActivity.class).setup();
        Session.tap(guide.get().findViewById(R.id.layout_skip));
        // The guide is paused, stopped and destroyed after the skip, so any home start made on its
        // way out would appear as a second started intent, which the null check then rules out.
        guide.pause().stop().destroy();
        assertEquals(MainActivity.class.getName(), Session.started(500).getComponent().getClassName());
        assertNull("no second home", Session.started(500));
    }
}
