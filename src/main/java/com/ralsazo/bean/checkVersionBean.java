package com.ralsazo.bean;

public class checkVersionBean {
    private String version;
    private String upgrade;
    private String download_url;
    private String remark;

    public checkVersionBean(String version, String upgrade, String download_url, String remark) {
        this.version = version;
        this.upgrade = upgrade;
        this.download_url = download_url;
        this.remark = remark;
    }

    public String getVersion() {
        return version;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getRemark() {
        return remark;
    }
}
