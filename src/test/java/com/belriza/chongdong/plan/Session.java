package com.belriza.chongdong.plan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Shared set-up of the plan/audio/web tests: a logged-in user, kept as the login screen keeps it; view look-ups. */
public final class Session {
    private static int next = 1000;

    private Session() {
    }

    /** Signs a new mobile in with the backend's SMS code and keeps the session in SPUtils as saveAccountInfo does. */
    public static String login() throws Exception {
        Backend b = Backend.shared();
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + next++) % 100000000);
        call(b.url() + "/api/auth/sms?mobile=" + mobile);
        String code = b.state.smsCodes.get("login:" + mobile);
        JsonObject data = JsonParser.parseString(call(b.url() + "/api/auth/login?mobile=" + mobile + "&code=" + code))
                .getAsJsonObject().getAsJsonObject("data");
        String token = data.get("access_token").getAsString();
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", token);
        SPUtils.put(Global.mContext, "MOBILE", mobile);
        SPUtils.put(Global.mContext, "ID", data.get("id").getAsInt());
        SPUtils.put(Global.mContext, "IS_LOGIN", true);
        return token;
    }

    public static String call(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /** Buys a SKU as a paid order: the order is made through the backend's endpoint, then paid as only a test may. */
    public static void buy(String token, String skuId) throws Exception {
        Backend b = Backend.shared();
        String orderno = JsonParser.parseString(call(b.url() + "/api/order/make?pay_type=2&goods_sku_id=" + skuId
                + "&token=" + token)).getAsJsonObject().getAsJsonObject("data").get("orderno").getAsString();
        b.state.markPaid(orderno);
    }

    /** Reports a plan lesson studied, as the app's players report it (api/study/status). */
    public static void studied(String token, int lessonId, int ageId, int week, int day) throws Exception {
        call(Backend.shared().url() + "/api/study/status?status=2&lesson_id=" + lessonId + "&age_id=" + ageId
                + "&week=" + week + "&do_day=" + day + "&token=" + token);
    }

    /** The next activity intent the app starts within the given time, not created; or null. */
    public static Intent started(long appMillis) {
        Intent[] out = new Intent[1];
        Host.runUntil(() -> (out[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                appMillis);
        return out[0];
    }

    /** Creates and starts each service the app asked to start, once, as Android would; the last one, or null. */
    public static android.app.Service services() throws Exception {
        java.util.List<Intent> asked = new java.util.ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            asked.add(i);
        }
        java.util.Set<String> running = new java.util.HashSet<>();
        android.app.Service last = null;
        for (Intent s : asked) {
            if (running.add(s.getComponent().getClassName())) {
                Class<? extends android.app.Service> type = Class.forName(s.getComponent().getClassName())
                        .asSubclass(android.app.Service.class);
                last = org.robolectric.Robolectric.buildService(type, s).create().startCommand(0, 1).get();
            }
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        return last;
    }

    /** The first shown view under root whose text is the given text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = text(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The Android web view that shows a page: the view itself, or the one inside an X5 web view. */
    public static android.webkit.WebView web(View v) {
        if (v instanceof android.webkit.WebView) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = web(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The URL the web view was told to load last. */
    public static String loaded(View webview) {
        android.webkit.WebView w = web(webview);
        return w == null ? null : shadowOf(w).getLastLoadedUrl();
    }

    /** Calls a method of an object the page reaches under the name, as the page's script would. */
    public static void js(View webview, String name, String method, Object... args) throws Exception {
        Object bridge = shadowOf(web(webview)).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] instanceof Integer ? int.class : String.class;
        }
        bridge.getClass().getMethod(method, types).invoke(bridge, args);
    }

    /** The nearest view with the id among the view and its parents. */
    public static View up(View v, int id) {
        while (v != null && v.getId() != id) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    public static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
    }

    /** The content of the popup the app showed last. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }
}
