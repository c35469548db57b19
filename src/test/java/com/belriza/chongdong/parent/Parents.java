package com.belriza.chongdong.parent;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * The parent centre's shared set-up: an account signed up through the backend's SMS endpoints (with a child when asked),
 * its token saved under the app's own ACCESS_TOKEN key, and the portrait home opened on its parent-centre tab, whose
 * reqMe saves the account as the app does after a login.
 */
final class Parents {
    private static final AtomicInteger SEQ = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** The portrait home that parentCentre opened. */
    private static ActivityController<MainActivity> home;

    private Parents() {
    }

    /** A fresh mobile number, so each test has its own account on the shared backend. */
    static String mobile() {
        return String.format("139%08d", SEQ.incrementAndGet() % 100000000);
    }

    /** Signs up (SMS code then login) and returns the token. */
    static String signUp(String mobile) throws Exception {
        post("api/auth/sms", null, "mobile", mobile);
        String code = state().smsCodes.get("login:" + mobile);
        String body = post("api/auth/login", null, "mobile", mobile, "code", code);
        return body.replaceAll("(?s).*\"access_token\":\"([0-9a-f]+)\".*", "$1");
    }

    static backend.State state() throws Exception {
        return Backend.shared().state;
    }

    static backend.State.User user(String mobile) throws Exception {
        for (backend.State.User u : state().users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    /** Posts a form to the backend, with the token in the header as the app's client sends it; returns the body. */
    static String post(String path, String token, String... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return buf.toString("UTF-8");
        }
    }

    /**
     * A user's tap: clicks the view, then lets the main loop run a moment, as between two taps (butterknife's click
     * listeners ignore a tap until the loop has run after the previous one).
     */
    static void tap(View v) {
        v.performClick();
        Host.runUntil(() -> false, 100);
    }

    /** The popup window the screen showed last (CustomPopupWindow or its own). */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the view of the last shown dialog (a picker's bar) that shows the given text. */
    static void tapInDialog(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        tap(found.get(0));
    }

    /** The row view of a list at a position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        Host.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 30000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A logged-in parent with one child, on the portrait home's parent-centre tab (flag "5"). */
    static MainActivity parentCentre(String mobile, String childName) throws Exception {
        String token = signUp(mobile);
        post("api/users/children/add", token, "nickname", childName, "gender", "2", "birthday", "2021-03-01",
                "is_current", "1");
        SPUtils.put(Global.mContext, "ACCESS_TOKEN", token);
        home = Robolectric.buildActivity(MainActivity.class,
                new Intent(Global.mContext, MainActivity.class).putExtra("flag", "5")).setup();
        Host.runUntil(() -> (boolean) SPUtils.get(Global.mContext, "IS_LOGIN", false), 30000);
        // the user comes back to the tab with the account saved, as after a login
        home.pause().resume();
        Host.runUntil(() -> false, 1000);
        return home.get();
    }

    /** The parent's info screen, opened from the parent centre's header. */
    static Activity parentInfo(String mobile) throws Exception {
        MainActivity home = parentCentre(mobile, "小米");
        tap(home.findViewById(R.id.layout_userInfo));
        return Host.next(30000);
    }

    /** The user comes back to the home: Android pauses and resumes it. */
    static void backToHome() {
        home.pause().resume();
    }

    /** A PNG file of a QR code holding the text, for the QR camera stand-in's frames (chongdong.qr.image). */
    static File qrImage(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("invite-qr", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file;
    }
}
