/*
 * Resolves cache directories under one app folder on external storage, plus fixed temp-file paths
 * and file URIs inside them. getCacheDir is the base: it returns null when storage is not mounted
 * or the folder cannot be made, and every other method passes that null on. Directory getters
 * create missing folders with mkdirs. Temp-file getters only build a File object and never create
 * the file, so repeated calls hand out the same path.
 */
package com.soldeza.shianjianguan.util;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 扩展存储工具类。
 */

public class ExternalStorageUtil {
    /**
     * 无论APP运行或者未运行，其下的文件都存在，需要手动删除。
     */
    public static File getCacheDir() {
        // Any state other than MEDIA_MOUNTED, read-only mounting included, counts as unavailable
        // and yields null.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { // 判断SDcard是否存在
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "ShiAnJianGuan/cache");
        // Existence is checked first because mkdirs returns false for a folder that already
        // exists, which would otherwise be taken as failure; null means creation failed.
        if((!cacheDir.exists()) && !cacheDir.mkdirs()) {
            return null;
        }
        return cacheDir;
    }

    /**
     * /File
     */
    public static File getFileCacheDir() {
        // A null base directory is passed straight on, as in every getter below.
        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/file
        File fileCacheDir = new File(cacheDir, "file");
        if ((!fileCacheDir.exists()) && !fileCacheDir.mkdirs()) {
            return null;
        }

        return fileCacheDir;
    }

    /**
     * /Audio
     */
    public static File getAudioCacheDir() {
        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/audio
        File recorderCacheDir = new File(cacheDir, "audio");
        if (((!recorderCacheDir.exists()) && (!recorderCacheDir.mkdirs()))) {
            return null;
        }

        return recorderCacheDir;
    }

    /**
     * /Audio/AUD_cache.aac
     */
    public static File getAudioTempFile() {
        // Only the path is built; recording code gets the same file each call.
        File audioCacheDir = getAudioCacheDir();
        if (audioCacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/audio/AUD_cache.aac
        return new File(audioCacheDir.getAbsolutePath() + File.separator + "AUD_cache.aac");
    }

    /**
     * /Image
     */
    public static File getImageCacheDir() {
        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/image
        File imageCacheDir = new File(cacheDir, "image");
        if ((!imageCacheDir.exists()) && (!imageCacheDir.mkdirs())) {
            return null;
        }

        return imageCacheDir;
    }

    /**
     * /Image/IMG_cache.jpg
     */
    public static File getImageTempFile() {
        // /sdcard/ShiAnJianGuan/cache/image
        File imageCacheDir = getImageCacheDir();
        if (imageCacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/image/IMG_cache.jpg
        return new File(imageCacheDir.getAbsolutePath() + File.separator + "IMG_cache.jpg");
    }

    /**
     * /Image/IMG_cache.jpg
     */
    public static Uri getImageTempUri() {
        File imageTempFile = getImageTempFile(); // /Image/IMG_cache.jpg
        if (imageTempFile == null) {
            return null;
        }

        return Uri.fromFile(imageTempFile);
    }

    /**
     * /Image/COMPRESS_IMG_cache + 后缀
     */
    public static File getCompressImageTempFile(String suffix) {
        // /sdcard/ShiAnJianGuan/cache/image
        File imageCacheDir = getImageCacheDir();
        // The suffix is appended as given, so it must carry its own dot: ".png" gives
        // COMPRESS_IMG_cache.png, and null gives COMPRESS_IMG_cachenull.
        if (imageCacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/image/COMPRESS_IMG_cache + 后缀
        return new File(imageCacheDir.getAbsolutePath() + File.separator + "COMPRESS_IMG_cache" + suffix);
    }

    /**
     * /Video
     */
    public static File getVideoCacheDir() {
        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/video
        File videoCacheDir = new File(cacheDir, "video");
        if ((!videoCacheDir.exists()) && (!videoCacheDir.mkdirs())) {
            return null;
        }

        return videoCacheDir;
    }

    /**
     * /Video/VID_cache.mp4
     */
    public static File getVideoTempFile() {
        // /sdcard/ShiAnJianGuan/cache/video
        File videoCacheDir = getVideoCacheDir();
        if (videoCacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/video/VID_cache.mp4
        return new File(videoCacheDir.getAbsolutePath() + File.separator + "VID_cache.mp4");
    }

    /**
     * /Video/VID_cache.mp4
     */
    public static Uri getVideoTempUri() {
        // Null from the file getter also means no URI.
        File videoTempFile = getVideoTempFile();
        if (videoTempFile == null) {
            return null;
        }

        return Uri.fromFile(videoTempFile);
    }

    /**
     * /APK
     */
    public static File getApkCacheDir() {
        // /sdcard/ShiAnJianGuan/cache
        File cacheDir = getCacheDir();
        if (cacheDir == null) {
            return null;
        }

        // /sdcard/ShiAnJianGuan/cache/apk
        File apkCacheDir = new File(cacheDir, "apk");
        // Same exists-then-mkdirs pattern as the other folders; failure returns null.
        if((!apkCacheDir.exists()) && (!apkCacheDir.mkdirs())) {
            return null;
        }

        return apkCacheDir;
    }

}
