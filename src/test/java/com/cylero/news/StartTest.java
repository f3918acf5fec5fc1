/*
 * Checks that MainActivity started with no product, cart line or order still shows its 加入购物车
 * button. With that data missing, clicking each of the five action buttons must open no dialog at
 * all. It also checks the shared loading dialog in AddShoppingCarUtils: a second showDialog
 * dismisses the first and shows the new text, and hideDialog dismisses the one currently showing.
 */
package com.cylero.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cylero.news.ui.activity.MainActivity;
import com.cylero.news.utils.AddShoppingCarUtils;
import com.example.iDengBao.PlaceOrder.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {
    @Test
    public void mainActivityShowsItsButtonsAndIgnoresMissingData() {
        MainActivity activity = start(null, null, null);
        assertEquals("加入购物车", ((android.widget.Button) activity.findViewById(R.id.btn_add_cart)).getText().toString());
        for (int button : new int[]{R.id.btn_add_cart, R.id.btn_spec, R.id.btn_duoguige, R.id.btn_dingzhi, R.id.btn_modify}) {
            activity.findViewById(button).performClick();
        }
        // A null latest dialog means no dialog of any kind was shown during the clicks.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void secondLoadingDialogReplacesTheFirst() {
        MainActivity activity = start(null, null, null);
        AddShoppingCarUtils.showDialog(activity, "加载中");
        Dialog first = ShadowDialog.getLatestDialog();
        // hideDialog takes no argument, so only the dialog opened last is tracked; the first must
        // already be closed at this point.
        AddShoppingCarUtils.showDialog(activity, "提交中");
        Dialog second = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        assertEquals("提交中", text(second, R.id.tv_doing));
        AddShoppingCarUtils.hideDialog();
        assertFalse(second.isShowing());
    }
}
