/*
 * Custom-product version of the shared SKU dialog. It maps each base-class hook to a DingzhiSku
 * getter and forwards the checked quantity, width and length to its Callback. The width and length
 * switches only change row visibility and the checks made at submit, so they can be set before or
 * after setData. setData builds the option rows.
 */
package com.cylero.news.ui.moretype;

import android.app.Activity;

import com.example.iDengBao.PlaceOrder.R;
import com.wuhenzhizao.sku.bean.DingzhiSku;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.List;
import java.util.Map;

public class DingzhiProductSkuDialog extends BaseSkuDialog<DingzhiSku> {
    private Callback callback;

    public interface Callback {
        void onAdded(DingzhiSku sku, int quantity, String width, String length);
    }

    public DingzhiProductSkuDialog(Activity activity) {
        super(activity);
    }

    /**
     * Shows or hides the width row and makes width required at submit.
     */
    public void setIncludeWidth(boolean includeWidth) {
        this.includeWidth = includeWidth;
        showRow(R.id.sku_width_row, includeWidth);
    }

    /**
     * Shows or hides the length row and makes length required at submit.
     */
    public void setIncludeLenth(boolean includeLenth) {
        this.includeLength = includeLenth;
        showRow(R.id.sku_length_row, includeLenth);
    }

    public void setData(DingzhiProduct product, int defaultIndex, Callback callback) {
        // The callback is stored before setSkus, so it is already in place whenever submit can
        // reach added.
        this.callback = callback;
        setSkus(product.getSkus(), defaultIndex);
    }

    @Override
    List<SkuAttribute> attributesOf(DingzhiSku sku) {
        return sku.getAttributes();
    }

    @Override
    Map<String, List<String>> optionsOf(DingzhiSku sku) {
        return sku.getListMap();
    }

    @Override
    String nameOf(DingzhiSku sku) {
        return sku.getProductName();
    }

    @Override
    String codeOf(DingzhiSku sku) {
        return sku.getProductCode();
    }

    @Override
    String priceOf(DingzhiSku sku) {
        return sku.getProductPrice();
    }

    @Override
    String imageOf(DingzhiSku sku) {
        return sku.getProductImage();
    }

    @Override
    String minOf(DingzhiSku sku) {
        // The custom SKU's qdl value is the minimum quantity checked in submit.
        return sku.getQdl();
    }

    @Override
    void added(DingzhiSku sku, int quantity, String width, String length) {
        // Passes width and length through; each is an empty string when its row is off.
        callback.onAdded(sku, quantity, width, length);
    }
}
