/*
 * Adds one text count to the department fields inherited from BaseDept, storing it exactly as
 * received.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 某单位的数量汇总。total 是文本，使用前需解析，可能为 null。
 */
public class Sum extends BaseDept {
    private String total;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
