/*
 * Shows a toast through ToastUtils, with no Context needed at the call site.
 */
package com.cylero.news.utils;

import com.hjq.toast.ToastUtils;

public class UIUtils {
    public static void showToast(String text) {
        ToastUtils.show(text);
    }
}
