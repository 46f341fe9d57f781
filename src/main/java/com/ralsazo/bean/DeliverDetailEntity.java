/*
 * Holds one delivery's detail as read-only fields: job and company strings, an int iscancel, a
 * progress string, and progressArr, a list of steps that each carry a status, its text and a list
 * of title/value pairs. There are no setters or constructors, so each field stays null or 0 until
 * it is written from outside, and the list getters return the held lists themselves.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/detail. */
public class DeliverDetailEntity {
    private String cname;
    private int iscancel;
    private String jobid;
    private String jobname;
    private String kfscname;
    private String progress;
    /**
     * Null unless set, so callers must check it before walking the steps.
     */
    private List<ProgressArrBean> progressArr;

    public String getCname() {
        return cname;
    }

    public int getIscancel() {
        return iscancel;
    }

    public String getJobid() {
        return jobid;
    }

    public String getJobname() {
        return jobname;
    }

    public String getKfscname() {
        return kfscname;
    }

    public String getProgress() {
        return progress;
    }

    public List<ProgressArrBean> getProgressArr() {
        return progressArr;
    }

    public static class ProgressArrBean {
        private List<ContentBean> content;
        private String status;
        private String status_str;

        public List<ContentBean> getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public static class ContentBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
