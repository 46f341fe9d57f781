/*
 * Returns the current year from a Calendar in the device's default time zone and locale.
 */
package com.ralsazo.utils;

import java.util.Calendar;

/**
 * 日历工具
 */
public class CalendarUtils {

    /**
     * 当前年份
     */
    public static int getCurentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
