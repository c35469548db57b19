/*
 * Robolectric tests under AppRunner that drive the app's web screens end to end. Each test logs in
 * through Session first, then reaches a webview screen either by clicking a bottom tab of
 * MainActivity or by building the activity directly with an "id" extra. It checks the URL that
 * Plan.loaded reports for R.id.webview. It then calls the page's native bridge with Plan.js and
 * checks the activity or intent that results. The token returned by Session.login is the value the
 * loaded URLs must carry, so login has to come before the screen is built.
 */
package com.belriza.chongdong.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.RadioGroup;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.plan.Plan;
import com.belriza.chongdong.view.login.activity.CommenWebviewActivity;
import com.belriza.chongdong.view.login.activity.X5WebviewActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.parentcollege.activity.ParentCollegeActivity;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.parent.activity.PayActivity;
import com.belriza.chongdong.view.plan.activity.SharePosterActivity;
import com.belriza.chongdong.net.UrlConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** I1, I2: the portrait home's parent-university and campus-shop tabs, and buying from inside the H5. */
@RunWith(AppRunner.class)
public class WebJobsTest {

    @Test
    public void i1_parentUniversityTabLoadsItsPageAndThePageBuysThroughCheckout() throws Exception {
        // The returned token is kept because the loaded URL must contain "token=" followed by
        // exactly this value.
        String token = Session.login(null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.radiogroup_bottom);
        // Child 1 of the bottom group is the tab this test expects to open CommenWebviewActivity
        // with id "PARENT_UNIVERSITY".
        tabs.getChildAt(1).performClick();
        Activity college = Host.next(2000);
        assertTrue(college instanceof CommenWebviewActivity);
        assertEquals("PARENT_UNIVERSITY", college.getIntent().getStringExtra("id"));
        String url = Plan.loaded(college.findViewById(R.id.webview));
        // The URL is passed as the assertion message, so a failure shows what was actually loaded.
        assertTrue(url, url.contains("parent/university/index?backApp=1") && url.contains("token=" + token));

        // The script argument is one comma-separated string; the asserts below expect its second
        // part, "3011", as the goods_sku_id extra and its third part, "2", as the int extra
        // parent_college_type, while the first part, "301", is not checked.
        Plan.js(college.findViewById(R.id.webview), "webpage", "parentCollegeGoPay", "301,3011,2");
        Intent pay = Session.started(1000);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("3011", pay.getStringExtra("goods_sku_id"));
        // A default of 0 makes a missing extra fail instead of passing by chance.
        assertEquals(2, pay.getIntExtra("parent_college_type", 0));
    }

    @Test
    public void i2_campusShopTabSignsIntoTheShopAndLoadsIt() throws Exception {
        Session.login(null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.radiogroup_bottom);
        // Child 3 is expected to open X5WebviewActivity with id "20".
        tabs.getChildAt(3).performClick();
        Activity shop = Host.next(2000);
        assertTrue(shop instanceof X5WebviewActivity);
        assertEquals("20", shop.getIntent().getStringExtra("id"));
        // The shop URL is not checked at once; the condition is retried for up to 5000 ms until a
        // loaded URL with a "?token=" query appears.
        assertTrue(Host.runUntil(() -> {
            String u = Plan.loaded(shop.findViewById(R.id.webview));
            return u != null && u.contains("?token=");
        }, 5000));
    }

