package com.cylero.news.utils;

import com.cylero.news.app.URLinterface;

public class ImagUtils {

    /** A full URL as given, else the path on the server base. */
    public static String setProductImgUrl(String path) {
        if (path == null) {
            path = "";
        }
        // Anything starting with "http", including https, is returned unchanged.
        if (path.startsWith("http")) {
            return path;
        }
        // Null gives the base alone. One leading slash is dropped so it does not double the slash
        // that ends the base.
        return URLinterface.getURL() + (path.startsWith("/") ? path.substring(1) : path);
    }
}
