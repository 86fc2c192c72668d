/*
 * Holds an id plus three code-and-name pairs, all as Strings with unchecked getters and setters.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class BaseReportItem implements Serializable{
	private String fid;
	/**
	 * Each code sits beside its name with no lookup, so a code and a name set separately can
	 * disagree.
	 */
	private String fdeptNo;// 部门编码
	private String fdeptName;// 部门名称
	private String fschoolId;// 学校id
	private String fschoolName;// 学校名称
	/**
	 * AdjustReport repeats frefectoryId and frefectoryName but does not extend this class, so the
	 * two types are not interchangeable.
	 */
	private String frefectoryId;// 食堂id
	private String frefectoryName;// 食堂名称

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getFdeptNo() {
		return fdeptNo;
	}

	public void setFdeptNo(String fdeptNo) {
		this.fdeptNo = fdeptNo;
	}

	public String getFdeptName() {
		return fdeptName;
	}

	public void setFdeptName(String fdeptName) {
		this.fdeptName = fdeptName;
	}

	public String getFschoolId() {
		return fschoolId;
	}

	public void setFschoolId(String fschoolId) {
		this.fschoolId = fschoolId;
	}

	public String getFschoolName() {
		return fschoolName;
	}

	public void setFschoolName(String fschoolName) {
		this.fschoolName = fschoolName;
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
}
