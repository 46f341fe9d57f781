/*
 * Read-only holder for avatar and name strings, a banner list and int status fields; only the
 * nested BannerBean is Serializable, the outer class is not.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** The info object of user/home. */
public class PcenterEntity {
    private String avatarurl;
    private List<BannerBean> banner;
    /**
     * idcard_status is an int here, beside the separate text in idcard_statusstr; User stores its
     * own idcard_status as a String.
     */
    private int idcard_status;
    private String idcard_statusstr;
    private String name;
    private int unreadmsg;

    public String getAvatarurl() {
        return avatarurl;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public int getIdcard_status() {
        return idcard_status;
    }

    public String getIdcard_statusstr() {
        return idcard_statusstr;
    }

    public String getName() {
        return name;
    }

    public int getUnreadmsg() {
        return unreadmsg;
    }

    public static class BannerBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
