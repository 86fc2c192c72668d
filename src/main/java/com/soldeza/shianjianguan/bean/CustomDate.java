package com.soldeza.shianjianguan.bean;

import java.io.Serializable;
import java.util.Calendar;

/**
 * 日历上的一天。month 从 1 开始（1 到 12），和 yyyy-MM-dd 中的月份一致。
 * 字段是公开的，日历直接读写 year、month、day。
 */
public class CustomDate implements Serializable {
    public int year;
    public int month;
    public int day;

    /**
     * 今天
     */
    public CustomDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CustomDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
