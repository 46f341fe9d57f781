/*
 * Groups records by month: data is a list of month buckets, each with a month string and its own
 * list of entries holding sce, money and addtime_str as strings.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/orderlist. */
public class ExchangeRecordBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ExchangeRecordBean.DataBean.ListBean> list;
        private String month;

        public List<ExchangeRecordBean.DataBean.ListBean> getList() {
            return list;
        }

        /**
         * The only setter in the file; it stores the given reference, so the caller's list is
         * shared with this bucket.
         */
        public void setList(List<ExchangeRecordBean.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getMonth() {
            return month;
        }

        public static class ListBean {
            private String sce;
            /**
             * A string, so sums or sorting by amount need parsing first.
             */
            private String money;
            private String addtime_str;

            public String getSce() {
                return sce;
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
