/*
 * Backs a ViewPager with a fixed list of fragments, one page per element, in list order.
 */
package com.ralsazo.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment列表的ViewPager适配器
 */
public class PagetAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public PagetAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager calls this only when no fragment for the position is in the FragmentManager
        // yet, so a list entry replaced later may not reach a page already created.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
