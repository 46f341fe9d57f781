/*
 * Shows a short Toast with the caller's Context, unlike ToastUtils, which uses the application and
 * cancels the previous toast.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 以给定的Context显示Toast
 */
public class ShowUtils {
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
