/*
 * Converts density-independent pixels to device pixels.
 */
package com.ralsazo.widget.selectcalendar.utils;

import android.content.Context;

/**
 * 屏幕尺寸换算工具
 */
public class ScreenUtil {

    /**
     * dp转px，四舍五入，例如密度2时 41dp 得 82px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
