/*
 * Adds an items list of Mcr to BaseListResult; setItems keeps the caller's list.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class McrListResult extends BaseListResult {
    private List<Mcr> items;

    public List<Mcr> getItems() {
        return items;
    }

    public void setItems(List<Mcr> items) {
        this.items = items;
    }
}
