/*
 * Static getters return fixed build values: a release build type, debug and logging off, and a set
 * version code and name.
 */
package com.cylero.news.utils;

public final class AppConfig {
    public static String getPackageName() {
        return "com.example.cyleRoBao.PlaceOrder";
    }

    public static String getBuildType() {
        return "release";
    }

    /**
     * Hard-coded false, so branches guarded only by this check never run.
     */
    public static boolean isDebug() {
        return false;
    }

    public static boolean isLogEnable() {
        return false;
    }

    public static int getVersionCode() {
        return 144;
    }

    public static String getVersionName() {
        return "5.5.3";
    }
}
