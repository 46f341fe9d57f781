/*
 * Holds one page of delivery records: list carries the rows and total a separate count, and
 * nothing here ties total to the list's size. Each row is a flat set of string fields exposed only
 * through getters, so a row is read as it was filled and cannot be changed through this class.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/list. */
public class DeliverRecordEntity {
    private List<ListBean> list;
    /**
     * An int, so unlike the String fields it reads 0 rather than null when never set.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * rdid and status are kept as strings, so any numeric comparison needs the caller to parse
     * them.
     */
    public static class ListBean {
        private String cname;
        private String degree_str;
        private String experience_str;
        private String jobname;
        private String rdid;
        private String salary_str;
        private String status;
        private String status_str;
        private String time_str;
        private String workplacestr;

        public String getCname() {
            return cname;
        }

        public String getDegree_str() {
            return degree_str;
        }

        public String getExperience_str() {
            return experience_str;
        }

        public String getJobname() {
            return jobname;
        }

        public String getRdid() {
            return rdid;
        }

        public String getSalary_str() {
            return salary_str;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getTime_str() {
            return time_str;
        }

        public String getWorkplacestr() {
            return workplacestr;
        }
    }
}
