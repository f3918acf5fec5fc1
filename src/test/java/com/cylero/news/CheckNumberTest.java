/*
 * Tests the quantity-edit dialog that MainActivity's modify button opens for a cart line given as
 * JSON. The tests check the fields it prefills, the rules it applies to quantity and size input,
 * and the text the activity records once the dialog is confirmed. An empty recorded text means the
 * dialog refused the input. Extra keys appended by line() that repeat a base key, such as id or
 * iszx, are expected to take the place of the base value.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cylero.news.ui.activity.MainActivity;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;

/** showCheckNumberDialog through MainActivity's 修改数量. */
public class CheckNumberTest extends AppTest {
    /**
     * `more` is spliced in just before the closing brace, so it must be empty or begin with a
     * comma. The base line has no diy_name and uses pcs_dj PCS, which the tests treat as the
     * plain, unrestricted case.
     */
    private static String line(String more) {
        return "{\"id\":\"S1\",\"product_id\":\"A1\",\"product_name\":\"铝型材\",\"product_price\":12.5,\"type_sales\":\"特价\","
                + "\"back_num\":1234.0,\"back_reason\":\"加急\",\"iszx\":\"否\",\"pcs_dj\":\"PCS\",\"cal_num\":\"1\",\"product_mj\":\"2.5\"" + more + "}";
    }

    /**
     * Starts a fresh MainActivity with only a cart line and no product or order code, then opens
     * the modify dialog.
     */
    private static Dialog open(String line) throws InterruptedException {
        return open(start(null, line, null), R.id.btn_modify);
    }

    @Test
    public void changedLineReachesTheCallback() throws InterruptedException {
        MainActivity activity = start(null, line(""), null);
        Dialog dialog = open(activity, R.id.btn_modify);
        // back_num 1234.0 is expected to show without its ".0", and product_price 12.5 to show
        // with two decimals followed by type_sales in brackets.
        assertEquals("1234", text(dialog, R.id.check_product_input));
        assertEquals("加急", text(dialog, R.id.note_input));
        assertEquals("¥12.50(特价)", text(dialog, R.id.check_product_money));
        // Without diy_name the spec row stays hidden, and the size shows product_mj alone.
        assertFalse(shown(dialog, R.id.ll_guige));
        assertEquals("2.5", text(dialog, R.id.tv_chicun));
        click(dialog, R.id.check_product_input_length);
        assertEquals("2.5", text(dialog, R.id.check_product_input_length));
        type(dialog, R.id.check_product_input, "5");
        type(dialog, R.id.check_product_input_length, "3");
        click(dialog, R.id.check_product_sure);
        // The recorded text carries the typed quantity and length, empty size, width and
        // thickness, the note taken from back_reason, and the price 12.5 unformatted.
        assertEquals("产品:S1 数量:5 长度:3 尺寸: 宽: 厚: 备注:加急 价格:12.5\n", results(activity));
    }

    @Test
    public void rulesOfTheCartLine() throws InterruptedException {
        // With diy_name and product_width present, the spec row shows, the size becomes
        // product_mj*product_width ("2.5*80"), and both the width and length inputs are locked.
        Dialog dialog = open(line(",\"diy_name\":\"定制门\",\"diy_attribute\":\"白色\",\"product_width\":\"80\""));
        assertTrue(shown(dialog, R.id.ll_guige));
        assertEquals("2.5*80", text(dialog, R.id.tv_chicun));
        assertFalse(dialog.findViewById(R.id.et_getkuan).isEnabled());
        assertFalse(dialog.findViewById(R.id.check_product_input_length).isEnabled());
        // An empty quantity is treated as zero by the plus button, so one press gives "1".
        type(dialog, R.id.check_product_input, "");
        click(dialog, R.id.img_jia);
        assertEquals("1", text(dialog, R.id.check_product_input));

        // With iszx "是", typing 9 is pulled back to 8 and a stock toast appears; 8 equals
        // product_num 5 plus back_num 3.
        dialog = open(line(",\"iszx\":\"是\",\"back_num\":3,\"product_num\":\"5\""));
        type(dialog, R.id.check_product_input, "9");
        assertEquals("8", text(dialog, R.id.check_product_input));
        assertEquals("不能超过产品库存", toast());

        // A blank id is expected to make the record name product_id A1 instead. pcs_dj NORMAL lets
        // the prefilled 1234 pass unchanged.
        MainActivity activity = start(null, line(",\"id\":\" \",\"pcs_dj\":\"NORMAL\""), null);
        dialog = open(activity, R.id.btn_modify);
        click(dialog, R.id.check_product_sure);
        assertTrue(results(activity).startsWith("产品:A1 数量:1234 "));

        dialog = open(line(""));
        // A quantity of 0 is refused with a toast that points to long-press deletion in the cart.
        type(dialog, R.id.check_product_input, "0");
        click(dialog, R.id.check_product_sure);
        assertEquals("请输入商品数量且不能为0,如果要删除请在购物车中长按删除", toast());

        // With pcs_dj PACK and pack_num 6, 10 is not a multiple of 6, so the dialog refuses it and
        // nothing is recorded.
        activity = start(null, line(",\"pcs_dj\":\"PACK\",\"pack_num\":\"6\""), null);
        dialog = open(activity, R.id.btn_modify);
        type(dialog, R.id.check_product_input, "10");
        click(dialog, R.id.check_product_sure);
        assertEquals("数量应该是6的倍数，请重新输入！", toast());
        assertEquals("", results(activity));
    }
}
