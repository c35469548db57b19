package com.belriza.chongdong.parent;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


import java.util.ArrayList;


/**
 * What the parent centre's tests share beyond the common set-up (com.belriza.chongdong.Session): an account signed up
 * through the backend's SMS endpoints with one child, only its token saved under the app's own ACCESS_TOKEN key, and the
 * portrait home opened on its parent-centre tab, whose reqMe saves the account as the app does after a login.
 */
final class Parents {
    /** The portrait home that parentCentre opened. */
    private static ActivityController<MainActivity> home;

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

}
