/*
 * Standard-product version of the shared SKU dialog that maps each hook to an Sku getter. This
 * class never turns on the width or length switches, so its callback receives only the matched SKU
 * and the quantity.
 */
package com.cylero.news.ui.moretype;

import android.app.Activity;

import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.List;
import java.util.Map;

public class ProductSkuDialog extends BaseSkuDialog<Sku> {
    private Callback callback;

    public interface Callback {
        void onAdded(Sku sku, int quantity);
    }

    public ProductSkuDialog(Activity activity) {
        super(activity);
    }

    public void setData(Product product, int defaultIndex, Callback callback) {
        this.callback = callback;
        setSkus(product.getSkus(), defaultIndex);
    }

    @Override
    List<SkuAttribute> attributesOf(Sku sku) {
        return sku.getAttributes();
    }

    @Override
    Map<String, List<String>> optionsOf(Sku sku) {
        return sku.getListMap();
    }

    @Override
    String nameOf(Sku sku) {
        return sku.getProduct_name();
    }

    @Override
    String codeOf(Sku sku) {
        return sku.getProduct_code();
    }

    @Override
    String priceOf(Sku sku) {
        return sku.getProduct_price();
    }

    @Override
    String imageOf(Sku sku) {
        return sku.getProduct_image();
    }

    @Override
    String minOf(Sku sku) {
        // zdqdl supplies the minimum order quantity checked in submit.
        return sku.getZdqdl();
    }

    @Override
    void added(Sku sku, int quantity, String width, String length) {
        // Width and length are dropped because this Callback has no parameters for them.
        callback.onAdded(sku, quantity);
    }
}
