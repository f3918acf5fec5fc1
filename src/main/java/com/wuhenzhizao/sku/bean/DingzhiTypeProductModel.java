/*
 * A nested, mostly read-only model of a custom-product response. The data object holds the product
 * variants, the spec groups with their options, the spu with a default sku, and a fit_products
 * string. Only door width, door height and an option's mainTitle have setters, so everything else
 * is filled by reflection, such as Gson binding fields by name. DingzhiUtils reads SpecOptions and
 * OptionsItemBean to turn option titles into keyed attributes.
 */
package com.wuhenzhizao.sku.bean;

import java.util.List;

public class DingzhiTypeProductModel {
    /**
     * Remains null unless filled reflectively, so a getData().getProducts() chain needs a null
     * check on each step.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<DingzhiCanpin> products;
        private List<SpecOptions> spec;
        private SpuDTO spu;
        /**
         * A single string rather than a list; any splitting is up to the reader.
         */
        private String fit_products;

        public List<DingzhiCanpin> getProducts() {
            return products;
        }

        public List<SpecOptions> getSpec() {
            return spec;
        }

        public SpuDTO getSpu() {
            return spu;
        }

        public String getFit_products() {
            return fit_products;
        }

        /**
         * One product variant with every value held as text. Prices and sizes must be parsed
         * before use.
         */
        public static class DingzhiCanpin {
            private String productId;
            private String productCode;
            private String productName;
            private String productImage;
            private String productSize;
            private String productPrice;
            private String oldProductPrice;
            private String skuName;
            private String skuValue;
            private String spuId;
            private String isabled;
            private String qdl;
            private String zxgg;
            private String pcsDj;
            private String doorWidth;
            private String doorHeight;
            private String door_thickness;
            private String diyName;
            private String type_sales;

            public String getProductId() {
                return productId;
            }

            public String getProductCode() {
                return productCode;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductImage() {
                return productImage;
            }

            public String getProductSize() {
                return productSize;
            }

            public String getProductPrice() {
                return productPrice;
            }

            public String getOldProductPrice() {
                return oldProductPrice;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getSkuValue() {
                return skuValue;
            }

            public String getSpuId() {
                return spuId;
            }

            public String getIsabled() {
                return isabled;
            }

            public String getQdl() {
                return qdl;
            }

            public String getZxgg() {
                return zxgg;
            }

            public String getPcsDj() {
                return pcsDj;
            }

            public String getDoorWidth() {
                return doorWidth;
            }

            /**
             * Door width and height are the only variant fields that can change after loading,
             * through these two setters.
             */
            public void setDoorWidth(String doorWidth) {
                this.doorWidth = doorWidth;
            }

            public String getDoorHeight() {
                return doorHeight;
            }

            public void setDoorHeight(String doorHeight) {
                this.doorHeight = doorHeight;
            }

            public String getDoor_thickness() {
                return door_thickness;
            }

            public String getDiyName() {
                return diyName;
            }

            public String getType_sales() {
                return type_sales;
            }
        }

        /**
         * One spec group. DingzhiUtils.isIncludeKey compares its key against the one asked for,
         * and options lists the group's choices.
         */
        public static class SpecOptions {
            private String key;
            private String title;
            private List<OptionsItemBean> options;

            public String getKey() {
                return key;
            }

            public String getTitle() {
                return title;
            }

            public List<OptionsItemBean> getOptions() {
                return options;
            }

            /**
             * One choice within a group. DingzhiUtils strips square brackets from the title before
             * comparing it with a value, and uses mainTitle as the resulting attribute's key.
             */
            public static class OptionsItemBean {
                private String title;
                private String mainTitle;

                public String getTitle() {
                    return title;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                /**
                 * Lets mainTitle be assigned after loading when the source leaves it unset.
                 */
                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }
            }
        }

        public static class SpuDTO {
            /**
             * The default sku, held as a single string.
             */
            private String defaultSku;

            public String getDefaultSku() {
                return defaultSku;
            }
        }
    }
}
