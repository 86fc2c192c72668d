/*
 * Adds thumbnails for uploaded images and videos, given as JSON arrays of UploadFile, to the
 * llImages and llVideos rows. Each file's URL is HttpUrl.ip followed by its path. Images load
 * through Glide and open a centred PicDetailWindow when tapped. Video thumbnails are fetched on a
 * background thread and attached on the UI thread. Subclasses must assign both rows before
 * calling, and each call appends to the row without clearing earlier views.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.UploadFile;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.custom.PicDetailWindow;
import com.soldeza.shianjianguan.util.Dp2pxUtil;
import com.soldeza.shianjianguan.util.VideoUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 展示媒体信息基类
 */
public abstract class ShowMediaActivity extends NetActivity {

	protected LinearLayout llImages;
	protected LinearLayout llVideos;

	protected void showImages(String images) {
		if (TextUtils.isEmpty(images)) {
			return;
		}
		ArrayList<UploadFile> imagesList = null;
		try {
			imagesList = new Gson().fromJson(images, new TypeToken<ArrayList<UploadFile>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (imagesList == null) {
			return;
		}
		for (final UploadFile file : imagesList) {
			final ImageView image = new ImageView(mActivity);
			// Each thumbnail is a square of the imageSize dimension, converted to whole pixels,
			// with a 5dp gap on the right.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.imageSize), (int) getResources().getDimension(R.dimen.imageSize));
			params.rightMargin = Dp2pxUtil.dip2px(mActivity, 5);
			image.setLayoutParams(params);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);

			final String url = HttpUrl.ip + file.getPath();
			// Glide with DiskCacheStrategy.SOURCE caches the original download on disk rather than
			// the resized result.
			Glide.with(mActivity)
					.load(url)
					.diskCacheStrategy(DiskCacheStrategy.SOURCE)
					.centerCrop()
					.into(image);

			image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					PicDetailWindow picDetailWindow = new PicDetailWindow(mActivity, url);
					picDetailWindow.showAtLocation(llImages, Gravity.CENTER, 0, 0);
				}
			});
			llImages.addView(image);
		}
	}

	protected void showVideos(String videos) {
		if (TextUtils.isEmpty(videos)) {
			return;
		}
		ArrayList<UploadFile> videoList = null;
		try {
			videoList = new Gson().fromJson(videos, new TypeToken<ArrayList<UploadFile>>() {
			}.getType());
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
		}
		if (videoList == null) {
			return;
		}
		for (final UploadFile video : videoList) {
			final ImageView imageView = new ImageView(mActivity);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.imageSize), (int) getResources().getDimension(R.dimen.imageSize));
			params.rightMargin = Dp2pxUtil.dip2px(mActivity, 5);
			imageView.setLayoutParams(params);
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

			// One thread per video keeps the network thumbnail fetch off the main thread.
			new Thread() {
				@Override
				public void run() {
					final Bitmap bitmap = VideoUtil.getVideoThumbnailFromNet(HttpUrl.ip + video.getPath());
					imageView.setImageBitmap(bitmap);

					// Views are added as their threads finish, so video order can differ from list
					// order.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							llVideos.addView(imageView);
						}
					});
				}
			}.start();
		}
	}

}
