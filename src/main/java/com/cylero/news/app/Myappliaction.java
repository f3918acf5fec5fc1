/*
 * Application subclass that stores the application context in a static field at process start and
 * sets up the toast library, so static helpers can reach a context.
 */
package com.cylero.news.app;

import android.app.Application;
import android.content.Context;

import com.cylero.news.utils.RxSPTool;
import com.hjq.toast.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

public class Myappliaction extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate runs, the static context is null for getContext and getUser_date.
        context = getApplicationContext();
        ToastUtils.init(this);
    }

    public static Context getContext() {
        return context;
    }

    //登录用户信息,未登录为空
    public static JSONArray getUser_date() {
        try {
            return new JSONArray(RxSPTool.getString(context, "user_date"));
        } catch (JSONException e) {
            // Stored text that is not a valid JSON array gives an empty array instead of an
            // exception.
            return new JSONArray();
        }
    }
}
