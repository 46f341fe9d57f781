// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.wechat.friends;

/** 微信好友平台：NAME 交给 ShareSDK.getPlatform */
public class Wechat {
    public static final String NAME = "Wechat";
}
