/*
 * Passes a tag and message straight to android.util.Log.d.
 */
package com.ralsazo.utils;

import android.util.Log;

/**
 * 日志
 */
public class AppLog {
    public static void Logd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
