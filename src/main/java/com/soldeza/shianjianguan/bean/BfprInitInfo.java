/*
 * Pairs a bill number with a date held as text; both are Strings stored as set with no parsing, so
 * either stays null until it is assigned.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class BfprInitInfo implements Serializable {
    private String fbillNo;
    private String fdateStr;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFdateStr() {
        return fdateStr;
    }

    public void setFdateStr(String fdateStr) {
        this.fdateStr = fdateStr;
    }
}
