/*
 * Small string and UI helpers. They cover blank checks with defaults, two-decimal rounding and
 * UTF-8 URL encoding. They also read a field from the first stored user record and build a loading
 * dialog that the user cannot dismiss.
 */
package com.cylero.news.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cylero.news.app.Myappliaction;
import com.example.iDengBao.PlaceOrder.R;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;

public class StrUtils {
    //null或空白
    public static boolean isString(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Whitespace-only text also counts as missing; ("  ", "0") returns "0".
     */
    public static String setString(String s, String def) {
        return isString(s) ? def : s;
    }

    //保留两位小数
    public static String Format(String number) {
        // Half-up rounding: "2.345" gives "2.35" and "3" gives "3.00". Non-numeric text throws
        // NumberFormatException.
        return new BigDecimal(number).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    //登录用户信息中的字段,没有为空
    public static String getUserDataXX(String key, Context context) {
        JSONArray user = Myappliaction.getUser_date();
        // Only the first object in the array is read, and a missing key gives "" from optString.
        return user.length() == 0 ? "" : user.optJSONObject(0).optString(key);
    }

    public static String textToUrlCode_one(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always present in Java, so this fallback does not run in practice.
            return s;
        }
    }

    //加载中对话框
    public static Dialog doingDialog(Context context, String text) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_doing, null);
        ((TextView) v.findViewById(R.id.tv_doing)).setText(text);
        Dialog dialog = new Dialog(context, R.style.exit_dialog);
        // Back presses cannot close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.setContentView(v);
        return dialog;
    }
}
