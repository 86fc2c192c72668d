/*
 * List reply whose items are training reports, on top of BaseListResult's own fields.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class TrListResult extends BaseListResult {
    private List<Tr> items;

    public List<Tr> getItems() {
        return items;
    }

    public void setItems(List<Tr> items) {
        this.items = items;
    }

}
