/*
 * Holds the server base address, changeable at runtime, plus relative request paths for the
 * multi-spec and spec-selection calls.
 */
package com.cylero.news.app;

public class URLinterface {
    //服务器地址,启动时设置
    public static String URL = "http://localhost:8080/";
    //多规格
    public static final String MORETYPE_PRODUCT = "spu/getSkuData";
    //选择规格
    public static final String Select = "product/select";

    public static String getURL() {
        return URL;
    }
}
