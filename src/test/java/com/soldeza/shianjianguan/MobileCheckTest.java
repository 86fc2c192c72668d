/*
 * Drives the mobile check screen end to end against the test backend. check() logs in as a
 * district supervisor, opens the first canteen's check and picks its first template. attach() taps
 * an attachment button and then the take or pick button of the selection dialog, and returns the
 * request the screen started so the test can feed a result back. recorded() writes a small audio
 * file and registers its length with the media shadows. printers() turns on the shadow Bluetooth
 * adapter and captures what reaches the first paired device's socket. The tests then compare what
 * was stored, uploaded and printed with what was entered.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.app.Dialog;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.AudioLibraryActivity;
import com.soldeza.shianjianguan.activity.AudioRecordActivity;
import com.soldeza.shianjianguan.activity.MobileCheckMainTableActivity;
import com.soldeza.shianjianguan.helper.BluetoothPrinter;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/** Mobile check (from the canteen list of 移动检查) and audio, recorded or picked for its attachments. */
public class MobileCheckTest extends AppTest {

    /** Opens the check of the first canteen of jg_th's 移动检查 list and chooses its first template. */
    static MobileCheckMainTableActivity check() {
        // Tapping the first row starts the check screen, and nextStarted() hands over the intent
        // that tap started, so the screen is built with the extras the list put in it.
        shadowOf(CanteenListTest.canteenList("jg_th", "jg123456", R.id.ll_mobileCheck)).performItemClick(0);
        MobileCheckMainTableActivity check = Robolectric.buildActivity(MobileCheckMainTableActivity.class, nextStarted()).setup().get();
        FrameLayout content = check.findViewById(R.id.fl_content);
        // The templates arrive asynchronously into fl_content, so reading child 0 before this wait
        // could find an empty frame.
        waitFor(() -> content.getChildCount() == 1);
        // The asserted title fixes which template the later item count of 4 and item id I04 belong
        // to.
        Button template = ((ViewGroup) content.getChildAt(0)).getChildAt(0).findViewById(R.id.btn_formName);
        assertEquals("学校食堂日常监督检查表", template.getText().toString());
        template.performClick();
        // tv_save only becomes visible once the chosen template's items are shown, so the returned
        // screen is ready to be filled.
        waitFor(() -> check.findViewById(R.id.tv_save).getVisibility() == View.VISIBLE);
        return check;
    }

    /** Taps an attachment button, then 拍照 / 录音 / 录像 (take) or 相册 / 选择音频 / 选择视频 in its dialog. */
    static ShadowActivity.IntentForResult attach(MobileCheckMainTableActivity check, int button, boolean take) {
        // Storage is marked mounted before the tap, so a screen that checks storage state before
        // taking or picking a file sees it available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        check.findViewById(button).performClick();
        // The selection dialog is a DialogFragment added through a fragment transaction; idling
        // the main looper commits it so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment select = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag("selectFileDialog");
        select.getDialog().findViewById(take ? R.id.btn_takeFile : R.id.btn_pickFile).performClick();
        // The intent and request code of this startActivityForResult are what the tests pass back
        // through receiveResult.
        return shadowOf(check).getNextStartedActivityForResult();
    }

    /** The audio the recorder wrote (the MediaRecorder shadow writes none): an AMR header and one silent frame. */
    static File recorded(String path, int millis) throws Exception {
        File file = new File(path);
        // The file is 20 bytes long, which is the size the library row later shows as 20 B.
        Files.write(file.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 0x3c, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        // The length is registered with both the player shadow and the metadata shadow under the
        // same path, so either way of reading it finds a value; for example, 62000 ms is shown as
        // 01:02.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(millis, 0));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        return file;
    }

    /** Bluetooth on, these printers paired; what is sent to a printer's socket is kept in the stream answered. */
    static ByteArrayOutputStream printers(BluetoothDevice... paired) throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        // The bonded set replaces what an earlier call set, so printers() with no arguments leaves
        // Bluetooth on with nothing paired.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(paired)));
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Only the first paired device's socket gets an output stream, so only bytes sent to that
        // printer land in printed; the tests pass the printer they expect to receive the PDF
        // first.
        if (paired.length > 0) shadowOf(paired[0].createRfcommSocketToServiceRecord(UUID.randomUUID())).setOutputStream(new PipedOutputStream() {
            // PipedOutputStream.write fails when no reader is connected; overriding it makes each
            // chunk go into printed instead.
            @Override public void write(byte[] b, int off, int len) {
                printed.write(b, off, len);
            }
        });
        // The stream stays empty until the app writes to the socket, so comparing it afterwards
        // shows exactly what was sent.
        return printed;
    }

