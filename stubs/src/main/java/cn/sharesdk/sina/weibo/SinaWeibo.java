// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.sina.weibo;

/** 新浪微博平台：NAME 交给 ShareSDK.getPlatform */
public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
