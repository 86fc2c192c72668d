/*
 * Activity base that captures or picks one image or video, previews it, and uploads it as a
 * multipart file. showObtainMediaWayDialog opens a chooser whose callbacks start the camera, the
 * recorder or a gallery pick, each with the request code for its media type. Capture targets are
 * kept in mImageFile and mVideoUri and saved in the instance state. onActivityResult resolves a
 * path or URI, shows a preview dialog, and on confirm uploads through OkHttp while cpDialog is
 * shown. Subclasses get successful uploads through uploadPicSuccess and uploadVideoSuccess, which
 * are empty by default.
 */
package com.soldeza.shianjianguan.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.UploadBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.custom.CustomProgressDialog;
import com.soldeza.shianjianguan.dialog.ObtainMediaWayDialogFragment;
import com.soldeza.shianjianguan.dialog.PicPreviewDialogFragment;
import com.soldeza.shianjianguan.dialog.VideoPreviewDialogFragment;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;
import com.soldeza.shianjianguan.util.ImageCompressUtil;
import com.soldeza.shianjianguan.util.MediaUploadUtil;
import com.soldeza.shianjianguan.util.UriUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取媒体Activity
 */

public abstract class ObtainMediaActivity extends NetActivity implements ObtainMediaWayDialogFragment.OnClickListener {

    /**
     * Capture and pick share one request code per media type; whether the result intent carries a
     * data URI tells the two sources apart.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 0xC2E7;
    private static final int REQUEST_CODE_SELECT_VIDEO = 0xC2E8;

    /**
     * Progress dialog for uploads, separate from the pbd inherited from NetActivity.
     */
    protected CustomProgressDialog cpDialog;

