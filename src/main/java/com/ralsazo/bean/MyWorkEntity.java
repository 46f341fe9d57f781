/*
 * Wraps a list of ListBean rows with a name and a total; each row nests one BankcardBean, giving a
 * three-level tree that callers walk top-down through getters only. Unlike the int totals in
 * sibling entities, total here is a String.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/mywork. */
public class MyWorkEntity {
    private List<ListBean> list;
    private String name;
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * A nested object rather than flat fields, so callers reach bankno_m, branchname and ubid
         * through getBankcard(), which returns null when the field was never set.
         */
        private BankcardBean bankcard;
        private String rdid;
        private String workplacestr;
        private String cid;
        private String cname;
        /**
         * entrytime_str, leavetime_str and status_str are kept as received strings; no parsing or
         * comparison happens here.
         */
        private String entrytime_str;
        private String jobname;
        private String leavetime_str;
        private String status_str;

        public BankcardBean getBankcard() {
            return bankcard;
        }

        public String getRdid() {
            return rdid;
        }

        public String getWorkplacestr() {
            return workplacestr;
        }

        public String getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public String getEntrytime_str() {
            return entrytime_str;
        }

        public String getJobname() {
            return jobname;
        }

        public String getLeavetime_str() {
            return leavetime_str;
        }

        public String getStatus_str() {
            return status_str;
        }

        public static class BankcardBean {
            private String bankno_m;
            private String branchname;
            private String ubid;

            public String getBankno_m() {
                return bankno_m;
            }

            public String getBranchname() {
                return branchname;
            }

            public String getUbid() {
                return ubid;
            }
        }
    }
}
