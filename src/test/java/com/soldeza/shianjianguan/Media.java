package com.soldeza.shianjianguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.soldeza.shianjianguan.common.HttpUrl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The camera and gallery apps for the tests: real small files, handed back as those apps do. */
public final class Media {

    /** A real 640x480 JPEG. */
    public static File jpeg(File file) throws IOException {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(100, 100, 300, 200);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    public static File jpeg() throws IOException {
        return jpeg(File.createTempFile("gallery", ".jpg"));
    }

    /** A small MP4 file: its ftyp box and a free box holding every byte value. */
    public static File mp4() throws IOException {
        byte[] bytes = new byte[20 + 264];
        System.arraycopy(new byte[]{0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'm', 'p', '4', '1',
                0, 0, 1, 8, 'f', 'r', 'e', 'e'}, 0, bytes, 0, 28);
        for (int i = 0; i < 256; i++) bytes[28 + i] = (byte) i;
        File file = File.createTempFile("video", ".mp4");
        Files.write(file.toPath(), bytes);
        return file;
    }

    /** The media store for an app below Android R: its scan of the camera's output file answers the file itself. */
    public static class MediaStoreScan extends ContentProvider {
        @Override public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Taps 相册 / 选择视频 (pick) or 拍照 / 录像 (take) in the open way dialog and returns what the app started. */
    public static ShadowActivity.IntentForResult choose(FragmentActivity a, boolean take) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (take) Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment way = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ObtainMediaWayDialog");
        way.getDialog().findViewById(take ? R.id.btn_takeFile : R.id.btn_pickFile).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The bytes the backend serves at a path it answered (an upload, a PDF). */
    public static byte[] served(Object path) throws IOException {
        try (InputStream in = new URL(HttpUrl.ip + path).openStream()) {
            return in.readAllBytes();
        }
    }

    /** The gallery answers with the uri; then the preview (its fragment tag) is confirmed. */
    public static void pick(FragmentActivity a, Uri uri, String preview) {
        shadowOf(a).receiveResult(choose(a, false).intent, Activity.RESULT_OK, new Intent().setData(uri));
        confirm(a, preview);
    }

    public static void confirm(FragmentActivity a, String preview) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(preview);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
