/*
 * Wraps a parsed list of spec-combination products read from the JSON "rows" key.
 */
package com.cylero.news.model.rows;

import com.cylero.news.model.bean.Products_KD_Bean;

import java.util.List;

public class Products_KD_Rows {
    private List<Products_KD_Bean> rows;

    public List<Products_KD_Bean> getRows() {
        return rows;
    }
}
