/*
 * Helpers that clean up strings and match option values to spec groups. getProductSkuAttributeList
 * uses clearBracket to compare bracketed option titles with plain values, and keys each resulting
 * attribute by its group's mainTitle. isIncludeKey reports whether any spec group has a given key.
 */
package com.wuhenzhizao.sku.utils;

import com.wuhenzhizao.sku.bean.DingzhiTypeProductModel.DataDTO.SpecOptions;
import com.wuhenzhizao.sku.bean.DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

public class DingzhiUtils {

    //去掉方括号
    public static String clearBracket(String s) {
        // Removes every bracket anywhere in the string, not just at the ends; null becomes "".
        return s == null ? "" : s.replace("[", "").replace("]", "");
    }

    //去掉末尾的一个逗号
    public static String getEndNotDouhaoString(String s) {
        // Only one trailing comma is removed, so "a,b,," becomes "a,b,". Null is returned
        // unchanged.
        return s != null && s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }

    public static boolean isIncludeKey(List<SpecOptions> spec, String key) {
        for (SpecOptions specOptions : spec) {
            // key must not be null; a group with a null key simply does not match.
            if (key.equals(specOptions.getKey())) {
                return true;
            }
        }
        return false;
    }

    //每个值对应一个属性：key 为该值所属规格组的标题（同名选项取尚未用过的组）
    public static List<SkuAttribute> getProductSkuAttributeList(List<String> values, List<OptionsItemBean> options) {
        List<SkuAttribute> attributes = new ArrayList<>();
        // Group titles already used up. Two equal values therefore go to different groups, taken
        // in the order of options.
        List<String> used = new ArrayList<>();
        for (String value : values) {
            String mainTitle = null;
            for (OptionsItemBean option : options) {
                if (clearBracket(option.getTitle()).equals(value) && !used.contains(option.getMainTitle())) {
                    mainTitle = option.getMainTitle();
                    used.add(mainTitle);
                    break;
                }
            }
            // If no unused group has a matching title, the key is null. The attribute is still
            // added, so the output always has the same size and order as values.
            attributes.add(new SkuAttribute(mainTitle, value));
        }
        return attributes;
    }
}
