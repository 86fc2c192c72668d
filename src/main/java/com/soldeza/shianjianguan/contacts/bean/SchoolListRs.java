/*
 * Wraps one page of schools from a list response; items remains null when the response has none.
 */
package com.soldeza.shianjianguan.contacts.bean;

import java.util.List;

/**
 * 学校列表的一页；items 未返回时为 null。
 */
public class SchoolListRs {
    private List<School> items;

    public List<School> getItems() {
        return items;
    }

    public void setItems(List<School> items) {
        this.items = items;
    }
}
