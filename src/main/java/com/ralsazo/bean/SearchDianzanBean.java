/*
 * Reply holding a return code, message, server time and an info object whose only value is an
 * agree id, laid out the same way as ReportBean.
 */
package com.ralsazo.bean;

public class SearchDianzanBean {
//    msgcode	number	返回码
//    msgstr	string	返回码文字说明
//    info	object	info
//    agreeid	number	agreeid
//    dateline	string
    private int msgcode;
    private String msgstr;
    /**
     * Null until set; check getInfo() before calling getAgreeid().
     */
    private InfoBean info;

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

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    private String dateline;

    public static class InfoBean {
        /**
         * Reads 0 when unset, so a missing id looks like an id of 0.
         */
        private int agreeid;

        public int getAgreeid() {
            return agreeid;
        }

        public void setAgreeid(int agreeid) {
            this.agreeid = agreeid;
        }
    }

}
