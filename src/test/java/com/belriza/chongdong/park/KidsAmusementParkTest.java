/*
 * Drives the amusement park screens in a landscape 1024x600dp configuration against the shared
 * test backend. The first test taps from the landscape home into the park and into a game row,
 * builds the game page from the intent the app started, calls the page's bridge as a script would,
 * and waits until the backend holds the stars. The other two tests build the game page straight
 * from an intent carrying its URL: one reads the web view's mixed-content mode, and the other runs
 * the page through to destroy and then lets queued work run.
 */
package com.belriza.chongdong.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebSettings;
import android.webkit.WebView;

import backend.Backend;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.plan.Plan;
import com.belriza.chongdong.view.amusementpark.activity.KidsAmusementParkActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

/** J1: the amusement park from the landscape home; a game's stars go back to the backend. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class KidsAmusementParkTest {

    @Test
    public void parkListsTheGamesOfACategoryAndAGamesStarsAreRecorded() throws Exception {
        String token = Session.login(null);
        Activity home = Robolectric.buildActivity(LandMainActivity.class).setup().get();
        home.findViewById(R.id.iv_kids_amusement_park).performClick();
        // The park must be the next activity started by the tap, or the instanceof check fails.
        Activity park = Host.next(2000);
        assertTrue(park instanceof KidsAmusementParkActivity);
        assertTrue(Host.runUntil(() -> Plan.text(park, "单词配对") != null, 5000));
        RecyclerView games = park.findViewById(R.id.rv_game_list);
        Thread.sleep(1100); // the app's click guard (AppTools.isFastClick, wall clock) lets a tap through a second after the last
        // Position 0 needs a bound view holder here; findViewHolderForAdapterPosition returns null
        // otherwise and the click would throw.
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_click).performClick();

        android.content.Intent started;
        // Intents for other activities are skipped until one names WormholeGameH5Activity; a null
        // result ends the loop, and the next assertion then fails.
        do {
            started = Session.started(1000);
        } while (started != null && (started.getComponent() == null
                || !WormholeGameH5Activity.class.getName().equals(started.getComponent().getClassName())));
        assertTrue("the game opens", started != null);
        // The game is built from the captured intent, so it gets the extras the app put there.
        Activity game = Robolectric.buildActivity(WormholeGameH5Activity.class, started).setup().get();
        assertEquals(Backend.shared().url() + "/h5/game?id=1", Plan.loaded(game.findViewById(R.id.webview)));
        // Plan.js turns the Integer 2 into an int parameter type, so the bridge named "webpage"
        // must have gameStarsNumber(int).
        Plan.js(game.findViewById(R.id.webview), "webpage", "gameStarsNumber", 2);
        backend.State state = Session.state();
        Map<String, Object> user = state.user(token);
        // Both fields go through String.valueOf, so the record matches whether game_id and star
        // are stored as numbers or as strings.
        assertTrue("the game's stars reach the backend", Host.runUntil(() -> state.history(user).stream()
                .anyMatch(rec -> "1".equals(String.valueOf(rec.get("game_id"))) && "2".equals(String.valueOf(rec.get("star")))), 3000));
    }

    @Test
    public void aGamePageLoadsPlainHttpImagesAndMediaButNotPlainHttpScripts() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WormholeGameH5Activity.class)
                .putExtra(WormholeGameH5Activity.KEY_GAME_URL, Backend.shared().url() + "/h5/game?id=1");
        Activity game = Robolectric.buildActivity(WormholeGameH5Activity.class, open).setup().get();
        WebView web = game.findViewById(R.id.webview);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.getSettings().getMixedContentMode());
    }

    @Test
    public void leavingAGamePagePlaysNoRecordingAfterward() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WormholeGameH5Activity.class)
                .putExtra(WormholeGameH5Activity.KEY_GAME_URL, Backend.shared().url() + "/h5/game?id=1");
        Robolectric.buildActivity(WormholeGameH5Activity.class, open).setup().pause().stop().destroy();
        // The condition is never true, so queued work runs for the full 1000 ms, and the test
        // passes only if nothing it throws escapes.
        Host.runUntil(() -> false, 1000); // the replay stopRecord posts would make a player for the recording and throw here
    }
}
