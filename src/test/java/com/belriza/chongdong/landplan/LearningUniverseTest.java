/*
 * Walks the landscape learning screens in Robolectric. Each test logs a user in, then either opens
 * the landscape home with Land.home and clicks through its icons, rows and tiles with Land.open,
 * or builds a screen directly from an intent. It then checks the started activity's class, its
 * intent extras and the rows its lists show. videoMap and lessonTypes share the path from the
 * English room to a course's video map and then to a lesson's content types. Some tests seed state
 * first, such as a bought plan or fake media info in ShadowMediaPlayer, and the After hook drains
 * requests still in flight so none reaches the next test.
 */
package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.global.Global;
import com.belriza.chongdong.utils.SPUtils;
import com.belriza.chongdong.view.plan.activity.CourseLevelActivity;
import com.belriza.chongdong.view.landplan.activity.HomeTypeCourseListActivity;
import com.belriza.chongdong.view.landplan.activity.LandHomeAllCourseActivity;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.LandMusicPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.LandPlanDateActivity;
import com.belriza.chongdong.view.landplan.activity.LandVideoListActivity;
import com.belriza.chongdong.view.landplan.activity.LandWeekPlanActivity;
import com.belriza.chongdong.view.landplan.activity.MySceneActivity;
import com.belriza.chongdong.view.landplan.activity.SchoolExclusiveCourseTypeActivity;
import com.belriza.chongdong.view.landplan.activity.VideoPlayerActivity;
import com.belriza.chongdong.view.landplan.activity.WormholeGameH5Activity;
import com.belriza.chongdong.view.landplan.activity.WormholeRoomActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.JsonObject;

import java.util.Map;


