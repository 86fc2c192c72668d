/*
 * Resolves a Uri to a readable file path. A file Uri or one with no scheme gives its path
 * directly, and any scheme other than file or content gives null. A content Uri first looks up the
 * media _data column. When that gives nothing readable, the content is copied into a cache
 * directory and the copy's path is returned.
 */
package com.soldeza.shianjianguan.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uri 转文件路径
 */
public class UriUtils {

    /**
     * file:// 直接取路径；content:// 先查媒体库的 _data 列，查不到时把内容复制到缓存目录再返回该文件路径
     *
     * @return 文件路径；无法获取时为 null
     */
    public static String getFilePathByFileUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri with no scheme is treated as a plain path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }

        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            // Only the first row is read.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    path = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // The _data column can be missing, empty or point to a file this app cannot read, so the
        // path is used only if it is readable.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    private static String copyToCache(Context context, Uri uri) {
        // The external cache directory is used first, with the app's internal cache as the
        // fallback.
        File dir = ExternalStorageUtil.getFileCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        String name = uri.getLastPathSegment();
        // Every character that is not a word character, dot or hyphen becomes an underscore: "a
        // b:c.jpg" becomes "URI_a_b_c.jpg"; Uris with the same last segment overwrite the same
        // copy.
        File file = new File(dir, "URI_" + (name == null ? "cache" : name.replaceAll("[^\\w.-]", "_")));
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Closing the Okio source also closes the input stream.
            try (Source source = Okio.source(in); BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(source);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
