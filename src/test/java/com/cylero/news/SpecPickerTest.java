/*
 * Tests the spec picker behind MainActivity's 选择规格 button. Each test starts the activity with one
 * product record, and sometimes an order code, then opens the picker. It clicks options by view id
 * or drags a wheel, then reads the price, the selection text, the add button colour and the
 * recorded text. add() and results() share the activity field, which picker() sets. Without an
 * order code, a successful add records a "产品:" line. With one, the add is expected to post the
 * material to the server, which the test checks through server.materials.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylero.news.app.URLinterface;
import com.cylero.news.ui.activity.LookImageActivity;
import com.cylero.news.ui.activity.MainActivity;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** getKedaWindowDialog / showPopu / selectProduce through MainActivity's 选择规格, and setCailiao. */
public class SpecPickerTest extends AppTest {
    /**
     * Assigned by each picker() call. add() reads the recorded text from it, so a test must call
     * picker() again before working with the next dialog.
     */
    private MainActivity activity;

    /**
     * The third start argument is the order code; null keeps the plain add-to-cart path.
     */
    private Dialog picker(String code, String orderCode) throws InterruptedException {
        activity = start(record("products", "product_code", code), null, orderCode);
        return open(activity, R.id.btn_spec);
    }

    /**
     * Types the quantity, then presses add, and returns all the text the activity has recorded so
     * far. An empty string therefore means nothing has been added yet in this activity.
     */
    private String add(Dialog dialog, String quantity) {
        type(dialog, R.id.select_produce_number, quantity);
        click(dialog, R.id.select_produce_add);
        return results(activity);
    }

    /**
     * Casts the add button's background to ColorDrawable, so the test fails with a
     * ClassCastException if the background is anything other than a plain colour.
     */
    private static int addColor(Dialog dialog) {
        return ((ColorDrawable) dialog.findViewById(R.id.select_produce_add).getBackground()).getColor();
    }

