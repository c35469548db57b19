/*
 * Checks the picture-book explanation grid and an explanation's video screen on a 1024x600
 * landscape mdpi configuration. The first test opens the grid with the extra the landscape home
 * passes, taps its third book and checks the ids handed to the detail screen. The second sets the
 * chongdong.cc.video URL template and registers both resulting URLs with ShadowMediaPlayer, so the
 * detail's player reports known durations for its two tabs. The @After clears that property
 * because system properties outlive a single test.
 */
package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialActivity;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** EN2 and EN3: the picture-book explanations grid as the landscape home's ad opens it, and an explanation's story video. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class BookSpecialTest {

    @After
    public void quiet() {
        // This runs after every test, including the first, which never sets the property; clearing
        // an unset property is harmless.
        System.clearProperty("chongdong.cc.video");
    }

    @Test
    public void explanationsGridListsTheBooksAndABookOpensItsDetail() throws Exception {
        Session.login("小明");
        // the landscape home's picture-book ad (category 5) opens the grid this way
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), LandscapeBookSpecialActivity.class)
                .putExtra("PAGE_FROM", "PAGE_LAND_HOME");
        Activity grid = Robolectric.buildActivity(LandscapeBookSpecialActivity.class, fromHome).setup().get();
        RecyclerView list = grid.findViewById(R.id.rv_readBook_list);
        // HomePageTest.click waits until at least three rows exist and row 2 is bound; only then
        // is the count asserted.
        HomePageTest.click(list, 2);
        assertEquals(3, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_readbook_name);
        assertEquals("棕色的熊", name.getText().toString());
        Activity detail = Host.next(2000);
        assertTrue(detail instanceof LandscapeBookSpecialDetailActivity);
        // All three ids arrive as Strings; the detail uses them to find the explanation and its
        // two videos.
        assertEquals("3", detail.getIntent().getStringExtra("explain_id"));
        assertEquals("2", detail.getIntent().getStringExtra("explain_video_ids"));
        assertEquals("3", detail.getIntent().getStringExtra("story_video_ids"));
    }

    @Test
    public void explanationDetailPlaysTheStoryVideoThenTheExplanation() throws Exception {
        System.setProperty("chongdong.cc.video", "http://cc.test/{id}.mp4");
        // MediaInfo takes a duration and a preparation delay in ms: 200000 ms is 3 min 20 s, shown
        // as "03:20", and 245000 ms is shown as "04:05".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cc.test/CC0000000002.mp4"),
                new ShadowMediaPlayer.MediaInfo(200000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cc.test/CC0000000001.mp4"),
                new ShadowMediaPlayer.MediaInfo(245000, 0));
        // Unlike the first test, this grid is built with no extras and no login.
        Activity grid = Robolectric.buildActivity(LandscapeBookSpecialActivity.class).setup().get();
        HomePageTest.click(grid.findViewById(R.id.rv_readBook_list), 0);
        Activity detail = Host.next(2000);
        TextView name = detail.findViewById(R.id.tv_videoName);
        TextView duration = detail.findViewById(R.id.videoDuration);
        assertTrue(Host.runUntil(() -> "03:20".equals(duration.getText().toString()), 5000));
        assertEquals("The Very Hungry Caterpillar 好饿的毛毛虫", name.getText().toString());
        // The story tab starts selected, so the story video's 200000 ms duration is the one shown
        // first.
        assertTrue(detail.findViewById(R.id.tv_story).isSelected());
        detail.findViewById(R.id.tv_special).performClick();
        // Switching to the explanation tab loads the other registered URL, and the duration
        // changes to "04:05".
        assertTrue(Host.runUntil(() -> "04:05".equals(duration.getText().toString()), 5000));
    }
}
