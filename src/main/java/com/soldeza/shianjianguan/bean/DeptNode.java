/*
 * A department record that also acts as a tree node through a LinkedList of child DeptNode
 * objects. Both constructors create an empty children list, so getChildren returns a list that can
 * be added to unless setChildren replaces it. DeptTree attaches nodes by matching their parent
 * number against the numbers of nodes already placed.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class DeptNode implements Serializable {

    private String fdeptName;       //部门名称，
    private String fdeptNo;         //部门编号
    private String parentName;      //上级部门
    /**
     * DeptTree compares this with a candidate parent's fdeptNo by equality and then by prefix; a
     * null here throws when the node is not the first one added.
     */
    private String fparentNo;
    private Integer fsortNo;        //排序，
    private LinkedList<DeptNode> children;

    public DeptNode() {
        children = new LinkedList<>();
    }

    /**
     * Starts with no children; nesting is built afterwards by adding nodes to the list from
     * getChildren.
     */
    public DeptNode(String fdeptName, String fdeptNo, String parentName, String fparentNo, Integer fsortNo) {
        this.fdeptName = fdeptName;
        this.fdeptNo = fdeptNo;
        this.parentName = parentName;
        this.fparentNo = fparentNo;
        this.fsortNo = fsortNo;
        children = new LinkedList<>();
    }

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


    public LinkedList<DeptNode> getChildren() {
        return children;
    }

    /**
     * Replaces the list wholesale; if null is passed, a later getChildren().add throws
     * NullPointerException.
     */
    public void setChildren(LinkedList<DeptNode> children) {
        this.children = children;
    }
}
