/*
 * Carries one detailed price report as a Serializable bean: a bill number, a hand-up time, ten
 * numbered food name slots with ten price slots of the same numbers, and six fixed staple-category
 * prices. Every value is a String, held exactly as set, with no parsing, validation or defaults,
 * so each field is null until its setter runs. The class has no behaviour beyond paired getters
 * and setters, and nothing in it ties name slot N to price slot N, so keeping them aligned is up
 * to the caller. With no serialVersionUID declared, the serialization identity is derived from the
 * class structure, so adding, removing or renaming a field changes it.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * Serializable needs no custom handling here because every field is a String.
 */
public class BfprDetail implements Serializable {
    private String fbillNo;        //单号
    /**
     * The time is kept as text in whatever format the source supplies; nothing here parses or
     * checks it, so ordering or comparing times needs parsing by the caller.
     */
    private String fhandupTime;
    /**
     * Name slots run from 1 to 10 as separate fields rather than a list, so a report holds at most
     * ten foods, and unused slots simply stay null.
     */
    private String ffoodname1;
    private String ffoodname2;
    private String ffoodname3;
    private String ffoodname4;
    private String ffoodname5;
    private String ffoodname6;
    private String ffoodname7;
    private String ffoodname8;
    private String ffoodname9;
    private String ffoodname10;
    /**
     * Prices are Strings, not numbers: a blank or non-numeric value is stored unchanged, and any
     * arithmetic must first parse it, which is where such values would fail.
     */
    private String ffoodprice1;
    private String ffoodprice2;
    private String ffoodprice3;
    private String ffoodprice4;
    private String ffoodprice5;
    private String ffoodprice6;
    private String ffoodprice7;
    private String ffoodprice8;
    private String ffoodprice9;
    private String ffoodprice10;
    /**
     * These six category prices are separate from the ten numbered slots and are read and written
     * independently of them.
     */
    private String fflourprice;   // 面粉类
    private String fmilkprice;    // 鲜乳类进货价格
    private String foilprice;     // 食用油类
    private String fporkprice;    // 猪肉类
    private String friceprice;    // 大米类
    private String fsaltprice;    // 盐类进货价格

    public String getFbillNo() {
        return fbillNo;
    }

    /**
     * Like every setter here, this stores the given reference as is and accepts null, which the
     * matching getter then returns.
     */
    public void setFbillNo(String fbillNo) {
        this.fbillNo = fbillNo;
    }

    public String getFhandupTime() {
        return fhandupTime;
    }

    public void setFhandupTime(String fhandupTime) {
        this.fhandupTime = fhandupTime;
    }

    public String getFfoodname1() {
        return ffoodname1;
    }

    public void setFfoodname1(String ffoodname1) {
        this.ffoodname1 = ffoodname1;
    }

    public String getFfoodname2() {
        return ffoodname2;
    }

    public void setFfoodname2(String ffoodname2) {
        this.ffoodname2 = ffoodname2;
    }

    public String getFfoodname3() {
        return ffoodname3;
    }

    public void setFfoodname3(String ffoodname3) {
        this.ffoodname3 = ffoodname3;
    }

    public String getFfoodname4() {
        return ffoodname4;
    }

    public void setFfoodname4(String ffoodname4) {
        this.ffoodname4 = ffoodname4;
    }

    public String getFfoodname5() {
        return ffoodname5;
    }

    public void setFfoodname5(String ffoodname5) {
        this.ffoodname5 = ffoodname5;
    }

    public String getFfoodname6() {
        return ffoodname6;
    }

    public void setFfoodname6(String ffoodname6) {
        this.ffoodname6 = ffoodname6;
    }

    public String getFfoodname7() {
        return ffoodname7;
    }

    public void setFfoodname7(String ffoodname7) {
        this.ffoodname7 = ffoodname7;
    }

    public String getFfoodname8() {
        return ffoodname8;
    }

    public void setFfoodname8(String ffoodname8) {
        this.ffoodname8 = ffoodname8;
    }

    public String getFfoodname9() {
        return ffoodname9;
    }

    public void setFfoodname9(String ffoodname9) {
        this.ffoodname9 = ffoodname9;
    }

    /**
     * The tenth slot is the last one, so an eleventh food has no field to hold it.
     */
    public String getFfoodname10() {
        return ffoodname10;
    }

    public void setFfoodname10(String ffoodname10) {
        this.ffoodname10 = ffoodname10;
    }

    public String getFfoodprice1() {
        return ffoodprice1;
    }

    public void setFfoodprice1(String ffoodprice1) {
        this.ffoodprice1 = ffoodprice1;
    }

    public String getFfoodprice2() {
        return ffoodprice2;
    }

    public void setFfoodprice2(String ffoodprice2) {
        this.ffoodprice2 = ffoodprice2;
    }

    public String getFfoodprice3() {
        return ffoodprice3;
    }

    public void setFfoodprice3(String ffoodprice3) {
        this.ffoodprice3 = ffoodprice3;
    }

    public String getFfoodprice4() {
        return ffoodprice4;
    }

    public void setFfoodprice4(String ffoodprice4) {
        this.ffoodprice4 = ffoodprice4;
    }

    public String getFfoodprice5() {
        return ffoodprice5;
    }

    public void setFfoodprice5(String ffoodprice5) {
        this.ffoodprice5 = ffoodprice5;
    }

    public String getFfoodprice6() {
        return ffoodprice6;
    }

    public void setFfoodprice6(String ffoodprice6) {
        this.ffoodprice6 = ffoodprice6;
    }

    public String getFfoodprice7() {
        return ffoodprice7;
    }

    public void setFfoodprice7(String ffoodprice7) {
        this.ffoodprice7 = ffoodprice7;
    }

    public String getFfoodprice8() {
        return ffoodprice8;
    }

    public void setFfoodprice8(String ffoodprice8) {
        this.ffoodprice8 = ffoodprice8;
    }

    public String getFfoodprice9() {
        return ffoodprice9;
    }

    public void setFfoodprice9(String ffoodprice9) {
        this.ffoodprice9 = ffoodprice9;
    }

    public String getFfoodprice10() {
        return ffoodprice10;
    }

    public void setFfoodprice10(String ffoodprice10) {
        this.ffoodprice10 = ffoodprice10;
    }

    public String getFflourprice() {
        return fflourprice;
    }

    public void setFflourprice(String fflourprice) {
        this.fflourprice = fflourprice;
    }

    public String getFmilkprice() {
        return fmilkprice;
    }

    public void setFmilkprice(String fmilkprice) {
        this.fmilkprice = fmilkprice;
    }

    public String getFoilprice() {
        return foilprice;
    }

    public void setFoilprice(String foilprice) {
        this.foilprice = foilprice;
    }

    public String getFporkprice() {
        return fporkprice;
    }

    public void setFporkprice(String fporkprice) {
        this.fporkprice = fporkprice;
    }

    public String getFriceprice() {
        return friceprice;
    }

    public void setFriceprice(String friceprice) {
        this.friceprice = friceprice;
    }

    public String getFsaltprice() {
        return fsaltprice;
    }

    public void setFsaltprice(String fsaltprice) {
        this.fsaltprice = fsaltprice;
    }
}
