/*
 * Data holder for one shopping-cart line, filled by Gson from JSON. MainActivity passes it to the
 * quantity-edit dialog. CommonUtils joins three of its size fields into one display string. Every
 * field is read-only once parsed, and most values are kept as strings.
 */
package com.cylero.news.model.bean;

//购物车中的一行
public class ShopBean {
    private String id;
    private String product_id;
    private String product_code;
    private String product_name;
    private String product_size;
    /**
     * Price and back_num are the only doubles; when their keys are absent they stay 0.0, while
     * missing string fields stay null.
     */
    private double product_price;
    private String type_sales;
    private String product_untl;
    private String pack_memo;
    private String pack_num;
    private String zdqdl;
    private String iszx;
    private double back_num;
    private String product_num;
    private String back_reason;
    /**
     * This is the first of the three size parts that CommonUtils.getShoppingChicunPinjieString
     * joins, followed by width and thickness in that order.
     */
    private String product_mj;
    private String product_width;
    private String product_thickness;
    private String diy_attribute;
    private String diy_name;
    private String pcs_dj;
    private String cal_num;

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_size() {
        return product_size;
    }

    public double getProduct_price() {
        return product_price;
    }

    public String getType_sales() {
        return type_sales;
    }

    public String getProduct_untl() {
        return product_untl;
    }

    public String getPack_memo() {
        return pack_memo;
    }

    public String getPack_num() {
        return pack_num;
    }

    public String getZdqdl() {
        return zdqdl;
    }

    public String getIszx() {
        return iszx;
    }

    public double getBack_num() {
        return back_num;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getBack_reason() {
        return back_reason;
    }

    public String getProduct_mj() {
        return product_mj;
    }

    public String getProduct_width() {
        return product_width;
    }

    public String getProduct_thickness() {
        return product_thickness;
    }

    public String getDiy_attribute() {
        return diy_attribute;
    }

    public String getDiy_name() {
        return diy_name;
    }

    public String getPcs_dj() {
        return pcs_dj;
    }

    public String getCal_num() {
        return cal_num;
    }
}
