/*
 * Same envelope shape as AppealPhoneBean: msgcode, msgstr, dateline and an info object holding one
 * integer, isuser. Fields stay 0 or null until set, and this class checks no values.
 */
package com.ralsazo.bean;

public class AuthenticationPhoneBean {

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
     * Holds only isuser, which reads 0 when absent.
     */
    public static class InfoBean {

        private int isuser;

        public int getIsuser() {
            return isuser;
        }

        public void setIsuser(int isuser) {
            this.isuser = isuser;
        }
    }
}
