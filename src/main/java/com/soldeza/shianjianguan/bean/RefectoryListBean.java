/*
 * Holds one page of canteen entries from a list response, with a single list property that stays
 * null when the response has no items.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 经营点（食堂）列表的一页；items 未返回时为 null。
 */
public class RefectoryListBean {
    private ArrayList<Refectory> items;

    public ArrayList<Refectory> getItems() {
        return items;
    }

    public void setItems(ArrayList<Refectory> items) {
        this.items = items;
    }
}
