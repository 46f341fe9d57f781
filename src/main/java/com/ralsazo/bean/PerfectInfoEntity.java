/*
 * Holds a user's profile payload: a password-check flag, name and ID number, plus two optional
 * nested records, one for company employment and one for school enrollment. Each nested object is
 * null until set, and nothing here stops both or neither from being present, so callers check each
 * one separately. Accessors only store and return fields.
 */
package com.ralsazo.bean;

public class PerfectInfoEntity {
//    checkpwd	int	1:需要验证密码 0:无需验证密码
//    name	string	用户姓名
//    idcard	string	用户身份证号
//    cpemployee	object	员工信息
//    cuid	int	cuid
//    cname	string	公司名称
//    jobname	string	岗位名称
//    entrytime_str	string	入职日期
//    empno	string	员工工号
//    student	object	学生信息
//    stduid	int	stduid
//    ename	string	校园名称
//    mjname	string	专业名称
//    clsname	string	班级名称
//    year	string	学制
//    biyedate	string	毕业时间

    private int checkpwd;

    /**
     * Returns 0 until set, which the field's own note maps to no password check, so a missing
     * value is read the same as an explicit 0.
     */
    public int getCheckpwd() {
        return checkpwd;
    }

    public void setCheckpwd(int checkpwd) {
        this.checkpwd = checkpwd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public CpemployeeBean getCpemployee() {
        return cpemployee;
    }

    public void setCpemployee(CpemployeeBean cpemployee) {
        this.cpemployee = cpemployee;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    private String name;
    /**
     * ID number held as text, which keeps any leading zeros or letters exactly as given.
     */
    private String idcard;
    private CpemployeeBean cpemployee;
    private StudentBean student;

    /**
     * Employment record: company id as an int, and company name, job, entry date and staff number
     * as text; the entry date is not parsed.
     */
    public static class CpemployeeBean {
        /**
         * Reads 0 when unset, the same as a real id of 0.
         */
        private int cuid;

        public int getCuid() {
            return cuid;
        }

        public void setCuid(int cuid) {
            this.cuid = cuid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getJobname() {
            return jobname;
        }

        public void setJobname(String jobname) {
            this.jobname = jobname;
        }

        public String getEntrytime_str() {
            return entrytime_str;
        }

        public void setEntrytime_str(String entrytime_str) {
            this.entrytime_str = entrytime_str;
        }

        public String getEmpno() {
            return empno;
        }

        public void setEmpno(String empno) {
            this.empno = empno;
        }

        private String cname;
        private String jobname;
        private String entrytime_str;
        private String empno;
    }

    /**
     * Enrollment record: student id as an int, and school, major, class, length of study and
     * graduation date as text.
     */
    public static class StudentBean {
        private int stduid;

        public int getStduid() {
            return stduid;
        }

        public void setStduid(int stduid) {
            this.stduid = stduid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public String getMjname() {
            return mjname;
        }

        public void setMjname(String mjname) {
            this.mjname = mjname;
        }

        public String getClsname() {
            return clsname;
        }

        public void setClsname(String clsname) {
            this.clsname = clsname;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public String getBiyedate() {
            return biyedate;
        }

        public void setBiyedate(String biyedate) {
            this.biyedate = biyedate;
        }

        private String ename;
        private String mjname;
        private String clsname;
        /**
         * Length of study as text, not a number, so callers parse it before any arithmetic.
         */
        private String year;
        private String biyedate;
    }


}
