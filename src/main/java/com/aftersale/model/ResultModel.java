/*
 * Carries a single result string that can be read through a getter.
 */
package com.aftersale.model;

public class ResultModel {
    private String result;

    public String getResult() {
        return result;
    }
}
