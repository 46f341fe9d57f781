/*
 * Pages through the given Views, one View per page, with all paging behavior taken from
 * MyPageAdapter.
 */
package com.ralsazo.adpter;

import android.app.Activity;
import android.view.View;

import com.ralsazo.adpter.common.MyPageAdapter;

import java.util.List;

/**
 * 引导页适配器：每页是列表中的一个View，点击由Activity自己处理
 */
public class ViewPagerAdapter extends MyPageAdapter {

    public ViewPagerAdapter(List<View> views, Activity activity) {
        super(views);
    }
}
