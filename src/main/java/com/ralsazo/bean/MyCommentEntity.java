/*
 * Holds a list of comment rows and a total. Each row has its own content, uid, avatarurl and
 * status, plus a nested CommentBean carrying a second content with its author and time and a set
 * of p-prefixed fields: pcomid, pcontent, puid, puname, pstatus, paddtime_str and pfloornum.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/mycomment, dynamic/commentmy. */
public class MyCommentEntity {
    private List<ListBean> list;
    /**
     * A String here, unlike the int totals in the other list beans, so arithmetic on it needs
     * parsing.
     */
    private String total;

    public List<ListBean> getList() {
        return list;
    }

    public String getTotal() {
        return total;
    }

    public static class ListBean {
        /**
         * An int that reads 0 when unset; the code gives its values no meaning.
         */
        private int agreeid;
        private String avatarurl;
        /**
         * Null when unset, so reading any nested comment field needs a null check on getComment()
         * first.
         */
        private CommentBean comment;
        private String content;
        private String dyid;
        private String status;
        private String uid;

        public int getAgreeid() {
            return agreeid;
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

        public String getDyid() {
            return dyid;
        }

        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public static class CommentBean {
            private String addtime_str;
            private String avatarurl;
            private String comid;
            private String content;
            /**
             * A list of strings that may be null rather than empty when unset.
             */
            private List<String> imglist;
            private String paddtime_str;
            /**
             * pcomid and pfloornum are ints while comid is a String, so comparing comid with
             * pcomid needs conversion.
             */
            private int pcomid;
            private String pcontent;
            private int pfloornum;
            private String pstatus;
            private String puid;
            private String puname;
            private String uname;

            public String getAddtime_str() {
                return addtime_str;
            }

            public String getAvatarurl() {
                return avatarurl;
            }

            public String getComid() {
                return comid;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImglist() {
                return imglist;
            }

            public String getPaddtime_str() {
                return paddtime_str;
            }

            public int getPcomid() {
                return pcomid;
            }

            public String getPcontent() {
                return pcontent;
            }

            public int getPfloornum() {
                return pfloornum;
            }

            public String getPstatus() {
                return pstatus;
            }

            public String getPuid() {
                return puid;
            }

            public String getPuname() {
                return puname;
            }

            public String getUname() {
                return uname;
            }
        }
    }
}
