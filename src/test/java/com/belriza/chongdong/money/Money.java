package com.belriza.chongdong.money;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/**
 * What the money and order tests share beyond the common set-up (com.belriza.chongdong.Session): the pay password and
 * its keys, the parent centre reached through the portrait home's own tab, and the screens it opens.
 */
public final class Money {
    private Money() {
    }

    /** Sets the user's pay password through the backend's SMS check, and the app's flag as the set screen saves it. */
    public static void payPassword(State.User u, String password) throws Exception {
        Session.post("api/user/money/paysms", Session.token(), "mobile", u.mobile);
        Session.post("api/user/money/verify", Session.token(), "mobile", u.mobile,
                "code", Session.state().smsCodes.get("pay:" + u.mobile));
        Session.post("api/user/money/paypass", Session.token(), "pay_password", password);
        SPUtils.put(Global.mContext, "IS_SET_PAYPWD", 1);
    }

    /** The portrait home with its parent-centre tab checked, as a user taps it. */
    public static Activity parentCentre() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.bottom_mycate_rbtn).performClick();
        assertTrue(Host.runUntil(() -> main.findViewById(R.id.layout_myAccount) != null
                && main.findViewById(R.id.layout_myAccount).isShown(), 5000));
        return main;
    }

    /** Taps the view and returns the screen it starts. */
    public static Activity open(Activity on, int id) {
        View v = on.findViewById(id);
        assertTrue(v != null);
        Session.tap(v);
        return Host.next(5000);
    }

    /** The user's order made last (the backend keeps orders in the order they were made). */
    public static State.Order lastOrder(State.User u) {
        State.Order order = null;
        for (State.Order o : Session.state().orders.values()) {
            if (o.uid == u.id) {
                order = o;
            }
        }
        return order;
    }

    public static boolean toast(String text) {
        Host.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        org.junit.Assert.assertEquals(text, ShadowToast.getTextOfLatestToast());
        return true;
    }

    /** Taps the pay-password keys, one per character. */
    public static void keys(View pad, String typed) {
        for (char c : typed.toCharArray()) {
            Session.tap(key(pad, String.valueOf(c)));
        }
    }

    static View key(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = key(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
