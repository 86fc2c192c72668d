/*
 * Formats a duration in milliseconds, dropping the part below one second.
 */
package com.soldeza.shianjianguan.util;

import java.util.Locale;

/**
 * 时长格式化
 */
public class TimeFormat {

    /**
     * @param millis 毫秒
     * @return mm:ss，满一小时时为 h:mm:ss
     */
    public static String format(long millis) {
        // Example: 3725000 ms is 3725 s, so 1 h, 2 min, 5 s, giving "1:02:05"; 59999 ms gives
        // "00:59".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
