/*
 * One per-unit value: the unit name, its number, and the count y. y is 0 when the response omits
 * it.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 升降级率中某单位的一项：name 为单位名称，deptNo 为单位编号，y 为该项的食堂数。
 */
public class LevelItem {
    private String name;
    private String deptNo;
    /**
     * An int count; a value sent with a fraction would not fit this field.
     */
    private int y;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}
