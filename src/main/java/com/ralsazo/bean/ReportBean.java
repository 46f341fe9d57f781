/*
 * Reply holding a return code, message, server time and an info object whose only value is a
 * report id.
 */
package com.ralsazo.bean;

public class ReportBean {
//    info	object	info
//    repid	number	repid
//    msgcode	number	返回码
//    msgstr	string	返回码文字说明
//    dateline	string
    private int msgcode;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsgstr() {
        return msgstr;
    }

    public void setMsgstr(String msgstr) {
        this.msgstr = msgstr;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    private String msgstr;
    /**
     * Null until set, so getInfo().getRepid() needs a null check first.
     */
    private InfoBean info;
    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    private String dateline;

    public static class InfoBean {
        /**
         * Reads 0 if never set, which cannot be told apart from an id of 0.
         */
        private int repid;

        public int getRepid() {
            return repid;
        }

        public void setRepid(int repid) {
            this.repid = repid;
        }
    }

}
