/*
 * One page of the user's bank cards: list plus total. Only ListBean implements Serializable, so
 * one card can go through Java serialization while the page wrapper cannot.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of funds/cartlist. */
public class BankCardEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Read-only card record with bank name, card number and ubid.
     */
    public static class ListBean implements Serializable {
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
