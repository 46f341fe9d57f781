/*
 * Holds account fields, including a token, as Strings and ints; it is Serializable, and since
 * every field is a String or an int, writing it needs no other class to be Serializable.
 */
package com.ralsazo.bean;

import java.io.Serializable;

/** The info object of login/register, login/loginpost. */
public class User implements Serializable {
    /**
     * checked, checkidcard, cuid, jobid and stduid have getters only; the remaining fields also
     * have setters, so they can be changed after the object is filled.
     */
    private int checked;
    private int checkidcard;
    private String cuid;
    /**
     * A String here, while PcenterEntity holds idcard_status as an int.
     */
    private String idcard_status;
    private int jobid;
    private String mobile;
    private String name;
    private int paypwdset;
    private int pwdset;
    private String siteid;
    private String stduid;
    /**
     * token is an ordinary field, so Java serialization writes it with the rest; with no
     * serialVersionUID declared, changing the set of fields changes the computed one.
     */
    private String token;
    private String uid;
    private String username;

    public int getChecked() {
        return checked;
    }

    public int getCheckidcard() {
        return checkidcard;
    }

    public String getCuid() {
        return cuid;
    }

    public String getIdcard_status() {
        return idcard_status;
    }

    public void setIdcard_status(String idcard_status) {
        this.idcard_status = idcard_status;
    }

    public int getJobid() {
        return jobid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPaypwdset() {
        return paypwdset;
    }

    public void setPaypwdset(int paypwdset) {
        this.paypwdset = paypwdset;
    }

    public int getPwdset() {
        return pwdset;
    }

    public void setPwdset(int pwdset) {
        this.pwdset = pwdset;
    }

    public String getSiteid() {
        return siteid;
    }

    public void setSiteid(String siteid) {
        this.siteid = siteid;
    }

    public String getStduid() {
        return stduid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
