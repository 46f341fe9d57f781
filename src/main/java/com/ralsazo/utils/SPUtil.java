/*
 * Wraps one private SharedPreferences file, opened once through the application context, with
 * type-dispatched put/get, typed getters, key removal and a full clear. put writes with apply,
 * while clear and remove write with commit.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsazo.MyApplication;

/**
 * SharedPreferences的工具类
 *
 */
public class SPUtil {
    public static final String SP_NAME = "Phoenix";
    /**
     * Initialized when the class loads, so MyApplication.getContext() must already return a
     * context before any SPUtil member is first touched.
     */
    private static SharedPreferences spf = MyApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);

    private SPUtil() {

    }

    /**
     * 保存数据
     *
     * @param key   键
     * @param value 值
     */
    public static void put(String key, Object value) {
        // The value's runtime type picks the editor method; a Double, a null or any other type
        // matches no branch, so apply then writes nothing.
        SharedPreferences.Editor editor = spf.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without blocking.
        editor.apply();
    }


    /**
     * The runtime type of defaultValue picks the getter, so get("n", 0L) reads a long; if "n" was
     * stored by put("n", 5) as an Integer, SharedPreferences throws ClassCastException. A null or
     * unsupported default returns null.
     */
    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return spf.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Long) {
            return spf.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return spf.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return spf.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return spf.getFloat(key, (Float) defaultValue);
        }

        return null;
    }


    public static void clearSpf() {
        // commit writes synchronously and returns only once the change is on disk.
        spf.edit().clear().commit();
    }

    public static void remove(String key) {
        spf.edit().remove(key).commit();
    }

    public static String getString(String key, String defaultValue) {
        return spf.getString(key, defaultValue);
    }


    public static int getInt(String key, int defaultValue) {
        return spf.getInt(key, defaultValue);
    }


    public static long getLong(String key, long defaultValue) {
        return spf.getLong(key, defaultValue);
    }


    public static float getFloat(String key, float defaultValue) {
        return spf.getFloat(key, defaultValue);
    }


    public static boolean getBoolean(String key, boolean defaultValue) {
        return spf.getBoolean(key, defaultValue);
    }

}
