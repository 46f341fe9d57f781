/*
 * Wraps one url string inside an info object; both levels are null until set, so reading the url
 * needs two null checks.
 */
package com.ralsazo.bean;

/** Whole response of funds/loginsce. */
public class FastLoginSceBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
