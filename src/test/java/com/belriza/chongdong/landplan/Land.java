package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.Backend;
import backend.State;

/** Shared set-up of the landscape universe's tests: a logged-in user and the landscape home, rows of a list. */
final class Land {
    private static int mobiles = 0;
    /** The screen on top, as the tests reached it. */
    private static ActivityController<? extends Activity> top;

    private Land() {
    }

    /** Signs a new user in through the backend's SMS and login endpoints and saves the session as the login screen does. */
    static String login() throws Exception {
        String mobile = "139" + String.format("%08d", (System.nanoTime() / 1000 + mobiles++) % 100000000L);
        post("api/auth/sms?mobile=" + mobile);
        String code = Backend.shared().state.smsCodes.get("login:" + mobile);
        JsonObject data = post("api/auth/login?mobile=" + mobile + "&code=" + URLEncoder.encode(code, "UTF-8"))
                .getAsJsonObject("data");
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "ACCESS_TOKEN", data.get("access_token").getAsString());
        SPUtils.put(app, "ID", data.get("id").getAsInt());
        SPUtils.put(app, "MOBILE", mobile);
        SPUtils.put(app, "IS_LOGIN", true);
        post("api/users/children/add?nickname=" + URLEncoder.encode("小宇", "UTF-8") + "&gender=1&birthday=2021-05-01&token="
                + data.get("access_token").getAsString());
        return data.get("access_token").getAsString();
    }

    /** Orders one SKU through the backend's order endpoint and marks the order paid (the test-only way to pay). */
    static void buy(String token, String skuId) throws Exception {
        post("api/order/make?pay_type=1&goods_sku_id=" + skuId + "&token=" + token);
        State st = Backend.shared().state;
        int uid = st.tokens.get(token);
        for (State.Order o : new java.util.ArrayList<>(st.orders.values())) {
            if (o.uid == uid && skuId.equals(o.skuId) && o.status == 1) {
                assertTrue(st.markPaid(o.orderno));
            }
        }
    }

    static JsonObject post(String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    /** The landscape home, as the start reaches it, once it shows the backend's plan. */
    static LandMainActivity home() {
        // a returning user's launch: the click guard, the event bus with the screens of earlier tests and the other
        // statics that outlive a test in this JVM are reset
        Session.fresh();
        top = Robolectric.buildActivity(LandMainActivity.class).setup();
        LandMainActivity home = (LandMainActivity) top.get();
        TextView plan = home.findViewById(R.id.tv_plan_name);
        assertTrue("the home shows its plan", Host.runUntil(() -> plan.getText().length() > 0, 5000));
        return home;
    }

    /** Clicks a view and returns the screen that the app starts. */
    static Activity open(View v) {
        assertNotNull(v);
        Intent[] started = new Intent[1];
        Host.runUntil(() -> false, 400);
        // the app's double-tap guard (AppTools.isFastClick, windows of up to 1000 ms) reads the wall clock, which the
        // host's looper clock outruns: a user's next tap comes after that window in wall-clock time
        Host.runUntil(() -> System.currentTimeMillis() - guarded() >= 1000, 5000);
        v.performClick();
        Host.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 1500);
        if (started[0] == null || started[0].getComponent() == null) {
            return null;
        }
        // as Android does, the screen now covered stops (and its animations with it)
        if (top != null && !top.get().isFinishing()) {
            top.pause().stop();
        }
        try {
            top = Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return top.get();
    }

    /** The wall-clock time of the last action the app's double-tap guard let through. */
    private static long guarded() {
        try {
            java.lang.reflect.Field last = com.belriza.chongdong.utils.AppTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            return last.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits until the list holds at least n rows and returns row i's view, laid out. */
    static View row(RecyclerView rv, int n, int i) {
        assertTrue("the list shows " + n + " rows", Host.runUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n, 5000));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1024, 600);
        rv.scrollToPosition(i);
        Host.runUntil(() -> rv.findViewHolderForAdapterPosition(i) != null, 500);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " is shown", h);
        return h.itemView;
    }

    /** Waits until the list shows a row holding the text, and returns that row's view. */
    static View rowWith(RecyclerView rv, String text) {
        View[] found = new View[1];
        assertTrue("the list shows " + text, Host.runUntil(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1024, 600);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 5000));
        return found[0];
    }

    /** Lets the requests still in flight answer before the test ends, so none lands in the next test's looper. */
    static void drain() {
        Host.runUntil(() -> false, 1000);
    }

    /** The backend's account state. */
    static State state() {
        try {
            return Backend.shared().state;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The content of the popup window shown last. */
    static View popup() {
        android.widget.PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup shows", w);
        return w.getContentView();
    }

    /** The texts of a view tree, joined. */
    static String texts(View v) {
        StringBuilder b = new StringBuilder();
        collect(v, b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), b);
            }
        }
    }
}
