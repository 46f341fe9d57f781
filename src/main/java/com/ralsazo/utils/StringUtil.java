/*
 * Static checks and joins over TextViews, EditTexts, Strings and boxed Integers. The text
 * isNotEmpty overloads return true only when every argument is non-null and holds something
 * besides whitespace. A null argument returns false at once, and a call with no arguments returns
 * true. The toString overloads join the trimmed text of the non-null arguments with no separator.
 * isNumeric builds on the String overload, so blank input counts as not numeric.
 */
package com.ralsazo.utils;

import android.widget.EditText;
import android.widget.TextView;

/**
 * String工具类
 */
public class StringUtil {
    /**
     * TextView是否为空值
     *
     * @param params
     * @return
     */
    public static boolean isNotEmpty(TextView... params) {
        // Starts true so an empty argument list passes; the loop stops at the first blank entry,
        // so flag then holds false.
        boolean flag = true;
        for (TextView tview : params) {
            if (tview == null) {
                return false;
            } else {
                // Trimming first means whitespace counts as empty: for texts "a" and " ", flag
                // goes true then false, and the method returns false.
                flag = tview.getText().toString().trim().length() == 0 ? false : true;
            }
            if (!flag) {
                break;
            }
        }
        return flag;
    }

    /**
     * EditText是否为空值
     *
     * @param params
     * @return
     */
    public static boolean isNotEmpty(EditText... params) {
        boolean flag = true;
        for (EditText tview : params) {
            if (tview == null) {
                return false;
            } else {
                flag = tview.getText().toString().trim().length() == 0 ? false : true;
            }
            if (!flag) {
                break;
            }
        }
        return flag;
    }

    /**
     * string是否为空值
     *
     * @param params
     * @return
     */
    public static boolean isNotEmpty(String... params) {
        boolean flag = true;
        for (String tview : params) {
            if (tview == null) {
                return false;
            } else {
                // toString() on a String returns the String itself; trimming makes whitespace-only
                // values fail.
                flag = tview.toString().trim().length() == 0 ? false : true;
            }
            if (!flag) {
                break;
            }
        }
        return flag;
    }

    public static boolean isNotEmpty(Integer... params) {
        // Returns false for a null array or any null entry. A call with no values returns true,
        // like the other overloads.
        if (params == null) {
            return false;
        }
        for (Integer param : params) {
            if (param == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotEmpty(StringBuffer str) {
        // Delegates to the String overload, so a buffer of only spaces is empty; a null buffer
        // throws from toString() here instead of returning false.
        return isNotEmpty(str.toString());
    }

    public static String toString(TextView... params) {
        StringBuffer sb = new StringBuffer();
        for (TextView tview : params) {
            if (tview == null) {
                continue;
            }
            // Nulls are skipped rather than appended as "null": views showing " a " and "b" plus a
            // null view give "ab".
            sb.append(tview.getText().toString().trim());
        }
        return sb.toString();
    }

    /**
     * 将EditText的流转成String
     *
     * @param params 视图array
     * @return 字符串
     */
    public static String toString(EditText... params) {
        StringBuffer sb = new StringBuffer();
        for (EditText tview : params) {
            if (tview == null) {
                continue;
            }
            sb.append(tview.getText().toString().trim());
        }
        return sb.toString();
    }

    public static String toString(String... params) {
        StringBuffer sb = new StringBuffer();
        for (String tview : params) {
            if (tview == null) {
                continue;
            }
            sb.append(tview.toString().trim());
        }
        return sb.toString();
    }

    /**
     * 判断字符串是否全为数字
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        try {
            // Uses the trimming String overload, so null, "" and "   " return false before the
            // digit scan.
            if (!isNotEmpty(str)) {
                return false;
            }
            int i = str.length();
            while (--i >= 0) {
                // Character.isDigit accepts any Unicode decimal digit, not only 0-9; a sign or a
                // decimal point fails, so "-1" and "1.5" return false.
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

}
