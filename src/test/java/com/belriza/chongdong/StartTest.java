/*
 * Two Robolectric tests run the app against the backend in a 1024x600 landscape setup and poll the
 * UI until its data arrives. The first sets a preference and grants permissions, builds the splash
 * and waits for its ad view. It then takes the next started screen and checks that it is the
 * landscape home, showing the plan's name and age range. The second builds the portrait home
 * directly and waits for its course-package list to fill.
 */
package com.belriza.chongdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.main.MainActivity;
import com.belriza.chongdong.view.splash.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start: from the launcher to the landscape home, and the portrait home's first tab. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class StartTest {

    @Test
    public void splashShowsTheBackendsAdThenTheLandscapeHomeShowsTheBackendsPlan() {
        Application app = RuntimeEnvironment.getApplication();
        // IS_FIRST_RUN is written as false before the splash is built, and the test expects the
        // splash's next screen to be the home.
        SPUtils.put(app, "IS_FIRST_RUN", false);
        // The permissions are granted up front, so any permission check the app makes sees them as
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View ad = splash.findViewById(R.id.sp_bg);
        assertTrue("the splash ad shows", Host.runUntil(() -> ad.getVisibility() == View.VISIBLE, 10000));

        // Host.next waits up to ten seconds for the screen the splash starts. A null here fails
        // the instanceof check below.
        Activity home = Host.next(10000);
        assertTrue(home instanceof LandMainActivity);
        TextView plan = home.findViewById(R.id.tv_plan_name);
        TextView age = home.findViewById(R.id.tv_plan_age);
        // The plan's texts arrive only after the home's request returns, so the test polls for a
        // non-empty name before comparing exact values.
        assertTrue(Host.runUntil(() -> plan.getText().length() > 0, 5000));
        assertEquals("4岁学习计划", plan.getText().toString());
        assertEquals("4-5岁", age.getText().toString());
    }

    @Test
    public void portraitHomeShowsItsHomeTabWithTheBackendsCoursePackages() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView packages = main.findViewById(R.id.rv_course_package);
        // The adapter may still be null until its data binds, so it is null-checked before its
        // rows are counted.
        assertTrue(Host.runUntil(() -> packages.getAdapter() != null && packages.getAdapter().getItemCount() > 0, 5000));
    }
}
