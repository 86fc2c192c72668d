/*
 * Extends BaseDept with inspection statistics, each held as a String behind a plain getter and
 * setter with no validation. No figure is computed here; every count arrives already formed and is
 * returned unchanged.
 */
package com.soldeza.shianjianguan.bean;

public class AnalysisItem extends BaseDept {
	/**
	 * Both total and checkTotal are noted as check counts, and nothing here ties them together.
	 */
	private String total;// 总检查数
	/**
	 * The four level totals are independent. A set of 3, 2, 1 and 4 against a total of 12 is kept
	 * as given.
	 */
	private String aLevelTotal; // 隐患等级A
	private String bLevelTotal; // 隐患等级B
	private String cLevelTotal; // 隐患等级C
	private String wLevelTotal; // 无隐患
	private String aqcount; // 安全得分
	private String zyTotal; // 重要单据数
	private String cbTotal; // 抄表数
	private String pcTotal; // 排查数
	private String perTotal;
	private String checkTotal;//共检查数目
	private String correctionTotal;//整改隐患个数
	/**
	 * Not checked against correctionTotal, so a finished count larger than the total is stored
	 * without complaint.
	 */
	private String correctionFinishedTotal;//整改完成数量

	/**
	 * The letter after get stays lowercase, so the JavaBeans property name is aLevelTotal.
	 * Renaming the method to getALevelTotal would yield the property ALevelTotal, because
	 * Introspector leaves unchanged any name whose first two letters are capitals.
	 */
	public String getaLevelTotal() {
		return aLevelTotal;
	}

	public void setaLevelTotal(String aLevelTotal) {
		this.aLevelTotal = aLevelTotal;
	}

	public String getbLevelTotal() {
		return bLevelTotal;
	}

	public void setbLevelTotal(String bLevelTotal) {
		this.bLevelTotal = bLevelTotal;
	}

	public String getcLevelTotal() {
		return cLevelTotal;
	}

	public void setcLevelTotal(String cLevelTotal) {
		this.cLevelTotal = cLevelTotal;
	}

	public String getwLevelTotal() {
		return wLevelTotal;
	}

	public void setwLevelTotal(String wLevelTotal) {
		this.wLevelTotal = wLevelTotal;
	}

	public String getAqcount() {
		return aqcount;
	}

	public void setAqcount(String aqcount) {
		this.aqcount = aqcount;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getZyTotal() {
		return zyTotal;
	}

	public void setZyTotal(String zyTotal) {
		this.zyTotal = zyTotal;
	}

	public String getCbTotal() {
		return cbTotal;
	}

	public void setCbTotal(String cbTotal) {
		this.cbTotal = cbTotal;
	}

	public String getPcTotal() {
		return pcTotal;
	}

	public void setPcTotal(String pcTotal) {
		this.pcTotal = pcTotal;
	}

	public String getPerTotal() {
		return perTotal;
	}

	public void setPerTotal(String perTotal) {
		this.perTotal = perTotal;
	}

	public String getCheckTotal() {
		return checkTotal;
	}

	public void setCheckTotal(String checkTotal) {
		this.checkTotal = checkTotal;
	}

	public String getCorrectionTotal() {
		return correctionTotal;
	}

	public void setCorrectionTotal(String correctionTotal) {
		this.correctionTotal = correctionTotal;
	}

	public String getCorrectionFinishedTotal() {
		return correctionFinishedTotal;
	}

	public void setCorrectionFinishedTotal(String correctionFinishedTotal) {
		this.correctionFinishedTotal = correctionFinishedTotal;
	}
}
