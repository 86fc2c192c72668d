package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context (the stand-in
 * GeoCoder reads the app's assets through it).
 */
public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    /** Accepted only: the stand-in has one coordinate type. */
    public static void setCoordType(CoordType coordType) {
    }

    /**
     * 仅此替身使用：initialize 时给的应用上下文
     */
    public static Context getContext() {
        return sContext;
    }
}
