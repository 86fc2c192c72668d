/*
 * Holds two strings, dijishi and diqu, and a list dtl of FoodSecAdm entries behind plain getters
 * and setters, with no checks on any value.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;
import java.util.List;

public class FoodSecAdmResult implements Serializable {
    private String dijishi;
    private String diqu;
    private List<FoodSecAdm> dtl;

    public String getDijishi() {
        return dijishi;
    }

    public void setDijishi(String dijishi) {
        this.dijishi = dijishi;
    }

    public String getDiqu() {
        return diqu;
    }

    public void setDiqu(String diqu) {
        this.diqu = diqu;
    }

    public List<FoodSecAdm> getDtl() {
        return dtl;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later edits to that list show through
     * getDtl.
     */
    public void setDtl(List<FoodSecAdm> dtl) {
        this.dtl = dtl;
    }
}
