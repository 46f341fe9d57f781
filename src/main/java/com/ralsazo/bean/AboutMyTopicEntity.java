/*
 * Read-only holder for a poster's avatar URL, name and text content, filled only by parsing.
 */
package com.ralsazo.bean;

/** The info object of dynamic/home, dynamic/home. */
public class AboutMyTopicEntity {
    private String avatarurl;
    private String content;
    private String name;

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