/** L7-L16: the learning universe's course screens, each reached from the landscape home. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class LearningUniverseTest {

    /** Home -> English room -> the cartoon course's practice-video map. */
    private static Activity videoMap() {
        // Land.open returns null when the click starts nothing, so the instanceof check also fails
        // on a dead click, and the message prints what came back.
        Activity room = Land.open(Land.home().findViewById(R.id.iv_english_course));
        assertTrue("" + room, room instanceof WormholeRoomActivity);
        // The room's pad list gives a row through Session.row; the course is then found by its
        // text inside that row's nested rv_container list.
        View group = Session.row(room.findViewById(R.id.rv_wormhole_content_pad), 1, 0);
        // rowWith polls for up to 5 s, re-measuring and laying out the list at 1024x600 on each
        // try, so rows appear even though the list is never drawn.
        View course = Land.rowWith(group.findViewById(R.id.rv_container), "英语动画练课");
        // The cover image inside the row is clicked, not the row itself.
        return Land.open(course.findViewById(R.id.iv_course_cover));
    }

    /** ... -> the map's first lesson -> its content types. */
    private static Activity lessonTypes() {
        Activity map = videoMap();
        // The lesson is the video-map row whose text holds "In the Park"; clicking that row must
        // open the lesson's content-type screen.
        Activity types = Land.open(Land.rowWith(map.findViewById(R.id.rv_video_list), "In the Park"));
        assertTrue("" + types, types instanceof SchoolExclusiveCourseTypeActivity);
        return types;
    }

    @After
    public void drain() {
        // Drains after every test, because a late answer would otherwise land in the next test's
        // looper.
        Land.drain();
    }

    private static Map<String, Integer> studied(String token) {
        // Looks up the token's user in Session.state and returns that user's study record as a map
        // keyed by string id; the game test waits for key "121" to hold 2.
        return Session.state().studied(Session.state().user(token));
    }

    @Test
    public void l8_roomCourseOpensItsVideoMapWithItsLessons() throws Exception {
        Session.login("小宇");
        Activity map = videoMap();
        assertTrue("" + map, map instanceof LandVideoListActivity);
        // The room course reaches the map as goods_course_id "2012" and discipline_id 12; finding
        // a second lesson row shows that the list is filled.
        assertEquals("2012", map.getIntent().getStringExtra("goods_course_id"));
        assertEquals(12, map.getIntent().getIntExtra("discipline_id", 0));
        Land.rowWith(map.findViewById(R.id.rv_video_list), "At the Zoo");
    }

    @Test
    public void l12_lessonShowsItsContentTypesAndTheGameOpens() throws Exception {
        Session.login("小宇");
        Activity types = lessonTypes();
        RecyclerView list = types.findViewById(R.id.rv_list);
        // The content-type list must show both the animation row and the game row; the game opens
        // from the game row's cover.
        Land.rowWith(list, "看动画");
        Activity game = Land.open(Land.rowWith(list, "互动游戏").findViewById(R.id.iv_cover));
        assertTrue("" + game, game instanceof WormholeGameH5Activity);
    }

    @Test
    public void l9_weekPlanVideoTaskPlaysItsVideo() throws Exception {
        String token = Session.login("小宇");
        // The property gives a video path pattern with an {id} placeholder, and the media info
        // registered next matches it filled with CC0000000001, so that source prepares as a 60000
        // ms clip with a 100 ms preparation delay.
        System.setProperty("chongdong.cc.video", "/videos/{id}.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/videos/CC0000000001.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 100));
        Activity week = Land.open(Land.home().findViewById(R.id.rl_plan_view));
        assertTrue("" + week, week instanceof LandWeekPlanActivity);
        // Session.row is given the week list and 3, 1, and then the day row's plan list with 2, 0,
        // to reach the video task that is clicked.
        View day2 = Session.row(week.findViewById(R.id.rv_week_plan), 3, 1);
        Activity player = Land.open(Session.row(day2.findViewById(R.id.rv_plan), 2, 0));
        assertTrue("" + player, player instanceof VideoPlayerActivity);
        View play = player.findViewById(R.id.cc_play);
        // The play button's selected state is what the test takes as "playing", polled for up to 3
        // s.
        assertTrue("it plays", Host.runUntil(play::isSelected, 3000));
        assertEquals("In the Park", ((TextView) player.findViewById(R.id.tv_videoName)).getText().toString());
        // The cover sits in the player's side list of videos and is polled for a drawable, since
        // images arrive after the row exists.
        ImageView cover = Session.row(player.findViewById(R.id.rv_videos), 1, 0).findViewById(R.id.iv_course_cover);
        assertTrue("its cover shows", Host.runUntil(() -> cover.getDrawable() != null, 3000));
    }

    @Test
    public void l10_roomSongCourseListsItsSongs() throws Exception {
        Session.login("小宇");
        // Every data source gets a 60 s clip, so the player can prepare whatever song URL the
        // backend hands it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 100));
        Activity room = Land.open(Land.home().findViewById(R.id.iv_english_course));
        View group = Session.row(room.findViewById(R.id.rv_wormhole_content_pad), 1, 0);
        View course = Land.rowWith(group.findViewById(R.id.rv_container), "英语儿歌");
        Activity player = Land.open(course.findViewById(R.id.iv_course_cover));
        assertTrue("" + player, player instanceof LandMusicPlayerActivity);
        TextView category = player.findViewById(R.id.tv_MusicCatagory);
        // The category label is matched by its start only, so any text after the course name still
        // passes.
        assertTrue(Host.runUntil(() -> category.getText().toString().startsWith("英语儿歌"), 5000));
        TextView name = player.findViewById(R.id.tv_musicName);
        assertEquals("Hello Hello", name.getText().toString());
    }

    @Test
    public void l10_aSongTappedBelowALockedOnePlaysThatSong() throws Exception {
        Session.login("小宇");
        DataSource[] played = new DataSource[1];
        // Records each source the player prepares, so the test can see which song a tap started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played[0] = source;
            return new ShadowMediaPlayer.MediaInfo(60000, 100);
        });
        // the song player on the audio lessons of course 19: Robot Song, locked, then Step Song, free
        Activity player = Robolectric.buildActivity(LandMusicPlayerActivity.class, new Intent(Global.mContext, LandMusicPlayerActivity.class)
                .putExtra("jump_type", 1).putExtra("is_plan", "0").putExtra("discipline_id", 19).putExtra("goods_course_id", "4011"))
                .setup().get();
        ListView list = player.findViewById(R.id.lv_music);
        // Waits for both songs to be listed, lets the player settle for 300 ms, then clears the
        // record so that only a source prepared after the tap can match.
        assertTrue(Host.runUntil(() -> list.getCount() == 2, 5000));
        Host.runUntil(() -> false, 300);
        played[0] = null;
        // performItemClick is given position 1 and id 1 with a freshly built row view, standing
        // for a tap on the second song.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // The expected source is the shared backend's base URL followed by /media/spring.wav.
        DataSource spring = DataSource.toDataSource(backend.Backend.shared().url() + "/media/spring.wav");
        assertTrue("its song plays", Host.runUntil(() -> spring.equals(played[0]), 3000));
        // The title is read as the third child of the column that holds the list container.
        ViewGroup column = (ViewGroup) player.findViewById(R.id.layout_container).getParent();
        assertEquals("春晓", ((TextView) column.getChildAt(2)).getText().toString()); // the title, below the list
    }

    @Test
    public void l11_gameCompletedThroughItsBridgeIsRecordedAsStudied() throws Exception {
        String token = Session.login("小宇");
        Activity types = lessonTypes();
        Activity game = Land.open(Land.rowWith(types.findViewById(R.id.rv_list), "互动游戏").findViewById(R.id.iv_cover));
        assertTrue("" + game, game instanceof WormholeGameH5Activity);
        WebView web = game.findViewById(R.id.webview);
        // The WebView's JavaScript interface registered under the name "webpage" is taken from its
        // shadow, and the test calls it in place of the page's script.
        Object bridge = shadowOf(web).getJavascriptInterface("webpage");
        // the child plays the game a while (the start report set the app's 300 ms guard on the wall clock)
        Host.runUntil(() -> false, 2000);
        // the page's script calls the bridge on the WebView's own bridge thread
        Thread page = new Thread(() -> {
            try {
                // completeGame is looked up by name on the bridge's runtime class; reflection
                // failures are rethrown unchecked from the page thread.
                bridge.getClass().getMethod("completeGame").invoke(bridge);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        page.start();
        // join returns only after the bridge call, so the wait below starts once the completion
        // has been sent.
        page.join();
        assertTrue("the backend records the lesson as studied",
                Host.runUntil(() -> Integer.valueOf(2).equals(studied(token).get("121")), 5000));
    }

    /** L7: nothing in the app starts the plan-date screen, so it is started as an intent with the extras it reads. */
    @Test
    public void l7_planDateScreenMovesTheHomesPlanToAnUnlockedWeekAndOpensACourse() throws Exception {
        String token = Session.login("小宇");
        // Buying sku 1031 before the home opens makes the home save PLAN_WEEK as "1", which is
        // checked next.
        Session.buy(token, "1031");
        LandMainActivity home = Land.home();
        assertEquals("the bought plan starts in week 1", "1", SPUtils.get(Global.mContext, "PLAN_WEEK", ""));
        // The plan's id, age id and name are taken from the backend's own task answer for sku
        // 1031, so the extras below match what the backend holds.
        JsonObject plan = Session.post("api/my/plan/task", token, "goods_sku_id", "1031").getAsJsonObject("data");
        Intent intent = new Intent(home, LandPlanDateActivity.class)
                .putExtra(LandPlanDateActivity.KEY_PLAN_ID, plan.get("plan_id").getAsString())
                .putExtra(LandPlanDateActivity.KEY_SKU_ID, "1031")
                .putExtra(LandPlanDateActivity.KEY_AGE_ID, plan.get("age_id").getAsString())
                .putExtra(LandPlanDateActivity.KEY_PLAN_TITLE, plan.get("plan_name").getAsString())
                .putExtra(LandPlanDateActivity.KEY_COURSE_INFO, "");
        // The course-info extra is an empty string; the screen is expected to fetch Monday's
        // courses itself, polled for up to 5 s.
        Activity date = Robolectric.buildActivity(LandPlanDateActivity.class, intent).setup().get();
        GridView courses = date.findViewById(R.id.gv_course);
        assertTrue("Monday's courses show", Host.runUntil(() -> courses.getCount() > 0, 5000));
        ((View) ((TabLayout) date.findViewById(R.id.tb_week)).getTabAt(1).getCustomView().getParent()).performClick();
        // getView with a null convert view builds a fresh cell from the adapter, so the name is
        // read without waiting for the grid to lay out.
        assertEquals("Tuesday's courses show", "英语动画练课", ((TextView) courses.getAdapter().getView(0, null, courses).findViewById(R.id.tv_course_name)).getText().toString());
        View cell = courses.getAdapter().getView(0, null, courses);
        courses.performItemClick(cell, 0, 0);
        // A grid item click must start CourseLevelActivity, and its name extra must equal the
        // clicked cell's course name.
        Intent level = Session.started(1000);
        assertEquals(CourseLevelActivity.class.getName(), level.getComponent().getClassName());
        assertEquals(((TextView) cell.findViewById(R.id.tv_course_name)).getText().toString(), level.getStringExtra("name"));
        assertEquals("homeLand", level.getStringExtra("from"));
        assertEquals("1031", level.getStringExtra("goods_sku_id"));
        // Row 2, 1 of the change-date list is taken as week 2; clicking its click_view must close
        // the date screen.
        View week2 = Session.row(date.findViewById(R.id.rv_change_date), 2, 1);
        week2.findViewById(R.id.click_view).performClick();
        assertTrue("the date screen closes", Host.runUntil(date::isFinishing, 1000));
        // the home now holds week 2: its plan card opens that week
        assertTrue(Host.runUntil(() -> "2".equals(SPUtils.get(Global.mContext, "PLAN_WEEK", "")), 3000));
        // The plan card is clicked on the same home instance, which now holds week 2 through
        // PLAN_WEEK, so the week screen's "week" extra must be "2".
        Activity week = Land.open(home.findViewById(R.id.rl_plan_view));
        assertTrue("" + week, week instanceof LandWeekPlanActivity);
        assertEquals("2", week.getIntent().getStringExtra("week"));
    }

    @Test
    public void l13_subjectIconOpensItsRoomWithItsCourses() throws Exception {
        Session.login("小宇");
        Activity room = Land.open(Land.home().findViewById(R.id.iv_guoxue_course));
        assertTrue("" + room, room instanceof WormholeRoomActivity);
        // The subject icon opens the room with id "89"; the course row is then found by its text
        // in the room's first group.
        assertEquals("89", room.getIntent().getStringExtra("id"));
        View group = Session.row(room.findViewById(R.id.rv_wormhole_content_pad), 1, 0);
        Land.rowWith(group.findViewById(R.id.rv_container), "国学绘本");
    }

    @Test
    public void l14_wormholeClassOpensTheHubAndItsEnglishTile() throws Exception {
        Session.login("小宇");
        Activity hub = Land.open(Land.home().findViewById(R.id.iv_wormhole_class));
        assertTrue("" + hub, hub instanceof LandHomeAllCourseActivity);
        // The hub receives the bought-plan sku "1031", and its English tile opens the room with id
        // "87".
        assertEquals("1031", hub.getIntent().getStringExtra("goods_sku_id"));
        Activity room = Land.open(hub.findViewById(R.id.iv_parent_english));
        assertTrue("" + room, room instanceof WormholeRoomActivity);
        assertEquals("87", room.getIntent().getStringExtra("id"));
    }

    @Test
    public void l15_hotChoiceTabListsTheHotCourses() throws Exception {
        Session.login("小宇");
        Activity list = Land.open(Land.home().findViewById(R.id.iv_hot_choice_tab));
        assertTrue("" + list, list instanceof HomeTypeCourseListActivity);
        RecyclerView rv = list.findViewById(R.id.rv_course_list);
        // Both course names must appear among the hot list's rows, each polled for up to 5 s.
        Land.rowWith(rv, "英语儿歌");
        Land.rowWith(rv, "英语动画练课");
    }

    @Test
    public void l16_sceneMoreTileOpensTheSceneWithItsCourses() throws Exception {
        Session.login("小宇");
        LandMainActivity home = Land.home();
        // The scene tile is found by its text in the home's rv_myBedMorning list and must open
        // MySceneActivity with id "1".
        Activity scene = Land.open(Land.rowWith(home.findViewById(R.id.rv_myBedMorning), "更多"));
        assertTrue("" + scene, scene instanceof MySceneActivity);
        assertEquals("1", scene.getIntent().getStringExtra("id"));
        View row = Session.row(scene.findViewById(R.id.rv_scene_detail), 1, 0);
        Land.rowWith(row.findViewById(R.id.rv_myscene_content_detail), "英语儿歌");
    }
}
