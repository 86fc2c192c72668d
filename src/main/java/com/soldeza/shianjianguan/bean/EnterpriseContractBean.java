/*
 * Wraps the items list of the contracting enterprise response. Callers must null-check getItems
 * before iterating.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 承包企业情况；items 未返回时为 null。
 */
public class EnterpriseContractBean {
    private ArrayList<EnterpriseContractItem> items;

    public ArrayList<EnterpriseContractItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<EnterpriseContractItem> items) {
        this.items = items;
    }
}
