/*
 * Picks build-specific settings by testing whether BuildConfig.ENVIRONMENT equals "guangdong"; any
 * other value, null included, falls to the Hainan branch.
 */
package com.soldeza.shianjianguan.config;

import com.soldeza.shianjianguan.BuildConfig;
import com.soldeza.shianjianguan.R;

public class AppConfig {
    public static String getProvince() {
        return "guangdong".equals(BuildConfig.ENVIRONMENT) ? Province.GUANG_DONG : Province.HAI_NAN;
    }

    public static String getIp() {
        // 设置 sajg.server 时(测试与启动脚本)改用该地址
        String server = System.getProperty("sajg.server");
        // Only a missing property falls back; an empty value is still returned as the address.
        if (server != null)
            return server;
        return "guangdong".equals(BuildConfig.ENVIRONMENT) ? "http://portal.example" : "http://203.0.113.10:3006";
    }

    public static int getSplashImageId() {
        return "guangdong".equals(BuildConfig.ENVIRONMENT) ? R.mipmap.bg_splash_gd : R.mipmap.bg_splash_hn;
    }

    /**
     * Names the coordinate data file for the chosen province.
     */
    public static String getLngLatInfoFile() {
        return "guangdong".equals(BuildConfig.ENVIRONMENT) ? "LngLatInfo_gd.txt" : "LngLatInfo_hn.txt";
    }
}
