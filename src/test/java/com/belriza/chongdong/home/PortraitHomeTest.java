/*
 * Tests the portrait home, MainActivity, which runs without the landscape qualifier. It covers the
 * update dialog on an older version code and the flag extra that picks the starting tab. It also
 * covers the learn tab handing over to the landscape home, the profile saved on opening, and
 * reopening the user's tab after WeChat answers a mini-program launch. The shown helper finds the
 * visible fragment, and landStarted scans the next few starts for the landscape home.
 */
package com.belriza.chongdong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.enlightenment.fragment.HomePageFragment;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parent.fragment.ParentFragment;
import com.belriza.chongdong.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The portrait home: update (A5), tabs (C1), quiet profile refresh (C2), back from a mini program (C3). */
@RunWith(AppRunner.class)
public class PortraitHomeTest {

    /**
     * Returns the first fragment in the manager's list that is added and not hidden, or null if
     * none is.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void anOlderAppOffersTheUpdateAndInstallsTheDownloadedPackage() {
        Session.fresh();
        // The portrait home is made to look older through the version code 245, whereas the
        // landscape test lowers the version name.
        Global.mContext.getVersionCode = 245;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog[] update = new Dialog[1];
        assertTrue(Host.runUntil(() -> (update[0] = ShadowDialog.getLatestDialog()) != null && update[0].isShowing(), 5000));

        // This dialog's button id is btn_updata, not the landscape dialog's btn_update.
        update[0].findViewById(R.id.btn_updata).performClick();
        Intent install = null;
        for (int i = 0; i < 5 && (install == null || !Intent.ACTION_VIEW.equals(install.getAction())); i++) {
            install = Session.started(3000);
        }
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("chongdong.apk"));
    }

    /** The landscape home's class if the app starts it among its next few screens, else the last one's (null: none). */
    private static String landStarted() {
        // Up to five starts of a second each are read, stopping at the first LandMainActivity.
        Intent land = null;
        for (int i = 0; i < 5 && (land == null || !LandMainActivity.class.getName().equals(land.getComponent().getClassName())); i++) {
            land = Session.started(1000);
        }
        return land == null ? null : land.getComponent().getClassName();
    }

    @Test
    public void aTabFlagOpensThatTabAndTheLearnTabLeadsToTheLandscapeHome() {
        Session.fresh();
        // the landscape flow's go-learn opens the home with the learn tab in a new process
        MainActivity learn = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "3")).setup().get();
        Host.runUntil(() -> false, 500);
        assertEquals(LandMainActivity.class.getName(), landStarted());
        assertTrue(shown(learn) instanceof HomePageFragment);

        // Flag "5" must check the my-page radio button, show ParentFragment, and set the global
        // current index to 4.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "5")).setup().get();
        Host.runUntil(() -> false, 500);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_mycate_rbtn)).isChecked());
        assertTrue(shown(main) instanceof ParentFragment);
        assertEquals(4, Global.mContext.getCurIndex());

        // The learn tab button starts the landscape home but leaves the my-page button checked.
        main.findViewById(R.id.bottom_specialsale_rbtn).performClick();
        assertEquals(LandMainActivity.class.getName(), landStarted());
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_mycate_rbtn)).isChecked());
    }

    @Test
    public void theParentCollegeTabLeavesTheMyPageShown() throws Exception {
        Session.fresh();
        Session.login("小红");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "5")).setup().get();
        Host.runUntil(() -> false, 500);
        // For a logged-in user, the parent college tab must leave the my page checked and shown.
        main.findViewById(R.id.bottom_parent_college_rbtn).performClick();
        Host.runUntil(() -> false, 500);
        assertTrue(((RadioButton) main.findViewById(R.id.bottom_mycate_rbtn)).isChecked());
        assertTrue(shown(main) instanceof ParentFragment);
    }

    @Test
    public void openingTheHomeRefreshesTheSavedProfile() throws Exception {
        Session.fresh();
        Session.login("小红");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The saved NICKNAME must become the logged-in user's name, and a positive CHILDID must be
        // saved along with it.
        assertTrue(Host.runUntil(() -> "小红".equals(SPUtils.get(Global.mContext, "NICKNAME", "")), 5000));
        assertTrue((int) SPUtils.get(Global.mContext, "CHILDID", 0) > 0);
    }

    @Test
    public void comingBackFromAMiniProgramReopensTheTabTheUserWasOn() {
        Session.fresh();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("flag", "5")).setup();
        Host.runUntil(() -> false, 500);
        // Pausing and stopping stands for the user leaving the home while the mini program runs.
        main.pause().stop();
        // WeChat answers the mini program's launch through the app's callback activity
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty launch response stands for WeChat's answer.
        entry.onResp(new WXLaunchMiniProgram.Resp());
        // The shadow's queue is drained directly, with no waiting, so only starts caused by the
        // resume below remain.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens started before the user left
        }
        main.restart().start().resume();
        // On return, the home must start itself again with flag "5", the tab it was opened on.
        Intent again = Session.started(1000);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("5", again.getStringExtra("flag"));
    }
}
