/*
 * Holds a page of ListBean entries plus an int total; each entry carries three strings, and
 * nothing in these classes computes or checks them.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/recommend. */
public class MyRecListEntity {
    /**
     * The getter returns this stored reference, so changes made through it change this object.
     */
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String addtime_str;
        private String avatarurl;
        private String name;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getName() {
            return name;
        }
    }
}
