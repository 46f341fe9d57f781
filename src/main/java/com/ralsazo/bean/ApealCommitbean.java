/*
 * Holds a response envelope of msgcode, msgstr, dateline and a nested info object with one
 * integer, uaid. All fields keep their defaults, 0 or null, until they are set, and nothing here
 * checks msgcode.
 */
package com.ralsazo.bean;

public class ApealCommitbean {

    private int msgcode;
    private String msgstr;
    private InfoBean info;
    private String dateline;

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

    /**
     * Holds only uaid, which reads 0 when absent.
     */
    public static class InfoBean {

        private int uaid;

        public int getUaid() {
            return uaid;
        }

        public void setUaid(int uaid) {
            this.uaid = uaid;
        }
    }
}
