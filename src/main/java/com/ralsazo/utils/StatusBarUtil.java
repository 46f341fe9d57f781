/*
 * On API 23 and above, makes the status bar transparent, lets the layout draw under it and
 * switches to dark icons; older versions are left unchanged.
 */
package com.ralsazo.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏：透明并使用深色图标（浅色背景页面）
 */
public class StatusBarUtil {
    public static void darkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 23) {
            // Translucent status must be cleared and system bar backgrounds enabled, or
            // setStatusBarColor has no effect.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
