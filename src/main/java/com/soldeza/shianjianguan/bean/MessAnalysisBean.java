/*
 * Wraps the per-unit canteen analysis items. Callers must null-check getItems before iterating.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 食堂情况分析：每个单位一条；items 未返回时为 null。
 */
public class MessAnalysisBean {
    private ArrayList<AnalysisItem> items;

    public ArrayList<AnalysisItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<AnalysisItem> items) {
        this.items = items;
    }
}
