package com.belriza.chongdong.plan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * What the plan/audio/web/park tests share beyond the common set-up (com.belriza.chongdong.Session): texts in the
 * screens' trees, the services the app starts, the web views and their pages' scripts.
 */
public final class Plan {
    private Plan() {
    }

    /** The text of the page at the URL, fetched as a web view fetches it. */
    public static String page(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }

    /**
     * The first view under root whose text is the given text, shown or not (the screens' content counts while their
     * status views still cover it; unlike Session.text, which finds shown views only), or null.
     */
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

    public static TextView text(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text);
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
}
