/*
 * Shrinks an image for upload. The file is decoded at a power-of-two sample size near the
 * requested size, re-encoded as JPEG at falling quality until it fits 200 KB or quality reaches
 * 10, and the bytes are written to a temp file from ExternalStorageUtil. decodeSampledBitmap is
 * also used by ImageUtils for thumbnails.
 */
package com.soldeza.shianjianguan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按尺寸采样读入，再降低 JPEG 质量，写入缓存目录下的压缩文件
 */
public class ImageCompressUtil {

    /**
     * 压缩后文件大小上限
     */
    private static final int MAX_SIZE = 200 * 1024;

    /**
     * @param path      原图路径
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return 压缩后的文件（每次覆盖同一个缓存文件）；未挂载SD卡或图片无法读取时为 null
     */
    public static File compressImage(String path, int reqWidth, int reqHeight) {
        // The output file is obtained first, so when there is no storage the method returns null
        // before decoding anything.
        File outFile = ExternalStorageUtil.getCompressImageTempFile(".jpg");
        if (outFile == null || path == null) {
            return null;
        }

        Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
        if (bitmap == null) {
            return null;
        }

        // 质量从 90 开始，每次降 10，直到不超过 MAX_SIZE 或到 10 为止
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Example: if quality 90 gives 350 KB, 80 gives 230 KB and 70 gives 180 KB, the loop stops
        // at 70; at quality 10 it stops even if the result is still larger.
        while (baos.size() > MAX_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // The bitmap is no longer needed once the JPEG bytes are in baos.
        bitmap.recycle();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            baos.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return outFile;
    }

    /**
     * 按尺寸采样读入图片
     *
     * @return 图片；文件无法解码时为 null
     */
    static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this returns no bitmap and only fills outWidth and
        // outHeight for the sample size calculation.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 计算采样率：宽高都不小于要求时取 2 的幂次
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // A non-positive target turns sampling off and the image is read at full size.
        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }
        // Example: 3000x4000 with a 480x800 target: 2 gives 1500x2000 and 4 gives 750x1000, both
        // large enough, but 8 would give 375 < 480, so the result is 4.
        while (width / (inSampleSize * 2) >= reqWidth && height / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
