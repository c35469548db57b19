package com.belriza.chongdong.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.login.activity.LoginActivity;
import com.belriza.chongdong.view.login.activity.LoginPhoneActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;

import backend.Backend;
import backend.State;

/**
 * The login area's shared set-up: accounts made through the backend's own endpoints (as another phone of the user
 * would make them), and a login through the app's real login screens.
 */
public final class LoginHelper {
    private LoginHelper() {
    }

    public static State state() throws Exception {
        return Backend.shared().state;
    }

    /** The code the backend last sent to this mobile or e-mail, or null. */
    public static String code(String account) throws Exception {
        State st = state();
        synchronized (st) {
            return st.smsCodes.get("login:" + account);
        }
    }

    /** The backend's account of this mobile or e-mail, or null. */
    public static State.User user(String account) throws Exception {
        State st = state();
        synchronized (st) {
            for (State.User u : st.users.values()) {
                if (account.equals(u.mobile) || account.equals(u.email)) {
                    return u;
                }
            }
            return null;
        }
    }

    /** Calls one backend endpoint with form parameters, as another client would; returns its JSON answer. */
    public static JsonObject call(String path, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Makes an account of this mobile (a code login elsewhere), with WeChat openid bound, the password and a child
     * when given (null skips each). Returns the token of that other session.
     */
    public static String seedAccount(String mobile, String openid, String password, String child) throws Exception {
        call("api/auth/sms", "mobile", mobile, "account_type", "1");
        String token = call("api/auth/login", "mobile", mobile, "code", code(mobile), "from_code", "", "account_type", "1")
                .getAsJsonObject("data").get("access_token").getAsString();
        if (openid != null) {
            call("api/users/wechatBind", "token", token, "access_token", "wx-token", "openid", openid, "confirm", "0");
        }
        if (password != null) {
            call("api/auth/reset", "token", token, "newpassword", password, "code", "10086", "pass_code", "1");
        }
        if (child != null) {
            call("api/bindbaby", "token", token, "nickname", child, "gender", "2", "birthday", "2021-03-04");
        }
        return token;
    }

    /** Opens the login entry (LoginActivity) as the app's callers do. */
    public static Activity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** From the login entry to the phone-login screen. */
    public static Activity openPhoneLogin() {
        click(openLogin(), R.id.btn_phone_login);
        Activity phone = Host.next(2000);
        assertTrue(phone instanceof LoginPhoneActivity);
        return phone;
    }

    /** On the phone-login screen: types the mobile, asks for a code, types the code the backend sent, ticks the agreement and logs in. */
    public static void enterCode(Activity phone, String mobile) throws Exception {
        ((EditText) phone.findViewById(R.id.et_login_account)).setText(mobile);
        click(phone, R.id.btn_get_verify_code);
        assertTrue("a code was sent", Host.runUntil(() -> {
            try {
                return code(mobile) != null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 20000));
        ((EditText) phone.findViewById(R.id.et_sms_code)).setText(code(mobile));
        click(phone, R.id.rl_tips_click);
        click(phone, R.id.btn_login);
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

    /** Taps a view and lets the main looper run (butterknife's click listeners take one tap per looper turn). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unregisters the screens of the test that ends from the app's event bus: Robolectric keeps the bus (a static)
     * for the next test, where those screens would still answer the app's events (login, 63, 205 ...).
     */
    @SuppressWarnings("unchecked")
    public static void forgetScreens() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object s : new ArrayList<>(((Map<Object, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    public static boolean isLogin() {
        return (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false);
    }

    public static String sp(String key) {
        return String.valueOf(SPUtils.get(Global.mContext, key, ""));
    }
}
