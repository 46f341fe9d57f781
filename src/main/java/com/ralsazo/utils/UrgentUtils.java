/*
 * Returns a new list of the jobs whose getIsjizhao() equals 1, in input order. The input list is
 * left unchanged, and an empty input gives an empty list.
 */
package com.ralsazo.utils;

import com.ralsazo.bean.JoblistBean;

import java.util.ArrayList;
import java.util.List;

public class UrgentUtils {

    /**
     * 筛选出急招职位
     */
    public static List<JoblistBean> getJiZhaoJobList(List<JoblistBean> jobListBeans) {

        List<JoblistBean> list = new ArrayList<>();
        for (JoblistBean listBean : jobListBeans) {
            if (listBean.getIsjizhao() == 1) {
                list.add(listBean);
            }
        }
        return list;
    }
}
