/*
 * Holds one training report as plain strings, adding only get/set pairs to what BaseReportItem
 * provides. Every value, including the participant count, the date and the media URLs, is stored
 * exactly as passed: nothing here parses, trims, validates or null-checks it, so any conversion is
 * up to the code that reads it.
 */
package com.soldeza.shianjianguan.bean;

public class Tr extends BaseReportItem {
    private String fbillNo;
    /**
     * Date kept as a string; its format is whatever the caller supplies, since nothing here checks
     * or converts it.
     */
    private String fdate;
    private String fduty; // 值班领导
    private String fphone; // 联系电话#
    private String fteacher; // 授课老师#
    private String ftheme; // 培训主题#
    /**
     * A count kept as text, so code that sums or compares it must parse it and handle blank or
     * non-numeric values itself.
     */
    private String fmemberCount; // 参训人数#
    private String fperson; // 参训人员class#
    private String fplace; // 供餐地点#
    private String fcontent; // 培训内容#
    private String fpurpose; // 培训目的#
    private String fremark; // 备注#
    private String fimagesUrl; //图片url
    private String fvediosUrl; //视频or音频url

    public String getFbillNo() {
        return fbillNo;
    }

    /**
     * Like every setter here, stores the reference as given, null included.
     */
    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFdate() {
        return fdate;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public String getFduty() {
        return fduty;
    }

    public void setFduty(String fduty) {
        this.fduty = fduty;
    }

    public String getFphone() {
        return fphone;
    }

    public void setFphone(String fphone) {
        this.fphone = fphone;
    }

    public String getFteacher() {
        return fteacher;
    }

    public void setFteacher(String fteacher) {
        this.fteacher = fteacher;
    }

    public String getFtheme() {
        return ftheme;
    }

    public void setFtheme(String ftheme) {
        this.ftheme = ftheme;
    }

    public String getFmemberCount() {
        return fmemberCount;
    }

    public void setFmemberCount(String fmemberCount) {
        this.fmemberCount = fmemberCount;
    }

    public String getFperson() {
        return fperson;
    }

    public void setFperson(String fperson) {
        this.fperson = fperson;
    }

    public String getFplace() {
        return fplace;
    }

    public void setFplace(String fplace) {
        this.fplace = fplace;
    }

    public String getFcontent() {
        return fcontent;
    }

    public void setFcontent(String fcontent) {
        this.fcontent = fcontent;
    }

    public String getFpurpose() {
        return fpurpose;
    }

    public void setFpurpose(String fpurpose) {
        this.fpurpose = fpurpose;
    }

    public String getFremark() {
        return fremark;
    }

    public void setFremark(String fremark) {
        this.fremark = fremark;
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

    /**
     * Field and accessor names keep the fvediosUrl spelling; renaming the accessors changes the
     * bean property name derived from getFvediosUrl and setFvediosUrl.
     */
    public void setFvediosUrl(String fvediosUrl) {
        this.fvediosUrl = fvediosUrl;
    }

}
