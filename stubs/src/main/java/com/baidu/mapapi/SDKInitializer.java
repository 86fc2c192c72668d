package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's SDKInitializer: keeps the application context (the stand-in
 * GeoCoder reads the app's assets through it) and the coordinate type (only BD09LL is used).
 */
public class SDKInitializer {

    private static Context sContext;
    private static CoordType sCoordType = CoordType.BD09LL;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void setCoordType(CoordType coordType) {
        sCoordType = coordType;
    }

    /**
     * 仅此替身使用：initialize 时给的应用上下文
     */
    public static Context getContext() {
        return sContext;
    }
}
