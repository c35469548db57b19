/*
 * Stand-in for ConvenientBanner 2.1 (not served by any registry): told which page (its index in
 * the list given to setPages) the user tapped.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
