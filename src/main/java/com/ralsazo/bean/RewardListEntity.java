/*
 * Holds a list of ListBean rows and a total; each row has four display strings and nothing here
 * parses them.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of funds/rewardlist. */
public class RewardListEntity {
    private List<ListBean> list;
    /**
     * total is a String here, unlike the int total in MyRecListEntity or SearchTopicEntity.
     */
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {
        private String addtime_str;
        private String content;
        private String money_str;
        private String type_str;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getContent() {
            return content;
        }

        public String getMoney_str() {
            return money_str;
        }

        public String getType_str() {
            return type_str;
        }
    }
}
