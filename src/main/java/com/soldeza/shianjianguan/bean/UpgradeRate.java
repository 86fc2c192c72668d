/*
 * Groups three tables of rate data: two lists of LevelItem rows and one list of Total rows. Each
 * getter returns the stored list itself, not a copy, so changes made through it reach this object,
 * and a list never set stays null.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class UpgradeRate {
    /**
     * 等级变化表等数据（A表，C表）
     */
    private List<LevelItem> listA;
    /**
     * 承办商升降等级初次统计
     */
    private List<LevelItem> listB;
    /**
     * 总计表
     */
    private List<Total> listC;

    public List<LevelItem> getListA() {
        return listA;
    }

    public void setListA(List<LevelItem> listA) {
        this.listA = listA;
    }

    public List<LevelItem> getListB() {
        return listB;
    }

    public void setListB(List<LevelItem> listB) {
        this.listB = listB;
    }

    public List<Total> getListC() {
        return listC;
    }

    public void setListC(List<Total> listC) {
        this.listC = listC;
    }

}
