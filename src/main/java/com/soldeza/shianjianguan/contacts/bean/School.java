/*
 * Holds one school entry for the contacts screens as three text fields, stored unchanged with no
 * validation; the adapter displays only fschoolName.
 */
package com.soldeza.shianjianguan.contacts.bean;

/**
 * 通讯录中的学校：fschoolName 为名称，fschoolId 为学校 ID，fdeptNo 为所属教育局编号。
 */
public class School {
    private String fschoolId;
    private String fschoolName;
    private String fdeptNo;

    public String getFschoolId() {
        return fschoolId;
    }

    public void setFschoolId(String fschoolId) {
        this.fschoolId = fschoolId;
    }

    public String getFschoolName() {
        return fschoolName;
    }

    public void setFschoolName(String fschoolName) {
        this.fschoolName = fschoolName;
    }

    public String getFdeptNo() {
        return fdeptNo;
    }

    public void setFdeptNo(String fdeptNo) {
        this.fdeptNo = fdeptNo;
    }
}
