/*
 * One row pairing a department name and an enterprise name with a total. The total is a String, so
 * any arithmetic on it needs parsing by the caller first.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class EnterpriseContractItem implements Serializable {

    private String deptName;
    private String fenterpName;
    private String total;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getFenterpName() {
        return fenterpName;
    }

    public void setFenterpName(String fenterpName) {
        this.fenterpName = fenterpName;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
