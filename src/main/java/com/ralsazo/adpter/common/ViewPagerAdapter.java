/*
 * Pairs fragments with titles by index for a pager with tabs. The page count comes from the
 * fragment list alone, and setItems swaps both lists and then notifies the pager.
 */
package com.ralsazo.adpter.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralsazo.bean.StringKey;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的Fragment适配器：先空着挂到ViewPager上，数据到了再setItems，标题取StringKey的values
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<StringKey> mTitles = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<Fragment> fragments, List<StringKey> titles) {
        this.mFragments = fragments;
        this.mTitles = titles;
        // Without this call the pager keeps the count it read earlier, which is 0 before the first
        // setItems.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title list must cover every fragment index: with 3 fragments and 2 titles, position
        // 2 throws IndexOutOfBoundsException.
        return mTitles.get(position).getValues();
    }
}
