/*
 * Shows one image, loaded from a URL with Glide, inside a full-screen popup with a black
 * background that closes when it is tapped.
 */
package com.soldeza.shianjianguan.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 全屏查看图片的弹窗，点击任意处关闭
 */
public class PicDetailWindow extends PopupWindow {

    public PicDetailWindow(Context context, String url) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setBackgroundColor(Color.BLACK);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(iv);
        // Focus lets the back key dismiss the popup. A background drawable has to be set for
        // outside touches and the back key to close it on older Android versions.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        // SOURCE caches the downloaded original on disk, so opening the same URL again does not
        // download it again.
        Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .fitCenter()
                .into(iv);
    }
}
