/*
 * Wraps the imported staff list as an ArrayList. It stays null when the response has no items.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 导入的人员名单；items 未返回时为 null。
 */
public class ImportedEmpListResult {
    private ArrayList<ImportedEmpInfo> items;

    public ArrayList<ImportedEmpInfo> getItems() {
        return items;
    }

    public void setItems(ArrayList<ImportedEmpInfo> items) {
        this.items = items;
    }
}
