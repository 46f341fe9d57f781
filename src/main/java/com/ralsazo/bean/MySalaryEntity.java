/*
 * Read-only holder for a list of ListBean rows and an int total; no class here has setters or a
 * constructor, so fields stay null or 0 unless filled reflectively.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/wage. */
public class MySalaryEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String cname;
        private String jobname;
        /**
         * realsalary is kept as a String, so any arithmetic on it needs parsing first.
         */
        private String realsalary;
        private String slname;
        private String usid;

        public String getCname() {
            return cname;
        }

        public String getJobname() {
            return jobname;
        }

        public String getRealsalary() {
            return realsalary;
        }

        public String getSlname() {
            return slname;
        }

        public String getUsid() {
            return usid;
        }
    }
}
