/*
 * Rejects a null or non-http(s) download URL by throwing an exception. Otherwise it hands the URL
 * to the caller's context, which must implement VersionUpdateImpl or the cast fails with
 * ClassCastException.
 */
package com.ralsazo.utils;

import android.content.Context;

import com.ralsazo.callback.VersionUpdateImpl;

/**
 * 版本升级：检查下载地址后交给页面绑定下载服务
 */
public class VersionUpdate {

    public static void checkVersion(Context context, String url) throws Exception {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            throw new Exception("下载地址无效");
        }
        ((VersionUpdateImpl) context).bindService(url);
    }
}
