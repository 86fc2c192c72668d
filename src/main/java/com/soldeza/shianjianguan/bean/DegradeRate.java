/*
 * Groups three lists for one rate view: listA of Total entries, and listB and listC of LevelItem
 * entries. Each is stored as passed and reads null until set.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class DegradeRate {
    private List<Total> listA;
    private List<LevelItem> listB;
    private List<LevelItem> listC;

    public List<Total> getListA() {
        return listA;
    }

    public void setListA(List<Total> listA) {
        this.listA = listA;
    }

    public List<LevelItem> getListB() {
        return listB;
    }

    public void setListB(List<LevelItem> listB) {
        this.listB = listB;
    }

    public List<LevelItem> getListC() {
        return listC;
    }

    public void setListC(List<LevelItem> listC) {
        this.listC = listC;
    }
}
