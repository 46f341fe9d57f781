/*
 * Reads the platform status_bar_height dimension in pixels, and returns 0 when the resource is not
 * found (id 0).
 */
package com.ralsazo.utils.statusbar;

import android.content.res.Resources;

/**
 * 状态栏
 */
public class StatuUitul {
    public static int getStatusHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
