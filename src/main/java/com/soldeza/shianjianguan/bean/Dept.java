/*
 * Describes one department by name, number, parent name, parent number and sort order, as a
 * Serializable bean with an explicit no-argument constructor. DeptNode repeats these five fields
 * and adds a children list for tree building.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class Dept implements Serializable {

    public Dept() {
    }

    private String fdeptName;       //部门名称，
    private String fdeptNo;         //部门编号
    private String parentName;      //上级部门
    private String fparentNo;
    /**
     * Integer rather than int, so an unset sort order stays null, and unboxing it without a check
     * throws NullPointerException.
     */
    private Integer fsortNo;        //排序，

    public String getFdeptName() {
        return fdeptName;
    }

    public void setFdeptName(String fdeptName) {
        this.fdeptName = fdeptName;
    }

    public String getFdeptNo() {
        return fdeptNo;
    }

    public void setFdeptNo(String fdeptNo) {
        this.fdeptNo = fdeptNo;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getFparentNo() {
        return fparentNo;
    }

    public void setFparentNo(String fparentNo) {
        this.fparentNo = fparentNo;
    }

    public Integer getFsortNo() {
        return fsortNo;
    }

    public void setFsortNo(Integer fsortNo) {
        this.fsortNo = fsortNo;
    }

}
