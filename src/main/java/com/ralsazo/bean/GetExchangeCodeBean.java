/*
 * Plain holder for a reply's return code, its message text and the server time, set and read
 * through accessors with no checks or conversion.
 */
package com.ralsazo.bean;

public class GetExchangeCodeBean {
//    msgcode int 返回码
//    msgstr string 返回码文字说明
//    dateline string 网站服务器时间
    private int msgcode;
    private String msgstr;
    /**
     * Stored as text; nothing here parses it as a time.
     */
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

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }
}
