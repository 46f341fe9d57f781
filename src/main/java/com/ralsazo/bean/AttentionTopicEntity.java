/*
 * One page of collected topics: list rows plus total. Unlike the int totals in the sibling list
 * classes, total here is a String. Rows are equal when their dyid matches, and setColid and
 * setDyid are the only mutators.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/mycollect. */
public class AttentionTopicEntity {
    private List<ListBean> list;
    /**
     * A String, so it must be parsed before arithmetic, and it is null if the JSON lacks it.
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
        /**
         * An int here, while CircleWorkEntity keeps agreenum as a String.
         */
        private int agreenum;
        private String avatarurl;
        private String colid;
        private String content;
        private String cplogourl;
        private String dycid;
        private String dyid;
        /**
         * Stays null when the parsed JSON has no imglist.
         */
        private List<String> imglist;
        private int readnum;
        private String replynum;
        private String scname;
        private String status;
        private String uname;

        //同一话题（dyid）即相等，AttentionTopicActivity 按 dyid 找到要更新的行
        @Override
        public boolean equals(Object o) {
            // Lets a bare probe find a row. For example, after probe = new ListBean() and
            // probe.setDyid("42"), list.indexOf(probe) gives the index of the row whose dyid is
            // "42". If the probe's dyid is null, the result is false.
            return o instanceof ListBean && dyid != null && dyid.equals(((ListBean) o).dyid);
        }

        @Override
        public int hashCode() {
            // Agrees with equals: rows with the same dyid get the same hash, and a null dyid
            // hashes to 0.
            return dyid == null ? 0 : dyid.hashCode();
        }

        public String getAddtime_str() {
            return addtime_str;
        }

        public int getAgreenum() {
            return agreenum;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getColid() {
            return colid;
        }

        public void setColid(String colid) {
            this.colid = colid;
        }

        public String getContent() {
            return content;
        }

        public String getCplogourl() {
            return cplogourl;
        }

        public String getDycid() {
            return dycid;
        }

        public String getDyid() {
            return dyid;
        }

        public void setDyid(String dyid) {
            this.dyid = dyid;
        }

        public List<String> getImglist() {
            return imglist;
        }

        public int getReadnum() {
            return readnum;
        }

        public String getReplynum() {
            return replynum;
        }

        public String getScname() {
            return scname;
        }

        public String getStatus() {
            return status;
        }

        public String getUname() {
            return uname;
        }
    }
}
