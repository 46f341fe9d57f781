/*
 * Holds a flat set of strings for one user's share data: name, avatar url, ewm, share title,
 * content and image, a short url and a full url. Every field is read-only and null when unset, and
 * nothing here links url to shorturl.
 */
package com.ralsazo.bean;

/** The info object of user/regshare. */
public class MyQREntity {
    private String avatarurl;
    private String ewm;
    private String name;
    private String share_content;
    private String share_img;
    private String share_title;
    private String shorturl;
    private String url;

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getEwm() {
        return ewm;
    }

    public String getName() {
        return name;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_img() {
        return share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShorturl() {
        return shorturl;
    }

    public String getUrl() {
        return url;
    }
}
