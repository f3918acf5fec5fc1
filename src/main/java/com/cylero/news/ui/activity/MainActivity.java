/*
 * Test harness that parses a product and a cart line from intent extras and writes order state
 * into static fields of AddShoppingCarUtils. It then wires five buttons to that class's dialogs.
 * It implements all three dialog callbacks and, when subscribed, EventBus String events. Each
 * result is turned into one text line and appended to a single TextView. The only state shared
 * beyond this activity is the two AddShoppingCarUtils statics, which every later dialog call sees.
 */
package com.cylero.news.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.myinterface.ShoppingCartModifyNumberCallback;
import com.cylero.news.ui.moretype.DingzhiProductSkuDialog;
import com.cylero.news.ui.moretype.ProductSkuDialog;
import com.cylero.news.utils.AddShoppingCarUtils;
import com.cylero.news.utils.JsonUtil;
import com.cylero.news.utils.StrUtils;
import com.example.iDengBao.PlaceOrder.R;
import com.wuhenzhizao.sku.bean.DingzhiSku;
import com.wuhenzhizao.sku.bean.Sku;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Starts the dialogs for the intent's product ("product", ProductsBean JSON) and cart line ("shop",
 * ShopBean JSON); with an "order_code" the spec picker adds materials to that order.
 */
public class MainActivity extends Activity implements ShoppingCartModifyNumberCallback, ProductSkuDialog.Callback, DingzhiProductSkuDialog.Callback {
    private TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        result = findViewById(R.id.tv_result);
        // Gson returns null when an extra is absent, so each click handler checks for null before
        // opening its dialog.
        ProductsBean product = JsonUtil.getCommonGson().fromJson(getIntent().getStringExtra("product"), ProductsBean.class);
        ShopBean shopBean = JsonUtil.getCommonGson().fromJson(getIntent().getStringExtra("shop"), ShopBean.class);
        String orderCode = getIntent().getStringExtra("order_code");
        // Both values are static and shared, so each launch overwrites the previous one. The type
        // and the EventBus registration below hang on the same StrUtils.isString test, so the
        // subscription is in place exactly when type is "添加产品".
        AddShoppingCarUtils.type = StrUtils.isString(orderCode) ? "" : "添加产品";
        AddShoppingCarUtils.order_code = StrUtils.setString(orderCode, "");
        if (!StrUtils.isString(orderCode)) {
            // Only while registered does onEvent receive Strings posted on the default bus.
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.btn_add_cart).setOnClickListener(v -> {
            if (product != null) {
                AddShoppingCarUtils.showAddGouwucheNormalDialog(this, product, this);
            }
        });
        findViewById(R.id.btn_spec).setOnClickListener(v -> {
            if (product != null) {
                AddShoppingCarUtils.getKedaWindowDialog(this, product.getProduct_name(), product, this);
            }
        });
        findViewById(R.id.btn_duoguige).setOnClickListener(v -> {
            if (product != null) {
                // Sends the product's spu and channel ids with the user's DWDM value, read from
                // stored user data through StrUtils.getUserDataXX.
                AddShoppingCarUtils.getDuoguigeWindow(this, product.getSpu_id(), StrUtils.getUserDataXX("DWDM", this), product.getChannel_id(), this);
            }
        });
        findViewById(R.id.btn_dingzhi).setOnClickListener(v -> {
            if (product != null) {
                AddShoppingCarUtils.getNewDingZhiWindow(this, product.getProduct_id(), this);
            }
        });
        findViewById(R.id.btn_modify).setOnClickListener(v -> {
            if (shopBean != null) {
                AddShoppingCarUtils.showCheckNumberDialog(this, shopBean, this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(String event) {
        // Each event is logged with the order code that is current when it arrives.
        show(event + ":" + AddShoppingCarUtils.order_code);
    }

    /**
     * Every dialog callback does nothing but turn its result into one line of text.
     */
    @Override
    public void sureModifyCallback(String number, String length, String productId, String size, String width, String thickness, String note, String price) {
        show("产品:" + productId + " 数量:" + number + " 长度:" + length + " 尺寸:" + size + " 宽:" + width + " 厚:" + thickness + " 备注:" + note + " 价格:" + price);
    }

    @Override
    public void onAdded(Sku sku, int quantity) {
        show("多规格:" + sku.getProduct_code() + " " + sku.getProduct_name() + " 价格:" + sku.getProduct_price() + " 数量:" + quantity);
    }

    @Override
    public void onAdded(DingzhiSku sku, int quantity, String width, String length) {
        show("定制:" + sku.getProductCode() + " " + sku.getProductName() + " 价格:" + sku.getProductPrice() + " 数量:" + quantity + " 宽:" + width + " 长:" + length);
    }

    /**
     * Appends rather than replaces, so lines build up in the order the results arrive.
     */
    private void show(String line) {
        result.append(line + "\n");
    }
}
