/*
 * Checks the conditions the start-up and home screens enforce: deep links from a logged-out user,
 * and links whose values do not parse. It also covers the login gates on the parent sections, the
 * child-details prompt, the update check on the current version, and the re-login event. The home
 * helper builds the landscape home and waits until it has loaded and settled. The nextScreen
 * helper turns the next started intent into its class name.
 */
package com.belriza.chongdong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.base.BaseEvent;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.ExpandChildInfoActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.activity.SettingsActivity;
import com.belriza.chongdong.view.splash.activity.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the start-up and home jobs rest on: the login gates, links that do not parse, versions, re-login. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class HomeRulesTest {

    /**
     * Fails the test if the plan name stays empty for 8000 app ms. Otherwise it lets one more
     * second pass, a call whose condition is always false, and returns the loaded home.
     */
    private static LandMainActivity home() {
        LandMainActivity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        TextView plan = home.findViewById(R.id.tv_plan_name);
        assertTrue(Host.runUntil(() -> plan.getText().length() > 0, 8000));
        Host.runUntil(() -> false, 1000);
        return home;
    }

    /**
     * Class name of the next screen started within the given app time, or null when there is none.
     */
    private static String nextScreen(long appMillis) {
        Intent next = Session.started(appMillis);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void aDeepLinkAsksALoggedOutUserToLogIn() {
        Session.fresh();
        // A link with jumpType 2 and a course id still lands on the landscape home for a
        // logged-out user, but the next screen is login rather than the course.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chongdong://app/open?jumpType=2&goods_course_id=2012"))).setup();
        assertTrue(Host.next(3000) instanceof LandMainActivity);
        assertEquals(LoginActivity.class.getName(), nextScreen(2000));
    }

    @Test
    public void aDeepLinkThatDoesNotParseOpensThePlainHome() {
        Session.fresh();
        // jumpType "songs" is not a number. The link does not parse, so the home opens with no
        // flag at all.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("chongdong://app/open?jumpType=songs"))).setup();
        Activity home = Host.next(3000);
        assertTrue(home instanceof LandMainActivity);
        assertNull(home.getIntent().getStringExtra("flag"));
    }

    @Test
    public void theParentCentreAndParentCollegeAskALoggedOutUserToLogIn() {
        Session.fresh();
        // Nobody is logged in here, so the parent centre's tap leads to login.
        home().findViewById(R.id.parent_center_view).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(1000));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of app time lets the portrait home queue its own starts. The loop below
        // then drains them, so the next start read comes from the tap.
        Host.runUntil(() -> false, 500);
        while (Session.started(0) != null) {
            // the screens the homes started on their own
        }
        main.findViewById(R.id.bottom_parent_college_rbtn).performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(1000));
    }

    @Test
    public void aParentWithoutAChildIsAskedForTheChildsDetails() throws Exception {
        Session.fresh();
        // Logging in with a null name sets up the parent with no child that this test needs.
        Session.login(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        String next = null;
        // The details screen may follow other start-up screens, so up to five starts of two
        // seconds each are read, stopping at the first match.
        for (int i = 0; i < 5 && !ExpandChildInfoActivity.class.getName().equals(next); i++) {
            next = nextScreen(2000);
        }
        assertEquals(ExpandChildInfoActivity.class.getName(), next);
    }

    @Test
    public void theLatestVersionOffersNoUpdate() {
        Session.fresh();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Three idle seconds give the version check time to answer. No dialog at all means no
        // update was offered.
        Host.runUntil(() -> false, 3000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aReLoginEventClearsTheSessionAndOpensLogin() throws Exception {
        Session.fresh();
        Session.login("小明");
        home();
        while (Session.started(0) != null) {
            // the screens the home started on its own
        }
        // Event code 205 on the default bus must start login and leave IS_LOGIN false and the
        // saved ACCESS_TOKEN empty.
        EventBus.getDefault().post(new BaseEvent<>(205));
        assertEquals(LoginActivity.class.getName(), nextScreen(1000));
        assertFalse((boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false));
        assertEquals("", SPUtils.get(Global.mContext, "ACCESS_TOKEN", ""));
    }

    @Test
    public void checkingForAnUpdateByHandOnTheLatestVersionSaysSo() throws Exception {
        Session.fresh();
        Session.login("小明");
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The settings screen gets a second of idle time before the tap, so the tap meets a loaded
        // screen.
        Host.runUntil(() -> false, 1000);
        settings.findViewById(R.id.layout_updataVersion).performClick();
        // The manual check answers with a toast, whose latest text is polled for up to 3000 app
        // ms.
        assertTrue(Host.runUntil(() -> "当前最新版".equals(ShadowToast.getTextOfLatestToast()), 3000));
    }
}
