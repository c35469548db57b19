package com.belriza.chongdong.course;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belriza.chongdong.Host;
import com.belriza.chongdong.Session;

/** What the course tests share beyond the common set-up (com.belriza.chongdong.Session): texts and rows on screen. */
final class Courses {
    private Courses() {
    }

    /** The shown TextView under root with exactly this text, waiting for it to appear; fails if it never does. */
    static TextView text(View root, String text) {
        TextView[] found = new TextView[1];
        assertTrue("shows \"" + text + "\"", Host.runUntil(() -> (found[0] = Session.text(root, text)) != null, 8000));
        return found[0];
    }

    /** Taps the row (of a RecyclerView or a list/grid) that holds the view, as a finger on it would. */
    static void tapRow(View inRow) {
        View v = inRow;
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AbsListView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) v.getParent();
            int pos = list.getPositionForView(v);
            list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
        } else {
            v.performClick();
        }
        Host.runUntil(() -> false, 300);
    }
}
