/*
 * Carries a list of work experience entries, each an InfoBean that is Serializable and, unlike
 * most beans here, has setters, so entries can be edited and handed on as Serializable objects.
 * Dates appear both as separate year and month strings and as combined start and end time strings,
 * and nothing in the class keeps these forms in step.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** Whole response of user/expinfo. */
public class ExperienceListEntity {
    /**
     * The outer class is not Serializable, so only single InfoBean entries, not this wrapper, can
     * go through Java serialization.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    /**
     * With no serialVersionUID the stream ID is computed from the class shape, so adding or
     * removing fields stops earlier serialized copies from being read back.
     */
    public static class InfoBean implements Serializable {
        private String addtime;
        private String cname;
        private String date_str;
        private String description;
        /**
         * Start and end are held twice, as year/month parts and as full time strings; each setter
         * updates only its own field, so editing one form leaves the other unchanged.
         */
        private String endmonth;
        private String endtime;
        private String endyear;
        private String expid;
        private String jobname;
        private String startmonth;
        private String starttime;
        private String startyear;
        private String uid;

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getDate_str() {
            return date_str;
        }

        public void setDate_str(String date_str) {
            this.date_str = date_str;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getEndmonth() {
            return endmonth;
        }

        public void setEndmonth(String endmonth) {
            this.endmonth = endmonth;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getEndyear() {
            return endyear;
        }

        public void setEndyear(String endyear) {
            this.endyear = endyear;
        }

        public String getExpid() {
            return expid;
        }

        public void setExpid(String expid) {
            this.expid = expid;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getStartmonth() {
            return startmonth;
        }

        public void setStartmonth(String startmonth) {
            this.startmonth = startmonth;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getStartyear() {
            return startyear;
        }

        public void setStartyear(String startyear) {
            this.startyear = startyear;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
