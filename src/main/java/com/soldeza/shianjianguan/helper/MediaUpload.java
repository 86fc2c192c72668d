/*
 * Uploads one local media file to a given URL and, on a successful reply, records the returned
 * path in the hosting MainTableActivity. uploadMedia checks the file, compresses images, picks a
 * new name by type and posts the file as the multipart part "file". The callbacks show a progress
 * dialog before the request, parse the reply, then cancel the dialog. addUploadFile runs only
 * after a reply parsed as success, and routes the record to the picture, audio or video list by
 * type.
 */
package com.soldeza.shianjianguan.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.soldeza.shianjianguan.base.MainTableActivity;
import com.soldeza.shianjianguan.bean.UploadBean;
import com.soldeza.shianjianguan.bean.UploadFile;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.util.DialogUtil;
import com.soldeza.shianjianguan.util.ImageCompressUtil;
import com.soldeza.shianjianguan.util.MediaUploadUtil;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 上传单个附件（图片8001 / 音频8002 / 视频8003），成功后记入 MainTableActivity 对应的附件列表
 */
public class MediaUpload {

    private static final String TAG = "MediaUpload";

    private Activity mActivity;
    private ProgressDialog dialog;

    public MediaUpload(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * @param fileType 8001 图片；8002 音频；8003 视频
     * @param url      上传地址
     * @param file     本地文件
     */
    public void uploadMedia(final int fileType, String url, File file) {
        // A null or missing file stops here with a toast, before any dialog or request.
        if (file == null || !file.exists()) {
            Toast.makeText(mActivity, "文件不存在！", Toast.LENGTH_SHORT).show();
            return;
        }
        String newName;
        switch (fileType) {
            case MyConstace.IMAGE:
                // 图片先压缩，压缩失败时上传原图
                File compressed = ImageCompressUtil.compressImage(file.getAbsolutePath(), 480, 800);
                // Once compressed, the smaller file is both what is sent and the name passed to
                // getImageNewName.
                if (compressed != null) {
                    file = compressed;
                }
                newName = MediaUploadUtil.getImageNewName(file.getName());
                break;
            case MyConstace.AUDIO:
                newName = MediaUploadUtil.getAudioNewName(file.getName());
                break;
            // Any type other than image or audio is named as a video here, but addUploadFile
            // records only the three known types.
            default:
                newName = MediaUploadUtil.getVideoNewName(file.getName());
                break;
        }
        // A final copy is needed because the anonymous callback captures the name.
        final String fileName = newName;
        Log.i(TAG, "fileType = " + fileType + ", newName = " + newName);

        // The dialog is only created here; onBefore shows it when the request starts.
        dialog = DialogUtil.createProgressDialog(mActivity, "", "正在上传...");
        OkHttpUtils.post()
                .url(url)
                .addFile("file", newName, file)
                .tag(mActivity)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        dialog.show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        Toast.makeText(mActivity, "上传失败，请检查网络！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "response = " + response);
                        UploadBean bean = null;
                        try {
                            bean = new Gson().fromJson(response, UploadBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Unparseable JSON leaves bean null. That case, and any success value
                        // other than the string "true", ends in the same failure toast without
                        // recording anything.
                        if (bean == null || !"true".equals(bean.success)) {
                            Toast.makeText(mActivity, "上传失败！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        addUploadFile(fileType, bean.file_path, fileName);
                        Toast.makeText(mActivity, "上传成功！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter follows both success and error, so the dialog closes in either
                        // case.
                        dialog.cancel();
                    }
                });
    }

    private void addUploadFile(int fileType, String path, String fileName) {
        // From any other activity the upload still succeeds and toasts, but nothing is recorded.
        if (!(mActivity instanceof MainTableActivity)) {
            return;
        }
        MainTableActivity activity = (MainTableActivity) mActivity;
        UploadFile uploadFile = new UploadFile();
        uploadFile.setPath(path);
        uploadFile.setFileName(fileName);
        // There is no default branch, so an unknown type leaves the upload unrecorded.
        switch (fileType) {
            case MyConstace.IMAGE:
                uploadFile.setType("IMAGE");
                activity.addUploadPics(uploadFile);
                break;
            case MyConstace.AUDIO:
                uploadFile.setType("VOICE");
                activity.addUploadAudios(uploadFile);
                break;
            case MyConstace.VIDEO:
                // 与 BaseReportActivity 的拼写一致
                uploadFile.setType("VEDIO");
                activity.addUploadVideos(uploadFile);
                break;
        }
    }
}
