/*
 * Holds a money amount as a string plus a list of bank entries, each with a bank name, a bank
 * number and a ubid, all strings exposed through getters only.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/getwithdraw. */
public class GetCashEntity {
    private List<BanklistBean> banklist;
    private String money;

    public List<BanklistBean> getBanklist() {
        return banklist;
    }

    public String getMoney() {
        return money;
    }

    public static class BanklistBean {
        private String bankname;
        private String bankno;
        private String ubid;

        public String getBankname() {
            return bankname;
        }

        public String getBankno() {
            return bankno;
        }

        public String getUbid() {
            return ubid;
        }
    }
}
