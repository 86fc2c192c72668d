/*
 * Wraps the list of school stages from one response; the list property stays null when no items
 * arrive.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 学段列表；items 未返回时为 null。
 */
public class XueDuanResult {
    private ArrayList<XueDuan> items;

    public ArrayList<XueDuan> getItems() {
        return items;
    }

    public void setItems(ArrayList<XueDuan> items) {
        this.items = items;
    }
}
