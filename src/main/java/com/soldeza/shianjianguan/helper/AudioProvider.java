/*
 * Builds a list of audio files by first querying the MediaStore and then scanning the app's own
 * audio cache folder. A shared set of paths removes duplicates, so a recording that MediaStore
 * already knows about is listed only once. Entries from MediaStore come first, newest modified
 * first, followed by folder files in the order listFiles returns them.
 */
package com.soldeza.shianjianguan.helper;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.soldeza.shianjianguan.bean.Audio;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 音频库：媒体库中的音频，加上本应用录音目录中的音频文件
 */
public class AudioProvider {

    private Context context;

    public AudioProvider(Context context) {
        this.context = context;
    }

    public List<Audio> getList() {
        List<Audio> list = new ArrayList<>();
        Set<String> paths = new HashSet<>();

        Cursor cursor = null;
        try {
            // The projection order fixes the column indexes used below: 0 is the name, 1 the path,
            // 2 the duration and 3 the size.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA,
                            MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.SIZE},
                    null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                Audio audio = new Audio();
                audio.setName(cursor.getString(0));
                audio.setPath(cursor.getString(1));
                audio.setDuration(cursor.getLong(2));
                audio.setSize(cursor.getLong(3));
                // Rows without a path are dropped, and Set.add returns false for a path already
                // seen, so duplicate rows are skipped too.
                if (audio.getPath() != null && paths.add(audio.getPath())) {
                    list.add(audio);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // 本应用录制的音频（/sdcard/ShiAnJianGuan/cache/audio）
        File audioDir = ExternalStorageUtil.getAudioCacheDir();
        // listFiles returns null for a missing or unreadable folder, which leaves only the
        // MediaStore results.
        File[] files = audioDir == null ? null : audioDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Skips subfolders, zero-length files and any path MediaStore already supplied;
                // the add call also records new paths in the same step.
                if (!file.isFile() || file.length() == 0 || !paths.add(file.getAbsolutePath())) {
                    continue;
                }
                Audio audio = new Audio();
                audio.setName(file.getName());
                audio.setPath(file.getAbsolutePath());
                audio.setSize(file.length());
                audio.setDuration(getDuration(file.getAbsolutePath()));
                list.add(audio);
            }
        }
        return list;
    }

    /**
     * @return 时长（毫秒），读取不到时为 0
     */
    private long getDuration(String path) {
        // Reads the duration from the file's metadata, since these files may not be in MediaStore
        // and so have no stored duration.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Long.parseLong throws on non-numeric text, which the catch turns into 0 just as it
            // does for a file that cannot be opened.
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            // Errors from release are ignored so they cannot replace the duration already being
            // returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
