/*
 * Describes a dish entry that can carry up to three items side by side. Each item has its own
 * name, number, barcode, price, small picture path and picture path, with suffixes 2 and 3 marking
 * the second and third. It keeps int counts zanNum and caiNum and separate string counts like_num
 * and unlike_num, and nothing here links or converts between them. Boolean flags record zan and
 * cai focus and whether breakfast, lunch or dinner is ordered. It is Serializable, and every
 * accessor stores or returns its field unchanged.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class FoodDto implements Serializable {

    /**
     * Primitive ints default to 0, so a new object reports zero counts rather than null.
     */
    private int caiNum;
    private int zanNum;
    /**
     * Defaults to false; the two focus flags are independent, and nothing here stops both being
     * true at once.
     */
    private boolean zanFocus;
    private boolean caiFocus;
    private String fid;
    /**
     * item1 to item3 are kept apart from the fitemName fields; no accessor derives one from the
     * other.
     */
    private String item1; //菜品1
    private String item2; //菜品2
    private String item3; //菜品3
    /**
     * The first item's fields carry no suffix while the second and third end in 2 and 3; an absent
     * item just leaves its fields null.
     */
    private String fitemName;
    private String fitemName2;
    private String fitemName3;
    private String fitemNo;
    private String fitemNo2;
    private String fitemNo3;
    private String fsmallPicPath;
    private String fsmallPicPath2;
    private String fsmallPicPath3;
    private String fbarcode;
    private String fbarcode2;
    private String fbarcode3;
    /**
     * Prices are text, so totals or comparisons need parsing first.
     */
    private String fprice;
    private String fprice2;
    private String fprice3;
    private String fpicPath;
    private String fpicPath2;
    private String fpicPath3;
    /**
     * String counts that are not kept in step with zanNum or caiNum; a setter on one side leaves
     * the other unchanged.
     */
    private String like_num;
    private String unlike_num;

    /**
     * The fields start with is, so the accessors are isOrder_breakfast and setOrder_breakfast, and
     * bean-style naming sees the property as order_breakfast rather than the field name.
     */
    private boolean isOrder_breakfast;
    private boolean isOrder_lunch;
    private boolean isOrder_dinner;

    /**
     * Boolean getters use the is form, as the bean convention expects for primitive boolean.
     */
    public boolean isZanFocus() {
        return zanFocus;
    }

    public void setZanFocus(boolean zanFocus) {
        this.zanFocus = zanFocus;
    }

    public boolean isCaiFocus() {
        return caiFocus;
    }

    public void setCaiFocus(boolean caiFocus) {
        this.caiFocus = caiFocus;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getCaiNum() {
        return caiNum;
    }

    public void setCaiNum(int caiNum) {
        this.caiNum = caiNum;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getUnlike_num() {
        return unlike_num;
    }

    public void setUnlike_num(String unlike_num) {
        this.unlike_num = unlike_num;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getItem1() {
        return item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public String getItem3() {
        return item3;
    }

    public void setItem3(String item3) {
        this.item3 = item3;
    }

    public String getFitemName() {
        return fitemName;
    }

    public void setFitemName(String fitemName) {
        this.fitemName = fitemName;
    }

    public String getFitemName3() {
        return fitemName3;
    }

    public void setFitemName3(String fitemName3) {
        this.fitemName3 = fitemName3;
    }

    public String getFitemName2() {
        return fitemName2;
    }

    public void setFitemName2(String fitemName2) {
        this.fitemName2 = fitemName2;
    }

    public String getFitemNo() {
        return fitemNo;
    }

    public void setFitemNo(String fitemNo) {
        this.fitemNo = fitemNo;
    }

    public String getFitemNo2() {
        return fitemNo2;
    }

    public void setFitemNo2(String fitemNo2) {
        this.fitemNo2 = fitemNo2;
    }

    public String getFitemNo3() {
        return fitemNo3;
    }

    public void setFitemNo3(String fitemNo3) {
        this.fitemNo3 = fitemNo3;
    }

    public String getFsmallPicPath() {
        return fsmallPicPath;
    }

    public void setFsmallPicPath(String fsmallPicPath) {
        this.fsmallPicPath = fsmallPicPath;
    }

    public String getFsmallPicPath2() {
        return fsmallPicPath2;
    }

    public void setFsmallPicPath2(String fsmallPicPath2) {
        this.fsmallPicPath2 = fsmallPicPath2;
    }

    public String getFsmallPicPath3() {
        return fsmallPicPath3;
    }

    public void setFsmallPicPath3(String fsmallPicPath3) {
        this.fsmallPicPath3 = fsmallPicPath3;
    }

    public String getFbarcode() {
        return fbarcode;
    }

    public void setFbarcode(String fbarcode) {
        this.fbarcode = fbarcode;
    }

    public String getFbarcode2() {
        return fbarcode2;
    }

    public void setFbarcode2(String fbarcode2) {
        this.fbarcode2 = fbarcode2;
    }

    public String getFbarcode3() {
        return fbarcode3;
    }

    public void setFbarcode3(String fbarcode3) {
        this.fbarcode3 = fbarcode3;
    }

    public String getFprice() {
        return fprice;
    }

    public void setFprice(String fprice) {
        this.fprice = fprice;
    }

    public String getFprice2() {
        return fprice2;
    }

    public void setFprice2(String fprice2) {
        this.fprice2 = fprice2;
    }

    public String getFprice3() {
        return fprice3;
    }

    public void setFprice3(String fprice3) {
        this.fprice3 = fprice3;
    }

    public String getFpicPath() {
        return fpicPath;
    }

    public void setFpicPath(String fpicPath) {
        this.fpicPath = fpicPath;
    }

    public String getFpicPath2() {
        return fpicPath2;
    }

    public void setFpicPath2(String fpicPath2) {
        this.fpicPath2 = fpicPath2;
    }

    public String getFpicPath3() {
        return fpicPath3;
    }

    public void setFpicPath3(String fpicPath3) {
        this.fpicPath3 = fpicPath3;
    }

    public boolean isOrder_breakfast() {
        return isOrder_breakfast;
    }

    /**
     * The parameter lacks the is prefix, so the plain assignment reaches the field without needing
     * this.
     */
    public void setOrder_breakfast(boolean order_breakfast) {
        isOrder_breakfast = order_breakfast;
    }

    public boolean isOrder_lunch() {
        return isOrder_lunch;
    }

    public void setOrder_lunch(boolean order_lunch) {
        isOrder_lunch = order_lunch;
    }

    public boolean isOrder_dinner() {
        return isOrder_dinner;
    }

    public void setOrder_dinner(boolean order_dinner) {
        isOrder_dinner = order_dinner;
    }
}