    /**
     * Sends a single down and up with no move events in between, moving up by 36dp for each item.
     * For example, at density 1.0, 40 items lifts the finger at y 3560.
     */
    private static void drag(Dialog dialog, int wheel, int items) {
        View view = dialog.findViewById(wheel);
        float step = 36 * view.getResources().getDisplayMetrics().density;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 5000, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 5000 - items * step, 0));
    }

    /**
     * Walks the view tree depth-first and counts TextViews whose text starts with `text`. Views
     * that are neither TextView nor ViewGroup count 0.
     */
    private static int tips(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().startsWith(text) ? 1 : 0;
        }
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += tips(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    @Test
    public void picksFindTheVariantAndReachTheCallback() throws InterruptedException {
        Dialog dialog = picker("RQZ-101", null);
        // The opening price uses the " ¥ 899.0" format; after a pick it switches to two decimals.
        assertEquals(" ¥ 899.0", text(dialog, R.id.select_produce_pice));
        // Clicks option views by their numeric ids 101, 1001 and 10001.
        click(dialog, 101);
        click(dialog, 1001);
        assertEquals("¥899.00", text(dialog, R.id.select_produce_pice));
        click(dialog, 10001);
        assertEquals("没有该组合", text(dialog, R.id.select_produce_info));
        // An unmatched combination turns the add button grey (c9d9d9d), and a matched one sets
        // status_color_greey.
        assertEquals(activity.getColor(R.color.c9d9d9d), addColor(dialog));
        ImageView image = (ImageView) dialog.findViewById(R.id.select_produce_image);
        Drawable placeholder = image.getDrawable();
        click(dialog, 1000);
        assertEquals("已选:嵌入式\t  黑色   液化气 最低起订:3", text(dialog, R.id.select_produce_info));
        assertEquals(activity.getColor(R.color.status_color_greey), addColor(dialog));
        // The variant image loads in the background, so the test waits until the placeholder
        // drawable is replaced.
        waitFor(() -> image.getDrawable() != placeholder);
        assertNotSame(placeholder, image.getDrawable());
        // Clicking the image starts LookImageActivity with the variant's img_url. Building that
        // activity and waiting until its drawable is no longer stock_simple_box shows that a
        // loaded image arrived; -1 means the drawable did not come from a resource.
        image.performClick();
        Intent look = shadowOf(activity).getNextStartedActivity();
        assertEquals(URLinterface.URL + "img/rqz101.png", look.getStringExtra("img_url"));
        ImageView big = Robolectric.buildActivity(LookImageActivity.class, look).setup().get().findViewById(R.id.look_image);
        waitFor(() -> shadowOf(big.getDrawable()).getCreatedFromResId() != R.mipmap.stock_simple_box);
        assertEquals(-1, shadowOf(big.getDrawable()).getCreatedFromResId());
        // The first argument is only the failure message naming the expected refusal; the actual
        // check is that the recorded text is still empty.
        assertEquals("数量不能低于该产品的最低起订量:3，请重新输入！", "", add(dialog, "2"));
        type(dialog, R.id.select_produce_remark, "加急");
        // The record names RQZ-106, the variant that was found, rather than RQZ-101, the product
        // the picker opened with. The remark is passed through as 备注.
        assertEquals("产品:RQZ-106 数量:3 长度: 尺寸: 宽: 厚: 备注:加急 价格:899.0\n", add(dialog, "3"));
    }

    @Test
    public void refusalsAndHiddenGroups() throws InterruptedException {
        Dialog dialog = picker("RQZ-101", null);
        click(dialog, 1001);
        // After 10001 is picked, a whole-case minimum of 6 is shown, so 10 is refused as not a
        // multiple of 6.
        assertEquals("已选:台式\t  银色   天然气", text(dialog, R.id.select_produce_info));
        click(dialog, 10001);
        assertEquals("已选:台式\t  银色   液化气 整箱起订(6)", text(dialog, R.id.select_produce_info));
        assertEquals("", add(dialog, "10"));
        assertEquals("数量应该是6的倍数，请重新输入！", toast());
        // Switching back to 101 with the 液化气 pick kept yields a combination that has no product,
        // and add refuses it.
        click(dialog, 101);
        assertEquals("", add(dialog, "12"));
        assertEquals("找不到该组合的产品,请重新选择!", toast());

        dialog = picker("SC-201", null);
        // SC-201 hides the second info row and adds with its defaults.
        assertEquals(View.GONE, dialog.findViewById(R.id.select_produce_infoLinear2).getVisibility());
        assertTrue(add(dialog, "1").startsWith("产品:SC-201 数量:1 "));

        // TJX-301 requires a custom length. After 3.2 is typed, it appears as 长度 in the record.
        dialog = picker("TJX-301", null);
        assertEquals("", add(dialog, "2"));
        assertEquals("请输入定制的长度", toast());
        type(dialog, R.id.et_dzlength, "3.2");
        assertEquals("产品:TJX-301 数量:2 长度:3.2 尺寸: 宽: 厚: 备注: 价格:28.5\n", add(dialog, "2"));

        // For SCW-401, typing length 100 gives size 100*60 and width 60.
        dialog = picker("SCW-401", null);
        type(dialog, R.id.et_dzlength, "100");
        assertEquals("产品:SCW-401 数量:1 长度:100 尺寸:100*60 宽:60 厚: 备注: 价格:120.0\n", add(dialog, "1"));
    }

    @Test
    public void customDoorAndCasingPrices() throws InterruptedException {
        Dialog dialog = picker("MEN-501", null);
        // Dragging the first wheel 40 items raises the door size to 220*92*12, which adds a custom
        // fee of 30.00 to the 1030.00 total.
        drag(dialog, R.id.wheel_view, 40);
        assertEquals("¥1030.00(其中定制费:30.00)", text(dialog, R.id.select_produce_pice));
        // The size hint is clicked twice, but exactly one tip view with that text must exist.
        dialog.findViewById(R.id.ll_chicun_hint).performClick();
        dialog.findViewById(R.id.ll_chicun_hint).performClick();
        View root = dialog.getWindow().getDecorView();
        assertEquals(1, tips(root, "高宽厚都没有超出的按标准定价"));
        assertEquals("产品:MEN-501 数量:1 长度: 尺寸:220*92*12 宽: 厚: 备注: 价格:1030.00\n", add(dialog, "1"));

        dialog = picker("MT-601", null);
        // One step on the third wheel gives ¥ 62.63. Picking 10001 then adds 12 (74.63) and
        // switches the product to MT-602.
        drag(dialog, R.id.wheel_view3, 1);
        assertEquals("¥ 62.63", text(dialog, R.id.select_produce_pice));
        click(dialog, 10001);
        assertEquals("¥ 74.63", text(dialog, R.id.select_produce_pice));
        assertEquals("产品:MT-602 数量:1 长度: 尺寸:50*50*21 宽: 厚: 备注: 价格:74.63\n", add(dialog, "1"));
    }

    @Test
    public void materialIsAddedToAKnownOrder() throws InterruptedException {
        // With the known order code DD001, the add is expected to post a material to the server.
        // The remark contains a space to check that it arrives decoded and intact.
        Dialog dialog = picker("RQZ-101", "DD001");
        type(dialog, R.id.select_produce_remark, "加急 送货");
        add(dialog, "1");
        waitFor(() -> "添加成功".equals(toast()));
        Map<String, String> material = server.materials("DD001").get(0);
        assertEquals("RQZ-101", material.get("product_id"));
        assertEquals("加急 送货", material.get("back_memo"));
        assertEquals("添加成功", toast());
        // On success the activity records only the order code, not a "产品:" line.
        assertEquals("添加材料:DD001\n", results(activity));
    }

    @Test
    public void materialForAnUnknownOrderFails() throws InterruptedException {
        // DD999 is not an order the server knows, so the add fails with a toast and nothing is
        // recorded.
        Dialog dialog = picker("RQZ-101", "DD999");
        add(dialog, "1");
        waitFor(() -> "添加失败".equals(toast()));
        assertEquals("添加失败", toast());
        assertEquals("", results(activity));
    }
}
