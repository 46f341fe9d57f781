/*
 * Two global mutable statics: an int starting at 0 and an Activity starting null.
 */
package com.ralsazo.utils;

import android.app.Activity;

public class SwitchUtil {
    public static int HOME_STATUS = 0;

    public static Activity MAIN = null;
}
