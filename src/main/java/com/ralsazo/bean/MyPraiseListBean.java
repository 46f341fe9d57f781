/*
 * Holds a list of rows; each gives a name, an avatar url and a time, holds dyid and comid as
 * strings, and carries two nested objects, a CommentBean and a DynamicBean, each with its own
 * content and an int status. All fields are read through getters only and may be null or 0 when
 * unset.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of dynamic/mydianzannew. */
public class MyPraiseListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String addtime_str;
        private String avatarurl;
        private String comid;
        /**
         * comment and dynamic are separate objects and either can be null, so callers check each
         * one before reading it.
         */
        private CommentBean comment;
        private String dyid;
        private DynamicBean dynamic;
        private String name;

        public String getAddtime_str() {
            return addtime_str;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public String getComid() {
            return comid;
        }

        public CommentBean getComment() {
            return comment;
        }

        public String getDyid() {
            return dyid;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public String getName() {
            return name;
        }

        public static class CommentBean {
            private String addtime_str;
            private String content;
            /**
             * floornum and status are ints that read 0 when unset, unlike the string status fields
             * of the other beans.
             */
            private int floornum;
            private String name;
            private int status;

            public String getAddtime_str() {
                return addtime_str;
            }

            public String getContent() {
                return content;
            }

            public int getFloornum() {
                return floornum;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }
        }

        public static class DynamicBean {
            private String content;
            private String imgurl;
            /**
             * An int status kept apart from CommentBean's own, so the two are read independently.
             */
            private int status;

            public String getContent() {
                return content;
            }

            public String getImgurl() {
                return imgurl;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
