/*
 * Adds a list of Bfpr items to BaseListResult; the list reference is stored and returned as given.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class BfprListResult extends BaseListResult {

    private List<Bfpr> items;

    public List<Bfpr> getItems() {
        return items;
    }

    public void setItems(List<Bfpr> items) {
        this.items = items;
    }
}
