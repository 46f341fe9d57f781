/*
 * Holds one resume id, a job id and a checked flag, each set and read through plain accessors.
 */
package com.ralsazo.bean;

public class InviteDeliverBean {
//    rdid number 简历ID
//    jobid string jobid
//    checked number 0不选中offer，1选中offer
    private int rdid;
    private String jobid;
    private int checked;
    public int getRdid() {
        return rdid;
    }

    public void setRdid(int rdid) {
        this.rdid = rdid;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    /**
     * Returns 0 until set, so a new bean starts unchecked.
     */
    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
