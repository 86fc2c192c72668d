/*
 * Plain data holder with two text properties and no parsing or validation; the setters store
 * values unchanged and the getters return them as stored.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 上报提交的结果。success 是文本，按 "true" 比较；失败时 failure 带服务器的说明，可能为空。
 */
public class Result {
    private String success;
    private String failure;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getFailure() {
        return failure;
    }

    public void setFailure(String failure) {
        this.failure = failure;
    }
}
