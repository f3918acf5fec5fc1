/*
 * Builds and shows the product selection and cart quantity dialogs, loading variant data over OkGo
 * and returning the user's choice through callbacks. Two flows fetch multi-spec data, turn the
 * response rows into an attribute map plus a SKU list, and open ProductSkuDialog or
 * DingzhiProductSkuDialog. A third flow loads every variant of a product name into the static list
 * pro. It then lets the user pick up to three option groups with radio buttons and size wheels,
 * and resolves the chosen variant code with selectProduce. After validation it either calls
 * ShoppingCartModifyNumberCallback.sureModifyCallback or posts the item to an order. The two plain
 * quantity dialogs check count, size, pack multiples, minimum order and stock before calling the
 * same callback. Selections, the loaded variants, the price and the loading dialog live in static
 * fields shared by every call, so each new selection dialog overwrites them.
 */
package com.cylero.news.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.aftersale.api.Api;
import com.aftersale.model.ResultModel;
import com.example.iDengBao.PlaceOrder.R;
import com.hjq.toast.ToastUtils;
import com.cylero.news.app.Myappliaction;
import com.cylero.news.app.URLinterface;
import com.cylero.news.model.bean.ProductsBean;
import com.cylero.news.model.bean.Products_KD_Bean;
import com.cylero.news.model.bean.ShopBean;
import com.cylero.news.model.rows.Products_KD_Rows;
import com.cylero.news.myinterface.ShoppingCartModifyNumberCallback;
import com.cylero.news.ui.activity.LookImageActivity;
import com.cylero.news.ui.moretype.DingzhiProduct;
import com.cylero.news.ui.moretype.DingzhiProductSkuDialog;
import com.cylero.news.ui.moretype.Product;
import com.cylero.news.ui.moretype.ProductSkuDialog;
import com.cylero.news.ui.popupwindows.tools.RxPopupView;
import com.cylero.news.ui.popupwindows.tools.RxPopupViewManager;
import com.cylero.news.ui.view.FlowLayout;
import com.cylero.news.wheelview.WheelView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.wuhenzhizao.sku.bean.DingzhiSku;
import com.wuhenzhizao.sku.bean.DingzhiTypeProductModel;
import com.wuhenzhizao.sku.bean.MoreTypeProductModel;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.wuhenzhizao.sku.utils.DingzhiUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only helper with no instance state. Every dialog works on the same static fields declared
 * below, so values left by one dialog stay visible to the next until they are overwritten or reset
 * by initNullProductSize.
 */
public class AddShoppingCarUtils {

    /**
     * The single loading dialog. showDialog replaces it and hideDialog dismisses and clears it, so
     * at most one loading dialog is referenced at a time.
     */
    private static Dialog doingdialog;
    //备注
    public static String noteInput = "";
    /**
     * Order code sent by setCailiao when the selection dialog runs in "添加产品" mode. It is public,
     * is never assigned in this class and keeps its value between calls.
     */
    public static String order_code = "";
    /**
     * Values gathered by the add button of showPopu and handed to sureModifyCallback.
     * initNullProductSize resets them to "" before each new selection dialog.
     */
    private static String productNumber = "";
    private static String productLength = "";
    private static String productSize = "";
    private static String product_houdu = "";
    private static String productCode = "";
    private static String product_width = "";
    /**
     * Price string passed to the callbacks. It starts as the product's base price and is replaced
     * by the computed custom price whenever a size wheel or option changes for the CUBE2, CUBE3
     * and CUBE4 modes.
     */
    private static String product_price_men = "";
    /**
     * When this equals "添加产品", the add button of showPopu posts the variant to the order through
     * setCailiao instead of calling the callback.
     */
    public static String type = "";
    /**
     * Current labels of the three option groups, plus the minimum order quantity and pricing mode
     * of the last variant matched by selectProduce. select_gas, select_color and select_config
     * start as null, and showPopu assigns them before any use.
     */
    private static String select_gas, select_color, select_config, selectzdqdl = "", selectPcs_dj = "";
    /**
     * Units per box of the matched variant. The add button of showPopu requires the quantity to be
     * a multiple of it when the mode is "PACK".
     */
    private static int packselectNum = 0;//整箱数量
    /**
     * Option lists for the three groups, split on '|' from the product bean in showPopu.
     */
    private static String[] config, gasClass, colours;
    /**
     * Variants loaded by getKedaWindowDialog for one product name. selectProduce searches this
     * list, so it must be filled before showPopu runs.
     */
    public static ArrayList<Products_KD_Bean> pro = new ArrayList<>();


    /**
     * Number of option groups the product really offers. It starts at 3 and showPopu subtracts one
     * for each empty group; the add button then requires exactly this many non-empty selections.
     */
    private static int peizhi_num = 3;

    /**
     * Any loading dialog still on screen is dismissed first, so the static reference never loses
     * track of a visible dialog.
     */
    public static void showDialog(Context context, String str) {
        if (doingdialog != null && doingdialog.isShowing()) {
            hideDialog();
        }
        doingdialog = StrUtils.doingDialog(context, str);
        doingdialog.show();
    }

    /**
     * Safe to call several times in a row. Both request callbacks (success and finish) call it,
     * and any exception from dismiss is ignored while the reference is still cleared.
     */
    public static void hideDialog() {
        if (doingdialog != null && doingdialog.isShowing()) {
            try {
                doingdialog.dismiss();
            } catch (Exception e) {

            }
            doingdialog = null;
        } else if (doingdialog != null) {
            doingdialog = null;
        }
    }


    //多规格接口
    public static void getDuoguigeWindow(Activity activity, String spu_id, String agent_code, String channel_id, ProductSkuDialog.Callback callback) {
        // Loads multi-spec data for one SPU, converts it into an attribute map and opens the SKU
        // picker. The loader is hidden in every outcome.
        showDialog(activity, "加载中...");
        // The endpoint is chosen by a stored version flag: exactly "V2.0" under
        // SERVICE_API_VERSION selects spu/getSkuGroupData, and any other value, including a
        // missing one, selects MORETYPE_PRODUCT.
        boolean isNewAPI = TextUtils.equals("V2.0", RxSPTool.getString(Myappliaction.getContext(), "SERVICE_API_VERSION"));
        PostRequest<String> request = OkGo.<String>post(URLinterface.URL + (isNewAPI ? "spu/getSkuGroupData" : URLinterface.MORETYPE_PRODUCT)).params("spu_id", spu_id).params("agent_code", agent_code).params("channel_id", channel_id);
        request.execute(new StringCallback() {

            // Each row becomes one map entry keyed by attr_id, with its comma-separated content as
            // the option list. For example, a row with attr_id "A" and content "x,y" gives "A" →
            // [x, y]. A LinkedHashMap keeps row order, and showSkuDialog relies on that order when
            // it pairs SKU values with rows by position.
            public void onSuccess(Response<String> response) {
                hideDialog();
                String data = response.body();
                MoreTypeProductModel moreTypeProductModel = JsonUtil.getCommonGson().fromJson(data, MoreTypeProductModel.class);
                Map<String, List<String>> maps = new LinkedHashMap<>();
                for (int i = 0; i < moreTypeProductModel.getRows().size(); i++) {
                    String product_id = moreTypeProductModel.getRows().get(i).getAttr_id();
                    List<String> list = new ArrayList<>();
                    String versions[] = moreTypeProductModel.getRows().get(i).getContent().split(",");
                    for (int v = 0; v < versions.length; v++) {
                        list.add(versions[v]);
                    }
                    maps.put(product_id, list);
                }
                // The map and the parsed model go on to showSkuDialog, which builds the Sku
                // objects; the callback is passed through untouched to receive the final choice.
                showSkuDialog(activity, moreTypeProductModel, maps, callback);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }

            // onFinish runs after success or error, so hideDialog is reached at least twice on
            // every request. It tolerates this because it clears the reference on the first call.
            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });

    }

    /**
     * Builds one Sku per entry of totals and opens ProductSkuDialog with a default selection.
     */
    public static void showSkuDialog(Activity activity, MoreTypeProductModel moreTypeProductModel, Map<String, List<String>> maps, ProductSkuDialog.Callback callback) {

        List<Sku> skus = new ArrayList<>();
        // With no combinations there is nothing to pick, so the method shows a data-parse toast
        // and opens no dialog.
        if (moreTypeProductModel.getTotals().size() == 0) {
            ToastUtils.show("数据解析异常");
            return;
        }
        for (int t = 0; t < moreTypeProductModel.getTotals().size(); t++) {
            //能获取组合下sku size
            String versions_size[] = moreTypeProductModel.getTotals().get(t).getSku_value().split(",");
            // Attributes are paired by position: the v-th value of sku_value gets the attr_id of
            // the v-th row. For example, sku_value "x,1" with rows A and B gives (A, x) and (B,
            // 1). A sku_value must therefore not hold more values than there are rows.
            List<SkuAttribute> skuAttributes = new ArrayList<>();
            for (int v = 0; v < versions_size.length; v++) {
                SkuAttribute skuAttribute = new SkuAttribute(moreTypeProductModel.getRows().get(v).getAttr_id(), versions_size[v]);
                skuAttributes.add(skuAttribute);
            }
            // Every field of the combination is copied into the Sku, including the shared
            // attribute map. getPack_num is passed in two argument positions.
            Sku sku = new Sku(moreTypeProductModel.getTotals().get(t).getProduct_code(), moreTypeProductModel.getTotals().get(t).getProduct_code2(), moreTypeProductModel.getTotals().get(t).getProduct_name(), ImagUtils.setProductImgUrl(moreTypeProductModel.getTotals().get(t).getProduct_image()), moreTypeProductModel.getTotals().get(t).getPack_num(), moreTypeProductModel.getTotals().get(t).getProduct_price(), moreTypeProductModel.getTotals().get(t).getProduct_untl(), moreTypeProductModel.getTotals().get(t).getIsdecimal()
                    , moreTypeProductModel.getTotals().get(t).getProduct_size(), moreTypeProductModel.getTotals().get(t).getPcs_dj(), moreTypeProductModel.getTotals().get(t).getZdqdl(), moreTypeProductModel.getTotals().get(t).getPack_num(),
                    moreTypeProductModel.getTotals().get(t).getDoor_height(), moreTypeProductModel.getTotals().get(t).getDoor_width(), moreTypeProductModel.getTotals().get(t).getDoor_thickness(),
                    moreTypeProductModel.getTotals().get(t).getIszx(), moreTypeProductModel.getTotals().get(t).getDzf(), moreTypeProductModel.getTotals().get(t).getProduct_attr(),
                    moreTypeProductModel.getTotals().get(t).getFit_products(), moreTypeProductModel.getTotals().get(t).getPrices(), skuAttributes, maps, moreTypeProductModel.getTotals().get(t).getType_sales());
            skus.add(sku);
        }
        //默认选中第一个可见的规格，没有则为1
        int defaultIndex = 1;
        // Scans for the first combination whose isvisible equals "是"; the break keeps the earliest
        // match. If none is visible the default index stays 1.
        for (int i = 0; i < moreTypeProductModel.getTotals().size(); i++) {
            if (moreTypeProductModel.getTotals().get(i).getIsvisible().equals("是")) {
                defaultIndex = i;
                break;
            }
        }
        // The product's unit comes from the first combination only; the other product fields are
        // fixed values.
        Product product = new Product("", 1L, moreTypeProductModel.getTotals().get(0).getProduct_untl(), 1, skus);
        ProductSkuDialog dialog = new ProductSkuDialog(activity);
        // The dialog receives the default index and the caller's callback. This method does not
        // handle the user's choice itself.
        dialog.setData(product, defaultIndex, callback);
        dialog.show();
    }

