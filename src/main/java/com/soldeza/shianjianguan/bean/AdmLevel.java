/*
 * Carries per-unit counts by engineer level, all as Strings that callers must parse before doing
 * any arithmetic.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

//fdept_name：单位名称
//fdept_no：单位编码
//primarylevel：初级工程师数量
//intermediatelevel：中级工程师数量
//seniorlevel：高级工程师数量
//total：该单位检查的总单据数
public class AdmLevel implements Serializable{
	/**
	 * These names use underscores, unlike the camelCase fdeptName in BaseReportItem, so anything
	 * that maps by field name sees fdept_name and fdept_no.
	 */
	private String fdept_name;
	private String fdept_no;
	private String primarylevel;
	private String intermediatelevel;
	private String seniorlevel;
	/**
	 * Nothing checks total against the level counts. For example, levels 2, 3 and 1 with a total
	 * of 10 are stored exactly as given.
	 */
	private String total;

	public String getFdept_name() {
		return fdept_name;
	}

	public void setFdept_name(String fdept_name) {
		this.fdept_name = fdept_name;
	}

	public String getFdept_no() {
		return fdept_no;
	}

	public void setFdept_no(String fdept_no) {
		this.fdept_no = fdept_no;
	}

	public String getPrimarylevel() {
		return primarylevel;
	}

	public void setPrimarylevel(String primarylevel) {
		this.primarylevel = primarylevel;
	}

	public String getIntermediatelevel() {
		return intermediatelevel;
	}

	public void setIntermediatelevel(String intermediatelevel) {
		this.intermediatelevel = intermediatelevel;
	}

	public String getSeniorlevel() {
		return seniorlevel;
	}

	public void setSeniorlevel(String seniorlevel) {
		this.seniorlevel = seniorlevel;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
