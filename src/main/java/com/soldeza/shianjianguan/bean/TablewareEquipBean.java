/*
 * Holds two text counts with no parsing; a missing value stays null, so each must be checked and
 * converted before the two are compared or summed.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 餐具配备分析：btgcjTotal 为不提供餐具（学生自带）的食堂数，tgcjTotal 为提供餐具的食堂数。
 * 两者都是文本，使用前需解析。
 */
public class TablewareEquipBean {
    private String btgcjTotal;
    private String tgcjTotal;

    public String getBtgcjTotal() {
        return btgcjTotal;
    }

    public void setBtgcjTotal(String btgcjTotal) {
        this.btgcjTotal = btgcjTotal;
    }

    public String getTgcjTotal() {
        return tgcjTotal;
    }

    public void setTgcjTotal(String tgcjTotal) {
        this.tgcjTotal = tgcjTotal;
    }
}
