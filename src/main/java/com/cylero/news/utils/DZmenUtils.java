/*
 * Builds lists of whole-number strings for size pickers and computes extra charges, in yuan, for
 * custom doors and door frames from dimensions in millimetres. Range_gao_kuan counts up from min
 * to max inclusive. Range_hou and SET_GAP reuse it, and SET_GAP joins several "a-b" ranges into
 * one list. calculate and calculate_mentao are independent and share no state.
 */
package com.cylero.news.utils;

import java.util.ArrayList;
import java.util.List;

//定制门计价,尺寸单位mm
public class DZmenUtils {
    /**
     * Note that max comes first in the parameters. The result is ascending and inclusive, so (3,
     * 1) gives ["1","2","3"], and min greater than max gives an empty array.
     */
    public static String[] Range_gao_kuan(int max, int min) {
        List<String> list = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            list.add(i + "");
        }
        return list.toArray(new String[0]);
    }

    public static String[] Range_hou(int max, int min) {
        return Range_gao_kuan(max, min);
    }

    //"190-212,62-95" 每段范围内的数
    public static String[] SET_GAP(String range) {
        List<String> list = new ArrayList<>();
        for (String part : range.split(",")) {
            // Each comma-separated part must split into exactly two pieces; "-5-3" splits into
            // three and throws. Spaces around the numbers are trimmed, and non-numeric text makes
            // parseInt throw NumberFormatException.
            String[] ab = part.split("-");
            if (ab.length != 2) {
                throw new IllegalArgumentException(part);
            }
            // The left number is passed as min, so "190-212" adds 190 through 212, which is 23
            // entries. Values that overlap between parts are kept twice.
            for (String s : Range_gao_kuan(Integer.parseInt(ab[1].trim()), Integer.parseInt(ab[0].trim()))) {
                list.add(s);
            }
        }
        return list.toArray(new String[0]);
    }

    //门超出标准的定制费: 高3元/cm,宽5元/cm,厚220元/平方米(超出厚度*门套长度)
    public static double calculate(String config, double height, double width, double thickness) {
        double standardWidth;
        switch (config) {
            case "单开":
                standardWidth = 920;
                break;
            case "双开":
                standardWidth = 1800;
                break;
            case "子母":
                standardWidth = 1500;
                break;
            default:
                return 0;
        }
        // Example for 单开 at 2200×1000: height gives 100/10*3 = 30 and width gives 80/10*5 = 40, so
        // the price is 70. Sizes under the standard add nothing because of Math.max.
        double price = Math.max(0, height - 2100) / 10 * 3 + Math.max(0, width - standardWidth) / 10 * 5;
        if (thickness > 280) {
            // Example at thickness 380 and 2200×1000: 220 * 0.1 m * 5.4 m = 118.8 is added.
            price += 220 * (thickness - 280) / 1000 * (2 * height + width) / 1000;
        }
        return price;
    }

    //门套价格: 免漆单面40双面48元/米,烤漆单面60双面68元/米,长度2高+宽;厚超200mm部分175元/平方米
    public static double calculate_mentao(String paint, String sides, String config, double height, double width, double thickness) {
        // Frame length in metres; 2100×900 gives 5.1.
        double length = (2 * height + width) / 1000;
        // Any paint other than 烤漆 is priced at 40, and any sides value other than 双面 adds nothing.
        double perMeter = "烤漆".equals(paint) ? 60 : 40;
        if ("双面".equals(sides)) {
            perMeter += 8;
        }
        double price = perMeter * length;
        if (thickness > 200) {
            // Example for 烤漆 双面 at 5.1 m and thickness 300: 68*5.1 = 346.8, plus 175*0.1*5.1 =
            // 89.25.
            price += 175 * (thickness - 200) / 1000 * length;
        }
        return price;
    }
}
