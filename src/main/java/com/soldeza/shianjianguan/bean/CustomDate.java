package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * 日历上的一天。month 从 1 开始（1 到 12），和 yyyy-MM-dd 中的月份一致。
 * 字段是公开的，日历直接读写 year、month、day。
 */
public class CustomDate implements Serializable {
    public int year;
    public int month;
    public int day;

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getDay() {
        return day;
    }
}
