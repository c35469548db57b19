/*
 * Supplies a ViewPager with a fixed list of order fragments, using the title list for both the
 * page count and the tab labels. The two lists must therefore have the same length and order,
 * because a position with a title but no fragment fails in getItem.
 */
package com.belriza.chongdong.view.parent.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class OrderPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> list;

    public OrderPagerAdapter(List<Fragment> fragments, List<String> list, FragmentManager fm) {
        super(fm);
        this.list = list;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // The count comes from the titles, not from the fragments, so the title list sets how many
        // pages exist.
        return list.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * Because the base class's destroyItem is never called, pages moving off-screen are not
     * detached. Every visited fragment stays attached with its view and state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不销毁页面，保留已创建的Fragment
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position);

    }

}
