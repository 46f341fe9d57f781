/*
 * Converts dp to whole pixels with rounding: 10dp at density 1.5 gives (int)(15 + 0.5) = 15, and
 * 3dp gives (int)(4.5 + 0.5) = 5.
 */
package com.ralsazo.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class ScreenUtil {
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
