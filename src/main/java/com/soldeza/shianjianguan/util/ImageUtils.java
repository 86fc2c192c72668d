/*
 * Gives the screen width in pixels, and builds thumbnails by sampled decoding followed by a
 * scale-down that keeps the aspect ratio and fits the width x height box.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

/**
 * 图片工具
 */
public class ImageUtils {

    /**
     * 屏幕宽度(px)
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 按指定宽高生成图片缩略图：先按比例采样读入，再缩放到 width x height 之内
     *
     * @return 缩略图；文件无法解码时为 null
     */
    public static Bitmap getImageThumbnail(String imagePath, int width, int height) {
        Bitmap bitmap = ImageCompressUtil.decodeSampledBitmap(imagePath, width, height);
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        // 等比例缩放，使图片完整落在 width x height 之内
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        // Example: a 750x1000 bitmap in a 200x200 box has scale min(0.267, 0.2) = 0.2, giving
        // 150x200; a scale of 1 or more returns the bitmap unchanged, so images are never
        // enlarged.
        if (scale >= 1) {
            return bitmap;
        }
        // Max with 1 keeps a very thin image from scaling to zero pixels.
        int w = Math.max(1, (int) (bitmap.getWidth() * scale));
        int h = Math.max(1, (int) (bitmap.getHeight() * scale));
        // OPTIONS_RECYCLE_INPUT lets ThumbnailUtils recycle the sampled bitmap once the new one is
        // made.
        return ThumbnailUtils.extractThumbnail(bitmap, w, h, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
