/*
 * Calendar helpers for leap years, month lengths, the current year, month and day, age in whole
 * years, and date strings built with SimpleDateFormat in the default time zone.
 */
package com.ralsazo.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateMUtils {

    public static boolean judge(int year) {
        boolean result = false;
        // Gregorian rule: 2000 and 2024 are leap years, 1900 is not.
        if (year % 400 == 0) {
            result = true;
        } else if (year % 4 == 0 && year % 100 != 0) {
            result = true;
        }
        return result;
    }

    public static int calculate(int year, int month) {
        boolean isR = judge(year);

        if (isR && month == 2) {
            return 29;
        } else if (!isR && month == 2) {
            return 28;
        }

        // Month is 1-based here; any value other than 2, 4, 6, 9 or 11, including out-of-range
        // ones such as 0 or 13, yields 31.
        if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }

        return 31;

    }


    /**
     * long time (seconds) to string
     *
     * @param timeInMillis
     * @return
     */
    public static String longToString(long timeInMillis) {
        // The argument is taken as seconds and multiplied by 1000 into milliseconds, unlike
        // longToString2, which expects milliseconds.
        String string = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timeInMillis * 1000));
        return string;
    }

    /***
     * long to string
     * @param t
     * @return
     */
    public static String longToString2(long t) {
        String string = new SimpleDateFormat("yyyy-MM-dd").format(new Date(t));
        return string;
    }

    public static String getYMDate() {
        String string = new SimpleDateFormat("yyyy-MM").format(new Date());
        return string;
    }

public static String getAge(int year) {
    // Only calendar years are subtracted, so a birthday later this year is not taken into account;
    // a zero or negative gap becomes 0岁.
    int i = Calendar.getInstance().get(Calendar.YEAR) - year;
    if (i > 0) {
        return i + "岁";
    } else {
        return "0岁";
    }
}

    public static int getYear() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        return year;
    }
    public static int getMonth() {
        int month = Calendar.getInstance().get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to make January 1.
        return  month + 1;
    }
    public static int getDay() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        return day;
    }
}
