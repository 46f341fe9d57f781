/*
 * Holds one post's fields, its imglist and a list of replies, where each reply may carry a nested
 * CommentBean and a list of ImgArrBean images. Several names repeat between levels with different
 * types: agreenum and hidstatus are ints at the top but Strings in ListBean, so values cannot be
 * copied across without conversion. Only ListBean has setters, for agreeid, agreenum and comid,
 * letting a caller update one reply in place.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/comment. */
public class TopicDetailEntity {
    private String addtime_str;
    private int agreeid;
    private int agreenum;
    private String avatarurl;
    private int colid;
    private String content;
    private String cplogourl;
    private String dycid;
    private int hidstatus;
    /**
     * Top-level images are bare strings; reply images use ImgArrBean with width and height.
     */
    private List<String> imglist;
    /**
     * The getter returns the stored reference, so replies changed through their setters are
     * changed in this object's list too.
     */
    private List<ListBean> list;
    private int repid;
    private int replynum;
    private String scname;
    /**
     * An int, so a missing total reads as 0; nothing checks that it equals the size of list.
     */
    private int total;
    private String uid;
    private String uname;

    public String getAddtime_str() {
        return addtime_str;
    }

    public int getAgreeid() {
        return agreeid;
    }

    public int getAgreenum() {
        return agreenum;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public int getColid() {
        return colid;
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

    public int getHidstatus() {
        return hidstatus;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getRepid() {
        return repid;
    }

    public int getReplynum() {
        return replynum;
    }

    public String getScname() {
        return scname;
    }

    public int getTotal() {
        return total;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    /**
     * Used here only as the element type of ListBean.imgArr; width and height are ints, so missing
     * values read as 0.
     */
    public static class ImgArrBean {
        private int height;
        private String imgurl;
        private int width;

        public int getHeight() {
            return height;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class ListBean {
        private String addtime_str;
        private int agreeid;
        private String agreenum;
        private String avatarurl;
        private String comid;
        /**
         * A single nested object per reply, not a list; getComment() returns null when it was
         * never set.
         */
        private CommentBean comment;
        private String content;
        private String dyid;
        /**
         * floornum is an int here and in CommentBean, so both read 0 when unset.
         */
        private int floornum;
        private String hidstatus;
        private List<ImgArrBean> imgArr;
        private int repid;
        private String uid;
        private String uname;

        public String getAddtime_str() {
            return addtime_str;
        }

        public int getAgreeid() {
            return agreeid;
        }

        /**
         * The setters for agreeid, agreenum and comid change only this object; nothing here sends
         * the change anywhere.
         */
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

        public String getComid() {
            return comid;
        }

        public void setComid(String comid) {
            this.comid = comid;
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

        public int getFloornum() {
            return floornum;
        }

        public String getHidstatus() {
            return hidstatus;
        }

        public List<ImgArrBean> getImgArr() {
            return imgArr;
        }

        public int getRepid() {
            return repid;
        }

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        /**
         * Its fields are all Strings except floornum, and it has no setters, so it is read-only
         * once filled.
         */
        public static class CommentBean {
            private String addtime_str;
            private String content;
            private int floornum;
            private String imageurl;
            private String status;
            private String uname;

            public String getAddtime_str() {
                return addtime_str;
            }

            public String getContent() {
                return content;
            }

            public int getFloornum() {
                return floornum;
            }

            public String getImageurl() {
                return imageurl;
            }

            public String getStatus() {
                return status;
            }

            public String getUname() {
                return uname;
            }
        }
    }
}
