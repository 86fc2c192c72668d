/*
 * Display names for the two provinces AppConfig.getProvince can return.
 */
package com.soldeza.shianjianguan.config;

public class Province {
    public static final String GUANG_DONG = "广东省";
    public static final String HAI_NAN = "海南省";
}
