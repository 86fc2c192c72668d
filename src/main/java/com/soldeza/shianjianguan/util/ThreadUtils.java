/*
 * runInThread starts a new unpooled thread for each task; runInUIThread posts to the main looper,
 * so the task is queued even when the caller is already on the main thread.
 */
package com.soldeza.shianjianguan.util;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：子线程执行 / 主线程执行
 */
public class ThreadUtils {

    public static void runInThread(Runnable task) {
        new Thread(task).start();
    }

    public static void runInUIThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