    /**
     * Fills and saves a check with one photo, one recording and one video, then prints the PDF the
     * backend serves for the saved record.
     */
    @Test
    public void aCheckWithAttachmentsIsSavedAndPrintedOnAPairedPrinter() throws Exception {
        MobileCheckMainTableActivity check = check();
        ViewGroup items = (ViewGroup) ((FrameLayout) check.findViewById(R.id.fl_content)).getChildAt(0);
        // The chosen template has four items: the loop below passes the first three and fails the
        // last.
        assertEquals(4, items.getChildCount());
        check.findViewById(R.id.tv_save).performClick();
        // Saving the untouched form is refused with a 保存失败！ toast.
        waitFor(() -> "保存失败！".equals(ShadowToast.getTextOfLatestToast()));

        for (int i = 0; i < 3; i++) items.getChildAt(i).findViewById(R.id.rb_pass).performClick();
        View last = items.getChildAt(3);
        last.findViewById(R.id.rb_notPass).performClick();
        // Choosing 不通过 reveals the remark box, and its text is later stored as that item's
        // fremark.
        assertEquals(View.VISIBLE, last.findViewById(R.id.ll_remark).getVisibility());
        ((EditText) last.findViewById(R.id.et_remark)).setText("消毒柜&留样柜未通电，水温+5℃");
        ((EditText) check.findViewById(R.id.et_checkPerson)).setText("何晓东");

        // The gallery pick is answered with a JPEG file URI; the preview dialog must be confirmed
        // before uploadPics holds the picture.
        shadowOf(check).receiveResult(attach(check, R.id.btn_image, false).intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Media.jpeg())));
        Media.confirm(check, "picPreviewDialog");
        waitFor(() -> check.uploadPics.size() == 1);

        // The audioPath extra names the file the recorder writes to, which recorded() later fills
        // and the upload is compared against.
        Intent record = attach(check, R.id.btn_audio, true).intent;
        ActivityController<AudioRecordActivity> recording = Robolectric.buildActivity(AudioRecordActivity.class, record).setup();
        AudioRecordActivity recorder = recording.get();
        Button button = recorder.findViewById(R.id.btn_record);
        button.performClick();
        recording.pause().resume(); // leaving the app ends the recording; the button starts a new one
        assertEquals("重新录音", button.getText().toString());
        button.performClick();
        // mRecorder is read after the second tap, because the recording that tap started is the
        // one whose output path and state are checked.
        ShadowMediaRecorder mic = shadowOf((MediaRecorder) ReflectionHelpers.getField(recorder, "mRecorder"));
        assertEquals(record.getStringExtra("audioPath") + " " + ShadowMediaRecorder.STATE_RECORDING, mic.getOutputPath() + " " + mic.getState());
        button.performClick();
        // The third tap stops the recording; recorded() then writes the file at audioPath, so the
        // upload has 20 bytes to compare.
        File audio = recorded(record.getStringExtra("audioPath"), 20);
        recorder.findViewById(R.id.btn_exit).performClick();
        // The recorder's own result code and intent are passed back unchanged, as the system would
        // deliver them to the check screen.
        shadowOf(check).receiveResult(record, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        Media.confirm(check, "audioPreviewDialog");
        waitFor(() -> check.uploadAudios.size() == 1);
        // The bytes returned for the uploaded path must equal the recorded file, so the recording
        // reached the backend unaltered.
        assertArrayEquals(Files.readAllBytes(audio.toPath()), Media.served(check.uploadAudios.get(0).getPath()));

        File mp4 = Media.mp4();
        // The video's length is registered under a data source built from the context and URI,
        // which differs from the plain path used for the recording.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(check, Uri.fromFile(mp4)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        shadowOf(check).receiveResult(attach(check, R.id.btn_video, false).intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(mp4)));
        Media.confirm(check, "videoPreviewDialog");
        waitFor(() -> check.uploadVideos.size() == 1);

        // Counting the stored records first lets get(stored) pick out the record this save adds,
        // whatever earlier saves left in the backend.
        int stored = BACKEND.stored("checkRecord").size();
        check.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = BACKEND.stored("checkRecord").get(stored);
        assertEquals("天河第一中学第一食堂", saved.get("fcheckTarget").getAsString());
        assertEquals("T01", saved.get("fcheckMasId").getAsString());
        // Index 3 is the fourth item, the failed one.
        JsonObject failed = saved.getAsJsonArray("data").get(3).getAsJsonObject();
        // The failed item is stored as id I04 with fpass 0, fnotpass 1 and the remark text
        // unchanged, including its & and + signs.
        assertEquals("I04 0 1 消毒柜&留样柜未通电，水温+5℃", failed.get("fitemId").getAsString() + " " + failed.get("fpass").getAsString() + " "
                + failed.get("fnotpass").getAsString() + " " + failed.get("fremark").getAsString());
        // The saved record lists the uploaded video's path in its video attachments.
        assertEquals(check.uploadVideos.get(0).getPath(), saved.getAsJsonArray("fattachVedios").get(0).getAsJsonObject().get("path").getAsString());
        assertEquals(View.VISIBLE, check.findViewById(R.id.tv_print).getVisibility());

        // With a single paired printer the test chooses none, and the print goes straight to its
        // socket.
        ByteArrayOutputStream printed = printers(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55"));
        check.findViewById(R.id.tv_print).performClick();
        waitFor(() -> "已发送到打印机！".equals(ShadowToast.getTextOfLatestToast()));
        // The printed bytes must equal the PDF the backend serves under the saved record's fid: a
        // record with fid X is printed from /upload/X.pdf.
        assertArrayEquals(Media.served("/upload/" + saved.get("fid").getAsString() + ".pdf"), printed.toByteArray());
        // The bytes start with the PDF header, so the document file itself is what the printer
        // receives.
        assertTrue(printed.toString("US-ASCII").startsWith("%PDF-1.4"));
    }

    /** Leaving the recorder unused attaches nothing; an earlier recording is picked from the library instead. */
    @Test
    public void aRecordingPickedFromTheLibraryIsPreviewedAndUploaded() throws Exception {
        // Exits the recorder without recording, then picks an earlier recording from the library,
        // previews and plays it, and uploads it; an unreadable recording is previewed without a
        // length.
        MobileCheckMainTableActivity check = check();
        Intent record = attach(check, R.id.btn_audio, true).intent;
        AudioRecordActivity recorder = Robolectric.buildActivity(AudioRecordActivity.class, record).setup().get();
        recorder.findViewById(R.id.btn_exit).performClick();
        // Leaving the recorder without recording ends with RESULT_CANCELED, so there is nothing to
        // attach.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(recorder).getResultCode());

        // 62000 ms is 62 seconds, shown as 01:02 in both the library row and the preview.
        File earlier = recorded(new File(ExternalStorageUtil.getAudioCacheDir(), "AUD_20260302.amr").getPath(), 62000);
        // An empty file in the same folder is left out of the list, which shows 1 entry.
        assertTrue(new File(ExternalStorageUtil.getAudioCacheDir(), "AUD_empty.amr").createNewFile());
        Intent pick = attach(check, R.id.btn_audio, false).intent;
        AudioLibraryActivity library = Robolectric.buildActivity(AudioLibraryActivity.class, pick).setup().get();
        ListView list = library.findViewById(R.id.lv_audioLib);
        assertEquals(1, list.getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("AUD_20260302.amr", ((TextView) row.findViewById(R.id.tv_audioName)).getText().toString());
        // The row info is the length and then the size: 01:02, and 20 B for the 20 bytes
        // recorded() writes.
        assertEquals("01:02    20 B", ((TextView) row.findViewById(R.id.tv_audioInfo)).getText().toString());
        shadowOf(list).performItemClick(0);
        // Tapping a row finishes the library with its result.
        assertTrue(library.isFinishing());
        shadowOf(check).receiveResult(pick, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // The preview dialog is committed through the main looper before it can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment preview = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag("audioPreviewDialog");
        assertEquals("音频时长 01:02", ((TextView) preview.getDialog().findViewById(R.id.tv_audioDur)).getText().toString());
        Button play = preview.getDialog().findViewById(R.id.btn_play);
        play.performClick();
        // While the audio plays, the play button reads 暂停.
        assertEquals("暂停", play.getText().toString());
        // The player is taken from the preview before confirming, because the confirm closes the
        // preview and the player's state is checked afterwards.
        MediaPlayer player = ReflectionHelpers.getField(preview, "mMediaPlayer");
        Media.confirm(check, "audioPreviewDialog");
        waitFor(() -> check.uploadAudios.size() == 1);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState()); // closing the preview ends the playing
        assertArrayEquals(Files.readAllBytes(earlier.toPath()), Media.served(check.uploadAudios.get(0).getPath()));
        check.findViewById(R.id.btn_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment select = (DialogFragment) check.getSupportFragmentManager().findFragmentByTag("selectFileDialog");
        ListView uploaded = select.getDialog().findViewById(R.id.lv_uploadFiles);
        // Reopening the audio dialog lists the uploaded file under its stored file name.
        assertEquals(check.uploadAudios.get(0).getFileName(),
                ((TextView) uploaded.getAdapter().getView(0, null, uploaded).findViewById(R.id.tv_fileName)).getText().toString());

        // a recording that cannot be read is previewed without a duration and cannot be played
        File unreadable = recorded(new File(ExternalStorageUtil.getAudioCacheDir(), "AUD_20260303.amr").getPath(), 1000);
        // Registering an IOException for this path makes the shadow player fail when given it,
        // even though the file exists.
        ShadowMediaPlayer.addException(DataSource.toDataSource(unreadable.getPath()), new IOException("unreadable"));
        // The result carries the file path in audioPath.
        shadowOf(check).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("audioPath", unreadable.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog broken = ((DialogFragment) check.getSupportFragmentManager().findFragmentByTag("audioPreviewDialog")).getDialog();
        // A file the player cannot open gets 音频无法播放 in place of a length, and its play button is
        // disabled.
        assertEquals("音频无法播放", ((TextView) broken.findViewById(R.id.tv_audioDur)).getText().toString());
        assertFalse(broken.findViewById(R.id.btn_play).isEnabled());
    }

    /** Printing needs Bluetooth on and a paired printer; of several, the one chosen by name or address. */
    @Test
    public void printingGoesToThePairedPrinterChosen() throws Exception {
        // BluetoothPrinter only needs an activity as its context, so a plain one is enough here.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File pdf = File.createTempFile("print", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 %%EOF".getBytes());
        BluetoothPrinter printer = new BluetoothPrinter(activity);
        printer.printPdf(pdf);
        shadowOf(Looper.getMainLooper()).idle();
        // With Bluetooth off the printer only shows this toast; idling the looper lets queued work
        // run before the toast is read.
        assertEquals("请先打开蓝牙并连接打印机！", ShadowToast.getTextOfLatestToast());
        // printers() with no devices turns Bluetooth on with nothing paired.
        printers();
        printer.printPdf(pdf);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("未找到已配对的蓝牙打印机！", ShadowToast.getTextOfLatestToast());

        BluetoothDevice named = ShadowBluetoothDevice.newInstance("00:11:22:33:44:01");
        shadowOf(named).setName("票据打印机");
        // The named printer is passed first, so its socket is the one wired to printed.
        ByteArrayOutputStream printed = printers(named, ShadowBluetoothDevice.newInstance("00:11:22:33:44:02"));
        printer.printPdf(pdf);
        // With two paired printers a chooser is shown before anything is sent.
        ShadowAlertDialog choose = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> names = Arrays.asList(choose.getItems());
        // Items show a device's name when it has one and its address otherwise; they are compared
        // as sets because their order follows the bonded set.
        assertEquals(new HashSet<>(Arrays.asList("票据打印机", "00:11:22:33:44:02")), new HashSet<>(names));
        choose.clickOnItem(names.indexOf("票据打印机"));
        waitFor(() -> "已发送到打印机！".equals(ShadowToast.getTextOfLatestToast()));
        // Only the chosen printer's socket is wired, so equal bytes prove the PDF went to the
        // printer picked by name.
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), printed.toByteArray());
    }
}
