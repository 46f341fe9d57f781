/*
 * Holds counts and a list of rows: cancel, interview and offer are strings while total is an int,
 * and each row holds a time, an avatar url, a company name and a name.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/recdeliver. */
public class MyRecDetailEntity {
    private String cancel;
    private String interview;
    private List<ListBean> list;
    private String offer;
    /**
     * The only int count, so it reads 0 when unset while the string counts read null.
     */
    private int total;

    public String getCancel() {
        return cancel;
    }

    public String getInterview() {
        return interview;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getOffer() {
        return offer;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String addtime_str;
        private String avatarurl;
        private String cname;
        private String name;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getCname() {
            return cname;
        }

        public String getName() {
            return name;
        }
    }
}
