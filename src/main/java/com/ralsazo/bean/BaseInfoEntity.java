/*
 * A user's base profile as read-only values. Degree, job status and sex each come as a numeric
 * code with a matching _str display text. The birth date is held both as a full date string and as
 * separate year and month strings.
 */
package com.ralsazo.bean;

/** The info object of user/detail. */
public class BaseInfoEntity {
    /**
     * Stored next to birthyear and birthmonth, and nothing here keeps the three in step.
     */
    private String birthdate;
    private String birthmonth;
    private String birthyear;
    /**
     * Numeric code; degree_str holds the text that goes with it.
     */
    private int degree;
    private String degree_str;
    private String height;
    private String idcard;
    private int jobstatus;
    private String jobstatus_str;
    private String name;
    private int sex;
    private String sex_str;
    /**
     * Text for the wanted area, paired with wannacode below.
     */
    private String wannaarea;
    private String wannacode;

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public int getDegree() {
        return degree;
    }

    public String getDegree_str() {
        return degree_str;
    }

    public String getHeight() {
        return height;
    }

    public String getIdcard() {
        return idcard;
    }

    public int getJobstatus() {
        return jobstatus;
    }

    public String getJobstatus_str() {
        return jobstatus_str;
    }

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public String getSex_str() {
        return sex_str;
    }

    public String getWannaarea() {
        return wannaarea;
    }

    public String getWannacode() {
        return wannacode;
    }
}
