package com.belriza.chongdong.home;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import backend.Backend;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.utils.AppTools;
import com.belriza.chongdong.utils.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The home tests' set-up: a returning user (no guide, permissions held), signed in through the backend's endpoints. */
final class Session {
    private static int next = 0;

    private Session() {
    }

    /** The launch of a returning user: the guide was seen and the five permissions the splash asks for are held. */
    static Application returning() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // the app's double-tap guard keeps its last tap in a static field, which outlives an earlier test of this
            // sandbox while the clock starts again
            java.lang.reflect.Field last = AppTools.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
            // so does the app's EventBus, with the screens of earlier tests still subscribed
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            // and the file provider's roots, made under an earlier test's files directory
            java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        SPUtils.put(app, "IS_FIRST_RUN", false);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /**
     * A new user signed in by SMS code (and given a child when childName is not null), kept in SPUtils under the keys
     * the login screen saves; returns the token.
     */
    static String login(String childName) throws Exception {
        Application app = returning();
        String mobile = String.format("139%08d", (System.nanoTime() / 1000 + next++) % 100000000L);
        call("api/auth/sms", "mobile=" + mobile);
        String code = Backend.shared().state.smsCodes.get("login:" + mobile);
        JsonObject data = call("api/auth/login", "mobile=" + mobile + "&code=" + code).getAsJsonObject("data");
        String token = data.get("access_token").getAsString();
        if (childName != null) {
            call("api/users/children/add", "token=" + token + "&gender=1&birthday=2020-01-01&nickname="
                    + URLEncoder.encode(childName, "UTF-8"));
        }
        SPUtils.put(app, "ACCESS_TOKEN", token);
        SPUtils.put(app, "ID", data.get("id").getAsInt());
        SPUtils.put(app, "IS_LOGIN", true);
        return token;
    }

    /** The next screen the app asks for within the given time (its intent, not created), or null. */
    static Intent started(long appMillis) {
        Intent[] next = new Intent[1];
        Host.runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                appMillis);
        return next[0];
    }

    /** The user's pause between two taps: the app ignores a tap that follows another within a second (wall clock). */
    static void pause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static JsonObject call(String path, String query) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.shared().url() + "/" + path + "?" + query).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }
}
