/*
 * Holds the custom-product SKU list that DingzhiProductSkuDialog.setData hands to the shared
 * dialog.
 */
package com.cylero.news.ui.moretype;

import com.wuhenzhizao.sku.bean.DingzhiSku;

import java.util.List;

public class DingzhiProduct {
    private List<DingzhiSku> skus;

    public List<DingzhiSku> getSkus() {
        return skus;
    }

    public void setSkus(List<DingzhiSku> skus) {
        this.skus = skus;
    }
}
