/*
 * Makes video thumbnails: a local file through ThumbnailUtils at mini size, or a remote URL
 * through MediaMetadataRetriever, which returns null on failure.
 */
package com.soldeza.shianjianguan.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.util.HashMap;

/**
 * 视频缩略图
 */
public class VideoUtil {

    /**
     * 本地视频的缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath) {
        return ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 网络视频的缩略图（取第一帧），会访问网络，须在子线程中调用
     *
     * @return 缩略图；失败时为 null
     */
    public static Bitmap getVideoThumbnailFromNet(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Passing a headers map selects the setDataSource overload for network URLs.
            retriever.setDataSource(url, new HashMap<String, String>());
            // With no time argument the retriever chooses which frame to return.
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // release runs on both paths, and its own exceptions are swallowed so the frame or
            // null is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
