/*
 * One page of collected jobs: list rows plus total. Each row holds the parsed job and company
 * display data plus select, the only mutable field, which a list screen can toggle to mark rows.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of user/collect. */
public class CollectionEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String colid;
        private String jobid;
        private String cname;
        private String cplogourl;
        private String fee_mystr;
        private String fee_recstr;
        private String jobname;
        /**
         * Tag strings, null when the JSON has none.
         */
        private List<String> label;
        private String salary_str;
        private int signnums;
        private String workplacestr;
        /**
         * Java's default of false applies unless the parsed JSON has a select key; setSelect is
         * the only way to change it.
         */
        private boolean select;

        public String getColid() {
            return colid;
        }

        public String getJobid() {
            return jobid;
        }

        public String getCname() {
            return cname;
        }

        public String getCplogourl() {
            return cplogourl;
        }

        public String getFee_mystr() {
            return fee_mystr;
        }

        public String getFee_recstr() {
            return fee_recstr;
        }

        public String getJobname() {
            return jobname;
        }

        public List<String> getLabel() {
            return label;
        }

        public String getSalary_str() {
            return salary_str;
        }

        public int getSignnums() {
            return signnums;
        }

        public String getWorkplacestr() {
            return workplacestr;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
