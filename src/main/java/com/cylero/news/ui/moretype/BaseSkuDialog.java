/*
 * Bottom-aligned dialog, generic over the SKU type S, that a subclass fills by calling setSkus
 * after construction. The default SKU's attributes seed the picks map, and its option map builds
 * one row of buttons per attribute. Each tap writes picks and reruns update, which stores the
 * first matching SKU in the shared sku field and refreshes the header. Submit reads that field,
 * checks quantity and the required sizes, dismisses, then calls added. Subclasses turn the width
 * and length checks on through includeWidth and includeLength.
 */
package com.cylero.news.ui.moretype;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cylero.news.ui.view.FlowLayout;
import com.cylero.news.utils.GlideUtils;
import com.cylero.news.utils.ImagUtils;
import com.cylero.news.utils.UIUtils;
import com.example.iDengBao.PlaceOrder.R;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 两个规格弹窗共用：每个属性一行选项按钮，按所选值找对应的 SKU，检查数量和尺寸后交给子类回调。
 */
abstract class BaseSkuDialog<S> extends Dialog {
    private final ImageView image;
    private final TextView name;
    private final TextView code;
    private final TextView price;
    private final TextView info;
    private final LinearLayout attrs;
    private final EditText quantity;
    private final EditText width;
    private final EditText length;
    private final Button submit;
    /**
     * Holds the chosen value for each attribute key. Because it is a LinkedHashMap, the "已选" text
     * lists values in the order the default SKU's attributes were first read.
     */
    private final Map<String, String> picks = new LinkedHashMap<>();
    private List<S> skus;
    /**
     * Holds the current match, or null when none matches. update writes it and submit reads it.
     */
    private S sku;
    /**
     * When a flag is true, submit requires that field and passes on its text; otherwise it passes
     * an empty string.
     */
    boolean includeWidth;
    boolean includeLength;

    BaseSkuDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_product_sku);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        image = findViewById(R.id.sku_image);
        name = findViewById(R.id.sku_name);
        code = findViewById(R.id.sku_code);
        price = findViewById(R.id.sku_price);
        info = findViewById(R.id.sku_info);
        attrs = findViewById(R.id.sku_attrs);
        quantity = findViewById(R.id.sku_quantity);
        width = findViewById(R.id.sku_width);
        length = findViewById(R.id.sku_length);
        submit = findViewById(R.id.sku_submit);
        submit.setOnClickListener(v -> submit());
        findViewById(R.id.sku_close).setOnClickListener(v -> dismiss());
    }

    abstract List<SkuAttribute> attributesOf(S sku);

    abstract Map<String, List<String>> optionsOf(S sku);

    abstract String nameOf(S sku);

    abstract String codeOf(S sku);

    abstract String priceOf(S sku);

    abstract String imageOf(S sku);

    abstract String minOf(S sku);

    abstract void added(S sku, int quantity, String width, String length);

    void setSkus(List<S> skus, int defaultIndex) {
        this.skus = skus;
        // An out-of-range index falls back to the first SKU; for example, defaultIndex 5 with 3
        // SKUs uses index 0. An empty list still makes get(0) throw.
        S first = skus.get(defaultIndex >= 0 && defaultIndex < skus.size() ? defaultIndex : 0);
        for (SkuAttribute attribute : attributesOf(first)) {
            picks.put(attribute.getKey(), attribute.getValue());
        }
        // Rows and their options come only from the default SKU's option map, in that map's
        // iteration order.
        for (Map.Entry<String, List<String>> row : optionsOf(first).entrySet()) {
            addRow(row.getKey(), row.getValue());
        }
        // Runs once so the default selection's name, price and image show before any tap.
        update();
    }

    void showRow(int rowId, boolean show) {
        findViewById(rowId).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void addRow(String key, List<String> options) {
        TextView title = new TextView(getContext());
        title.setText(key);
        title.setTextColor(getContext().getColor(R.color.black));
        title.setPadding(0, 16, 0, 8);
        FlowLayout flow = new FlowLayout(getContext());
        for (String option : options) {
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.selectproduct_keda_text, flow, false);
            button.setText(option);
            // The option equal to the seeded pick for this key starts out selected.
            button.setSelected(option.equals(picks.get(key)));
            button.setOnClickListener(v -> {
                // Single choice per row is kept by hand: every button in this row is deselected
                // except the tapped one.
                for (int i = 0; i < flow.getChildCount(); i++) {
                    flow.getChildAt(i).setSelected(flow.getChildAt(i) == v);
                }
                picks.put(key, option);
                update();
            });
            flow.addView(button);
        }
        attrs.addView(title);
        attrs.addView(flow);
    }

    //找所有属性都与所选值一致的 SKU
    private void update() {
        sku = null;
        for (S s : skus) {
            Map<String, String> values = new HashMap<>();
            for (SkuAttribute attribute : attributesOf(s)) {
                values.put(attribute.getKey(), attribute.getValue());
            }
            // containsAll on the entry sets means every picked key must be present with the same
            // value, and the SKU may carry extra keys. For example, picks {color=red, size=L}
            // match {color=red, size=L, style=A} but not {color=red, size=M}.
            if (values.entrySet().containsAll(picks.entrySet())) {
                sku = s;
                // When several SKUs match, the first in list order wins.
                break;
            }
        }
        submit.setEnabled(sku != null);
        submit.setBackgroundResource(sku != null ? R.color.status_color_greey : R.color.c9d9d9d);
        // With no match, the button is disabled and greyed, and the previous name, price and image
        // stay on screen.
        if (sku == null) {
            info.setText("没有该组合");
            return;
        }
        info.setText("已选:" + TextUtils.join(" ", picks.values()));
        name.setText(nameOf(sku));
        code.setText(codeOf(sku));
        price.setText("¥" + priceOf(sku));
        // The image path goes through ImagUtils.setProductImgUrl before it is loaded with a corner
        // radius of 5.
        GlideUtils.loadRoundCorner(getContext(), ImagUtils.setProductImgUrl(imageOf(sku)), image, 5);
    }

    private void submit() {
        if (sku == null) {
            return;
        }
        String text = quantity.getText().toString();
        // Empty input counts as 0 and is rejected by the first check below.
        int number = text.isEmpty() ? 0 : Integer.parseInt(text);
        String min = minOf(sku);
        if (number == 0) {
            UIUtils.showToast("购买数量不能为空或0!");
        } else if (min != null && min.matches("\\d+(\\.\\d+)?") && number < Double.parseDouble(min)) {
            UIUtils.showToast("数量不能低于该产品的最低起订量:" + min + "，请重新输入！");
        } else if (includeWidth && width.getText().length() == 0) {
            UIUtils.showToast("请输入宽度");
        } else if (includeLength && length.getText().length() == 0) {
            UIUtils.showToast("请输入长度");
        } else {
            // The dialog is dismissed before the callback runs. Width and length become empty
            // strings when their rows are not required.
            dismiss();
            added(sku, number, includeWidth ? width.getText().toString() : "", includeLength ? length.getText().toString() : "");
        }
    }
}
