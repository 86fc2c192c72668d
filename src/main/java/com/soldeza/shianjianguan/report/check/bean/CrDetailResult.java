/*
 * Carries one check report's detail response. Gson parses it from JSON in the detail activity,
 * which reads it field by field to fill its header, footer, media views and item list.
 */
package com.soldeza.shianjianguan.report.check.bean;

import java.util.List;

/**
 * 检查上报详情数据
 */
public class CrDetailResult {

    /**
     * Gson maps each JSON key to the field of the same name, spelling included, so renaming a
     * field stops it being filled.
     */
    private String fbillNo;
    private String fcheckUnit;
    private String fcheckTime;
    private String frefectoryName;
    private String fcheckResult;
    private String fcheckPerson;
    /**
     * Compared as a string: "1" checks rbYes, "0" checks rbNo, and anything else, null included,
     * checks neither.
     */
    private String fneedConrrection;
    /**
     * Put into the form only when fneedConrrection is "1".
     */
    private String fcorectContent;
    /**
     * This and fvediosUrl are each a single string passed whole to showImages or showVideos.
     */
    private String fimagesUrl;
    private String fvediosUrl;
    /**
     * Null when the key is absent, which makes the activity show a no-data toast instead of
     * setting the adapter.
     */
    private List<CheckItem> items;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFcheckUnit() {
        return fcheckUnit;
    }

    public void setFcheckUnit(String fcheckUnit) {
        this.fcheckUnit = fcheckUnit;
    }

    public String getFcheckTime() {
        return fcheckTime;
    }

    public void setFcheckTime(String fcheckTime) {
        this.fcheckTime = fcheckTime;
    }

    public String getFrefectoryName() {
        return frefectoryName;
    }

    public void setFrefectoryName(String frefectoryName) {
        this.frefectoryName = frefectoryName;
    }

    public String getFcheckResult() {
        return fcheckResult;
    }

    public void setFcheckResult(String fcheckResult) {
        this.fcheckResult = fcheckResult;
    }

    public String getFcheckPerson() {
        return fcheckPerson;
    }

    public void setFcheckPerson(String fcheckPerson) {
        this.fcheckPerson = fcheckPerson;
    }

    public String getFneedConrrection() {
        return fneedConrrection;
    }

    public void setFneedConrrection(String fneedConrrection) {
        this.fneedConrrection = fneedConrrection;
    }

    public String getFcorectContent() {
        return fcorectContent;
    }

    public void setFcorectContent(String fcorectContent) {
        this.fcorectContent = fcorectContent;
    }

    public String getFimagesUrl() {
        return fimagesUrl;
    }

    public void setFimagesUrl(String fimagesUrl) {
        this.fimagesUrl = fimagesUrl;
    }

    public String getFvediosUrl() {
        return fvediosUrl;
    }

    public void setFvediosUrl(String fvediosUrl) {
        this.fvediosUrl = fvediosUrl;
    }

    public List<CheckItem> getItems() {
        return items;
    }

    public void setItems(List<CheckItem> item) {
        this.items = item;
    }
}
