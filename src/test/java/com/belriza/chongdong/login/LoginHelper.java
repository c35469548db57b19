package com.belriza.chongdong.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.LoginPhoneActivity;

import org.robolectric.Robolectric;

/**
 * What the login tests share beyond the common set-up (com.belriza.chongdong.Session): accounts made through the
 * backend's own endpoints (as another phone of the user would make them), and a login through the app's real login
 * screens.
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    /**
     * Makes an account of this mobile (a code login elsewhere), with WeChat openid bound, the password and a child
     * when given (null skips each). Returns the token of that other session.
     */
    public static String seedAccount(String mobile, String openid, String password, String child) throws Exception {
        Session.post("api/auth/sms", null, "mobile", mobile, "account_type", "1");
        String token = Session.post("api/auth/login", null, "mobile", mobile, "code", Session.code(mobile),
                "from_code", "", "account_type", "1").getAsJsonObject("data").get("access_token").getAsString();
        if (openid != null) {
            Session.post("api/users/wechatBind", null, "token", token, "access_token", "wx-token", "openid", openid,
                    "confirm", "0");
        }
        if (password != null) {
            Session.post("api/auth/reset", null, "token", token, "newpassword", password, "code", "10086",
                    "pass_code", "1");
        }
        if (child != null) {
            Session.post("api/bindbaby", null, "token", token, "nickname", child, "gender", "2",
                    "birthday", "2021-03-04");
        }
        return token;
    }

    /** Opens the login entry (LoginActivity) as the app's callers do. */
    public static Activity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** From the login entry to the phone-login screen. */
    public static Activity openPhoneLogin() {
        Session.tap(openLogin().findViewById(R.id.btn_phone_login));
        Activity phone = Host.next(2000);
        assertTrue(phone instanceof LoginPhoneActivity);
        return phone;
    }

    /** On the phone-login screen: types the mobile, asks for a code, types the code the backend sent, ticks the agreement and logs in. */
    public static void enterCode(Activity phone, String mobile) throws Exception {
        ((EditText) phone.findViewById(R.id.et_login_account)).setText(mobile);
        Session.tap(phone.findViewById(R.id.btn_get_verify_code));
        assertTrue("a code was sent", Host.runUntil(() -> Session.code(mobile) != null, 20000));
        ((EditText) phone.findViewById(R.id.et_sms_code)).setText(Session.code(mobile));
        Session.tap(phone.findViewById(R.id.rl_tips_click));
        Session.tap(phone.findViewById(R.id.btn_login));
    }

    /**
     * Logs in, through the login entry and the phone-login screen, an account made by seedAccount with WeChat bound
     * and a child; returns when the app counts the user as logged in.
     */
    public static void logIn(String mobile) throws Exception {
        Activity phone = openPhoneLogin();
        enterCode(phone, mobile);
        assertTrue("logged in", Host.runUntil(() -> isLogin(), 20000));
        assertNotNull(SPUtils.get(Global.mContext, "ACCESS_TOKEN", null));
    }

    public static boolean isLogin() {
        return (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
    }

    public static String sp(String key) {
        return String.valueOf(SPUtils.get(Global.mContext, key, ""));
    }
}
