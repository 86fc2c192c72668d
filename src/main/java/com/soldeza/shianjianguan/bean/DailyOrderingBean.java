/*
 * A single text field that stays null when the response omits it. A null value never equals
 * "true".
 */
package com.soldeza.shianjianguan.bean;

/**
 * 点餐提交的结果。success 是文本，按 "true" 比较。
 */
public class DailyOrderingBean {
    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
