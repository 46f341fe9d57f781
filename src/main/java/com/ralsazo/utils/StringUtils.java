/*
 * Mixed static helpers: string and number checks, showing and hiding an Activity's soft keyboard,
 * a color span builder, a regex substring extractor, and typed getters and setters over the
 * application's default SharedPreferences. Each preference helper opens the default preferences of
 * MyApplication.getInstance() on every call and swallows any exception. A failed write is
 * therefore silent, and a failed read returns the caller's default, or 0 for ints. isNotEmpty here
 * does not trim, so "  " counts as not empty, unlike StringUtil.
 */
package com.ralsazo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;

import com.ralsazo.MyApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String工具类
 */
public class StringUtils {
    /**
     * @函数名称 : isNotEmpty()
     * @函数描述 : 判断字符串是否不为空值
     * @param str
     * @return
     */
    public static boolean isNotEmpty(String str) {
        if (str == null || "".equals(str)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @函数名称 : isNotBitmapEmpty()
     * @函数描述 : 判断图片是否不为空值
     * @param bitmap
     * @return
     */
    public static boolean isNotBitmapEmpty(Bitmap bitmap) {
        if (bitmap == null || "".equals(bitmap)) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 隐藏键盘
     *
     * @param context
     */
    public static void hideSystemKeyBoard(Activity context) {
        InputMethodManager input = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token to pass, so the hide call is skipped.
        if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
            input.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     *
     * @param context
     */
    public static void showSystemKeyBoard(Activity context) {
        InputMethodManager input = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already showing, this
        // call can hide it rather than show it.
        input.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 判断字符串是否为小数
     */
    public static boolean isDecimal(String str) {
        try {
            if (!isNotEmpty(str)) {
                return false;
            }
            // indexOf finds only the first dot and gives -1 when there is none, so a plain digit
            // string such as "123" also returns true.
            int num = str.indexOf(".");
            // Rejects a dot at either end: ".5" and "5." both return false.
            if (num == 0 || num == str.length() - 1) {
                return false;
            }
            int i = str.length();
            while (--i >= 0) {
                // Only the first dot's position is exempt, so "1.2.3" fails at its second dot, and
                // "-1.5" fails at the sign.
                if (!Character.isDigit(str.charAt(i)) && !(i == num)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 改变textView字体颜色的方法，返回一个SpannableStringBuilder
     *
     * @param start   更改字体开始位置
     * @param end     更改字体结束位置
     * @param color   更改后的颜色
     * @param str     所要更改字体颜色的文字内容
     * @param context 上下文
     */
    public static SpannableStringBuilder ChangeTextColor(int start, int end, int color, String str, Context context) {
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        // color is a color resource id resolved through the context, not an ARGB value. start is
        // inclusive and end exclusive, so 0 and 2 on "Hello" color "He". With
        // SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either edge does not take the color.
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * PUT 常用参数
     *
     * @param k
     * @param v
     */
    public static void setPrefsInt(String k, int v) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit();
            editor.putInt(k, v);
            // commit writes synchronously; any exception is dropped, so a failed save leaves no
            // trace.
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * GET 常用参数
     *
     * @param k
     * @return
     */
    public static int getPrefsInt(String k) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
            // A missing key reads as 0, and so does any exception, so a stored 0 cannot be told
            // apart from no value.
            int i = preferences.getInt(k, 0);
            return i;
        } catch (Exception e) {
        }
        return 0;
    }

    public static void setPrefsBoolean(String k, Boolean v) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit();
            editor.putBoolean(k, v);
            editor.commit();
        } catch (Exception e) {
        }
    }

    public static boolean getPrefsBoolean(String k, boolean v) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
            boolean f = preferences.getBoolean(k, v);
            return f;
        } catch (Exception e) {
        }
        return v;
    }

    /**
     * PUT 常用参数
     *
     * @param k
     * @param v
     */
    public static void setPrefsString(String k, String v) {
        try {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()).edit();
            editor.putString(k, v);
            editor.commit();
        } catch (Exception e) {
        }
    }

    /**
     * GET 常用参数
     *
     * @param k
     * @return
     */
    public static String getPrefsString(String k, String default_value) {
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
            String i = preferences.getString(k, default_value);
            return i;
        } catch (Exception e) {
        }
        return default_value;
    }

    /**
     * Same digit scan as StringUtil.isNumeric but without trimming: "   " passes isNotEmpty here
     * and then fails on its first space.
     */
    public static boolean isNumeric(String str) {
        try {
            if (!isNotEmpty(str)) {
                return false;
            }
            int i = str.length();
            while (--i >= 0) {
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static int strToInt(String s) {
        int ii = 0;
        // Only plain digit strings are parsed; anything else gives 0. A digit string beyond the
        // int range also gives 0.
        if (isNotEmpty(s)
                && isNumeric(s)) {
            try {
                ii = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                ii = 0;
            }
        }
        return ii;
    }

    /**
     * 验证手机号
     *
     * @param telphone
     * @return
     */
    public static boolean isPhone(String telphone) {
        if (!isNotEmpty(telphone)) {
            // Shows a toast for each failure, so this method both checks and reports. An empty
            // number gives the first message; a non-empty one rejected by Utility.isPhone gives
            // the second.
            ToastUtils.showToast("请输入手机号");
            return false;
        } else if (!Utility.isPhone(telphone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        } else {
            return true;
        }
    }

    /**
     * 根据自定义正则获取子字符串
     *
     * @param srcStr
     * @param startStr
     * @param endStr
     * @return
     */
    public static String getSubUtilSimple(String srcStr,
                                          String startStr, String endStr) {
        String result = "";
        try {
            // startStr and endStr are used as regex text, not quoted, so characters such as "(" or
            // "[" must be escaped by the caller. The lazy group takes the shortest span between
            // them: "a<b>c<d>" with "<" and ">" gives "b".
            String regexString = startStr + "(.*?)" + endStr;
            Pattern pattern = Pattern.compile(regexString);
            Matcher matcher = pattern.matcher(srcStr);
            // Only the first match is kept. (.*?) does not cross line breaks, and no match or an
            // invalid pattern leaves result as "".
            while (matcher.find()) {
                result = matcher.group(1);
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
