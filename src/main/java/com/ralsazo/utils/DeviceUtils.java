/*
 * Converts dp to pixels by multiplying by display density, without rounding, so 10dp at density
 * 1.5 is 15.0.
 */
package com.ralsazo.utils;

import android.content.Context;

/**
 * 设备尺寸换算
 */
public class DeviceUtils {
    public static float dpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
