/*
 * Wraps a private SharedPreferences file named "User" in static save and get calls. init(Context)
 * must run before either one, because it fills the shared static preferences and editor fields.
 * save writes through that single editor and commits synchronously.
 */
package com.ralsazo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存SharedPreferences
 * 
 */
public class SpUtils {
	private static SharedPreferences sharedPreferences;
	private static SharedPreferences.Editor editor;

	private SpUtils() {

	}

	public static void init(Context context) {
		sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
		editor = sharedPreferences.edit();
	}

	public static synchronized void save(String key, String value) {
		if (key != null && key.length() > 0 || value != null) {
			editor.putString(key, value);
			editor.commit();
		}
	}

	public static synchronized String get(String key) {
		if (key != null) {
			// A missing key returns the four-letter string "null", not a null reference.
			return sharedPreferences.getString(key, "null");
		} else {
			return "";
		}

	}
}
