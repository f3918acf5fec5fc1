/*
 * Robolectric tests of MainActivity's add-to-cart dialog, driven through the AppTest helpers
 * against the local server. One test fills the dialog for PCS, SQUARE and PACK products and checks
 * the line written to tv_result. The other enters input the dialog must refuse and checks that no
 * line is written and that the expected toast is shown.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import com.cylero.news.ui.activity.MainActivity;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;

/** showAddGouwucheNormalDialog through MainActivity's 加入购物车. */
public class AddToCartTest extends AppTest {
    /**
     * Builds product JSON with a fixed name and a price of 12.5. more is inserted raw before the
     * closing brace, so it must start with a comma.
     */
    private static String product(String id, String pcsDj, String more) {
        return "{\"product_id\":\"" + id + "\",\"product_name\":\"铝型材\",\"product_price\":12.5,\"pcs_dj\":\"" + pcsDj + "\"" + more + "}";
    }

    /**
     * The quantity goes to check_product_input and the size text to the given field. The method
     * returns tv_result after confirming.
     */
    private static String add(MainActivity activity, String quantity, int sizeField, String size) throws InterruptedException {
        Dialog dialog = open(activity, R.id.btn_add_cart);
        type(dialog, R.id.check_product_input, quantity);
        type(dialog, sizeField, size);
        click(dialog, R.id.check_product_sure);
        return results(activity);
    }

    @Test
    public void pcsSquareAndPackProductsReachTheCallback() throws InterruptedException {
        // The first user record supplies the note hint and a note length of 5. The expected line
        // shows the six-character note cut to five.
        setUser("[{\"MEMO_BEIZHU\":\"请写颜色\",\"MEMO_BEIZHU_LENGTH\":\"5\"}]");
        MainActivity activity = start(product("A1", "PCS", ""), null, null);
        Dialog dialog = open(activity, R.id.btn_add_cart);
        EditText note = (EditText) dialog.findViewById(R.id.note_input);
        assertEquals("请写颜色", note.getHint().toString());
        type(dialog, R.id.check_product_input, "3");
        type(dialog, R.id.check_product_input_length, "2.5");
        // Clicking the length field must leave its typed value unchanged.
        click(dialog, R.id.check_product_input_length);
        assertEquals("2.5", text(dialog, R.id.check_product_input_length));
        note.setText("红色加急款式");
        click(dialog, R.id.check_product_sure);
        assertEquals("产品:A1 数量:3 长度:2.5 尺寸: 宽: 厚: 备注:红色加急款 价格:12.5\n", results(activity));

        activity = start(product("B1", "SQUARE", ""), null, null);
        dialog = open(activity, R.id.btn_add_cart);
        type(dialog, R.id.check_product_input, "2");
        type(dialog, R.id.et_getchang, "120");
        type(dialog, R.id.et_getkuan, "80");
        click(dialog, R.id.check_product_sure);
        // For SQUARE, the length and width are joined as 120*80 in the size field.
        assertEquals("产品:B1 数量:2 长度:120 尺寸:120*80 宽:80 厚: 备注: 价格:12.5\n", results(activity));

        activity = start(product("C1", "PACK", ",\"pack_num\":\"6\""), null, null);
        // 12 is a multiple of pack_num 6, so it is accepted. note_input is passed as the size
        // field with empty text, which leaves it blank.
        assertEquals("产品:C1 数量:12 长度: 尺寸: 宽: 厚: 备注: 价格:12.5\n", add(activity, "12", R.id.note_input, ""));
    }

    @Test
    public void refusalsToastAndDoNotCallBack() throws InterruptedException {
        // Each row holds the product JSON, quantity, length and expected toast. The cases are:
        // empty or zero quantity, missing length, 10 not a multiple of 6, 4 below a zdqdl of 5,
        // and 9 above a product_num of 8 when iszx is 是.
        String[][] cases = {
                {product("A1", "PCS", ""), "", "2", "请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除"},
                {product("A1", "PCS", ""), "0", "2", "请输入商品数量且不能为0,如果要删除请在购物车中侧滑删除"},
                {product("A1", "PCS", ""), "3", "", "请输入长度"},
                {product("C1", "PACK", ",\"pack_num\":\"6\""), "10", "", "数量应该是6的倍数，请重新输入！"},
                {product("D1", "NORMAL", ",\"zdqdl\":\"5\""), "4", "", "数量不能低于该产品的最低起订量:5，请重新输入！"},
                {product("E1", "NORMAL", ",\"iszx\":\"是\",\"product_num\":\"8\""), "9", "", "添加失败：该产品库存不足！"},
        };
        for (String[] c : cases) {
            MainActivity activity = start(c[0], null, null);
            // c[3] is the assertion message, so a failure names the case that broke.
            assertEquals(c[3], "", add(activity, c[1], R.id.check_product_input_length, c[2]));
            assertEquals(c[3], toast());
        }
    }
}
