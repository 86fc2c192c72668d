/*
 * Trims date-time strings to a date or timestamp prefix, turning null or empty input into an empty
 * string.
 */
package com.soldeza.shianjianguan.util;

import android.text.TextUtils;

public class DateUtils {
    /**
     * 截取2017-01-01 09:50:00日期的前10个字符（即2017-01-01）
     */
    public static String cutDate(String datetime) {
        // A non-empty string shorter than 10 characters, or shorter than 19 for cutTime, throws
        // StringIndexOutOfBoundsException.
        return TextUtils.isEmpty(datetime) ? "" : datetime.substring(0, 10);
    }

    /**
     * 截取前19个字符（yyyy-MM-dd HH:mm:ss）
     */
    public static String cutTime(String datetime) {
        return TextUtils.isEmpty(datetime) ? "" : datetime.substring(0, 19);
    }
}
