package com.soldeza.shianjianguan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** The camera and gallery apps for the tests: real small files, handed back as those apps do. */
final class Media {

    /** A real 640x480 JPEG. */
    static File jpeg(File file) throws IOException {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        image.getGraphics().fillOval(100, 100, 300, 200);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    static File jpeg() throws IOException {
        return jpeg(File.createTempFile("gallery", ".jpg"));
    }

    /** Taps 相册 / 选择视频 (pick) or 拍照 / 录像 (take) in the open way dialog and returns what the app started. */
    static ShadowActivity.IntentForResult choose(FragmentActivity a, boolean take) {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment way = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("ObtainMediaWayDialog");
        way.getDialog().findViewById(take ? R.id.btn_takeFile : R.id.btn_pickFile).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** The gallery answers with the uri; then the preview (its fragment tag) is confirmed. */
    static void pick(FragmentActivity a, Uri uri, String preview) {
        shadowOf(a).receiveResult(choose(a, false).intent, Activity.RESULT_OK, new Intent().setData(uri));
        confirm(a, preview);
    }

    static void confirm(FragmentActivity a, String preview) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(preview);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}
