package com.zalnorex.picedit.utils;

import com.google.gson.Gson;

/**
 * JSON to bean with one shared Gson.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static <T> T json2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }
}
