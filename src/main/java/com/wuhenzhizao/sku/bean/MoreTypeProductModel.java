/*
 * A read-only model holding two lists. Each entry in rows pairs an attr_id with content text. Each
 * entry in totals is a product record of string fields that shares most field names with Sku,
 * though it lacks zxgg and adds isvisible and sku_value. There are only getters, so values arrive
 * by reflection, such as Gson field binding, and lists never filled read as null.
 */
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class MoreTypeProductModel {
    private List<RowsBean> rows;
    private List<TotalsBean> totals;

    public List<RowsBean> getRows() {
        return rows;
    }

    public List<TotalsBean> getTotals() {
        return totals;
    }

    /**
     * One attribute row: an id and its text, both strings.
     */
    public static class RowsBean {
        private String attr_id;
        private String content;

        public String getAttr_id() {
            return attr_id;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * Every field is a string, including price, pack_num and the door sizes. Readers must parse
     * them and handle null or non-numeric text themselves.
     */
    public static class TotalsBean {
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
        private String door_height;
        private String door_width;
        private String door_thickness;
        private String iszx;
        private String dzf;
        private String product_attr;
        /**
         * A single string, as in DingzhiTypeProductModel.DataDTO; splitting it is up to the
         * reader.
         */
        private String fit_products;
        private String prices;
        private String type_sales;
        private String isvisible;
        private String sku_value;

        public String getProduct_code() {
            return product_code;
        }

        public String getProduct_code2() {
            return product_code2;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getPack_num() {
            return pack_num;
        }

        public String getProduct_price() {
            return product_price;
        }

        public String getProduct_untl() {
            return product_untl;
        }

        public String getIsdecimal() {
            return isdecimal;
        }

        public String getProduct_size() {
            return product_size;
        }

        public String getPcs_dj() {
            return pcs_dj;
        }

        public String getZdqdl() {
            return zdqdl;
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

        public String getIszx() {
            return iszx;
        }

        public String getDzf() {
            return dzf;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public String getFit_products() {
            return fit_products;
        }

        public String getPrices() {
            return prices;
        }

        public String getType_sales() {
            return type_sales;
        }

        public String getIsvisible() {
            return isvisible;
        }

        public String getSku_value() {
            return sku_value;
        }
    }
}
