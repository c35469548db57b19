package com.belriza.chongdong.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.belriza.chongdong.AppRunner;
import com.belriza.chongdong.Host;
import com.belriza.chongdong.R;
import com.belriza.chongdong.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The parent centre's jobs (D1-D16), each driven from the portrait home's parent-centre tab. */
@RunWith(AppRunner.class)
public class ParentCentreTest {

    /** D1: the dashboard shows the parent, the current child and the unread-message count. */
    @Test
    public void dashboardShowsParentChildAndUnreadCount() throws Exception {
        String mobile = Parents.mobile();
        MainActivity home = Parents.parentCentre(mobile, "小米");
        TextView name = home.findViewById(R.id.tv_user_name);
        TextView child = home.findViewById(R.id.tv_user_name_stick_view);
        TextView badge = home.findViewById(R.id.tv_notice_num);
        assertEquals("用户" + mobile.substring(7), name.getText().toString());
        assertEquals("小米", child.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.go_login_tv).getVisibility());
        int unread = Parents.user(mobile).messages.size();
        assertTrue(unread > 0);
        assertTrue(Host.runUntil(() -> badge.getVisibility() == View.VISIBLE, 3000));
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }
}
