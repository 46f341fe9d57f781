/*
 * Converts an org.json object to an instance of the given class by serializing it to text and
 * parsing that with one shared Gson.
 */
package com.ralsazo.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * JSON转实体
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static Object fromJsonToJava(JSONObject json, Class<?> clazz) {
        return gson.fromJson(json.toString(), clazz);
    }
}
