/*
 * Plain data holder for one product, filled by Gson from JSON. MainActivity parses it from an
 * intent extra and reads a few of its ids and its name to open the cart and spec dialogs. Fields
 * keep the JSON key names as they stand. Most values, including ones that look numeric such as
 * quantities and pack sizes, stay as raw strings, so callers must parse them themselves. Price is
 * the one numeric field. After parsing, only three fields can be changed through setters.
 */
package com.cylero.news.model.bean;

//产品
public class ProductsBean {
    /**
     * MainActivity passes this id to the custom-product window.
     */
    private String product_id;
    private String product_code;
    /**
     * MainActivity passes the name to the spec window alongside the whole bean.
     */
    private String product_name;
    /**
     * Stored as a double rather than text. When the key is missing from the JSON, Gson leaves it
     * at 0.0.
     */
    private double product_price;
    private String product_untl;
    private String product_size;
    private String product_syjx;
    private String product_image;
    private String product_num;
    private String pcs_dj;
    private String pack_num;
    private String pack_memo;
    private String zdqdl;
    private String iszx;
    private String isdecimal;
    private String type_sales;
    private String types;
    private String colors;
    private String sizes;
    private String configfieldname;
    private String colorfieldname;
    private String classfieldname;
    private String gas_style;
    private String product_color;
    private String gas_type;
    private String door_height;
    private String door_width;
    private String door_thickness;
    /**
     * MainActivity uses this id, together with channel_id and the user's DWDM value, to open the
     * multi-spec window.
     */
    private String spu_id;
    private String channel_id;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public double getProduct_price() {
        return product_price;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public String getProduct_size() {
        return product_size;
    }

    public String getProduct_syjx() {
        return product_syjx;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }

    public String getPack_num() {
        return pack_num;
    }

    public String getPack_memo() {
        return pack_memo;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public String getIszx() {
        return iszx;
    }

    public String getIsdecimal() {
        return isdecimal;
    }

    public String getType_sales() {
        return type_sales;
    }

    public String getTypes() {
        return types;
    }

    public String getColors() {
        return colors;
    }

    public String getSizes() {
        return sizes;
    }

    public String getConfigfieldname() {
        return configfieldname;
    }

    public String getColorfieldname() {
        return colorfieldname;
    }

    public String getClassfieldname() {
        return classfieldname;
    }

    public String getGas_style() {
        return gas_style;
    }

    /**
     * Gas style, colour and gas type are the only fields this class lets callers change after
     * parsing; every other field keeps its parsed value.
     */
    public void setGas_style(String gas_style) {
        this.gas_style = gas_style;
    }

    public String getProduct_color() {
        return product_color;
    }

    public void setProduct_color(String product_color) {
        this.product_color = product_color;
    }

    public String getGas_type() {
        return gas_type;
    }

    public void setGas_type(String gas_type) {
        this.gas_type = gas_type;
    }

    public String getDoor_height() {
        return door_height;
    }

    public String getDoor_width() {
        return door_width;
    }

    public String getDoor_thickness() {
        return door_thickness;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
