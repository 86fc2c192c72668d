/*
 * Holds one checklist line of a report. Gson fills it in the detail activity, and the adapter
 * reads it to fill one row.
 */
package com.soldeza.shianjianguan.report.check.bean;

public class CheckItem {
    /**
     * Gson matches JSON keys to these field names, so renaming a field changes which key fills it.
     */
    private String checkProject;
    private String checkArea;

    public String getCheckProject() {
        return checkProject;
    }

    public void setCheckProject(String fcheckProject) {
        this.checkProject = fcheckProject;
    }

    public String getCheckArea() {
        return checkArea;
    }

    public void setCheckArea(String fcheckArea) {
        this.checkArea = fcheckArea;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String fcheckCode) {
        this.checkCode = fcheckCode;
    }

    public String getCheckMatter() {
        return checkMatter;
    }

    public void setCheckMatter(String fcheckMatter) {
        this.checkMatter = fcheckMatter;
    }

    public String getCheckSuggest() {
        return checkSuggest;
    }

    public void setCheckSuggest(String fcheckSuggest) {
        this.checkSuggest = fcheckSuggest;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String fcheckRemark) {
        this.checkRemark = fcheckRemark;
    }

    private String checkCode;
    private String checkMatter;
    /**
     * Holds the result code the adapter maps to a radio button; a null or unlisted value leaves
     * the row with no button checked.
     */
    private String checkSuggest;
    private String checkRemark;
}
