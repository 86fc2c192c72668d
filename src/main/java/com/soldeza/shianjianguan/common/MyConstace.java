/*
 * Shared integer codes for image, audio and video, plus a limit value of 20.
 */
package com.soldeza.shianjianguan.common;

/**
 * 常量类
 */

public class MyConstace {

    public static final int IMAGE = 8001;
    public static final int AUDIO = 8002;
    public static final int VIDEO = 8003;

    public static final int limit = 20;

}
