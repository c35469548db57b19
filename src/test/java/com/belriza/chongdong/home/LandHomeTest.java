/*
 * Exercises the landscape home against the test backend: its course rows, pop-up ads and coupon
 * banner, child header, unread-message dot and parent centre, age-level switch, the update offer
 * on an older version, and the mini-program ad. The home helper builds the screen and waits for
 * its plan name. The popup helper polls the application's latest popup window until one is
 * showing, which is how the tests reach the ad and age pickers. Taps that follow each other are
 * separated by Home.pause, since the app ignores a second tap within a second of wall time.
 */
package com.belriza.chongdong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.view.landplan.activity.BlankTransitionActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.ParentCenterActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeRoomActivity;
import com.belriza.chongdong.view.parent.activity.MyChildrenInfoActivity;
import com.belriza.chongdong.view.parent.activity.MyCouponActivity;
import com.belriza.chongdong.view.parent.activity.SysMsgActivity;
import com.belriza.chongdong.view.plan.activity.PlanGoodsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The landscape home: browsing (L1), ads and coupon (L2), child header (L3), messages (L4), age level (L5). */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class LandHomeTest {

    /**
     * Returns as soon as the plan name is non-empty, with no extra idle second afterwards.
     */
    private static LandMainActivity home() {
        LandMainActivity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        TextView plan = home.findViewById(R.id.tv_plan_name);
        assertTrue(Host.runUntil(() -> plan.getText().length() > 0, 8000));
        return home;
    }

    /**
     * Returns the showing window, or, once the time runs out, the last window seen, which may be
     * null or not showing. The one-element array is what lets the lambda hand that window back.
     */
    private static PopupWindow popup(long appMillis) {
        PopupWindow[] shown = new PopupWindow[1];
        Host.runUntil(() -> (shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && shown[0].isShowing(), appMillis);
        return shown[0];
    }

    @Test
    public void everyRowOfTheHomeListsTheBackendsCoursesAndASubjectOpensItsRoom() throws Exception {
        Session.fresh();
        Session.login("小明");
        LandMainActivity home = home();
        // Each of these fourteen rows must hold at least two items. The resource entry name in the
        // message identifies the row that fails.
        for (int id : new int[]{R.id.rv_myBedMorning, R.id.rv_restaurant, R.id.rv_study, R.id.rv_living_room, R.id.rv_outdoors,
                R.id.rv_hot_choice, R.id.rv_new_online, R.id.rv_cognitive_card, R.id.rv_cognitive_book, R.id.rv_master_course,
                R.id.rv_english_course, R.id.rv_guoxue_course, R.id.rv_ability_course, R.id.rv_programming_course}) {
            RecyclerView row = home.findViewById(id);
            assertTrue(home.getResources().getResourceEntryName(id) + " shows two items", row.getAdapter().getItemCount() >= 2);
        }

        // The English course subject image must open the room screen with id "87".
        home.findViewById(R.id.iv_english_course).performClick();
        Intent room = Session.started(1000);
        assertEquals(WormholeRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("87", room.getStringExtra("id"));
    }

    @Test
    public void thePopupAdOpensItsGoodsAndTheCouponBannerClaimsTheCoupons() throws Exception {
        Session.fresh();
        String token = Session.login("小明");
        LandMainActivity home = home();
        // The pop-up ad can appear a while after the plan has loaded, so the wait is up to 5000
        // app ms.
        PopupWindow ad = popup(5000);
        assertNotNull("the home's pop-up ad shows", ad);
        ad.getContentView().findViewById(R.id.iv_popup_cover).performClick();
        Intent goods = Session.started(1000);
        assertEquals(PlanGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());

        View banner = home.findViewById(R.id.iv_banner_3);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The count taken before the tap lets the claim be checked as growth of the user's coupon
        // list rather than as an exact number.
        int before = Session.state().user(token).coupons.size();
        // The banner tap comes right after the ad tap, so without this pause it would be ignored
        // as a repeat.
        Home.pause();
        banner.performClick();
        Intent coupons = Session.started(3000);
        assertEquals(MyCouponActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("parent", coupons.getStringExtra("from"));
        assertTrue(Session.state().user(token).coupons.size() > before);
    }

    @Test
    public void theHeaderShowsTheChildAndItsPhotoOpensTheChildsProfile() throws Exception {
        Session.fresh();
        Session.login("小明");
        LandMainActivity home = home();
        TextView name = home.findViewById(R.id.tv_child_name);
        // The child's name gets its own wait, since the helper only waited for the plan. The star
        // count starts at "0" for a fresh session's child.
        assertTrue(Host.runUntil(() -> "小明".contentEquals(name.getText()), 5000));
        TextView stars = home.findViewById(R.id.tv_stars_num);
        assertEquals("0", stars.getText().toString());

        home.findViewById(R.id.iv_child_photo).performClick();
        assertEquals(MyChildrenInfoActivity.class.getName(), Session.started(1000).getComponent().getClassName());
    }

    @Test
    public void unreadMessagesShowTheDotAndReachTheMessagesAndParentCentre() throws Exception {
        Session.fresh();
        Session.login("小明");
        LandMainActivity home = home();
        View dot = home.findViewById(R.id.icon_message_red_dot);
        // A fresh session's backend has unread messages, so the red dot must turn visible.
        assertTrue(Host.runUntil(() -> dot.getVisibility() == View.VISIBLE, 5000));

        home.findViewById(R.id.message_view).performClick();
        assertEquals(SysMsgActivity.class.getName(), Session.started(1000).getComponent().getClassName());
        Home.pause();
        home.findViewById(R.id.parent_center_view).performClick();
        Intent centre = Session.started(1000);
        assertEquals(ParentCenterActivity.class.getName(), centre.getComponent().getClassName());
        // The unread state reaches the parent centre as the boolean extra isUnReadNotice.
        assertTrue(centre.getBooleanExtra("isUnReadNotice", false));
    }

    @Test
    public void choosingAnotherAgeShowsThatAgesPlanAndAnAgeWithoutOneNone() throws Exception {
        Session.fresh();
        Session.login("小明");
        LandMainActivity home = home();
        // The ad is fetched first so the age picker can be told apart from it by identity.
        PopupWindow ad = popup(5000);
        home.findViewById(R.id.change_age_level_view).performClick();
        PopupWindow ages = popup(1000);
        assertTrue(ages != ad);
        // The age-5 choice must replace the plan name and show the age range 5-6 in tv_plan_age.
        ages.getContentView().findViewById(R.id.tv_changplan_5).performClick();
        TextView plan = home.findViewById(R.id.tv_plan_name);
        assertTrue(Host.runUntil(() -> "5岁学习计划".contentEquals(plan.getText()), 5000));
        assertEquals("5-6岁", ((TextView) home.findViewById(R.id.tv_plan_age)).getText().toString());

        Home.pause();
        home.findViewById(R.id.change_age_level_view).performClick();
        PopupWindow again = popup(1000);
        assertTrue(again != ages);
        again.getContentView().findViewById(R.id.tv_changplan_2_3).performClick(); // an age that has no plan
        // For an age with no plan, the no-data text must appear somewhere in the window; it is
        // searched for across the whole decor view.
        assertTrue(Host.runUntil(() -> Session.text(home.getWindow().getDecorView(), "暂无数据") != null, 5000));
    }

    @Test
    public void anOlderAppOffersTheUpdateOnTheLandscapeHomeAndInstallsIt() throws Exception {
        Session.fresh();
        Session.login("小明");
        // A lower version name than the current release makes this home show the update dialog.
        Global.mContext.getVersionName = "2.4.5";
        // The shadow package manager reports that the app may install packages, so the flow can
        // reach the install intent.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Robolectric.buildActivity(LandMainActivity.class).setup();
        Dialog[] update = new Dialog[1];
        assertTrue(Host.runUntil(() -> (update[0] = ShadowDialog.getLatestDialog()) != null && update[0].isShowing(), 5000));

        update[0].findViewById(R.id.btn_update).performClick();
        Intent install = null;
        // Up to five starts of 3000 app ms each are read, stopping at the first ACTION_VIEW
        // intent, which is the install request.
        for (int i = 0; i < 5 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
            install = Session.started(3000);
        }
        // The install request carries the APK MIME type and points at the downloaded
        // chongdong.apk.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("chongdong.apk"));
    }

    @Test
    public void theMiniProgramAdLeavesForWeChatThroughTheTransitionScreen() throws Exception {
        Session.fresh();
        Session.login("小明");
        home();
        // Three ads are closed in turn. Each close follows a pause and is followed by an idle
        // span, and the next popup must be a different window, so the fourth is the mini-program
        // ad.
        PopupWindow ad = popup(5000);
        // the user closes the pop-up ads before the mini program's one
        for (int i = 0; i < 3; i++) {
            PopupWindow shown = ad;
            Home.pause();
            shown.getContentView().findViewById(R.id.iv_close).performClick();
            Host.runUntil(() -> false, 1100);
            ad = popup(3000);
            assertTrue(ad != shown);
        }
        Home.pause();
        ad.getContentView().findViewById(R.id.iv_popup_cover).performClick();
        Intent transition = null;
        for (int i = 0; i < 3 && (transition == null
                || !BlankTransitionActivity.class.getName().equals(transition.getComponent().getClassName())); i++) {
            transition = Session.started(1000);
        }
        assertEquals(BlankTransitionActivity.class.getName(), transition.getComponent().getClassName());
        // The transition screen receives the mini program's page path through KEY_WX_MINI_URL.
        assertEquals("pages/plan/index", transition.getStringExtra("KEY_WX_MINI_URL"));
        Activity blank = Robolectric.buildActivity(BlankTransitionActivity.class, transition).setup().get();
        assertTrue("it hands over to WeChat and closes", blank.isFinishing());
    }
}
