package com.ralsazo.callback;

import android.view.View;

import com.ralsazo.bean.StringKey;

/**
 * 筛选弹窗回调：1 地区 2 薪资 4 排序；筛选条件；弹窗内点了筛选栏
 */
public interface FilterSearchCallBack {
    void filterSearch(int type, StringKey item);

    void filterScreen(int type, String sex, String sage, String eage, String ssalary, String esalary, String jobtype);

    void onFilterClick(View view);
}
