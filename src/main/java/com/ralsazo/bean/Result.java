/*
 * Generic reply wrapper that pairs a return code and message with a typed info payload and an
 * extra text field.
 */
package com.ralsazo.bean;

import java.io.Serializable;

/**
 * Serializing an instance also needs the info value's type to be serializable, or it throws
 * NotSerializableException.
 */
public class Result<T>  implements Serializable {

    private int  msgcode;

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

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    private String  msgstr;

    private String jsonStr;

    public T  getInfo() {
        return   info;
    }
    public void setInfo(T info) {
        this.info = info;
    }

    private T  info;


}
