package com.belriza.chongdong.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.main.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import backend.Backend;
import backend.State;

/**
 * The money and order tests' set-up: a new user signed up through the backend's SMS login, kept in the app's SPUtils
 * keys as the login screen saves them; the parent centre reached through the portrait home's own tab.
 */
public final class Session {
    private Session() {
    }

    public static State state() {
        try {
            return Backend.shared().state;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs a new mobile user in and returns the backend's user. */
    public static State.User login() throws Exception {
        String mobile = "139" + String.format("%08d", new Random().nextInt(100000000));
        post("api/auth/sms", "mobile=" + mobile, null);
        String code = state().smsCodes.get("login:" + mobile);
        JsonObject data = post("api/auth/login", "mobile=" + mobile + "&code=" + code, null).getAsJsonObject("data");
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", data.get("access_token").getAsString());
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        SPUtils.put(Global.mContext, "MOBILE", mobile);
        SPUtils.put(Global.mContext, "EMAIL", "");
        SPUtils.put(Global.mContext, "IS_SET_PAYPWD", 0);
        SPUtils.put(Global.mContext, "IS_ADMIN", 0);
        for (State.User u : state().users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        throw new IllegalStateException("no user " + mobile);
    }

    /** Sets the user's pay password through the backend's SMS check, and the app's flag as the set screen saves it. */
    public static void payPassword(State.User u, String password) throws Exception {
        post("api/user/money/paysms", "mobile=" + u.mobile, token());
        post("api/user/money/verify", "mobile=" + u.mobile + "&code=" + state().smsCodes.get("pay:" + u.mobile), token());
        post("api/user/money/paypass", "pay_password=" + password, token());
        SPUtils.put(Global.mContext, "IS_SET_PAYPWD", 1);
    }

    /** Adds a child through the backend, as the child screens do. */
    public static void addChild(String nickname) throws Exception {
        post("api/users/children/add", "nickname=" + enc(nickname) + "&gender=1&birthday=2021-05-01", token());
    }

    /** A form POST to the backend with the given token (or none); the JSON answer. */
    public static JsonObject post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public static String token() {
        return (String) SPUtils.get(Global.mContext, "ACCESS_TOKEN", "");
    }

    public static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The portrait home with its parent-centre tab checked, as a user taps it. */
    public static Activity parentCentre() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_mycate_rbtn).performClick();
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.layout_myAccount) != null
                && main.findViewById(R.id.layout_myAccount).isShown(), 5000));
        return main;
    }

    /** Taps the view and returns the screen it starts. */
    public static Activity open(Activity on, int id) {
        View v = on.findViewById(id);
        assertTrue(v != null);
        tap(v);
        return Host.next(5000);
    }

    /** A tap, then the main loop runs (butterknife's click listeners take one tap per loop turn). */
    public static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean toast(String text) {
        Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        org.junit.Assert.assertEquals(text, ShadowToast.getTextOfLatestToast());
        return true;
    }

    /** Taps the pay-password keys, one per character. */
    public static void keys(View pad, String typed) {
        for (char c : typed.toCharArray()) {
            tap(key(pad, String.valueOf(c)));
        }
    }

    static View key(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
