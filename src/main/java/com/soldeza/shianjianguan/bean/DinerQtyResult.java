/*
 * Holds a department name with dtl, an outer list whose elements are themselves lists of Sum
 * entries. It is Serializable and stores both values as passed.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;
import java.util.List;

public class DinerQtyResult implements Serializable {

    private String deptName;
    private List<List<Sum>> dtl;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public List<List<Sum>> getDtl() {
        return dtl;
    }

    public void setDtl(List<List<Sum>> dtl) {
        this.dtl = dtl;
    }
}
