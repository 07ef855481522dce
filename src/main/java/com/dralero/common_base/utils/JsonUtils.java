/*
 * Shares one Gson instance and catches parse errors, so callers only need a null check.
 */
package com.dralero.common_base.utils;

import com.google.gson.Gson;

public class JsonUtils {
    private static final Gson gson = new Gson();

    /**
     * Parses the JSON text into clazz; null when the text is empty or can't be parsed.
     */
    public static <T> T parseByGson(String json, Class<T> clazz) {
        try {
            return gson.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
