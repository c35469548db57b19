/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry): an item that names
 * its row type, so BaseMultiItemQuickAdapter can pick the layout given by addItemType.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    int getItemType();
}
