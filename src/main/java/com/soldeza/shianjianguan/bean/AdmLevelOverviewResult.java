/*
 * Wraps the items array of the level overview response. Callers must null-check getItems before
 * iterating.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

/**
 * 安全员等级总览：每个单位一条，items 未返回时为 null。
 */
public class AdmLevelOverviewResult {
    private List<AdmLevel> items;

    public List<AdmLevel> getItems() {
        return items;
    }

    public void setItems(List<AdmLevel> items) {
        this.items = items;
    }
}
