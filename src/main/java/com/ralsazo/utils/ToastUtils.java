/*
 * Shows short toasts through the application context and keeps the last one in a static field, so
 * a new message cancels the previous one instead of queuing behind it.
 */
package com.ralsazo.utils;

import android.widget.Toast;

import com.ralsazo.MyApplication;

/**
 * 全局Toast，后一条替换前一条
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(String msg) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(int resId) {
        // Resolves the string resource with the application context before showing it.
        showToast(MyApplication.getInstance().getString(resId));
    }
}
