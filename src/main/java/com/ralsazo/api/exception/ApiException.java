/*
 * Unchecked exception carrying a server msgcode and msgstr, thrown by the response converter for
 * any code of zero or below and inspected by MyObservable.
 */
package com.ralsazo.api.exception;

/**
 * Description:
 * 可以根据项目中自己所需要的字段创建
 */
public class ApiException extends RuntimeException {

    /**
     * MyObservable opens a screen for ERROR_PAST, SET_PASSWORD and SCE_AUTH.
     */
    public static final int RESULT_SUCCESS = 1; // 请求成功
    public static final int ERROR_PARAMS = -401;
    public static final int ERROR_PAST = -402; // 登录过期，请重新登录
    public static final int SET_PASSWORD = -405; // 没有设置支付密码
    public static final int SCE_AUTH = -505;

    private String msgstr;
    private int msgcode;

    public ApiException() {
    }

    /**
     * msgstr is not passed to RuntimeException, so getMessage() stays null; read getMsgstr()
     * instead.
     */
    public ApiException(String msgstr, int code) {
        this.msgstr = msgstr;
        this.msgcode = code;
    }

    public String getMsgstr() {
        return msgstr;
    }

    public void setMsgstr(String message) {
        this.msgstr = message;
    }

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int code) {
        this.msgcode = code;
    }


}
