package com.belriza.chongdong;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the host's part of launching the app under Robolectric. The backend stand-in runs (AppRunner),
 * Android creates the Application (global.Global) and the launcher SplashActivity, and each screen the app starts is
 * followed, printed and drawn to target/screens/, up to the landscape home LandMainActivity.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class Start {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        for (int n = 1; screen != null; n++) {
            Host.runUntil(() -> false, 3000); // lets the screen load its data and images
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            shot(screen, n);
            if (screen instanceof LandMainActivity) {
                break;
            }
            Activity next = Host.next(10000);
            if (next == null) {
                // the first-run guide waits for the user: the start taps its skip button, as a user would
                View skip = screen.findViewById(R.id.rl_skip);
                if (skip != null) {
                    System.out.println("  (the user taps skip)");
                    skip.performClick();
                    next = Host.next(1000);
                }
            }
            screen = next;
        }
    }

    private static void shot(Activity screen, int n) throws Exception {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", n, screen.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot: " + file);
    }
}
