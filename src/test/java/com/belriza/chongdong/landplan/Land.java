package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the landscape universe's tests share beyond the common set-up (com.belriza.chongdong.Session): the landscape home,
 * the screens it opens, rows of its lists.
 */
final class Land {
    /** The screen on top, as the tests reached it. */
    private static ActivityController<? extends Activity> top;

    private Land() {
    }

    /** The landscape home, as the start reaches it, once it shows the backend's plan. */
    static LandMainActivity home() {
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
        Session.afterGuard();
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
