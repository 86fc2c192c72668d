/*
 * Holds departments as a flat ArrayList in response order. Parent and child links are not built
 * here.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 组织数据（平铺的部门列表，由调用方建树）；items 未返回时为 null。
 */
public class DeptDataResult {
    private ArrayList<Dept> items;

    public ArrayList<Dept> getItems() {
        return items;
    }

    public void setItems(ArrayList<Dept> items) {
        this.items = items;
    }
}
