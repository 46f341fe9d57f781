/*
 * Groups fund records by month. Each DataBean carries a month label, income and pay as text, and
 * its own ListBean entries. setList is the only mutator, so a caller can replace one month's
 * entries after parsing.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/lists. */
public class AssetEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String income;
        /**
         * Fully qualified, but it names the nested ListBean below and not another class's
         * ListBean.
         */
        private List<AssetEntity.DataBean.ListBean> list;
        private String month;
        private String pay;

        public String getIncome() {
            return income;
        }

        public List<AssetEntity.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Stores the reference it is given, so the list passed in is the one getList then returns.
         */
        public void setList(List<AssetEntity.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getMonth() {
            return month;
        }

        public String getPay() {
            return pay;
        }

        public static class ListBean {
            private String description;
            private String money;
            private String addtime_str;

            public String getDescription() {
                return description;
            }

            public String getMoney() {
                return money;
            }

            public String getAddtime_str() {
                return addtime_str;
            }
        }
    }
}
