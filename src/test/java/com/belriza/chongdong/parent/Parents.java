package com.belriza.chongdong.parent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.ParentCenterActivity;
import com.belriza.chongdong.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;


/**
 * What the parent centre's tests share beyond the common set-up (com.belriza.chongdong.Session): an account signed up
 * through the backend's SMS endpoints with one child, only its token saved under the app's own ACCESS_TOKEN key, and the
 * portrait home opened on its parent-centre tab, whose reqMe saves the account as the app does after a login; or the
 * landscape home and its 家长中心.
 */
final class Parents {
    /** The portrait home that parentCentre opened. */
    private static ActivityController<MainActivity> home;
    /** The landscape home's 家长中心 that centre opened. */
    private static ActivityController<ParentCenterActivity> centre;

    private Parents() {
    }

    /** Taps the view of the last shown dialog (a picker's bar) that shows the given text. */
    static void tapInDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        Session.tap(found.get(0));
    }

    /** A logged-in parent with one child, on the portrait home's parent-centre tab (flag "5"). */
    static MainActivity parentCentre(String mobile, String childName) throws Exception {
        String token = Session.signUp(mobile);
        Session.post("api/users/children/add", token, "nickname", childName, "gender", "2", "birthday", "2021-03-01",
                "is_current", "1");
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", token);
        home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Global.mContext, MainActivity.class).putExtra("flag", "5")).setup();
        Host.runUntil(() -> (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false), 30000);
        // the user comes back to the tab with the account saved, as after a login
        home.pause().resume();
        Host.runUntil(() -> false, 1000);
        return home.get();
    }

    /** The parent's info screen, opened from the parent centre's header. */
    static Activity parentInfo(String mobile) throws Exception {
        MainActivity home = parentCentre(mobile, "小米");
        Session.tap(home.findViewById(R.id.layout_userInfo));
        return Host.next(30000);
    }

    /** The user comes back to the home: Android pauses and resumes it. */
    static void backToHome() {
        home.pause().resume();
    }

    /** A new parent logged in with one child, on the landscape home, whose reqMe saves the account as after a login. */
    static LandMainActivity landHome(String childName) throws Exception {
        Session.fresh();
        Session.login(childName);
        LandMainActivity land = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        TextView name = land.findViewById(R.id.tv_child_name);
        Host.runUntil(() -> childName.contentEquals(name.getText()), 30000);
        return land;
    }

    /** The 家长中心 (ParentCenterActivity), opened from the landscape home. */
    static ParentCenterActivity centre(LandMainActivity land) {
        Session.tap(land.findViewById(R.id.parent_center_view));
        centre = Robolectric.buildActivity(ParentCenterActivity.class, Session.started(30000)).setup();
        return centre.get();
    }

    /** The user comes back to the 家长中心 from a screen it opened: Android stops it, then starts and resumes it. */
    static void backToCentre() {
        centre.pause().stop().restart().resume();
    }

}
