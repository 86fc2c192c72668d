/*
 * Works the media strips of the training report form, built directly and without login. The first
 * test adds a picture from a content URI and a second one from a camera capture. It checks that
 * the second upload is the compressed file, deletes the first picture through its prompt and adds
 * a video. It then builds the detail from the form's JSON and expects it to show every item and a
 * preview popup. The second test fills five picture slots to hide the add button, frees one to
 * bring it back, and compares the picture JSON with the tags in strip order.
 */
package com.soldeza.shianjianguan.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.soldeza.shianjianguan.AppTest;
import com.soldeza.shianjianguan.Media;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.TrainReportActivity;
import com.soldeza.shianjianguan.activity.TrainReportDetailActivity;
import com.soldeza.shianjianguan.bean.Tr;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;

/** Pictures and videos on a report (shown on the training report and its detail). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportMediaTest extends AppTest {

    @Test
    public void picturesAndAVideoAreUploadedShownRemovedAndPreviewedOnTheDetail() throws Exception {
        TrainReportActivity report = Robolectric.buildActivity(TrainReportActivity.class).setup().get();
        LinearLayout images = report.findViewById(R.id.ll_images);
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The shadow content resolver makes opening this URI read the JPEG file.
        shadowOf(report.getContentResolver()).registerInputStream(picked, new FileInputStream(Media.jpeg()));
        report.findViewById(R.id.iv_addImage).performClick();
        Media.pick(report, picked, "PicPreviewDialog");
        waitFor(() -> images.getChildCount() == 1);

        report.findViewById(R.id.iv_addImage).performClick();
        // With true passed, the started intent is expected to be an image capture that carries an
        // output URI.
        ShadowActivity.IntentForResult camera = Media.choose(report, true);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Nothing captures under Robolectric, so the test writes a JPEG at the EXTRA_OUTPUT path
        // itself before returning RESULT_OK with no data.
        Media.jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Media.confirm(report, "PicPreviewDialog");
        waitFor(() -> images.getChildCount() == 2);
        // what is uploaded is the compressed picture, served back at the path the upload answered
        assertArrayEquals(Files.readAllBytes(ExternalStorageUtil.getCompressImageTempFile(".jpg").toPath()), Media.served(images.getChildAt(1).getTag()));

        // Clicking a picture asks whether to delete it; confirming removes it and leaves only the
        // camera picture.
        images.getChildAt(0).performClick();
        Dialog prompt = prompt(report);
        assertEquals("删除此图片，是否确定？", ((TextView) prompt.findViewById(R.id.tv_prompt)).getText().toString());
        prompt.findViewById(R.id.tv_rightBtn).performClick();
        assertEquals(1, images.getChildCount());

        File mp4 = Media.mp4();
        // The video's 3000 ms duration must be registered for this exact data source before it is
        // picked.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(report, Uri.fromFile(mp4)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        report.findViewById(R.id.iv_addVideo).performClick();
        Media.pick(report, Uri.fromFile(mp4), "VideoPreviewDialog");
        LinearLayout videos = report.findViewById(R.id.ll_videos);
        waitFor(() -> videos.getChildCount() == 1);
        // The video goes up unchanged: the bytes served at its tag equal the MP4 file.
        assertArrayEquals(Files.readAllBytes(mp4.toPath()), Media.served(videos.getChildAt(0).getTag()));

        // The detail is fed the form's own JSON, so whatever getImagesJson and getVideosJson
        // produce is what the detail must parse.
        Tr tr = new Tr();
        tr.setFimagesUrl(report.getImagesJson());
        tr.setFvediosUrl(report.getVideosJson());
        TrainReportDetailActivity detail = Robolectric.buildActivity(TrainReportDetailActivity.class,
                new Intent(report, TrainReportDetailActivity.class).putExtra("tr", tr)).setup().get();
        LinearLayout shownVideos = detail.findViewById(R.id.ll_videos);
        waitFor(() -> shownVideos.getChildCount() == 1);
        LinearLayout shownImages = detail.findViewById(R.id.ll_images);
        assertEquals(1, shownImages.getChildCount());
        waitFor(() -> ((ImageView) shownImages.getChildAt(0)).getDrawable() instanceof GlideDrawable);
        shownImages.getChildAt(0).performClick();
        // Clicking a shown picture is expected to open a popup window as its preview.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theFifthPictureHidesTheAddButtonAndTheFormSendsThePathsInOrder() throws Exception {
        TrainReportActivity report = Robolectric.buildActivity(TrainReportActivity.class).setup().get();
        LinearLayout images = report.findViewById(R.id.ll_images);
        View add = report.findViewById(R.id.iv_addImage);
        File jpeg = Media.jpeg();
        // The button is checked before each of the five adds and is hidden only after the fifth,
        // so five pictures is the limit.
        for (int i = 1; i <= 5; i++) {
            assertEquals(View.VISIBLE, add.getVisibility());
            add.performClick();
            Media.pick(report, Uri.fromFile(jpeg), "PicPreviewDialog");
            int count = i;
            waitFor(() -> images.getChildCount() == count);
        }
        assertEquals(View.GONE, add.getVisibility());
        images.getChildAt(0).performClick();
        // Deleting the first picture frees a slot and brings the button back.
        prompt(report).findViewById(R.id.tv_rightBtn).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        StringBuilder json = new StringBuilder();
        // Every entry starts with a comma, and substring(1) drops the first one, giving an array
        // of the four remaining tags in strip order.
        for (int i = 0; i < 4; i++) json.append(",{\"path\":\"").append(images.getChildAt(i).getTag()).append("\",\"type\":\"IMAGE\"}");
        assertEquals("[" + json.substring(1) + "]", report.getImagesJson());
    }

    /**
     * Idles the looper so the prompt's DialogFragment is committed, then finds it by tag; if no
     * prompt was posted, the lookup gives null and getDialog throws a NullPointerException.
     */
    private static Dialog prompt(TrainReportActivity report) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((DialogFragment) report.getSupportFragmentManager().findFragmentByTag("PromptDialogFragment")).getDialog();
    }
}