    /**
     * Output URI of the last video recording; used when the result intent has no data URI.
     */
    private Uri mVideoUri;
    /**
     * Output file of the last photo capture; used when the result intent has no data URI.
     */
    private File mImageFile;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        cpDialog = CustomProgressDialog.createDialog(mActivity, "");
    }

    /**
     * 显示获取文件方式对话框
     *
     * @param fileType 文件类型：图片、视频
     */
    protected void showObtainMediaWayDialog(int fileType) {
        // The fileType travels in the arguments bundle and comes back in the click callbacks
        // below.
        ObtainMediaWayDialogFragment dialog = new ObtainMediaWayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fileType", fileType);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "ObtainMediaWayDialog");
        // The listener is set after show(), and the chooser's clicks come back to onTakeFileClick
        // and onPickFileClick here.
        dialog.setOnClickListener(this);
    }

    @Override
    public void onTakeFileClick(DialogFragment dialog, int fileType) {
        String sdcardState = Environment.getExternalStorageState();
        // Capture starts only when external storage reports MEDIA_MOUNTED; otherwise a toast is
        // shown and nothing is launched.
        if (!Environment.MEDIA_MOUNTED.equals(sdcardState)) {
            showShortToast("未发现SD卡！");
            return;
        }
        // A fileType other than IMAGE or VIDEO matches no case and does nothing.
        switch (fileType) {
            case MyConstace.IMAGE:
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // 创建存放图片的文件
                mImageFile = ExternalStorageUtil.getImageTempFile();
                // 设置文件的保存的路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
                // The target file is stored in the field before launch, so its path is still known
                // when the result returns without a URI.
                startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
                break;
            case MyConstace.VIDEO:
                Intent intentVideo = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                // For video, the URI is stored first, so onActivityResult can fall back to it when
                // the recorder returns no data URI.
                mVideoUri = ExternalStorageUtil.getVideoTempUri();
                intentVideo.putExtra(MediaStore.EXTRA_OUTPUT, mVideoUri);
                startActivityForResult(intentVideo, REQUEST_CODE_SELECT_VIDEO);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both capture targets are saved because Android can destroy this activity while the
        // camera app runs; otherwise the fields would be null when the result arrives.
        outState.putSerializable("mImageFile", mImageFile);
        outState.putParcelable("mVideoUri", mVideoUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 为空进行恢复,可能是由于系统回收内存导致的
        if(mImageFile==null) {
            // Only fields that are still null are restored, so values already set on this instance
            // are kept.
            mImageFile = (File) savedInstanceState.getSerializable("mImageFile");
        }
        if(mVideoUri==null) {
            mVideoUri = savedInstanceState.getParcelable("mVideoUri");
        }
    }

    @Override
    public void onPickFileClick(DialogFragment dialog, int fileType) {
        switch (fileType) {
            case MyConstace.IMAGE:
                // A pick returns the chosen item's URI in data.getData(), which is how
                // onActivityResult tells it apart from a capture.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*"); // 仅选择图片
                startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
                break;
            case MyConstace.VIDEO:
                Intent intentVideo = new Intent(Intent.ACTION_PICK);
                intentVideo.setType("video/*");
                startActivityForResult(intentVideo, REQUEST_CODE_SELECT_VIDEO);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are left to super alone.
        switch (requestCode) {
            case REQUEST_CODE_SELECT_IMAGE:
                if (resultCode == RESULT_OK) {
                    String imagePath;
                    // With no data URI the result came from the camera, so the pre-created
                    // mImageFile path is used; with a URI it was a pick, and UriUtils converts it
                    // to a file path.
                    if (data == null || data.getData() == null) {
                        imagePath = mImageFile.getAbsolutePath(); // 拍照获取
                    } else {
                        imagePath = UriUtils.getFilePathByFileUri(this, data.getData()); // 从文件获取
                    }
                    PicPreviewDialogFragment dialog = new PicPreviewDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", imagePath);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "PicPreviewDialog");
                    // On confirm, the path returned by the preview dialog is uploaded; cancel does
                    // nothing.
                    dialog.setOnClickListener(new PicPreviewDialogFragment.OnClickListener() {
                        @Override
                        public void onConfirm(String imagePath) {
                            uploadPic(imagePath);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else if (resultCode == RESULT_CANCELED) {
                    Log.i(TAG, "用户取消获取图片！");
                } else {
                    Toast.makeText(this, "获取图片失败！", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_CODE_SELECT_VIDEO:
                if (resultCode == RESULT_OK) {
                    Uri uri;
                    // This mirrors the image case, but the preview dialog gets a URI rather than a
                    // path, and it returns a path on confirm.
                    if (data == null || data.getData() == null) {
                        uri = mVideoUri; // 录像获取
                    } else {
                        uri = data.getData(); // 从文件获取
                    }
                    VideoPreviewDialogFragment dialog = new VideoPreviewDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("videoUri", uri);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "VideoPreviewDialog");
                    dialog.setOnClickListener(new VideoPreviewDialogFragment.OnClickListener() {
                        @Override
                        public void onConfirm(String videoPath) {
                            uploadVideo(videoPath);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });

                } else if (resultCode == RESULT_CANCELED) {
                    Log.i(TAG, "用户取消获取视频！");
                } else {
                    Toast.makeText(this, "获取视频失败！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param imagePath 图片路径
     */
    private void uploadPic(String imagePath) {
        // The picture is compressed with bounds 480 and 800 before upload; a null result shows a
        // toast and sends no request.
        final File compressPic = ImageCompressUtil.compressImage(imagePath, 480, 800);
        if (compressPic == null) {
            Toast.makeText(this, "图片压缩失败，未找到SD卡！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The upload name comes from MediaUploadUtil and the compressed file's name; the multipart
        // field is "file".
        String picNewName = MediaUploadUtil.getImageNewName(compressPic.getName());
        Log.i(TAG, "picNewName = " + picNewName);

        OkHttpUtils.post()
                .addFile("file", picNewName, compressPic)
                .url(HttpUrl.UPLOAD_PIC)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // cpDialog is shown here and cancelled in onAfter.
                        cpDialog.show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // An error only logs and shows the connect-error toast, and the subclass
                        // hook is not called.
                        showShortToast(getResources().getString(R.string.connectError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "上传图片：response = " + response);
                        // 反馈结果：{"success":"true","file_path":"..."}
                        UploadBean bean = new Gson().fromJson(response, UploadBean.class);
                        // Success requires the JSON field success to equal the string "true"; any
                        // other value, null included, shows the failure toast. The hook gets the
                        // compressed local file and the returned server path.
                        if ("true".equals(bean.success)) {
                            uploadPicSuccess(compressPic, bean.file_path);
                        } else {
                            showShortToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        cpDialog.cancel();
                    }
                });
    }

    /**
     * 上传视频
     *
     * @param videoPath 视频路径
     */
    private void uploadVideo(final String videoPath) {
        // Video is sent as the file at the given path, with no compression step.
        final File video = new File(videoPath);
        String videoNewName = MediaUploadUtil.getVideoNewName(video.getName());
        Log.i(TAG, "videoNewName = " + videoNewName);

        OkHttpUtils.post()
                .addFile("file", videoNewName, video)
                .url(HttpUrl.UPLOAD_VIDEO)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        cpDialog.show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showShortToast(getResources().getString(R.string.connectError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "上传视频：response = " + response);
                        // {"success":"true","file_path":"..."}
                        UploadBean bean = new Gson().fromJson(response, UploadBean.class);
                        if ("true".equals(bean.success)) {
                            // On success the hook gets the original local path and the server
                            // path.
                            uploadVideoSuccess(videoPath, bean.file_path);
                        } else {
                            showShortToast("视频上传失败！");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        cpDialog.cancel();
                    }
                });
    }

    /**
     * Empty by default; subclasses override it to use the compressed local file and the server
     * path after a picture upload reports success.
     */
    protected void uploadPicSuccess(File picFile, String picUrl) {

    }

    /**
     * Empty by default; subclasses override it to use the local video path and the server path
     * after a video upload reports success.
     */
    protected void uploadVideoSuccess(String videoPath, String videoUrl) {

    }
}
