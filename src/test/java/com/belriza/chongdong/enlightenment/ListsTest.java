/*
 * Opens enlightenment screens directly, each with the extras or fragment arguments its starter
 * would pass, since nothing in the app starts them. host puts a fragment into a bare
 * FragmentActivity, and clickItem taps a row of an AdapterView once its adapter has enough rows.
 * Each test starts from Session.fresh. Media URLs are registered with ShadowMediaPlayer so that
 * players report known durations.
 */
package com.belriza.chongdong.enlightenment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.view.enlightenment.activity.ChildrenSongActivity;
import com.belriza.chongdong.view.enlightenment.activity.CoursePackageDetailActivity;
import com.belriza.chongdong.view.enlightenment.activity.PotryRhymeContentActivity;
import com.belriza.chongdong.view.enlightenment.activity.ReadBookCoverActivity;
import com.belriza.chongdong.view.enlightenment.activity.LandscapeBookSpecialActivity;
import com.belriza.chongdong.view.enlightenment.fragment.EnlightenmentFragment;
import com.belriza.chongdong.view.enlightenment.fragment.PotryRhymeFragment;
import com.belriza.chongdong.view.enlightenment.fragment.ReadBookFragment;
import com.belriza.chongdong.view.enlightenment.nestedrecyclerview.Content;
import com.belriza.chongdong.view.music.activity.MusicPlayerActivity;
import com.belriza.chongdong.view.parent.activity.CourseListActivity;
import com.belriza.chongdong.view.enlightenment.PotryRhymeParserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.List;

/**
 * EN4, EN6, EN9, EN10, EN11: screens that nothing in the app starts yet (the legacy home EnlightenmentFragment, the
 * level fragments and the package's course list are never shown), opened here as their starters would open them.
 */
@RunWith(AppRunner.class)
public class ListsTest {

    /**
     * The tap passes a view freshly made by getView(position, null, list) and uses the position as
     * the id, so the listener gets a view built like the row rather than the list's own child.
     */
    static void clickItem(AdapterView<?> list, int position) {
        assertTrue("the list shows rows", Host.runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > position, 5000));
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * commitNow adds the fragment synchronously into android.R.id.content, so its views can be
     * found as soon as host returns.
     */
    static Activity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    @Before
    public void returningUser() throws Exception {
        Session.fresh();
    }

    @Test
    public void songsOfAThemeOpenTheMusicPlayer() throws Exception {
        Session.login("小明");
        // The song recording is registered before the player opens so that it can prepare it.
        ReadBookTest.sound("/media/spring.wav");
        Activity home = host(EnlightenmentFragment.newInstance());
        home.findViewById(R.id.tv_childrenSong_all).performClick();
        Activity songs = Host.next(2000);
        assertTrue(songs instanceof ChildrenSongActivity);
        AdapterView<?> themes = songs.findViewById(R.id.gv_themeSong);
        // The second theme is tapped first; its name is then read from a view built separately for
        // position 1.
        clickItem(themes, 1);
        TextView name = themes.getAdapter().getView(1, null, themes).findViewById(R.id.tv_songs_typeName);
        assertEquals("古诗新唱", name.getText().toString());
        Activity player = Host.next(3000);
        assertTrue(player instanceof MusicPlayerActivity);
        // PLAYER_TYPE 162 is the value this route passes, and the first song stored in the CurSong
        // table must be "春晓".
        assertEquals(162, player.getIntent().getIntExtra("PLAYER_TYPE", 0));
        assertEquals("春晓", com.belriza.chongdong.utils.LiteOrmDBUtil.getQueryAll(com.belriza.chongdong.storage.CurSong.class).get(0).getEnTitle());
    }

