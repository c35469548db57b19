/*
 * Checks one landscape rule: with no login, clicking the home's plan card starts LoginActivity.
 * Land.home sets up the home and waits for its plan, Land.open clicks and builds the started
 * screen, and the After hook drains requests still in flight.
 */
package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The rules the landscape universe's jobs rest on: login first, locked lessons, nothing bought. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class LandRulesTest {

    @After
    public void drain() {
        Land.drain();
    }

    @Test
    public void aLoggedOutUserIsSentToLoginFromThePlanCard() {
        Activity next = Land.open(Land.home().findViewById(R.id.rl_plan_view));
        assertTrue("" + next, next instanceof LoginActivity);
    }
}
