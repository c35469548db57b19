/*
 * Robolectric tests on a landscape tablet configuration that drive the home screen's QR scan into
 * the course-study screen. Each test logs in on a fresh session and calls scan(). scan() gives the
 * scanner's camera a generated QR image through a system property, waits for the scanner to
 * finish, hands its result back to the home, and returns the study screen the home then starts.
 * The tests then poll the study screen until its loaded data appears, and follow the study button
 * into the course-type screen. Land.drain() is called after each test.
 */
package com.belriza.chongdong.landplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.Session;
import com.belriza.chongdong.net.UrlConfig;
import com.belriza.chongdong.view.landplan.activity.LandMainActivity;
import com.belriza.chongdong.view.landplan.activity.ScanCodeStudyCourseActivity;
import com.belriza.chongdong.view.landplan.activity.SchoolExclusiveCourseTypeActivity;
import com.belriza.chongdong.view.parent.activity.ScanQrActivity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;



/** L23, L24: a course QR code scanned from the landscape home opens its course for study. */
@RunWith(AppRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeTest {

    /**
     * Runs after each test whether it passed or failed.
     */
    @After
    public void drain() {
        Land.drain();
    }

    @Test
    public void l23_scannedLessonCodeListsItsCourseAndStudyOpensTheLesson() throws Exception {
        // Each test resets and logs in itself before scanning, so no test depends on another
        // having run first.
        Session.fresh();
        Session.login("小宇");
        // This is the lesson form of the code: code_type=2 together with a lesson_id. The l24
        // tests use code_type=1 together with a code.
        Activity study = scan(Land.home(), UrlConfig.getHost() + "course?lesson_id=121&code_type=2");
        TextView course = study.findViewById(R.id.tv_course_level_name);
        // The course name fills in after the screen is created, so the test polls for up to 5000
        // ms instead of asserting at once.
        assertTrue(Host.runUntil(() -> "英语动画练课".contentEquals(course.getText()), 5000));
        // The level list is counted right after the name appears, which relies on both being
        // filled by the same load; this course is expected to have two levels.
        assertEquals(2, ((ListView) study.findViewById(R.id.lv_course_level)).getAdapter().getCount());
        TextView lesson = study.findViewById(R.id.tv_course_name);
        // The lesson picked by lesson_id is expected to be the selected one. The test allows it up
        // to 2000 ms more after the course name appears.
        assertTrue("the scanned lesson is chosen", Host.runUntil(() -> "In the Park".contentEquals(lesson.getText()), 2000));

        study.findViewById(R.id.rl_study_course).performClick();
        // Host.next waits up to 2000 ms for the next started screen. The "" + types message prints
        // what actually started if the type check fails.
        Activity types = Host.next(2000);
        assertTrue("" + types, types instanceof SchoolExclusiveCourseTypeActivity);
        // The row with that text is only looked up in the type list; it is not opened.
        Land.rowWith(types.findViewById(R.id.rv_list), "看动画");
    }

    @Test
    public void l24_scannedOpenCourseCodeListsItsDiscipline() throws Exception {
        Session.fresh();
        Session.login("小宇");
        Activity study = scan(Land.home(), UrlConfig.getHost() + "course?code=13&code_type=1");
        // The code type in the QR text reaches the study screen as a string intent extra, here
        // "1".
        assertEquals("1", study.getIntent().getStringExtra(ScanCodeStudyCourseActivity.KEY_CODE_TYPE));
        TextView course = study.findViewById(R.id.tv_course_level_name);
        assertTrue(Host.runUntil(() -> "国学绘本".contentEquals(course.getText()), 5000));
        assertEquals(2, ((ListView) study.findViewById(R.id.lv_course_level)).getAdapter().getCount());
    }

    @Test
    public void l24_lessonWithAPartWithoutResourceStillOpensItsReading() throws Exception {
        Session.fresh();
        Session.login("小宇");
        Activity study = scan(Land.home(), UrlConfig.getHost() + "course?code=13&code_type=1");
        ListView lessons = study.findViewById(R.id.lv_course_level);
        // The test waits for both lessons first, because clicking position 1 needs that child view
        // to be laid out; getChildAt(1) would be null before then.
        assertTrue(Host.runUntil(() -> lessons.getAdapter().getCount() == 2, 5000));
        // Position 1 and id 1 select the second lesson, the one whose test part has no resource.
        lessons.performItemClick(lessons.getChildAt(1), 1, 1);
        TextView lesson = study.findViewById(R.id.tv_course_name);
        assertTrue(Host.runUntil(() -> "静夜思".contentEquals(lesson.getText()), 2000));
        study.findViewById(R.id.rl_study_course).performClick();
        Activity types = Host.next(2000);
        assertTrue("" + types, types instanceof SchoolExclusiveCourseTypeActivity);
        // its test part has no resource
        Session.tap(Land.rowWith(types.findViewById(R.id.rv_list), "绘本阅读").findViewById(R.id.iv_cover));
        // A non-null result means some screen was started after the cover tap, so the missing
        // resource did not block the reading.
        assertNotNull("the reading opens", Session.started(1000));
    }

    /** Taps the home's scan button with the camera showing a QR code of the text; the screen the scan result opens. */
    private static Activity scan(LandMainActivity home, String text) throws Exception {
        // The image path reaches the scanner's camera through a system property. The finally block
        // clears it, so a failed assertion does not leave it set for later tests.
        System.setProperty("chongdong.qr.image", Session.qrImage(text).getPath());
        try {
            // The condition is never true, so this only advances the app for 400 ms and lets the
            // home settle before its scan button is clicked.
            Host.runUntil(() -> false, 400);
            home.findViewById(R.id.scan_code_view).performClick();
            Activity scan = Host.next(2000);
            assertTrue("" + scan, scan instanceof ScanQrActivity);
            // The scanner finishes itself once it has read the code; the test allows it up to 5000
            // ms.
            assertTrue("the camera reads the code", Host.runUntil(scan::isFinishing, 5000));
            // as Android does, the finished scanner's result goes back to the home that asked for it
            shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                    shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        } finally {
            System.clearProperty("chongdong.qr.image");
        }
        // Once the result is delivered, the home starts the study screen, and that screen is what
        // this method returns.
        Activity next = Host.next(2000);
        assertTrue("" + next, next instanceof ScanCodeStudyCourseActivity);
        return next;
    }

}
