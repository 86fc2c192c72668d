/*
 * Holds counts and percentages as boxed Integer and Double fields with plain getters and setters.
 * Nothing here computes a percentage from its total; callers fill each value independently, so the
 * class keeps no consistency between them. Every field starts null, and unboxing an unset one into
 * int or double throws NullPointerException.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * 总览界面统计模型
 */
public class MessOverviewBean implements Serializable {
    /**
     * reTotal and employeTotal are plain counts; nothing here ties them to the level or category
     * groups below.
     */
    private Integer reTotal;
    private Integer employeTotal;

    /**
     * Three level groups, a, b and c, each pair a total with a percent; the class does not check
     * that the percents sum to anything or share a scale.
     */
    private Integer aLevelTotal;
    private Double aLevelPercent;
    private Integer bLevelTotal;
    private Double bLevelPercent;
    private Integer cLevelTotal;
    private Double cLevelPercent;

    /**
     * The same total-and-percent pairing for cb, zz and pc, again filled separately.
     */
    private Integer cbTotal;
    private Double cbPercent;
    private Integer zzTotal;
    private Double zzPercent;
    private Integer pcTotal;
    private Double pcPercent;

    private Integer checkTotal;

    /**
     * Two correction counts kept apart; no combined total is derived.
     */
    private Integer correctionTotalA;
    private Integer correctionTotalB;

    public Integer getReTotal() {
        return reTotal;
    }

    public void setReTotal(Integer reTotal) {
        this.reTotal = reTotal;
    }

    public Integer getEmployeTotal() {
        return employeTotal;
    }

    public void setEmployeTotal(Integer employeTotal) {
        this.employeTotal = employeTotal;
    }

    /**
     * The lower-case letter after get keeps the JavaBeans property name equal to the field
     * aLevelTotal; a getter named getALevelTotal would be reported by the Introspector as property
     * ALevelTotal, because names starting with two capitals are not decapitalized.
     */
    public Integer getaLevelTotal() {
        return aLevelTotal;
    }

    public void setaLevelTotal(Integer aLevelTotal) {
        this.aLevelTotal = aLevelTotal;
    }

    public Double getaLevelPercent() {
        return aLevelPercent;
    }

    public void setaLevelPercent(Double aLevelPercent) {
        this.aLevelPercent = aLevelPercent;
    }

    public Integer getbLevelTotal() {
        return bLevelTotal;
    }

    public void setbLevelTotal(Integer bLevelTotal) {
        this.bLevelTotal = bLevelTotal;
    }

    public Double getbLevelPercent() {
        return bLevelPercent;
    }

    public void setbLevelPercent(Double bLevelPercent) {
        this.bLevelPercent = bLevelPercent;
    }

    public Integer getcLevelTotal() {
        return cLevelTotal;
    }

    public void setcLevelTotal(Integer cLevelTotal) {
        this.cLevelTotal = cLevelTotal;
    }

    public Double getcLevelPercent() {
        return cLevelPercent;
    }

    public void setcLevelPercent(Double cLevelPercent) {
        this.cLevelPercent = cLevelPercent;
    }

    public Integer getCbTotal() {
        return cbTotal;
    }

    public void setCbTotal(Integer cbTotal) {
        this.cbTotal = cbTotal;
    }

    public Double getCbPercent() {
        return cbPercent;
    }

    public void setCbPercent(Double cbPercent) {
        this.cbPercent = cbPercent;
    }

    public Integer getZzTotal() {
        return zzTotal;
    }

    public void setZzTotal(Integer zzTotal) {
        this.zzTotal = zzTotal;
    }

    public Double getZzPercent() {
        return zzPercent;
    }

    public void setZzPercent(Double zzPercent) {
        this.zzPercent = zzPercent;
    }

    public Integer getPcTotal() {
        return pcTotal;
    }

    public void setPcTotal(Integer pcTotal) {
        this.pcTotal = pcTotal;
    }

    public Double getPcPercent() {
        return pcPercent;
    }

    public void setPcPercent(Double pcPercent) {
        this.pcPercent = pcPercent;
    }

    public Integer getCheckTotal() {
        return checkTotal;
    }

    public void setCheckTotal(Integer checkTotal) {
        this.checkTotal = checkTotal;
    }

    public Integer getCorrectionTotalA() {
        return correctionTotalA;
    }

    public void setCorrectionTotalA(Integer correctionTotalA) {
        this.correctionTotalA = correctionTotalA;
    }

    public Integer getCorrectionTotalB() {
        return correctionTotalB;
    }

    public void setCorrectionTotalB(Integer correctionTotalB) {
        this.correctionTotalB = correctionTotalB;
    }
}
