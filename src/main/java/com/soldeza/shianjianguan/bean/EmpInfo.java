/*
 * One editable employee row, kept as plain text fields. Getters and setters store and return
 * values unchanged, with no parsing or checks, so the date formats and code values listed beside
 * each field hold only if callers keep them. Because every field is a String, an unset value is
 * null, which differs from an empty string set by a form. The whole row serializes with the saved
 * screen state, so any field added later must also be serializable.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * 从业人员上报中可编辑的一行。列表随界面状态保存，所以是 Serializable。所有值都是文本，未设置时为 null。
 */
public class EmpInfo implements Serializable {
    private String empName; // 姓名
    private String IDCard; // 身份证号
    private String jkzNo; // 健康证号
    private String touchFood; // 是否接触食品："1" 是，"0" 否
    private String jkzPhoto; // 健康证照片在服务器上的路径
    /**
     * No date field is parsed here, so yyyy-MM-dd is kept only by callers; the strings compare
     * only as text.
     */
    private String jkzExpireDate; // 健康证到期日 yyyy-MM-dd
    private String entryDate; // 入职日期 yyyy-MM-dd
    private String resignDate; // 离职日期 yyyy-MM-dd
    private String gender; // 性别："1" 男，"2" 女
    private String birthday; // 出生日期 yyyy-MM-dd
    /**
     * Stores the spinner position as text, so reordering the spinner options changes what saved
     * values mean.
     */
    private String education; // 学历：下拉框位置的文本，"0" 为未选
    private String note; // 备注

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getIDCard() {
        return IDCard;
    }

    /**
     * Stored exactly as entered; no length or checksum check is made.
     */
    public void setIDCard(String IDCard) {
        this.IDCard = IDCard;
    }

    public String getJkzNo() {
        return jkzNo;
    }

    public void setJkzNo(String jkzNo) {
        this.jkzNo = jkzNo;
    }

    public String getTouchFood() {
        return touchFood;
    }

    public void setTouchFood(String touchFood) {
        this.touchFood = touchFood;
    }

    public String getJkzPhoto() {
        return jkzPhoto;
    }

    public void setJkzPhoto(String jkzPhoto) {
        this.jkzPhoto = jkzPhoto;
    }

    public String getJkzExpireDate() {
        return jkzExpireDate;
    }

    public void setJkzExpireDate(String jkzExpireDate) {
        this.jkzExpireDate = jkzExpireDate;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getResignDate() {
        return resignDate;
    }

    public void setResignDate(String resignDate) {
        this.resignDate = resignDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
