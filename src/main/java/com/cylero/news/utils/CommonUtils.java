/*
 * Static helpers that read two note settings from the stored user data through the application's
 * static context, build a price label with an optional sales type, and join a cart line's size
 * parts.
 */
package com.cylero.news.utils;

import android.content.Context;

import com.cylero.news.app.Myappliaction;
import com.cylero.news.model.bean.ShopBean;

public class CommonUtils {
    //备注提示
    public static String getLSMemoBeizhu() {
        return StrUtils.getUserDataXX("MEMO_BEIZHU", Myappliaction.getContext());
    }

    //备注最大长度
    public static String getLSMemoBeizhuLengthSize() {
        return StrUtils.getUserDataXX("MEMO_BEIZHU_LENGTH", Myappliaction.getContext());
    }

    public static String getCommonPriceStr(Context context, double price, String typeSales) {
        // The price is turned into text with Double's string form, for example 12.5 becomes
        // "12.5", before StrUtils.Format.
        String str = "¥" + StrUtils.Format(price + "");
        // The sales type is added in parentheses only when StrUtils.isString returns false for it.
        return StrUtils.isString(typeSales) ? str : str + "(" + typeSales + ")";
    }

    //长*宽*厚,只拼有值的
    public static String getShoppingChicunPinjieString(ShopBean bean) {
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{bean.getProduct_mj(), bean.getProduct_width(), bean.getProduct_thickness()}) {
            // Only parts for which StrUtils.isString is false are joined, with "*" between them
            // and none at the start, so skipped parts leave no gap.
            if (!StrUtils.isString(s)) {
                sb.append(sb.length() > 0 ? "*" : "").append(s);
            }
        }
        return sb.toString();
    }
}
