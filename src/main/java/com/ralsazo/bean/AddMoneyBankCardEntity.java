/*
 * Wraps one InfoBean that describes a saved bank card: bank, card number, area and branch, with
 * each code paired with a _str display text, plus branchData, a list of branch id and name pairs.
 * Every member is a getter, so the object only carries what was parsed.
 */
package com.ralsazo.bean;

import java.util.List;

/** Whole response of deliver/getcard. */
public class AddMoneyBankCardEntity {
    /**
     * Null when the response has no info object, and getInfo returns it without a guard.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String areacode;
        private String areacode_str;
        private String bankid;
        private String bankname;
        private String bankno;
        /**
         * Each entry pairs a branchid with a branchname, using the same id form as the single
         * branchid field below.
         */
        private List<BranchDataBean> branchData;
        private String branchid;
        /**
         * Display text for branchid, in the same way that areacode_str goes with areacode.
         */
        private String branchid_str;

        public String getAreacode() {
            return areacode;
        }

        public String getAreacode_str() {
            return areacode_str;
        }

        public String getBankid() {
            return bankid;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankno() {
            return bankno;
        }

        public List<BranchDataBean> getBranchData() {
            return branchData;
        }

        public String getBranchid() {
            return branchid;
        }

        public String getBranchid_str() {
            return branchid_str;
        }

        public static class BranchDataBean {
            private String branchid;
            private String branchname;

            public String getBranchid() {
                return branchid;
            }

            public String getBranchname() {
                return branchname;
            }
        }
    }
}