    @Test
    public void legacyHomeListsTheCategoriesAndOpensAllPictureBooks() throws Exception {
        Session.login("小明");
        Activity home = host(EnlightenmentFragment.newInstance());
        AdapterView<?> categories = home.findViewById(R.id.gv_course_package);
        // The legacy home is polled until it lists exactly seven categories.
        assertTrue(Host.runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 7, 5000));
        TextView first = categories.getAdapter().getView(0, null, categories).findViewById(R.id.tv_enlightenment_name);
        assertEquals("英语启蒙", first.getText().toString());
        home.findViewById(R.id.tv_book_special_all).performClick();
        assertTrue(Host.next(2000) instanceof LandscapeBookSpecialActivity);
    }

    @Test
    public void coursePackageDetailListsItsCoursesWithProgress() throws Exception {
        Session.login("小明");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CoursePackageDetailActivity.class)
                .putExtra("goods_id", "176").putExtra("goods_sku_id", "1761").putExtra("goods_name", "原力计划课程包");
        Activity detail = Robolectric.buildActivity(CoursePackageDetailActivity.class, open).setup().get();
        AdapterView<?> list = detail.findViewById(R.id.lv_course_package_detail);
        // clickItem waits until row 2 exists, so the count of three is asserted after the data has
        // loaded.
        clickItem(list, 2);
        assertEquals(3, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("英语启蒙课", ((TextView) row.findViewById(R.id.tv_mycourseDetail_name)).getText().toString());
        // A course's attribute line combines its level and its lesson count, here "Level 1 | 2课".
        assertEquals("Level 1 | 2课", ((TextView) row.findViewById(R.id.tv_mycourseDetail_attr)).getText().toString());
        assertEquals("未开始", ((TextView) row.findViewById(R.id.tv_mycourseDetail_status)).getText().toString());
        Activity courses = Host.next(2000);
        assertTrue(courses instanceof CourseListActivity);
        // The third row opens CourseListActivity for goods course 2021 of goods 202.
        assertEquals("2021", courses.getIntent().getStringExtra("goods_course_id"));
        assertEquals("202", courses.getIntent().getStringExtra("goods_id"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void poemLevelListsItsVideosAndPlaysTheTappedOne() {
        System.setProperty("chongdong.cc.video", "http://cc.test/{id}.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://cc.test/CC0000000002.mp4"),
                new ShadowMediaPlayer.MediaInfo(245000, 0));
        Activity host = host(PotryRhymeFragment.newInstance("1"));
        AdapterView<?> grid = host.findViewById(R.id.gv_potryRhymes);
        clickItem(grid, 1);
        Activity player = Host.next(2000);
        assertTrue(player instanceof PotryRhymeContentActivity);
        // getSerializableExtra returns Serializable, so the cast to a typed list is unchecked,
        // hence the suppression.
        List<PotryRhymeParserBean> poems = (List<PotryRhymeParserBean>) player.getIntent().getSerializableExtra("poemsBeans");
        assertEquals(2, poems.size());
        assertEquals("春晓", poems.get(0).getName());
        // The tapped second poem carries ccid CC0000000002, whose URL is the one registered above.
        assertEquals("CC0000000002", poems.get(1).getCcid());
        TextView playing = player.findViewById(R.id.videoIdText);
        TextView duration = player.findViewById(R.id.videoDuration);
        assertTrue(Host.runUntil(() -> "04:05".equals(duration.getText().toString()), 5000));
        assertEquals("动物园", playing.getText().toString());
        System.clearProperty("chongdong.cc.video");
    }

    @Test
    public void pictureBooksOfALevelAreGroupedAndOpenTheirCover() {
        Activity host = host(ReadBookFragment.newInstance("1"));
        RecyclerView books = host.findViewById(R.id.rv_readBook);
        // rows: head 儿歌绘本, 小兔子乖乖, foot, head 古诗绘本, 静夜思, foot
        HomePageTest.click(books, 4);
        // The six rows are two heads, two books and two foots, so the book 静夜思 is at position 4
        // and its head at position 3.
        assertEquals(6, books.getAdapter().getItemCount());
        assertEquals("古诗绘本", ((TextView) books.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_head_name)).getText().toString());
        Activity cover = Host.next(2000);
        assertTrue(cover instanceof ReadBookCoverActivity);
        assertEquals("静夜思", ((Content) cover.getIntent().getSerializableExtra("content")).getName());
    }
}
