/*
 * Sends share content to QQ, QZone, WeChat friends, WeChat Moments and Sina Weibo through
 * ShareSDK, and also opens a one-key share GUI filled with fixed text. Each platform method checks
 * that the target app's package is installed. It then builds a Platform.ShareParams from a
 * ShareInfo, using fallback title, text and image. It attaches a listener that reports success,
 * failure or cancellation with a toast, and calls share. Callers reach a lazily created static
 * instance through getInstance, though the constructor is public.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ralsazo.R;
import com.ralsazo.api.Constant;
import com.ralsazo.bean.ShareInfo;

import java.util.HashMap;

public class ShareUtil {
    private static ShareUtil shareUtil;

    public ShareUtil() {
    }

    private static final String baseUrl = Constant.BASE_URL + "product/detail?proid=";


    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static final ShareUtil getInstance() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    //一键分享
    public void showShare(final Context context) {
        // OnekeyShare drives ShareSDK's platform-picker GUI; the setters below fill the fields
        // that this GUI shares.
        OnekeyShare oks = new OnekeyShare();
        // Adds a custom logo button to the share panel; tapping it shows a toast instead of
        // sharing.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo), "ShareSDK", new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                ShowUtils.showToast(context, "mybyn");
            }
        });
        //自定义回调监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });

        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // The title, links, text, comment and site URL are fixed strings; only the site name is
        // taken from the app_name resource.
        oks.setTitle("ssgGou");
        oks.setTitleUrl("http://sharesdk.cn");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("shareSdk 测试");
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl("http://sharesdk.cn");
// comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("我是测试评论文本");
// site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(context.getString(R.string.app_name));
// siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://sharesdk.cn");

    // 启动分享GUI
        oks.show(context);

        new Platform.ShareParams();
        // Apart from the GUI, the Wechat platform's share is called directly with sp, which gets
        // no fields set in this method.
        Platform.ShareParams sp = new Platform.ShareParams();
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //单独调用一个分享
        Platform qq = ShareSDK.getPlatform( QQ.NAME);

        //在执行平台分享时可以通过setPlatform()方法设置分享的平台，这样调用显示编辑页再选择平台
        //也可以直接调用该同台的share(sp)方法直接分享


        wechat.share(sp);

    }

    public void QQShare(Context context, ShareInfo info) {
        // The check uses the QQ app's package name; if the app is missing, the user gets a toast
        // and nothing is shared.
        if (!Utility.isAvilibleApp(context, "com.tencent.mobileqq")) {
            ShowUtils.showToast(context, "未安装QQ");
            return;
        }

        // When info is null, sp stays empty and share is still called with it.
        Platform.ShareParams sp = new Platform.ShareParams();
        if (info != null) {
            if (StringUtils.isNotEmpty(info.title)) {
                sp.setTitle(info.title);
            } else {
                sp.setTitle("title");
            }

            if (StringUtils.isNotEmpty(info.text)) {
                sp.setText(info.text);
            } else {
                sp.setText("点击查看更多详情");
            }

            sp.setTitleUrl(info.title_url);
            // If either the URL or the bitmap has content, both are passed through as they are;
            // only when neither does is the bundled empty_photo drawable decoded and sent as image
            // data.
            if (StringUtils.isNotEmpty(info.img_url) || StringUtils.isNotBitmapEmpty(info.img)) {
                sp.setImageUrl(info.img_url);
                sp.setImageData(info.img);
            } else {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo));
            }
        }
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // A fresh listener holding this context is attached before each share, so the result
        // toasts use the caller's context.
        qq.setPlatformActionListener(new MyPlatformActionListener(context));
        qq.share(sp);
    }

    /**
     * Same steps as QQShare but targets QZone, and it checks for the same QQ package.
     */
    public void QQZoneShare(Context context, ShareInfo info) {
        if (!Utility.isAvilibleApp(context, "com.tencent.mobileqq")) {
            ShowUtils.showToast(context, "未安装QQ");
            return;
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        if (info != null) {
            if (StringUtils.isNotEmpty(info.title)) {
                sp.setTitle(info.title);
            } else {
                sp.setTitle("title");
            }
            if (StringUtils.isNotEmpty(info.text))
                sp.setText(info.text);
            else {
                sp.setText("点击查看更多详情");
            }
            sp.setTitleUrl(info.title_url);
            if (StringUtils.isNotEmpty(info.img_url) || StringUtils.isNotBitmapEmpty(info.img)) {
                sp.setImageUrl(info.img_url);
                sp.setImageData(info.img);
            } else {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo));
            }
        }
        Platform qq = ShareSDK.getPlatform(QZone.NAME);
        qq.setPlatformActionListener(new MyPlatformActionListener(context));
        qq.share(sp);
    }

    /**
     * Shares as a web page: SHARE_WEBPAGE, with info.title_url as the link, the title falling back
     * to "test" and the text to a default prompt.
     */
    public void WechatShare(Context context, ShareInfo info) {
        if (!Utility.isAvilibleApp(context, "com.tencent.mm")) {
            ShowUtils.showToast(context, "未安装微信");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (info != null) {
            sp.setUrl(info.title_url);
            if (StringUtils.isNotEmpty(info.title)) {
                sp.setTitle(info.title);
            } else {
                sp.setTitle("test");
            }
            if (StringUtils.isNotEmpty(info.text)) {
                sp.setText(info.text);
            } else {
                sp.setText("点击查看更多详情");
            }

            if (StringUtils.isNotEmpty(info.img_url) || StringUtils.isNotBitmapEmpty(info.img)) {
                sp.setImageUrl(info.img_url);
                sp.setImageData(info.img);
            } else {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo));
            }
        }
        Platform qq = ShareSDK.getPlatform(Wechat.NAME);
        qq.setPlatformActionListener(new MyPlatformActionListener(context));
        qq.share(sp);
    }

    /**
     * Same steps as WechatShare but posts to WechatMoments; it checks for the same WeChat package.
     */
    public void WechatSharemoments(Context context, ShareInfo info) {
        if (!Utility.isAvilibleApp(context, "com.tencent.mm")) {
            ShowUtils.showToast(context, "未安装微信");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        if (info != null) {
            if (StringUtils.isNotEmpty(info.title)) {
                sp.setTitle(info.title);
            } else {
                sp.setTitle("test");
            }
            if (StringUtils.isNotEmpty(info.text)) {
                sp.setText(info.text);
            } else {
                sp.setText("点击查看更多详情");
            }
            if (StringUtils.isNotEmpty(info.img_url) || StringUtils.isNotBitmapEmpty(info.img)) {
                sp.setImageUrl(info.img_url);
                sp.setImageData(info.img);
            } else {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo));
            }
            sp.setUrl(info.title_url);
        }
        Platform qq = ShareSDK.getPlatform(WechatMoments.NAME);
        qq.setPlatformActionListener(new MyPlatformActionListener(context));
        qq.share(sp);
    }

    /**
     * Unlike the other methods, this one passes the title and text unchanged, with no fallbacks,
     * so null or empty values reach ShareSDK as they are.
     */
    public void SinaShare(Context context, ShareInfo info) {
        if (!Utility.isAvilibleApp(context, "com.sina.weibo")) {
            ShowUtils.showToast(context, "未安装新浪微博");
            return;
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        if (info != null) {
            sp.setTitle(info.title);
            sp.setText(info.text);
            sp.setTitleUrl(info.title_url);
            if (StringUtils.isNotEmpty(info.img_url) || StringUtils.isNotBitmapEmpty(info.img)) {
                sp.setImageUrl(info.img_url);
                sp.setImageData(info.img);
            } else {
                sp.setImageData(BitmapFactory.decodeResource(context.getResources(), R.drawable.empty_photo));
            }
        }

        Platform pp = ShareSDK.getPlatform(SinaWeibo.NAME);
        // removeAccount(true) is called on the Weibo platform before each share, which no other
        // method here does.
        pp.removeAccount(true);
        pp.setPlatformActionListener(new MyPlatformActionListener(context));
        pp.share(sp);
    }


    /**
     * Non-static inner class holding the caller's Context; each outcome shows a short toast for
     * success, failure or cancellation.
     */
    private class MyPlatformActionListener implements PlatformActionListener {
        private Context context;

        public MyPlatformActionListener(Context context) {
            this.context = context;
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {

            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(Platform platform, int i) {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
        }
    }
}
