// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.wechat.moments;

/** 微信朋友圈平台：NAME 交给 ShareSDK.getPlatform */
public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
