/*
 * Plain data holder for one check bill from the bill-list reply, with seven string fields and a
 * getter and setter for each. Gson fills it by matching JSON keys to these field names, so a
 * renamed field would simply stay null. The list adapter shows four of the fields, and the list
 * screen returns fbillNo to its caller.
 */
package com.soldeza.shianjianguan.report.adjust.bean;

/*
 * 检查单
 */
public class CheckBill {

    private String fbillNo;
    private String checkType;
    private String fcheckUnit;
    private String fneedConrrection;
    private String fcheckPerson;
    private String fcreateAt;
    private String fcheckTime;

    public String getCheckType() {
        return checkType;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFcheckPerson() {
        return fcheckPerson;
    }

    public void setFcheckPerson(String fcheckPerson) {
        this.fcheckPerson = fcheckPerson;
    }

    public String getFcheckTime() {
        return fcheckTime;
    }

    public void setFcheckTime(String fcheckTime) {
        this.fcheckTime = fcheckTime;
    }

    public String getFcheckUnit() {
        return fcheckUnit;
    }

    public void setFcheckUnit(String fcheckUnit) {
        this.fcheckUnit = fcheckUnit;
    }

    public String getFcreateAt() {
        return fcreateAt;
    }

    public void setFcreateAt(String fcreateAt) {
        this.fcreateAt = fcreateAt;
    }

    public String getFneedConrrection() {
        return fneedConrrection;
    }

    public void setFneedConrrection(String fneedConrrection) {
        this.fneedConrrection = fneedConrrection;
    }

}
