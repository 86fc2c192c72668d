/*
 * Wraps the items array of the basic-info detail response. Check for null before iterating.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

/**
 * 基本信息上报详情；items 未返回时为 null。
 */
public class BirDetailResult {
    private List<BirDetail> items;

    public List<BirDetail> getItems() {
        return items;
    }

    public void setItems(List<BirDetail> items) {
        this.items = items;
    }
}
