/*
 * Tests the multi-spec flow behind MainActivity's 多规格 button for product RQZ-101. The first test
 * covers the default SKU and price, a pick with no matching SKU that disables submit, and the
 * recorded SKU, price and quantity. The second test sets SERVICE_API_VERSION to "V2.0" in the
 * app's shared preferences. It then expects refusals for an empty quantity and for one below the
 * minimum order, and expects an SPU whose data cannot be parsed to end with a toast and no dialog.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.utils.RxSPTool;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** getDuoguigeWindow / showSkuDialog / ProductSkuDialog through MainActivity's 多规格. */
public class SkuDialogTest extends AppTest {
    @Test
    public void pickedSkuAndQuantityReachTheCallback() throws InterruptedException {
        setUser("[{\"DWDM\":\"A001\"}]");
        // Starts with the RQZ-101 product record and no cart line or order code. The default SKU
        // is SKU-1002 at ¥999.
        MainActivity activity = start(record("products", "product_code", "RQZ-101"), null, null);
        Dialog dialog = open(activity, R.id.btn_duoguige);
        assertEquals("SKU-1002", text(dialog, R.id.sku_code));
        assertEquals("¥999", text(dialog, R.id.sku_price));
        // Picking 银色 while the other group keeps its default matches no SKU, so submit is disabled
        // until 标准 completes SKU-1003.
        pick(dialog, "银色");
        assertEquals("没有该组合", text(dialog, R.id.sku_info));
        assertFalse(dialog.findViewById(R.id.sku_submit).isEnabled());
        pick(dialog, "标准");
        assertEquals("SKU-1003", text(dialog, R.id.sku_code));
        type(dialog, R.id.sku_quantity, "2");
        click(dialog, R.id.sku_submit);
        // The regex skips the middle of the record and checks SKU-1003's price of 949 and the
        // quantity.
        assertTrue(results(activity), results(activity).matches("多规格:SKU-1003 .+ 价格:949 数量:2\n"));
    }

    @Test
    public void newApiPathRefusalsAndAnSpuWithoutSkus() throws InterruptedException {
        // commit() writes synchronously, so the version is stored before the activity starts and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences(RxSPTool.SP_NAME, 0).edit().putString("SERVICE_API_VERSION", "V2.0").commit();
        MainActivity activity = start(record("products", "product_code", "RQZ-101"), null, null);
        Dialog dialog = open(activity, R.id.btn_duoguige);
        assertEquals("SKU-1002", text(dialog, R.id.sku_code));
        // An empty quantity is refused before the minimum is checked. Then 1 falls below the
        // minimum of 2, and the dialog stays open for another try.
        click(dialog, R.id.sku_submit);
        assertEquals("购买数量不能为空或0!", toast());
        type(dialog, R.id.sku_quantity, "1");
        click(dialog, R.id.sku_submit);
        assertEquals("数量不能低于该产品的最低起订量:2，请重新输入！", toast());
        assertTrue(dialog.isShowing());

        // SPU200 with channel CH01 is expected to fail parsing. The test waits for that toast,
        // then checks that no dialog replaced the loading one and that nothing was recorded.
        activity = start("{\"product_id\":\"X1\",\"spu_id\":\"SPU200\",\"channel_id\":\"CH01\"}", null, null);
        activity.findViewById(R.id.btn_duoguige).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> "数据解析异常".equals(toast()));
        assertEquals("数据解析异常", toast());
        assertEquals(loading, ShadowDialog.getLatestDialog());
        assertEquals("", results(activity));
    }
}
