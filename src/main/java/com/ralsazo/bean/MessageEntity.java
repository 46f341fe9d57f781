/*
 * Lists message boxes, each with an icon, a title, the last content, an update time string, an mid
 * and an isnew flag held as an int.
 */
package com.ralsazo.bean;

import java.util.List;

/** Whole response of message/box. */
public class MessageEntity {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String icon;
        /**
         * An int, not a boolean, reading 0 when unset; the code gives its values no meaning.
         */
        private int isnew;
        private String lastcontent;
        private String mid;
        private String title;
        private String updatetime_str;

        public String getIcon() {
            return icon;
        }

        public int getIsnew() {
            return isnew;
        }

        public String getLastcontent() {
            return lastcontent;
        }

        public String getMid() {
            return mid;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdatetime_str() {
            return updatetime_str;
        }
    }
}
