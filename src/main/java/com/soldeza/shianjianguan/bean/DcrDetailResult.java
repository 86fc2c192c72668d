/*
 * Assembles the full view of one daily check: header fields such as bill number, time, result,
 * person and suggestion, the image and video path strings, and the DcrDetail lines in items.
 * Unlike Dcr it carries fneedConrrection and the media paths, and unlike DcrDetail it is not
 * Serializable. Fields are plain values set and read through accessors with no checks.
 */
package com.soldeza.shianjianguan.bean;

import java.util.List;

public class DcrDetailResult {
    private String fbillNo;
    private String fcheckTime;
    private String checkResult;
    private String fcheckPerson;
    private String fneedConrrection;
    private String fcheckSuggest;
    private String fimagesUrl;
    /**
     * Spelled fvideosUrl here but fvediosUrl in CheckReport, so a name-based copy between the two
     * classes will not match these fields.
     */
    private String fvideosUrl;
    /**
     * Null until setItems is called; the setter stores the given list reference itself, so later
     * changes to that list show here.
     */
    private List<DcrDetail> items;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFcheckTime() {
        return fcheckTime;
    }

    public void setFcheckTime(String fcheckTime) {
        this.fcheckTime = fcheckTime;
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

    public String getFneedConrrection() {
        return fneedConrrection;
    }

    public void setFneedConrrection(String fneedConrrection) {
        this.fneedConrrection = fneedConrrection;
    }

    public String getFcheckSuggest() {
        return fcheckSuggest;
    }

    public void setFcheckSuggest(String fcheckSuggest) {
        this.fcheckSuggest = fcheckSuggest;
    }

    public String getFimagesUrl() {
        return fimagesUrl;
    }

    public void setFimagesUrl(String fimagesUrl) {
        this.fimagesUrl = fimagesUrl;
    }

    public String getFvideosUrl() {
        return fvideosUrl;
    }

    public void setFvideosUrl(String fvideosUrl) {
        this.fvideosUrl = fvideosUrl;
    }

    public List<DcrDetail> getItems() {
        return items;
    }

    public void setItems(List<DcrDetail> items) {
        this.items = items;
    }
}
