/*
 * Holds one inspection report as plain String fields, each read and written through a getter and
 * setter pair with no validation or conversion. It implements Serializable, so a whole report can
 * travel as one serialized object. Because every field is text, times, yes/no flags and media
 * paths keep whatever form the producer supplied. CheckReportListResult gathers these reports into
 * its items list.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class CheckReport implements Serializable {

    private String fid;                 //消息ID

    private String fbillNo;             //单据编号
    private String fcheckContent;       //检查内容
    private String fcheckPerson;        //检查人
    private String fcheckResult;        //检查结果
    /**
     * Stored as text with no parsing, so no date or time format is enforced here.
     */
    private String fcheckTime;          //检查时间
    private String fcheckUnit;          //检查单位
    /**
     * Kept as a String rather than a boolean, so callers decide by comparing text. A report whose
     * setter was never called reads null here.
     */
    private String fneedConrrection;    //是否需要整改
    private String  frefectoryId;   //食堂id
    private String frefectoryName;      //食堂名称
    private String fcorectContent;      //整改内容
    /**
     * One string per report; the class never splits it, so whether it holds one path or several is
     * decided by whoever fills it.
     */
    private String fimagesUrl;          //现场照片url
    private String fvediosUrl;          //视频路径url


    /**
     * Every accessor returns or stores the reference unchanged, and an unset field reads as null.
     */
    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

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

    public String getFneedConrrection() {
        return fneedConrrection;
    }

    public void setFneedConrrection(String fneedConrrection) {
        this.fneedConrrection = fneedConrrection;
    }

    public String getFrefectoryId() {
        return frefectoryId;
    }

    public void setFrefectoryId(String frefectoryId) {
        this.frefectoryId = frefectoryId;
    }

    public String getFrefectoryName() {
        return frefectoryName;
    }

    public void setFrefectoryName(String frefectoryName) {
        this.frefectoryName = frefectoryName;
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

}
