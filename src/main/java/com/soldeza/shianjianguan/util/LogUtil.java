/*
 * Writes an info log line made by joining every argument with no separator; in non-debug builds it
 * returns before building the text.
 */
package com.soldeza.shianjianguan.util;

import android.util.Log;

import com.soldeza.shianjianguan.BuildConfig;

/**
 * 日志工具，仅在调试版输出
 */
public class LogUtil {

    public static void i(String tag, Object... msgs) {
        if (!BuildConfig.DEBUG)
            return;
        StringBuilder sb = new StringBuilder();
        for (Object msg : msgs)
            sb.append(msg);
        Log.i(tag, sb.toString());
    }
}
