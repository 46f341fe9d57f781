package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of job/cpinfo. */
public class CompanyDetailEntity implements Serializable {
    private String address;
    // image URLs (CompanyDetailActivity adds them to a List<String>)
    private List<String> album;
    private List<String> cinfodata;
    private String cname;
    private String description;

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

    public static class AlbumBean implements Serializable {
        private String imgurl;

        public String getImgurl() {
            return imgurl;
        }
    }

    public static class JoblistBean {
        private String jobid;

        public String getJobid() {
            return jobid;
        }
    }
}
