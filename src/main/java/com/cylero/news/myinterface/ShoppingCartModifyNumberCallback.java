/*
 * Receives a cart line's edited quantity, sizes, note and price, all as strings.
 */
package com.cylero.news.myinterface;

public interface ShoppingCartModifyNumberCallback {
    void sureModifyCallback(String number, String length, String productId, String size, String width, String thickness, String note, String price);
}