    //获取新定制列表 多规格列表
    public static void getNewDingZhiWindow(Activity activity, String product_id, DingzhiProductSkuDialog.Callback callback) {
        // Loads customised product data for one product id and opens DingzhiProductSkuDialog. If
        // the response has no products, no dialog appears once the loader is hidden.
        showDialog(activity, "加载中...");
        // The agent code is the DWDM field of the first user-data JSON object. If that read throws
        // a JSONException the code stays "" and the request is still sent.
        String agent_code = "";
        try {
            agent_code = ((JSONObject) Myappliaction.getUser_date().get(0)).getString("DWDM");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest<String> request = OkGo.<String>post(URLinterface.URL + "diy/getSkuGroupData").params("agent_code", agent_code).params("product_id", product_id);
        request.execute(new StringCallback() {

            public void onSuccess(Response<String> response) {
                hideDialog();
                String data = response.body();
                DingzhiTypeProductModel dingzhiTypeProductModel = JsonUtil.getCommonGson().fromJson(data, DingzhiTypeProductModel.class);
                // Each level is checked for null, and an empty product list counts as no data, so
                // the dialog opens only when at least one product exists.
                if (dingzhiTypeProductModel != null && dingzhiTypeProductModel.getData() != null && dingzhiTypeProductModel.getData().getProducts() != null && dingzhiTypeProductModel.getData().getProducts().size() != 0) {
                    // Trailing commas are stripped from each product's door width and height
                    // before the values are copied into the SKUs.
                    for (DingzhiTypeProductModel.DataDTO.DingzhiCanpin product : dingzhiTypeProductModel.getData().getProducts()) {
                        //截取 尺寸后的,逗号
                        product.setDoorWidth(DingzhiUtils.getEndNotDouhaoString(product.getDoorWidth()));
                        product.setDoorHeight(DingzhiUtils.getEndNotDouhaoString(product.getDoorHeight()));
                    }
                    // Each spec title, with brackets cleared, maps to its cleared option titles.
                    // Every option bean is also tagged with its spec title and added to one flat
                    // list, which getProductSkuAttributeList uses to map a SKU's values back to
                    // their spec.
                    Map<String, List<String>> maps = new LinkedHashMap<>();
                    List<DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean> optionsItemBeanList = new ArrayList<>();
                    for (DingzhiTypeProductModel.DataDTO.SpecOptions specOptions : dingzhiTypeProductModel.getData().getSpec()) {
                        String title = DingzhiUtils.clearBracket(specOptions.getTitle());
                        List<String> options = new ArrayList<>();
                        for (DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean optionsItemBean : specOptions.getOptions()) {
                            optionsItemBean.setMainTitle(title);
                            options.add(DingzhiUtils.clearBracket(optionsItemBean.getTitle()));
                            optionsItemBeanList.add(optionsItemBean);
                        }
                        maps.put(title, options);
                    }
                    // showDingzhiSkuDialog needs both the title map and the flat option list built
                    // above.
                    showDingzhiSkuDialog(activity, dingzhiTypeProductModel, maps, optionsItemBeanList, callback);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });

    }

    /**
     * Builds one DingzhiSku per product, copying its fields and attaching the spec map, then opens
     * the customised picker.
     */
    public static void showDingzhiSkuDialog(Activity activity, DingzhiTypeProductModel dingzhiTypeProductModel, Map<String, List<String>> maps, List<DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean> optionsItemBeanList, DingzhiProductSkuDialog.Callback callback) {
        List<DingzhiSku> skus = new ArrayList<>();
        // Data is checked for null before products is read. An empty product list shows the
        // parse-error toast and opens nothing.
        if (dingzhiTypeProductModel.getData() == null || dingzhiTypeProductModel.getData().getProducts().size() == 0) {
            ToastUtils.show("数据解析异常");
            return;
        }
        // Stays 1 unless a product's skuName equals the SPU's defaultSku. There is no break, so if
        // several products match, the last one wins.
        int defaultIndex = 1;
        for (int t = 0; t < dingzhiTypeProductModel.getData().getProducts().size(); t++) {
            //能获取组合下sku skuValue分割
            String skuValue = DingzhiUtils.clearBracket(dingzhiTypeProductModel.getData().getProducts().get(t).getSkuValue());
            // After brackets are cleared, the skuValue is split on commas. Arrays.asList gives a
            // fixed-size list view of that array.
            String versions_size[] = skuValue.split(",");
            List<String> strings = Arrays.asList(versions_size);
            if (TextUtils.equals(dingzhiTypeProductModel.getData().getProducts().get(t).getSkuName(), dingzhiTypeProductModel.getData().getSpu().getDefaultSku())) {
                defaultIndex = t;
            }
            // The values are turned into attributes by looking them up in the flat option list
            // built in getNewDingZhiWindow.
            List<SkuAttribute> skuAttributes = DingzhiUtils.getProductSkuAttributeList(strings, optionsItemBeanList);
            DingzhiSku sku = new DingzhiSku();
            sku.setAttributes(skuAttributes);
            sku.setListMap(maps);
            sku.setIsabled(dingzhiTypeProductModel.getData().getProducts().get(t).getIsabled());
            sku.setProductImage(dingzhiTypeProductModel.getData().getProducts().get(t).getProductImage());
            sku.setProductName(dingzhiTypeProductModel.getData().getProducts().get(t).getProductName());
            sku.setProductSize(dingzhiTypeProductModel.getData().getProducts().get(t).getProductSize());
            sku.setProductPrice(dingzhiTypeProductModel.getData().getProducts().get(t).getProductPrice());
            sku.setOldProductPrice(dingzhiTypeProductModel.getData().getProducts().get(t).getOldProductPrice());
            sku.setType_sales(dingzhiTypeProductModel.getData().getProducts().get(t).getType_sales());
            sku.setQdl(dingzhiTypeProductModel.getData().getProducts().get(t).getQdl());
            sku.setSpuId(dingzhiTypeProductModel.getData().getProducts().get(t).getSpuId());
            sku.setZxgg(dingzhiTypeProductModel.getData().getProducts().get(t).getZxgg());
            sku.setPcsDj(dingzhiTypeProductModel.getData().getProducts().get(t).getPcsDj());
            sku.setDoorWidth(dingzhiTypeProductModel.getData().getProducts().get(t).getDoorWidth());
            sku.setDoorHeight(dingzhiTypeProductModel.getData().getProducts().get(t).getDoorHeight());
            sku.setDoor_thickness(dingzhiTypeProductModel.getData().getProducts().get(t).getDoor_thickness());
            sku.setProductCode(dingzhiTypeProductModel.getData().getProducts().get(t).getProductCode());
            sku.setProductId(dingzhiTypeProductModel.getData().getProducts().get(t).getProductId());
            sku.setSkuName(dingzhiTypeProductModel.getData().getProducts().get(t).getSkuName());
            sku.setSkuValue(dingzhiTypeProductModel.getData().getProducts().get(t).getSkuValue());
            sku.setDiyName(dingzhiTypeProductModel.getData().getProducts().get(t).getDiyName());
            // The fit list comes from the data level, so every SKU gets the same value.
            sku.setFit_series(dingzhiTypeProductModel.getData().getFit_products());
            skus.add(sku);
        }
        DingzhiProduct product = new DingzhiProduct();
        product.setSkus(skus);
        DingzhiProductSkuDialog dialog = new DingzhiProductSkuDialog(activity);
        //动态显示长宽逻辑
        boolean includeWidth = DingzhiUtils.isIncludeKey(dingzhiTypeProductModel.getData().getSpec(), "width");
        boolean includeLenth = DingzhiUtils.isIncludeKey(dingzhiTypeProductModel.getData().getSpec(), "length");
        // The width and length inputs are shown only when the spec list holds the keys "width" and
        // "length". These flags are set before setData.
        dialog.setIncludeWidth(includeWidth);
        dialog.setIncludeLenth(includeLenth);
        dialog.setData(product, defaultIndex, callback);
        dialog.show();
    }

    //加入购物车对话框
    public static void showAddGouwucheNormalDialog(Context mContext, ProductsBean produce, final ShoppingCartModifyNumberCallback callback) {
        // Quantity dialog for adding a catalogue product. The confirm button checks count, length
        // or size by pricing mode, pack multiple, minimum order and stock in that order, and stops
        // at the first failure with a toast.
        View v = LayoutInflater.from(mContext).inflate(R.layout.check_product_dialog, null);
        TextView title = (TextView) v.findViewById(R.id.check_product_title);
        TextView money = (TextView) v.findViewById(R.id.check_product_money);
        TextView numberType = (TextView) v.findViewById(R.id.check_product_numberType);
        TextView manyNumberType = (TextView) v.findViewById(R.id.check_product_manyNumberType);
        TextView sure = (TextView) v.findViewById(R.id.check_product_sure);
        TextView not = (TextView) v.findViewById(R.id.check_product_not);
        TextView tv_syjx = (TextView) v.findViewById(R.id.tv_syjx);
        RelativeLayout rl_length = (RelativeLayout) v.findViewById(R.id.islength);//长度
        EditText editTextLength = v.findViewById(R.id.check_product_input_length);
        EditText editText = (EditText) v.findViewById(R.id.check_product_input);
        EditText note = (EditText) v.findViewById(R.id.note_input);
        //定制长宽
        RelativeLayout rl_dzlength = (RelativeLayout) v.findViewById(R.id.rl_dzlength);
        LinearLayout ll_size = (LinearLayout) v.findViewById(R.id.ll_dzsize);//门窗定制 尺寸规范
        EditText et_setgetChang = (EditText) v.findViewById(R.id.et_getchang);
        EditText et_setgetKuan = (EditText) v.findViewById(R.id.et_getkuan);
        //加减
        ImageView addImage = (ImageView) v.findViewById(R.id.img_jia);
        ImageView reduceImage = (ImageView) v.findViewById(R.id.img_jian);
        //规格 尺寸 隐藏
        LinearLayout ll_guige = (LinearLayout) v.findViewById(R.id.ll_guige);
        LinearLayout ll_chicun = (LinearLayout) v.findViewById(R.id.ll_chicun);
        // The spec and size summary rows are only used when editing a cart entry, so they are
        // hidden here.
        ll_guige.setVisibility(View.GONE);
        ll_chicun.setVisibility(View.GONE);
        // The callback later receives this base price as text; this dialog has no custom-size
        // pricing.
        product_price_men = produce.getProduct_price() + "";
        if (!TextUtils.isEmpty(CommonUtils.getLSMemoBeizhu())) {
            note.setHint(CommonUtils.getLSMemoBeizhu());
        }
        // The stored limit string is parsed as an int. The new array replaces any input filters
        // already on the note field.
        if (!TextUtils.isEmpty(CommonUtils.getLSMemoBeizhuLengthSize())) {
            note.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(CommonUtils.getLSMemoBeizhuLengthSize()))});
        }
        // Strips every '.' as it is typed, so the count stays a whole number. setText fires the
        // watcher again, but the second pass finds no dot and stops; the cursor is then moved to
        // the end.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    editText.setText(charSequence.toString().replace(".", ""));
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // An empty field becomes "1"; otherwise the parsed count goes up by one.
        addImage.setOnClickListener(v1 -> {
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("1");
            } else {
                editText.setText((Integer.parseInt(editText.getText().toString().trim()) + 1) + "");
            }
        });
        // An empty field becomes "0"; otherwise the count goes down by one but never below 1. For
        // example, 1 stays 1 and 3 becomes 2.
        reduceImage.setOnClickListener(v1 -> {
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("0");
            } else {
                int number = Integer.parseInt(editText.getText().toString().trim());
                if (number <= 1) {
                    return;
                }
                editText.setText((number - 1) + "");
            }
        });
        // When isdecimal is "1", both the count and the length fields take plain digits only.
        if (produce.getIsdecimal() != null && produce.getIsdecimal().equals("1")) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            editTextLength.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The compatible-model line is hidden when the value is blank after trimming, or when
        // reading it throws, for example on null.
        try {//有可能null
            if ((produce.getProduct_syjx().trim()).equals("")) {//适用机型
                tv_syjx.setVisibility(View.GONE);
            } else {
                tv_syjx.setVisibility(View.VISIBLE);
                tv_syjx.setText("适用机型:" + produce.getProduct_syjx());
            }
        } catch (Exception e) {
            tv_syjx.setVisibility(View.GONE);
        }
        title.setText(produce.getProduct_name() + "/ " + produce.getProduct_code() + "/ " + produce.getProduct_size());
        double p = produce.getProduct_price();
        money.setText(CommonUtils.getCommonPriceStr(mContext, p, produce.getType_sales()));
        numberType.setText(produce.getProduct_untl());
        // The pack note is shown in full-width brackets only when it is non-null, is not the
        // literal text "null" and is longer than two characters. Otherwise its view is hidden.
        if (produce.getPack_memo() != null && !produce.getPack_memo().equals("null") && !(produce.getPack_memo().equals("")) && !produce.getPack_memo().isEmpty() && produce.getPack_memo().length() > 2) {
            manyNumberType.setText("（" + produce.getPack_memo() + "）");
        } else {
            manyNumberType.setVisibility(View.GONE);
        }

        // "PCS" (exact case) shows the single length input. "SQUARE" in any case shows the
        // length-and-width block. Every other mode hides the length area.
        if (TextUtils.equals("PCS", produce.getPcs_dj())) {
            rl_length.setVisibility(View.VISIBLE);
            rl_dzlength.setVisibility(View.VISIBLE);
            ll_size.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equalsIgnoreCase("SQUARE")) {//门窗定制
            rl_dzlength.setVisibility(View.GONE);
            ll_size.setVisibility(View.VISIBLE);
            rl_length.setVisibility(View.VISIBLE);
        } else {
            rl_length.setVisibility(View.GONE);
        }
        // Not cancelable, so the back key does not close it; only the confirm and cancel buttons
        // dismiss it.
        final Dialog dialog = new Dialog(mContext, R.style.exit_dialog);
        dialog.setCancelable(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Tapping the length field selects all of its text, ready to be overwritten.
        editTextLength.setOnClickListener(view -> {
            editTextLength.setText(editTextLength.getText().toString());
            Selection.selectAll(editTextLength.getText());//全选
        });
        // rl, length and wight start empty and are filled only by the mode branches below. The
        // callback then receives whatever each branch set.
        sure.setOnClickListener(view -> {
            String rl = "", length = "", wight = ""; //长度 尺寸 宽度
            String textSum = editText.getText().toString();
            // The count is refused when StrUtils.isString reports it or when it is exactly "0".
            // The toast points deletions to the cart screen.
            if (StrUtils.isString(textSum) || textSum.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除");
                return;
            }
            // In PCS mode a non-empty length is required and is passed as rl.
            if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equals("PCS")) {
                if (editTextLength.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                } else if (editTextLength.getText().toString().length() != 0) {
                    rl = editTextLength.getText().toString();//定制切割长度
                }
            }
            //门窗定制
            if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equalsIgnoreCase("SQUARE")) {
                // In SQUARE mode both sides are required. For example, length 120 and width 80
                // give size "120*80", wight "80" and rl "120".
                if (et_setgetChang.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                } else if (et_setgetKuan.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入宽度");
                    return;
                }
                length = et_setgetChang.getText().toString() + "*" + et_setgetKuan.getText().toString();
                wight = et_setgetKuan.getText().toString();
                rl = et_setgetChang.getText().toString();
            }
            // In PACK mode the count must be an exact multiple of pack_num. With pack_num 12, a
            // count of 30 leaves 6 and is refused, while 36 passes. Unparsable numbers stop the
            // method with their own toasts.
            if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equals("PACK")) {
                String eText_sum = editText.getText().toString();
                int sum = 0;
                int pack_num = 0;
                try {
                    sum = Integer.parseInt(eText_sum);
                } catch (Exception e) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }
                try {
                    pack_num = Integer.parseInt(produce.getPack_num());
                } catch (Exception e) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                if (sum % pack_num != 0) {
                    UIUtils.showToast("数量应该是" + pack_num + "的倍数，请重新输入！");
                    return;
                }
            }
            //判断起订量
            String minliang = produce.getZdqdl();
            // minliang goes through StrUtils.setString with "0" as the second argument; a result
            // of "0" skips the check. For example, a minimum of 10 refuses a count of 8.
            minliang = StrUtils.setString(minliang, "0");
            if (minliang != null && !minliang.equals("0")) {
                int min = Integer.parseInt(minliang);
                int num = Integer.parseInt(editText.getText().toString());
                if (num < min) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:" + minliang + "，请重新输入！");
                    return;
                }
            }
            //判断产品库存
            String shikucun = StrUtils.setString(produce.getProduct_num(), "0");
            // Stock is checked only when iszx equals "是". The count is compared with product_num
            // as a double; for example, stock 5 refuses a count of 6.
            String isZx = produce.getIszx();
            isZx = StrUtils.setString(isZx, "0");
            if (isZx.equals("是")) {
                double spinventory = Double.parseDouble(shikucun);
                int carinventory = Integer.parseInt(editText.getText().toString());
                if (carinventory > spinventory) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }
            String notes = note.getText().toString();
            // Argument order is count, cut length, product id, size, width, thickness (always
            // empty here), note and price.
            callback.sureModifyCallback(editText.getText().toString(), rl, produce.getProduct_id(), length, wight, "", notes, product_price_men);
            dialog.dismiss();
        });
        not.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }

    //选择规格
    public static void getKedaWindowDialog(Activity activity, String product_name, ProductsBean bean, ShoppingCartModifyNumberCallback callback) {
        // Loads every variant sharing this product name, then opens the option picker for the
        // given bean.
        showDialog(activity, "加载中");
        // Clears the values from any earlier selection before the new dialog can set them.
        initNullProductSize();//初始化
        PostRequest<String> request = OkGo.<String>post(URLinterface.URL + URLinterface.Select)
                .params("LS.BRAND", StrUtils.getUserDataXX("BRAND", Myappliaction.getContext()))
                .params("product_name", product_name);
        request.execute(new StringCallback() {
            // pro is cleared before parsing so it holds only this product's variants. showPopu
            // runs right after and searches them.
            public void onSuccess(Response<String> response) {
                hideDialog();
                String newDate = response.body();
                pro.clear();
                Products_KD_Rows senServer = JsonUtil.getCommonGson().fromJson(newDate, Products_KD_Rows.class);
                pro.addAll(senServer.getRows());
                showPopu(activity, bean, callback);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideDialog();
            }
        });
    }

    private static void showPopu(Activity activity, ProductsBean produce, ShoppingCartModifyNumberCallback callback) {
        // Reset on every call, because the checks below subtract from it for each missing option
        // group.
        peizhi_num = 3;//重置配置默认为3
        // The starting selections are the bean's own options. selectProduce uses them for the
        // first lookup.
        select_gas = produce.getGas_type();
        select_color = produce.getProduct_color();
        select_config = produce.getGas_style();
        productCode = produce.getProduct_id();
        // Splits on a literal '|' (escaped because split takes a regex). For example, "A|B" gives
        // [A, B], and an empty string gives [""], which the checks below treat as "group absent".
        config = produce.getTypes().split("\\|");//配置
        colours = produce.getColors().split("\\|");//颜色
        gasClass = produce.getSizes().split("\\|");//气路
        //配置view
        View pop = LayoutInflater.from(activity).inflate(R.layout.showpopu_keda, null);
        LinearLayout ll_chicun = (LinearLayout) pop.findViewById(R.id.ll_chicun_hint);
        ImageView image = (ImageView) pop.findViewById(R.id.select_produce_image);
        ImageView close = (ImageView) pop.findViewById(R.id.select_produce_close);
        TextView pice = (TextView) pop.findViewById(R.id.select_produce_pice);
        TextView tv_infoText1 = (TextView) pop.findViewById(R.id.select_produce_infoText1);
        TextView tv_infoText2 = (TextView) pop.findViewById(R.id.select_produce_infoText2);
        TextView tv_infoText3 = (TextView) pop.findViewById(R.id.select_produce_infoText3);
        TextView tv_danwei = (TextView) pop.findViewById(R.id.select_produce_Text_tai);
        TextView tv_add = (TextView) pop.findViewById(R.id.tv_add);
        TextView tv_less = (TextView) pop.findViewById(R.id.tv_less);
        tv_infoText1.setText(produce.getConfigfieldname());
        tv_infoText2.setText(produce.getColorfieldname());
        tv_infoText3.setText(produce.getClassfieldname());
        tv_danwei.setText(produce.getProduct_untl());
        TextView info = (TextView) pop.findViewById(R.id.select_produce_info);
        LinearLayout configLayout = (LinearLayout) pop.findViewById(R.id.select_produce_infoLinear1);
        LinearLayout colour = (LinearLayout) pop.findViewById(R.id.select_produce_infoLinear2);
        LinearLayout gasFac = (LinearLayout) pop.findViewById(R.id.select_produce_infoLinear3);
        LinearLayout ll_dingzhi_men = (LinearLayout) pop.findViewById(R.id.ll_dingzhi_men);
        FlowLayout configView = (FlowLayout) pop.findViewById(R.id.select_produce_infoView_config);
        FlowLayout colourView = (FlowLayout) pop.findViewById(R.id.select_produce_infoView_color);
        FlowLayout gasFacView = (FlowLayout) pop.findViewById(R.id.select_produce_infoView_gas);
        EditText editNumber = (EditText) pop.findViewById(R.id.select_produce_number);
        EditText editRemark = (EditText) pop.findViewById(R.id.select_produce_remark);//备注
        EditText editLenth = (EditText) pop.findViewById(R.id.et_dzlength);//长度
        EditText editKuan = (EditText) pop.findViewById(R.id.et_dzkuan);//宽度
        //门窗定制
        LinearLayout ll_dzkuan = (LinearLayout) pop.findViewById(R.id.ll_dizhikuan);//长宽
        LinearLayout ll_chang = (LinearLayout) pop.findViewById(R.id.ll_dizhi_chang);//长
        RelativeLayout rl_chickun = (RelativeLayout) pop.findViewById(R.id.rl_chicun);//尺寸
        //去除小数点
        editNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    editNumber.setText(charSequence.toString().replace(".", ""));
                    editNumber.setSelection(editNumber.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editNumber.setOnClickListener(view -> {
            editNumber.setText(editNumber.getText().toString());
            Selection.selectAll(editNumber.getText());//全选
        });
        //去除 没有的配置
        if (colours[0].equals("")) {
            // Each absent group is hidden, lowers peizhi_num, and blanks both the bean field and
            // the selection so selectProduce ignores it. For example, a product with no colours
            // ends with peizhi_num 2.
            colour.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            produce.setProduct_color("");//没有配置颜色
            select_color = produce.getProduct_color();
        }
        if (config[0].equals("")) {
            configLayout.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            produce.setGas_style("");//没有类型Gas_style
            select_config = produce.getGas_style();
        }
        if (gasClass[0].equals("")) {
            gasFac.setVisibility(View.GONE);
            peizhi_num = peizhi_num - 1;
            produce.setGas_type("");//没有工艺
            select_gas = produce.getGas_type();
        }
        // Increments only a parsable non-negative count. Empty or non-integer text is left as it
        // is.
        tv_add.setOnClickListener(view -> {
            if (editNumber.getText().toString().equals("")) {
                return;
            }
            try {//预防程序办不判断非float或非int
                int number = Integer.parseInt(editNumber.getText().toString());
                if (number >= 0) {
                    number = number + 1;
                    editNumber.setText(number + "");
                }
            } catch (Exception e) {

            }
        });
        // Decrements only while the count is above 1, so the field never drops below 1 through
        // this button.
        tv_less.setOnClickListener(view -> {
            if (editNumber.getText().toString().equals("")) {
                return;
            }
            try {//预防程序办不判断非float或非int
                int number = Integer.parseInt(editNumber.getText().toString());
                if (number > 1) {
                    number = number - 1;
                    editNumber.setText(number + "");
                }
            } catch (Exception e) {

            }
        });
        Button addBtn = (Button) pop.findViewById(R.id.select_produce_add);
        WheelView wheelView = (WheelView) pop.findViewById(R.id.wheel_view);//高
        WheelView wheelView2 = (WheelView) pop.findViewById(R.id.wheel_view2);//宽
        WheelView wheelView3 = (WheelView) pop.findViewById(R.id.wheel_view3);//厚
        // Base price as text. The wheel and option listeners replace it for the CUBE2, CUBE3 and
        // CUBE4 modes.
        product_price_men = produce.getProduct_price() + "";
        pice.setText(CommonUtils.getCommonPriceStr(activity, produce.getProduct_price(), produce.getType_sales()));
        String[] hou = new String[0];
        String[] kuan = new String[0];
        String[] gao = new String[0];
        String[] high = new String[0];
        String[] width = new String[0];
        String[] houdu = new String[0];
        // Size limits default to 0 and the wheel arrays to empty. Modes outside the CUBE family
        // keep them, and their wheels get no items.
        int minHeight = 0;
        int maxHeight = 0;
        int minWight = 0;
        int maxWight = 0;
        int minHouDu = 0;
        int maxHouDu = 0;
        // Only the first comma segment of each door field is used and split on '-' into min and
        // max. For example, "190-212,…" gives 190 to 212. Any parse failure falls back to the
        // fixed limits in the catch block.
        if (produce.getPcs_dj().equalsIgnoreCase("CUBE")) {
            //数据形式 190-212,62-95,10-28
            String[] High = produce.getDoor_height().split(",");//高
            String[] Width = produce.getDoor_width().split(",");//宽
            String[] Houdu = produce.getDoor_thickness().split(",");//厚
            high = High[0].split("-");
            width = Width[0].split("-");
            houdu = Houdu[0].split("-");
            try {
                minHeight = Integer.parseInt(high[0]);
                maxHeight = Integer.parseInt(high[1]);
                minWight = Integer.parseInt(width[0]);
                maxWight = Integer.parseInt(width[1]);
                minHouDu = Integer.parseInt(houdu[0]);
                maxHouDu = Integer.parseInt(houdu[1]);
            } catch (Exception e) {
                minHeight = 190;
                maxHeight = 212;
                minWight = 62;
                maxWight = 95;
                minHouDu = 10;
                maxHouDu = 28;
            }
        } else if (produce.getPcs_dj().equalsIgnoreCase("CUBE2")) {
            minHeight = 180;
            maxHeight = 240;
            minHouDu = 12;
            maxHouDu = 50;
            switch (select_config) {
                case "单开":
                    minWight = 60;
                    maxWight = 99;
                    break;
                case "双开":
                    minWight = 120;
                    maxWight = 199;
                    break;
                case "子母":
                    minWight = 100;
                    maxWight = 150;
                    break;
            }
        } else if (produce.getPcs_dj().equalsIgnoreCase("CUBE3") || produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            minHeight = 50;
            maxHeight = 500;
            minWight = 50;
            maxWight = 500;
            minHouDu = 4;
            maxHouDu = 150;
        }
        // CUBE2 to CUBE4 build each wheel from min/max through Range_gao_kuan. CUBE parses the raw
        // door strings with SET_GAP. If SET_GAP throws, it falls back to the ranges, using
        // Range_hou for thickness.
        if (produce.getPcs_dj().equalsIgnoreCase("CUBE2") || produce.getPcs_dj().equalsIgnoreCase("CUBE3") || produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            gao = DZmenUtils.Range_gao_kuan(maxHeight, minHeight);
            kuan = DZmenUtils.Range_gao_kuan(maxWight, minWight);
            hou = DZmenUtils.Range_gao_kuan(maxHouDu, minHouDu);
        } else if (produce.getPcs_dj().equalsIgnoreCase("CUBE")) {//3个参数都是范围
            try {
                gao = DZmenUtils.SET_GAP(produce.getDoor_height());//高
                kuan = DZmenUtils.SET_GAP(produce.getDoor_width());//宽
                hou = DZmenUtils.SET_GAP(produce.getDoor_thickness());//门套
            } catch (Exception e) {
                gao = DZmenUtils.Range_gao_kuan(maxHeight, minHeight);
                kuan = DZmenUtils.Range_gao_kuan(maxWight, minWight);
                hou = DZmenUtils.Range_hou(maxHouDu, minHouDu);
            }
        }
        //默认值
        String defaultHeight = gao.length > 0 ? gao[0] : "210";
        String defaultWidth = kuan.length > 0 ? kuan[0] : "92";
        String defaultThick = hou.length > 0 ? hou[0] : "28";
        //默认的单开 双开 子母 选中的最先设置默认选中
        if (select_config.equals("单开")) {
            defaultWidth = "92";
        }
        if (select_config.equals("双开")) {
            defaultWidth = "180";
        }
        if (select_config.equals("子母")) {
            defaultWidth = "150";
        }
        //免漆 烤漆
        if (produce.getPcs_dj().equalsIgnoreCase("CUBE3") || produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
            defaultThick = "20";
        }

        //设置默认选中
        for (int i = 0; i < gao.length; i++) {
            if (gao[i].equals(defaultHeight)) {
                wheelView.setItems(Arrays.asList(gao), i);
            }
        }
        for (int i = 0; i < kuan.length; i++) {
            if (kuan[i].equals(defaultWidth)) {
                wheelView2.setItems(Arrays.asList(kuan), i);
            }
        }
        for (int i = 0; i < hou.length; i++) {
            if (hou[i].equals(defaultThick)) {
                wheelView3.setItems(Arrays.asList(hou), i);
            }
        }

        // Each wheel asks its parent not to intercept the gesture, so vertical drags scroll the
        // wheel instead of the container. Returning false lets the wheel still handle the event.
        wheelView.setOnTouchListener((v, event) -> {
            wheelView.getParent().requestDisallowInterceptTouchEvent(true); // 发送请求不拦截事件
            return false;
        });
        wheelView2.setOnTouchListener((v, event) -> {
            wheelView2.getParent().requestDisallowInterceptTouchEvent(true); // 发送请求不拦截事件
            return false;
        });
        wheelView3.setOnTouchListener((v, event) -> {
            wheelView3.getParent().requestDisallowInterceptTouchEvent(true); // 发送请求不拦截事件
            return false;
        });
        // Reprices on every height change. CUBE2 adds the fee from DZmenUtils.calculate to the
        // base price. CUBE3 and CUBE4 replace the price with calculate_mentao, using a fixed
        // finish label and the current gas and config selections.
        wheelView.setOnItemSelectedListener((selectedIndex, item) -> {        //定制方法
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                // The wheel values are multiplied by 10 before pricing; for example, a selected
                // "210" is passed as 2100.0.
                Double itemPrice = DZmenUtils.calculate(select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                double skuPrice = produce.getProduct_price() + itemPrice;
                product_price_men = StrUtils.Format(skuPrice + "");
                pice.setText("¥" + product_price_men);
                // The fee breakdown is added to the label only when the computed fee is positive.
                if (itemPrice > 0) {
                    pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(itemPrice + "") + ")");
                }
            }

            if (produce.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }

            if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }
        });
        // Same repricing as the height wheel, triggered by width changes. All three wheel
        // listeners must stay in step so the price agrees whichever wheel moved last.
        wheelView2.setOnItemSelectedListener((selectedIndex, item) -> {
            //定制方法
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                Double itemPrice = DZmenUtils.calculate(select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                double skuPrice = produce.getProduct_price() + itemPrice;
                product_price_men = StrUtils.Format(skuPrice + "");
                pice.setText("¥" + product_price_men);
                if (itemPrice > 0) {
                    pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(itemPrice + "") + ")");
                }
            }
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }

            if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }
        });
        // Same repricing again, triggered by thickness changes.
        wheelView3.setOnItemSelectedListener((selectedIndex, item) -> {
            //定制方法
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE2")) {
                Double itemPrice = DZmenUtils.calculate(select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                double skuPrice = produce.getProduct_price() + itemPrice;
                product_price_men = StrUtils.Format(skuPrice + "");
                pice.setText("¥" + product_price_men);
                if (itemPrice > 0) {
                    pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(itemPrice + "") + ")");
                }
            }
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE3")) {
                Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }
            if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                product_price_men = StrUtils.Format(itemPrice + "");
                pice.setText("¥ " + product_price_men);
            }
        });
        if (produce.getIsdecimal() != null && produce.getIsdecimal().equals("1")) {
            editNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        // The width field is prefilled with the second '*' part of product_size; for example,
        // "120*80" gives "80". A size without '*' leaves the field empty.
        String size = produce.getProduct_size();//取尺寸中的宽度
        String array[] = size.split("\\*");
        if (array.length > 1) {
            editKuan.setText(array[1]);
        }
        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(produce.getProduct_image()), image, 5);
        // Tapping the image opens LookImageActivity with the full image URL in the extra
        // "img_url".
        image.setOnClickListener(view -> {//查看大图
            Intent intent = new Intent();
            intent.setClass(activity, LookImageActivity.class);
            Bundle b = new Bundle();
            b.putString("img_url", ImagUtils.setProductImgUrl(produce.getProduct_image()));
            intent.putExtras(b);
            activity.startActivity(intent);
        });
        // The first lookup uses the bean's own options. On a match, selectProduce also updates the
        // image, price text, minimum order, box size and mode.
        productCode = selectProduce(activity, produce.getGas_style(), produce.getProduct_color(), produce.getGas_type(), image, pice);
        String selectDescripter = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
        // An empty minimum becomes "0" so the parseInt calls here and in every radio handler have
        // a number to read.
        if (selectzdqdl.equals("")) {
            selectzdqdl = "0";
        }
        if (Integer.parseInt(selectzdqdl) > 0) {
            selectDescripter = selectDescripter + " 最低起订:" + selectzdqdl;
        }
        if (selectPcs_dj.equals("PACK")) {
            if (packselectNum > 0) {
                selectDescripter = selectDescripter + " 整箱起订" + "(" + packselectNum + ")";
            }
        }
        info.setText(selectDescripter);
        //判断按钮状态
        if (StrUtils.isString(productCode)) {
            addBtn.setBackgroundColor(activity.getResources().getColor(R.color.c9d9d9d));
            info.setText("没有该组合");
        } else {
            addBtn.setBackgroundColor(activity.getResources().getColor(R.color.status_color_greey));
            info.setText(selectDescripter);
        }

        // Overwrites the mode that selectProduce just took from the matched variant with the
        // bean's own mode, so the first layout follows the bean. Later radio clicks call
        // selectProduce again and switch to the matched variant's mode.
        selectPcs_dj = produce.getPcs_dj();
        // PCS shows the length input only, SQUARE adds width, the CUBE family shows the size
        // wheels, and any other mode hides the size section. The same mapping is repeated in each
        // radio handler.
        if (selectPcs_dj.equalsIgnoreCase("PCS")) {//定制
            ll_chang.setVisibility(View.VISIBLE);
            editLenth.setVisibility(View.VISIBLE);
            ll_dzkuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chickun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//定制门窗定制
            ll_chang.setVisibility(View.VISIBLE);
            editLenth.setVisibility(View.VISIBLE);
            ll_dzkuan.setVisibility(View.VISIBLE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chickun.setVisibility(View.VISIBLE);
        } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//定制门套
            editLenth.setVisibility(View.GONE);
            ll_chang.setVisibility(View.GONE);
            ll_dzkuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.VISIBLE);
            rl_chickun.setVisibility(View.VISIBLE);
        } else {
            ll_chang.setVisibility(View.GONE);
            editLenth.setVisibility(View.GONE);
            ll_dzkuan.setVisibility(View.GONE);
            ll_dingzhi_men.setVisibility(View.GONE);
            rl_chickun.setVisibility(View.GONE);
        }
        // Radio ids are offset per group (100+i, 1000+i, 10000+i), so ids from the three groups do
        // not clash while each group has fewer than 900 options.
        for (int i = 0; i < config.length; i++) {
            RadioButton radio = (RadioButton) activity.getLayoutInflater().inflate(R.layout.selectproduct_keda_text, configView, false);
            radio.setText(config[i]);
            // The option equal to the bean's current value starts selected.
            if (config[i].equals(produce.getGas_style())) {
                radio.setSelected(true);
            }
            radio.setId(100 + i);
            // Selection is handled by hand: the child whose id matches the clicked view is
            // selected and all the others are cleared, giving one selected option per group.
            radio.setOnClickListener(v -> {
                for (int j = 0; j < configView.getChildCount(); j++) {
                    if (configView.getChildAt(j).getId() == v.getId()) {
                        configView.getChildAt(j).setSelected(true);
                    } else {
                        configView.getChildAt(j).setSelected(false);
                    }
                }
                RadioButton vv = (RadioButton) v;
                select_config = vv.getText().toString();//配置
                String defaultWidth1 = "92";//默认宽度
                int minWight1 = 0;
                int maxWight1 = 0;
                // Each door type sets its own width range and default width. An unmatched type
                // keeps 0 to 0 and the default 92.
                switch (select_config) {
                    case "单开":
                        defaultWidth1 = "92";//默认宽度
                        minWight1 = 60;
                        maxWight1 = 99;
                        break;
                    case "双开":
                        defaultWidth1 = "180";//默认宽度
                        minWight1 = 120;
                        maxWight1 = 199;
                        break;
                    case "子母":
                        defaultWidth1 = "150";//默认宽度
                        minWight1 = 100;
                        maxWight1 = 150;
                        break;
                }
                // The width wheel is rebuilt for the new range and positioned on the type's
                // default width, if that value is in the list.
                String[] kuan1 = DZmenUtils.Range_gao_kuan(maxWight1, minWight1);
                for (int k = 0; k < kuan1.length; k++) {
                    if (kuan1[k].equals(defaultWidth1)) {
                        wheelView2.setItems(Arrays.asList(kuan1), k);
                    }
                }
                // The variant is looked up again with all three current selections. The result
                // decides the button state and the price shown below.
                productCode = selectProduce(activity, select_config, select_color, select_gas, image, pice);
                String selectDescripter1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
                if (Integer.parseInt(selectzdqdl) > 0) {
                    selectDescripter1 = selectDescripter1 + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK")) {
                    if (packselectNum > 0) {
                        selectDescripter1 = selectDescripter1 + " 整箱起订" + "(" + packselectNum + ")";
                    }
                }
                //定制切割 尺寸布局
                if (selectPcs_dj.equalsIgnoreCase("PCS")) {//定制
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//门窗定制 尺寸必填
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.VISIBLE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//定制门套
                    editLenth.setVisibility(View.GONE);
                    ll_chang.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.VISIBLE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else {
                    ll_chang.setVisibility(View.GONE);
                    editLenth.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.GONE);
                }
                info.setText(selectDescripter1);
                //判断按钮状态
                if (StrUtils.isString(productCode)) {
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.c9d9d9d));
                    info.setText("没有该组合");
                } else {
                    // The price label is first reset to the base price, then recomputed for the
                    // CUBE modes. The CUBE4 check reads the bean's mode case-insensitively, while
                    // CUBE2 and CUBE3 read the matched variant's mode exactly.
                    pice.setText(CommonUtils.getCommonPriceStr(activity, produce.getProduct_price(), produce.getType_sales()));
                    if (selectPcs_dj.equals("CUBE2")) {
                        Double itemPrice = DZmenUtils.calculate(select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        double skuPrice = produce.getProduct_price() + itemPrice;
                        product_price_men = StrUtils.Format(skuPrice + "");
                        pice.setText("¥" + product_price_men);
                        if (itemPrice > 0) {
                            pice.setText("¥" + product_price_men + "(其中定制费:" + StrUtils.Format(itemPrice + "") + ")");
                        }
                    }
                    if (selectPcs_dj.equals("CUBE3")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.status_color_greey));
                    info.setText(selectDescripter1);
                }
            });
            configView.addView(radio);
        }
        // Colour options work like the configuration radios but only update select_color and redo
        // the lookup, without rebuilding any wheel.
        for (int i = 0; i < colours.length; i++) {
            RadioButton radio = (RadioButton) activity.getLayoutInflater().inflate(R.layout.selectproduct_keda_text, colourView, false);
            radio.setId(1000 + i);
            radio.setText(colours[i]);
            if (colours[i].equals(produce.getProduct_color())) {
                radio.setSelected(true);
            }
            radio.setOnClickListener(v -> {
                for (int j = 0; j < colourView.getChildCount(); j++) {
                    if (colourView.getChildAt(j).getId() == v.getId()) {
                        colourView.getChildAt(j).setSelected(true);
                    } else {
                        colourView.getChildAt(j).setSelected(false);
                    }
                }
                RadioButton vv = (RadioButton) v;
                select_color = vv.getText().toString();//配置
                productCode = selectProduce(activity, select_config, select_color, select_gas, image, pice);
                String selectDescripter1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
                if (Integer.parseInt(selectzdqdl) > 0) {
                    selectDescripter1 = selectDescripter1 + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK")) {
                    if (packselectNum > 0) {
                        selectDescripter1 = selectDescripter1 + " 整箱起订" + "(" + packselectNum + ")";
                    }
                }
                info.setText(selectDescripter1);
                //定制切割 尺寸布局
                if (selectPcs_dj.equalsIgnoreCase("PCS")) {//定制
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//门窗定制 尺寸必填
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.VISIBLE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//定制门套
                    editLenth.setVisibility(View.GONE);
                    ll_chang.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.VISIBLE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else {
                    ll_chang.setVisibility(View.GONE);
                    editLenth.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.GONE);
                }
                //判断按钮状态
                if (StrUtils.isString(productCode)) {
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.c9d9d9d));
                    info.setText("没有该组合");
                } else {
                    // The price is reset to base and recomputed for CUBE3 and CUBE4.
                    pice.setText(CommonUtils.getCommonPriceStr(activity, produce.getProduct_price(), produce.getType_sales()));
                    if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.status_color_greey));
                    info.setText(selectDescripter1);
                }
            });
            colourView.addView(radio);
        }
        // Gas options work like the colour radios. select_gas also feeds the calculate_mentao
        // pricing.
        for (int i = 0; i < gasClass.length; i++) {
            RadioButton radio = (RadioButton) activity.getLayoutInflater().inflate(R.layout.selectproduct_keda_text, gasFacView, false);
            radio.setId(10000 + i);
            radio.setText(gasClass[i]);
            if (gasClass[i].equals(produce.getGas_type())) {
                radio.setSelected(true);
            }
            radio.setOnClickListener(v -> {
                for (int j = 0; j < gasFacView.getChildCount(); j++) {
                    if (gasFacView.getChildAt(j).getId() == v.getId()) {
                        gasFacView.getChildAt(j).setSelected(true);
                    } else {
                        gasFacView.getChildAt(j).setSelected(false);
                    }
                }
                RadioButton vv = (RadioButton) v;
                select_gas = vv.getText().toString();//配置 门套计算用到的
                productCode = selectProduce(activity, select_config, select_color, select_gas, image, pice);
                String selectDescripter1 = "已选:" + select_config + "\t  " + select_color + "   " + select_gas;
                if (Integer.parseInt(selectzdqdl) > 0) {
                    selectDescripter1 = selectDescripter1 + " 最低起订:" + selectzdqdl;
                }
                if (selectPcs_dj.equals("PACK")) {
                    if (packselectNum > 0) {
                        selectDescripter1 = selectDescripter1 + " 整箱起订" + "(" + packselectNum + ")";
                    }
                }
                info.setText(selectDescripter1);
                //定制切割 尺寸布局
                if (selectPcs_dj.equalsIgnoreCase("PCS")) {//定制
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//门窗定制 尺寸必填
                    ll_chang.setVisibility(View.VISIBLE);
                    editLenth.setVisibility(View.VISIBLE);
                    ll_dzkuan.setVisibility(View.VISIBLE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//定制门套
                    editLenth.setVisibility(View.GONE);
                    ll_chang.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.VISIBLE);
                    rl_chickun.setVisibility(View.VISIBLE);
                } else {
                    ll_chang.setVisibility(View.GONE);
                    editLenth.setVisibility(View.GONE);
                    ll_dzkuan.setVisibility(View.GONE);
                    ll_dingzhi_men.setVisibility(View.GONE);
                    rl_chickun.setVisibility(View.GONE);
                }
                //判断按钮状态
                if (StrUtils.isString(productCode)) {
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.c9d9d9d));
                    info.setText("没有该组合");
                } else {
                    pice.setText(CommonUtils.getCommonPriceStr(activity, produce.getProduct_price(), produce.getType_sales()));
                    if (selectPcs_dj.equalsIgnoreCase("CUBE3")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("免漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    if (produce.getPcs_dj().equalsIgnoreCase("CUBE4")) {
                        Double itemPrice = DZmenUtils.calculate_mentao("烤漆", select_gas, select_config, Double.parseDouble(wheelView.getSelectedItem()) * 10, Double.parseDouble(wheelView2.getSelectedItem()) * 10, Double.parseDouble(wheelView3.getSelectedItem()) * 10);
                        product_price_men = StrUtils.Format(itemPrice + "");
                        pice.setText("¥ " + product_price_men);
                    }
                    addBtn.setBackgroundColor(activity.getResources().getColor(R.color.status_color_greey));
                    info.setText(selectDescripter1);
                }
            });
            gasFacView.addView(radio);
        }

        // Not cancelable, so only the close and add buttons dismiss it.
        Dialog dialog = new Dialog(activity, R.style.keDa_select_dialog);
        dialog.setCancelable(false);
        dialog.setContentView(pop, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Shows a pricing explanation popup only for CUBE2, CUBE3 and CUBE4; other modes return
        // without a popup.
        ll_chicun.setOnClickListener(view -> {
            String RxstringPopup = "";
            if (selectPcs_dj.equals("CUBE2")) {
                RxstringPopup = "高宽厚都没有超出的按标准定价，如果超出标准：高超出标准则超出部分按3元/cm，宽超出标准则超出部分按5元/cm，厚超出标准则超出部分按220元/平方米（标准：单开门2100*920*280，双开门2100*1800*280，子母门2100*1500*280）";
            } else if (selectPcs_dj.equals("CUBE3") || selectPcs_dj.equals("CUBE4")) {
                RxstringPopup = "免漆：1、单面按40元/米计算；2、双面按48元/米计算。烤漆：1、单面按60元/米计算；2、双面按68元/米计算厚超出标准则超出部分按175元/平方米（门套标准厚度为200mm）";
            } else {
                return;
            }
            RxPopupViewManager popupViewManager = new RxPopupViewManager();
            popupViewManager.findAndDismiss(ll_chicun);//避免双击导致出现两个Popup
            RxPopupView.Builder builder = new RxPopupView.Builder(activity, ll_chicun, (ViewGroup) pop.getRootView(), RxstringPopup, 3);
            builder.setAlign(0);
            RxPopupView popupView = builder.build();
            popupViewManager.show(popupView);
        });
        // Placed at the bottom of the screen, full width and wrapped height, with no decor
        // padding.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        // Checks run in this order: a variant was found, count is not empty or 0, minimum order,
        // required size fields for the mode, pack multiple, and every offered option group chosen.
        // The selection is then sent to the order or to the callback.
        addBtn.setOnClickListener(view -> {
            if (StrUtils.isString(productCode)) {
                UIUtils.showToast("找不到该组合的产品,请重新选择!");
                return;
            }
            productNumber = editNumber.getText().toString();
            noteInput = editRemark.getText().toString();

            if (productNumber.equals("") || productNumber.equals("0")) {
                UIUtils.showToast("购买数量不能为空或0!");
                return;
            }
            // The count must reach the matched variant's minimum; with a minimum of 10, a count of
            // 8 is refused.
            if (selectzdqdl != null && !selectzdqdl.equals("0")) {
                if (Integer.parseInt(productNumber) < Integer.parseInt(selectzdqdl)) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:" + selectzdqdl + "，请重新输入！");
                    return;
                }
            }
            // In PCS mode the length is stored before it is checked, and any empty value stops the
            // click before the callback.
            if (selectPcs_dj.equalsIgnoreCase("PCS")) {//定制切割 长度判断
                productLength = editLenth.getText().toString();
                if (editLenth.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的长度");
                    return;
                }
            } else if (selectPcs_dj.equalsIgnoreCase("SQUARE")) {//门窗定制 尺寸必填
                // SQUARE needs both sides. For example, length 120 and width 80 give productLength
                // "120", productSize "120*80" and product_width "80".
                if (editLenth.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的长度");
                    return;
                } else if (editKuan.getText().toString().length() < 1) {
                    UIUtils.showToast("请输入定制的宽度");
                    return;
                }
                productLength = editLenth.getText().toString();
                productSize = editLenth.getText().toString() + "*" + editKuan.getText().toString();
                product_width = editKuan.getText().toString();//取门窗定制 宽度  定制切割无宽度
            } else if (selectPcs_dj.equalsIgnoreCase("CUBE") || selectPcs_dj.equalsIgnoreCase("CUBE2") || selectPcs_dj.equalsIgnoreCase("CUBE3") || selectPcs_dj.equalsIgnoreCase("CUBE4")) {//门套定制
                // The CUBE modes take the size from the wheels as height*width*thickness, for
                // example "210*92*20".
                productSize = wheelView.getSelectedItem() + "*" + wheelView2.getSelectedItem() + "*" + wheelView3.getSelectedItem();
            } else {
                productSize = "";
            }
            // The quantity must be a multiple of the matched variant's box size; with
            // packselectNum 6, a quantity of 20 is refused and 24 passes.
            if (selectPcs_dj.equals("PACK")) {
                String eText_sum = packselectNum + "";//整箱数量
                int sum = 0;
                int pack_num = 0;
                try {
                    sum = Integer.parseInt(productNumber);
                } catch (Exception e) {
                    UIUtils.showToast("请输入规范的数字");
                    return;
                }
                try {
                    pack_num = Integer.parseInt(eText_sum);
                } catch (Exception e) {
                    UIUtils.showToast("获取箱包数据异常,请返回或刷新数据重试");
                    return;
                }
                if (sum % pack_num != 0) {
                    UIUtils.showToast("数量应该是" + pack_num + "的倍数，请重新输入！");
                    return;
                }
            }
            // Counts the non-empty selections and requires the count to equal peizhi_num. For
            // example, a product without colours has peizhi_num 2 and passes when configuration
            // and gas are both set.
            int change_peizhi_num = 0;//记录点击选中
            if (!select_config.equals("")) change_peizhi_num++;
            if (!select_color.equals("")) change_peizhi_num++;
            if (!select_gas.equals("")) change_peizhi_num++;
            if (peizhi_num != change_peizhi_num) {
                UIUtils.showToast("请选择配置信息!");
                return;
            }
            // In "添加产品" mode the selection is posted to the order via setCailiao, and the callback
            // is skipped.
            if (type.equals("添加产品")) {
                setCailiao(productCode, noteInput);
                dialog.dismiss();
                return;
            }
            // product_houdu is only ever assigned "" in this class, so the thickness argument is
            // empty here.
            callback.sureModifyCallback(productNumber, productLength, productCode, productSize, product_width, product_houdu, noteInput, product_price_men);
            dialog.dismiss();
        });
        close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    //根据选择的信息查找产品编码
    private static String selectProduce(Activity activity, String select_config, String select_color, String select_gas, ImageView image, TextView pice) {
        // The parameters shadow the static select_* fields, so the lookup uses only its arguments.
        // The branch depends on which selections are non-empty: all three first, then pairs, then
        // single options. Each branch returns the first matching row's code. On a match it also
        // sets the image, price, minimum order, box size and mode. In the full-match branch these
        // are always applied; in the other branches only when the code passes StrUtils.isString.
        if (!select_config.equals("") && !select_color.equals("") && !select_gas.equals("")) {//类型 颜色 工艺都有
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(select_config) && pro.get(i).getGas_type().equals(select_gas) && pro.get(i).getProduct_color().equals(select_color)) {
                    String product_code = pro.get(i).getProduct_code();
                    GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                    pice.setText(" ¥ " + pro.get(i).getProduct_price());
                    selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                    packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                    selectPcs_dj = pro.get(i).getPcs_dj();
                    return product_code;
                } else {
                    // No-match is detected on the last row: the placeholder image and "¥:0" are
                    // shown and "" is returned. An empty pro skips the loop and returns "" without
                    // touching the views.
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (!select_config.equals("") && !select_color.equals("")) {//类型 颜色
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(select_config) && pro.get(i).getProduct_color().equals(select_color)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (!select_config.equals("") && !select_gas.equals("")) {//类型 工艺
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(select_config) && pro.get(i).getGas_type().equals(select_gas)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (!select_color.equals("") && !select_gas.equals("")) {//颜色 工艺
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getProduct_color().equals(select_color) && pro.get(i).getGas_type().equals(select_gas)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (!select_config.equals("")) {//有类型
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_style().equals(select_config)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥ :0");
                        return "";
                    }
                }
            }
        } else if (!select_color.equals("")) {//有颜色
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getProduct_color().equals(select_color)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        pice.setText(" ¥ " + pro.get(i).getProduct_price());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        } else if (!select_gas.equals("")) {//有工艺
            for (int i = 0; i < pro.size(); i++) {
                if (pro.get(i).getGas_type().equals(select_gas)) {
                    String product_code = pro.get(i).getProduct_code();
                    if (!StrUtils.isString(product_code)) {
                        selectzdqdl = StrUtils.setString(pro.get(i).getZdqdl(), "0");
                        GlideUtils.loadRoundCorner(activity, ImagUtils.setProductImgUrl(pro.get(i).getProduct_image()), image, 5);
                        packselectNum = Integer.parseInt(pro.get(i).getPack_num());
                        pice.setText("¥ " + pro.get(i).getProduct_price());
                        selectPcs_dj = pro.get(i).getPcs_dj();
                    }
                    return product_code;
                } else {
                    if (i == (pro.size() - 1)) {
                        image.setImageDrawable(activity.getResources().getDrawable(R.mipmap.stock_simple_box));
                        pice.setText("¥:0");
                        return "";
                    }
                }
            }
        }
        // Reached when every selection is empty or pro is empty; no view is changed.
        return "";
    }

    //添加材料
    private static void setCailiao(String product_id, String txt) {
        // Posts an insert for the current order_code and variant id, with the note encoded by
        // StrUtils.textToUrlCode_one. On an "ok" result it posts the string event "添加材料" on the
        // default EventBus and shows a success toast; any other result shows a failure toast.
        PostRequest<String> request = OkGo.<String>post(URLinterface.getURL() + Api.ORDER_ADD_CAILIAO)
                .params("action", "insert")
                .params("order_code", order_code).params("product_id", product_id).params("back_memo", StrUtils.textToUrlCode_one(txt));
        request.execute(new StringCallback() {
            public void onSuccess(Response<String> response) {
                String data = response.body();
                ResultModel resultModel = JsonUtil.getCommonGson().fromJson(data, ResultModel.class);
                if (resultModel.getResult().equals("ok")) {
                    EventBus.getDefault().post("添加材料");
                    ToastUtils.show("添加成功");
                } else {
                    ToastUtils.show("添加失败");
                }
            }
        });
    }

    //所有置空
    private static void initNullProductSize() {
        // Resets only the values the add button collects. Selections, minimum order, box size,
        // mode, type and order_code keep their previous values.
        productNumber = "";
        productLength = "";
        product_width = "";
        product_houdu = "";
        productCode = "";
        productSize = "";
        noteInput = "";
        product_price_men = "";
    }

    //添加购物车对话筐
    public static void showCheckNumberDialog(Context mContext, final ShopBean produce, final ShoppingCartModifyNumberCallback callback) {
        // Quantity dialog for an existing cart entry, prefilled with its quantity, note and sizes.
        // Confirming checks count, sizes, pack multiple, minimum order and stock, then reports the
        // entry through the callback.
        View v = LayoutInflater.from(mContext).inflate(R.layout.check_product_dialog, null);
        TextView title = (TextView) v.findViewById(R.id.check_product_title);
        TextView money = (TextView) v.findViewById(R.id.check_product_money);
        TextView numberType = (TextView) v.findViewById(R.id.check_product_numberType);
        TextView manyNumberType = (TextView) v.findViewById(R.id.check_product_manyNumberType);
        TextView sure = (TextView) v.findViewById(R.id.check_product_sure);
        TextView not = (TextView) v.findViewById(R.id.check_product_not);
        RelativeLayout rl_length = (RelativeLayout) v.findViewById(R.id.islength);//定制切割 长度
        EditText et_length = v.findViewById(R.id.check_product_input_length);
        EditText editText = (EditText) v.findViewById(R.id.check_product_input);
        EditText note = (EditText) v.findViewById(R.id.note_input);
        //定制长宽
        RelativeLayout rl_dzlength = (RelativeLayout) v.findViewById(R.id.rl_dzlength);
        LinearLayout ll_size = (LinearLayout) v.findViewById(R.id.ll_dzsize);//门窗定制 尺寸规范
        EditText et_setgetChang = (EditText) v.findViewById(R.id.et_getchang);
        EditText et_setgetKuan = (EditText) v.findViewById(R.id.et_getkuan);
        //加减
        ImageView addImage = (ImageView) v.findViewById(R.id.img_jia);
        ImageView reduceImage = (ImageView) v.findViewById(R.id.img_jian);
        //规格 尺寸修改
        TextView tv_spce = (TextView) v.findViewById(R.id.tv_spce);
        TextView tv_chicun = (TextView) v.findViewById(R.id.tv_chicun);
        LinearLayout ll_guige = (LinearLayout) v.findViewById(R.id.ll_guige);
        LinearLayout ll_chicun = (LinearLayout) v.findViewById(R.id.ll_chicun);
        // The note hint and length limit come from the same stored settings as in
        // showAddGouwucheNormalDialog.
        if (!TextUtils.isEmpty(CommonUtils.getLSMemoBeizhu())) {
            note.setHint(CommonUtils.getLSMemoBeizhu());
        }
        if (!TextUtils.isEmpty(CommonUtils.getLSMemoBeizhuLengthSize())) {
            note.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(CommonUtils.getLSMemoBeizhuLengthSize()))});
        }
        // Empty text becomes "1"; otherwise the count goes up by one.
        addImage.setOnClickListener(view -> {
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("1");
            } else {
                int number = Integer.parseInt(editText.getText().toString().trim());
                number = number + 1;
                editText.setText(number + "");
            }
        });
        // Empty text becomes "0"; otherwise the count goes down by one but not below 1.
        reduceImage.setOnClickListener(view -> {
            if (editText.getText().toString().trim().equals("")) {
                editText.setText("0");
            } else {
                int number = Integer.parseInt(editText.getText().toString().trim());
                if (number <= 1) {
                    return;
                }
                editText.setText((number - 1) + "");
            }
        });
        //Edittext获取焦点
        editText.setFocusable(true);
        // Making the field focusable in touch mode before requestFocus lets the quantity field
        // take focus as soon as the dialog opens.
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        title.setText(produce.getProduct_name() + "/ " + produce.getProduct_code() + "/ " + produce.getProduct_size());
        money.setText(CommonUtils.getCommonPriceStr(mContext, produce.getProduct_price(), produce.getType_sales()));

        numberType.setText(produce.getProduct_untl());//单位

        // Same pack-note rule as the add dialog: shown only when longer than two characters and
        // not the literal text "null".
        if (produce.getPack_memo() != null && !produce.getPack_memo().equals("null") && !(produce.getPack_memo().equals("")) && !produce.getPack_memo().isEmpty() && produce.getPack_memo().length() > 2) {
            manyNumberType.setText("（" + produce.getPack_memo() + "）");
        } else {
            manyNumberType.setVisibility(View.GONE);
        }

        // Besides stripping dots, afterTextChanged caps the count when iszx equals "是". The cap is
        // the entry's current quantity plus stock; for example, back_num 3 and stock 5 give 8, so
        // typing 10 becomes "8" with a toast. Non-integer text is left alone.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.toString().contains(".")) {
                    editText.setText(charSequence.toString().replace(".", ""));
                    editText.setSelection(editText.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (produce.getIszx().equals("是")) {
                    double sc = 0.0;
                    try {
                        double into_num = produce.getBack_num();
                        double product_num = Double.parseDouble(StrUtils.setString(produce.getProduct_num(), "0"));
                        sc = into_num + product_num;
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    try {
                        int value = Integer.parseInt(editable.toString());
                        if (value > sc) {
                            editText.setText("" + Double.valueOf(sc).intValue());
                            Toast.makeText(mContext, "不能超过产品库存", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
        // The watcher is registered first, so this prefill is capped too. NumberFormat may add
        // grouping commas, which are removed; for example, 1200.0 formats as "1,200" and becomes
        // "1200".
        editText.setText(NumberFormat.getInstance().format(produce.getBack_num()).replace(",", ""));
        note.setText(produce.getBack_reason());

        // product_mj prefills both length inputs, and product_width prefills the width input.
        et_setgetChang.setText(produce.getProduct_mj());
        et_length.setText(produce.getProduct_mj());
        et_setgetKuan.setText(produce.getProduct_width());
        // The spec row is hidden without a custom attribute, and the size row is hidden when the
        // combined size string is empty.
        if (TextUtils.isEmpty(produce.getDiy_attribute())) {
            ll_guige.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(CommonUtils.getShoppingChicunPinjieString(produce))) {
            ll_chicun.setVisibility(View.GONE);
        }
        tv_spce.setText(produce.getDiy_attribute());
        tv_chicun.setText(CommonUtils.getShoppingChicunPinjieString(produce));
        // The editable length or size area appears only for PCS or SQUARE entries with a non-empty
        // cal_num. Otherwise the stored sizes are sent unchanged.
        if (produce.getPcs_dj().equals("PCS") && !produce.getCal_num().equals("")) {
            rl_length.setVisibility(View.VISIBLE);
            rl_dzlength.setVisibility(View.VISIBLE);
            ll_size.setVisibility(View.GONE);
        } else if (produce.getPcs_dj().equalsIgnoreCase("SQUARE") && !produce.getCal_num().equals("")) {//门窗定制
            rl_dzlength.setVisibility(View.GONE);
            ll_size.setVisibility(View.VISIBLE);
            rl_length.setVisibility(View.VISIBLE);
        } else {
            rl_length.setVisibility(View.GONE);
        }
        editText.setOnClickListener(view -> {
            editText.setText(editText.getText().toString());
            Selection.selectAll(editText.getText());//全选
        });
        //输入长度默认点一下选中之前数字
        et_length.setOnClickListener(view -> {
            et_length.setText(et_length.getText().toString());
            Selection.selectAll(et_length.getText());//全选
        });
        //定制产品不允许修改尺寸
        if (!TextUtils.isEmpty(produce.getDiy_name())) {
            et_setgetKuan.setEnabled(false);
            et_setgetKuan.setFocusable(false);
            et_setgetKuan.setFocusableInTouchMode(false);
            et_setgetChang.setEnabled(false);
            et_setgetChang.setFocusable(false);
            et_setgetChang.setFocusableInTouchMode(false);
            et_length.setEnabled(false);
            et_length.setFocusable(false);
            et_length.setFocusableInTouchMode(false);
        }
        final Dialog dialog = new Dialog(mContext, R.style.exit_dialog);
        dialog.setCancelable(false);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Sizes are first taken from the stored entry by mode. CUBE_DIY sends the combined size
        // plus its length, width and thickness. The editable fields then override them for PCS and
        // SQUARE entries that show those inputs.
        sure.setOnClickListener(view -> {
            String textSum = "";
            String rl = "";//长度
            String length = "", wight = "", houdu = "";//尺寸 宽度 厚度
            //根据不同类型取尺寸
            if (produce.getPcs_dj().equals("PCS")) {
                rl = produce.getProduct_mj();
            } else if (produce.getPcs_dj().equalsIgnoreCase("SQUARE")) {
                length = produce.getProduct_size();
            } else if (produce.getPcs_dj().equalsIgnoreCase("CUBE_DIY")) {
                length = CommonUtils.getShoppingChicunPinjieString(produce);
                rl = produce.getProduct_mj();
                wight = produce.getProduct_width();
                houdu = produce.getProduct_thickness();
            }
            textSum = editText.getText().toString();
            // The count is refused when StrUtils.isString reports it or when it is exactly "0".
            if (StrUtils.isString(textSum) || textSum.equals("0")) {
                UIUtils.showToast("请输入商品数量且不能为0,如果要删除请在购物车中长按删除");
                return;
            }
            if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equals("PCS") && !produce.getCal_num().equals("")) {//定制切割
                if (et_length.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                }
                rl = et_length.getText().toString();
            }
            if (!TextUtils.isEmpty(produce.getPcs_dj()) && produce.getPcs_dj().equalsIgnoreCase("SQUARE") && !produce.getCal_num().equals("")) {//门窗定制
                if (et_setgetChang.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入长度");
                    return;
                } else if (et_setgetKuan.getText().toString().isEmpty()) {
                    UIUtils.showToast("请输入宽度");
                    return;
                }
                length = et_setgetChang.getText().toString() + "*" + et_setgetKuan.getText().toString();
                rl = et_setgetChang.getText().toString();
                wight = et_setgetKuan.getText().toString();
            }
            // PACK uses float modulo; with pack_num 12, a count of 25 leaves 1 and is refused.
            if (produce.getPcs_dj().equals("PACK") && Float.parseFloat(editText.getText().toString()) % Float.parseFloat(produce.getPack_num()) != 0) {
                UIUtils.showToast("数量应该是" + produce.getPack_num() + "的倍数，请重新输入！");
                return;
            }
            //判断起订量
            String minliang = produce.getZdqdl();
            // The minimum is compared as floats, and a minimum of "0" disables the check.
            if (!StrUtils.isString(minliang) && !minliang.equals("0")) {
                float min = Float.parseFloat(minliang);
                float num = Float.parseFloat(editText.getText().toString());
                if (num < min) {
                    UIUtils.showToast("数量不能低于该产品的最低起订量:" + minliang + "，请重新输入！");
                    return;
                }
            }
            String notes = note.getText().toString();
            String number = editText.getText().toString();
            // The entry id is sent when present; when StrUtils.isString reports it, the product id
            // is used instead.
            String product_id = produce.getId();
            product_id = StrUtils.isString(product_id) ? produce.getProduct_id() : product_id;
            String shikucun = StrUtils.setString(produce.getProduct_num(), "0");
            //判断产品库存
            String isZx = produce.getIszx();
            isZx = StrUtils.setString(isZx, "0");
            // Here the limit is stock plus the entry's current quantity, so keeping or lowering
            // the existing amount always passes.
            if (isZx.equals("是")) {
                double spinventory = Double.parseDouble(shikucun);
                int carinventory = Integer.parseInt(editText.getText().toString());
                // The quantity may reach the existing cart quantity plus stock.
                if (carinventory > (produce.getBack_num() + spinventory)) {
                    UIUtils.showToast("添加失败：该产品库存不足！");
                    return;
                }
            }
            // The price sent is the stored product price, not product_price_men.
            callback.sureModifyCallback(number, rl, product_id, length, wight, houdu, notes, produce.getProduct_price() + "");
            dialog.dismiss();
        });
        not.setOnClickListener(view -> dialog.dismiss());
        dialog.show();
    }
}
