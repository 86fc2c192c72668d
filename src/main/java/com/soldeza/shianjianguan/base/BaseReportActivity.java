/*
 * Base for report forms that hold up to five uploaded images and five uploaded videos. The add
 * buttons open the media-source dialog inherited from ObtainMediaActivity. After an upload
 * succeeds, uploadPicSuccess or uploadVideoSuccess appends a thumbnail whose tag holds the remote
 * URL and hides the add button once the limit is reached. Tapping a thumbnail asks for
 * confirmation, deletes it and shows the add button again. getImagesJson and getVideosJson turn
 * those tags into JSON arrays of UploadFile. The four view fields are only read in this class.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.UploadFile;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.dialog.PromptDialogFragment;
import com.soldeza.shianjianguan.util.Dp2pxUtil;
import com.soldeza.shianjianguan.util.VideoUtil;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseReportActivity extends ObtainMediaActivity {

    protected ImageView ivAddImage;
    protected LinearLayout llImages;
    protected ImageView ivAddVideo;
    protected LinearLayout llVideos;

    protected SimpleDateFormat timeFormat;
    protected SimpleDateFormat dateFormat;

    /**
     * The limit applies to each container separately; the videos use this same value.
     */
    private final int imageLimit = 5;

    /**
     * These two formats are created for subclasses; this class does not use them.
     */
    protected void initData(Bundle savedInstanceState) {
        timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_addImage:
                showObtainMediaWayDialog(MyConstace.IMAGE);
                break;
            case R.id.iv_addVideo:
                showObtainMediaWayDialog(MyConstace.VIDEO);
                break;
        }
    }

    @Override
    protected void uploadPicSuccess(File file, String remoteUrl) {
        ImageView iv = new ImageView(mActivity);
        // Each thumbnail is a square of R.dimen.imageSize with a 5dp right margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.imageSize), (int) getResources().getDimension(R.dimen.imageSize));
        layoutParams.rightMargin = Dp2pxUtil.dip2px(mActivity, 5);
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The right dialog button deletes this thumbnail and re-shows the add button once the
        // count drops below the limit. The left button does nothing.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PromptDialogFragment fragment = new PromptDialogFragment();
                Bundle bundle = new Bundle();
                // dialogId 1 marks image deletion; the video dialog uses 2.
                bundle.putInt("dialogId", 1);
                bundle.putString("message","删除此图片，是否确定？");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "PromptDialogFragment");
                fragment.setOnClickListener(new PromptDialogFragment.OnClickListener() {
                    @Override
                    public void onRightBtnClick(DialogFragment dialog, int id) {
                        llImages.removeView(v);
                        if(llImages.getChildCount() < imageLimit) {
                            ivAddImage.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLeftBtnClick(DialogFragment dialog, int id) {

                    }
                });
            }
        });

        // Glide shows the local file and bypasses both its disk and memory caches, while the tag
        // keeps the remote URL.
        Glide.with(mActivity).load(file)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .centerCrop()
                .into(iv);

        // The tag is the only place the remote URL is kept; getImagesJson reads it back from each
        // child.
        iv.setTag(remoteUrl);
        llImages.addView(iv);

        // Example: the fifth thumbnail brings the count to 5 and the add button is hidden;
        // deleting one leaves 4 < 5, and the button shows again.
        if(llImages.getChildCount() >= imageLimit) {
            ivAddImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void uploadVideoSuccess(String localVideoPath, String remoteUrl) {
        ImageView iv = new ImageView(mActivity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.imageSize), (int) getResources().getDimension(R.dimen.imageSize));
        layoutParams.rightMargin = Dp2pxUtil.dip2px(mActivity, 5);
        iv.setLayoutParams(layoutParams);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                PromptDialogFragment fragment = new PromptDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("dialogId", 2);
                bundle.putString("message","删除此视频，是否确定？");
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "PromptDialogFragment");
                fragment.setOnClickListener(new PromptDialogFragment.OnClickListener() {
                    @Override
                    public void onRightBtnClick(DialogFragment dialog, int id) {
                        llVideos.removeView(v);
                        if(llVideos.getChildCount() < imageLimit) {
                            ivAddVideo.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onLeftBtnClick(DialogFragment dialog, int id) {
                    }
                });
            }
        });

        // The thumbnail is taken from the local video file on the calling thread.
        iv.setImageBitmap(VideoUtil.getVideoThumbnail(localVideoPath));

        iv.setTag(remoteUrl);
        llVideos.addView(iv);

        if(llVideos.getChildCount() >= imageLimit) {
            ivAddVideo.setVisibility(View.GONE);
        }
    }

    /**
     * Creates one UploadFile per child, in display order, with the remote URL as its path. An
     * empty container gives "[]".
     */
    protected String getImagesJson() {
        ArrayList<UploadFile> localImages = new ArrayList<>();
        for (int i = 0; i < llImages.getChildCount(); i++) {
            View child = llImages.getChildAt(i);
            UploadFile image = new UploadFile();
            image.setPath((String) child.getTag());
            image.setType("IMAGE");
            localImages.add(image);
        }
        return new Gson().toJson(localImages);
    }

    /**
     * Same as getImagesJson, but over the video thumbnails and with the type string "VEDIO".
     */
    protected String getVideosJson() {
        ArrayList<UploadFile> localVideos = new ArrayList<>();
        for (int i = 0; i < llVideos.getChildCount(); i++) {
            View child = llVideos.getChildAt(i);
            UploadFile video = new UploadFile();
            video.setPath((String) child.getTag());
            video.setType("VEDIO");
            localVideos.add(video);
        }
        return new Gson().toJson(localVideos);
    }

}
