/*
 * Holds a single daily check entry: content, person, result, suggestion and time. All five are
 * strings behind getters and setters, and it is Serializable. Nothing is parsed, so the time and
 * the result keep the text form they arrived in.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class DailyCheckItem implements Serializable {

    private String fcheckContent;
    private String fcheckPerson;
    private String fcheckResult;
    private String fcheckSuggest;
    private String fcheckTime;

    /**
     * Accessors pass references through unchanged, so a field never set reads as null.
     */
    public String getFcheckContent() {
        return fcheckContent;
    }

    public void setFcheckContent(String fcheckContent) {
        this.fcheckContent = fcheckContent;
    }

    public String getFcheckPerson() {
        return fcheckPerson;
    }

    public void setFcheckPerson(String fcheckPerson) {
        this.fcheckPerson = fcheckPerson;
    }

    public String getFcheckResult() {
        return fcheckResult;
    }

    public void setFcheckResult(String fcheckResult) {
        this.fcheckResult = fcheckResult;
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
}
