/*
 * Tests the string and spec helpers in DingzhiUtils. clearBracket and getEndNotDouhaoString clean
 * up bracketed titles and a trailing comma. isIncludeKey looks up spec keys.
 * getProductSkuAttributeList turns chosen values plus options tagged with their group title into
 * SKU attributes, one per value and in the same order.
 */
package com.wuhenzhizao.sku.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.wuhenzhizao.sku.bean.DingzhiTypeProductModel;
import com.wuhenzhizao.sku.bean.SkuAttribute;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DingzhiUtilsTest {
    @Test
    public void bracketsAndTrailingCommaAreDropped() {
        // Only the square brackets go; the comma between the parts stays.
        assertEquals("宽度,900", DingzhiUtils.clearBracket("[宽度],[900]"));
        assertEquals("900", DingzhiUtils.getEndNotDouhaoString("900,"));
        assertEquals("900", DingzhiUtils.getEndNotDouhaoString("900"));
    }

    @Test
    public void specKeysAndValuesMapToTheirGroups() {
        // The spec JSON is parsed by Gson straight into DataDTO, with titles still in brackets, as
        // the helpers expect.
        DingzhiTypeProductModel.DataDTO data = new Gson().fromJson("{\"spec\":[{\"key\":\"width\",\"title\":\"[宽度]\",\"options\":[{\"title\":\"[无]\"},{\"title\":\"[900]\"}]},"
                + "{\"key\":\"edge\",\"title\":\"[封边]\",\"options\":[{\"title\":\"[无]\"}]}]}", DingzhiTypeProductModel.DataDTO.class);
        assertTrue(DingzhiUtils.isIncludeKey(data.getSpec(), "width"));
        assertFalse(DingzhiUtils.isIncludeKey(data.getSpec(), "length"));
        List<DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean> options = new ArrayList<>();
        for (DingzhiTypeProductModel.DataDTO.SpecOptions spec : data.getSpec()) {
            for (DingzhiTypeProductModel.DataDTO.SpecOptions.OptionsItemBean option : spec.getOptions()) {
                // Each option is tagged with its group's title minus the brackets.
                // getProductSkuAttributeList reads this tag as the attribute key.
                option.setMainTitle(DingzhiUtils.clearBracket(spec.getTitle()));
                options.add(option);
            }
        }
        // The two values are both "无", and three options are passed (无, 900, 无). The expected keys
        // 宽度 then 封边 show that each value is paired with its own group's option in order, not with
        // the first 无 found twice.
        List<SkuAttribute> attributes = DingzhiUtils.getProductSkuAttributeList(Arrays.asList("无", "无"), options);
        assertEquals("宽度", attributes.get(0).getKey());
        assertEquals("封边", attributes.get(1).getKey());
        assertEquals("无", attributes.get(1).getValue());
    }
}
