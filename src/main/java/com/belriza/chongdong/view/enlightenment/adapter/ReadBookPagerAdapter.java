/*
 * Serves fragments from a list by position, but the page count comes from the separate totle value
 * and not from the list size. totle must therefore not exceed the list length, or getItem goes out
 * of bounds when the pager asks for a later page.
 */
package com.belriza.chongdong.view.enlightenment.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ReadBookPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private int totle;
    /**
     * The same manager is also handed to the superclass, which manages the fragments through it.
     */
    private FragmentManager fm;

    public ReadBookPagerAdapter(List<Fragment> fragments, int totle, FragmentManager fm) {
        super(fm);
        this.totle = totle;
        this.fragments = fragments;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return totle;
    }
    @Override
    public int getItemPosition(Object object) {
            /*
             * 重写这个方法，就是不管增加、删除页面，都会刷新Fragment 。
             * 你不增加、删除页面的时候，可以不管
             */
        return PagerAdapter.POSITION_NONE;
    }
}
