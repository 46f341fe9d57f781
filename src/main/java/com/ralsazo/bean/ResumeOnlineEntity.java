/*
 * Read-only holder for one resume: scalar profile strings plus two lists, education and
 * experience. Dates appear both as whole strings and split into year and month parts, and none of
 * these classes derives one form from the other, so each must be filled on its own. Only
 * EducationBean is Serializable; the outer class and ExperienceBean are not.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of user/resume. */
public class ResumeOnlineEntity {
    private String avatarurl;
    private String birthdate;
    private String birthmonth;
    private String birthyear;
    private String degree_str;
    private List<EducationBean> education;
    private List<ExperienceBean> experience;
    /**
     * height and idcard are Strings, so they keep whatever text they hold, including leading zeros
     * or letters, with no numeric parsing.
     */
    private String height;
    private String idcard;
    private String jobstatus_str;
    private String name;
    private String sex_str;
    private String wannaarea;

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthmonth() {
        return birthmonth;
    }

    public String getBirthyear() {
        return birthyear;
    }

    public String getDegree_str() {
        return degree_str;
    }

    /**
     * Both list getters return the stored references, so null means the list was never set and
     * edits through them change this object.
     */
    public List<EducationBean> getEducation() {
        return education;
    }

    public List<ExperienceBean> getExperience() {
        return experience;
    }

    public String getHeight() {
        return height;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getJobstatus_str() {
        return jobstatus_str;
    }

    public String getName() {
        return name;
    }

    public String getSex_str() {
        return sex_str;
    }

    public String getWannaarea() {
        return wannaarea;
    }

    /**
     * Serializable with only String fields, so an item can be written whole by Java serialization;
     * it declares no serialVersionUID, so the JVM computes one from the class shape.
     */
    public static class EducationBean implements Serializable {
        private String date_str;
        private String degree_str;
        private String endtime;
        private String major_str;
        private String school_str;
        private String starttime;

        public String getDate_str() {
            return date_str;
        }

        public String getDegree_str() {
            return degree_str;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getMajor_str() {
            return major_str;
        }

        public String getSchool_str() {
            return school_str;
        }

        public String getStarttime() {
            return starttime;
        }
    }

    /**
     * Not Serializable, so writing an instance with ObjectOutputStream throws
     * NotSerializableException.
     */
    public static class ExperienceBean {
        private String addtime;
        private String cname;
        private String date_str;
        private String description;
        /**
         * Besides starttime and endtime, the dates also come split into endyear/endmonth and
         * startyear/startmonth strings, plus a date_str; all are stored as given.
         */
        private String endmonth;
        private String endtime;
        private String endyear;
        private String expid;
        private String jobname;
        private String startmonth;
        private String starttime;
        private String startyear;
        private String uid;

        public String getAddtime() {
            return addtime;
        }

        public String getCname() {
            return cname;
        }

        public String getDate_str() {
            return date_str;
        }

        public String getDescription() {
            return description;
        }

        public String getEndmonth() {
            return endmonth;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getEndyear() {
            return endyear;
        }

        public String getExpid() {
            return expid;
        }

        public String getJobname() {
            return jobname;
        }

        public String getStartmonth() {
            return startmonth;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStartyear() {
            return startyear;
        }

        public String getUid() {
            return uid;
        }
    }
}
