/*
 * Holds one page of the user's own or liked posts: ListBean rows plus total, and each row may
 * carry a CommentBean. In a row and in its comment, only the like count and like id have setters,
 * so these are the only values a caller can change after parsing.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/mydianzan, dynamic/mydynamic. */
public class AboutMyTopicDetailEntity {
    private List<ListBean> list;
    /**
     * Kept apart from list, so it need not equal list.size().
     */
    private int total;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * Like count as text, while agreeid beside it is an int. setAgreenum and setAgreeid are
         * independent, so changing one does not touch the other.
         */
        private String agreenum;
        private String addtime_str;
        private int agreeid;
        private String avatarurl;
        /**
         * Null when the parsed JSON has no comment object, so check it before reading the nested
         * fields.
         */
        private CommentBean comment;
        private String content;
        private String cplogourl;
        private String dycid;
        private String dyid;
        /**
         * A String here, while CircleWorkEntity's row holds a field of the same name as an int.
         */
        private String hidstatus;
        /**
         * Stays null if the parsed JSON has no imglist, so callers check before iterating.
         */
        private List<String> imglist;
        private int readnum;
        /**
         * Reply count is text, unlike readnum, which is an int.
         */
        private String replynum;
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

        public CommentBean getComment() {
            return comment;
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

        public String getHidstatus() {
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

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        /**
         * The comment attached to a row. Like the row, its like count and like id can be changed
         * through setters, and its other fields, such as comid and reportnum, can only be read.
         */
        public static class CommentBean {
            private String addtime_str;
            private int agreeid;
            private String agreenum;
            private String avatarurl;
            private int comid;
            private String content;
            private String dyid;
            private int reportnum;
            private String uname;

            public String getAddtime_str() {
                return addtime_str;
            }

            public int getAgreeid() {
                return agreeid;
            }

            public void setAgreeid(int agreeid) {
                this.agreeid = agreeid;
            }

            public String getAgreenum() {
                return agreenum;
            }

            public void setAgreenum(String agreenum) {
                this.agreenum = agreenum;
            }

            public String getAvatarurl() {
                return avatarurl;
            }

            public int getComid() {
                return comid;
            }

            public String getContent() {
                return content;
            }

            public String getDyid() {
                return dyid;
            }

            public int getReportnum() {
                return reportnum;
            }

            public String getUname() {
                return uname;
            }
        }
    }
}
