/*
 * Hands every caller the same default Gson instance instead of creating a new one each time.
 */
package com.cylero.news.utils;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getCommonGson() {
        return gson;
    }
}
