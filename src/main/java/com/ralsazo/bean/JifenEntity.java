/*
 * Holds a list of energy entries and a total count; each entry is three read-only strings: a time,
 * a description and energy_str.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/energy. */
public class JifenEntity {
    private List<ListBean> list;
    /**
     * Kept apart from list; nothing here ties it to the list's size.
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String addtime_str;
        private String description;
        private String energy_str;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getDescription() {
            return description;
        }

        public String getEnergy_str() {
            return energy_str;
        }
    }
}
