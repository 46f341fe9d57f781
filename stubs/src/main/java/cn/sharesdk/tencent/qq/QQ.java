// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.tencent.qq;

/** QQ平台：NAME 交给 ShareSDK.getPlatform */
public class QQ {
    public static final String NAME = "QQ";
}
