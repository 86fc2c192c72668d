/*
 * Holds three aggregate counts as a Serializable bean, each stored exactly as set.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class BigDataResult implements Serializable {
    /**
     * Counts are boxed Long, so an unset count is null rather than zero, and unboxing it into a
     * long would throw NullPointerException.
     */
    private Long schoolCount; // 学校（幼儿园）数量
    private Long reportCanteenCount; // 报送食堂
    private Long businessPersonnelCount; // 经营人员

    public Long getSchoolCount() {
        return schoolCount;
    }

    public void setSchoolCount(Long schoolCount) {
        this.schoolCount = schoolCount;
    }

    public Long getReportCanteenCount() {
        return reportCanteenCount;
    }

    public void setReportCanteenCount(Long reportCanteenCount) {
        this.reportCanteenCount = reportCanteenCount;
    }

    public Long getBusinessPersonnelCount() {
        return businessPersonnelCount;
    }

    public void setBusinessPersonnelCount(Long businessPersonnelCount) {
        this.businessPersonnelCount = businessPersonnelCount;
    }
}
