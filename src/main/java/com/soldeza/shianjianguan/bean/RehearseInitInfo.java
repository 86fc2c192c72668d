/*
 * Holds three strings, fbillNo, totalReport and lastReportTime, with plain accessors; totalReport
 * is text, so summing or comparing counts needs parsing first, since "9" sorts after "10" as a
 * string.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class RehearseInitInfo implements Serializable {
    private String fbillNo;
    private String totalReport;
    private String lastReportTime;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getTotalReport() {
        return totalReport;
    }

    public void setTotalReport(String totalReport) {
        this.totalReport = totalReport;
    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }
}
