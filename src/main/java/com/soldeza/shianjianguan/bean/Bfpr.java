/*
 * Adds a fill-in time, a fill-in status and a bill number to what BaseReportItem provides, each
 * stored as a plain string with its own getter and setter.
 */
package com.soldeza.shianjianguan.bean;

public class Bfpr extends BaseReportItem{

    private String fhandupTime;//填报时间fhandupTime
    private String fstatu;//填报状态fstatu
    private String fbillNo;//单据号

		public String getFbillNo() {
			return fbillNo;
		}

		public void setFbillNo(String fbillNo) {
			this.fbillNo = fbillNo;
		}

		public String getFhandupTime() {
			return fhandupTime;
		}

		public void setFhandupTime(String fhandupTime) {
			this.fhandupTime = fhandupTime;
		}

		public String getFstatu() {
			return fstatu;
		}

		public void setFstatu(String fstatu) {
			this.fstatu = fstatu;
		}

}
