/*
 * Holds one employee record as fourteen String fields with plain getters and setters, and no
 * validation, parsing or defaults, so every field stays null until set. The date-named fields,
 * fsex, feducation and ftouchFood are all kept as raw text in whatever form the producer supplies.
 * It carries data like SubmittedEmpInfo, but the two classes differ in several field names and
 * members, so converting between them needs an explicit field-by-field mapping.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class ImportedEmpInfo implements Serializable {
    /**
     * fempNo, fidcardNo, fimage, fhealthCardDate, fbirthDay and frfidId have no same-named field
     * in SubmittedEmpInfo, so a copy that matches names leaves them unset.
     */
    private String fempNo;
    private String fempName;
    /**
     * Spelled with a lower-case c, so the bean property is fidcardNo, while SubmittedEmpInfo uses
     * fidCardNo.
     */
    private String fidcardNo;
    private String fhealthCardNo;
    private String ftouchFood;
    private String fimage;
    /**
     * Kept as a String, so no date format is enforced; comparing or sorting these values needs
     * parsing first, since string order matches date order only for fixed-width, year-first text
     * such as yyyy-MM-dd.
     */
    private String fhealthCardDate;
    private String fentryDate;
    private String foffDate;
    /**
     * fsex and feducation are free text; the class restricts neither to a set of codes.
     */
    private String fsex;
    private String fbirthDay;
    private String feducation;
    private String fdescri;
    private String frfidId;

    public String getFrfidId() {
        return frfidId;
    }

    public void setFrfidId(String frfidId) {
        this.frfidId = frfidId;
    }

    public String getFempNo() {
        return fempNo;
    }

    public void setFempNo(String fempNo) {
        this.fempNo = fempNo;
    }

    public String getFempName() {
        return fempName;
    }

    public void setFempName(String fempName) {
        this.fempName = fempName;
    }

    public String getFidcardNo() {
        return fidcardNo;
    }

    public void setFidcardNo(String fidcardNo) {
        this.fidcardNo = fidcardNo;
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

    public String getFimage() {
        return fimage;
    }

    public void setFimage(String fimage) {
        this.fimage = fimage;
    }

    public String getFhealthCardDate() {
        return fhealthCardDate;
    }

    public void setFhealthCardDate(String fhealthCardDate) {
        this.fhealthCardDate = fhealthCardDate;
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

    public String getFbirthDay() {
        return fbirthDay;
    }

    public void setFbirthDay(String fbirthDay) {
        this.fbirthDay = fbirthDay;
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
