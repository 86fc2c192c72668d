/*
 * Extends BaseReportItem with one extra String field, freceipt, which is stored and returned as
 * given.
 */
package com.soldeza.shianjianguan.bean;

public class Bir extends BaseReportItem {

    private String freceipt;

    public String getFreceipt() {
        return freceipt;
    }

    public void setFreceipt(String freceipt) {
        this.freceipt = freceipt;
    }
}
