/*
 * Static date helpers for the calendar: the current year and 1-based month, the weekday, the month
 * length and the lunar day name. It also compares and looks up SaveData days by year, month and
 * day only.
 */
package com.ralsazo.widget.selectcalendar.utils;

import android.icu.util.ChineseCalendar;

import com.ralsazo.widget.selectcalendar.model.SaveData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历用的日期计算
 */
public class CalendarUtils {
    private static final String[] CHINA_TEN = {"初", "十", "廿", "三"};
    private static final String[] CHINA_NUM = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};

    public static int getCurentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurentMonth() {
        // Calendar.MONTH is zero-based, so one is added.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 星期几：周一为1 … 周日为7
     */
    public static int getWeek(SaveData data) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-M-d", Locale.CHINA).parse(data.getYear() + "-" + data.getMonth() + "-" + data.getDay()));
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7. Subtracting one gives Monday 1, and
        // Sunday's resulting 0 becomes 7.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }

    /**
     * 某月的天数
     */
    public static int getDayByMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // Cleared so that leftover time fields from now do not affect the result. Day 1 keeps the
        // date inside the month, e.g. month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 农历日，如 初一、十五、廿三
     */
    public static String getChinsesDay(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        ChineseCalendar chinese = new ChineseCalendar(calendar.getTime());
        int lunar = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        // Days 10, 20 and 30 are named outright.
        if (lunar == 10) return "初十";
        if (lunar == 20) return "二十";
        if (lunar == 30) return "三十";
        // The tens digit picks the prefix and the units digit picks the numeral: 23 gives 廿 + 三,
        // and 5 gives 初 + 五.
        return CHINA_TEN[lunar / 10] + CHINA_NUM[lunar % 10];
    }

    /**
     * first 不晚于 second 时为true
     */
    public static boolean specificSize(SaveData first, SaveData second) {
        return first.compareTo(second) <= 0;
    }

    public static boolean checkEqual(SaveData first, SaveData second) {
        return first.getYear() == second.getYear() && first.getMonth() == second.getMonth() && first.getDay() == second.getDay();
    }

    /**
     * 日期在列表中的位置，没有时为-1
     */
    public static int timeCheck(List<SaveData> list, SaveData data) {
        for (int i = 0; i < list.size(); i++) {
            // Returns the first match and ignores status and model.
            if (checkEqual(list.get(i), data)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 日期是否在from与to之间（含两端）
     */
    public static boolean checkStatus(int year, int month, int day, SaveData from, SaveData to) {
        SaveData data = new SaveData(year, month, day);
        // Inclusive at both ends. If from is after to, no day matches.
        return specificSize(from, data) && specificSize(data, to);
    }
}
