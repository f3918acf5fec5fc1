/*
 * Reads strings from the private "config" preferences file and returns "" when a key is absent.
 */
package com.cylero.news.utils;

import android.content.Context;

public class RxSPTool {
    public static final String SP_NAME = "config";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
