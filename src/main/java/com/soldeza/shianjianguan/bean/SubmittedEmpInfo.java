/*
 * Holds one employee record as twelve String fields with plain getters and setters, no validation
 * and null defaults. It resembles ImportedEmpInfo but has no fempNo or frfidId, and several field
 * names differ between the two, so converting between them needs an explicit field-by-field
 * mapping.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class SubmittedEmpInfo implements Serializable {
    private String fempName;
    /**
     * Spelled with a capital C, giving property name fidCardNo, while ImportedEmpInfo uses
     * fidcardNo.
     */
    private String fidCardNo;
    private String fhealthCardNo;
    private String ftouchFood;
    /**
     * fhealthCardImgPath and fhealthDate have no same-named field in ImportedEmpInfo, so a copy
     * that matches names leaves them unset.
     */
    private String fhealthCardImgPath;
    /**
     * Date-named fields are raw text; no format is enforced, and string order matches date order
     * only for fixed-width, year-first values.
     */
    private String fhealthDate;
    private String fentryDate;
    private String foffDate;
    private String fsex;
    /**
     * Spelled fbrithDay, and getFbrithDay and setFbrithDay follow that spelling, so code looking
     * up a property fbirthDay will not find it here.
     */
    private String fbrithDay;
    private String feducation;
    private String fdescri;

    public String getFempName() {
        return fempName;
    }

    public void setFempName(String fempName) {
        this.fempName = fempName;
    }

    public String getFidCardNo() {
        return fidCardNo;
    }

    public void setFidCardNo(String fidCardNo) {
        this.fidCardNo = fidCardNo;
    }

    public String getFhealthCardNo() {
        return fhealthCardNo;
    }

    public void setFhealthCardNo(String fhealthCardNo) {
        this.fhealthCardNo = fhealthCardNo;
    }

    public String getFtouchFood() {
        return ftouchFood;
    }

    public void setFtouchFood(String ftouchFood) {
        this.ftouchFood = ftouchFood;
    }

    public String getFhealthCardImgPath() {
        return fhealthCardImgPath;
    }

    public void setFhealthCardImgPath(String fhealthCardImgPath) {
        this.fhealthCardImgPath = fhealthCardImgPath;
    }

    public String getFhealthDate() {
        return fhealthDate;
    }

    public void setFhealthDate(String fhealthDate) {
        this.fhealthDate = fhealthDate;
    }

    public String getFentryDate() {
        return fentryDate;
    }

    public void setFentryDate(String fentryDate) {
        this.fentryDate = fentryDate;
    }

    public String getFoffDate() {
        return foffDate;
    }

    public void setFoffDate(String foffDate) {
        this.foffDate = foffDate;
    }

    public String getFsex() {
        return fsex;
    }

    public void setFsex(String fsex) {
        this.fsex = fsex;
    }

    public String getFbrithDay() {
        return fbrithDay;
    }

    public void setFbrithDay(String fbrithDay) {
        this.fbrithDay = fbrithDay;
    }

    public String getFeducation() {
        return feducation;
    }

    public void setFeducation(String feducation) {
        this.feducation = feducation;
    }

    public String getFdescri() {
        return fdescri;
    }

    public void setFdescri(String fdescri) {
        this.fdescri = fdescri;
    }
}
