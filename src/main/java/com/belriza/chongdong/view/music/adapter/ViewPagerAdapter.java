/*
 * Serves pages from a fixed list of RecordFragment instances: page i is fragments.get(i), and the
 * page count is the list's size.
 */
package com.belriza.chongdong.view.music.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belriza.chongdong.view.music.fragment.RecordFragment;

import java.util.List;

/**
 * 播放页: one RecordFragment (the song's cover) per song of the list.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference and read on each call; a null list makes getCount throw.
     */
    private List<RecordFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<RecordFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
