/*
 * These tests check the music player's jobs against the backend's media, in a 400x800 portrait
 * setup except for one landscape test. Before each test, the three backend song files are
 * registered with Robolectric's ShadowMediaPlayer so the app's player can load them. Each test
 * logs in and opens the screen a user starts from, calls Plan.services() to run the music service,
 * then taps through. It polls the MusicPlayerManager that MusicService returns for the application
 * context, using Host.runUntil. Sent broadcasts play the notification's buttons, and
 * ShadowTelephonyManager plays a phone call.
 */
package com.belriza.chongdong.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.listener.MusicPlayerManager;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.plan.Plan;
import com.belriza.chongdong.service.MusicService;
import com.belriza.chongdong.view.enlightenment.activity.ChildrenSongActivity;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.plan.activity.MasterCourseActivity;
import com.belriza.chongdong.weight.floatview.FloatingMagnetView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** H1, H2: children's songs in the player, and the player's controls. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class AudioJobsTest {

    @Before
    public void media() throws Exception {
        // Media is registered under the backend's own base URL, because ShadowMediaPlayer finds
        // media by the exact data source string. A source that was never added makes Robolectric's
        // player reject setDataSource.
        String host = Backend.shared().url();
        for (String f : new String[]{"hello", "colours", "spring"}) {
            // Each file gets a duration of 60000 ms and a preparation delay of 0, so preparing
            // completes at once.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host + "/media/" + f + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @Test
    public void h1_songRankingOpensThePlayerWhichPlaysTheFirstSong() throws Exception {
        Session.login(null);
        Activity songs = Robolectric.buildActivity(ChildrenSongActivity.class).setup().get();
        // As in the landscape test, Plan.services() runs the service the screen started, before
        // the song entry is tapped.
        Plan.services();
        // The entry is polled until it is clickable, the state this test treats as ready, before
        // its click is performed.
        assertTrue(Host.runUntil(() -> songs.findViewById(R.id.layout_moerduo).isClickable(), 5000));
        songs.findViewById(R.id.layout_moerduo).performClick();
        Activity player = Host.next(5000);
        assertTrue(player instanceof MusicPlayerActivity);
        // On this path the player's intent carries type 162. The floating button in the landscape
        // test opens the player with 161.
        assertEquals(162, player.getIntent().getIntExtra("PLAYER_TYPE", 0));
        TextView title = player.findViewById(R.id.tv_title);
        assertEquals("Hello Hello", title.getText().toString());
        assertTrue("the song plays", Host.runUntil(() -> MusicService.getMusicPlayerManager(Global.mContext).isPlaying(), 3000));
    }

    @Test
    public void h2_notificationButtonPausesAndResumesAndACallPausesUntilItEnds() throws Exception {
        Session.login(null);
        Activity songs = Robolectric.buildActivity(ChildrenSongActivity.class).setup().get();
        Plan.services();
        assertTrue(Host.runUntil(() -> songs.findViewById(R.id.layout_moerduo).isClickable(), 5000));
        songs.findViewById(R.id.layout_moerduo).performClick();
        Host.next(5000);
        // The same manager object is polled through the toggles and the call below.
        MusicPlayerManager player = MusicService.getMusicPlayerManager(Global.mContext);
        assertTrue(Host.runUntil(player::isPlaying, 3000));

        // The notification's play action works as a toggle. The first broadcast pauses the playing
        // song and the second sets it playing again, each within one second.
        Global.mContext.sendBroadcast(new Intent("musicnotificaion.To.PLAY"));
        assertTrue("the notification's button pauses", Host.runUntil(() -> !player.isPlaying(), 1000));
        Global.mContext.sendBroadcast(new Intent("musicnotificaion.To.PLAY"));
        assertTrue("and plays again", Host.runUntil(player::isPlaying, 1000));

        ShadowTelephonyManager phone = Shadows.shadowOf(
                (TelephonyManager) Global.mContext.getSystemService(Context.TELEPHONY_SERVICE));
        // Setting the call state through the shadow reports RINGING to the telephony listeners the
        // app registered. The player must pause, then resume once the state goes back to IDLE.
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        assertTrue("a call pauses", Host.runUntil(() -> !player.isPlaying(), 1000));
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        assertTrue("its end resumes", Host.runUntil(player::isPlaying, 1000));
    }

    @Test
    public void h2_closingABoughtLessonsAudioFromTheNotificationReportsTheListening() throws Exception {
        String token = Session.login(null);
        // SKU 3011 is bought for this login's token first, matching the goods_course_id passed to
        // the screen below.
        Session.buy(token, "3011");
        Activity master = Robolectric.buildActivity(MasterCourseActivity.class, new Intent(Global.mContext, MasterCourseActivity.class)
                .putExtra("goods_id", "301").putExtra("goods_course_id", "3011").putExtra("is_plan", "3").putExtra("from", 0))
                .setup().get();
        Plan.services();
        TabLayout tabs = master.findViewById(R.id.tlayout_master);
        TextView name = master.findViewById(R.id.tv_masterCourse_name);
        // The course name is awaited before the tab switch, so the detail has loaded when tab 1 is
        // selected.
        assertTrue(Host.runUntil(() -> "大师领读经典".equals(name.getText().toString()), 5000));
        tabs.getTabAt(1).select();
        RecyclerView audio = master.findViewById(R.id.rv_master_music);
        // The first row's holder exists only after the list lays out, so the test waits for it
        // before tapping its play button.
        assertTrue(Host.runUntil(() -> audio.findViewHolderForAdapterPosition(0) != null, 2000));
        audio.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_masterCourse_play).performClick();
        MusicPlayerManager player = MusicService.getMusicPlayerManager(Global.mContext);
        assertTrue("the lesson's audio plays", Host.runUntil(player::isPlaying, 3000));

        Global.mContext.sendBroadcast(new Intent("musicnotificaion.To.CLOSE"));
        // The backend state is read directly to see what the app reported. The value under key 151
        // must become 1 within three seconds of the close broadcast.
        backend.State state = Session.state();
        java.util.Map<String, Object> user = state.user(token);
        assertTrue("the listening is reported", Host.runUntil(() -> Integer.valueOf(1).equals(state.studied(user).get("151")), 3000));
    }

    /**
     * H2: a lesson's song from the landscape home plays on after its player is left; the floating button shows over the
     * home, and a tap opens the landscape player on the playing song (PLAYER_TYPE 161).
     */
    @Test
    @Config(qualifiers = "w1024dp-h600dp-land-mdpi")
    public void h2_theFloatingButtonShowsOverTheHomeAndOpensThePlayingSongsPlayer() throws Exception {
        com.belriza.chongdong.Session.fresh();
        MusicPlayerManager music = MusicService.getMusicPlayerManager(Global.mContext);
        if (music.isPlaying()) {
            music.pause(); // the song an earlier test of this JVM left playing
        }
        com.belriza.chongdong.Session.login("小明");
        ActivityController<LandMainActivity> home = Robolectric.buildActivity(LandMainActivity.class).setup();
        RecyclerView hot = home.get().findViewById(R.id.rv_hot_choice);
        assertTrue(Host.runUntil(() -> hot.getChildCount() > 0, 8000));
        // Every intent the home has already started is drained here. That leaves the next
        // Session.started call to return the intent from the hot-choice tap.
        while (com.belriza.chongdong.Session.started(0) != null) {
            // the screens the home started on its own
        }
        Plan.services(); // the music service the home starts
        hot.getChildAt(0).performClick();
        // Robolectric does not start activities by itself. So the home is paused and the player is
        // built by hand from the started intent, in the order the system would use.
        home.pause();
        ActivityController<LandMusicPlayerActivity> player = Robolectric.buildActivity(LandMusicPlayerActivity.class,
                com.belriza.chongdong.Session.started(1000)).setup();
        assertTrue("the song plays", Host.runUntil(music::isPlaying, 3000));
        // The test leaves the player, pauses it and resumes the home. The home can then show its
        // floating button while the song keeps playing.
        player.get().findViewById(R.id.iv_back).performClick();
        player.pause();
        home.resume();

        ViewGroup content = home.get().findViewById(android.R.id.content);
        // The button is taken as the last child of the content view, where it is expected to sit
        // over the home's own layout.
        View button = content.getChildAt(content.getChildCount() - 1);
        assertTrue(button instanceof FloatingMagnetView);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        Activity again = Host.next(1000);
        assertTrue(again instanceof LandMusicPlayerActivity);
        assertEquals(161, again.getIntent().getIntExtra("PLAYER_TYPE", 0));
        assertEquals("2011", again.getIntent().getStringExtra("goods_course_id"));
        // isPlaying is checked at once, without polling, to show that opening the player again did
        // not stop the song.
        assertTrue("the song plays on", music.isPlaying());
    }
}
