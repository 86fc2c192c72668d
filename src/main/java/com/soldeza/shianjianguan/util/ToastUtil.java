/*
 * Shows a short toast from any thread; runOnUiThread runs the task at once on the UI thread and
 * otherwise posts it there.
 */
package com.soldeza.shianjianguan.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class ToastUtil {

    /**
     * 可在任意线程调用，Toast 在主线程显示
     */
    public static void showShortToastInUIThread(final Activity activity, final String msg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
