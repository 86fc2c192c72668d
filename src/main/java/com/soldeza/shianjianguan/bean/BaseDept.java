/*
 * Name and number pair inherited by per-unit statistics rows. Both stay null until set. Setters
 * store values as given, with no format check.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * 统计数据按单位分行时共有的单位名称和编号。地图以 deptName 查经纬度，点击时把两者交给下一页。
 * Serializable 是因为子类列表会放进 Intent。
 */
public class BaseDept implements Serializable {
    private String deptName;
    private String deptNo;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDeptNo() {
        return deptNo;
    }

    public void setDeptNo(String deptNo) {
        this.deptNo = deptNo;
    }
}
