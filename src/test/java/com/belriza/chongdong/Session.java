package com.belriza.chongdong;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.State;

/**
 * The tests' shared set-up: a returning user's launch in a JVM that ran earlier tests, a user signed in through the
 * backend's own endpoints and kept under the SPUtils keys the login screen saves, and calls to the backend as another
 * client of the user makes them.
 */
public final class Session {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() / 1000 % 100000000L));

    private Session() {
    }

    /** A returning user's launch: the guide was seen and the five permissions the splash asks for are held. */
    public static Application fresh() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "IS_FIRST_RUN", false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /**
     * Forgets what a test leaves in the app's statics, which outlive it in this JVM where a new process would start
     * without them: the double-tap guard's last tap, the event bus with the test's screens, the file provider's roots.
     */
    static void forget() {
        try {
            Field last = AppTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A mobile number no test of this JVM used yet, so each test has its own account on the shared backend. */
    public static String mobile() {
        return String.format("139%08d", NEXT.incrementAndGet() % 100000000L);
    }

    /** Signs the mobile in by SMS code through the backend's endpoints, as another phone of the user would; the token. */
    public static String signUp(String mobile) throws Exception {
        post("api/auth/sms", null, "mobile", mobile);
        return post("api/auth/login", null, "mobile", mobile, "code", code(mobile))
                .getAsJsonObject("data").get("access_token").getAsString();
    }

    /**
     * Signs a new mobile in by SMS code (and gives it a child when childName is not null), keeps the session under the
     * keys the login screen saves (the child's interest tags counted as offered), and returns the token.
     */
    public static String login(String childName) throws Exception {
        String mobile = mobile();
        String token = signUp(mobile);
        if (childName != null) {
            post("api/users/children/add", token, "nickname", childName, "gender", "1", "birthday", "2021-05-01");
        }
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put(app, "ACCESS_TOKEN", token);
        SPUtils.put(app, "ID", user(mobile).id);
        SPUtils.put(app, "MOBILE", mobile);
        SPUtils.put(app, "EMAIL", "");
        SPUtils.put(app, "IS_SET_PAYPWD", 0);
        SPUtils.put(app, "IS_ADMIN", 0);
        SPUtils.put(app, "IS_SELECT_BABY_TAG", false);
        SPUtils.put(app, "IS_LOGIN", true);
        return token;
    }

    public static State state() {
        try {
            return Backend.shared().state;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend's account of this mobile or e-mail, or null. */
    public static State.User user(String account) {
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

    /** The token the app keeps for the signed-in user ("" when none). */
    public static String token() {
        return (String) SPUtils.get(RuntimeEnvironment.getApplication(), "ACCESS_TOKEN", "");
    }

    /** The backend's account of the user the app keeps signed in (its token), or null. */
    public static State.User me() {
        State st = state();
        synchronized (st) {
            Integer uid = st.tokens.get(token());
            return uid == null ? null : st.users.get(uid);
        }
    }

    /** The login code the backend last sent to this mobile or e-mail, or null. */
    public static String code(String account) {
        State st = state();
        synchronized (st) {
            return st.smsCodes.get("login:" + account);
        }
    }

    /** Posts a form to the backend, with the token (or none) in the header as the app's client sends it; its JSON answer. */
    public static JsonObject post(String path, String token, String... keyValues) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                    .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Buys a SKU for the user: the order is made through the backend's endpoint, then paid as only a test may. */
    public static void buy(String token, String skuId) throws Exception {
        String orderno = post("api/order/make", token, "pay_type", "1", "goods_sku_id", skuId)
                .getAsJsonObject("data").get("orderno").getAsString();
        if (!state().markPaid(orderno)) {
            throw new IllegalStateException("order " + orderno + " not paid");
        }
    }

    /** The next screen the app asks for within the given time (its intent, not created), or null. */
    public static Intent started(long appMillis) {
        Intent[] next = new Intent[1];
        Host.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                appMillis);
        return next[0];
    }

    /**
     * A user's tap: clicks the view (which must take it), then lets the main loop run a moment, as between two taps
     * (butterknife's click listeners ignore a tap until the loop has run after the previous one).
     */
    public static void tap(View v) {
        afterGuard();
        assertTrue("the view takes the tap", v.performClick());
        Host.runUntil(() -> false, 100);
    }

    /**
     * Runs the main loop until a user's next tap would pass the app's double-tap guard (AppTools.isFastClick, windows of
     * up to 1000 ms): the guard reads the wall clock, which the host's looper clock outruns.
     */
    public static void afterGuard() {
        Host.runUntil(() -> {
            try {
                Field last = AppTools.class.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                return System.currentTimeMillis() - last.getLong(null) >= 1000;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }, 5000);
    }

    /** Waits until the list holds at least n rows and returns row i's view, laid out. */
    public static View row(RecyclerView rv, int n, int i) {
        assertTrue("the list shows " + n + " rows",
                Host.runUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= n, 30000));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1024, 600);
        rv.scrollToPosition(i);
        Host.runUntil(() -> rv.findViewHolderForAdapterPosition(i) != null, 30000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " is shown", h);
        return h.itemView;
    }

    /** The first shown TextView under root whose text is the given text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The content of the popup window the app showed last, or null. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null ? null : p.getContentView();
    }

    /** A PNG file of a QR code holding the text, for the QR camera stand-in's frames (chongdong.qr.image). */
    public static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qr-code", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
