/*
 * Holds a list of ListBean items and an int total; each item carries display strings, an image
 * list and counters. Only agreeid and agreenum have setters, so they are the fields a caller can
 * change on an item already in the list.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/sou. */
public class SearchTopicEntity {
    private List<ListBean> list;
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * agreenum is a String here but an int at the top of TopicDetailEntity, so moving a value
         * between them needs conversion.
         */
        private String agreenum;
        private String addtime_str;
        private int agreeid;
        private String avatarurl;
        private String content;
        private String dyid;
        /**
         * Plain strings, with no width or height as TopicDetailEntity.ImgArrBean has.
         */
        private List<String> imglist;
        private int replynum;
        private String scname;
        private String uid;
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

        public String getDyid() {
            return dyid;
        }

        public List<String> getImglist() {
            return imglist;
        }

        public int getReplynum() {
            return replynum;
        }

        public String getScname() {
            return scname;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }
    }
}
