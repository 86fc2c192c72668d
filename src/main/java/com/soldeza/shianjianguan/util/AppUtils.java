/*
 * Loads a string resource and strips every newline so the text can be used as a one-line page
 * title.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;

/**
 * App级工具类。
 */

public class AppUtils {

    /**
     * 获取标题。
     *
     * TextView中设置android:singleLine="false"和android:gravity="center"时，
     * 显示的文字无法居中，需要去除string中的换行符。
     */
    public static String getPageTitle(Context ctx, int resId) {
        return ctx.getString(resId).replace("\n", "");
    }
}
