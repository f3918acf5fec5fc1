/*
 * Pins down DZmenUtils' helper results. The range helpers take the larger bound first and list
 * every whole number up to it in ascending order. SET_GAP expands comma-separated "a-b" pairs and
 * throws on a bare number. calculate returns a custom door fee that stays 0 within the standard
 * size, and calculate_mentao returns a casing price that depends on paint, sides and thickness.
 */
package com.cylero.news.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DZmenUtilsTest {
    @Test
    public void rangesAndGaps() {
        assertArrayEquals(new String[]{"3", "4", "5"}, DZmenUtils.Range_gao_kuan(5, 3));
        assertArrayEquals(new String[]{"28", "29"}, DZmenUtils.Range_hou(29, 28));
        assertArrayEquals(new String[]{"1", "2", "5", "6"}, DZmenUtils.SET_GAP("1-2,5-6"));
        assertThrows(RuntimeException.class, () -> DZmenUtils.SET_GAP("1-2,7"));
    }

    @Test
    public void doorFeeIsChargedOnlyOverItsStandard() {
        // At or below the standard height, width and thickness for 单开 and 子母, no fee applies.
        assertEquals(0, DZmenUtils.calculate("单开", 2100, 920, 280), 1e-9);
        assertEquals(0, DZmenUtils.calculate("子母", 2000, 1500, 200), 1e-9);
        // 2200 high and 1020 wide each exceed 单开's standard, and their charges add up: 30 + 50 =
        // 80.
        assertEquals(30 + 50, DZmenUtils.calculate("单开", 2200, 1020, 280), 1e-9);
        assertEquals(50, DZmenUtils.calculate("双开", 2100, 1900, 280), 1e-9);
        // Only the thickness exceeds the standard here; the expected fee is 220 × 0.02 × 5.12 =
        // 22.528.
        assertEquals(220 * 0.02 * 5.12, DZmenUtils.calculate("单开", 2100, 920, 300), 1e-9);
    }

    @Test
    public void casingPriceByPaintSidesAndThickness() {
        // Each expected value for 2000 by 1000 is a rate times 5. Two sides and 烤漆 raise the rate,
        // and a thickness of 300 adds 175 × 0.1 × 5 = 87.5.
        assertEquals(40 * 5, DZmenUtils.calculate_mentao("免漆", "单面", "标准", 2000, 1000, 200), 1e-9);
        assertEquals(48 * 5, DZmenUtils.calculate_mentao("免漆", "双面", "标准", 2000, 1000, 200), 1e-9);
        assertEquals(60 * 5, DZmenUtils.calculate_mentao("烤漆", "单面", "标准", 2000, 1000, 150), 1e-9);
        assertEquals(68 * 5 + 175 * 0.1 * 5, DZmenUtils.calculate_mentao("烤漆", "双面", "标准", 2000, 1000, 300), 1e-9);
    }
}
