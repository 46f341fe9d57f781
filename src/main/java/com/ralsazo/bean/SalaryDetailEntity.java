/*
 * Pairs a realsalary string with a list of name/value rows, each a pair of strings.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of deliver/wagedetail. */
public class SalaryDetailEntity {
    private List<ListBean> list;
    private String realsalary;

    public List<ListBean> getList() {
        return list;
    }

    public String getRealsalary() {
        return realsalary;
    }

    public static class ListBean {
        private String name;
        /**
         * value is a String, so numeric use needs parsing by the caller.
         */
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
