package com.belriza.chongdong.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/** The course area's shared set-up: a logged-in parent as the login screen saves one, and finding rows on screen. */
final class Courses {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 9000));

    private Courses() {
    }

    /** Signs a new parent in through the backend's SMS login and keeps the session in SPUtils as BaseActivity does. */
    static String login() throws Exception {
        String mobile = "1371000" + String.format("%04d", NEXT.incrementAndGet() % 10000);
        post("api/auth/sms?mobile=" + mobile);
        String code = Backend.shared().state.smsCodes.get("login:" + mobile);
        JsonObject data = JsonParser.parseString(post("api/auth/login?mobile=" + mobile + "&code=" + code))
                .getAsJsonObject().getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "ACCESS_TOKEN", data.get("access_token").getAsString());
        SPUtils.put(app, "ID", data.get("id").getAsInt());
        SPUtils.put(app, "IS_LOGIN", true);
        return data.get("access_token").getAsString();
    }

    /** Buys a SKU for the signed-in parent: the order is made through the backend, then paid the test-only way. */
    static void buy(String token, String skuId) throws Exception {
        JsonObject data = JsonParser.parseString(post("api/order/make?pay_type=1&goods_sku_id=" + skuId + "&token=" + token))
                .getAsJsonObject().getAsJsonObject("data");
        assertTrue(Backend.shared().state.markPaid(data.get("orderno").getAsString()));
    }

    static String post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The shown TextView under root with exactly this text, waiting for it to appear; fails if it never does. */
    static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        assertTrue("shows \"" + text + "\"", Host.runUntil(() -> (found[0] = find(root, text)) != null, 8000));
        return found[0];
    }

    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The next Intent the app starts (not created), waiting for it; null if none. */
    static Intent started() {
        Intent[] it = new Intent[1];
        Host.runUntil(() -> (it[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000);
        return it[0];
    }

    /** Taps the row (of a RecyclerView or a list/grid) that holds the view, as a finger on it would. */
    static void tapRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        Host.runUntil(() -> false, 300);
    }
}
