/*
 * Checks the rules the enlightenment screens rest on: a logged-out tap goes to login, a paid
 * package offers study, a WeChat pay link is handled without closing the page, silence asks for
 * another try, and a book with no pages is refused. Session.fresh runs before each test. The
 * @After clears chongdong.speech.text, which the silence test sets to the empty string.
 */
package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.plan.Plan;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.landplan.activity.LandMyCourseListActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the enlightenment jobs rest on: login before the home's items, a paid package, silence, a book with no pages. */
@RunWith(AppRunner.class)
public class EnlightenmentRulesTest {

    @Before
    public void returningUser() throws Exception {
        // Every test here starts from Session.fresh, whatever state an earlier test left in the
        // backend.
        Session.fresh();
    }

    @After
    public void quiet() {
        System.clearProperty("chongdong.speech.text");
    }

    @Test
    public void aLoggedOutUserTappingAHomePackageIsSentToLogin() {
        // No login happens in this test, so the tap on the first package row must land on
        // LoginActivity.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomePageTest.click(main.findViewById(R.id.rv_course_package), 0);
        Activity next = Host.next(2000);
        assertTrue(next instanceof LoginActivity);
    }

    @Test
    public void aPaidCoursePackageOffersStudyInsteadOfBuying() throws Exception {
        String token = Session.login("小明");
        // The order for sku 1761 of goods 176 is made through the API with pay_type 1, and its
        // order number is read from the response's data object.
        String orderno = Session.post("api/order/make", token, "goods_sku_id", "1761", "goods_id", "176", "pay_type", "1")
                .getAsJsonObject("data").get("orderno").getAsString();
        // markPaid's result is asserted, so the test stops here if the backend did not mark the
        // order paid.
        assertTrue(Session.state().markPaid(orderno));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class).putExtra("goods_id", "176");
        Activity pack = Robolectric.buildActivity(CoursePackageActivity.class, open).setup().get();
        TextView ok = pack.findViewById(R.id.tv_ok);
        // "去学习" appears only after the page learns the package is bought, hence the polling.
        assertTrue(Host.runUntil(() -> "去学习".equals(ok.getText().toString()), 5000));
        ok.performClick();
        assertTrue(Host.next(2000) instanceof LandMyCourseListActivity);
    }

    @Test
    public void aPackagePagesWeChatPayLinkWithoutWeChatInstalledKeepsThePageOpen() throws Exception {
        Session.login("小明");
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // as it does when WeChat is not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CoursePackageActivity.class).putExtra("goods_id", "176");
        Activity pack = Robolectric.buildActivity(CoursePackageActivity.class, open).setup().get();
        android.webkit.WebView web = Plan.web(pack.findViewById(R.id.webview));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=1"));
        assertFalse(pack.isFinishing());
    }

    @Test
    public void followReadingInSilenceAsksToReadAgain() throws Exception {
        ReadBookTest.sound("/media/book_rabbit.wav");
        // An empty recognized text makes the recognizer report that it heard nothing.
        System.setProperty("chongdong.speech.text", "");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadBookCoverActivity.class)
                .putExtra("content", new Content(null, 1, "小兔子乖乖", ""));
        Activity cover = Robolectric.buildActivity(ReadBookCoverActivity.class, open).setup().get();
        Enlightenment.tapUntilItOpens(cover.findViewById(R.id.tv_fellowRead));
        Activity reader = Host.next(2000);
        // The toast is polled for up to 8000 ms; no stars are shown because nothing was scored.
        assertTrue(Host.runUntil(() -> "未检测到语音信息,请重新跟读".equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertFalse(reader.findViewById(R.id.iv_stars).isShown());
    }

    @Test
    public void aBookWithoutPagesCannotBeRead() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadBookCoverActivity.class)
                .putExtra("content", new Content(null, 99, "没有的书", ""));
        Activity cover = Robolectric.buildActivity(ReadBookCoverActivity.class, open).setup().get();
        // The condition is always false, so this only lets 1500 ms of loading pass before the tap,
        // and its result is ignored.
        Host.runUntil(() -> false, 1500);
        cover.findViewById(R.id.tv_fellowRead).performClick();
        assertEquals("暂无课程资源", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity returns null when no activity was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
