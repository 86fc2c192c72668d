/*
 * Adds an ArrayList of CheckReport objects, named items, to whatever BaseListResult provides; the
 * list is stored exactly as passed.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

public class CheckReportListResult extends BaseListResult {

    private ArrayList<CheckReport> items;

    public ArrayList<CheckReport> getItems() {
        return items;
    }

    public void setItems(ArrayList<CheckReport> items) {
        this.items = items;
    }
}
