/*
 * One page of fund detail records: list rows plus total. Each row holds preformatted strings for
 * time, detail, amount and type, so no money arithmetic happens here.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/detail. */
public class AssetDetailEntity {
    private List<ListBean> list;
    /**
     * Separate from list, so it can differ from list.size().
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
        private String detail;
        /**
         * Already formatted text, so it must be parsed before any comparing or summing.
         */
        private String money_str;
        private String type_str;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getDetail() {
            return detail;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getType_str() {
            return type_str;
        }
    }
}
