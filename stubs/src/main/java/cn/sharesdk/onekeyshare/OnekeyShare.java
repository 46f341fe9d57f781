// Stand-in for ShareSDK (cn.sharesdk), a share service not rebuilt here: only what this app calls. share() answers onError (no share client here).
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 一键分享：show() 弹出平台列表（外加 setCustomerLogo 的自定义项），选中平台即用收集的内容调用其 share()，
 * 结果经 setCallback 的监听返回（这里总是 onError）；取消对话框回调 onCancel（platform 为 null）。
 */
public class OnekeyShare {
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME, SinaWeibo.NAME};
    private final Map<String, Object> values = new HashMap<>();
    private String customerLabel;
    private View.OnClickListener customerListener;
    private PlatformActionListener callback;

    /**
     * The logo bitmap is ignored and only the label becomes a list entry, unlike ShareSDK's
     * OnekeyShare, which shows the logo as the custom item's icon.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        customerLabel = label;
        customerListener = listener;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** 这里没有 SSO 客户端，无需关闭 */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        values.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        values.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        values.put("text", text);
    }

    public void setUrl(String url) {
        values.put("url", url);
    }

    public void setComment(String comment) {
        values.put("comment", comment);
    }

    public void setSite(String site) {
        values.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        values.put("siteUrl", siteUrl);
    }

    public void show(Context context) {
        final int n = PLATFORMS.length;
        String[] items = new String[customerLabel != null ? n + 1 : n];
        System.arraycopy(PLATFORMS, 0, items, 0, n);
        if (customerLabel != null) items[n] = customerLabel;
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (which == n) {
                    if (customerListener != null) customerListener.onClick(dialog[0].getListView());
                    return;
                }
                // Only title, titleUrl, text and url reach the ShareParams; comment, site and
                // siteUrl are stored but dropped, whereas ShareSDK's OnekeyShare passes them on to
                // the platform.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle((String) values.get("title"));
                sp.setTitleUrl((String) values.get("titleUrl"));
                sp.setText((String) values.get("text"));
                sp.setUrl((String) values.get("url"));
                Platform platform = ShareSDK.getPlatform(PLATFORMS[which]);
                platform.setPlatformActionListener(callback);
                platform.share(sp);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (callback != null) callback.onCancel(null, 9); // 9 为分享动作，同 Platform
            }
        }).create();
        dialog[0].show();
    }
}
