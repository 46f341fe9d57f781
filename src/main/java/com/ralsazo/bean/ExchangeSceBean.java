/*
 * Holds a response envelope of msgcode, msgstr, dateline and a nested info object with one
 * integer, soid. Fields stay 0 or null until they are set.
 */
package com.ralsazo.bean;

public class ExchangeSceBean {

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
     * Holds only soid, which reads 0 when absent.
     */
    public static class InfoBean {

        private int soid;

        public int getSoid() {
            return soid;
        }

        public void setSoid(int soid) {
            this.soid = soid;
        }
    }
}
