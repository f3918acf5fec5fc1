/*
 * One product variant whose fields are assigned only in its constructor. Only the code, name,
 * image, price, zdqdl, attributes and listMap are exposed, through seven getters.
 */
package com.wuhenzhizao.sku.bean;

import java.util.List;
import java.util.Map;

public class Sku {
    private String product_code;
    private String product_code2;
    private String product_name;
    private String product_image;
    private String pack_num;
    private String product_price;
    private String product_untl;
    private String isdecimal;
    private String product_size;
    private String pcs_dj;
    private String zdqdl;
    private String zxgg;
    private String door_height;
    private String door_width;
    private String door_thickness;
    private String iszx;
    private String dzf;
    private String product_attr;
    private String fit_products;
    private String prices;
    private List<SkuAttribute> attributes;
    private Map<String, List<String>> listMap;
    private String type_sales;

    /**
     * All 23 arguments are positional and mostly strings, so swapping two of them, such as
     * door_height and door_width, still compiles. The order must follow the parameter list
     * exactly.
     */
    public Sku(String product_code, String product_code2, String product_name, String product_image, String pack_num,
               String product_price, String product_untl, String isdecimal, String product_size, String pcs_dj,
               String zdqdl, String zxgg, String door_height, String door_width, String door_thickness, String iszx,
               String dzf, String product_attr, String fit_products, String prices, List<SkuAttribute> attributes,
               Map<String, List<String>> listMap, String type_sales) {
        this.product_code = product_code;
        this.product_code2 = product_code2;
        this.product_name = product_name;
        this.product_image = product_image;
        this.pack_num = pack_num;
        this.product_price = product_price;
        this.product_untl = product_untl;
        this.isdecimal = isdecimal;
        this.product_size = product_size;
        this.pcs_dj = pcs_dj;
        this.zdqdl = zdqdl;
        this.zxgg = zxgg;
        this.door_height = door_height;
        this.door_width = door_width;
        this.door_thickness = door_thickness;
        this.iszx = iszx;
        this.dzf = dzf;
        this.product_attr = product_attr;
        this.fit_products = fit_products;
        this.prices = prices;
        // The list and the map are kept by reference. Changing them after construction changes
        // what this Sku's getters return.
        this.attributes = attributes;
        this.listMap = listMap;
        this.type_sales = type_sales;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_price() {
        return product_price;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public Map<String, List<String>> getListMap() {
        return listMap;
    }
}
