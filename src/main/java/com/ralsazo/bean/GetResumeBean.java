/*
 * Wraps one url string in an info object, the same shape as FastLoginSceBean but a separate type,
 * so neither can stand in for the other.
 */
package com.ralsazo.bean;

/** Whole response of user/previewresume, index/zhaopinhui. */
public class GetResumeBean {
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
