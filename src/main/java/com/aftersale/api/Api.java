/*
 * Holds one relative request path as a fixed, shared string constant.
 */
package com.aftersale.api;

public class Api {
    //订单添加材料
    public static final String ORDER_ADD_CAILIAO = "order/addCailiao";
}
