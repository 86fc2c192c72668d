/*
 * Builds upload file names from a type prefix, the current time down to milliseconds, and the
 * original suffix, using a type-specific default suffix when the name has no dot.
 */
package com.soldeza.shianjianguan.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 上传文件命名：每次上传使用新的名字（前缀 + 时间 + 原文件后缀），避免服务端重名
 */
public class MediaUploadUtil {

    public static String getImageNewName(String fileName) {
        return newName("IMG_", fileName, ".jpg");
    }

    public static String getAudioNewName(String fileName) {
        return newName("AUD_", fileName, ".aac");
    }

    public static String getVideoNewName(String fileName) {
        return newName("VID_", fileName, ".mp4");
    }

    /**
     * @param defSuffix 原文件名没有后缀时使用的后缀
     */
    private static String newName(String prefix, String fileName, String defSuffix) {
        String suffix = defSuffix;
        // The suffix starts at the last dot: "photo.v2.JPG" keeps ".JPG", and a name ending in a
        // dot keeps only ".".
        if (fileName != null && fileName.lastIndexOf('.') >= 0) {
            suffix = fileName.substring(fileName.lastIndexOf('.'));
        }
        // The pattern uses the device locale and time zone, and a new formatter is made per call.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date());
        return prefix + time + suffix;
    }
}