    @Test
    public void i3_pageScriptOpensASubjectLevelAPosterAndClosesThePage() throws Exception {
        String token = Session.login(null);
        Activity help = Robolectric.buildActivity(X5WebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), X5WebviewActivity.class).putExtra("id", "22")).setup().get();
        View web = help.findViewById(R.id.webview);
        // With the three parts "4,11,…" the next screen must have id "34" and load the discipline
        // info for id 11, so the second part is the one used as the subject id.
        Plan.js(web, "webpage", "skipCourseLeavel", "4,11,英语儿歌");
        Activity level = Host.next(1000);
        assertEquals("34", level.getIntent().getStringExtra("id"));
        String url = Plan.loaded(level.findViewById(R.id.webview));
        assertTrue(url, url.contains("course/discipline/info?id=11&token=" + token));

        // The same bridge object sends "11" to the poster screen under the key course_category_id,
        // and fromType names that key.
        Plan.js(web, "webpage", "share", "11");
        Intent poster = Session.started(1000);
        assertEquals(SharePosterActivity.class.getName(), poster.getComponent().getClassName());
        assertEquals("course_category_id", poster.getStringExtra("fromType"));
        assertEquals("11", poster.getStringExtra("course_category_id"));

        // Closing must both finish this page and start MainActivity, so both are checked after the
        // call.
        Plan.js(web, "webpage", "closePage");
        assertTrue(Host.runUntil(help::isFinishing, 1000));
        Intent back = Session.started(500);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
    }

    @Test
    public void i4_parentCentreHelpOpensTheHelpPageById() throws Exception {
        String token = Session.login(null);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RadioGroup tabs = main.findViewById(R.id.radiogroup_bottom);
        tabs.getChildAt(4).performClick();
        // The parent-centre content is polled for because layout_question need not exist right
        // after the tab click.
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.layout_question) != null, 2000));
        main.findViewById(R.id.layout_question).performClick();
        Activity help = Host.next(2000);
        assertTrue(help instanceof X5WebviewActivity);
        String url = Plan.loaded(help.findViewById(R.id.webview));
        // An exact match means the help URL carries only the token as its query.
        assertEquals(UrlConfig.getHost() + "help/list?token=" + token, url);
        // Plan.page gives the content served for the URL, and it must hold the expected heading
        // text.
        assertTrue(Plan.page(url).contains("常见问题"));
    }

    @Test
    public void i5_dormantParentCollegeScreenLoadsTheUsersSignedShopPage() throws Exception {
        Session.login(null);
        // These values are read back after login; the defaults "" and 0 fix the types the casts
        // expect.
        String mobile = (String) SPUtils.get(Global.mContext, "MOBILE", "");
        int id = (int) SPUtils.get(Global.mContext, "ID", 0);
        Activity college = Robolectric.buildActivity(ParentCollegeActivity.class).setup().get();
        String url = Plan.loaded(college.findViewById(R.id.webview));
        // Only the presence of sign_c is checked, not its value.
        assertTrue(url, url.contains("appshop/index/index/?phone=" + mobile + "&app_user_id=" + id + "&forms=3&sign_c="));
        // This screen answers on a bridge object named "share" rather than "webpage", and it must
        // finish without any wait.
        Plan.js(college.findViewById(R.id.webview), "share", "back");
        assertTrue(college.isFinishing());
    }

    @Test
    public void theShopPageSendsTheTokenOverHttps() throws Exception {
        String token = Session.login(null);
        Activity shop = Robolectric.buildActivity(CommenWebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommenWebviewActivity.class).putExtra("id", "21")).setup().get();
        String url = Plan.loaded(shop.findViewById(R.id.webview));
        // The URL must start with the https shop origin so that the token never travels in plain
        // http.
        assertTrue(url, url.startsWith("https://shop.example/") && url.contains("token=" + token));
    }

    /** A file input on the page, with no media type asked for first, opens the photo chooser; a cancel answers nothing. */
    @Test
    public void i6_aFileInputOpensTheChooserAndACancelAnswersThePage() throws Exception {
        Session.login(null);
        Activity help = Robolectric.buildActivity(X5WebviewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), X5WebviewActivity.class).putExtra("id", "22")).setup().get();
        android.webkit.WebView web = Plan.web(help.findViewById(R.id.webview));
        // A one-slot array lets the lambda write back; the "none" marker tells "never called"
        // apart from "called with null".
        Object[] answer = {"none"};
        WebChromeClient.FileChooserParams input = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        };
        // A true return means the chrome client took over the request; the callback stores
        // whatever Uri array it is given.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, (Uri[] uris) -> answer[0] = uris, input));
        ShadowActivity.IntentForResult chooser = shadowOf(help).getNextStartedActivityForResult();
        // The request started for a result is expected to be a chooser wrapping the get-content
        // intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadowOf(help).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // After a cancel with no data, the callback must have been called with null, not left at
        // "none".
        assertNull(answer[0]);
    }
}
