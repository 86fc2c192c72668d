/*
 * Wraps the items array of the bulk food price detail response. Check for null before iterating.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

/**
 * 大宗食品价格上报详情；items 未返回时为 null。
 */
public class BfprDetailResult {
    private List<BfprDetail> items;

    public List<BfprDetail> getItems() {
        return items;
    }

    public void setItems(List<BfprDetail> items) {
        this.items = items;
    }
}
