/*
 * Whole-response wrapper whose info holds only a uid; getInfo returns null when the response has
 * no info.
 */
package com.ralsazo.bean;

/** Whole response of login/checkexist. */
public class CheckCountBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
