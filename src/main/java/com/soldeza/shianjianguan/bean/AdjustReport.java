/*
 * Holds one corrected-hazard record as plain mutable fields, each read and written through its own
 * getter and setter with no checks or conversion. Every value, including the time, the finished
 * flag and the media links, is a String, so any parsing or format rule lies with the code that
 * fills or reads the bean.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class AdjustReport implements Serializable {
	private String fid;// 已改正隐患标识
	private String fbillNo;// 单据号
	/**
	 * Stored independently of fbillNo; nothing here keeps the two numbers consistent.
	 */
	private String fcheckBillNo;// 检查单号
	private String fcontent;// 改正内容
	/**
	 * Has no note. Like fcontent it is free text, and nothing relates the two fields.
	 */
	private String ffinishContent;
	private String fduty;// 负责人
	private String fdutyPhone;// 负责人电话
	/**
	 * A String rather than a boolean, so the values that mean yes and no are set by whoever fills
	 * it, and it is null until the setter is called.
	 */
	private String fisFinish;// 隐患是否已改正
	private String frefectoryId;
	private String frefectoryName;
	/**
	 * Kept as text with no parsing, so any date format passes through unchanged.
	 */
	private String ftime;// 改正时间
	private String fresult;// 改正结果
	/**
	 * A single String, so holding several addresses would depend on a format the caller chooses.
	 */
	private String fimagesUrl;// 照片地址
	private String fvediosUrl;// 视频链接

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

	public String getFcheckBillNo() {
		return fcheckBillNo;
	}

	public void setFcheckBillNo(String fcheckBillNo) {
		this.fcheckBillNo = fcheckBillNo;
	}

	public String getFcontent() {
		return fcontent;
	}

	public void setFcontent(String fcontent) {
		this.fcontent = fcontent;
	}

	public String getFfinishContent() {
		return ffinishContent;
	}

	public void setFfinishContent(String ffinishContent) {
		this.ffinishContent = ffinishContent;
	}

	public String getFduty() {
		return fduty;
	}

	public void setFduty(String fduty) {
		this.fduty = fduty;
	}

	public String getFdutyPhone() {
		return fdutyPhone;
	}

	public void setFdutyPhone(String fdutyPhone) {
		this.fdutyPhone = fdutyPhone;
	}

	public String getFisFinish() {
		return fisFinish;
	}

	public void setFisFinish(String fisFinish) {
		this.fisFinish = fisFinish;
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

	public String getFtime() {
		return ftime;
	}

	public void setFtime(String ftime) {
		this.ftime = ftime;
	}

	public String getFresult() {
		return fresult;
	}

	public void setFresult(String fresult) {
		this.fresult = fresult;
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
