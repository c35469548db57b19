/*
 * Stand-in for StickyDecoration (not served by any registry): names the group of each list
 * position (null: no group) and makes the view drawn as that group's header.
 */
package com.gavin.com.library.listener;

import android.view.View;

public interface PowerGroupListener {

    String getGroupName(int position);

    View getGroupView(int position);
}
