/*
 * Holds two lists, list and mylist, whose item classes declare the same six String fields but are
 * separate types, so an item from one list cannot be put in the other without copying. Both item
 * classes are Serializable and expose setIssub, the only field that can be changed after filling.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of dynamic/addqiye, dynamic/company, dynamic/delqiye. */
public class SearchCompanyCircleEntity {
    private List<ListBean> list;
    private List<MylistBean> mylist;

    public List<ListBean> getList() {
        return list;
    }

    public List<MylistBean> getMylist() {
        return mylist;
    }

    /**
     * Serializable with only String fields; like MylistBean it declares no serialVersionUID, so
     * the JVM derives one from the class shape.
     */
    public static class ListBean implements Serializable {
        private String cname;
        private String cplogourl;
        private String desc;
        private String dycid;
        private String dycnt;
        private String issub;

        public String getCname() {
            return cname;
        }

        public String getCplogourl() {
            return cplogourl;
        }

        public String getDesc() {
            return desc;
        }

        public String getDycid() {
            return dycid;
        }

        public String getDycnt() {
            return dycnt;
        }

        public String getIssub() {
            return issub;
        }

        /**
         * Lets a caller change issub in place; the item object is the one the list holds, so the
         * change shows wherever that list is read.
         */
        public void setIssub(String issub) {
            this.issub = issub;
        }
    }

    public static class MylistBean implements Serializable {
        private String cname;
        private String cplogourl;
        private String desc;
        private String dycid;
        private String dycnt;
        private String issub;

        public String getCname() {
            return cname;
        }

        public String getCplogourl() {
            return cplogourl;
        }

        public String getDesc() {
            return desc;
        }

        public String getDycid() {
            return dycid;
        }

        public String getDycnt() {
            return dycnt;
        }

        public String getIssub() {
            return issub;
        }

        public void setIssub(String issub) {
            this.issub = issub;
        }
    }
}
