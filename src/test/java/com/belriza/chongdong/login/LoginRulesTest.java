/*
 * Drives the login screens in Robolectric against the test backend, checking the refusals that
 * keep a user logged out. Each test seeds or looks up accounts through LoginHelper and Session,
 * types into fields with type, and presses buttons with AccountJobsTest.click or the stricter tap.
 * Host.runUntil waits for the async answer, often a toast that toast reads back. After each
 * refusal the tests check that no login took place, and some also check the stored token or the
 * backend's users. One test builds a Retrofit client directly to inspect the request the
 * password-update call would send.
 */
package com.belriza.chongdong.login;

import static com.belriza.chongdong.Session.code;
import static com.belriza.chongdong.login.AccountJobsTest.click;
import static com.belriza.chongdong.login.LoginHelper.isLogin;
import static com.belriza.chongdong.login.LoginHelper.seedAccount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.net.Api;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.LoginPhoneActivity;
import com.belriza.chongdong.view.login.activity.PwdLoginActivity;
import com.belriza.chongdong.view.login.activity.en.OverseasLoginActivity;
import com.belriza.chongdong.view.main.MainActivity;

import java.util.Collections;

import okhttp3.Request;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The rules the login jobs rest on: a wrong code or password, the fields the screens check, logged-out users. */
@RunWith(AppRunner.class)
public class LoginRulesTest {

    /**
     * Replaces the whole text of the EditText with that id; a cast failure means the id names some
     * other kind of view.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        // Only the latest toast is read, so a check must run after the toast it expects and before
        // any other toast appears.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aWrongSmsCodeDoesNotLogIn() throws Exception {
        // The account is seeded with no password, so only the SMS route can log it in.
        seedAccount("13900000101", "wx-r1", null, "小甲");
        Activity phone = LoginHelper.openPhoneLogin();
        type(phone, R.id.et_login_account, "13900000101");
        click(phone, R.id.btn_get_verify_code);
        // Asking for a code makes the backend store one for the number; the wait ends as soon as
        // it is there, or after the limit of 20000.
        assertTrue(Host.runUntil(() -> code("13900000101") != null, 20000));
        String sent = code("13900000101");
        // Picks a code certain to differ from the one sent: "111111" if the backend sent "000000",
        // otherwise "000000".
        type(phone, R.id.et_sms_code, sent.equals("000000") ? "111111" : "000000");
        // Ticks the agreement, without which the screen refuses before any request, so the toast
        // awaited next can only come from the backend's code check.
        click(phone, R.id.rl_tips_click);
        click(phone, R.id.btn_login);
        assertTrue(Host.runUntil(() -> "验证码错误".equals(toast()), 20000));
        assertFalse(isLogin());
        // The stored token stays an empty string, so nothing from the refused answer was saved.
        assertEquals("", LoginHelper.sp("ACCESS_TOKEN"));
        // The phone screen stays open so the user can retry.
        assertFalse(phone.isFinishing());
    }

    @Test
    public void aWrongPasswordDoesNotLogIn() throws Exception {
        seedAccount("13900000102", "wx-r2", "right222", "小乙");
        Activity phone = LoginHelper.openPhoneLogin();
        click(phone, R.id.tv_pwdLogin);
        // Waits for the password screen the link starts, up to the limit of 2000.
        Activity pwd = AccountJobsTest.next(PwdLoginActivity.class, 2000);
        type(pwd, R.id.et_login_account, "13900000102");
        type(pwd, R.id.et_login_pwd, "wrong222");
        click(pwd, R.id.btn_login);
        assertTrue(Host.runUntil(() -> "账号或密码错误".equals(toast()), 20000));
        assertFalse(isLogin());
    }

    /** A new password goes in the request's form body, not in its URL, which servers and proxies keep in their logs. */
    @Test
    public void aNewPasswordIsSentInTheBodyNotTheUrl() throws Exception {
        // A one-element array lets the factory lambda hand back the request, since a lambda can
        // only capture effectively final locals.
        Request[] sent = new Request[1];
        // The call factory only records the request Retrofit built and opens no connection;
        // subscribing with test() is what makes Retrofit build that request.
        new Retrofit.Builder().baseUrl("http://localhost/").callFactory(request -> {
            sent[0] = request;
            return null;
        }).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(Api.class).reqUpdataPassWord(Collections.singletonMap("newpassword", "new55555")).test();
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        assertFalse(sent[0].url().toString().contains("newpassword"));
        // With a single field the form-encoded body is just name=value, with no separating
        // ampersand.
        assertEquals("newpassword=new55555", body.readUtf8());
    }

