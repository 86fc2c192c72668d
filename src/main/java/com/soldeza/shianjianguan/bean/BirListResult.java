/*
 * Typed list result: extends BaseListResult with a list of Bir items, null until set.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class BirListResult extends BaseListResult {

    private List<Bir> items;

    public List<Bir> getItems() {
        return items;
    }

    public void setItems(List<Bir> items) {
        this.items = items;
    }


}
