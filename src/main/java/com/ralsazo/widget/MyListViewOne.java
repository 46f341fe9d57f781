/*
 * List view with the behaviour of ListViewForScrollView, adding only the layout constructor.
 */
package com.ralsazo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 嵌在列表行里的ListView，显示全部行
 */
public class MyListViewOne extends ListViewForScrollView {

    public MyListViewOne(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
