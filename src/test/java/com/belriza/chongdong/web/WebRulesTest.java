/*
 * Robolectric tests for the guards behind the web screens, run under AppRunner. A logged-out
 * user's tab clicks must lead to LoginActivity. A malformed subject-level call from the page
 * script must be refused with a toast and must start nothing.
 */
package com.belriza.chongdong.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.plan.Plan;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the web jobs rest on: the parent university and the shop need a login; a bad subject is refused. */
@RunWith(AppRunner.class)
public class WebRulesTest {

    @Test
    public void loggedOutParentUniversityAndShopTabsSendToLogin() {
        // No Session.login is called here, so the app starts logged out.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.radiogroup_bottom);
        tabs.getChildAt(1).performClick();
        // Each tab click is followed by its own Session.started check, so both tabs must redirect
        // to login on their own.
        assertEquals(LoginActivity.class.getName(), Session.started(1000).getComponent().getClassName());
        tabs.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), Session.started(1000).getComponent().getClassName());
    }

    @Test
    public void aSubjectLevelWithoutAllThreePartsIsRefused() throws Exception {
        Session.login(null);
        Activity help = Robolectric.buildActivity(X5WebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), X5WebviewActivity.class).putExtra("id", "22")).setup().get();
        // One part, "11", is given where three comma-separated parts are expected.
        Plan.js(help.findViewById(R.id.webview), "webpage", "skipCourseLeavel", "11");
        assertEquals("学科等级异常!", ShadowToast.getTextOfLatestToast());
        // A null result means no activity was started within 500 ms of the refused call.
        assertNull(Session.started(500));
    }
}
