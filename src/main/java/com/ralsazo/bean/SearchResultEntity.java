/*
 * Holds a city list, a joblist and an int total; CityBean pairs an int code with a name.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of index/sou. */
public class SearchResultEntity {
    private List<CityBean> city;
    private List<JoblistBean> joblist;
    private int total;

    public List<CityBean> getCity() {
        return city;
    }

    public List<JoblistBean> getJoblist() {
        return joblist;
    }

    public int getTotal() {
        return total;
    }

    public static class CityBean {
        /**
         * code is an int, so a missing value reads as 0 rather than null.
         */
        private int code;
        private String name;

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
