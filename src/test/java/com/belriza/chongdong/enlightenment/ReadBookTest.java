/*
 * Checks follow-reading and word-card speaking on a 1024x600 landscape mdpi configuration. sound
 * registers a backend recording with ShadowMediaPlayer, so the app's players can prepare it and
 * finish it after 1500 ms. The chongdong.speech.text property sets what the recognizer reports:
 * matching text earns stars, and the word test records a replay file. Session.fresh runs before
 * each test, and the property is cleared after each one.
 */
package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.utils.SdCardUtils;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsContentActivity;
import com.belriza.chongdong.view.enlightenment.activity.LearnWordsCoverActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookContentActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.landplan.activity.LandBookListActivity;
import com.belriza.chongdong.view.landplan.activity.LandCognitionCardListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** EN7 and EN8: follow-reading a picture book with its score, and speaking practice on a set of word cards. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class ReadBookTest {

    /** The backend's recording at this path, as the player will find it. */
    static void sound(String path) throws Exception {
        // The URL is built from the shared backend's base URL plus the path; MediaInfo(1500, 0)
        // gives a 1500 ms track that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.Backend.shared().url() + path),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
    }

    @Before
    public void returningUser() throws Exception {
        // Each test starts from Session.fresh, whatever state an earlier test left.
        Session.fresh();
    }

    @After
    public void quiet() {
        // Cleared after every test, even where it was never set, so a recognized text does not
        // carry into later tests.
        System.clearProperty("chongdong.speech.text");
    }

    @Test
    public void followReadingABookScoresTheSpokenSentence() throws Exception {
        sound("/media/book_rabbit.wav");
        // The recognizer is made to hear exactly this sentence, so the scoring awards three stars.
        System.setProperty("chongdong.speech.text", "little rabbit open the door");
        // the free picture books of the course 国学绘本, opened from the landscape home as its router opens them
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LandBookListActivity.class)
                .putExtra("id", "13").putExtra("goods_course_id", "2021").putExtra("goods_id", "202")
                .putExtra("name", "国学绘本").putExtra("jump_type", 4).putExtra("discipline_id", 13).putExtra("is_plan", "0");
        // The extras match the router's for the free course's books: discipline and course id 13,
        // jump_type 4, and not a plan.
        Activity books = Robolectric.buildActivity(LandBookListActivity.class, open).setup().get();
        RecyclerView list = books.findViewById(R.id.rv_book_list);
        HomePageTest.click(list, 0);
        Activity cover = Host.next(2000);
        assertTrue(cover instanceof ReadBookCoverActivity);
        TextView title = cover.findViewById(R.id.tv_global_title);
        assertEquals("小兔子乖乖", title.getText().toString());
        Enlightenment.tapUntilItOpens(cover.findViewById(R.id.tv_fellowRead)); // once the book's pages have come
        Activity reader = Host.next(2000);
        assertTrue(reader instanceof ReadBookContentActivity);
        // PLAY_MODE 210 is the value the follow-read button passes.
        assertEquals(210, reader.getIntent().getIntExtra("PLAY_MODE", 0));
        // the first sentence plays, then the recognizer hears the child and the sentence gets its stars
        ImageView stars = reader.findViewById(R.id.iv_stars);
        assertTrue(Host.runUntil(() -> stars.isShown(), 8000));
        // getCreatedFromResId gives the resource the drawable was loaded from, so the three-star
        // image is checked by its id.
        assertEquals(R.mipmap.iv_star_3, shadowOf(stars.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void autoplayTurnedOffStaysOffOnTheNextPage() throws Exception {
        sound("/media/book_rabbit.wav");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ReadBookCoverActivity.class)
                .putExtra("content", new Content(null, 1, "小兔子乖乖", ""));
        Activity cover = Robolectric.buildActivity(ReadBookCoverActivity.class, open).setup().get();
        // This button opens reading mode instead of follow-reading.
        Enlightenment.tapUntilItOpens(cover.findViewById(R.id.tv_readBook));
        Activity reader = Host.next(2000);
        View autoplay = reader.findViewById(R.id.iv_readBook_play);
        autoplay.performClick(); // the child turns autoplay off, then turns the page herself
        ((ViewPager) reader.findViewById(R.id.vp_readBooks)).setCurrentItem(1);
        // After the page change, autoplay is still off.
        assertFalse(autoplay.isSelected());
        assertNull(Host.next(4000)); // the last page's sentence ends and the book stays open
    }

    @Test
    public void speakingAWordCardRecordsItForReplay() throws Exception {
        sound("/media/word_animals.wav");
        System.setProperty("chongdong.speech.text", "cat");
        // the card sets of the free course 认知卡片, opened from the landscape home as its router opens them
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LandCognitionCardListActivity.class)
                .putExtra("id", "14").putExtra("goods_course_id", "2021").putExtra("goods_id", "202")
                .putExtra("name", "认知卡片").putExtra("discipline_id", 14).putExtra("is_pack", 0).putExtra("from", 0);
        Activity sets = Robolectric.buildActivity(LandCognitionCardListActivity.class, open).setup().get();
        RecyclerView list = sets.findViewById(R.id.rv_cognitive_card_list);
        assertTrue(Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 5000));
        // The loop scans the bound rows until one shows "认知卡片"; rows not yet laid out have a null
        // holder and leave at at -1.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && at < 0; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            at = row != null && "认知卡片".equals(((TextView) row.itemView.findViewById(R.id.tv_card_name)).getText().toString()) ? i : -1;
        }
        // The tap goes to the card image inside the row, not to the row itself.
        list.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_card).performClick();
        Activity cover = Host.next(2000);
        assertTrue(cover instanceof LearnWordsCoverActivity);
        TextView counts = cover.findViewById(R.id.tv_learnWords_counts);
        // "共2个" appears once the card set's words have loaded.
        assertTrue(Host.runUntil(() -> "共2个".equals(counts.getText().toString()), 5000));
        assertEquals("cat", ((TextView) cover.findViewById(R.id.tv_learnWords_EnTitle)).getText().toString());
        Enlightenment.tapUntilItOpens(cover.findViewById(R.id.tv_learnWords_enRead));
        Activity words = Host.next(2000);
        assertTrue(words instanceof LearnWordsContentActivity);
        assertEquals("动物", ((TextView) words.findViewById(R.id.tv_global_title)).getText().toString());
        words.findViewById(R.id.iv_follow).performClick();
        // The play button becomes clickable once the follow recording has ended.
        assertTrue(Host.runUntil(() -> words.findViewById(R.id.iv_play_pause).isClickable(), 5000));
        // A canonical PCM WAV header is 44 bytes, so a longer file holds recorded audio data as
        // well as the header.
        assertTrue(new File(SdCardUtils.getWordsWavFilePath("0")).length() > 44);
    }
}
