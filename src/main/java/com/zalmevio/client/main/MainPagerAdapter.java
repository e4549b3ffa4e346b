/*
 * Serves the given fragment list to a pager: page i is element i, and the page count is the list's
 * size.
 */
package com.zalmevio.client.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's tabs, one fragment a page.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list, kept as passed; its order fixes the page order.
     */
    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws from List.get.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
