/*
 * Holds one custom product variant as strings, together with its attribute pairs and a map from
 * keys to string lists. Every member is a plain getter or setter with no checks or conversion. A
 * field reads as null until its setter is called.
 */
package com.wuhenzhizao.sku.bean;

import java.util.List;
import java.util.Map;

public class DingzhiSku {
    /**
     * Ordered key/value pairs. The list is stored by reference, so changes made to it elsewhere
     * show up here.
     */
    private List<SkuAttribute> attributes;
    /**
     * Also stored and returned by reference, with no copy.
     */
    private Map<String, List<String>> listMap;
    private String productId;
    private String productCode;
    private String productName;
    private String productImage;
    private String productSize;
    /**
     * Prices, sizes and door dimensions are all kept as text, so callers must parse them before
     * doing arithmetic.
     */
    private String productPrice;
    private String oldProductPrice;
    private String skuName;
    private String skuValue;
    private String spuId;
    private String isabled;
    private String qdl;
    private String zxgg;
    private String pcsDj;
    /**
     * Door width, height and thickness are strings; any unit or format comes from whoever sets
     * them.
     */
    private String doorWidth;
    private String doorHeight;
    private String door_thickness;
    private String diyName;
    private String type_sales;
    private String fit_series;

    public List<SkuAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<SkuAttribute> attributes) {
        this.attributes = attributes;
    }

    public Map<String, List<String>> getListMap() {
        return listMap;
    }

    public void setListMap(Map<String, List<String>> listMap) {
        this.listMap = listMap;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setOldProductPrice(String oldProductPrice) {
        this.oldProductPrice = oldProductPrice;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public void setIsabled(String isabled) {
        this.isabled = isabled;
    }

    public String getQdl() {
        return qdl;
    }

    public void setQdl(String qdl) {
        this.qdl = qdl;
    }

    public void setZxgg(String zxgg) {
        this.zxgg = zxgg;
    }

    public void setPcsDj(String pcsDj) {
        this.pcsDj = pcsDj;
    }

    public void setDoorWidth(String doorWidth) {
        this.doorWidth = doorWidth;
    }

    public void setDoorHeight(String doorHeight) {
        this.doorHeight = doorHeight;
    }

    public void setDoor_thickness(String door_thickness) {
        this.door_thickness = door_thickness;
    }

    public void setDiyName(String diyName) {
        this.diyName = diyName;
    }

    public void setType_sales(String type_sales) {
        this.type_sales = type_sales;
    }

    public void setFit_series(String fit_series) {
        this.fit_series = fit_series;
    }
}
