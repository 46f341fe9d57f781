/*
 * Company detail: name, address, description, info lines, album image URLs and the company's open
 * jobs. Every getter is read-only, and joblist entries reuse JobDetailEntity.JoblistBean's fields
 * through an empty subclass.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of job/cpinfo. */
public class CompanyDetailEntity implements Serializable {
    private String address;
    // image URLs (CompanyDetailActivity adds them to a List<String>)
    private List<String> album;
    /**
     * Plain strings with no labels, and null when the JSON lacks them.
     */
    private List<String> cinfodata;
    private String cname;
    private String description;
    private List<JoblistBean> joblist;

    public String getAddress() {
        return address;
    }

    public List<String> getAlbum() {
        return album;
    }

    public List<String> getCinfodata() {
        return cinfodata;
    }

    public String getCname() {
        return cname;
    }

    public String getDescription() {
        return description;
    }

    public List<JoblistBean> getJoblist() {
        return joblist;
    }

    /**
     * Holds one image URL; it is Serializable like the enclosing class.
     */
    public static class AlbumBean implements Serializable {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    // 公司的在招职位，列表项与职位详情的相关职位相同
    public static class JoblistBean extends JobDetailEntity.JoblistBean {
    }
}
