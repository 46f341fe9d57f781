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

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
