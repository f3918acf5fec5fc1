/*
 * Holds a product's name, id, unit, status and SKU list. Only the SKU list is read back, by
 * ProductSkuDialog.setData.
 */
package com.cylero.news.ui.moretype;

import com.wuhenzhizao.sku.bean.Sku;

import java.util.List;

public class Product {
    private String name;
    private long id;
    private String unit;
    private int status;
    private List<Sku> skus;

    public Product(String name, long id, String unit, int status, List<Sku> skus) {
        this.name = name;
        this.id = id;
        this.unit = unit;
        this.status = status;
        this.skus = skus;
    }

    public List<Sku> getSkus() {
        return skus;
    }
}
