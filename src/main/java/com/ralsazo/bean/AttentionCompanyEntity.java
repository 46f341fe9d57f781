/*
 * One page of followed company circles: list rows plus total. Rows are equal when their dycid
 * matches, so indexOf or contains finds a row from any ListBean that carries the same dycid. The
 * setters for subcnt, dycid and id then let the matched row be changed in place.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/myqiye. */
public class AttentionCompanyEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * Count kept as text; setSubcnt changes only this field and leaves dycnt as it was.
         */
        private String subcnt;
        private String cname;
        private String cplogourl;
        private String dycid;
        private String dycnt;
        private String id;

        //同一企业圈（dycid）即相等，AttentionCompanyActivity 按 dycid 找到要更新的行
        @Override
        public boolean equals(Object o) {
            // A probe whose dycid is null never matches, so for example list.indexOf(probe)
            // returns -1. The instanceof check also makes null or another class compare false.
            return o instanceof ListBean && dycid != null && dycid.equals(((ListBean) o).dycid);
        }

        @Override
        public int hashCode() {
            // Gives 0 for a null dycid and the string hash otherwise, so rows that are equal by
            // dycid share a hash bucket.
            return dycid == null ? 0 : dycid.hashCode();
        }

        public String getSubcnt() {
            return subcnt;
        }

        public void setSubcnt(String subcnt) {
            this.subcnt = subcnt;
        }

        public String getCname() {
            return cname;
        }

        public String getCplogourl() {
            return cplogourl;
        }

        public String getDycid() {
            return dycid;
        }

        public void setDycid(String dycid) {
            this.dycid = dycid;
        }

        public String getDycnt() {
            return dycnt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
