/*
 * Starts another app's launch activity by package name; returns false when the package manager
 * gives no launch intent for that package.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;
import android.content.Intent;

/**
 * 打开其他应用
 */
public class OpenApp {

    /**
     * @return 已安装并已打开返回 true，未安装返回 false
     */
    public static boolean openPackage(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null)
            return false;
        // NEW_TASK lets the launch work from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
