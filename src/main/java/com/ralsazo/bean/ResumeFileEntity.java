/*
 * Wraps a list of InfoBean items, each a file string plus an imgurl that is the only field used
 * for equality and hashing.
 */
package com.ralsazo.bean;

import java.util.List;

/** Whole response of user/attaresume. */
public class ResumeFileEntity {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String file;
        private String imgurl;

        public String getFile() {
            return file;
        }

        public String getImgurl() {
            return imgurl;
        }

        /**
         * hashCode follows imgurl, so change it only while the bean is outside any hash-based set
         * or map key, or lookups will miss it.
         */
        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        /** 按图片地址比较：附件页用它去重、找加号占位（"-1"）和删掉预览里删除的图 */
        @Override
        public boolean equals(Object o) {
            return o instanceof InfoBean && imgurl != null && imgurl.equals(((InfoBean) o).imgurl);
        }

        @Override
        public int hashCode() {
            return imgurl == null ? 0 : imgurl.hashCode();
        }
    }
}
