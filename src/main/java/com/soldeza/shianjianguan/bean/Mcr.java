/*
 * Adds five String fields to BaseReportItem, with plain getters and setters and no validation; the
 * date and creation-time values and fdelFlag are held as raw text. McrListResult carries lists of
 * these objects.
 */
package com.soldeza.shianjianguan.bean;

public class Mcr extends BaseReportItem {
    private String fbillNo;
    private String fcreateAt;
    private String fdate;
    /**
     * A String rather than a boolean, so callers must compare it against whatever values the
     * producer sends.
     */
    private String fdelFlag;
    private String fcontent;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFcreateAt() {
        return fcreateAt;
    }

    public void setFcreateAt(String fcreateAt) {
        this.fcreateAt = fcreateAt;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getFdelFlag() {
        return fdelFlag;
    }

    public void setFdelFlag(String fdelFlag) {
        this.fdelFlag = fdelFlag;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }
}
