/*
 * Gathers one job's data in flat fields plus five nested types: album images, fee rows, name/value
 * job data pairs, a job list, and TagsBean. Only AlbumBean and JoblistBean are Serializable, so
 * just those pieces can go through Java serialization; the outer class cannot. Ids mix types: cid
 * is a string while colid and rdid are ints, so matching them against other beans needs
 * conversion.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of job/detail. */
public class JobDetailEntity {
    private List<AlbumBean> album;
    private String basesalary;
    private String cid;
    /**
     * A bare list of strings, not name/value pairs like jobdata.
     */
    private List<String> cinfodata;
    private String cname;
    private int colid;
    private String cpaddress;
    private String cpdesc;
    private String cplogourl;
    private String description;
    /**
     * Each fee row carries its own status and time strings, independent of the job's rcdstatus.
     */
    private List<FeedataBean> feedata;
    private List<JobdataBean> jobdata;
    private List<JoblistBean> joblist;
    private String jobname;
    /**
     * An int code stored beside rcdstatus_str; the two are filled separately, so they can
     * disagree.
     */
    private int rcdstatus;
    private String rcdstatus_str;
    /**
     * An int here but a String in MessageListEntity and DeliverRecordEntity, so comparing them
     * needs String.valueOf or parsing.
     */
    private int rdid;
    private String reecendtime_str;
    private String salary_str;
    private String salarydate;
    private String salarydetail;
    /**
     * Fields ending in _str are only stored and returned; no formatting happens in this class.
     */
    private String salarymore_str;
    private String share_img;
    /**
     * share_img, share_title and share_url are three independent strings, and any of them may be
     * null when unset.
     */
    private String share_title;
    private String share_url;
    private int signnums;
    private String workplacestr;

    public List<AlbumBean> getAlbum() {
        return album;
    }

    public String getBasesalary() {
        return basesalary;
    }

    public String getCid() {
        return cid;
    }

    public List<String> getCinfodata() {
        return cinfodata;
    }

    public String getCname() {
        return cname;
    }

    public int getColid() {
        return colid;
    }

    public String getCpaddress() {
        return cpaddress;
    }

    public String getCpdesc() {
        return cpdesc;
    }

    public String getCplogourl() {
        return cplogourl;
    }

    public String getDescription() {
        return description;
    }

    public List<FeedataBean> getFeedata() {
        return feedata;
    }

    public List<JobdataBean> getJobdata() {
        return jobdata;
    }

    public List<JoblistBean> getJoblist() {
        return joblist;
    }

    public String getJobname() {
        return jobname;
    }

    public int getRcdstatus() {
        return rcdstatus;
    }

    public String getRcdstatus_str() {
        return rcdstatus_str;
    }

    public int getRdid() {
        return rdid;
    }

    public String getReecendtime_str() {
        return reecendtime_str;
    }

    public String getSalary_str() {
        return salary_str;
    }

    public String getSalarydate() {
        return salarydate;
    }

    public String getSalarydetail() {
        return salarydetail;
    }

    public String getSalarymore_str() {
        return salarymore_str;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public int getSignnums() {
        return signnums;
    }

    public String getWorkplacestr() {
        return workplacestr;
    }

    /**
     * Serializable with no serialVersionUID, so its stream ID is computed from the class shape and
     * changing its fields stops earlier serialized copies from being read back.
     */
    public static class AlbumBean implements Serializable {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    public static class FeedataBean {
        private String fee_mystr;
        private String fee_recstr;
        private String status;
        private String status_str;
        private String time_str;

        public String getFee_mystr() {
            return fee_mystr;
        }

        public String getFee_recstr() {
            return fee_recstr;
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
    }

    /**
     * Held in a list, so nothing prevents two pairs with the same name.
     */
    public static class JobdataBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * A different type from HomeEntity.InfoBean.JoblistBean despite the shared name; it lacks the
     * company, logo, place and isjizhao fields and implements Serializable.
     */
    public static class JoblistBean implements Serializable {
        private String fee_mystr;
        private String fee_recstr;
        private String jobid;
        private String jobname;
        private List<String> label;
        private String salary_str;
        private int signnums;

        public String getFee_mystr() {
            return fee_mystr;
        }

        public String getFee_recstr() {
            return fee_recstr;
        }

        public String getJobid() {
            return jobid;
        }

        public String getJobname() {
            return jobname;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getSalary_str() {
            return salary_str;
        }

        public int getSignnums() {
            return signnums;
        }
    }

    public static class TagsBean {
        private String tagname;

        public String getTagname() {
            return tagname;
        }
    }
}