    /** Taps a view the user can tap (the login buttons stay untappable until their code or password is typed). */
    static void tap(Activity a, int id) {
        // Fails the test if the view is disabled, which a plain click would not notice.
        assertTrue(a.findViewById(id).isClickable());
        click(a, id);
    }

    @Test
    public void emptyFieldsAndTheUntickedAgreementAreRefusedBeforeAnyRequest() throws Exception {
        Activity login = LoginHelper.openLogin();
        // WeChat login is refused before any request while the agreement is unticked.
        tap(login, R.id.btn_wx_login);
        assertEquals("登录前请先勾选协议", toast());

        tap(login, R.id.btn_phone_login);
        Activity phone = AccountJobsTest.next(LoginPhoneActivity.class, 2000);
        assertFalse("no code can be asked for without a number", phone.findViewById(R.id.btn_get_verify_code).isClickable());
        assertFalse("no login without a code", phone.findViewById(R.id.btn_login).isClickable());
        // A typed code makes the login button tappable even with no phone number, so the number
        // check inside the screen is the one that refuses.
        type(phone, R.id.et_sms_code, "123456");
        tap(phone, R.id.btn_login);
        assertEquals("请输入手机号!", toast());
        type(phone, R.id.et_login_account, "13900000103");
        tap(phone, R.id.btn_login);
        assertEquals("登录前请先勾选协议", toast());
        // The backend holds no user for the number, so the refusal came before any request.
        assertNull("no account was made", Session.user("13900000103"));

        tap(phone, R.id.tv_pwdLogin);
        Activity pwd = AccountJobsTest.next(PwdLoginActivity.class, 2000);
        type(pwd, R.id.et_login_pwd, "secret33");
        tap(pwd, R.id.btn_login);
        assertEquals("请输入手机号!", toast());

        // The first login screen is still alive behind the others, so its overseas link can be
        // tapped directly.
        tap(login, R.id.tv_overseas_login);
        Activity overseas = AccountJobsTest.next(OverseasLoginActivity.class, 2000);
        type(overseas, R.id.et_login_pwd, "secret33");
        tap(overseas, R.id.btn_login);
        assertEquals("Please input your email!", toast());
        assertFalse(isLogin());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // The main screen is started with a "flag" extra of "5", and with no login set up by this
        // test.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("flag", "5")).setup().get();
        // The condition is never true, so this only runs pending work for the full 300 before the
        // tap.
        Host.runUntil(() -> false, 300);
        click(main, R.id.layout_settings);
        AccountJobsTest.next(LoginActivity.class, 2000);
        main.findViewById(R.id.bottom_shopping_rbtn).performClick(); // a tab: its group, not a click listener, takes it
        // A second login screen is expected, started by the tab change and not by the earlier tap.
        AccountJobsTest.next(LoginActivity.class, 2000);
        assertFalse(isLogin());
    }

    /**
     * The qualifiers give a wide landscape screen, so the landscape resources are used for the
     * home.
     */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void theLandscapeHomeSendsALoggedOutUserToLogin() {
        Activity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        Host.runUntil(() -> false, 300);
        click(home, R.id.parent_center_view);
        AccountJobsTest.next(LoginActivity.class, 2000);
    }
}
