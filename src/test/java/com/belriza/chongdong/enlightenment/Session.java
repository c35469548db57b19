package com.belriza.chongdong.enlightenment;

import android.app.Application;

import com.belriza.chongdong.utils.SPUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;

/** The area's shared set-up: a user with a child, logged in through the backend's endpoints, kept in the app's SPUtils keys. */
final class Session {
    private Session() {
    }

    /** Signs a new mobile in by SMS code, binds a child and saves the session as the login screen and the home do. */
    static String logIn(String mobile) throws Exception {
        Backend b = Backend.shared();
        post("api/auth/sms", null, "mobile=" + mobile);
        String code = b.state.smsCodes.get("login:" + mobile);
        String login = post("api/auth/login", null, "mobile=" + mobile + "&code=" + code);
        String token = login.replaceAll("(?s).*\"access_token\":\"([0-9a-f]+)\".*", "$1");
        post("api/bindbaby", token, "nickname=" + URLEncoder.encode("小明", "UTF-8") + "&gender=1&birthday=2021-05-01");
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "ACCESS_TOKEN", token);
        SPUtils.put(app, "IS_LOGIN", true);
        SPUtils.put(app, "IS_SELECT_BABY_TAG", false);
        return token;
    }

    /**
     * Forgets the last click that AppTools' fast-click guard let through: it is a static field, and Robolectric's
     * clock starts again with each test, so a click of an earlier test would hold this test's clicks back.
     */
    static void freshClickGuard() throws Exception {
        java.lang.reflect.Field last = com.belriza.chongdong.utils.AppTools.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    /** Taps the view, as a user taps again until the screen's content has come, until it opens the next screen. */
    static void tapUntilItOpens(android.view.View v) {
        org.junit.Assert.assertTrue(com.belriza.chongdong.Host.runUntil(() -> {
            v.performClick();
            return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }, 10000));
    }

    static String post(String path, String token, String form) throws Exception {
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
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            return buf.toString("UTF-8");
        }
    }
}
