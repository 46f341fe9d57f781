/*
 * Describes one job posting as flat fields: identifiers, the job name, and place, experience,
 * degree and salary each as a code string plus a display string. It also holds fees, a sign-in
 * count, company logo data and a list of labels. Every accessor only stores or returns its field,
 * so nothing is validated, converted or derived here. The code and display strings for one
 * attribute are not kept in step by this class.
 */
package com.ralsazo.bean;

import java.util.List;

public class JoblistBean {
//    cid	string	公司编号
//    jobid	string	岗位编号
//    jobname  	string	岗位名称
//    workplace  	string	工作地点拼音标识
//    workplacestr  	string	工作地点中文
//    experience  	string	工作经验拼音标识
//    experience_str  	string	工作经验中文
//    degree  	string	学历要求拼音标识
//    degree_str  	string	学历要求中文
//    salary  	string	薪资范围拼音标识
//    salarymore_str  	string	薪资范围中文
//    salary_str  	string	原始的薪资数字
//    fee_recstr  	string	内推奖金
//    fee_mystr  	string	推荐奖金
//    signnums  	number	签到人数
//    cplogo  	string	公司名称简写
//    cplogourl	string	公司logourl
//    jfid	String	jfid

    private String cid;
    private String jobid;
    private String jobname;
    private String workplace;
    private String workplacestr;
    private String experience;
    private String experience_str;
    private String degree;
    private String degree_str;
    /**
     * Salary appears in three forms: this code, salarymore_str and salary_str; setting one leaves
     * the other two unchanged.
     */
    private String salary;
    private String salarymore_str;
    private String salary_str;
    /**
     * Fee amounts are kept as text, so any arithmetic needs the caller to parse them first.
     */
    private String fee_recstr;
    private String fee_mystr;
    /**
     * Together with isjizhao, one of only two int fields here; both read 0 when never set, which
     * cannot be told apart from a real zero.
     */
    private int signnums;
    private String cplogo;
    private String cplogourl;
    private String jfid;
    /**
     * List of tag strings; null until set, so callers must check it before iterating.
     */
    private List<String> label;

    /**
     * Flag kept as an int; this class stores only its raw value and attaches no meaning to it.
     */
    private int isjizhao;
    /**
     * These four fields have no paired display or code variant; each is a single value as set.
     */
    private String basesalary;
    private String worktime;
    private String cname;

    public int getIsjizhao() {
        return isjizhao;
    }

    public void setIsjizhao(int isjizhao) {
        this.isjizhao = isjizhao;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getJobid() {
        return jobid;
    }

    public void setJobid(String jobid) {
        this.jobid = jobid;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }

    public String getWorkplacestr() {
        return workplacestr;
    }

    public void setWorkplacestr(String workplacestr) {
        this.workplacestr = workplacestr;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getBasesalary() {
        return basesalary;
    }

    public void setBasesalary(String basesalary) {
        this.basesalary = basesalary;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getCplogo() {
        return cplogo;
    }

    public void setCplogo(String cplogo) {
        this.cplogo = cplogo;
    }

    public String getExperience_str() {
        return experience_str;
    }

    public void setExperience_str(String experience_str) {
        this.experience_str = experience_str;
    }

    public String getDegree_str() {
        return degree_str;
    }

    public void setDegree_str(String degree_str) {
        this.degree_str = degree_str;
    }

    public String getSalarymore_str() {
        return salarymore_str;
    }

    public void setSalarymore_str(String salarymore_str) {
        this.salarymore_str = salarymore_str;
    }

    public String getSalary_str() {
        return salary_str;
    }

    public void setSalary_str(String salary_str) {
        this.salary_str = salary_str;
    }

    public String getFee_mystr() {
        return fee_mystr;
    }

    public void setFee_mystr(String fee_mystr) {
        this.fee_mystr = fee_mystr;
    }

    public String getFee_recstr() {
        return fee_recstr;
    }

    public void setFee_recstr(String fee_recstr) {
        this.fee_recstr = fee_recstr;
    }

    public int getSignnums() {
        return signnums;
    }

    public void setSignnums(int signnums) {
        this.signnums = signnums;
    }

    public String getCplogourl() {
        return cplogourl;
    }

    public void setCplogourl(String cplogourl) {
        this.cplogourl = cplogourl;
    }

    public String getJfid() {
        return jfid;
    }

    public void setJfid(String jfid) {
        this.jfid = jfid;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public List<String> getLabel() {
        return label;
    }

    /**
     * Keeps the caller's list reference; later changes to that list are seen here too.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }
}
