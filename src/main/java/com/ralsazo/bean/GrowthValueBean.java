/*
 * Nests a list of growth entries inside an info object; each entry holds a time string, a
 * description and a quota, all strings.
 */
package com.ralsazo.bean;

import java.util.List;

/** Whole response of funds/growlist. */
public class GrowthValueBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String addtime_str;
            private String description;
            /**
             * quota is a string, so totals over the list need each value parsed first.
             */
            private String quota;

            public String getAddtime_str() {
                return addtime_str;
            }

            public String getDescription() {
                return description;
            }

            public String getQuota() {
                return quota;
            }
        }
    }
}
