/*
 * Pager adapter that builds one order-list fragment per tab title the first time its position is
 * asked for. It caches the fragment in an array, so later getItem calls for that position return
 * the same instance.
 */
package com.dorsavik.ukaka.module.order;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MyViewPageAdapter extends FragmentPagerAdapter {

    public OrderChildFragment[] fragments;
    public String[] titles;
    /**
     * Maps each tab position to the page id passed to newInstance. There are five entries, so
     * titles beyond five make getItem throw for positions 5 and up.
     */
    public int[] pageIds = new int[]{0, 1, 2, 3, 4};

    public MyViewPageAdapter(FragmentManager fm, String[] ts) {
        super(fm);
        titles = ts;
        fragments = new OrderChildFragment[titles.length];
    }

    @Override
    public OrderChildFragment getItem(int position) {
        if (fragments[position] == null) {
            OrderChildFragment fragment;
            int pageId = pageIds[position];
            fragment = OrderChildFragment.newInstance(pageId);
            fragments[position] = fragment;
        }
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
