/*
 * One page of circle posts: list rows plus total. Each row's post data is read-only except
 * agreenum and agreeid, which have setters so a like can be shown in the row after parsing.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/index. */
public class CircleWorkEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        private String agreenum;
        private String addtime_str;
        /**
         * An int, while agreenum is text. Each has its own setter, and changing one leaves the
         * other as it was.
         */
        private int agreeid;
        private String avatarurl;
        private String content;
        private String cplogourl;
        private String dycid;
        private String dyid;
        /**
         * An int here, while AboutMyTopicDetailEntity's row holds the same field as a String.
         */
        private int hidstatus;
        /**
         * Null when the parsed JSON has no imglist, so check it before iterating.
         */
        private List<String> imglist;
        private int readnum;
        /**
         * Reply count as text, unlike readnum, which is an int.
         */
        private String replynum;
        private String scname;
        private String uname;

        public String getAgreenum() {
            return agreenum;
        }

        public void setAgreenum(String agreenum) {
            this.agreenum = agreenum;
        }

        public String getAddtime_str() {
            return addtime_str;
        }

        public int getAgreeid() {
            return agreeid;
        }

        public void setAgreeid(int agreeid) {
            this.agreeid = agreeid;
        }

        public String getAvatarurl() {
            return avatarurl;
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

        public int getHidstatus() {
            return hidstatus;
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

        public String getUname() {
            return uname;
        }
    }
}
