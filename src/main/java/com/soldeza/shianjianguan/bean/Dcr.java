/*
 * Extends BaseReportItem with the header of a daily check record: bill number, result, person,
 * suggestion, several timestamps, a delete flag and a refectory value. Every field is a String
 * with a plain getter and setter, so dates and the flag are neither parsed nor checked here.
 * DcrListResult holds a list of these.
 */
package com.soldeza.shianjianguan.bean;

public class Dcr extends BaseReportItem {

    private String fbillNo;
    /**
     * Lacks the f prefix the sibling fields use, and the accessors follow this spelling, so
     * renaming the field renames getCheckResult and setCheckResult too.
     */
    private String checkResult;
    private String fcheckPerson;
    private String fcheckSuggest;
    private String fcheckTime;
    private String fsignDate;
    private String fcreateAt;
    /**
     * A string flag, so any deleted-or-not test is a text comparison made by callers.
     */
    private String fdelFlag;
    private String fupdateAt;
    /**
     * Starts with r unlike the other fields; getRprefectory and setRprefectory keep the same
     * spelling.
     */
    private String rprefectory;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getFcheckPerson() {
        return fcheckPerson;
    }

    public void setFcheckPerson(String fcheckPerson) {
        this.fcheckPerson = fcheckPerson;
    }

    public String getFcheckSuggest() {
        return fcheckSuggest;
    }

    public void setFcheckSuggest(String fcheckSuggest) {
        this.fcheckSuggest = fcheckSuggest;
    }

    public String getFcheckTime() {
        return fcheckTime;
    }

    public void setFcheckTime(String fcheckTime) {
        this.fcheckTime = fcheckTime;
    }

    public String getFsignDate() {
        return fsignDate;
    }

    public void setFsignDate(String fsignDate) {
        this.fsignDate = fsignDate;
    }

    public String getFcreateAt() {
        return fcreateAt;
    }

    public void setFcreateAt(String fcreateAt) {
        this.fcreateAt = fcreateAt;
    }

    public String getFdelFlag() {
        return fdelFlag;
    }

    public void setFdelFlag(String fdelFlag) {
        this.fdelFlag = fdelFlag;
    }

    public String getFupdateAt() {
        return fupdateAt;
    }

    public void setFupdateAt(String fupdateAt) {
        this.fupdateAt = fupdateAt;
    }

    public String getRprefectory() {
        return rprefectory;
    }

    public void setRprefectory(String rprefectory) {
        this.rprefectory = rprefectory;
    }
}
