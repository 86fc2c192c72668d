/*
 * Pairs BaseListResult with a List of Dcr rows in items, stored exactly as passed to setItems.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class DcrListResult extends BaseListResult {

    private List<Dcr> items;

    public List<Dcr> getItems() {
        return items;
    }

    public void setItems(List<Dcr> items) {
        this.items = items;
    }
}
