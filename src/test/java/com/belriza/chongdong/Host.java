package com.belriza.chongdong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part that the start and the tests share: running the main loop while the app works, and the next screen. */
public final class Host {
    private Host() {
    }

    /** Runs the main looper, with its clock, until the condition holds or the app's time runs out; true if it held. */
    public static boolean runUntil(BooleanSupplier done, long appMillis) {
        for (long t = 0; t <= appMillis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20); // lets the app's background threads (network, Rx io) answer, also on a busy machine
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return false;
    }

    /** The next activity the app starts within the given time, created and shown as Android would, or null. */
    public static Activity next(long appMillis) {
        Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                appMillis);
        if (started[0] == null || started[0].getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
