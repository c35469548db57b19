package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.belriza.chongdong.Host;

import org.robolectric.RuntimeEnvironment;

/** What the enlightenment tests share beyond the common set-up (com.belriza.chongdong.Session). */
final class Enlightenment {
    private Enlightenment() {
    }

    /** Taps the view, as a user taps again until the screen's content has come, until it opens the next screen. */
    static void tapUntilItOpens(View v) {
        assertTrue(Host.runUntil(() -> {
            v.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        }, 10000));
    }
}
