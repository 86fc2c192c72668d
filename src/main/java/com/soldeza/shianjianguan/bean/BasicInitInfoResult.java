/*
 * Wraps the items array of the basic-info initial response. Callers must null-check the list
 * before reading its first entry.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

/**
 * 基本信息上报的初始数据，通常只有一条；items 未返回时为 null。
 */
public class BasicInitInfoResult {
    private List<BasicInitInfo> items;

    public List<BasicInitInfo> getItems() {
        return items;
    }

    public void setItems(List<BasicInitInfo> items) {
        this.items = items;
    }
}
