/*
 * Holds nine String fields with setters for all, but getters only for siteid and sitename.
 */
package com.ralsazo.bean;

public class SiteBean {
    private String siteid;
    private String sitename;
    private String area;
    private String config;
    private String orderno;
    private String pid;
    private String status;
    private String updatetime;
    private String url;

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getSitename() {
        return sitename;
    }

    public void setSitename(String sitename) {
        this.sitename = sitename;
    }

    /**
     * From here down the fields are write-only within this class: area, config, orderno, pid,
     * status, updatetime and url can be set, but no method here reads them.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
