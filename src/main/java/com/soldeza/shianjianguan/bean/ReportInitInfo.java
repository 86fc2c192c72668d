/*
 * Holds the same three strings as RehearseInitInfo plus frefectoryName, with plain accessors and
 * no checks. Every field starts null until set.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class ReportInitInfo implements Serializable {
    private String fbillNo;
    private String frefectoryName;
    /**
     * Stored as text; Integer.parseInt turns "12" into 12 but throws NumberFormatException on null
     * or empty input, so guard before parsing.
     */
    private String totalReport;
    private String lastReportTime;

    public String getFbillNo() {
        return fbillNo;
    }

    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFrefectoryName() {
        return frefectoryName;
    }

    public void setFrefectoryName(String frefectoryName) {
        this.frefectoryName = frefectoryName;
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
