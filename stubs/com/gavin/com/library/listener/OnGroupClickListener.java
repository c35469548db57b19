/*
 * Stand-in for StickyDecoration (not served by any registry): told when a group header is tapped,
 * with the first position of the group and the id of the header view.
 */
package com.gavin.com.library.listener;

public interface OnGroupClickListener {

    void onClick(int position, int id);
}
