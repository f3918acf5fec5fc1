/*
 * Tests the custom-product flow behind MainActivity's 定制 button. A user record and a product_id go
 * in, and the SKU dialog opens on the product's default SKU. The tests then change picks, type the
 * quantity and sizes, and check both the width/length rules and the recorded callback text. One
 * case covers a product_id that has no data: the loading dialog closes and no SKU dialog follows.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cylero.news.ui.activity.MainActivity;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** getNewDingZhiWindow / showDingzhiSkuDialog / DingzhiProductSkuDialog through MainActivity's 定制. */
public class DingzhiDialogTest extends AppTest {
    /**
     * Sets a user record with DWDM A001 first, then starts MainActivity with a product JSON that
     * holds only the given product_id.
     */
    private static MainActivity custom(String productId) {
        setUser("[{\"DWDM\":\"A001\"}]");
        return start("{\"product_id\":\"" + productId + "\"}", null, null);
    }

    @Test
    public void pickedSkuQuantityAndSizesReachTheCallback() throws InterruptedException {
        MainActivity activity = custom("DZ1001");
        Dialog dialog = open(activity, R.id.btn_dingzhi);
        // DZ1001 is expected to open on DZ1001-02 with its width and length rows visible and a
        // "宽度" label somewhere in the window.
        assertEquals("DZ1001-02", text(dialog, R.id.sku_code));
        assertTrue(shown(dialog, R.id.sku_width_row) && shown(dialog, R.id.sku_length_row));
        assertTrue(find(dialog.getWindow().getDecorView(), "宽度") != null);
        // Changing only the colour to 胡桃色 leaves a combination with no SKU. Adding the 2100 pick
        // then completes one that maps to DZ1001-03.
        pick(dialog, "胡桃色");
        assertEquals("没有该组合", text(dialog, R.id.sku_info));
        pick(dialog, "2100");
        assertEquals("DZ1001-03", text(dialog, R.id.sku_code));
        type(dialog, R.id.sku_quantity, "2");
        type(dialog, R.id.sku_width, "900");
        type(dialog, R.id.sku_length, "2100");
        click(dialog, R.id.sku_submit);
        // A regex is used because the middle of the record is not pinned down. The message
        // argument prints the actual record if the match fails.
        assertTrue(results(activity), results(activity).matches("定制:DZ1001-03 .+ 价格:1880 数量:2 宽:900 长:2100\n"));
    }

    @Test
    public void sizeInputsFollowTheSpecAndAreRequired() throws InterruptedException {
        Dialog dialog = open(custom("DZ1001"), R.id.btn_dingzhi);
        type(dialog, R.id.sku_quantity, "1");
        // Submit checks the width first and the length second, so each missing size yields its own
        // toast.
        click(dialog, R.id.sku_submit);
        assertEquals("请输入宽度", toast());
        type(dialog, R.id.sku_width, "900");
        click(dialog, R.id.sku_submit);
        assertEquals("请输入长度", toast());

        dialog = open(custom("DZ1002"), R.id.btn_dingzhi);
        // DZ1002 has neither size row.
        assertFalse(shown(dialog, R.id.sku_width_row) || shown(dialog, R.id.sku_length_row));

        // For NOPE, the latest dialog is still the loading one after it closes, which means no SKU
        // dialog was ever opened.
        MainActivity activity = custom("NOPE");
        activity.findViewById(R.id.btn_dingzhi).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }
}
